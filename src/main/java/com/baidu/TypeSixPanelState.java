package com.baidu;

/** CTA state of permission type 6 (SMS). */
public class TypeSixPanelState extends CtaTypeState {
    public TypeSixPanelState() {
        super(6, "android.permission.READ_SMS");
    }
}
