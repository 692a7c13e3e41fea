/*
 * Holds four drawable layers, a list of event triggers and an optional listener for a paged view.
 * On each page scroll only the center layer is rescaled, through adjustLayerScale; the other
 * layers and the list are returned unchanged by their getters.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class OverlayController implements PageDataSource {
  public List<EventTrigger> items;

  /**
   * Not set by the constructor, so null until setListener is called.
   */
  public OverlayItem listener;

  public DrawableItem mBackLayer;

  public DrawableItem mCenterLayer;

  public DrawableItem mFrontLayer;

  public DrawableItem mSideLayer;

  public OverlayController(DrawableItem frontLayer, DrawableItem backLayer,
      DrawableItem centerLayer, DrawableItem sideLayer, List<EventTrigger> list) {
    this.mFrontLayer = frontLayer;
    this.mBackLayer = backLayer;
    this.mCenterLayer = centerLayer;
    this.mSideLayer = sideLayer;
    this.items = list;
  }

  @Override
  public void onPageScrolled(float f, int width, int height) {
    AppMethodBeat.i(72259);
    adjustLayerScale(this.mCenterLayer, f, width, height);
    AppMethodBeat.o(72259);
  }

  public void onTextChange(String text) {}

  public void setVisibleFlag(boolean visible) {}

  @Override
  public FacadeDrawer getCurrentItem() {
    return null;
  }

  @Override
  public List<EventTrigger> getItemList() {
    return this.items;
  }

  @Override
  public void setCurrentItem(FacadeDrawer facadeDrawer) {}

  public DrawableItem getFrontLayer() {
    return this.mFrontLayer;
  }

  public DrawableItem getSideLayer() {
    return this.mSideLayer;
  }

  public DrawableItem getBackLayer() {
    return this.mBackLayer;
  }

  public DrawableItem getCenterLayer() {
    return this.mCenterLayer;
  }

  public OverlayItem getListener() {
    return this.listener;
  }

  public final void adjustLayerScale(DrawableItem drawableItem, float f, int width, int height) {
    AppMethodBeat.i(72278);
    if (drawableItem != null) {
      Rect rect = new Rect();
      // Fills rect from the shared SettingsManager2 instance, then crops it to the given width and
      // height.
      SettingsManager2.getInstance().fillRect((byte) 2, rect);
      Rect cropRect = RectTransforms.aspectCropTransform.transform(rect, width, height);
      // Scale is crop width over page width: a 540-wide crop on a 1080-wide page gives 0.5; a
      // width of 0 gives infinity or NaN, not an exception.
      drawableItem.setScale(((float) cropRect.width()) / ((float) width));
      if (drawableItem.isHidden()) {
        // Only hidden items are moved, by the crop's offset from the source rect's top-left
        // corner.
        drawableItem.setPosition(cropRect.left - rect.left, cropRect.top - rect.top);
      }
    }
    AppMethodBeat.o(72278);
  }

  public void setListener(OverlayItem overlayItem) {
    this.listener = overlayItem;
  }
}
