package com.baidu;

import android.view.View;

import com.baidu.input.ImeService;

/**
 * The candidate bar of the docked soft keyboard. The window's root frame, with the column of the
 * candidate bar above the keys, is the service's input view; the system's candidates area stays
 * unused.
 */
public class StandardCandState extends BaseCandState {
    public StandardCandState(ImeService imeService) {
        super(imeService);
    }

    @Override
    public int getType() {
        return 0;
    }

    /** The keys and the candidate bar come back into the column (the floating keyboard held them). */
    @Override
    public void attachViews() {
        imeService.getKeymapViewManager().reattach();
        super.attachViews();
    }

    @Override
    public View getInputView() {
        return imeService.rootView;
    }

    @Override
    public View getCandidatesView() {
        return null;
    }

    /** The column draws no decor of the state over the keys. */
    @Override
    public View getDecorView() {
        return null;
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
