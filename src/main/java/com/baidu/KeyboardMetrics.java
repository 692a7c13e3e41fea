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
}
