package com.baidu;

import android.view.View;

/**
 * A candidate bar wrapper that has a view of its own for the candidates (besides its content
 * view) and can fold away, as the clipboard and the skin code ask it to.
 */
public interface CandidateView2 {
    /** The view that draws the candidates. */
    View getCandidateView();

    /** The whole view of the bar. */
    View getContentView();

    /** Folds the bar away. */
    void collapse();

    /** Lays the bar out again for the current skin and size. */
    void updateLayout();
}
