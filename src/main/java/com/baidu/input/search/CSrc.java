package com.baidu.input.search;

/**
 * Where a search came from, as sent with the search request: the part of the keyboard that
 * started it ({@link SubdivisionSource}) and how its words were given ({@link InputType}).
 * {@link #getValue()} is the source tag, e.g. "cand_auto".
 */
public class CSrc {
    /** The part of the keyboard a search starts from. */
    public enum SubdivisionSource {
        CAND("cand"),
        SUGINPUT("suginput"),
        CLIPBOARD_BOARD("clipboard_board"),
        CLIPBOARD_NOTI("clipboard_noti"),
        SEARCH_FLOAT("search_float"),
        SEARCH_SDK("search_sdk"),
        SETTING_HOTWORD("setting_hotword"),
        VOICE_SEARCH_BAR("voice_search_bar"),
        VOICE_SEARCH_PANEL("voice_search_panel");

        private final String code;

        SubdivisionSource(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /** How the words of the search were given: picked automatically or typed as text. */
    public enum InputType {
        AUTO("auto"),
        TEXT("text");

        private final String code;

        InputType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public final SubdivisionSource source;
    public final InputType inputType;

    public CSrc(SubdivisionSource source, InputType inputType) {
        this.source = source;
        this.inputType = inputType;
    }

    /** The source tag: the source code and the input type code joined by '_'. */
    public String getValue() {
        return source.getCode() + "_" + inputType.getCode();
    }

    @Override
    public String toString() {
        return getValue();
    }

    /** Where in the keyboard the search came from. */
    public SubdivisionSource getSubdivisionSource() {
        return source;
    }

    /** How the search text was entered. */
    public InputType getInputType() {
        return inputType;
    }
}
