package com.baidu;

import android.view.View;

import com.baidu.input.ImeService;

/**
 * The candidate bar while the keyboard floats. The service's input view is the one-pixel overlay:
 * once it is drawn, the floating keyboard container takes the keys and the candidate bar and shows
 * them in its own window at it. Leaving the state closes that window.
 */
public class FloatCandState extends BaseCandState implements FloatInputState {
    public FloatCandState(ImeService imeService) {
        super(imeService);
    }

    @Override
    public int getType() {
        return 2;
    }

    /** The overlay is the service's view of the floating keyboard while the state is in force. */
    @Override
    public void attachViews() {
        super.attachViews();
        imeService.floatView = imeService.inputOverlayView;
    }

    @Override
    public View getInputView() {
        return imeService.inputOverlayView;
    }

    @Override
    public View getCandidatesView() {
        return null;
    }

    /** The docked column is not shown, so it gets no decor of the state. */
    @Override
    public View getDecorView() {
        return null;
    }

    @Override
    public void hide(boolean clearOnly) {
        super.hide(clearOnly);
        KeyboardContainer.getInstance(imeService).hideKeyboard();
        imeService.floatView = null;
    }

    @Override
    public boolean shouldShowInput() {
        return true;
    }

    @Override
    public boolean isVoiceSupported() {
        return true;
    }
}
