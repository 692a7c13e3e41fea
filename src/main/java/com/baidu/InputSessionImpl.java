package com.baidu;

/**
 * The hard keyboard's input session: it listens to the key handler for the moment the hard
 * keyboard takes an editor (with the editor's input type) and for resets. On a new editor it tells
 * the hard-key adapter whether the hard keyboard is the active input; on a reset it forgets held
 * modifiers and drops the input states that the mode controller holds.
 */
public class InputSessionImpl implements PageSelectionListener {
    public final HardKeyHandler keyHandler;
    public final ImeModeController modeController;
    /** The input type of the editor that the hard keyboard took last; -1 before the first. */
    public int inputType = -1;

    public InputSessionImpl(HardKeyHandler keyHandler, ImeModeController modeController) {
        this.keyHandler = keyHandler;
        this.modeController = modeController;
        if (keyHandler != null) {
            keyHandler.setPageSelectionListener(this);
        }
    }

    @Override
    public void onPageSelected(int inputType) {
        this.inputType = inputType;
        if (keyHandler != null) {
            keyHandler.refreshKeyState();
        }
    }

    @Override
    public void onReset() {
        if (keyHandler != null) {
            keyHandler.clear();
        }
        if (modeController != null) {
            modeController.reset();
        }
    }
}
