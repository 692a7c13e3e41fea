/*
 * Lays out, draws and handles touches for a horizontal row of category tabs followed by a settings
 * button, all inside a HorizontalScrollView. layoutTabs must run after setItems, because it builds
 * tabRects, settingsRect and barRect, which draw, indexAt and the scroll methods all read. onPress
 * records which target was hit, and onRelease compares that with the release point to select a tab
 * or open settings, then notifies the listener. One Paint object is shared by every drawing step,
 * so text size and colour are reset for each tab.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.HorizontalScrollView;

import com.baidu.input.lazy.LazyCateView;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazy分类标签栏
 */
public class LazyTabBar<T extends LazyInfo> {

  /**
   * Hidden items (mIsHide) still get a rect, of zero width, so indexes in tabRects line up with
   * indexes in items.
   */
  public ArrayList<T> items = new ArrayList<>();

  public Paint paint = new TypefacePaint();
  public Rect barRect;
  public boolean touchDisabled = false;
  public ArrayList<Rect> tabRects = new ArrayList<>();
  public Rect settingsRect;
  public int totalWidth;
  /**
   * Holds -1 when nothing is pressed, -2 for the settings button, or a tab index, as returned by
   * indexAt.
   */
  public int pressedIndex = -1;
  /**
   * 20dp, added to each tab's text width; it is also the width of the right-edge fade and the
   * margin used by scrollToSelected.
   */
  public int tabPadding = (int) (AppConfig3.getDensity() * 20.0F);
  public int textSize = (int) (AppConfig3.getDensity() * 14.0F);

  public HorizontalScrollView scrollView;
  public BitmapDrawable settingsIcon;
  public BitmapDrawable badgeIcon;

  public LazyCateView.OnCateSelectedListener listener;
  public int selectedIndex;
  public boolean initialized = false;
  public boolean centerScroll = false;
  /**
   * True between onPress and onRelease; while it is set, draw highlights the pressed tab as well
   * as the selected one.
   */
  public boolean touchPending = false;

  public ThemeColors colorProvider;

  public LazyTabBar(ThemeColors colorProvider, HorizontalScrollView scrollView) {
    this.scrollView = scrollView;
    this.colorProvider = colorProvider;
  }

  public int getTotalWidth() {
    return totalWidth;
  }

  public final int getTextColor() {
    // A fixed grey overrides the theme hint colour only when both the gray-text mode and the
    // secondary panel are on.
    if (VIVOUtils.isGrayTextMode() && InputStatusChecker.isSecondaryPanelEnabled()) {
      return 0xff666666;
    } else {
      return colorProvider.getHintTextColor();
    }
  }

  public void layoutTabs() {
    int height = LazyCorpusPanel.Dimens.getButtonSize();
    if (items == null || items.size() == 0) {
      return;
    }

    if (listener != null) {
      // Clamping happens only when a listener is set: a negative index becomes 0 and an index past
      // the end becomes the last tab. The listener is told only when the index actually changes.
      if (selectedIndex < 0) {
        selectedIndex = 0;
        listener.onCateSelected(selectedIndex, items.get(selectedIndex));
      } else if (selectedIndex >= items.size()) {
        selectedIndex = items.size() - 1;
        listener.onCateSelected(selectedIndex, items.get(selectedIndex));
      }
    }

    // Set here so that setSelectedIndex starts scrolling only once the rects exist.
    initialized = true;

    // The icon is reloaded on every layout because its bitmap width sets the width of the settings
    // button.
    loadSettingsIcon();

    int x = 0;
    totalWidth = 0;
    tabRects.clear();
    paint.setTextSize(textSize);
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(3);
    int y = 0;
    for (int i = 0; i < items.size(); i++) {
      int width = 0;
      if (!items.get(i).mIsHide) {
        // Example: text measuring 56px at density 2 gets 40px of padding, giving a 96px tab.
        width = ((int) paint.measureText(items.get(i).mName)) + tabPadding;
      }

      Rect rect = new Rect();
      rect.left = x;
      rect.top = y;
      rect.right = x + width;
      rect.bottom = y + height;

      tabRects.add(rect);

      // Tabs are placed left to right with no gaps, all in one row starting at y = 0.
      x += width;
    }
    int width = settingsIcon.getBitmap().getWidth() + tabPadding;
    settingsRect = new Rect();
    settingsRect.left = x;
    settingsRect.top = y;
    settingsRect.right = x + width;
    settingsRect.bottom = y + height;
    x += width;
    // Because y is 0, this adds half the padding after the settings button. Example: tabs plus
    // settings end at x=383 with padding 40, so totalWidth is 403.
    totalWidth = x + y + tabPadding / 2;

    barRect = new Rect(0, 0, totalWidth, height);
  }

  public final void loadSettingsIcon() {
    settingsIcon =
        ThemeColors.createScaledBitmapDrawable(
            R.drawable.emoji_diy_setting,
            21.33f * AppConfig3.getDensity(),
            21.33f * AppConfig3.getDensity(),
            colorProvider.getLightingColorFilter());
  }

  public final void scrollToSelected() {
    Rect rc = tabRects.get(selectedIndex);
    int scrollX = Math.abs(scrollView.getScrollX());
    int x;
    // Near the right edge (within one padding of it), the view scrolls far enough to also show the
    // next tab, or the settings button. At or before the left edge, it scrolls back past the
    // previous tab. Otherwise the tab is already visible and nothing moves. Example: right=500,
    // scrollX=0, width=480, padding=40, next tab 100 wide gives a scroll of 120.
    if (rc.right >= scrollX + scrollView.getWidth() - tabPadding) {
      x =
          rc.right
              - scrollX
              - scrollView.getWidth()
              + (selectedIndex + 1 < tabRects.size()
                  ? tabRects.get(selectedIndex + 1).width()
                  : settingsRect.width());
    } else if (rc.left <= scrollX) {
      x = rc.left - scrollX;
      if (selectedIndex - 1 >= 0) {
        x -= tabRects.get(selectedIndex - 1).width();
      }
    } else {
      return;
    }
    scrollView.scrollBy(x, 0);
  }

  /** 返回-2表示设置按钮，-1表示未命中 */
  public int indexAt(int x, int y) {
    // The settings rect is checked first. Zero-width hidden tabs can never match, because
    // Rect.contains rejects empty rects.
    if (settingsRect.contains(x, y)) {
      return -2;
    }
    for (int i = 0; i < items.size(); i++) {
      Rect rect = tabRects.get(i);
      if (rect.contains(x, y)) {
        return i;
      }
    }
    return -1;
  }

  public boolean onPress(int x, int y) {
    // A miss still records -1, and the method always consumes the touch; postInvalidate schedules
    // a redraw so the press highlight appears.
    pressedIndex = indexAt(x, y);
    touchPending = true;
    scrollView.postInvalidate();
    return true;
  }

  /** 绘制标签栏 */
  public void draw(Canvas canvas, List<ViewRegion> outRegionList) {
    paint.setColor(colorProvider.getCandidateBackgroundColor());
    canvas.drawRect(barRect, paint);

    paint.setColor(getTextColor());
    if (outRegionList != null) {
      outRegionList.clear();
    }
    for (int i = 0; i < items.size(); i++) {
      paint.setTextSize(textSize);

      boolean highlighted = false;
      // While a touch is pending, both the pressed tab and the selected tab are highlighted;
      // otherwise only the selected tab is.
      if (touchPending) {
        if (pressedIndex == i || selectedIndex == i) {
          highlighted = true;
        }
      } else {
        if (selectedIndex == i) {
          highlighted = true;
        }
      }
      if (highlighted) {
        paint.setColor(colorProvider.getPressBackgroundColor());
        // Vibrancy mode replaces the theme's press colour with translucent white, which is fainter
        // when candidateEnabled is set.
        if (ImeGlobal.isVibrancyMode()) {
          if (ImeSettingsLoader.candidateEnabled) {
            paint.setColor(0x26FFFFFF);
          } else {
            paint.setColor(0x80FFFFFF);
          }
        }
        drawHighlight(canvas, tabRects.get(i));
        // Highlighted tabs draw their text in the night hint colour instead of the normal text
        // colour.
        paint.setColor(colorProvider.getNightHintTextColor());
        drawTab(items.get(i), canvas, tabRects.get(i));
      } else {
        paint.setColor(getTextColor());
        drawTab(items.get(i), canvas, tabRects.get(i));
      }

      // 设置Region
      if (ImeGlobal.currentInputState.isAccessibilityEnabled() && outRegionList != null) {
        String text = null;
        if (items.get(i) != null) {
          text = items.get(i).mName;
        }
        Rect rc = tabRects.get(i);
        if (rc == null) {
          rc = new Rect(0, 0, 0, 0);
        }
        if (text == null) {
          text = "";
        }
        ViewRegion region = new ViewRegion(text);
        region.setBounds(rc);
        region.enabled = highlighted;
        outRegionList.add(region);
      }
    }

    drawSettings(canvas);

    // 设置Region
    if (outRegionList != null) {
      ViewRegion region = new ViewRegion("设置，按钮");
      region.setBounds(settingsRect);
      region.enabled = false;
      outRegionList.add(region);
    }

    if (!ImeGlobal.isVibrancyMode()) {
      drawFadeEdge(canvas);
    }
  }

  public GradientDrawable fadeDrawable;

  // 绘制滚动容器右边的渐变
  public final void drawFadeEdge(Canvas canvas) {
    // The fade goes from the opaque background colour at the right to fully transparent toward the
    // left.
    int bgColor = colorProvider.getCandidateBackgroundColor() & 0xffffff;
    int colors[] = {bgColor | 0xff000000, bgColor & 0x00ffffff};
    fadeDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
    // Adding scrollX keeps the fade pinned to the last tabPadding pixels of the visible viewport
    // as the content scrolls.
    fadeDrawable.setBounds(
        scrollView.getScrollX() + scrollView.getRight() - tabPadding,
        0,
        scrollView.getScrollX() + scrollView.getRight(),
        scrollView.getBottom());
    fadeDrawable.draw(canvas);
  }

  public boolean onRelease(int x, int y) {
    // Cleared before anything else so any release ends the pressed-state highlight.
    touchPending = false;

    if (touchDisabled) {
      pressedIndex = -1;
      return false;
    }

    int index = indexAt(x, y);
    // Something happens only when the release lands on the pressed target and that target is not
    // already selected. Re-tapping the selected tab, or sliding to another target, just clears the
    // press. The method returns false only when touch is disabled.
    if (index == pressedIndex && index != -1 && index != selectedIndex) {
      if (index == -2) {
        pressedIndex = -1;
        // Records a statistics count, then routes to the settings screen.
        StatisticsManager.getInstance().addCount(282);
        ActivityRouter2.navigate((Context) AppConfig3.getApplication(), (byte) 81, (String) null);
      } else {
        selectedIndex = index;
        pressedIndex = -1;

        // Scrolls before notifying the listener, so the listener sees the bar already moving to
        // the new tab.
        scrollIntoView(centerScroll);

        if (listener != null) {
          listener.onCateSelected(selectedIndex, items.get(selectedIndex));
        }
      }
      return true;
    } else {
      pressedIndex = -1;
      return true;
    }
  }

  public final void drawSettings(Canvas canvas) {
    settingsIcon.setGravity(Gravity.CENTER);
    // The settings highlight shows only while it is pressed, since onRelease resets pressedIndex.
    if (pressedIndex == -2) {
      paint.setColor(colorProvider.getPressBackgroundColor());
      drawHighlight(canvas, settingsRect);
    }

    settingsIcon.setBounds(settingsRect);
    settingsIcon.draw(canvas);
  }

  public final void drawBadge(
      Canvas canvas,
      Rect rc,
      int textHeight,
      int textWidth,
      BitmapDrawable icon) {
    Rect rect = new Rect();
    // With centred text, rc.right - (rc.width() - textWidth) / 2 is the text's right edge, and the
    // icon is centred on it. Example: rc 0..100, text 60, icon 16 gives left 72 and right 88.
    rect.left =
        rc.right
            - (rc.width() - textWidth) / 2
            - icon.getBitmap().getWidth() / 2;
    rect.right = rect.left + icon.getBitmap().getWidth();
    // The badge's bottom sits at the top of the vertically centred text box, so the icon rises
    // above the text.
    rect.bottom = rc.top + (rc.height() - textHeight) / 2;
    rect.top = rect.bottom - icon.getBitmap().getHeight();

    // If the icon would stick out past the tab, it is shifted left to fit inside.
    if (rect.right > rc.right) {
      rect.offset(rc.right - rect.right, 0);
    }

    icon.setBounds(rect);
    icon.draw(canvas);
  }

  public final void drawTab(LazyInfo item, Canvas canvas, Rect rc) {
    drawText(canvas, item.mName, rc, paint, true, item.flag);
  }

  public final void drawHighlight(Canvas canvas, Rect rc) {
    // Corners are rounded by 4dp on both axes.
    canvas.drawRoundRect(
        new RectF(rc), 4 * AppConfig3.getDensity(), 4 * AppConfig3.getDensity(), paint);
  }

  public boolean setTouchDisabled(int x, int y, boolean disabled) {
    // Always returns false; enabling the block also drops any press in progress.
    touchDisabled = disabled;
    if (touchDisabled) {
      pressedIndex = -1;
    }
    return false;
  }

  public void scrollIntoView(boolean center) {
    if (!center) {
      scrollToSelected();
      return;
    }

    // Centre mode compares x1, the scroll needed to centre the tab, with x2, the scroll left
    // before hitting that end of the content, and takes the smaller. Example: scrollX=0, width
    // 400, tab centre 500, totalWidth 600 gives x1=300 and x2=200, so it scrolls 200.
    Rect rc = tabRects.get(selectedIndex);
    int scrollX = Math.abs(scrollView.getScrollX());
    int scrollCenterX = (scrollView.getWidth() >> 1) + scrollX;

    int x1 = Math.abs(rc.centerX() - scrollCenterX);
    int x2;
    if (rc.centerX() > scrollCenterX) {
      x2 = totalWidth - scrollX - scrollView.getWidth();
    } else if (rc.centerX() < scrollCenterX) {
      x1 = -x1;
      x2 = -scrollX;
    } else {
      x2 = 0;
    }
    int x = Math.abs(x1) < Math.abs(x2) ? x1 : x2;
    scrollView.smoothScrollBy(x, 0);
  }

  public void setItems(ArrayList<T> items) {
    this.items = items;
    if (this.items != null && !this.items.isEmpty()) {
      T item = this.items.get(0);
      // When the first item is the recent category, its name is replaced with the localized
      // string.
      if (item.mUID == LazyCorpusManger.DefaultLazy.LAZY_RECENT.getUid()) {
        item.mName = scrollView.getResources().getString(R.string.lazy_recent);
      }
    }
  }

  public void setListener(LazyCateView.OnCateSelectedListener listener) {
    this.listener = listener;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
    // Before layoutTabs there are no rects, so the index is only stored.
    if (initialized) {
      scrollIntoView(centerScroll);
      scrollView.invalidate();
    }
  }

  public final void drawText(
      Canvas canvas, String text, Rect rc, Paint paint, boolean centered, int flag) {
    // 字数过多时调整字号
    float textWidth = paint.measureText(text);
    float origTextSize = paint.getTextSize();
    // Text wider than the tab is shrunk in proportion. Example: 120px of text in a 96px rect
    // scales the size by 0.8.
    if (textWidth > rc.width()) {
      float newTextSize = paint.getTextSize() * (rc.width() / textWidth);
      paint.setTextSize(newTextSize);
      textWidth = paint.measureText(text);
    }

    Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
    if (centered) {
      paint.setTextAlign(Paint.Align.CENTER);
    } else {
      paint.setTextAlign(Paint.Align.LEFT);
    }
    // fontMetrics.top is negative, so this centres the font box vertically and then converts its
    // top into a baseline.
    int baseLine =
        (rc.top + ((rc.bottom - rc.top) - fontMetrics.bottom + fontMetrics.top) / 2)
            - (fontMetrics.top);
    if (ImeGlobal.isVibrancyMode()) {
      try {
        // The vibrancy effect is set by reflection, and failures are ignored. It is switched off
        // after every draw so the shared paint does not keep it.
        VIVOUtils.callMethod(paint, "setVibrancyEffect", new Object[]{true});
      } catch (Throwable t) {
      }
    }
    canvas.drawText(text, rc.centerX(), baseLine, paint);

    try {
      VIVOUtils.callMethod(paint, "setVibrancyEffect", new Object[]{false});
    } catch (Throwable t) {
    }

    // The original size is restored so the next tab measures with it; textWidth keeps the shrunk
    // width for the badge.
    paint.setTextSize(origTextSize);

    Rect bounds = new Rect();
    paint.getTextBounds(text, 0, text.length(), bounds);
    // Flag 2 draws a badge. Its icon is loaded on first use and reused afterwards, and -ascent -
    // descent gives the height of the glyphs above the baseline.
    if (flag == 2) {
      if (badgeIcon == null) {
        Bitmap bitmap = ScaleConfigProvider.loadLayoutBitmap((byte) 66);
        badgeIcon = new BitmapDrawable(AppConfig3.getApplication().getResources(), bitmap);
      }
      drawBadge(canvas, rc, (-fontMetrics.ascent - fontMetrics.descent), (int) textWidth, badgeIcon);
    }
  }
}
