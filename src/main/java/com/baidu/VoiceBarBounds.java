package com.baidu;

import android.graphics.Rect;

/**
 * Where the buttons of the voice bar on a voice keymap are: its settings, language and close
 * buttons. Each getter writes the button's bounds into the rect; an empty rect (left 0) means the
 * bar has no such button. The voice view that draws the bar implements it.
 */
public interface VoiceBarBounds {
    /** A bar without buttons: every rect is left empty. */
    VoiceBarBounds NONE = new VoiceBarBounds() {
        @Override
        public void getSettingBounds(Rect out) {
            out.setEmpty();
        }

        @Override
        public void getLanguageBounds(Rect out) {
            out.setEmpty();
        }

        @Override
        public void getCloseBounds(Rect out) {
            out.setEmpty();
        }
    };

    void getSettingBounds(Rect out);

    void getLanguageBounds(Rect out);

    void getCloseBounds(Rect out);
}
