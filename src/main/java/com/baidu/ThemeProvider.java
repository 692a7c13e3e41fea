/*
 * Declares the theme and display queries a provider answers, from a colour triple and a nullable
 * theme id to flags such as dark mode and VAD. ThemeProviderDefaults supplies static fallbacks for
 * eleven of the sixteen methods. Each fallback takes the provider but ignores it, returning a
 * constant or values built from its inputs. isEnabled, isSupported, isDarkMode, isPrivacyAgreed
 * and isVadEnabled have no fallback there.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface ThemeProvider {
    boolean isEnabled();

    int[] getColorPair(int lightColor, int darkColor);

    /**
     * Boxed Integer, so null is a legal answer, and the default returns null.
     */
    Integer themeId();

    boolean isHidden();

    boolean isTransparent();

    boolean isFullscreen();

    boolean isSupported(int type);

    boolean isDarkMode();

    boolean isAnimated();

    boolean isSticky();

    boolean isRounded();

    boolean isLocked();

    boolean isOffline();

    boolean isPrivacyAgreed();

    boolean isCompact();
    /** Whether speech recognition detects the end of speech by itself (VAD). */
    boolean isVadEnabled();

    /**
     * Default implementations used by implementers of {@link ThemeProvider}.
     */
    public final class ThemeProviderDefaults {
        public static int[] getColorPair(ThemeProvider provider, int lightColor, int darkColor) {
            AppMethodBeat.i(62262);
            // The first two entries are the inputs unchanged; the third is darkColor with its top
            // byte cleared, e.g. 0xFF123456 gives 0x00123456.
            int[] colors = {lightColor, darkColor, 0xffffff & darkColor};
            AppMethodBeat.o(62262);
            return colors;
        }

        public static boolean isHidden(ThemeProvider provider) {
            AppMethodBeat.i(62276);
            AppMethodBeat.o(62276);
            return false;
        }

        public static boolean isAnimated(ThemeProvider provider) {
            AppMethodBeat.i(62255);
            AppMethodBeat.o(62255);
            return false;
        }

        public static boolean isCompact(ThemeProvider provider) {
            AppMethodBeat.i(62266);
            AppMethodBeat.o(62266);
            return false;
        }

        public static boolean isRounded(ThemeProvider provider) {
            AppMethodBeat.i(62298);
            AppMethodBeat.o(62298);
            return false;
        }

        public static Integer themeId(ThemeProvider provider) {
            AppMethodBeat.i(62271);
            AppMethodBeat.o(62271);
            return null;
        }

        /**
         * Unlike most fallbacks, isFullscreen, isTransparent and isSticky return true.
         */
        public static boolean isFullscreen(ThemeProvider provider) {
            AppMethodBeat.i(62294);
            AppMethodBeat.o(62294);
            return true;
        }

        public static boolean isTransparent(ThemeProvider provider) {
            AppMethodBeat.i(62258);
            AppMethodBeat.o(62258);
            return true;
        }

        public static boolean isOffline(ThemeProvider provider) {
            AppMethodBeat.i(62296);
            AppMethodBeat.o(62296);
            return false;
        }

        public static boolean isLocked(ThemeProvider provider) {
            AppMethodBeat.i(62290);
            AppMethodBeat.o(62290);
            return false;
        }

        public static boolean isSticky(ThemeProvider provider) {
            AppMethodBeat.i(62274);
            AppMethodBeat.o(62274);
            return true;
        }
    }
}
