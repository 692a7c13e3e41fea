package com.baidu;

import com.baidu.input_vivo.R;

/**
 * The drawables of the floating keyboard's move button, by the index of their state: 0 normal,
 * 1 with the AI assistant, 2 in a game, 10 pressed. An unknown index gives the normal button.
 */
public final class ResourceIdResolver {
    public static final int INDEX_NORMAL = 0;
    public static final int INDEX_AI = 1;
    public static final int INDEX_GAME = 2;
    public static final int INDEX_PRESSED = 10;

    private ResourceIdResolver() {
    }

    public static int getIdByIndex(int index) {
        switch (index) {
            case INDEX_AI:
                return R.drawable.float_mode_move_button_ai;
            case INDEX_GAME:
                return R.drawable.game_float_mode_move_button_normal;
            case INDEX_PRESSED:
                return R.drawable.float_mode_move_button_pressed;
            default:
                return R.drawable.float_mode_move_button_normal;
        }
    }
}
