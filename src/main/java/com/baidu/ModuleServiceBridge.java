/*
 * Implements TextEditController by mapping each call onto a show, hide or query of one of several
 * popup and tip singletons, or onto a screen dimension. Every call that shows something first
 * checks that the IME service exists and has finished initialising, and does nothing otherwise.
 * Hide and query calls are not guarded. The enabled flag, set only through setLocked, is passed to
 * the parameterised show calls. Each body is wrapped in AppMethodBeat.i and o calls with the same
 * number, and o runs on every exit path so each i is matched.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModuleServiceBridge implements TextEditController {
    /**
     * Read by commit, clearSelection and flush, which pass it to show(boolean).
     */
    public boolean enabled;

    @Override
    public void cut() {
        AppMethodBeat.i(76079);
        // HardKeyboardVoiceTip is dismissed here, reported by isLocked and shown by paste.
        HardKeyboardVoiceTip.getInstance().dismissTip();
        AppMethodBeat.o(76079);
    }

    @Override
    public void undo() {
        AppMethodBeat.i(76016);
        // SoftPopupManager is hidden here, shown by deleteBefore and reported by hasSelection.
        SoftPopupManager.getInstance().hide();
        AppMethodBeat.o(76016);
    }

    @Override
    public void copy() {
        AppMethodBeat.i(76027);
        // KeyModeController is hidden here, shown by show and reported by isFull.
        KeyModeController.getInstance().hide();
        AppMethodBeat.o(76027);
    }

    @Override
    public void redo() {
        AppMethodBeat.i(76095);
        ImeStatsCollector.getInstance().hide();
        AppMethodBeat.o(76095);
    }

    @Override
    public boolean isLocked() {
        AppMethodBeat.i(76082);
        boolean isShow = HardKeyboardVoiceTip.getInstance().isShowing();
        AppMethodBeat.o(76082);
        return isShow;
    }

    @Override
    public void selectAll() {
        AppMethodBeat.i(76069);
        // SymbolPanelManager is hidden here, shown by commit and reported by isReadOnly.
        SymbolPanelManager.getInstance().hide();
        AppMethodBeat.o(76069);
    }

    @Override
    public boolean isReadOnly() {
        AppMethodBeat.i(76071);
        boolean isShow = SymbolPanelManager.getInstance().isShowing();
        AppMethodBeat.o(76071);
        return isShow;
    }

    @Override
    public int getMode() {
        AppMethodBeat.i(76098);
        // Returns the screen height, not a mode value; getCursorPosition likewise returns the view
        // height.
        int height = ScreenDimens.getHeight();
        AppMethodBeat.o(76098);
        return height;
    }

    @Override
    public void commit() {
        AppMethodBeat.i(76066);
        // The o call sits in both branches so the tracing pair stays balanced whether or not the
        // service is ready.
        if (KeyboardContext.getImeService() != null && KeyboardContext.getImeService().isServiceInitialFinished()) {
            SymbolPanelManager.getInstance().show(enabled);
            AppMethodBeat.o(76066);
        } else {
            AppMethodBeat.o(76066);
        }
    }

    @Override
    public int getCursorPosition() {
        AppMethodBeat.i(76102);
        int viewHeight = ScreenDimens.getViewHeight();
        AppMethodBeat.o(76102);
        return viewHeight;
    }

    @Override
    public boolean isFull() {
        AppMethodBeat.i(76031);
        boolean isShow = KeyModeController.getInstance().isShowing();
        AppMethodBeat.o(76031);
        return isShow;
    }

    @Override
    public void moveCursorLeft() {
        AppMethodBeat.i(76055);
        // ClipboardTipManager is dismissed here, shown by pause and reported by isAnimating.
        ClipboardTipManager.getInstance().dismiss();
        AppMethodBeat.o(76055);
    }

    @Override
    public boolean canUndo() {
        AppMethodBeat.i(76112);
        // Reports HardKeyStatusContainer's popup state; resume updates that container.
        boolean isProcess = HardKeyStatusContainer.getInstance().isPopupShowing();
        AppMethodBeat.o(76112);
        return isProcess;
    }

    @Override
    public void setLocked(boolean enabled2) {
        // Changes no UI itself; the value takes effect on the next guarded show call.
        enabled = enabled2;
    }

    @Override
    public boolean isComposing() {
        AppMethodBeat.i(76049);
        // ImeFloatManager is reported here, hidden by clearBuffer and shown by reset.
        boolean isShow = ImeFloatManager.getInstance().isShowing();
        AppMethodBeat.o(76049);
        return isShow;
    }

    @Override
    public void deleteBefore() {
        AppMethodBeat.i(76013);
        if (KeyboardContext.getImeService() != null && KeyboardContext.getImeService().isServiceInitialFinished()) {
            SoftPopupManager.getInstance().show();
            AppMethodBeat.o(76013);
        } else {
            AppMethodBeat.o(76013);
        }
    }

    @Override
    public boolean hasSelection() {
        AppMethodBeat.i(76020);
        boolean isShow = SoftPopupManager.getInstance().isShowing();
        AppMethodBeat.o(76020);
        return isShow;
    }

    @Override
    public void clearBuffer() {
        AppMethodBeat.i(76047);
        ImeFloatManager.getInstance().hide();
        AppMethodBeat.o(76047);
    }

    @Override
    public void clearSelection() {
        AppMethodBeat.i(76059);
        if (KeyboardContext.getImeService() != null && KeyboardContext.getImeService().isServiceInitialFinished()) {
            // Shares its effect with flush: both show HardKeyboardTipManager with the enabled
            // flag.
            HardKeyboardTipManager.getInstance().show(enabled);
            AppMethodBeat.o(76059);
        } else {
            AppMethodBeat.o(76059);
        }
    }

    @Override
    public void reset() {
        AppMethodBeat.i(76043);
        if (KeyboardContext.getImeService() != null && KeyboardContext.getImeService().isServiceInitialFinished()) {
            ImeFloatManager.getInstance().show();
            AppMethodBeat.o(76043);
        } else {
            AppMethodBeat.o(76043);
        }
    }

    @Override
    public boolean isEmpty() {
        AppMethodBeat.i(76062);
        // HardKeyboardTipManager's visibility, which clearSelection and flush show and
        // moveCursorRight dismisses.
        boolean isShow = HardKeyboardTipManager.getInstance().isShowing();
        AppMethodBeat.o(76062);
        return isShow;
    }

    @Override
    public void show() {
        AppMethodBeat.i(76024);
        KeyModeController.getInstance().show();
        AppMethodBeat.o(76024);
    }

    @Override
    public void moveCursorRight() {
        AppMethodBeat.i(76061);
        HardKeyboardTipManager.getInstance().dismiss();
        AppMethodBeat.o(76061);
    }

    @Override
    public void paste() {
        AppMethodBeat.i(76075);
        if (KeyboardContext.getImeService() != null && KeyboardContext.getImeService().isServiceInitialFinished()) {
            HardKeyboardVoiceTip.getInstance().showTip();
            AppMethodBeat.o(76075);
        } else {
            AppMethodBeat.o(76075);
        }
    }

    @Override
    public void flush() {
        AppMethodBeat.i(76038);
        if (KeyboardContext.getImeService() != null && KeyboardContext.getImeService().isServiceInitialFinished()) {
            HardKeyboardTipManager.getInstance().show(enabled);
            AppMethodBeat.o(76038);
        } else {
            AppMethodBeat.o(76038);
        }
    }

    @Override
    public boolean isAnimating() {
        AppMethodBeat.i(76057);
        boolean isShow = ClipboardTipManager.getInstance().isShowing();
        AppMethodBeat.o(76057);
        return isShow;
    }

    @Override
    public void pause() {
        AppMethodBeat.i(76053);
        if (KeyboardContext.getImeService() != null && KeyboardContext.getImeService().isServiceInitialFinished()) {
            ClipboardTipManager.getInstance().showTip();
            AppMethodBeat.o(76053);
            return;
        }
        AppMethodBeat.o(76053);
    }

    @Override
    public void resume() {
        AppMethodBeat.i(76107);
        if (KeyboardContext.getImeService() != null && KeyboardContext.getImeService().isServiceInitialFinished()) {
            // The hard-keyboard state is read from the keyboard dependency only after the service
            // has finished initialising.
            boolean bKeyboard = KeyboardContext.getDependency().isHardKeyboard();
            HardKeyStatusContainer.getInstance().update(bKeyboard);
            AppMethodBeat.o(76107);
            return;
        }
        AppMethodBeat.o(76107);
    }
}
