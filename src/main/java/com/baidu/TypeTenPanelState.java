package com.baidu;

/** CTA state of permission type 10 (clipboard). */
public class TypeTenPanelState extends CtaTypeState {
    public TypeTenPanelState() {
        super(10);
    }
}
