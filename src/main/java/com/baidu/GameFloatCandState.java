package com.baidu;

import com.baidu.input.ImeService;

/**
 * The candidate bar of the game keyboard: the keyboard floats over the game as in the float state
 * (the service's input view is the one-pixel overlay, the floating container shows the keys and
 * the bar), and the floating container, the candidate painter and the scale read this state to
 * take the game's layout and position ({@link ImeService#isGameFloatCand()}).
 */
public class GameFloatCandState extends FloatCandState {
    public GameFloatCandState(ImeService imeService) {
        super(imeService);
    }
}
