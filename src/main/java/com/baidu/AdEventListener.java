package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface AdEventListener {

    /**
     * No-op default bodies for optional listener callbacks.
     */
    final class AdEventListenerDefaults {
        public static void onAdClose(AdEventListener adEventListener) {
        }

        public static void onAdSkip(AdEventListener adEventListener, Float f) {
        }

        // Bit 0 of the mask means the argument was omitted and defaults to 0
        public static void onAdSkip$default(AdEventListener adEventListener, Float f, int i, Object obj) {
            Float f2;
            AppMethodBeat.i(1041);
            // A non-null marker argument means a super call, which is rejected.
            if (obj == null) {
                if ((i & 1) != 0) {
                    f2 = Float.valueOf(0.0f);
                } else {
                    f2 = f;
                }
                adEventListener.onAdSkip(f2);
                AppMethodBeat.o(1041);
                return;
            }
            UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAdSkip");
            AppMethodBeat.o(1041);
            throw unsupportedOperationException;
        }

        public static void onAdClick(AdEventListener adEventListener) {
        }
    }

    void onAdClose();

    void onAdViewReady(View view);

    void onAdTouch(View view, Float f, Float f2);

    void onAdSkip(Float f);

    void onAdClick();

    void onAdRenderFail(View view, String str, int i);

    void onAdShow();

    void onVideoStart();
}
