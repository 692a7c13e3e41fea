package com.baidu;

/**
 * The candidate bar's update notice from the core: which kind of update it is and its text,
 * shown by the candidate info bar.
 */
public class CandidateUpdateState {
    private final int type;
    private final String text;

    public CandidateUpdateState(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
