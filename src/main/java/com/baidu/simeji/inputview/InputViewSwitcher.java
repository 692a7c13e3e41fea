package com.baidu.simeji.inputview;

import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.internal.IKeyboardStates;

/**
 * Process-wide holder of the Latin keyboard shown now and of the switcher that changes it.
 */
public final class InputViewSwitcher {
    private static final InputViewSwitcher INSTANCE = new InputViewSwitcher();

    private final KeyboardSwitcher keyboardSwitcher = new KeyboardSwitcher();

    private InputViewSwitcher() {
    }

    public static InputViewSwitcher getInstance() {
        return INSTANCE;
    }

    public KeyboardSwitcher getKeyboardSwitcher() {
        return keyboardSwitcher;
    }

    /** The keyboard shown now, or null. */
    public Keyboard getKeyboard() {
        return keyboardSwitcher.getKeyboard();
    }

    /**
     * Holds the current keyboard and the host states; a new keyboard is announced to the host.
     */
    public static final class KeyboardSwitcher {
        private IKeyboardStates keyboardStates;
        private Keyboard keyboard;

        public void setKeyboardStates(IKeyboardStates states) {
            this.keyboardStates = states;
        }

        public IKeyboardStates getKeyboardStates() {
            return keyboardStates;
        }

        public Keyboard getKeyboard() {
            return keyboard;
        }

        public void setKeyboard(Keyboard newKeyboard) {
            this.keyboard = newKeyboard;
            if (keyboardStates != null && newKeyboard != null) {
                keyboardStates.invalidateKeyboard(newKeyboard.mId, newKeyboard);
            }
        }
    }
}
