/*
 * Decides from event codes and UI state when to toggle candidate display and when to forward
 * touches, and answers questions about the current input state. Every method reads the shared
 * ImeGlobal.imeService. Touch handling goes through getCurrentHandler, which yields the animation
 * handler's background state. shouldSkipKey decides whether a touch also reaches TraceExtra2.
 */
package com.baidu;

import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeKeyUtil {
    /**
     * Acts only when i is 983040. Key code 61454 calls setCandidateShown(false). Codes 22, 23, 31,
     * 36, 38 to 40, 49 to 52 and 61442 do nothing. Any other code calls setCandidateShown(true);
     * for example keyCode 45 with i 983040 reaches the default branch.
     */
    public static void handleKeyEvent(int i, int keyCode) {
        AppMethodBeat.i(72324);
        if (i != 983040) {
            AppMethodBeat.o(72324);
        } else if (keyCode == 22 || keyCode == 23 || keyCode == 31) {
            AppMethodBeat.o(72324);
        } else if (keyCode == 36) {
            AppMethodBeat.o(72324);
        } else if (keyCode != 61442) {
            if (keyCode != 61454) {
                switch (keyCode) {
                    case 38:
                    case 39:
                    case 40:
                        AppMethodBeat.o(72324);
                        return;
                    default:
                        switch (keyCode) {
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                                break;
                            default:
                                setCandidateShown(true);
                                break;
                        }
                        AppMethodBeat.o(72324);
                        return;
                }
            } else {
                setCandidateShown(false);
                AppMethodBeat.o(72324);
            }
        } else {
            AppMethodBeat.o(72324);
        }
    }

    /**
     * True only when the service exists and its current InputConnection is an
     * EditorInputConnection. Whenever this is true, shouldSkipKey returns false.
     */
    public static boolean isInputConnectionCustom() {
        AppMethodBeat.i(72353);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService == null) {
            AppMethodBeat.o(72353);
            return false;
        } else if (imeService.getCurrentInputConnection() instanceof EditorInputConnection) {
            AppMethodBeat.o(72353);
            return true;
        } else {
            AppMethodBeat.o(72353);
            return false;
        }
    }

    /**
     * The service, its candidate manager and its input mode controller must all be non-null. Input
     * types 1 to 3, 10, 11 and 15 then qualify, and the result is true only if the mode type is 33
     * to 35. For example, type 2 with mode 34 gives true, while type 5 gives false whatever the
     * mode.
     */
    public static boolean isSpecialInputState() {
        CandidateManager candidateManager;
        InputModeController inputModeController;
        ImeService imeService = ImeGlobal.imeService;
        boolean special = false;
        if (!(imeService == null || (candidateManager = imeService.candidateManager) == null || (inputModeController = imeService.inputModeController) == null)) {
            byte type = candidateManager.inputType;
            if (type >= 1 && type <= 3) {
                byte mode = inputModeController.currentType;
                if (mode >= 33 && mode <= 35) {
                    special = true;
                }
            } else if (type < 10 || type > 11) {
                if (candidateManager.inputType == 15) {
                    byte mode = inputModeController.currentType;
                    if (mode >= 33 && mode <= 35) {
                        special = true;
                    }
                }
            } else {
                byte mode = inputModeController.currentType;
                if (mode >= 33 && mode <= 35) {
                    special = true;
                }
            }
        }
        return special;
    }

    /**
     * ImeGlobal.imeService must already be set, because it is read here without a null check.
     */
    public static void resetImeState() {
        AppMethodBeat.i(72314);
        CandidateSlideController.stopAll();
        ViewManagerRegistry.setAllEnabled(false);
        PopupTipManager.dismiss();
        if (ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().release();
        }
        AppMethodBeat.o(72314);
    }

    /**
     * Passes false to setCandidateShown, dismisses the tip popup and calls onPause on the
     * animation handler if one exists.
     */
    public static void onInputViewHidden() {
        AppMethodBeat.i(72360);
        setCandidateShown(false);
        PopupTipManager.dismiss();
        if (ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().onPause();
        }
        AppMethodBeat.o(72360);
    }

    public static void onInputViewClosed() {
        AppMethodBeat.i(72364);
        setCandidateShown(false);
        PopupTipManager.dismiss();
        if (ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().onResume();
        }
        AppMethodBeat.o(72364);
    }

    /**
     * The return value comes only from the background handler's onTouchEvent, and only when
     * dispatch is true. The touch-down handling and TraceExtra2 forwarding below run whatever that
     * result is.
     */
    public static boolean dispatchTouchEvent(MotionEvent motionEvent, boolean intercept, boolean dispatch) {
        AppMethodBeat.i(72338);
        boolean handled = false;
        if (dispatch && getCurrentHandler() != null && getCurrentHandler().onTouchEvent(motionEvent, intercept)) {
            handled = true;
        }
        // Each touch-down notifies the candidate view, when one exists, and then calls
        // setCandidateShown(true), even when dispatch is false.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (!(ImeGlobal.imeService.getCandViewWrapper() == null || ImeGlobal.imeService.getCandViewWrapper().getCandView() == null)) {
                ImeGlobal.imeService.getCandViewWrapper().getCandView().onTouchDown();
            }
            setCandidateShown(true);
        }
        if (dispatch && shouldSkipKey(motionEvent.getAction())) {
            TraceExtra2.getInstance().onTouch(motionEvent);
        }
        AppMethodBeat.o(72338);
        return handled;
    }

    /**
     * Actions 0 and 2 (ACTION_DOWN and ACTION_MOVE) always give false. Any other action gives true
     * only when no floating window is showing, the connection's current task shows no popup, the
     * background handler reports no hit and the connection is not an EditorInputConnection. For
     * example, ACTION_UP under those conditions returns true.
     */
    public static boolean shouldSkipKey(int action) {
        boolean handlerHit;
        boolean popupShowing;
        boolean windowShowing;
        AppMethodBeat.i(72350);
        boolean result = false;
        if (action == 0 || action == 2) {
            AppMethodBeat.o(72350);
            return false;
        }
        if (getCurrentHandler() == null || !getCurrentHandler().isHit()) {
            handlerHit = false;
        } else {
            handlerHit = true;
        }
        ImeService imeService = ImeGlobal.imeService;
        if (imeService == null || imeService.inputConnection == null || imeService.inputConnection.currentTask == null || !imeService.inputConnection.currentTask.isPopupShowing()) {
            popupShowing = false;
        } else {
            popupShowing = true;
        }
        Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
        if (panelPopupView == null || !panelPopupView.isWindowShowing()) {
            windowShowing = false;
        } else {
            windowShowing = true;
        }
        if (!windowShowing && !popupShowing && !handlerHit && !isInputConnectionCustom()) {
            result = true;
        }
        AppMethodBeat.o(72350);
        return result;
    }

    /**
     * Every call first stops all candidate slides, then passes the flag to
     * ViewManagerRegistry.applyAllPaused.
     */
    public static void setCandidateShown(boolean shown) {
        AppMethodBeat.i(72354);
        CandidateSlideController.stopAll();
        ViewManagerRegistry.applyAllPaused(shown);
        AppMethodBeat.o(72354);
    }

    /**
     * Returns null when the service has no animation handler. Callers call this again each time
     * instead of caching the result.
     */
    public static TouchFocusHandler getCurrentHandler() {
        TouchFocusHandler touchFocusHandler;
        AppMethodBeat.i(72367);
        if (ImeGlobal.imeService.getAnimHandler() != null) {
            touchFocusHandler = ImeGlobal.imeService.getAnimHandler().getBackgroundState();
        } else {
            touchFocusHandler = null;
        }
        AppMethodBeat.o(72367);
        return touchFocusHandler;
    }

    /** Whether the current skin has a scene animation to play (its scene config is on). */
    public static boolean hasSceneAnim() {
        SceneAnimHandler handler = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getAnimHandler();
        return handler != null && handler.isSceneEnabled();
    }

    /** Ends the scene animation that runs, if any (the scene handler releases it). */
    public static void finishSceneAnim() {
        SceneAnimHandler handler = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getAnimHandler();
        if (handler != null) {
            handler.release();
        }
    }
}
