/*
 * Shared base for input-method predictors. onSelectionUpdate runs each cursor or selection change
 * through a chain of guards, and when a real selection change survives them it calls
 * schedulePredict. schedulePredict either runs predict at once or debounces it on a main-thread
 * handler through predictTask. activeCount is a synchronized counter that makes upcoming updates
 * be swallowed instead of acted on. Subclasses supply predict, isPredictable and
 * isCursorUnchanged.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.facebook.common.logging.FLog;

abstract public class PredictorBase implements SmartPredictor {

    /**
     * Number of upcoming changed selection updates to swallow: each one that reaches isBusy
     * decrements it by one, so two incrementActive calls skip the next two; resetActive clears it.
     */
    public int activeCount = 0;

    /**
     * Time in ms of the last schedulePredict call that passed its guards; drives the 300 ms
     * debounce.
     */
    public long lastPredictTime = 0;
    /**
     * Read by isSuspended and cleared by resume; nothing in this class sets it.
     */
    public boolean suspended = false;
    public boolean enabled = true;
    /**
     * Bound to the main looper, so predictTask runs on the UI thread whichever thread schedules
     * it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public void onSelectionUpdate(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        // True only when no text was selected, the caret stayed put and there is no composing
        // span, e.g. old (5,5), new (5,5), candidates (-1,-1); such updates do nothing.
        boolean selectionUnchanged = oldSelEnd == oldSelStart && oldSelStart == newSelStart && newSelStart == newSelEnd && candidatesStart == candidatesEnd;
        if (selectionUnchanged) {
            return;
        }
        // For this one package, a composing span clears any pending swallow count before the busy
        // check, so this update is not swallowed.
        if ("com.android.notes".equals(AppConfig3.getPackageName2())
                && candidatesStart != candidatesEnd) {
            resetActive();
        }
        if (isBusy()) {
            decrementActive();
            return;
        }

        if (ImeGlobal.imeService.inputController.getPanelManager().isLocked()) {
            return;
        }

        if (isCompositionBlocked()) {
            // Marks the shared deleteMarked flag instead of predicting while the blocking key is
            // involved.
            AbstractImeTouchView.deleteMarked = true;
            return;
        }

        if (isCursorUnchanged(newSelStart, newSelEnd, candidatesStart, candidatesEnd)) {
            return;
        }

        // Continues only if the old selection was non-empty or the start moved; an update that
        // only changes the end or the composing span stops here.
        if (oldSelEnd != oldSelStart || oldSelStart != newSelStart) {
            if (ImeGlobal.imeService.inputModeController.getEffectiveType() == 36 || ImeGlobal.imeService.inputModeController.getEffectiveType() == 37) {
                if (ImeGlobal.imeService.inputController.isSuspended()) {
                    return;
                }
            }
            if (ImeGlobal.imeService.isUseSysInputConnectionProxy()) {
                return;
            }
            if (ImeGlobal.isSimejiFontEnabled()) {
                return;
            }
            if (ClipboardMonitor.canShowPasteHint() && ClipboardMonitor.isRecordPending()) {
                return;
            }
            if (AccessibilityHelper3.isEnabled() && isCandidatePopupShowing()) {
                return;
            }
            if (!isPredictionEnabled()) {
                return;
            }
            ImeService service = ImeGlobal.imeService;
            // An ongoing handwriting stroke on the keyboard view blocks prediction.
            SoftKeyboardView keyboardView = (service == null) ? null : service.keyboardView;
            if (keyboardView != null) {
                TouchTrackView tracker = keyboardView.handwritingView;
                if (tracker != null && tracker.isTracking()) {
                    return;
                }
            }
            // false lets schedulePredict choose between running now and debouncing.
            schedulePredict(false);
        }
    }

    public void schedulePredict(boolean forceImmediate) {
        long now = System.currentTimeMillis();
        // Skips prediction within 150 ms of timestampArray[4], which the log message ties to the
        // input view starting.
        if (now - ImeGlobal.timestampArray[4] < 150) {
            FLog.i("SmartPredictorBase", "predict break for start input view");
            return;
        }
        // In state type 6, prediction goes ahead only during accessibility touch exploration.
        if (ImeGlobal.imeService.getCurentState() != null && ImeGlobal.imeService.getCurentState().getType() == 6) {
            if (!AccessibilityHelper3.isTouchExploring()) {
                return;
            }
        }
        // Debounce: a forced call, or one within 300 ms of the previous call, replaces any pending
        // predictTask with one due in 300 ms. For example, calls at t=0 and t=200 run predict at 0
        // and then once at 500. A call after a quiet gap over 300 ms runs predict synchronously.
        if (forceImmediate || now - this.lastPredictTime <= 300) {
            this.handler.removeCallbacks(this.predictTask);
            this.handler.postDelayed(this.predictTask, 300);
        } else {
            predict();
        }
        // Updated on both paths, so a steady stream of calls spaced under 300 ms keeps pushing the
        // delayed run back.
        this.lastPredictTime = now;
    }

    abstract public boolean isPredictable();

    abstract public void predict();

    abstract public boolean isCursorUnchanged(int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd);

    /** Drops what the predictor holds for the current input; the base holds nothing. */
    public void onClear() {
    }

    /** Brings the core's prediction switch in line with isPredictable; the base has none. */
    public void syncSwitch() {
    }

    /**
     * Synchronized like the other counter methods, so threads see one consistent count.
     */
    public final synchronized boolean isBusy() {
        return activeCount != 0;
    }

    public void refreshState() {
        ImeInputController inputController = ImeGlobal.imeService.inputController;
        if (inputController != null)
            inputController.onDeprecatedReset();
    }

    /**
     * keyboardView must be non-null. The key comes from the holder for kind Z, otherwise from the
     * held key while pressed. A key with code 983076 (the key that the touch views repeat while held) blocks.
     */
    public final boolean isCompositionBlocked() {
        final KeyboardPanel holder = ImeGlobal.imeService.keyboardView.currentKeymap;
        KeyItem2 key = null;
        if (CardUtilsKt.isKindZ(holder)) {
            key = holder.getCurrentKey();
        } else if (ImeGlobal.imeService.keyPressState.pressed) {
            key = AbstractImeTouchView.heldKey;
        }
        if (key != null && key.code == 983076) {
            return true;
        }
        return false;
    }

    public boolean isCandidatePopupShowing() {
        InputBar s = ImeGlobal.imeService.inputController.currentState;
        // A missing input bar counts as not showing.
        return s != null && s.isShowing();
    }

    /** Hides the input bar that {@link #isCandidatePopupShowing()} reports as showing. */
    public void dismiss() {
        InputBar s = ImeGlobal.imeService.inputController.currentState;
        if (s != null && s.isShowing()) {
            s.pause();
        }
    }

    public boolean isSuspended() {
        return suspended;
    }

    public final synchronized void decrementActive() {
        activeCount--;
    }

    public void resume() {
        suspended = false;
    }

    public final synchronized void resetActive() {
        activeCount = 0;
    }

    public final synchronized void incrementActive() {
        activeCount++;
    }

    /**
     * Returns false if the predictor is not predictable or prediction is off. While the panel
     * manager is active, it returns true outside input type 17 when flag 9 or flag 84 is set, and
     * in type 17 only when flag 3 is set. In every other case it returns true.
     */
    public final boolean shouldPredictNow() {
        if (!isPredictable()) {
            return false;
        }

        if (!isPredictionEnabled()) {
            return false;
        }

        final CandidateView4 session = ImeGlobal.imeService.inputController.getPanelManager();
        boolean handwriteMode = (ImeGlobal.imeService.inputModeController.currentType == 17);
        if (session.isActive()) {
            if (!handwriteMode && (ImeGlobal.featureFlags[9] || ImeGlobal.featureFlags[84])) {
                return true;
            }
            return handwriteMode && ImeGlobal.featureFlags[3];
        }

        return true;
    }

    /**
     * Any one check vetoes: the enabled flag, an EditPanelView as the floating window's popup
     * handler, an active overlay, a tiny voice keymap, or a kind-Z keymap whose renderer is being
     * touched.
     */
    public final boolean isPredictionEnabled() {
        if (!enabled) {
            return false;
        }

        Announcement w = ImeGlobal.floatingWindowHolder;
        if (w != null && w.getPopupHandler() instanceof EditPanelView) {
            return false;
        }

        OverlayStateManager d = OverlayStateManager.getInstance();
        if (d.isActive()) {
            return false;
        }

        if (CardUtilsKt.isTinyVoiceView(ImeGlobal.imeService.keyboardView.currentKeymap)) {
            return false;
        }

        if (CardUtilsKt.isKindZ(ImeGlobal.imeService.keyboardView.currentKeymap)) {
            // Expects a kind-Z keymap's skin renderer to be a PopupTouchHandler; any other type
            // throws ClassCastException here.
            PopupTouchHandler alternativeViewHandler = (PopupTouchHandler) ImeGlobal.imeService.keyboardView.currentKeymap.getSkinRenderer();
            if (alternativeViewHandler.isTouching()) {
                return false;
            }
        }

        return true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * schedulePredict posts and cancels this one instance; removeCallbacks only cancels a pending
     * run when it is given this same Runnable.
     */
    public Runnable predictTask = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(76518);
            predict();
            AppMethodBeat.o(76518);
        }
    };
}
