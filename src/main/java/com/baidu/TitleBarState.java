package com.baidu;

/**
 * Marks the candidate-bar states that show a title bar (a panel heading) in place of candidates;
 * while one is current the keyboard's split keymap is not offered.
 */
public interface TitleBarState extends CandState {
}
