package com.baidu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.input.acgfont.ImeTextView;

/**
 * An entrance bar of one text line that shows the data bound to it (a language or keymap name).
 * What the bar is for is decided by the presenter attached to it ({@link VoiceEntranceHelper},
 * {@link PredictionEntranceHelper}), which {@link #getContentView()} answers; the entrance styles
 * in {@link ModeRegistry} reuse a container only when its presenter is of their kind.
 */
public class EntranceBarContainer extends BaseEntranceBar {
    private ImeTextView textView;

    @Override
    public void initView(Context context) {
        super.initView(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        textView = new ImeTextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setSingleLine(true);
        bar.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container = bar;
        barView = bar;
        if (data instanceof CharSequence) {
            setEntryLabel((CharSequence) data);
        }
    }

    @Override
    public ImeTextView getTextView() {
        return textView;
    }

    /** Text in the skin's text colour on the skin's background. */
    @Override
    public void applyTheme() {
        if (container == null) {
            return;
        }
        container.setBackgroundColor(getBackgroundColor());
        textView.setTextColor(getTextColor());
    }

    /** Keeps the data and, when it is text, shows it. */
    @Override
    public void setData(Object data) {
        super.setData(data);
        if (data instanceof CharSequence) {
            setEntryLabel((CharSequence) data);
        }
    }
}
