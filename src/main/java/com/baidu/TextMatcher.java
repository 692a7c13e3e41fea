package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Holds a text with a weight and a bias and tests candidate strings against it, ignoring case.
 */
public class TextMatcher {
    public final String text;

    public final float bias;

    public final float weight;

    /**
     * Static and mutable, so changing it affects the suffix check of every matcher.
     */
    public static String lineSuffix = "\r";

    public TextMatcher(String text, float weight, float bias) {
        this.text = text;
        this.bias = bias;
        this.weight = weight;
    }

    public boolean matches(String candidate) {
        AppMethodBeat.i(36492);
        if (text.equalsIgnoreCase(candidate)) {
            AppMethodBeat.o(36492);
            return true;
        }

        // Also accepts the candidate when text ends with lineSuffix and matches once its last
        // character is dropped. Example: text "Go\r" matches "go".
        if (text.endsWith(lineSuffix)
                && text.substring(0, text.length() - 1).equalsIgnoreCase(candidate)) {
            AppMethodBeat.o(36492);
            return true;
        }

        AppMethodBeat.o(36492);
        return false;
    }
}
