package com.torviria.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torviria.core.utils.VThemeIconUtils;

/**
 * The text view of the vivo-style dialogs. It takes its colour from the system palette (a group
 * and shade for day and one for night) where the system colour is on, and tells a listener when
 * its text wraps onto more lines or back.
 */
public class VCustomTextView extends TextView {

    /** Told after a layout that changed the number of lines. */
    public interface OnTextViewChangeListener {
        void onViewChange(int change, boolean isMultiLine);
    }

    /** A colour of the system palette: its group and its shade (VThemeIconUtils' constants). */
    public static class c {
        public final int group;
        public final int shade;

        public c(int group, int shade) {
            this.group = group;
            this.shade = shade;
        }
    }

    private OnTextViewChangeListener changeListener;
    private c dayColor;
    private c nightColor;
    private int lastLineCount = -1;

    public VCustomTextView(Context context) {
        super(context);
    }

    public VCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTextViewChangeListener(OnTextViewChangeListener listener) {
        this.changeListener = listener;
    }

    public void setSystemDayColor(c color) {
        this.dayColor = color;
        applySystemColor();
    }

    public void setSystemNightColor(c color) {
        this.nightColor = color;
        applySystemColor();
    }

    /** Sets the text colour of the current day/night mode, when the system colour is on. */
    private void applySystemColor() {
        Context context = getContext();
        if (!VThemeIconUtils.isSystemColorEnabled(context)) {
            return;
        }
        c color = VThemeIconUtils.isNightMode(context) ? nightColor : dayColor;
        if (color == null) {
            return;
        }
        int value = VThemeIconUtils.getSystemColor(context, color.group, color.shade);
        if (value != VThemeIconUtils.NO_COLOR) {
            setTextColor(value);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int lines = getLineCount();
        if (lines != lastLineCount) {
            lastLineCount = lines;
            if (changeListener != null) {
                changeListener.onViewChange(lines, lines > 1);
            }
        }
    }
}
