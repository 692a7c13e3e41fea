/*
 * Static factories that build a SugSettingView with its allow-change listener, an AnchorProvider
 * for an IME service and resource key pair, and a plain Paint. Every call returns a new instance,
 * and nothing is added beyond the tracing around the constructor.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Paint;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ComponentFactory3 {

    public static SugSettingView createPanel(Context context, SugSettingView.OnAllowChangedListener listener) {
        AppMethodBeat.i(139773);
        SugSettingView sugSettingView = new SugSettingView(context, listener);
        AppMethodBeat.o(139773);
        return sugSettingView;
    }

    public static AnchorProvider createCandidateView(ImeService imeService, ResourceKeyPair resourceKeyPair) {
        AppMethodBeat.i(139774);
        AnchorProvider anchorProvider = new AnchorProvider(imeService, resourceKeyPair);
        AppMethodBeat.o(139774);
        return anchorProvider;
    }

    public static Paint createPaint() {
        AppMethodBeat.i(139775);
        Paint paint = new Paint();
        AppMethodBeat.o(139775);
        return paint;
    }
}
