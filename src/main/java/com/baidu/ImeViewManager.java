package com.baidu;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.input.cocomodule.core.IKeyboardInputController;

/**
 * Holds the views of the input method window (the input view, the candidate popup, the floating
 * keyboard and its frame, the handwriting track, the cloud panel) and applies keyboard height and
 * reload/refresh requests to them. It is {@code ImeService.viewManager}.
 */
public class ImeViewManager {

    /** A floating panel whose state is saved while the main panel shows and restored after. */
    public interface FloatPanel {
        /** The saved state (above 0: it was showing). */
        int getState();

        /** Shows the panel again in its saved state. */
        void restore();
    }

    private KeyboardContainerView inputView;
    /** The floating panel over the keyboard, or null. */
    public FloatPanel floatView;
    /** The floating keyboard frame, or null when not in float mode. */
    public FloatKeyboard floatKeyboard;
    /** The track view of touch input, or null. */
    public TouchTrackView touchTrackView;
    /** The handwriting track view, or null. */
    public TouchTrackView handwritingView;
    /** Receives handwriting strokes, or null. */
    public HandWritingCallback handwritingHandler;
    /** The candidate popup panel. */
    public KeyboardPanel mCandidatePopView;
    /** The candidate view wrapper of the input panel. */
    public KeyboardViewApi inputPanel;
    /** The cloud candidate panel, or null. */
    public CloudPanel cloudPanel;
    private IKeyboardInputController.OnCandModeChangeListener candModeChangeListener;
    private boolean candMode;
    private SettingsProvider provider;
    private AnchorProvider currentSession;
    private int keyboardHeight;

    public KeyboardContainerView getInputView() {
        return inputView;
    }

    public void setInputView(KeyboardContainerView inputView) {
        this.inputView = inputView;
    }

    public SettingsProvider getProvider() {
        return provider;
    }

    public void setProvider(SettingsProvider provider) {
        this.provider = provider;
    }

    public AnchorProvider getCurrentSession() {
        return currentSession;
    }

    public void setCurrentSession(AnchorProvider currentSession) {
        this.currentSession = currentSession;
    }

    /** Registers the listener of candidate/keyboard mode changes (null removes it). */
    public void setCandModeChangeListener(IKeyboardInputController.OnCandModeChangeListener listener) {
        this.candModeChangeListener = listener;
    }

    /** Records a change between candidate mode and keyboard mode and tells the listener. */
    public void setCandMode(boolean candMode) {
        if (this.candMode == candMode) {
            return;
        }
        this.candMode = candMode;
        if (candModeChangeListener != null) {
            candModeChangeListener.onCandModeChanged(candMode);
        }
    }

    public boolean isCandMode() {
        return candMode;
    }

    /**
     * Gives the input view the keyboard height: a height of 0 lets it wrap its content (as with a
     * hard keyboard, where only the candidate bar shows).
     */
    public void applyKeyboard(int height) {
        keyboardHeight = height;
        if (inputView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = inputView.getLayoutParams();
        if (lp != null) {
            lp.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            inputView.setLayoutParams(lp);
        }
    }

    /** Applies the height again when it changed, or always when {@code force}; then lays out. */
    public void updateKeyboard(int height, boolean force) {
        if (force || height != keyboardHeight) {
            applyKeyboard(height);
        }
        if (inputView != null) {
            inputView.requestLayout();
        }
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    /** Shows the floating panel again if there is one. */
    public void restoreFloat() {
        if (floatView != null) {
            floatView.restore();
        }
    }

    /** Resets the input panel to its first state and redraws the views. */
    public void reloadViews() {
        if (inputPanel != null) {
            inputPanel.reset();
        }
        refreshViews();
    }

    /** Redraws the views that are there. */
    public void refreshViews() {
        if (inputView != null) {
            inputView.invalidate();
        }
        if (mCandidatePopView != null) {
            mCandidatePopView.invalidate();
        }
        if (floatKeyboard != null) {
            floatKeyboard.invalidate();
        }
    }

    /** Redraws the handwriting track after a handwriting setting changed. */
    public void updateHandwriting() {
        if (handwritingView instanceof View) {
            ((View) handwritingView).invalidate();
        }
    }
}
