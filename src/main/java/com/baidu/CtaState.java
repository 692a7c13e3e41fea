package com.baidu;

/**
 * Which template the CTA (network consent) dialog uses for its description: style 0 joins the
 * items with a comma (R.string.vivo_cta_dialog_des with cta_douhao), any other style uses the
 * second template that ends the items with a full stop (vivo_cta_dialog_des2 with cta_juhao).
 */
public final class CtaState {
    private static volatile int descriptionStyle;

    private CtaState() {
    }

    /** The description style; 0 (the first template) until one is set. */
    public static int getDescriptionStyle() {
        return descriptionStyle;
    }

    public static void setDescriptionStyle(int style) {
        descriptionStyle = style;
    }
}
