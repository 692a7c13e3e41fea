package com.baidu;

import android.view.View;

/**
 * The keyboard's {@link KeyboardApi} module: when the candidate panel takes a new size
 * (CandidatePanelView.measureHeights), the view that holds the candidate bar in the keyboard's
 * window is laid out again, since it measures itself at the panel's size.
 */
public class KeyboardSizeModule implements KeyboardApi {
    private final SizeListener sizeListener = bounds -> {
        View container = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.candidateContainer;
        if (container != null) {
            container.requestLayout();
        }
    };

    @Override
    public SizeListener getSizeListener() {
        return sizeListener;
    }
}
