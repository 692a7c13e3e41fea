/*
 * Draws and drives a popup bubble that shows the current popup item's title and content above an
 * insert button and a cancel button separated by dividers. initViews and initPaints set sizes,
 * paints and labels. getContentHeight picks the bubble height and whether the arrow points up, and
 * updateLayout then derives every button, divider and text rectangle from candRect. A touch down
 * records the pressed region through hitTest, and a touch up runs performAction on it, each
 * followed by a redraw.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

/**
 * 气泡框视图绘制类
 */
public final class PopupBubbleView extends FloatPopupBase {

  /**
   * The button, text and divider bounds are rebuilt on every updateLayout call. hitTest and
   * onDraw need them set first, and release clears them.
   */
  public Rect leftButtonBounds;
  public Rect rightButtonBounds;
  /**
   * 显示内容的区域
   */
  public Rect textBounds;

  /**
   * 按键区与内容显示区之间的分割区域
   */
  public Rect dividerBounds;

  /**
   * 旋转90度之后的分割区域
   */
  public Rect rotatedDividerBounds;

  /**
   * Optional region set through setAnchorBounds; hitTest checks it for null before use.
   */
  public Rect anchorBounds;

  public NinePatch leftPressImage;
  public NinePatch rightPressImage;
  public NinePatch dividerImage;

  public Paint textPaint;
  public String insertLabel;
  public String cancelLabel;
  /**
   * Region code from hitTest: 0 none, 1 insert button, 2 cancel button, 3 anchor, 4 content text.
   * performAction and drawContent read it, and nothing resets it after an action runs.
   */
  public byte pressedButton2;

  /**
   * Serves as the button row height in updateLayout and as part of the minimum height in
   * getContentHeight.
   */
  public int arrowHeight;
  public int padding;
  public byte dividerHeight;

  public int bubbleHeight;
  public int maxHeight;
  public Paint bgPaint3;

  public TextProvider3 itemData;
  public NamedToggle contentText;
  public NamedToggle titleText;
  public String extraText;
  public int textColor3;

  /**
   * Reads the popup manager's current item once; the content, title and text fields keep referring
   * to what it returned then.
   */
  public PopupBubbleView(Announcement panelPopupView) {
    super(panelPopupView);
    AppMethodBeat.i(152670);
    pressedButton2 = 0;
    itemData = ImeGlobal.imeService.popupManager.getCurrentItem();
    contentText = itemData.getContent();
    titleText = itemData.getTitle();
    extraText = itemData.getContentText();
    AppMethodBeat.o(152670);
  }

  @Override
  public final void initViews() {
    if (AppConfig3.isPortrait) {
      startX = 286;
    } else {
      startX = 370;
    }
    startX = (int) (startX * unitSize);
    // Shift binds looser than subtraction, so this is (screenWidth - width) / 2. In portrait with
    // unitSize 2 and screenWidth 1080 it gives 286 * 2 = 572, then (1080 - 572) >> 1 = 254.
    startX = AppConfig3.screenWidth - startX >> 1;
    padding = (int) (5 * unitSize);
    arrowHeight = (int) (unitSize * 36);
  }

  @Override
  public final void initPaints() {
    AppMethodBeat.i(152671);
    textColor3 = ColorResolver2.getDefaultKeyColor();
    if (ImeSettingsLoader.candidateEnabled) {
      textColor3 = GraphicsLibrary.changeToNightMode(textColor3);
    }
    Bitmap bitmap = BitmapFactory.decodeResource(
        imeService.getResources(), R.drawable.multimedia_press_left);
    leftPressImage = NinePatchUtils.buildNinePatchFromChunk(bitmap, true);
    bitmap = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.multimedia_press_right);
    rightPressImage = NinePatchUtils.buildNinePatchFromChunk(bitmap, true);
    bgPaint3 = new TypefacePaint();
    // With the panel enabled, the fixed color is used raw or in night mode depending on
    // candidateEnabled; otherwise the selected text color is used.
    int color = InputStatusChecker.isPanelEnabled() ?
        ImeSettingsLoader.candidateEnabled ? 15330800 : GraphicsLibrary.changeToNightMode(15330800) :
        FloatPopupBase.selectedTextColor;
    bgPaint3.setColor(color);
    // Both press nine-patches share this paint, so the pressed highlight is drawn at alpha 51 of
    // 255.
    bgPaint3.setAlpha(51);
    bgPaint3.setAntiAlias(true);
    leftPressImage.setPaint(bgPaint3);
    rightPressImage.setPaint(bgPaint3);
    bitmap = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.voice_btn_devider);
    dividerHeight = (byte) bitmap.getHeight();
    dividerImage = NinePatchUtils
        .buildNinePatchFromChunk(bitmap, !InputStatusChecker.isPanelEnabled() || ImeSettingsLoader.candidateEnabled);
    gap = (int) (16 * unitSize);
    textPaint = new TypefacePaint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(gap);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(textColor);
    // The divider shares textPaint, so the color drawContent sets before drawing text also applies
    // to the dividers drawn after it.
    dividerImage.setPaint(textPaint);
    insertLabel = imeService.getString(R.string.bt_insert);
    cancelLabel = imeService.getString(com.baidu.input.api.R.string.bt_cancel);
    AppMethodBeat.o(152671);
  }

  @Override
  public final int getContentHeight(int cacheHeight) {
    AppMethodBeat.i(152673);
    maxHeight = ImeGlobal.screenWidthBase;
    if (SettingsManager2.getInstance().getScreenMode() == 2) {
      maxHeight += ImeGlobal.statusBarHeight;
    }
    if (arrowBitmap == null) {
      String path = DensityScaler.getAssetDir(unitSize) + "pop_arrow_up.png";
      arrowBitmap = FileUtils8.decodeAssetBitmap(imeService, path);
      if (arrowBitmap != null) {
        arrowBitmap = arrowBitmap.extractAlpha();
      }
    }
    if (arrowBitmap != null) {
      maxHeight -= arrowBitmap.getHeight() - 3;
    }

    if (ImeGlobal.cachedBounds != null) {
      maxHeight -= ImeGlobal.cachedBounds.bottom;
    }

    // The minimum is two paddings, the button row and four gaps; at unitSize 1 that is 5 + 36 + 64
    // + 5 = 110.
    int minHeight = (padding + arrowHeight + (gap << 2) + padding);
    // When even the minimum does not fit, the bubble takes that minimum, already in pixels, and
    // arrowUp is set false.
    if (maxHeight < minHeight) {
      bubbleHeight = minHeight;
      arrowUp = false;

    } else {
      if (AppConfig3.isPortrait) {
        bubbleHeight = 168;
      } else {
        bubbleHeight = 134;
      }
      if (!AppConfig3.isPortrait && ImeGlobal.isInSkinMode()) {
        // Landscape skin mode chooses 168 only when minHeight / minWidth is under 2.3 and the
        // scaled height still fits cacheHeight; otherwise it uses 134.
        if ((AppConfig3.minHeight * 1f) / AppConfig3.minWidth < 2.3f) {
          bubbleHeight = 168;
          if ((int) (bubbleHeight * unitSize) > cacheHeight) {
            bubbleHeight = 134;
          }
        } else {
          bubbleHeight = 134;
        }
      }
      // Compound assignment casts the float product back to int, so 168 at unitSize 1.5 becomes
      // 252 and fractions are truncated.
      bubbleHeight *= unitSize;
      arrowUp = true;
    }
    int bubbleHeight = this.bubbleHeight;
    AppMethodBeat.o(152673);
    return bubbleHeight;
  }

  public final void performAction() {
    AppMethodBeat.i(152674);
    // Acts on the region recorded by the last hitTest; code 0 or any other value does nothing.
    switch (pressedButton2) {
      case 1:
        ImeGlobal.imeService.popupManager.commit(true, false);
        contentView.hide();
        dismiss();
        ImeGlobal.abTestConfig.record((short) 228);
        break;
      case 2:
        ImeGlobal.imeService.popupManager.clear();
        contentView.hide();
        break;
      case 3:
        imeService.hideSoft(true);
        break;
      case 4:
        // Navigation is skipped when extraText is null, but the popup manager is cleared either
        // way.
        if (extraText != null) {
          ActivityRouter2.navigate(imeService, (byte) 30, extraText.trim());
        }
        ImeGlobal.imeService.popupManager.clear();
        break;
      default:
        break;
    }
    AppMethodBeat.o(152674);
  }

  public final void hitTest(int x, int y) {
    AppMethodBeat.i(152675);
    // The check order sets priority where regions overlap, and the content text counts only when
    // it has width. Requires updateLayout to have built the bounds first.
    if (leftButtonBounds.contains(x, y)) {
      pressedButton2 = 1;
    } else if (rightButtonBounds.contains(x, y)) {
      pressedButton2 = 2;
    } else if (anchorBounds != null && anchorBounds.contains(x, y)) {
      pressedButton2 = 3;
    } else if (textBounds.width() > 0 && textBounds.contains(x, y)) {
      pressedButton2 = 4;
    } else {
      pressedButton2 = 0;
    }
    AppMethodBeat.o(152675);
  }

  @Override
  public final void release() {
    AppMethodBeat.i(152676);
    leftPressImage = null;
    rightPressImage = null;
    dividerImage = null;
    textPaint = null;
    bgPaint3 = null;
    insertLabel = null;
    cancelLabel = null;
    leftButtonBounds = null;
    rightButtonBounds = null;
    dividerBounds = null;
    rotatedDividerBounds = null;
    anchorBounds = null;
    ImeGlobal.imeService.popupManager.clear();
    AppMethodBeat.o(152676);
  }

  @Override
  public final void drawContent(Canvas canvas) {
    AppMethodBeat.i(152677);
    if (bgPatch == null || candRect.height() == 0) {
      AppMethodBeat.o(152677);
      return;
    }
    borderPatch.draw(canvas, candRect);
    bgPatch.draw(canvas, candRect);
    if (contentText == null) {
      AppMethodBeat.o(152677);
      return;
    }
    textPaint.setColor(textColor3);
    if (textBounds.width() > 0) {
      int y = textBounds.bottom - (gap >> 1) - AppConfig3.cipherMode;
      if (contentText.isEnabled()) {
        textPaint.setUnderlineText(true);
      }
      String displayedText = contentText.getName();
      int tempMax = displayedText.length();
      // Width is estimated as characters times text size. When too wide, it keeps width / max(gap
      // - 25, 1) - 3 characters: width 600 and gap 32 give 600 / 7 - 3 = 82. The max avoids
      // dividing by zero when gap is 25 or less.
      if (tempMax * textPaint.getTextSize() > candRect.width()) {
        tempMax = Math.max((candRect.width() / Math.max(gap - 25, 1)) - 3, 0);
        if (tempMax < displayedText.length()) {
          displayedText = displayedText.substring(0, tempMax) + "...";
        }
      }

      canvas.drawText(displayedText, candRect.centerX(), y, textPaint);
    }

    if (titleText.getName() != null) {
      int y = textBounds.top - AppConfig3.cipherMode;
      textPaint.setUnderlineText(false);
      String titleText11 = titleText.getName();
      // Title truncation divides by the full gap instead, so width 600 and gap 32 keep 600 / 32 -
      // 3 = 15 characters before the ellipsis.
      if (titleText.getName().length() * textPaint.getTextSize() > candRect.width()) {
        int tempMax = (candRect.width() / gap) - 3;
        titleText11 = titleText.getName().substring(0, tempMax) + "...";
      }
      canvas.drawText(titleText11, candRect.centerX(), y, textPaint);
    }

    // Both labels share one baseline, half a gap below the button row's center.
    int y = leftButtonBounds.centerY() + (gap >> 1) - AppConfig3.cipherMode - 2;
    if (pressedButton2 == 1) {
      leftPressImage.draw(canvas, leftButtonBounds);
    }
    if (pressedButton2 == 2) {
      rightPressImage.draw(canvas, rightButtonBounds);
    }
    canvas.drawText(this.insertLabel, leftButtonBounds.centerX(), y, textPaint);
    canvas.drawText(cancelLabel, rightButtonBounds.centerX(), y, textPaint);

    drawDivider(canvas);
    AppMethodBeat.o(152677);
  }

  public final void drawDivider(Canvas canvas) {
    AppMethodBeat.i(152678);
    dividerImage.draw(canvas, dividerBounds);
    canvas.save();
    // Moves the origin to the divider's center less half its height, at the top of the button row,
    // then rotates 90 degrees. This draws the rectangle sized button-row height by divider height
    // as a vertical bar down the button row. save and restore keep the transform out of later
    // drawing.
    canvas.translate(dividerBounds.centerX() - (dividerHeight >> 1), leftButtonBounds.top);
    canvas.rotate(90f);
    dividerImage.draw(canvas, rotatedDividerBounds);
    canvas.restore();
    AppMethodBeat.o(152678);
  }

  @Override
  public final void onDown(int pos1X, int pos2X) {
    AppMethodBeat.i(152679);
    hitTest(pos1X, pos2X);
    contentView.postInvalidate();
    AppMethodBeat.o(152679);
  }

  @Override
  public final void onUp(int pos1X, int pos2X) {
    AppMethodBeat.i(152680);
    // Acts on the region recorded at touch down; the up coordinates are not used.
    performAction();
    contentView.postInvalidate();
    AppMethodBeat.o(152680);
  }

  @Override
  public final void updateLayout() {
    AppMethodBeat.i(152672);
    // Clamps only when the arrow points up, which is the case where getContentHeight found
    // maxHeight at or above the minimum.
    if (candRect.height() > maxHeight && arrowUp) {
      candRect.bottom = candRect.top + maxHeight;
    }
    candRect.left = bgLeft + ImeGlobal.candidateWidthLandscape;
    candRect.right = ImeGlobal.keyboardPaddingBottom - bgRight;
    leftButtonBounds = new Rect();
    rightButtonBounds = new Rect();
    textBounds = new Rect();
    dividerBounds = new Rect();
    rotatedDividerBounds = new Rect();
    leftButtonBounds.left = candRect.left + ninePatchPadding[0];
    // Each button gets half of the width left after the divider and side paddings: width 600,
    // divider 2 and paddings 10 and 10 give (600 - 2 - 20) >> 1 = 289.
    leftButtonBounds.right = leftButtonBounds.left
        + (((candRect.width() - dividerHeight)
        - ninePatchPadding[0] - ninePatchPadding[2]) >> 1);
    leftButtonBounds.bottom = candRect.bottom - ninePatchPadding[3];
    leftButtonBounds.top = leftButtonBounds.bottom - arrowHeight;
    rightButtonBounds.set(leftButtonBounds);
    rightButtonBounds.right = candRect.right - ninePatchPadding[2];
    rightButtonBounds.left = leftButtonBounds.right;
    dividerBounds = new Rect(candRect);
    dividerBounds.left = candRect.left + ninePatchPadding[0];
    dividerBounds.right = candRect.right - ninePatchPadding[2];
    dividerBounds.bottom = leftButtonBounds.top;
    dividerBounds.top = dividerBounds.bottom - dividerHeight;
    rotatedDividerBounds.left = 0;
    rotatedDividerBounds.right = rotatedDividerBounds.left + leftButtonBounds.height();
    rotatedDividerBounds.top = 0;
    rotatedDividerBounds.bottom = rotatedDividerBounds.top + dividerHeight;

    int textWidth = contentText == null ? 0 : (int) textPaint.measureText(contentText.getName());
    // When the title starts with that character, the content is cut to its first line and, if
    // still too wide, shortened with an ellipsis. setName writes into the content object taken
    // from the item at construction.
    if (contentText != null && titleText.getName() != null && titleText.getName().length() > 0 && titleText.getName().charAt(0) == '是') {
      int index = contentText.getName().indexOf("\n");
      if (index > 0) {
        contentText.setName(contentText.getName().substring(0, index));
      } else if (index == -1) {
        index = contentText.getName().indexOf("\r\n");
        if (index > 0) {
          contentText.setName(contentText.getName().substring(0, index));
        }
      }

      textWidth = (int) textPaint.measureText(contentText.getName());
      int popTipsWidth = (int) textPaint.measureText("...");
      if (textWidth >= candRect.width() - popTipsWidth) {
        // The character budget uses the width of a wide CJK glyph: width 600, gap 32, ellipsis 30
        // and glyph 32 give (600 - 64 - 30) / 32 = 15 characters.
        int maxChars = (int) ((candRect.width() - (gap << 1) - popTipsWidth) / textPaint.measureText(String.valueOf('田')));
        contentText.setName(contentText.getName().substring(0, maxChars) + "...");
      }
    }

    // The text box is centered on candRect at the measured width and is two gaps tall, starting
    // half a gap above the midpoint between candRect.top and the buttons: top 0, buttons at 200
    // and gap 32 give 84 to 148.
    textBounds.left = candRect.centerX() - (textWidth >> 1);
    textBounds.right = candRect.centerX() + (textWidth >> 1);
    textBounds.top = (((leftButtonBounds.top - candRect.top) >> 1) + candRect.top) - (gap >> 1);
    textBounds.bottom = textBounds.top + (gap << 1);
    AppMethodBeat.o(152672);
  }

  public final void setAnchorBounds(Rect bound) {
    // Stores the reference; touches inside it make performAction hide the soft keyboard.
    anchorBounds = bound;
  }

  /**
   * Moving the finger does not rerun hitTest, so the region pressed at touch down stays selected.
   */
  @Override
  public final void onMove(int pos1X, int pos2X) {
  }

  @Override
  public boolean isShowing2() {
    return true;
  }

  @Override
  public boolean isSupported() {
    return true;
  }

  @Override
  public void onMultiTouchMove(MotionEvent ev) {
  }

  @Override
  public void onPointerDown(MotionEvent ev) {
  }

  @Override
  public void onPointerUp(MotionEvent ev) {
  }
}
