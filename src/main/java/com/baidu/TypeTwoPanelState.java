package com.baidu;

/** CTA state of permission type 2 (storage). */
public class TypeTwoPanelState extends CtaTypeState {
    public TypeTwoPanelState() {
        super(2, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
