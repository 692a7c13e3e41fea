package com.baidu;

/**
 * The bar over the candidates where the input core's notes show: information about the current
 * candidates and notes of updates (a dictionary or a skin that was updated).
 */
public interface CandidateInfoBar {
    /** Shows the core's information about the current candidates. */
    void showInfo(CandidateInfoState state);

    /** Shows the core's note of an update. */
    void showUpdate(CandidateUpdateState state);
}
