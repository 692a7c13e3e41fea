package com.baidu;

/**
 * Writes a {@link ParamPair} as the text that counters and links carry ("tab_subTab", such as
 * "2_-1"), and reads it back.
 */
public final class ParamEncoder {

    private ParamEncoder() {
    }

    public static String encode(ParamPair pair) {
        return pair.tab + "_" + pair.subTab;
    }

    /** The pair that the text names; a text that names none gives tab 0 without an inner tab. */
    public static ParamPair decode(String text) {
        if (text != null) {
            int split = text.indexOf('_');
            try {
                if (split > 0) {
                    return new ParamPair(Integer.parseInt(text.substring(0, split).trim()),
                            Integer.parseInt(text.substring(split + 1).trim()));
                }
                return new ParamPair(Integer.parseInt(text.trim()), -1);
            } catch (NumberFormatException e) {
                // not a pair: the default below
            }
        }
        return new ParamPair(0, -1);
    }
}
