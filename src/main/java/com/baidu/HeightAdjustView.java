/*
 * Draws an overlay for choosing a height among nine steps and handles its touch events. The
 * overlay is a shaded area whose top edge follows a draggable handle bitmap, with an upper pill
 * button that returns to the default step and a lower one that finishes and dismisses.
 * loadResources must run before layout, because layout and layoutButtons read normalBitmap. Layout
 * must run before drawing or touch handling, which use the rectangles it creates. Touch down
 * records the start Y and hit-tests the buttons, touch move stores the dragged Y and redraws, and
 * touch up commits through computeSnapIndex and notifyPosition, which hand the step to
 * HeightAdjustManager. Each AppMethodBeat.i call is paired with an o call carrying the same number
 * on every return path.
 */
package com.baidu;

import android.graphics.Bitmap;
import com.baidu.input_vivo.R;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HeightAdjustView implements AdjustPanel {
    /**
     * Difference between the display height and the canvas clip height, measured in draw; touch
     * handlers add it to the raw y so that touches share display coordinates with the drawn edge.
     */
    public int bottomOffset;
    public Rect bounds;
    public Rect clipBounds;
    public Bitmap normalBitmap;
    public Bitmap forceBitmap;
    /**
     * Height value for each step index 0 to 8; drawAdjustArea clamps the dragged height between
     * the first and last entries.
     */
    public int[] stepPositions;
    /**
     * currentY is the latest finger Y and touchStartY the Y at touch down or at the last commit;
     * their difference is the drag distance used for snapping and drawing.
     */
    public int currentY;
    public int touchStartY;
    /**
     * upperRect is the recover button (pressedButton 0), lowerRect the finish button (1) and
     * bitmapRect the handle (2); layout fixes their horizontal extents and layoutButtons
     * recomputes their vertical ones.
     */
    public RectF upperRect;
    public RectF lowerRect;
    public RectF bitmapRect;
    public String finishText;
    public Paint linePaint;
    /**
     * Committed step, clamped to 0..8 in init; drags are measured from this step's position.
     */
    public int selectedIndex;
    /**
     * Step derived from the display aspect ratio; the recover button snaps to it and
     * drawAdjustArea labels it with labels[0].
     */
    public int defaultIndex;
    public Paint rectPaint;
    public Paint bitmapPaint;
    /**
     * fillColor paints the lower button and currentColor the upper one; touch down swaps in
     * pressedFillColor and touch up restores normalFillColor.
     */
    public int fillColor;
    public int currentColor;
    /**
     * Button hit at touch down, saved at touch up before the release point is tested, so the two
     * can be compared.
     */
    public int lastState;
    public String[] labels;
    public int touchSlop;
    public View view;
    public int themeColor;
    // 0 = upper button, 1 = lower button, 2 = drag handle, -1 = none
    public int pressedButton = -1;
    public boolean dragging = false;
    /**
     * ARGB color ints; init swaps several of them in night mode and replaces lineColor with a
     * non-zero theme color.
     */
    public int lineColor = -12226561;
    public int normalFillColor = -1728053248;
    public int pressedColor = -11447983;
    public int pressedFillColor = -872415232;
    public int disabledColor = -10066330;
    public int shadowColor = 1711276032;
    public int defaultShadowColor = -1728053248;

    public HeightAdjustView(View view) {
        AppMethodBeat.i(45574);
        this.linePaint = new Paint();
        this.bounds = new Rect();
        this.clipBounds = new Rect();
        // A theme color of 0 is treated throughout as "no theme", leaving the built-in colors in
        // place.
        this.themeColor = ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().getColor();
        this.view = view;
        AppMethodBeat.o(45574);
    }

    @Override
    public final void init() {
        AppMethodBeat.i(45595);
        // Nine values are requested, matching the 0..8 range the index is clamped to below.
        this.stepPositions = ShopSettingsProxy.getValues(9, true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(2.0f);
        this.selectedIndex = HeightAdjustManager.getInstance().getHeightIndex();
        int index = this.selectedIndex;
        if (index < 0) {
            this.selectedIndex = 0;
        } else if (index > 8) {
            this.selectedIndex = 8;
        }
        // The cast makes this a float division, so 2340 / 1080 gives about 2.17 rather than the
        // integer 2.
        this.defaultIndex = ShopSettingsProxy.convertFloat((float) AppConfig3.displayHeight / AppConfig3.displayWidth);
        // Night mode must reassign the colors before they are copied into the button fills below.
        if (ImeSettings2.nightMode) {
            this.pressedFillColor = this.disabledColor;
            this.normalFillColor = this.pressedColor;
            this.shadowColor = this.defaultShadowColor;
        }
        int fill = this.normalFillColor;
        this.fillColor = fill;
        this.currentColor = fill;
        int theme = this.themeColor;
        if (theme != 0) {
            this.lineColor = theme;
        }
        AppMethodBeat.o(45595);
    }

    /**
     * Paints the upper button as a pill whose corner radius is half its height, filled with
     * currentColor, and centers finishText in it.
     */
    public final void drawRecoverButton(Canvas canvas) {
        AppMethodBeat.i(45684);
        canvas.save();
        this.rectPaint.setStyle(Paint.Style.FILL);
        this.rectPaint.setColor(this.currentColor);
        RectF rect = this.upperRect;
        canvas.drawRoundRect(rect, rect.height() / 2.0f, this.upperRect.height() / 2.0f, this.rectPaint);
        this.rectPaint.setStyle(Paint.Style.STROKE);
        this.rectPaint.setStrokeWidth(3.0f);
        this.rectPaint.setColor(-723724);
        this.rectPaint.setTextSize(getScale() * 14.0f);
        this.rectPaint.setTextAlign(Paint.Align.CENTER);
        this.rectPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetricsInt fontMetricsInt = this.rectPaint.getFontMetricsInt();
        float top = this.upperRect.top;
        float textSpace = this.upperRect.bottom - top - fontMetricsInt.bottom;
        // Baseline that centers the text vertically: with top 100, bottom 136, font top -15 and
        // bottom 4, textSpace is 32 and the baseline is 100 + 8.5 + 15 = 123.5, cast to 123.
        canvas.drawText(this.finishText, this.upperRect.centerX(), (int) (top + (textSpace + fontMetricsInt.top) / 2.0f - fontMetricsInt.top), this.rectPaint);
        canvas.restore();
        AppMethodBeat.o(45684);
    }

    @Override
    public void layout() {
        AppMethodBeat.i(45620);
        this.bounds.left = ShopSettingsProxy.getStep();
        this.bounds.right = ShopSettingsProxy.getBase();
        this.bounds.top = (AppConfig3.displayHeight - AppConfig3.minWidth) - ShopSettingsProxy.getIndex();
        this.bounds.bottom = AppConfig3.displayHeight - ShopSettingsProxy.getOffset();
        this.lowerRect = new RectF();
        this.upperRect = new RectF();
        this.bitmapRect = new RectF();
        layoutButtons();
        RectF lower = this.lowerRect;
        Rect rect = this.bounds;
        // Both buttons are 104 scaled units wide and centered in bounds: with bounds 0..1080 and
        // scale 3 they are 312 wide with left edge 384.
        lower.left = rect.left + ((rect.width() - getScale() * 104.0f) / 2.0f);
        RectF lowerRight = this.lowerRect;
        lowerRight.right = lowerRight.left + (getScale() * 104.0f);
        RectF upper = this.upperRect;
        Rect upperBounds = this.bounds;
        upper.left = upperBounds.left + ((upperBounds.width() - getScale() * 104.0f) / 2.0f);
        RectF upperRight = this.upperRect;
        upperRight.right = upperRight.left + (getScale() * 104.0f);
        // The handle is centered horizontally on half of AppConfig3.minHeight rather than on
        // bounds.
        this.bitmapRect.left = (AppConfig3.minHeight / 2) - (this.normalBitmap.getWidth() / 2);
        RectF bitmap = this.bitmapRect;
        bitmap.right = bitmap.left + this.normalBitmap.getWidth();
        AppMethodBeat.o(45620);
    }

    /**
     * Tests lower, then upper, then handle, so the first rectangle containing the point wins if
     * they overlap; any other point gives -1.
     */
    public final void updatePressedState(int x, int y) {
        AppMethodBeat.i(45745);
        if (this.lowerRect.contains(x, y)) {
            this.pressedButton = 1;
        } else if (this.upperRect.contains(x, y)) {
            this.pressedButton = 0;
        } else if (this.bitmapRect.contains(x, y)) {
            this.pressedButton = 2;
        } else {
            this.pressedButton = -1;
        }
        AppMethodBeat.o(45745);
    }

    @Override
    public final void loadResources() {
        AppMethodBeat.i(45633);
        this.touchSlop = ViewConfiguration.get(AppConfig3.getApplication()).getScaledTouchSlop();
        this.normalBitmap = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.button_height_adjust_normal_t);
        this.forceBitmap = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.button_height_adjust_normal_force_t);
        this.labels = AppConfig3.getApplication().getResources().getStringArray(ResourceIds3.keymapheight);
        this.finishText = AppConfig3.getApplication().getResources().getString(StringResources3.adjust_height_recover);
        this.rectPaint = new Paint();
        this.rectPaint.setAntiAlias(true);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        if (this.themeColor != 0) {
            // Multiplying by 0 and adding themeColor replaces each pixel's RGB with the theme
            // color while keeping alpha, tinting the handle; forceBitmap is drawn without this
            // paint.
            this.bitmapPaint.setColorFilter(new LightingColorFilter(0, this.themeColor));
        }
        AppMethodBeat.o(45633);
    }

    /**
     * Returns the step the current gesture points at, or -1 for a finish tap, reading currentY,
     * touchStartY, lastState and pressedButton.
     */
    public final int computeSnapIndex() {
        int index;
        AppMethodBeat.i(45803);
        int dy = this.currentY - this.touchStartY;
        int last = this.lastState;
        int pressed = this.pressedButton;
        // When the pressed button differs from lastState and is one of the two buttons, the
        // current step is returned unchanged.
        if (last != pressed && (pressed == 1 || pressed == 0)) {
            index = this.selectedIndex;
        } else {
            int button = this.pressedButton;
            if (button == 0) {
                index = this.defaultIndex;
            } else if (button == 1) {
                // -1 makes notifyPosition dismiss instead of storing a step.
                index = -1;
            } else if (dy != 0 && this.stepPositions != null && this.selectedIndex >= 0) {
                // Example with positions 100, 120, ..., 260, selected 3 and dy -25: target is 185;
                // step 3 loses (25 vs 5) and step 4 wins (5 vs 15), giving 4.
                int target = this.stepPositions[this.selectedIndex] - dy;
                // Upward drags search from the selected step to 8, downward ones from 0 to the
                // selected step; without a break the index ends equal to end.
                int end = dy < 0 ? 8 : this.selectedIndex;
                // walk the steps until the next one is farther from the dragged position
                for (index = dy < 0 ? this.selectedIndex : 0; index <= end - 1; index++) {
                    // Strict less-than lets a tie move on to the next step.
                    if (Math.abs(this.stepPositions[index] - target) < Math.abs(this.stepPositions[index + 1] - target)) {
                        break;
                    }
                }
            } else {
                index = this.selectedIndex;
            }
        }
        AppMethodBeat.o(45803);
        return index;
    }

    public final float getScale() {
        AppMethodBeat.i(45871);
        float scale = HeightAdjustManager.getInstance().getScale();
        AppMethodBeat.o(45871);
        return scale;
    }

    public final void resetPressed() {
        this.pressedButton = -1;
    }

    public final void layoutButtons() {
        AppMethodBeat.i(45764);
        // The 36-unit buttons sit 24 units apart around bounds.centerY(): with scale 2 and centerY
        // 500, upper spans 404..476 and lower 524..596.
        this.upperRect.top = (this.bounds.centerY() - (getScale() * 36.0f)) - (getScale() * 12.0f);
        RectF upper = this.upperRect;
        upper.bottom = upper.top + (getScale() * 36.0f);
        this.lowerRect.top = this.bounds.centerY() + (getScale() * 12.0f);
        RectF lower = this.lowerRect;
        lower.bottom = lower.top + (getScale() * 36.0f);
        // The handle is centered vertically on bounds.top, so it straddles the shaded area's top
        // edge that drawAdjustArea moves.
        this.bitmapRect.top = this.bounds.top - (this.normalBitmap.getHeight() / 2);
        RectF bitmap = this.bitmapRect;
        bitmap.bottom = bitmap.top + this.normalBitmap.getHeight();
        AppMethodBeat.o(45764);
    }

    public final void drawAdjustArea(Canvas canvas) {
        String label;
        AppMethodBeat.i(45850);
        // Nothing is drawn after release or when no step is selected.
        if (this.stepPositions == null || this.selectedIndex == -1) {
            AppMethodBeat.o(45850);
            return;
        }
        int snapIndex = computeSnapIndex();
        this.linePaint.setColor(this.lineColor);
        Paint labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(this.lineColor);
        labelPaint.setTextSize(getScale() * 16.0f);
        // Steps 0 and 8 are tested before defaultIndex, so a default at either limit shows the
        // limit label; a snap of -1 gets no label.
        if (snapIndex == 0) {
            label = this.labels[2];
            this.linePaint.setColor(-65536);
            labelPaint.setColor(-1);
        } else if (snapIndex == 8) {
            label = this.labels[1];
            this.linePaint.setColor(-65536);
            labelPaint.setColor(-1);
        } else if (snapIndex != this.defaultIndex) {
            label = null;
        } else {
            label = this.labels[0];
            labelPaint.setColor(-1);
            int logoTextSelect = ShopSettingsProxy.getColor3(R.color.logo_text_select);
            int theme = this.themeColor;
            if (theme != 0) {
                logoTextSelect = theme;
            }
            this.linePaint.setColor(logoTextSelect);
        }
        int[] positions = this.stepPositions;
        // Live height is the selected position minus the drag, clamped to the first and last
        // steps: with positions 100..260, selected 160 and dy -200 it clamps to 260.
        int height = positions[this.selectedIndex] - (this.currentY - this.touchStartY);
        if (height > positions[8]) {
            height = positions[8];
        }
        int[] clampPositions = this.stepPositions;
        if (height < clampPositions[0]) {
            height = clampPositions[0];
        }
        // Converts the height, measured up from the bottom, into a canvas Y, subtracting
        // bottomOffset to land inside the clipped canvas.
        int top = AppConfig3.displayHeight - height - this.bottomOffset - ShopSettingsProxy.getOffset();
        canvas.save();
        // Shade and border are confined to the area below the edge; restore lifts the clip for the
        // line, handle and label.
        canvas.clipRect(0, top, AppConfig3.displayWidth, AppConfig3.displayHeight);
        canvas.drawColor(this.shadowColor);
        int logoTextColor = AdjustHeightStyle.getLogoTextColor();
        int theme = this.themeColor;
        if (theme != 0) {
            logoTextColor = theme;
        }
        this.rectPaint.setColor(logoTextColor);
        this.rectPaint.setStyle(Paint.Style.STROKE);
        this.rectPaint.setStrokeWidth(AdjustHeightStyle.getBoardWidth());
        float lineTop = top;
        canvas.drawRect(0.0f, lineTop, AppConfig3.displayWidth, AppConfig3.displayHeight, this.rectPaint);
        canvas.restore();
        // Moving bounds.top and re-running layoutButtons keeps the buttons and handle attached to
        // the edge on every frame.
        this.bounds.top = top;
        layoutButtons();
        canvas.drawLine(0.0f, lineTop, AppConfig3.displayWidth, lineTop, this.linePaint);
        canvas.drawBitmap(this.normalBitmap, this.bitmapRect.left, this.bitmapRect.top, this.bitmapPaint);
        canvas.drawBitmap(this.forceBitmap, this.bitmapRect.left, this.bitmapRect.top, (Paint) null);
        // The label is hidden while a finger is down.
        if (label != null && !this.dragging) {
            Rect rect = new Rect();
            labelPaint.getTextBounds(label, 0, label.length(), rect);
            canvas.drawText(label, 0.0f, top + (rect.bottom - rect.top), labelPaint);
        }
        AppMethodBeat.o(45850);
    }

    @Override
    public int handleKey(int keyCode) {
        return 0;
    }

    @Override
    public void onTouchUp(int x, int y) {
        AppMethodBeat.i(45731);
        // Same conversion to display coordinates as in onTouchDown.
        int adjustedY = this.bottomOffset + y;
        this.lastState = this.pressedButton;
        updatePressedState(x, adjustedY);
        this.dragging = false;
        this.currentColor = this.normalFillColor;
        this.fillColor = this.currentColor;
        this.view.invalidate();
        int last = this.lastState;
        // A handle drag commits: pressedButton is restored to 2 so computeSnapIndex takes the drag
        // branch, and resetting touchStartY makes the drag zero when notifyPosition recomputes, so
        // it stores the new selectedIndex.
        if (last == 2) {
            this.pressedButton = last;
            this.selectedIndex = computeSnapIndex();
            this.touchStartY = adjustedY;
            notifyPosition(1, x, adjustedY);
        }
        int lastButton = this.lastState;
        int pressed = this.pressedButton;
        // A tap that starts and ends on the same button: the upper one selects the default step,
        // the lower one selects -1, which notifyPosition turns into a dismiss.
        if (lastButton == pressed && (pressed == 0 || pressed == 1)) {
            this.selectedIndex = computeSnapIndex();
            this.touchStartY = adjustedY;
            notifyPosition(1, x, adjustedY);
        }
        AppMethodBeat.o(45731);
    }

    /**
     * Paints the lower button as a pill in fillColor and centers the finish string in it, with the
     * same baseline formula as drawRecoverButton.
     */
    public final void drawFinishButton(Canvas canvas) {
        AppMethodBeat.i(45659);
        canvas.save();
        this.rectPaint.setStyle(Paint.Style.FILL);
        this.rectPaint.setColor(this.fillColor);
        RectF rect = this.lowerRect;
        canvas.drawRoundRect(rect, rect.height() / 2.0f, this.lowerRect.height() / 2.0f, this.rectPaint);
        this.rectPaint.setStyle(Paint.Style.STROKE);
        this.rectPaint.setStrokeWidth(3.0f);
        this.rectPaint.setColor(-7237231);
        this.rectPaint.setColor(-723724);
        this.rectPaint.setTextSize(getScale() * 14.0f);
        this.rectPaint.setTextAlign(Paint.Align.CENTER);
        this.rectPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetricsInt fontMetricsInt = this.rectPaint.getFontMetricsInt();
        float top = this.lowerRect.top;
        float textSpace = this.lowerRect.bottom - top - fontMetricsInt.bottom;
        canvas.drawText(AppConfig3.getApplication().getResources().getString(StringResources3.bt_finish), this.lowerRect.centerX(), (int) (top + (textSpace + fontMetricsInt.top) / 2.0f - fontMetricsInt.top), this.rectPaint);
        canvas.restore();
        AppMethodBeat.o(45659);
    }

    @Override
    public boolean isBlocking() {
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        AppMethodBeat.i(45640);
        canvas.getClipBounds(this.clipBounds);
        // Example: display height 2340 and clip height 900 give an offset of 1440.
        this.bottomOffset = AppConfig3.displayHeight - this.clipBounds.height();
        // The shaded area goes first because it moves the buttons through layoutButtons; the
        // buttons are then painted over it.
        drawAdjustArea(canvas);
        drawFinishButton(canvas);
        drawRecoverButton(canvas);
        AppMethodBeat.o(45640);
    }

    @Override
    public void onTouchMove(int x, int y) {
        AppMethodBeat.i(45717);
        // Only handle drags beyond the system touch slop count; action 2 makes notifyPosition
        // store just the adjusted Y, and the redraw reads it.
        if (this.pressedButton == 2 && Math.abs(y - this.touchStartY) > this.touchSlop) {
            this.currentY = y;
            int adjustedY = this.bottomOffset + y;
            layoutButtons();
            notifyPosition(2, x, adjustedY);
            this.view.invalidate();
        }
        AppMethodBeat.o(45717);
    }

    public final void notifyPosition(int action, int x, int y) {
        AppMethodBeat.i(45859);
        this.currentY = y;
        // Action 1 commits the snapped step; any other action only records y.
        if (action == 1) {
            int snapIndex = computeSnapIndex();
            if (snapIndex == -1) {
                HeightAdjustManager.getInstance().onDismiss();
                AppMethodBeat.o(45859);
                return;
            }
            HeightAdjustManager.getInstance().setHeightIndex(snapIndex);
            this.view.invalidate();
            // Level is the step minus 3, so step 5 gives 2 and step 0 gives -3; the manager is
            // marked changed only when the level differs.
            if (HeightAdjustManager.getInstance().getLevel() != snapIndex - 3) {
                HeightAdjustManager.getInstance().setLevel(snapIndex - 3);
                HeightAdjustManager.getInstance().setChanged(true);
            }
        }
        AppMethodBeat.o(45859);
    }

    @Override
    public void release() {
        // drawAdjustArea checks stepPositions for null, so drawing after this does nothing.
        this.normalBitmap = null;
        this.forceBitmap = null;
        this.labels = null;
        this.stepPositions = null;
    }

    @Override
    public final void onTouchDown(int x, int y) {
        AppMethodBeat.i(45703);
        this.dragging = true;
        int adjustedY = this.bottomOffset + y;
        this.touchStartY = adjustedY;
        this.currentY = adjustedY;
        resetPressed();
        updatePressedState(x, adjustedY);
        // The upper button darkens through currentColor and the lower through fillColor; the
        // handle changes no color.
        if (this.pressedButton != 0) {
            if (this.pressedButton == 1) {
                this.fillColor = this.pressedFillColor;
                this.view.invalidate();
            }
        } else {
            this.currentColor = this.pressedFillColor;
            this.view.invalidate();
        }
        AppMethodBeat.o(45703);
    }
}
