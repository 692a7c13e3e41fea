package com.baidu;

/** CTA state of permission type 9 (phone). */
public class TypeNinePanelState extends CtaTypeState {
    public TypeNinePanelState() {
        super(9, "android.permission.READ_PHONE_STATE");
    }
}
