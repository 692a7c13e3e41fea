/*
 * Adapts HardVoiceChooseView to VoiceLanguageViewFactory: createView builds a new view object,
 * keeps it in voiceChooseView and returns its view. init forwards the language entries to
 * whichever view object was created last, and before any createView it does nothing past the null
 * check on full.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.customize.HardVoiceChooseView;

import java.util.List;

public final class HardVoiceChooseWrapper implements VoiceLanguageViewFactory {

    /**
     * Null until the first createView and replaced on every later one.
     */
    public HardVoiceChooseView voiceChooseView;

    @Override
    public View createView(Context context) {
        AppMethodBeat.i(3417);
        Preconditions4.checkParameterNotNull(context, "context");

        voiceChooseView = new HardVoiceChooseView(context);
        View view = voiceChooseView == null ? null
                : voiceChooseView.createView(context);

        AppMethodBeat.o(3417);
        return view;
    }

    @Override
    public void init(List<? extends InputSymbolEntry> datas, String full,
                     int type, boolean showThirdLang) {
        AppMethodBeat.i(3408);
        Preconditions4.checkParameterNotNull(full, "currentFullName");
        HardVoiceChooseView chooseView = voiceChooseView;
        if (chooseView != null) {
            chooseView.init(datas, full, type, showThirdLang);
        }
        AppMethodBeat.o(3408);
    }
}
