package com.baidu;

/**
 * Records the texts that the input controller sends, for the scene hooks and the statistics that
 * read the last sent text.
 */
public class CandidateRecorder {
    private String lastText;
    private boolean lastFromCandidate;

    /**
     * Records a sent text. {@code fromCandidate} tells a chosen candidate (true) from text typed or
     * pasted otherwise.
     */
    public void record(String text, boolean fromCandidate) {
        this.lastText = text;
        this.lastFromCandidate = fromCandidate;
    }

    /** The text recorded last, or null. */
    public String getLastText() {
        return lastText;
    }

    /** Whether the text recorded last was a chosen candidate. */
    public boolean isLastFromCandidate() {
        return lastFromCandidate;
    }
}
