package com.baidu;

/** CTA state of permission type 0 (basic input). */
public class TypeZeroPanelState extends CtaTypeState {
    public TypeZeroPanelState() {
        super(0);
    }
}
