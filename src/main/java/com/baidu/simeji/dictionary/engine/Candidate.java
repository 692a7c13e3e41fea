package com.baidu.simeji.dictionary.engine;

/**
 * One candidate that the dictionary engine returns, such as an emoji of an emoji translation; the
 * keyboard view shows them through InputViewHost.setCandidates.
 */
public class Candidate {

    /** The candidate's text. */
    public String word;

    @Override
    public String toString() {
        return word;
    }
}
