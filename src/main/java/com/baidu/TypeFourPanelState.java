package com.baidu;

/** CTA state of permission type 4 (camera). */
public class TypeFourPanelState extends CtaTypeState {
    public TypeFourPanelState() {
        super(4, "android.permission.CAMERA");
    }
}
