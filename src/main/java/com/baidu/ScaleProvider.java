/*
 * Declares scale, active and enabled queries, and supplies default implementations as static
 * helpers in Defaults that implementers call themselves. Loading the interface also initializes
 * the Holder singleton through the holderLoaded constant.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.jvm.internal.Intrinsics;

public interface ScaleProvider {
    // Reading Holder.INSTANCE makes the holder initialize together with this interface
    boolean holderLoaded = loadHolder();

    static boolean loadHolder() {
        Holder holder = Holder.INSTANCE;
        return true;
    }

    final class Holder {
        public static final Holder INSTANCE;

        static {
            AppMethodBeat.i(62722);
            INSTANCE = new Holder();
            AppMethodBeat.o(62722);
        }
    }

    final class Defaults {
        /**
         * Both flag defaults throw through Intrinsics when given a null provider and otherwise
         * return false.
         */
        public static boolean defaultIsActive(ScaleProvider provider) {
            AppMethodBeat.i(63416);
            Intrinsics.checkNotNullParameter(provider, "this");
            AppMethodBeat.o(63416);
            return false;
        }

        public static boolean defaultIsEnabled(ScaleProvider provider) {
            AppMethodBeat.i(63422);
            Intrinsics.checkNotNullParameter(provider, "this");
            AppMethodBeat.o(63422);
            return false;
        }

        /**
         * Scales baseWidth by 214 in full screen and by 152.8 otherwise, so 1.5 gives 321 or
         * 229.2; the provider is only null-checked.
         */
        public static float defaultScale(ScaleProvider surfaceSize, boolean isFullScreen, float baseWidth) {
            AppMethodBeat.i(63434);
            Intrinsics.checkNotNullParameter(surfaceSize, "this");
            if (isFullScreen) {
                baseWidth *= 214f;
            }
            else {
                baseWidth *= 152.8f;
            }

            AppMethodBeat.o(63434);
            return baseWidth;
        }
    }

    float scaleFor(boolean fullScreen, float base);

    boolean isActive();

    boolean isEnabled();
}
