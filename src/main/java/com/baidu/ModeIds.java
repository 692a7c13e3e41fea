package com.baidu;

/**
 * Ids of the states that the float-window style providers ({@link ModeRegistry},
 * {@link TriggerHandlerRegistry}) hand out through {@link StyleProvider.StyleItem#getId()}.
 * The values only tell the states apart; the trigger handlers' search state uses 103 and the
 * trigger ids here sit beside it.
 */
public final class ModeIds {
    /** No suggestion shown. */
    public static final byte IDLE = 0;
    /** The home state of the entrance bar. */
    public static final byte HOME = 1;
    /** Word suggestions. */
    public static final byte WORD = 2;
    /** The secondary (second-level) bar. */
    public static final byte SECONDARY = 3;
    /** Whole-sentence prediction. */
    public static final byte SENTENCE_PREDICTION = 4;
    /** Speech input running. */
    public static final byte SPEECH = 5;
    /** The voice bar. */
    public static final byte VOICE_BAR = 6;
    /** The trigger handlers' default (disabled) state. */
    public static final byte DEFAULT = 101;
    /** The AI picture (peitu) trigger. */
    public static final byte AI_PEITU = 102;

    private ModeIds() {
    }
}
