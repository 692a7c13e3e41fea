package com.baidu;

/**
 * Holds the suggestion bar that the input controller shows above the candidates (the sug bar with
 * its "more" view), and whether it is on screen.
 */
public class CandidateHolder {
    private static final CandidateHolder INSTANCE = new CandidateHolder();

    private SugBarView sugBarView;

    /** The one holder of the process. */
    public static CandidateHolder getInstance() {
        return INSTANCE;
    }

    /** Sets the suggestion bar that is shown now (null when none). */
    public void setSugBarView(SugBarView view) {
        this.sugBarView = view;
    }

    /** The suggestion bar, or null. */
    public SugBarView getSugBarView() {
        return sugBarView;
    }

    /** The "more" view of the suggestion bar, or null. */
    public SugMoreView getSugMoreView() {
        return sugBarView != null ? sugBarView.getSugMoreView() : null;
    }

    /** Whether the suggestion bar is on screen. */
    public boolean isShowing() {
        return sugBarView != null && sugBarView.isShown();
    }
}
