package com.baidu;

/**
 * The scroll state of a candidate strip, kept by the text drawer beside its own scroll fields.
 */
public class CandidateScrollState {
}
