/*
 * Draws and drives an on-screen editor for the keyboard panel's height: a shaded band with a drag
 * handle on its top edge, a recover-default pill and a finish pill, plus optional side areas for
 * width and a move button for the bottom offset. loadResources must run before layoutViews, and
 * layoutViews before drawAll, because the layout uses the decoded bitmaps and drawing uses the
 * allocated rects. Touch down picks a target with hitTest into state. Moves update currentY or the
 * side inset and redraw the host view. Release turns the result into a saved level index, width
 * percent or bottom offset and passes it to HeightAdjustManager.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewConfiguration;

public class HeightAdjustController implements AdjustPanel, TouchPanel {
    /**
     * Sizes scaled by AppConfig3.getTextSize() and truncated to pixels; these and the resource
     * values below are read once when the class loads, so the application must already be
     * available then.
     */
    public final static int moveButtonWidth = (int) (AppConfig3.getTextSize() * 59);
    public final static int moveButtonHeight = (int) (AppConfig3.getTextSize() * 59);
    public final static int topMargin = (int) (AppConfig3.getTextSize() * 18.5);
    public final static int bottomInset = (int) (AppConfig3.getTextSize() * 62);
    public static final int buttonBackgroundColor = AppConfig3.getApplication().getResources()
            .getColor(ColorIds.adjust_height_button_background);
    public static final int adjustBackgroundColor = AppConfig3.getApplication().getResources()
            .getColor(ColorIds.adjust_height_background);
    public static final int adjustButtonWidth = AppConfig3.getApplication().getResources()
            .getDimensionPixelSize(DimenIds.adjust_width_button_width);
    public static final int adjustButtonHeight = AppConfig3.getApplication().getResources()
            .getDimensionPixelSize(DimenIds.adjust_width_button_height);

    public static final int textColor = AppConfig3.getApplication().getResources()
            .getColor(ColorIds.adjust_height_textcolor);
    public static final int textSize = AppConfig3.getApplication().getResources()
            .getDimensionPixelSize(DimenIds.adjust_height_button_textsize);
    public static final int buttonGap = AppConfig3.getApplication().getResources()
            .getDimensionPixelSize(DimenIds.adjust_height_button_gap);
    /**
     * Level index applied by the recover-default pill; derived from the display aspect ratio, or 3
     * when ShopSettingsProxy.isReady2() holds.
     */
    public int defaultIndex;
    public Paint paint;
    /**
     * 当前触摸区域：-1 无，0 恢复默认按钮，1 完成按钮，2 高度把手，3 移动按钮，4 左侧区域，5 右侧区域
     */
    public int state = -1;
    /**
     * Right-hand pill, drawn with the finish text; a touch on it gives state 1.
     */
    public RectF buttonRect;
    /**
     * Left-hand pill, drawn with the recover text; a touch on it gives state 0.
     */
    public RectF confirmRect;
    /**
     * Index into levelPositions for the current height, kept in 0..8 by loadSettings; set to -1
     * once finish is chosen.
     */
    public int selectedIndex;
    public int downX;
    /**
     * onTouchDown stores downY as view y plus offsetY; drawLevelBar and getNearestLevel read the
     * drag as currentY minus downY.
     */
    public int downY;
    public int currentY;
    public int lastX;
    public int lastY;
    public Paint bitmapPaint;
    public Bitmap buttonBitmap;
    public Bitmap forceBitmap;
    public Bitmap rotatedForceBitmap;
    public RectF handleRect;
    /**
     * Nine height values read from settings, indexed 0..8; drawLevelBar clamps between the first
     * and last, and getNearestLevel walks them in index order.
     */
    public int[] levelPositions;
    public Bitmap moveBitmap;
    /**
     * Target hit at touch down, saved by onTouchUp before hitTest overwrites state with the
     * release target.
     */
    public int pressedState;
    /**
     * Fill of the finish pill; buttonColor fills the recover pill. loadSettings and onTouchUp
     * reset both to buttonBackgroundColor.
     */
    public int fillColor;
    public String recoverText;
    /**
     * Display height minus the canvas clip height, set in drawAll; touch handlers add it to view y
     * before testing against the rects.
     */
    public int offsetY;
    /**
     * Bottom edge the move drag starts from; clampBottom offsets it by the drag and writes the
     * result to limitY, the lower clip edge of the band.
     */
    public int baseBottom;
    public int limitY;
    /**
     * Pixels trimmed from each side of the band; 0 means full width.
     */
    public int horizontalInset = 0;
    public Rect clipBounds = new Rect();
    public int buttonColor;
    public RectF moveRect;
    /**
     * Band being edited: layoutViews sets it, then drawLevelBar rewrites its top, left and right
     * on each frame, and the handle and frame are placed from it.
     */
    public final Rect adjustRect = new Rect();
    public Rect leftHandleRect;
    public Rect rightHandleRect;
    public int touchSlop;
    public Rect leftArea;
    public Rect rightArea;
    /**
     * 0 means no theme: the frame falls back to the style colour and the bitmaps stay untinted.
     */
    public int themeColor = ShopConfig3.get(PaintConfigProvider.class).getPaintConfigHolder().getThemeColor();//获取当前主题色
    public View hostView;
    public Rect topBarRect;

    /**
     * 键盘宽度对应的百分比
     */
    public int percent;

    public HeightAdjustController(View view) {
        hostView = view;
    }

    @Override
    public final void loadSettings() {
        // selectedIndex below is clamped into this array's index range so later reads stay in
        // bounds.
        levelPositions = ShopSettingsProxy.getValues(9, false);
        selectedIndex = KeyboardPrefs.getPanelHeight();
        if (selectedIndex < 0) {
            selectedIndex = 0;
        } else if (selectedIndex > 8) {
            selectedIndex = 8;
        }
        // Passes the height-to-width ratio to convertFloat to pick a level index, e.g. 2400/1080 ≈
        // 2.22.
        defaultIndex = ShopSettingsProxy.convertFloat(
                (float) AppConfig3.displayHeight / AppConfig3.displayWidth);
        if (ShopSettingsProxy.isReady2()) {
            defaultIndex = 3;
        }
        if (hasSideHandles()) {
            horizontalInset = KeyboardPrefs.getMoveDelta();
        }
        fillColor = buttonColor = buttonBackgroundColor;
    }

    public final void drawFrame(Canvas canvas) {
        int color = AdjustHeightStyle.getLogoTextColor();
        int defaultColor = color;
        // Theme colour wins when set; otherwise the style's logo text colour.
        color = themeColor != 0 ? themeColor : defaultColor;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AdjustHeightStyle.getBoardWidth());
        canvas.drawRect(adjustRect, paint);
    }

    @Override
    public void layoutViews() {
        // Initial band from settings; its top sits minWidth plus any compact inset above the
        // display bottom.
        adjustRect.left = ShopSettingsProxy.getStep();
        adjustRect.right = ShopSettingsProxy.getBase();
        adjustRect.top = AppConfig3.displayHeight - AppConfig3.minWidth
                - getTopInset();
        adjustRect.bottom = AppConfig3.displayHeight - ShopSettingsProxy.getOffset();
        buttonRect = new RectF();
        confirmRect = new RectF();
        handleRect = new RectF();
        moveRect = new RectF();
        this.leftHandleRect = new Rect();
        this.rightHandleRect = new Rect();
        // Both start at the band bottom, so the move drag and side areas begin with no offset.
        baseBottom = adjustRect.bottom;
        limitY = baseBottom;

        // Needs the rects allocated just above and buttonBitmap from loadResources, or it throws
        // NullPointerException.
        layoutButtons();

        layoutExtraRects();

        // Places the two pills side by side, centred on the band with buttonGap between them:
        // centre 540, width 200 and gap 20 give confirmRect 330..530 and buttonRect 550..750.
        confirmRect.left = adjustRect.centerX() - adjustButtonWidth - buttonGap / 2;
        confirmRect.right = confirmRect.left + adjustButtonWidth;
        buttonRect.set(confirmRect);
        buttonRect.offset(buttonGap + adjustButtonWidth, 0);

        // The handle is centred horizontally on half of AppConfig3.minHeight, the value
        // getScreenWidth returns.
        handleRect.left = AppConfig3.minHeight / 2 - buttonBitmap.getWidth() / 2;
        handleRect.right = handleRect.left + buttonBitmap.getWidth();

        if (hasExtraHandle()) {
            // Free height between topMargin and bottomInset; the move button is centred in it
            // vertically and in the band horizontally.
            int h = limitY - adjustRect.top - topMargin - bottomInset;

            moveRect.left =
                    adjustRect.left + ((adjustRect.width() - moveButtonWidth) >> 1);
            moveRect.right = moveRect.left + moveButtonWidth;
            moveRect.top = adjustRect.top + topMargin
                    + ((h - moveButtonHeight) >> 1);
            moveRect.bottom = moveRect.top + moveButtonHeight;
        }
    }

    public final void drawConfirmButton(Canvas canvas) {
        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRoundRect(buttonRect, buttonRect.height() / 2, buttonRect.height() / 2, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        // Baseline that centres the text vertically: half the spare height goes above the glyph
        // box, then fontMetrics.top, which is negative, is subtracted.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        float baseline = buttonRect.top + (buttonRect.bottom - buttonRect.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        canvas.drawText(AppConfig3.getApplication().getResources()
                .getString(StringIds.bt_finish), buttonRect.centerX(), (int) baseline, paint);
        canvas.restore();
    }

    @Override
    public final void loadResources() {
        // onTouchMove ignores drags that stay within this distance of the down point.
        touchSlop = ViewConfiguration.get(AppConfig3.getApplication()).getScaledTouchSlop();
        buttonBitmap = BitmapFactory
                .decodeResource(AppConfig3.getApplication().getResources(),
                        DrawableIds.button_height_adjust_normal_t);
        forceBitmap = BitmapFactory
                .decodeResource(AppConfig3.getApplication().getResources(),
                        DrawableIds.button_height_adjust_normal_force_t);
        // Force overlay turned 90 degrees for the side handles.
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        rotatedForceBitmap = Bitmap.createBitmap(forceBitmap, 0, 0, forceBitmap.getWidth(),
                forceBitmap.getHeight(), matrix, true);
        moveBitmap = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(),
                DrawableIds.button_height_adjust_move_t);
        AppConfig3.getApplication().getResources().getStringArray(ResourceIds3.keymapheight);
        recoverText = AppConfig3.getApplication().getResources().getString(StringIds.adjust_height_recover);

        paint = new SmsTextPaint();
        bitmapPaint = new SmsTextPaint();
        paint.setAntiAlias(true);
        bitmapPaint.setAntiAlias(true);

        // LightingColorFilter(0, c) multiplies each colour channel by zero and adds c, so every
        // pixel of the tinted bitmaps takes the theme colour while keeping its alpha.
        if (themeColor != 0) {
            LightingColorFilter colorFilter = new LightingColorFilter(0, themeColor);
            bitmapPaint.setColorFilter(colorFilter);
        }
    }

    public final void drawLevelBar(Canvas canvas) {
        // Nothing to draw before loadSettings, after release, or once finish has set selectedIndex
        // to -1.
        if (levelPositions == null || selectedIndex == -1) {
            return;
        }
        // Dragging up makes currentY smaller than downY, so the height grows: level 600 dragged up
        // 50 gives 650, which is then clamped between the first and last levels.
        int abs = levelPositions[selectedIndex] - (currentY - downY);
        int i = abs > levelPositions[8] ? levelPositions[8] : abs;
        int minConstraint = i < levelPositions[0] ? levelPositions[0] : i;
        int index = ShopSettingsProxy.getIndex();

        if (isCompact()) {
            index = 0;
        }

        // The band top sits the clamped height above the bottom, less offsetY, the settings offset
        // and the style padding; in compact mode the index term is dropped.
        int top = AppConfig3.displayHeight - minConstraint - offsetY + index
                - ShopSettingsProxy.getOffset() - AdjustHeightStyle
                .getPaddingTop();
        int right = AppConfig3.minHeight - horizontalInset;
        canvas.save();

        // Shades only the band, from the side insets down to limitY; save and restore remove the
        // clip before anything else is drawn.
        canvas.clipRect(horizontalInset, top, right, limitY);
        canvas.drawColor(adjustBackgroundColor);
        canvas.restore();

        // Writing the dragged edge back into adjustRect makes the handle and frame drawn after
        // this follow the finger.
        adjustRect.top = top;
        adjustRect.left = horizontalInset;
        adjustRect.right = right;

        layoutButtons();
        drawHandles(canvas);

        // Tinted handle first, then the untinted force overlay on top.
        canvas.drawBitmap(buttonBitmap, handleRect.left, handleRect.top, bitmapPaint);
        canvas.drawBitmap(forceBitmap, handleRect.left, handleRect.top, null);
    }

    public final int getNearestLevel() {
        int movedY = currentY - downY;
        // Released on a pill other than the one pressed: keep the current level.
        if (pressedState != state && (state == 1 || state == 0)) {
            return selectedIndex;
        }
        int result;
        switch (state) {
            // State 0 restores the default; state 1 returns -1, which applyLevel treats as finish
            // and dismisses.
            case 0:
                result = defaultIndex;
                break;
            case 1:
                result = -1;
                break;
            default:

                // A drag that ends where it began keeps the level.
                if (movedY != 0 && levelPositions != null && selectedIndex >= 0) {
                    int position = levelPositions[selectedIndex] - movedY;
                    int start = 0;
                    int end = 8;
                    // Dragging up means taller, so the search runs from the current level upward;
                    // otherwise it runs from 0 up to the current level.
                    if (movedY < 0) {
                        start = selectedIndex;
                    } else {
                        end = selectedIndex;
                    }

                    // Walks while the next level is at least as close and stops at the first
                    // strictly closer one: index 2 at 300 with movedY -140 gives position 440;
                    // distances 140 and 40 go on, then 40 and 60 stop at 3.
                    for (; start <= end - 1; ++start) {
                        int f1 = Math.abs(levelPositions[start] - position);
                        int f2 = Math.abs(levelPositions[start + 1] - position);
                        if (f1 < f2) {
                            break;
                        }
                    }
                    result = start;
                } else {
                    result = selectedIndex;
                }
        }
        return result;
    }

    public final boolean isCompact() {
        // Final and false, so getTopInset is 0 and drawLevelBar uses the settings index.
        return false;
    }

    public final boolean hasExtraHandle() {
        return false;
    }

    public final int getTopInset() {
        return isCompact() ? ShopSettingsProxy.getIndex() : 0;
    }

    @Override
    public boolean canAdjust() {
        return true;
    }

    public boolean hasSideHandles() {
        return false;
    }

    /**
     * Splits the area below a top strip, one handle bitmap tall, into left and right halves at
     * half of minHeight; both reach down to limitY. The rects are created on first use.
     */
    public void layoutExtraRects() {
        if (!hasSideHandles()) {
            return;
        }
        if (leftArea == null) {
            leftArea = new Rect();
        }

        if (rightArea == null) {
            rightArea = new Rect();
        }

        if (topBarRect == null) {
            topBarRect = new Rect();
        }

        topBarRect.left = ShopSettingsProxy.getCount() + horizontalInset;
        topBarRect.right = AppConfig3.minHeight - horizontalInset;
        topBarRect.top = adjustRect.top;
        topBarRect.bottom = topBarRect.top + buttonBitmap.getHeight();

        leftArea.left = ShopSettingsProxy.getCount() + horizontalInset;
        leftArea.top = topBarRect.bottom;
        leftArea.right = AppConfig3.minHeight >> 1;
        leftArea.bottom = limitY;

        rightArea.right = AppConfig3.minHeight - horizontalInset;
        rightArea.left = AppConfig3.minHeight >> 1;
        rightArea.top = topBarRect.bottom;
        rightArea.bottom = limitY;
    }

    public int getScreenWidth() {
        return AppConfig3.minHeight;
    }

    public int getMinWidthPx() {//px
        // Scales the stored default by display density, e.g. 300 at density 2.0 gives 600 pixels.
        float cur = (float) KeyboardPrefs.getPanelHeightDefault();
        float density = AppConfig3.getApplication()
                .getResources().getDisplayMetrics().density;
        return (int) (cur * density);
    }

    public final void resetState() {
        state = -1;
    }

    public final void layoutButtons() {
        // The pills sit adjustButtonHeight plus a margin scaled by text size above the band
        // bottom.
        confirmRect.top = adjustRect.bottom - adjustButtonHeight - AppConfig3.getTextSize() * 60;
        confirmRect.bottom = confirmRect.top + adjustButtonHeight;

        buttonRect.top = confirmRect.top;
        buttonRect.bottom = confirmRect.bottom;

        // The handle straddles the top edge, half of its bitmap above and half below.
        handleRect.top = adjustRect.top - buttonBitmap.getHeight() / 2;
        handleRect.bottom = handleRect.top + buttonBitmap.getHeight();
    }

    @Override
    public void onTouchUp(int xx, int y) {
        // Releases of touches that started on nothing are ignored.
        if (state == -1) {
            return;
        }
        int touchY = y + offsetY;
        // Keeps the down target; hitTest below replaces state with the release target.
        pressedState = state;
        hitTest(xx, touchY);

        fillColor = buttonColor = buttonBackgroundColor;
        hostView.invalidate();

        // Handle drag: restore state 2 so getNearestLevel takes the drag path, commit the snapped
        // level, and move downY so the next frame shows no leftover drag.
        if (pressedState == 2) {
            state = pressedState;
            selectedIndex = getNearestLevel();
            downY = touchY;//真正更改松手时的位置
            applyLevel(1, xx, touchY);
        } else if (hasSideHandles() && state == 4) {
            //松手时保存状态
            commitPercent();
        } else if (hasSideHandles() && state == 5) {
            commitPercent();
        } else if (hasExtraHandle() && state == 3) {
            // Move button: clamp the final bottom, make it the new base, and save its distance
            // above the band bottom.
            clampBottom(touchY);
            baseBottom = limitY;
            currentY = downY = touchY;
            savePercent(adjustRect.bottom - baseBottom);
        }

        // A pill acts only when pressed and released on the same one: state 0 restores
        // defaultIndex, state 1 finishes.
        if (pressedState == state && (state == 0 || state == 1)) {
            selectedIndex = getNearestLevel();
            downY = touchY;
            applyLevel(1, xx, touchY);
        }

        // Clears horizontal tracking for the next gesture.
        downX = 0;
        lastX = 0;
    }

    public void drawHandles(Canvas canvas) {
        if (!hasSideHandles()) {
            return;
        }
        // Handles are centred on the left and right edges from ShopSettingsProxy, moved inward by
        // the inset, and sit a distance scaled by text size below the band top.
        leftHandleRect.left = ShopSettingsProxy.getCount() -
                (buttonBitmap.getWidth() >> 1) + horizontalInset;
        leftHandleRect.top = (int) (adjustRect.top + AppConfig3.getTextSize() * 93);
        leftHandleRect.right = leftHandleRect.left + buttonBitmap.getWidth();
        leftHandleRect.bottom = leftHandleRect.top + buttonBitmap.getHeight();

        rightHandleRect.right = ShopSettingsProxy.getLimit()
                + (buttonBitmap.getWidth() >> 1) - horizontalInset;
        rightHandleRect.left = rightHandleRect.right - buttonBitmap.getWidth();
        rightHandleRect.top = (int) (adjustRect.top + AppConfig3.getTextSize() * 93);
        rightHandleRect.bottom = rightHandleRect.top + buttonBitmap.getHeight();

        canvas.drawBitmap(buttonBitmap, leftHandleRect.left, leftHandleRect.top, bitmapPaint);
        canvas.drawBitmap(rotatedForceBitmap, leftHandleRect.left, leftHandleRect.top, null);
        canvas.drawBitmap(buttonBitmap, rightHandleRect.left, rightHandleRect.top, bitmapPaint);
        canvas.drawBitmap(rotatedForceBitmap, rightHandleRect.left, rightHandleRect.top, null);
    }

    @Override
    public final void drawAll(Canvas canvas) {
        canvas.getClipBounds(clipBounds);
        // E.g. a display of 2400 with a clip of 900 gives 1500; the touch handlers add this to
        // view y.
        offsetY = AppConfig3.displayHeight - clipBounds.height();

        // The level bar comes first because it updates adjustRect, which the frame drawn after it
        // uses.
        drawLevelBar(canvas);
        if (hasExtraHandle()) {
            drawMoveIcon(canvas);
        }
        drawConfirmButton(canvas);
        drawRecoverButton(canvas);//恢复默认键盘高度
        drawFrame(canvas);
    }

    public final void hitTest(int xx, int touchY) {
        // Checked in this order, so where rects overlap the earlier one wins, e.g. a pill over the
        // handle.
        if (buttonRect.contains(xx, touchY)) {
            state = 1;
        } else if (confirmRect.contains(xx, touchY)) {
            state = 0;
        } else if (handleRect.contains(xx, touchY)) {
            state = 2;
        } else if (hasSideHandles() && leftArea.contains(xx, touchY)) {
            state = 4;
        } else if (hasSideHandles() && rightArea.contains(xx, touchY)) {
            state = 5;
        } else if (hasExtraHandle() && moveRect.contains(xx, touchY)) {
            state = 3;
        } else {
            state = -1;
        }
    }

    public final void drawMoveIcon(Canvas canvas) {
        if (moveBitmap != null) {
            // Top-left corner that centres the bitmap in moveRect.
            int centerX = (int) (moveRect.centerX() - (moveBitmap.getWidth() >> 1));
            int centerY = (int) (moveRect.centerY() - (moveBitmap.getHeight() >> 1));
            canvas.drawBitmap(moveBitmap, centerX, centerY, paint);
        }
    }

    @Override
    public void onTouchMove(int x, int y) {
        if (state == -1) {
            return;
        }
        // Deltas since the previous move event decide whether the gesture is vertical or
        // horizontal.
        int dx = x - lastX;
        int dy = y - lastY;
        int flag;
        if (dx == 0 && dy != 0) {
            flag = 1;
        } else if (dy == 0 && dx != 0) {
            flag = 0;
        } else if (dx != 0 || dy != 0) {
            // Both deltas are non-zero here, so dy is never zero; integer division makes the
            // gesture vertical unless |dx| is at least twice |dy|, e.g. dx 5, dy 3 is vertical and
            // dx 6, dy 3 horizontal.
            flag = Math.abs(dx / dy) <= 1 ? 1 : 0;
        } else {
            flag = -1;
        }
        if (flag == -1 || flag == 1) {
            // Vertical drag beyond touchSlop: the move button shifts the bottom edge.
            if (flag == 1 && (Math.abs(y - downY) > touchSlop)) {
                if (state == 3) {
                    currentY = y;
                    clampBottom(y);
                } else if (state == -1) {
                    currentY = y;
                }
                hostView.invalidate();
            }
        } else {
            // Horizontal drag: the left area grows the inset with a rightward drag, the right area
            // with a leftward one.
            if (hasSideHandles() && Math.abs(x - downX) > touchSlop) {
                if (state == 4) {
                    adjustInset(dx);
                } else if (state == 5) {
                    adjustInset(-dx);
                }
                hostView.invalidate();
            }
        }
        // A handle drag is applied in either direction; y becomes view y plus offsetY, and
        // applyLevel(2) only records it as currentY for the next draw.
        if (state == 2 && Math.abs(y - downY) > touchSlop) {
            currentY = y;
            y += offsetY;
            layoutButtons();
            applyLevel(2, x, y);
            hostView.invalidate();
        }
        lastX = x;
        lastY = y;
    }

    @Override
    public int getLevelOffset(int i) {
        return 0;
    }

    public void commitPercent() {
        if (!hasSideHandles()) {
            return;
        }
        KeyboardPrefs.setMoveDelta(horizontalInset);
        // Remaining width as a whole percent: width 1080 with inset 54 gives 100*972/1080 = 90.
        percent = 100 * (getScreenWidth() - horizontalInset * 2) /
                getScreenWidth();
        KeyboardPrefs.setPanelPercent((float) percent);
        // Persists the inset and percent, then tells HeightAdjustManager to apply the width.
        HeightAdjustManager.getInstance().setWidthPercent(percent);
        HeightAdjustManager.getInstance().applyWidth();
    }

    public final void drawRecoverButton(Canvas canvas) {
        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(buttonColor);
        canvas.drawRoundRect(confirmRect, confirmRect.height() / 2, confirmRect.height() / 2,
                paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Same centring as drawConfirmButton, applied to the left pill.
        float baseline = confirmRect.top + (confirmRect.bottom - confirmRect.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        canvas.drawText(recoverText, confirmRect.centerX(), (int) baseline, paint);
        canvas.restore();
    }

    public final void adjustInset(int dx) {
        // Magnitude of the old inset plus the drag delta, then clamped.
        horizontalInset = Math.abs(horizontalInset) + dx;
        // Keeps the band wider than the minimum: width 1080, minimum 600 and inset 250 leave 580,
        // so the inset becomes 240.
        if (AppConfig3.minHeight - horizontalInset * 2 <= getMinWidthPx()) {
            horizontalInset = (AppConfig3.minHeight - getMinWidthPx()) / 2;
        } else if (AppConfig3.minHeight - horizontalInset * 2 > getScreenWidth()) {
            horizontalInset = 0;
        }
    }

    @Override
    public void release() {
        // After this, drawLevelBar skips drawing because levelPositions is null.
        buttonBitmap = null;
        levelPositions = null;
    }

    /**
     * 保存键盘移动后的偏移量。
     */
    public final void savePercent(int offset) {
        // Stores the offset, then notifies the manager that it changed.
        HeightAdjustManager.getInstance().setBottomOffset(offset);
        HeightAdjustManager.getInstance().notifyChanged(true);
    }

    @Override
    public final void onTouchDown(int x, int y) {
        // Relies on offsetY from an earlier drawAll so touch points line up with the rects.
        int touchY = y + offsetY;
        downX = x;
        downY = touchY;
        currentY = touchY;
        lastY = touchY;
        lastX = x;
        // state is cleared first, so a miss leaves -1 and the moves and release of this gesture
        // are ignored.
        resetState();
        hitTest(x, touchY);
    }

    /**
     * 将对应的值保存起来
     *
     * @param flag  标志，是否是保存行为
     */
    public final void applyLevel(int flag, int xx, int touchY) {
        currentY = touchY;
        // Only flag 1 commits; other flags just track currentY.
        if (flag == 1) {
            int nearestLevel = getNearestLevel();
            // -1 comes from the finish pill and closes the editor.
            if (nearestLevel == -1) {
                HeightAdjustManager.getInstance().onDismiss();
            } else {
                KeyboardPrefs.setPanelHeight(nearestLevel);
                hostView.invalidate();
                // Manager levels are relative to index 3: indices 0..8 map to -3..5.
                int lv = nearestLevel - 3;
                // Skips notifying when the manager already holds this level.
                if (HeightAdjustManager.getInstance().getLevel() == lv) {
                    return;
                }
                HeightAdjustManager.getInstance().setLevel(lv);
                HeightAdjustManager.getInstance().notifyChanged(true);
            }
        }
    }

    public final void clampBottom(int y) {
        // Follows the finger from baseBottom, then clamps between the maximum and minimum offsets:
        // band bottom 2400, maxOffset 300 and minOffset 0 allow 2100..2400, so a 500 px drag up
        // stops at 2100.
        int bottom = baseBottom - (downY - y);
        int minContraint = adjustRect.bottom -
                ShopSettingsProxy.callback.getMaxOffset();
        int bottomInset = adjustRect.bottom -
                ShopSettingsProxy.callback.getMinOffset();
        if (bottom < minContraint) {
            bottom = minContraint;
        }
        limitY = bottom > bottomInset ? bottomInset : bottom;
    }
}
