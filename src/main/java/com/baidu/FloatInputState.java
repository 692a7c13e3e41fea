package com.baidu;

/**
 * Marks the candidate-bar states that belong to the floating keyboard: while such a state is the
 * current one, the floating keymap is chosen for the panel types that have one.
 */
public interface FloatInputState extends CandState {
}
