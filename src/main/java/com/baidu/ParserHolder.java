package com.baidu;

/**
 * The owner that a {@link BaseMessage} parser is attached to; it says whether what the parser
 * describes is in use.
 */
public interface ParserHolder {
    /** Whether the holder is enabled. */
    boolean isEnabled();
}
