/*
 * A tab item view for an emotion panel. match looks up the label and indicator in the view, sets
 * the label text and pixel size, and sizes and colours the indicator from the style. onShow and
 * onHide then switch the label between the selected and normal colours and show or hide the
 * indicator. match must run before onShow or onHide, because until then both fields are null and
 * those methods do nothing.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

public class EmotionTabItem extends BaseLayoutView {
  public View indicator;
  public TextView label;

  public EmotionTabItem(final Context context, final ViewStyle viewStyle, final int i) {
    super(context, viewStyle, i);
    this.layoutId = LayoutIds5.layout_text_with_bottom_line_emotion;
  }

  @Override
  public boolean match(final String str) {
    AppMethodBeat.i(133875);
    // The label and indicator are resolved here rather than in the constructor; if the layout
    // lacks an id, that field stays null and every later use is skipped.
    this.label = (ImeTextView) this.view.findViewById(ViewIds6.tabitem_label);
    final TextView textView = this.label;
    if (textView != null) {
      textView.setText(str);
      // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so style.textSize is taken as raw pixels.
      this.label.setTextSize(0, this.style.textSize);
    }
    this.indicator = this.view.findViewById(ViewIds6.tabitem_indicator1);
    final View view = this.indicator;
    if (view != null) {
      final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // The height is ten style units, so an indicatorHeightUnit of 3 gives a 30-pixel bar.
      layoutParams.height = this.style.indicatorHeightUnit * 10;
      this.indicator.setBackgroundColor(this.style.indicatorColor);
    }
    AppMethodBeat.o(133875);
    return true;
  }

  @Override
  public void onHide() {
    AppMethodBeat.i(133876);
    final TextView textView = this.label;
    if (textView != null) {
      textView.setTextColor(this.style.normalTextColor);
    }
    final View view = this.indicator;
    if (view != null) {
      view.setVisibility(View.INVISIBLE);
    }
    AppMethodBeat.o(133876);
  }

  @Override
  public void onShow() {
    AppMethodBeat.i(133877);
    final TextView textView = this.label;
    if (textView != null) {
      textView.setTextColor(this.style.selectedTextColor);
    }
    final View view = this.indicator;
    if (view != null) {
      view.setVisibility(View.VISIBLE);
    }
    AppMethodBeat.o(133877);
  }
}
