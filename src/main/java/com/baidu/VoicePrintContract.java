package com.baidu;

/**
 * The presenter side of the voice print naming screen.
 */
public interface VoicePrintContract {
}
