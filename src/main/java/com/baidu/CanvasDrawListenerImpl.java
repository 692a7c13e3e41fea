/*
 * Answers BlurManager's callbacks by passing the canvas or view, together with the application
 * from AppConfig3, to VivoNightModeHelper. When isNight is true the enable method is called,
 * otherwise the apply method. A null canvas or view is skipped.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class CanvasDrawListenerImpl implements BlurManager.Listener {

    @Override
    public void onCanvas(boolean isNight, Canvas canvas) {
        AppMethodBeat.i(140311);
        if (null != canvas) {
            if (isNight) {
                VivoNightModeHelper.enableCanvasNightMode(AppConfig3.getApplication(), canvas);
            } else {
                VivoNightModeHelper.applyCanvasNightMode(AppConfig3.getApplication(), canvas);
            }
        }
        AppMethodBeat.o(140311);
    }

    @Override
    public void onView(boolean isNight, View view) {
        AppMethodBeat.i(140312);
        if (null != view) {
            if (isNight) {
                VivoNightModeHelper.enableViewNightMode(AppConfig3.getApplication(), view);
            } else {
                VivoNightModeHelper.applyNightModeToView(AppConfig3.getApplication(), view);
            }
        }
        AppMethodBeat.o(140312);
    }
}
