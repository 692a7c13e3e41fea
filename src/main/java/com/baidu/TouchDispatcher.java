package com.baidu;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base of the voice key UIs: the panel that a voice controller drives (it is the controller's
 * {@link VoicePanel}) and the touch session on the voice key that starts, locks and cancels a
 * recognition. It keeps the panel state, the error of the last session and the hint, and turns
 * the controller's calls into the UI hooks (idle, preparing, listening, finishing, offline, error,
 * canceling) that the subclasses draw.
 */
public abstract class TouchDispatcher implements VoicePanel {
    /** Panel states. */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_LISTENING = 2;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_FINISHED = 6;

    public final BasicVoiceController controller;
    public final Session session = new Session();
    /** The last session ended with an error ({@link #getErrorCode()}). */
    public boolean hasError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = STATE_IDLE;
    private int errorCode;
    /** The panel is shown and takes part in a session. */
    protected boolean active;
    /** A finger is down on the key. */
    private boolean pressed;
    /** The finger has been down long enough to count as a hold (press to talk). */
    private boolean held;
    private final Runnable holdRunnable = this::onHoldTimeout;
    private final Runnable lockRunnable = this::onLockTimeout;
    private boolean speechStopped;
    private boolean guideShown;
    private boolean longVoiceHintShown;
    private int commandMode;
    private String hint = "";

    protected TouchDispatcher(BasicVoiceController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.setVoicePanel(this);
        }
    }

    /** The panel state ({@link #STATE_IDLE} ...). */
    public int getState() {
        return state;
    }

    /** The error code of the last session, 0 when none. */
    public int getErrorCode() {
        return errorCode;
    }

    // ---- hooks of the subclasses ----

    /** The panel goes back to idle: error, speech and guides are forgotten. */
    public void onReset() {
        state = STATE_IDLE;
        errorCode = 0;
        hasError = false;
        speechStopped = false;
        guideShown = false;
        longVoiceHintShown = false;
        session.reset();
    }

    /** Listening stopped (the user let go or silence ended it). */
    public void onStopListening() {
        speechStopped = true;
    }

    /** The input volume changed, 0 to 100. */
    public void onVolumeChanged(int volume) {
    }

    public void updateIdleUI(boolean useAlternateHint) {
    }

    public void updatePreparingUIState() {
    }

    public void updateListeningUIState() {
    }

    public void updateFinishingUIState(boolean useAlternateHint) {
    }

    /** The offline engine answers: message is the hint, extra the lines shown under it. */
    public void updateOfflineUI(String message, String... extra) {
    }

    public void updateErrorUI(int code, String message) {
    }

    public void updateCancelingUIState() {
    }

    public boolean isRecording() {
        return false;
    }

    public void setRecording(boolean recording) {
    }

    /** The voice key shows again (the keyboard came back). */
    public void onResume() {
    }

    /** The voice key goes away; the touch session ends. */
    public void onRelease() {
        session.reset();
    }

    /** An event of the voice engine (type, value) arrived. */
    public void onEventChanged(int type, int value) {
    }

    /** The voice key was laid out: its views and rectangles. */
    public void applyParams(LayoutInfoHolder.LayoutInfo layoutInfo) {
        if (layoutInfo != null) {
            session.setBounds(layoutInfo.marginRect);
        }
    }

    /** Starts the UI's own animation, where it has one. */
    public void start() {
    }

    /** The panel draws its background. */
    public boolean isBackgroundVisible() {
        return true;
    }

    /**
     * The sounds of the voice key: muted or not, for the stream and the event (0 toggle).
     */
    public void applySoundState(boolean mute, int stream, int event) {
        if (controller != null) {
            controller.setEngineActive(!mute);
        }
    }

    /** Sets the hint line and draws again. */
    public void setHintText(String text) {
        if (text != null && !text.equals(hint)) {
            hint = text;
            refreshView();
        }
    }

    // ---- VoicePanel ----

    /** Draws the panel again; a panel that draws nothing of its own has nothing to do. */
    @Override
    public void refreshView() {
    }

    @Override
    public int getPanelState() {
        return state;
    }

    @Override
    public void setPanelState(int newState) {
        // The recognizer's error codes (a sub error such as 3101, or a negative error) that a
        // session ended with are shown as the panel's error.
        if (newState < 0 || newState >= 1000) {
            onErrorCode(newState);
            refreshView();
            return;
        }
        if (state == newState) {
            return;
        }
        onStateChanged(newState, state);
        refreshView();
    }

    /**
     * The panel goes from oldState to newState: the state is taken and the UI hook of the new
     * state runs (preparing, speech begun, speech ended and recognizing, finished).
     */
    public void onStateChanged(int newState, int oldState) {
        state = newState;
        switch (newState) {
            case STATE_IDLE:
                updateIdleUI(false);
                break;
            case STATE_PREPARING:
                speechStopped = false;
                onPrepare();
                updatePreparingUIState();
                break;
            case STATE_LISTENING:
                onSpeechBegin();
                updateListeningUIState();
                break;
            case STATE_STOPPED:
                onSpeechEnd();
                onRecognizing();
                updateFinishingUIState(false);
                break;
            case STATE_FINISHED:
                updateFinishingUIState(false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isShowing() {
        return active;
    }

    @Override
    public boolean isDismissible() {
        return !session.isLocked();
    }

    @Override
    public boolean isPanelActive() {
        return active;
    }

    @Override
    public boolean isPanelBusy() {
        return state == STATE_PREPARING || state == STATE_LISTENING;
    }

    @Override
    public boolean isPanelClosed() {
        return !active;
    }

    @Override
    public boolean isSpeechStopped() {
        return speechStopped;
    }

    @Override
    public void setActive(boolean isActive) {
        active = isActive;
    }

    @Override
    public void setHint(String text) {
        setHintText(text);
    }

    @Override
    public void setVolumeLevel(float level) {
        onVolumeChanged(Math.round(Math.max(0f, Math.min(1f, level)) * 100));
    }

    /**
     * A session ended without text: with show, its error code is shown (the controller asks it
     * with the recognizer's sub error, or 1000001 when no engine may run); count tells whether the
     * offline engine is installed (1).
     */
    @Override
    public void showSpeechResult(boolean show, int code, int count) {
        if (show) {
            onErrorCode(code);
        } else {
            hasError = false;
            errorCode = 0;
        }
        refreshView();
    }

    @Override
    public void onPanelReady() {
        setPanelState(STATE_IDLE);
        updateIdleUI(false);
    }

    @Override
    public void onPanelEnd() {
        setPanelState(STATE_FINISHED);
    }

    @Override
    public void onTimeout(int mode) {
        onStopListening();
        updateIdleUI(true);
    }

    @Override
    public void finishPanel(boolean timedOut) {
        onStopListening();
        setPanelState(STATE_IDLE);
        if (timedOut) {
            updateIdleUI(true);
        }
    }

    @Override
    public void clearHint(long delayMillis, boolean animated) {
        if (delayMillis <= 0) {
            setHintText("");
        } else {
            handler.postDelayed(() -> setHintText(""), delayMillis);
        }
    }

    @Override
    public void hideGuide() {
        if (guideShown || longVoiceHintShown) {
            guideShown = false;
            longVoiceHintShown = false;
            refreshView();
        }
    }

    @Override
    public void showCorrectionGuide() {
        guideShown = true;
        refreshView();
    }

    @Override
    public void showCorrectionHint() {
        guideShown = true;
        refreshView();
    }

    @Override
    public void showLongVoiceHint(boolean show) {
        longVoiceHintShown = show;
        refreshView();
    }

    @Override
    public int getCommandMode() {
        return commandMode;
    }

    public void setCommandMode(int mode) {
        commandMode = mode;
    }

    // ---- the touch session on the voice key ----

    /** Starts a recognition as a click on the key would. */
    public void startRecognize() {
        onClickStart();
    }

    /** The session is locked: the recognition runs with the finger off the key. */
    public boolean isLocked() {
        return session.isLocked();
    }

    /** A touch on the key: a {@link MotionEvent} action and the point relative to the key. */
    public void onTouchAction(int action, int x, int y) {
        dispatchTouch(action, x, y);
    }

    /**
     * Turns the touches on the key into the session's steps: a short tap starts (or stops) a
     * recognition, a hold talks while the finger is down, letting go in the cancel zone cancels.
     */
    public void dispatchTouch(int action, int x, int y) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                held = false;
                if (supportsLongPress() && session.getMode() == Session.MODE_IDLE) {
                    handler.postDelayed(holdRunnable, session.getHoldDelay());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                session.track(x, y);
                if (held && supportsSlideCancel()) {
                    if (session.isInCancelZone()) {
                        updateCancelingUIState();
                    } else {
                        updateListeningUIState();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(holdRunnable);
                handler.removeCallbacks(lockRunnable);
                if (!pressed) {
                    break;
                }
                pressed = false;
                if (held) {
                    held = false;
                    if (supportsSlideCancel() && session.isInCancelZone()) {
                        onCancel();
                    } else if (!session.isLocked()) {
                        stopRecognition();
                    }
                } else if (session.getMode() == Session.MODE_IDLE) {
                    onClickStart();
                } else {
                    stopRecognition();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(holdRunnable);
                handler.removeCallbacks(lockRunnable);
                pressed = false;
                if (held) {
                    held = false;
                    onAbort();
                }
                break;
            default:
                break;
        }
    }

    private void onHoldTimeout() {
        if (!pressed) {
            return;
        }
        held = true;
        onPressStart();
        if (isLongVoiceEnabled()) {
            handler.postDelayed(lockRunnable, session.getLockDelay());
        }
    }

    private void onLockTimeout() {
        if (pressed && held && !session.isInCancelZone()) {
            session.setMode(Session.MODE_LOCKED);
            onModeChanged(true);
        }
    }

    /** A tap starts a recognition that runs with the finger off the key. */
    public void onClickStart() {
        session.setMode(Session.MODE_LOCKED);
        onModeChanged(true);
        if (controller != null) {
            controller.setMode((byte) 0);
            controller.startVoice();
        }
    }

    /** A hold starts a recognition that runs while the finger stays down. */
    public void onPressStart() {
        session.start();
        if (controller != null) {
            controller.onPressStart();
            controller.startVoice();
        }
    }

    /** The user ends the speech: what was heard is recognized. */
    public void stopRecognition() {
        endTouchSession();
        if (controller != null) {
            controller.stopVoiceListening(false);
        }
    }

    /** The session is over: the panel closes. */
    public void finishRecognition() {
        endTouchSession();
        if (controller != null && controller.voicePanel == this) {
            controller.endSession();
        }
    }

    /** The user slid off the key and let go: the recognition is dropped. */
    public void onCancel() {
        endTouchSession();
        if (controller != null) {
            controller.stopVoiceListening(true);
        }
        updateIdleUI(false);
    }

    /** The gesture was taken away (the system cancelled the touch): the recognition is dropped. */
    public void onAbort() {
        endTouchSession();
        if (controller != null) {
            controller.cancelVoice(false);
        }
        setPanelState(STATE_IDLE);
    }

    /** The key goes away: a session still running is stopped (or dropped when cancel). */
    public void release(boolean cancel) {
        if (session.getMode() != Session.MODE_IDLE) {
            if (cancel) {
                onAbort();
            } else {
                stopRecognition();
            }
        }
        onRelease();
    }

    private void endTouchSession() {
        handler.removeCallbacks(holdRunnable);
        handler.removeCallbacks(lockRunnable);
        pressed = false;
        held = false;
        boolean wasLocked = session.isLocked();
        session.reset();
        if (wasLocked) {
            onModeChanged(false);
        }
    }

    /** The view that holds the panel was laid out: the panel draws in its new place. */
    public void onLayoutReady() {
        refreshView();
    }

    /**
     * The language chooser opened over the panel: a session still running is dropped, since the
     * language it hears in may change.
     */
    public void onLanguageChooserShown() {
        if (session.getMode() != Session.MODE_IDLE) {
            onAbort();
        }
    }

    /** The recognizer gets ready to listen. */
    public void onPrepare() {
    }

    /** Speech began. */
    public void onSpeechBegin() {
    }

    /** Speech ended. */
    public void onSpeechEnd() {
    }

    /** What was heard is being recognized. */
    public void onRecognizing() {
    }

    /** A recognition ended with an error code: it is kept and shown. */
    public void onErrorCode(int code) {
        hasError = true;
        errorCode = code;
        updateErrorUI(code, AppConfig3.getApplication().getString(StringResourceIds3.voice_error, code));
    }

    /** A partial result arrived (hasText when it holds text). */
    public void onPartialResult(boolean hasText) {
    }

    /** The session was locked (talking with the finger off) or unlocked. */
    public void onModeChanged(boolean locked) {
    }

    /** A hold on the key starts a press-to-talk recognition. */
    public boolean supportsLongPress() {
        return true;
    }

    /** Sliding off the key while holding, then letting go, cancels. */
    public boolean supportsSlideCancel() {
        return true;
    }

    /** A long hold locks the session, so that the talk goes on with the finger off. */
    public boolean isLongVoiceEnabled() {
        return false;
    }

    /** A guide bubble is shown. */
    public boolean isGuideShown() {
        return guideShown;
    }

    /** The hint that offers long voice is shown. */
    public boolean isLongVoiceHintShown() {
        return longVoiceHintShown;
    }

    /** Hears when recording starts and stops. */
    public interface TouchListener {
        void onRecordingChanged(boolean recording);
    }

    /**
     * The touch session on the voice key: mode 0 idle, 1 held (press to talk), 2 locked (talking
     * with the finger off); whether the finger is in the cancel zone; the delays before a hold and
     * a lock count.
     */
    public static class Session {
        public static final int MODE_IDLE = 0;
        public static final int MODE_HELD = 1;
        public static final int MODE_LOCKED = 2;

        private int mode = MODE_IDLE;
        private boolean inCancelZone;
        private final Rect bounds = new Rect();
        private long holdDelay = 400L;
        private long lockDelay = 400L;

        public int getMode() {
            return mode;
        }

        public void setMode(int newMode) {
            mode = newMode;
        }

        public boolean isLocked() {
            return mode == MODE_LOCKED;
        }

        /** The finger is outside the key's bounds, where letting go cancels. */
        public boolean isInCancelZone() {
            return inCancelZone;
        }

        /** Notes where the finger is now, against the key's bounds. */
        public void track(int x, int y) {
            inCancelZone = mode != MODE_IDLE && !bounds.isEmpty() && !bounds.contains(x, y);
        }

        public void setBounds(Rect rect) {
            if (rect == null) {
                bounds.setEmpty();
            } else {
                bounds.set(rect);
            }
        }

        /** The delays, in milliseconds, before a press counts as a hold and a hold as a lock. */
        public void setDelays(long hold, long lock) {
            holdDelay = hold;
            lockDelay = lock;
        }

        public long getHoldDelay() {
            return holdDelay;
        }

        public long getLockDelay() {
            return lockDelay;
        }

        /** A recognition starts on the key: the session is held. */
        public void start() {
            mode = MODE_HELD;
            inCancelZone = false;
        }

        public void reset() {
            mode = MODE_IDLE;
            inCancelZone = false;
        }
    }

    /**
     * Hands a touch that the keymap did not take to the panel view's own touch handling
     * (SoftKeyboardView.dispatchPanelTouch). Nothing happens without a view or event.
     */
    public static boolean dispatch(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        return view.onTouchEvent(event);
    }
}
