/*
 * Adds horizontal padding to a panel view when ScreenConfig places the panel at a screen side; a
 * view with neither side set is left unchanged. Each call adds to the current padding, so repeated
 * calls accumulate.
 */
package com.baidu.util;

import android.view.View;

import com.baidu.AppContext;
import com.baidu.ParamChecker;
import com.baidu.ScreenConfig;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class LayoutUtils {

    public static final LayoutUtils INSTANCE;

    static {
        AppMethodBeat.i(79817);
        INSTANCE = new LayoutUtils();
        AppMethodBeat.o(79817);
    }

    public static final void offsetPanel(View view) {
        AppMethodBeat.i(79814);
        ParamChecker.checkNotNull(view, "view");
        ScreenConfig screenConfig = ScreenConfig.get();
        if (screenConfig.isRightSide()) {
            // Right side: a panel padding of 30 adds 20 to the right padding only, so an existing
            // 10 becomes 30.
            float padding = AppContext.getPanelPadding() / 1.5f;
            padding += view.getPaddingRight();
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int) padding,
                    view.getPaddingBottom());
        } else if (screenConfig.isLeftSide()) {
            // Left side: a sidePanelPadding of 45 adds 30 to both the left and right padding. Each
            // sum is truncated by the int cast.
            float padding = AppContext.sidePanelPadding / 1.5f;
            padding += view.getPaddingLeft();
            float marginRight = view.getPaddingRight() + AppContext.sidePanelPadding / 1.5f;
            view.setPadding((int) padding, view.getPaddingTop(), (int) marginRight, view
                    .getPaddingBottom());
        }
        AppMethodBeat.o(79814);
    }

}
