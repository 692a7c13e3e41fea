package com.baidu;

/** CTA state of permission type 3 (location). */
public class TypeThreePanelState extends CtaTypeState {
    public TypeThreePanelState() {
        super(3, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }
}
