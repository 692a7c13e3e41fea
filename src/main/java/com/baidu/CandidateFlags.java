package com.baidu;

/**
 * Switches of the candidate bar shared by its views: whether a pressed candidate gives visual
 * feedback while dragging, and whether the layout chooser popup is showing.
 */
public final class CandidateFlags {
    public static volatile boolean pressFeedback = true;
    public static volatile boolean layoutPopupShowing;

    private CandidateFlags() {
    }
}
