package com.baidu.input.emotion.common;

/**
 * Where an emotion event comes from, as the emotion statistics and the search request name it:
 * the emotion panel itself, or the search inside the panel. {@link #getValue()} is the text sent
 * as the event's type (StatEventParams) and as the "type" parameter of a search.
 * <p>
 * The code gives no wire values for them: the values here (the constant names) are placeholders.
 */
public enum EmotionSourceTypes {
    EmotionPanel("EmotionPanel"),
    EmotionPanelSearch("EmotionPanelSearch");

    private final String value;

    EmotionSourceTypes(String value) {
        this.value = value;
    }

    /** The text sent for this source (a placeholder, see the class comment). */
    public String getValue() {
        return value;
    }
}
