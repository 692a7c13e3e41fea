/*
 * Shows a single emotion image in a preview dialog created once per helper, and dismisses it
 * through clear.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

public class EmotionPanelHelper {
    public PreviewDialog emotionView;

    public EmotionPanelHelper(Context context) {
        AppMethodBeat.i(138661);
        emotionView = new PreviewDialog(context);
        AppMethodBeat.o(138661);
    }

    public void showEmotion(View hostView, EmotionBean emotionInfo, int offset,
                     PreviewDialog.PreviewListener callback, int ratioType) {
        AppMethodBeat.i(138663);
        PreviewDialog.PreviewParams params = new PreviewDialog.PreviewParams(emotionInfo.getImageUrl(), false, emotionInfo.getWidth(), emotionInfo.getHeight());
        // The dialog is anchored to the input host's root view from ServiceLocator, with the
        // caller's offset and ratioType; the listener is attached after show.
        emotionView.show(ServiceLocator.get(ImeHost.class).getRootView(), offset, ratioType, params);
        emotionView.setListener(callback);
        AppMethodBeat.o(138663);
    }

    public void clear() {
        AppMethodBeat.i(138666);
        emotionView.dismiss();
        AppMethodBeat.o(138666);
    }
}
