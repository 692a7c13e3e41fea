package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Popup whose showAsDropDown and update calls never throw an Exception: failures are printed and dropped, so
 * callers get no signal that the window was not shown or moved. Errors that are not Exceptions
 * still propagate.
 */
public class SafePopupWindow extends PopupWindow {
    public SafePopupWindow(Context context) {
        super(context);
    }

    @Override
    public void showAsDropDown(View view, int i, int i2) {
        AppMethodBeat.i(145686);
        try {
            super.showAsDropDown(view, i, i2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145686);
    }

    @Override
    public void update(int i, int i2, int i3, int i4, boolean z) {
        AppMethodBeat.i(145682);
        try {
            super.update(i, i2, i3, i4, z);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145682);
    }

    @Override
    public void update(View view, int i, int i2) {
        AppMethodBeat.i(145683);
        try {
            super.update(view, i, i2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145683);
    }

    @Override
    public void update() {
        AppMethodBeat.i(145684);
        try {
            super.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145684);
    }

    @Override
    public void update(View view, int i, int i2, int i3, int i4) {
        AppMethodBeat.i(145685);
        try {
            super.update(view, i, i2, i3, i4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145685);
    }
}
