package com.baidu;

/** CTA state of permission type 1 (network). */
public class TypeOnePanelState extends CtaTypeState {
    public TypeOnePanelState() {
        super(1);
    }
}
