package com.baidu;

/**
 * Configuration of the candidate bar's drawing: whether trigger words (brand words) are drawn
 * in their own style when chosen.
 */
public final class CandidateConfig {
    public static volatile boolean enableTriggerWord = true;

    private CandidateConfig() {
    }
}
