/*
 * Callback that receives the current Sentence whenever it is updated.
 */
package com.baidu;

public interface SentenceUpdateListener {
    public void onUpdateSentence(Sentence currentSentence);
}
