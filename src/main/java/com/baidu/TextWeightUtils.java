package com.baidu;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

/**
 * Text weights for the widgets: everything of {@link VivoTextWeightUtils} (inherited static members,
 * same names; its weights are on the 35..95 scale, its levels on 10..80) plus the named weights
 * (title, body, default), levels and plain CSS font weights (100..900).
 */
public class TextWeightUtils extends VivoTextWeightUtils {

    /** The weight of titles on the 35..95 scale (medium). */
    public static final int TITLE_WEIGHT = 65;
    /** The weight of body text on the 35..95 scale (regular). */
    public static final int BODY_WEIGHT = 55;

    /** Gives the view the title weight. */
    public static void applyTitleWeight(TextView textView) {
        applyTextWeight(textView, TITLE_WEIGHT);
    }

    /** Gives the view the body weight. */
    public static void applyBodyWeight(TextView textView) {
        applyTextWeight(textView, BODY_WEIGHT);
    }

    /** Gives the view the regular (body) weight. */
    public static void setDefaultWeight(TextView textView) {
        applyTextWeight(textView, BODY_WEIGHT);
    }

    /** Gives the view a weight level on the 10..80 scale (see {@link #setTextWeightRom14}). */
    public static void setWeightLevel(TextView textView, int level) {
        setTextWeightRom14(textView, level);
    }

    /**
     * Gives the view a CSS font weight (100..900, 400 regular, 700 bold) of its current typeface;
     * before API 28, 600 and above is bold.
     */
    public static void setFontWeight(TextView textView, int weight) {
        if (textView == null) {
            return;
        }
        int clamped = Math.max(1, Math.min(1000, weight));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface base = textView.getTypeface() == null ? Typeface.DEFAULT : textView.getTypeface();
            textView.setTypeface(Typeface.create(base, clamped, false));
        } else {
            textView.setTypeface(clamped >= 600 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /** Whether the system font is the vivo DroidSansFallback one. */
    public static boolean isDroidSansFallback() {
        return isDroidSansFallbackBBK();
    }
}
