/*
 * Builds and drives a preview popup for one emoticon item, with collect, send and close controls
 * sized by PreviewDimens and tinted by SkinColors. createContentView inflates the layout and
 * styles each part. bindContent reads the item's selected state from the SelectionHost into
 * collectedInitially and collected, then wires the button clicks. Collect clicks go through the
 * host and re-read its state, and send clicks mark the item selected; both log a stats event
 * carrying the emoticon text. On dismissal the listener learns whether the collected state ended
 * up different from how it was bound.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.input.emotion.type.sym.EmoticonPreviewTextView;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;

public class EmoticonPreviewPresenter extends BasePreviewPopupView<ARCellItem, SelectionHost> {

  /**
   * Optional callback invoked from onDismiss; it is set through setListener and stays null
   * otherwise.
   */
  public ValueConsumer2<Boolean> collectListener;

  /**
   * Collected state captured in bindContent, which onDismiss compares collected against.
   */
  public boolean collectedInitially;
  /**
   * Current collected state, refreshed from the host after each collect click that passes the
   * limit check.
   */
  public boolean collected;

  /**
   * Sizes the button only when its layout params are margin params, gives it the outlined
   * background, and styles its label and leading icon with the skin text colour.
   */
  public final void styleCollectButton(View view) {

    ViewGroup.LayoutParams lp = view.getLayoutParams();
    if (lp instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
      mlp.width = PreviewDimens.getPreviewWidth();
      mlp.height = PreviewDimens.getPreviewHeight();
      mlp.leftMargin = PreviewDimens.getPreviewLeftMargin();
    }
    // Accent used under the default skin; createButtonBackground substitutes the skin text colour
    // under any other skin.
    int color = 0xFFFF5B5A;
    view.setBackgroundDrawable(createButtonBackground(color));

    TextView collectTv = view.findViewById(R.id.collect_tv);
    if (collectTv != null) {
      float textSize = (float) PreviewDimens.getPreviewTextSize();
      collectTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

      int paddingTB = PreviewDimens.getPreviewPadding();
      collectTv.setPadding(0, paddingTB, 0, paddingTB);

      color = SkinColors.getTextColor();

      collectTv.setTextColor(color);
      Drawable tvD = AppConfig3.getApplication()
          .getResources().getDrawable(DrawableResources2.emoticon_preview_collect_t);
      if (!SkinColors.isDefault()) {
        // A multiply of 0 with an add of the text colour turns every pixel's RGB into that colour
        // while keeping alpha, so the icon is drawn flat in the skin text colour.
        tvD.setColorFilter(new LightingColorFilter(0x000000, color));
      } else {
        tvD.setColorFilter(null);
      }
      collectTv.setCompoundDrawablesWithIntrinsicBounds(tvD, null, null, null);
    }
  }


  /**
   * Same styling as styleCollectButton, but with its own accent, label view and icon.
   */
  public final void styleSendButton(View view) {

    ViewGroup.LayoutParams lp = view.getLayoutParams();
    if (lp instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
      mlp.width = PreviewDimens.getPreviewWidth();
      mlp.height = PreviewDimens.getPreviewHeight();
      mlp.leftMargin = PreviewDimens.getPreviewLeftMargin();
    }
    int color = 0xFF78D042;
    view.setBackgroundDrawable(createButtonBackground(color));

    TextView collectTv = view.findViewById(R.id.send_tv);
    if (collectTv != null) {
      float textSize = (float) PreviewDimens.getPreviewTextSize();
      collectTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

      int paddingTB = PreviewDimens.getPreviewPadding();
      collectTv.setPadding(0, paddingTB, 0, paddingTB);

      color = SkinColors.getTextColor();

      collectTv.setTextColor(color);
      Drawable tvD = AppConfig3.getApplication()
          .getResources().getDrawable(DrawableResources2.emoticon_preview_send_t);
      if (!SkinColors.isDefault()) {
        tvD.setColorFilter(new LightingColorFilter(0x000000, color));
      } else {
        tvD.setColorFilter(null);
      }
      collectTv.setCompoundDrawablesWithIntrinsicBounds(tvD, null, null, null);
    }
  }

  @Override
  public void onDismiss() {
    super.onDismiss();
    // True only when the state ended differently: an item bound as not collected and then
    // collected once gives true, while collecting and then uncollecting gives false.
    if (collectListener != null) {
      // Reports whether the collected state changed while the preview was shown
      collectListener.accept(collectedInitially != collected);
    }
  }

  @Override
  public View createContentView(Context context) {
    // Inflated without a parent, so the root's own XML layout params are not applied.
    View view = LayoutInflater.from(context)
        .inflate(LayoutIds5.emoticon_preview_dialog, null, false);

    view.setBackgroundColor(SkinColors.getBackgroundColor());

    View bottomBar = view.findViewById(R.id.bottom_bar);
    if (bottomBar != null) {
      ViewGroup.LayoutParams lp = bottomBar.getLayoutParams();
      if (lp != null) {
        lp.height = PreviewDimens.getBottomBarHeight();
      }
      bottomBar.setBackgroundColor(SkinColors.withAlpha(0.95f, SkinColors.getBackgroundColor()));
    }
    View spLine = view.findViewById(R.id.split_line);
    if (spLine != null) {
      // Non-default skins hide the split line; INVISIBLE keeps its space, so the layout does not
      // shift.
      if (!SkinColors.isDefault()) {
        spLine.setVisibility(View.INVISIBLE);
      }
    }

    EmoticonPreviewTextView textview = view.findViewById(R.id.emoticon_preview_tv);
    if (textview != null) {
      textview.setTextColor(SkinColors.getTextColor());
      textview.setMinHeight(PreviewDimens.getStatusHeight());
      // The bottom padding is 10dp plus the bottom bar height, which reserves at least the bar's
      // height beneath the text.
      textview.setPadding(0, PreviewDimens.getPaddingSmall(),
          0, PreviewDimens.getPaddingTotal());
      ViewGroup.LayoutParams lp = textview.getLayoutParams();
      if (lp != null) {
        // The width is fixed at 267dp converted to pixels, with the fraction dropped by the int
        // cast.
        lp.width = (int) PreviewDimens.getPreviewMaxWidth();
      }
    }
    View collectView = view.findViewById(R.id.preview_btn_collect);
    if (collectView != null) {
      styleCollectButton(collectView);
    }
    View sendView = view.findViewById(R.id.preview_btn_send);
    if (sendView != null) {
      styleSendButton(sendView);
    }
    ImageView close = view.findViewById(R.id.iv_close);
    if (close != null) {
      styleCloseButton(close);
    }
    return view;

  }

  public final void onCollectClicked(View view, ARCellItem data, SelectionHost host) {
    int index;
    // Forcing index 0 when already collected skips the limit check, so the limit toast can appear
    // only for an item that is not yet collected.
    if (collected) {
      host.select(data);
      index = 0;
    } else {
      index = host.indexOf(data);
    }
    // 2 means the collection limit has been reached
    if (index == 2) {
      ToastHelper.showToastResource(StringResIds.emoticon_collection_count_reach_limit);
      return;
    }
    // Read back from the host instead of flipped locally, so the label and the onDismiss
    // comparison follow what the host actually recorded.
    collected = host.isSelected(data);
    updateCollectText(view, collected);

    // Click event for the stats service, carrying the emoticon text as a parameter.
    HashMap args = new HashMap<>();
    args.put("BISParamEmoticonContent", data.getText());
    ServiceLocator5.getService(StreamStats.class)
        .logWithMap("BIEPageEmoticonDetail", "BISEventClick", "BIEElementEmoticonCollectBtn", args);
  }

  public final void styleCloseButton(ImageView close) {
    Drawable drawable = AppConfig3.getApplication()
        .getResources().getDrawable(DrawableResources2.emotion2_close);
    if (drawable != null) {
      // mutate gives this drawable its own state, so the colour filter does not reach other
      // drawables loaded from the same resource.
      drawable = drawable.mutate();
      if (!SkinColors.isDefault()) {
        int i = SkinColors.getTextColor();
        drawable.setColorFilter(
            new LightingColorFilter(0x000000, i));
      } else {
        drawable.setColorFilter(null);
      }
    }
    close.setImageDrawable(drawable);
    close.setOnClickListener(v -> dismissExisting());
  }

  /**
   * Builds a pressed/normal StateListDrawable for the buttons; under a non-default skin the given
   * colour is replaced by the skin text colour.
   */
  public final Drawable createButtonBackground(int color) {
    if (!SkinColors.isDefault()) {
      color = SkinColors.getTextColor();
    }
    // The radius is half the button height, which the style methods set to the same
    // getPreviewHeight value, giving round ends; a height of 69px gives a radius of 34.5px.
    float radius = PreviewDimens.getPreviewHeight() / 2.0f;
    StateListDrawable drawable = new StateListDrawable();
    // The normal state is only a 2px outline, because no fill colour is set.
    GradientDrawable normalDrawable = new GradientDrawable();
    normalDrawable.setCornerRadius(radius);
    normalDrawable.setShape(GradientDrawable.RECTANGLE);
    normalDrawable.setStroke(2, color);
    // The pressed state fills with the colour passed through SkinColors.withAlpha with 0.3, inside
    // the same outline.
    int pressed = SkinColors.withAlpha(0.3f, color);
    GradientDrawable pressedDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
        new int[]{pressed, pressed});
    pressedDrawable.setCornerRadius(radius);
    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
    pressedDrawable.setStroke(2, color);

    // Pressed must be added first, because StateListDrawable uses the first matching entry and the
    // empty set matches every state.
    drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
    drawable.addState(new int[]{}, normalDrawable);
    return drawable;
  }

  @Override
  public void bindContent(View contentView, ARCellItem data,
      SelectionHost host) {
    // Both flags start equal, so onDismiss reports no change unless a collect click alters the
    // host's state.
    collectedInitially = collected = host.isSelected(data);
    View sendView = contentView.findViewById(R.id.preview_btn_send);
    if (sendView != null) {
      sendView.setOnClickListener(v -> onSendClicked(data, host));
    }
    View collectView = contentView.findViewById(R.id.preview_btn_collect);
    if (collectView != null) {
      // The label shows the bound state before any click can change it.
      updateCollectText(collectView, collected);
      collectView.setOnClickListener(v -> onCollectClicked(v, data, host));
    }
    EmoticonPreviewTextView textview = contentView.findViewById(R.id.emoticon_preview_tv);
    if (textview != null) {
      textview.setContent(data);
    }
  }

  public final void updateCollectText(View collectView, boolean collected) {
    TextView collectTv = collectView.findViewById(R.id.collect_tv);
    if (collectTv == null) {
      return;
    }
    if (collected) {
      collectTv.setText(StringResIds.preview_popview_collected);
    } else {
      collectTv.setText(StringResIds.preview_popview_not_collect);
    }
  }


  public final void onSendClicked(ARCellItem data, SelectionHost host) {
    // Send marks the item selected but leaves collected untouched, so it does not affect what
    // onDismiss reports.
    host.setSelected(data, true);
    HashMap args = new HashMap<>();
    args.put("BISParamEmoticonContent", data.getText());
    ServiceLocator5.getService(StreamStats.class)
        .logWithMap("BIEPageEmoticonDetail", "BISEventClick", "BIEElementEmoticonSendBtn", args);

  }


  public void setListener(ValueConsumer2<Boolean> listener) {
    this.collectListener = listener;
  }

  /**
   * Each size derives from getBaseWidth, which is 0.69 of DimenUtils.getBaseUnit, and each step
   * truncates to int on its own. For a base unit of 100 the base is 69, giving height 69, left
   * margin 31, padding 16, text size 27, width 179 and bottom bar 103.
   */
  public static class PreviewDimens {

    public static int getPreviewWidth() {
      return getPreviewWidthBase();
    }

    public static int getPreviewHeight() {
      return getBaseWidth();
    }

    public static int getPreviewLeftMargin() {
      return getLeftMarginBase();
    }

    public static int getPreviewTextSize() {
      return getTextSizeBase();
    }

    public static int getPreviewPadding() {
      return getPaddingBase();
    }

    public static int getBottomBarHeight() {
      return (int) (getBaseWidth() * 1.5f);
    }

    public static int getBaseWidth() {
      return (int) (DimenUtils.getBaseUnit() * 0.69f);
    }

    public static int getLeftMarginBase() {
      return (int) (getBaseWidth() * 0.45f);
    }

    public static int getPaddingBase() {
      return (int) (getBaseWidth() * 0.24f);
    }

    public static int getTextSizeBase() {
      return (int) (getBaseWidth() * 0.4f);
    }

    public static int getPreviewWidthBase() {
      return (int) (getBaseWidth() * 2.6f);
    }

    public static float getLargeCornerRadius() {
      return DimenUtils.dpToPx(AppConfig3.getApplication(), 25);
    }

    public static float getSmallCornerRadius() {
      return DimenUtils.dpToPx(AppConfig3.getApplication(), 12);
    }

    public static float getPreviewMaxWidth() {
      return DimenUtils.dpToPx(AppConfig3.getApplication(), 267);
    }

    public static int getPaddingSmall() {
      return DisplayUtils3.dpToPx(10);
    }

    public static int getPaddingTotal() {
      return DisplayUtils3.dpToPx(10) + getBottomBarHeight();
    }

    public static int getStatusHeight() {
      return DimenUtils.getMinContentHeight();
    }
  }
}
