package com.baidu;

/** The process-wide setup of the Live2D framework: where its messages are written. */
public final class Live2DSetup {
    private static volatile LogSink2 logSink = new LogSink2();

    private Live2DSetup() {
    }

    public static void setLogSink(LogSink2 sink) {
        logSink = sink == null ? new LogSink2() : sink;
    }

}
