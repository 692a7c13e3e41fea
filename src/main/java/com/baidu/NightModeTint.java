package com.baidu;

/**
 * The tint that dims the keys while the system is in night mode: a colour multiplied into each
 * key's paint (a LightingColorFilter with no added light).
 */
public final class NightModeTint {
    private static final NightModeTint INSTANCE = new NightModeTint();

    /** The multiplier colour; a grey that darkens the keys by about a quarter. */
    public int tintColor = 0xFFBFBFBF;

    private NightModeTint() {
    }

    public static NightModeTint get() {
        return INSTANCE;
    }

    /** The tint applies while the IME shows in night mode. */
    public static boolean isEnabled() {
        return ImeGlobal.isNightMode();
    }
}
