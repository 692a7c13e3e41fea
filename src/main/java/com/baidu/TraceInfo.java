package com.baidu;

/**
 * A trace that the input core made of the user's typing: which parts it holds (the trace type
 * bits), the text typed and the path of the exported trace file.
 */
public interface TraceInfo {
    /** The path of the exported trace file, or null when the trace holds none. */
    String getTracePath();

    /** The bits that say which parts of the trace are filled. */
    int getTraceType();

    /** The text typed during the trace, or null when the trace holds none. */
    String getInputText();
}
