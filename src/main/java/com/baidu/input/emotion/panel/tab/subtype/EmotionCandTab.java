package com.baidu.input.emotion.panel.tab.subtype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One tab of the emotion candidate bar (EmotionSearchBar): a title, centred, that shows in the
 * text colour at rest and in the tint colour while the tab is selected. The bar draws the
 * selection highlight itself, under {@link #tabView}.
 */
public class EmotionCandTab extends FrameLayout {
    /** The tab's title; the bar places its highlight by this view's bounds. */
    public final TextView tabView;
    public int textColor;
    public int selectedColor;
    /** Size of the tab's selection mark, in dp, as the bar sets it. */
    public float indicatorSize;

    public EmotionCandTab(Context context) {
        this(context, null);
    }

    public EmotionCandTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabView = new TextView(context);
        tabView.setGravity(Gravity.CENTER);
        tabView.setSingleLine(true);
        addView(tabView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTabText(CharSequence text) {
        tabView.setText(text);
    }

    /** Sets the title's size in the given unit (TypedValue.COMPLEX_UNIT_*; 0 is px). */
    public void setTabTextSize(int unit, float size) {
        tabView.setTextSize(unit, size);
    }

    public void setTabIndicatorSize(float size) {
        indicatorSize = size;
    }

    /**
     * Colours the tab: the title in textColor at rest and in selectedColor while selected, on
     * the given background colour (0: none).
     */
    public void setStyle(int textColor, int selectedColor, int backgroundColor) {
        this.textColor = textColor;
        this.selectedColor = selectedColor;
        setBackgroundColor(backgroundColor);
        tabView.setTextColor(isSelected() ? selectedColor : textColor);
    }

    public void selectTab() {
        setSelected(true);
        tabView.setTextColor(selectedColor);
    }

    public void unselectedTab() {
        setSelected(false);
        tabView.setTextColor(textColor);
    }
}
