package com.baidu;

/** CTA state of permission type 8 (account). */
public class TypeEightPanelState extends CtaTypeState {
    public TypeEightPanelState() {
        super(8, "android.permission.GET_ACCOUNTS");
    }
}
