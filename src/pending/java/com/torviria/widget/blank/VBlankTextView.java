/*
 * A TextView whose text color comes from a resource id in its styleable attribute. The color is
 * applied at construction and applied again when the configuration's uiMode changes, but only if
 * UiModeUtils reported uiMode awareness when the view was built. The two shorter constructors
 * chain into the three-argument one, which fills the fields that onConfigurationChanged later
 * compares against.
 */
package com.torviria.widget.blank;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.BlankStyleable;
import com.baidu.NightModeUtils2;
import com.baidu.UiModeUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 白屏兜底文显示
 *
 */
public class VBlankTextView extends TextView {
    /**
     * textColorResId stays 0 when the attribute is absent, and then no color is ever set; uiMode
     * holds the last configuration value seen.
     */
    public int textColorResId = 0, uiMode = 0;
    public boolean uiModeAware = false;

    public VBlankTextView(Context context) {
        this(context, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(73205);
        super.onConfigurationChanged(newConfig);
        // Re-resolve the text color when the UI mode (e.g. night mode) changes
        if (uiModeAware && uiMode != newConfig.uiMode) {
            // Storing the new mode first means a later change to that same mode is skipped.
            uiMode = newConfig.uiMode;
            if (textColorResId != 0) {
                setTextColor(getContext().getResources().getColor(textColorResId));
            }
        }
        AppMethodBeat.o(73205);
    }

    public VBlankTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VBlankTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(73197);
        uiModeAware = UiModeUtils.isUiModeAware();
        uiMode = context.getResources().getConfiguration().uiMode;
        final TypedArray a = context.obtainStyledAttributes(attrs, BlankStyleable.VBlankTextView);
        textColorResId = a.getResourceId(BlankStyleable.VBlankTextView_VBlankTextViewTextColor, 0);
        if (textColorResId != 0) {
            setTextColor(getContext().getResources().getColor(textColorResId));
        }
        // Recycled only after the id has been read out of the TypedArray.
        a.recycle();
        NightModeUtils2.setNightMode(this
                , 0
        );
        AppMethodBeat.o(73197);
    }

    @Deprecated
    public void setHasSetCustomGravity(boolean hasSetCustomGravity) {
    }

}
