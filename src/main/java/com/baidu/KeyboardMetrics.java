package com.baidu;

import android.content.res.Resources;

import com.baidu.input_vivo.R;

/**
 * Sizes of the hard-keyboard panels, in pixels for the current display.
 */
public class KeyboardMetrics {

    private KeyboardMetrics() {
    }

    /** Left and right padding of a lazy phrase tab. */
    public static int getTabPadding() {
        return resources().getDimensionPixelSize(R.dimen.lazy_phrase_tab_padding);
    }

    /** Text size of a lazy phrase tab. */
    public static float getTabTextSize() {
        return resources().getDimension(R.dimen.lazy_phrase_tab_text_size);
    }

    private static Resources resources() {
        return AppConfig3.getApplication().getResources();
    }

    /** Widest a lazy phrase row may be. */
    public static int getMaxWidth() {
        return resources().getDimensionPixelSize(R.dimen.lazy_phrase_max_width);
    }

    /** Small gap at each side of a lazy phrase row's content. */
    public static int getSmallPadding() {
        return resources().getDimensionPixelSize(R.dimen.lazy_phrase_small_padding);
    }

    /** Top and bottom padding of a lazy phrase that takes more than one line. */
    public static int getMultiLinePadding() {
        return resources().getDimensionPixelSize(R.dimen.lazy_phrase_multi_line_padding);
    }

    /** Top and bottom padding of a one-line lazy phrase. */
    public static int getSingleLinePadding() {
        return resources().getDimensionPixelSize(R.dimen.lazy_phrase_single_line_padding);
    }

    /** Start padding of a lazy phrase's text. */
    public static int getPaddingStart() {
        return resources().getDimensionPixelSize(R.dimen.lazy_phrase_padding_start);
    }

    /** End padding of a lazy phrase's text. */
    public static int getPaddingEnd() {
        return resources().getDimensionPixelSize(R.dimen.lazy_phrase_padding_end);
    }

    // ---- The keyboard's placement on the screen, for the current keyboard mode (instance part). ----

    private static final KeyboardMetrics INSTANCE = new KeyboardMetrics();

    /** The keyboard mode (0 docked, other values the floating and split modes). */
    private int mode;

    /** The placement of the keyboard, read through {@link com.baidu.ShopSettingsProxy}. */
    public static KeyboardMetrics getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The mode as a byte code. */
    public byte getTypeCode() {
        return (byte) this.mode;
    }

    /**
     * The heights of {@code count} height levels from 80% to 120% of the panel height, evenly
     * spaced; {@code active} measures them with the candidate bar on top.
     */
    public int[] getValues(int count, boolean active) {
        int[] values = new int[Math.max(0, count)];
        float base = ImeGlobal.keyboardHeight > 0 ? ImeGlobal.keyboardHeight : AppConfig3.displayHeight / 3f;
        for (int i = 0; i < values.length; i++) {
            float factor = values.length > 1 ? 0.8f + 0.4f * i / (values.length - 1) : 1.0f;
            values[i] = Math.round(base * factor) + (active ? AppConfig3.statusBarHeight : 0);
        }
        return values;
    }

    /** Left edge of the keyboard. */
    public int getCount() {
        return 0;
    }

    /** Right edge of the keyboard. */
    public int getLimit() {
        return AppConfig3.displayWidth;
    }

    /** Left edge of the area that the height handle moves in. */
    public int getStep() {
        return getCount();
    }

    /** Right edge of the area that the height handle moves in. */
    public int getBase() {
        return getLimit();
    }

    /** Gap between the keyboard's bottom and the screen's bottom. */
    public int getOffset() {
        return 0;
    }

    /** Height above the keyboard taken by the candidate bar. */
    public int getIndex() {
        return AppConfig3.statusBarHeight;
    }

    /** Left gap of the keyboard, before the fold gaps are added. */
    public int getScaledValue() {
        return getCount();
    }

    /** Keyboard width over screen width. */
    public float getRatio() {
        int width = AppConfig3.displayWidth;
        return width > 0 ? (float) (getLimit() - getCount()) / width : 1.0f;
    }
}
