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
}
