package com.baidu;

/**
 * Marks the candidate-bar states that stand in their own floating window beside the keyboard (the
 * game and tiny-voice floating bars): the keymap and screen checks leave such a state alone.
 */
public interface SpecialFloatMarker extends CandState {
}
