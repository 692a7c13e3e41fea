/*
 * Receives input-method UI events: show, hide, candidates, composing, reset and commit.
 */
package com.baidu;

public interface ImeStateListener {
    void onShow();
    void setCandidateVisible(boolean visible);
    void onHide();
    void setComposing(boolean composing);
    void onReset();
    void onCandidatesUpdated();
    void onCommit();
}
