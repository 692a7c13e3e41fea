package com.baidu.input.emotion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Placeholder shown where a list has nothing to show (empty, no storage, load error): a centred
 * hint text.
 */
public class PlaceHodlerView extends FrameLayout {
    private final TextView hintView;

    public PlaceHodlerView(Context context) {
        this(context, null);
    }

    public PlaceHodlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the placeholder with the given hint text. */
    public void show(CharSequence hint) {
        hintView.setText(hint);
        setVisibility(View.VISIBLE);
    }

    /** Shows the placeholder with the given hint string resource. */
    public void show(int hintRes) {
        show(getContext().getText(hintRes));
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void updateTextColor(int color) {
        hintView.setTextColor(color);
    }

    public TextView getHintView() {
        return hintView;
    }
}
