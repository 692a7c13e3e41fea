package com.baidu;

/**
 * Where the last voice input was started from (1 the candidate bar, 2 the keyboard, ...), for the
 * voice stats.
 */
public final class VoiceEntry {
    public static volatile int source;

    private VoiceEntry() {
    }

    public static void setSource(int newSource) {
        source = newSource;
    }

    public static int getSource() {
        return source;
    }
}
