/*
 * Full-size adjust view: three quarters of the screen height, e.g. 2000 px gives 1500 px, matching
 * the parent's width (-1). After the base show() builds the view, its background is set to opaque
 * white (-1).
 */
package com.baidu.input.emotion.type.ar.armake.liveimage.adjust;

import android.content.Context;

import com.baidu.AppConfig3;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FullLiveImageAdjustView extends LiveImageAdjustView {

    public FullLiveImageAdjustView(Context context) {
        super(context);
    }

    @Override
    public int getViewHeight() {
        return AppConfig3.screenHeight * 3 / 4;
    }

    @Override
    public int getViewWidth() {
        return -1;
    }

    @Override
    public void show() {
        AppMethodBeat.i(123216);
        super.show();
        getView().setBackgroundColor(-1);
        AppMethodBeat.o(123216);
    }
}
