package com.baidu;

import android.content.Context;
import android.view.View;

/**
 * The floating candidates of the hard keyboard ({@link HardKeyCandidateView}): shown over the panel
 * at its default place while a hard keyboard composes, hidden on request.
 */
public final class ImeFloatManager {
    private static final ImeFloatManager INSTANCE = new ImeFloatManager();

    private HardKeyCandidateView bar;

    private ImeFloatManager() {
    }

    public static ImeFloatManager getInstance() {
        return INSTANCE;
    }

    /** Shows the candidates, unless they are showing. */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewLayoutInfo layoutInfo = KeyboardContext.getDependency().getPanelLayoutInfo();
        View anchor = layoutInfo.getView();
        Context context = KeyboardContext.getImeService();
        int width = ScreenDimens.getKeyboardWidth();
        int height = ScreenDimens.getViewHeight();
        bar = new HardKeyCandidateView(context, false, null);
        int[] position = DeviceUtils.computeDefaultPosition(layoutInfo.getSpacing(), width, height);
        bar.show(anchor, 8388659, position[0], position[1]);
    }

    public boolean isShowing() {
        return bar != null && bar.isShowing();
    }

    public void hide() {
        if (bar != null) {
            bar.dismiss();
            bar = null;
        }
    }
}
