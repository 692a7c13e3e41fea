package com.baidu;

/** CTA state of permission type 5 (contacts). */
public class TypeFivePanelState extends CtaTypeState {
    public TypeFivePanelState() {
        super(5, "android.permission.READ_CONTACTS");
    }
}
