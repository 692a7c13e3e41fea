/*
 * Tab item made of a label and two bottom-line indicators. matches finds these children in
 * this.view, sets them up and always returns true. onShow and onHide then switch the label and
 * secondary line between focus and normal colours and show or hide the primary line. A missing
 * child is skipped, so before matches runs onShow and onHide change nothing.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

public class TabItemViewImpl extends BaseTabView {
    public TextView labelView;
    public View primaryIndicator;
    public View secondaryIndicator;

    public TabItemViewImpl(Context context, TabItemStyle tabItemStyle, int i) {
        super(context, tabItemStyle, i);
        // Assigned after super returns, so the base constructor does not see this value.
        this.layoutId = LayoutIds.layout_text_with_bottom_line;
    }

    @Override // com.baidu.BaseTabView
    public boolean matches(String str) {
        AppMethodBeat.i(39281);
        // The found view is cast to ImeTextView, so a label of another TextView type throws
        // ClassCastException.
        this.labelView = (ImeTextView) this.view.findViewById(ViewIds3.tabitem_label);
        TextView textView = this.labelView;
        if (textView != null) {
            textView.setText(str);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so labelTextSize is taken in pixels.
            this.labelView.setTextSize(0, this.config.labelTextSize);
        }
        this.secondaryIndicator = this.view.findViewById(ViewIds3.tabitem_indicator2);
        View view = this.secondaryIndicator;
        if (view != null) {
            view.setBackgroundColor(this.config.normalBottomLineColor);
        }
        this.primaryIndicator = this.view.findViewById(ViewIds3.tabitem_indicator1);
        View view2 = this.primaryIndicator;
        if (view2 != null) {
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            // The primary line is three times bottomLineHeight: a value of 2 gives 6.
            layoutParams.height = this.config.bottomLineHeight * 3;
            this.primaryIndicator.setBackgroundColor(this.config.focusBottomLineColor);
        }
        AppMethodBeat.o(39281);
        return true;
    }

    @Override // com.baidu.BaseTabView
    public void onHide() {
        AppMethodBeat.i(39289);
        TextView textView = this.labelView;
        if (textView != null) {
            textView.setTextColor(this.config.normalTextColor);
        }
        View view = this.secondaryIndicator;
        if (view != null) {
            view.setBackgroundColor(this.config.normalBottomLineColor);
        }
        View view2 = this.primaryIndicator;
        if (view2 != null) {
            // 4 is View.INVISIBLE, which hides the line but keeps its space; onShow sets 0,
            // View.VISIBLE.
            view2.setVisibility(4);
        }
        AppMethodBeat.o(39289);
    }

    @Override // com.baidu.BaseTabView
    public void onShow() {
        AppMethodBeat.i(39531);
        TextView textView = this.labelView;
        if (textView != null) {
            textView.setTextColor(this.config.focusTextColor);
        }
        View view = this.secondaryIndicator;
        if (view != null) {
            view.setBackgroundColor(this.config.focusBottomLineColor);
        }
        View view2 = this.primaryIndicator;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        AppMethodBeat.o(39531);
    }
}
