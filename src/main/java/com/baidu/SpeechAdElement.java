package com.baidu;

/**
 * Carries a voice ad (SpeechAdData) through the voice command path as an NLU result, so that the
 * card factories and the ad card (VoiceCardView) get it like any other result.
 */
public class SpeechAdElement extends NluResultElement {
    private final SpeechAdData item;

    public SpeechAdElement(SpeechAdData item) {
        super(null, 1.0);
        this.item = item;
    }

    /** The ad that this result carries. */
    public SpeechAdData getItem() {
        return item;
    }
}
