package com.baidu;

/** CTA state of permission type 7 (microphone). */
public class TypeSevenPanelState extends CtaTypeState {
    public TypeSevenPanelState() {
        super(7, "android.permission.RECORD_AUDIO");
    }
}
