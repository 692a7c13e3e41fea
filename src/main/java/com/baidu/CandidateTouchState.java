package com.baidu;

/**
 * The touch state of a candidate strip, kept by the text drawer beside its own touch fields.
 */
public class CandidateTouchState {
}
