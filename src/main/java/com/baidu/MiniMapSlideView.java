/*
 * Runs a popup panel where the user sketches a rectangle in a strip at the bottom of the display,
 * and the fitted box is stored as a layout. onDown, onMove and onUp move guideState forward and
 * record the stroke's bounding box in the touch fields. drawContent paints each state and also
 * drives the scan animation into the result state through scanHandler. computeSelection pads the
 * box and fits it between the minimum and maximum sizes, and a tap on the confirm button stores it
 * and dismisses the popup. layoutRects reads closeBitmap and scanBitmap, so initPaints has to have
 * run before initViews.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

/**
 * Panel across the bottom of the display where a stroke is drawn and its bounding box is fitted
 * and saved through CloudBarSettings.saveLayout. guideState runs 1 intro, 2 waiting, 3 drawing, 4
 * scanning, 5 result shown.
 */
public final class MiniMapSlideView extends FloatPopupBase {
    /**
     * Target hit at the last onDown: 0 close button, 1 intro button, 2 confirm button, -1 none;
     * onMove resets a close hit to -1 once the finger leaves it, and onUp branches on it.
     */
    public int hitTarget;
    public int guideState;
    /**
     * Stroke being drawn; onMove replaces it with a new Path at the start of each stroke.
     */
    public Path strokePath;
    /**
     * Length of each corner mark in state 5, and also how far a too small box is widened on each
     * side.
     */
    public int handleSize;
    /**
     * touchStartX/Y hold the smallest and touchEndX/Y the largest coordinates the stroke reached;
     * drawContent in state 5 widens and clamps them in place, so onUp saves the adjusted box.
     */
    public int touchStartX;
    public int touchStartY;
    public int touchEndX;
    public int touchEndY;
    /**
     * Horizontal size limits in pixels, taken from CloudBarSettings percentages by computeSizes
     * and used by computeSelection.
     */
    public int minPanelWidth;
    public int maxPanelWidth;
    /**
     * Shortest accepted box height, 65 percent of panelHeight.
     */
    public int minPanelHeight;
    /**
     * displayWidth minus maxPanelWidth; computeSelection uses it as the furthest-right left edge
     * and as the width of each side band.
     */
    public int rightLimit;
    /**
     * Height of the drawing strip at the bottom of the display; panel coordinates are measured up
     * from displayHeight by this amount.
     */
    public int panelHeight;
    public Paint paint;
    public Bitmap closeBitmap;
    /**
     * closeRect bounds the close icon; buttonRectF and buttonRect cover the same bottom button
     * area, which hitTest uses in states 1 and 5.
     */
    public Rect closeRect;
    public RectF buttonRectF;
    /**
     * Moving strip for the scan animation; handleMessage shifts it down by scrollOffset for each
     * message.
     */
    public Rect scanRect;
    public Rect buttonRect;
    public Bitmap scanBitmap;
    /**
     * scanBitmap repeated across the strip width, rebuilt on each scan frame.
     */
    public Bitmap scanBitmapTiled;
    /**
     * Pixels the scan strip moves per handler message, never less than 1.
     */
    public int scrollOffset;
    /**
     * The no-argument Handler binds to the constructing thread's Looper; message 0 moves the scan
     * strip one step and redraws, which produces the next frame.
     */
    public final Handler scanHandler;
    /**
     * Bounds of the hint drawn last by drawHint; state 1 reads them to keep its caption clear of
     * the button.
     */
    public final RectF toastRect;
    /**
     * Time of the last onDown; onMove ignores moves during the first 50 ms after it.
     */
    public long lastTouchTime;

    /**
     * Starts with no hit and the intro state; handleSize scales 18 units by baseSize, so baseSize
     * 3 gives 54 px.
     */
    public MiniMapSlideView(Announcement view) {
        super(view);
        AppMethodBeat.i(120175);
        this.hitTarget = -1;
        this.guideState = 1;
        this.handleSize = (int)(18f * AppConfig3.baseSize);
        this.scanHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                AppMethodBeat.i(144889);
                super.handleMessage(msg);
                // Ignores other message codes, and messages that arrive after release has cleared
                // scanRect.
                if (msg.what == 0 && MiniMapSlideView.this.scanRect != null) {
                    scanRect.top += scrollOffset;
                    scanRect.bottom += scrollOffset;
                    // Invalidating runs drawContent again, which posts the next message while the
                    // strip is still on screen, so each message yields one frame.
                    contentView.invalidate();
                }

                AppMethodBeat.o(144889);
            }
        };
        this.toastRect = new RectF();
        AppMethodBeat.o(120175);
    }

    @Override
    public final void initViews() {
        AppMethodBeat.i(120183);
        if (this.strokePath == null) {
            this.strokePath = new Path();
        }

        // Option 2508 records that the intro was seen: the first call sets it and shows the intro,
        // and later calls go straight to waiting for a stroke.
        if (!ImeGlobal.abTestConfig.getBoolOption(2508)) {
            ImeGlobal.abTestConfig.setBoolOption(2508, true);
            this.guideState = 1;
        } else {
            this.guideState = 2;
        }

        if (this.paint == null) {
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
        }

        // computeSizes must come first, because layoutRects reads panelHeight.
        this.computeSizes();
        // layoutRects dereferences closeBitmap and scanBitmap, so initPaints must already have
        // decoded them.
        this.layoutRects();
        AppMethodBeat.o(120183);
    }

    @Override
    public void release() {
        // Clears every rect and bitmap but keeps the path and paint; drawContent, hitTest and onUp
        // need initPaints and initViews to run again before use.
        this.buttonRectF = null;
        this.closeRect = null;
        this.scanRect = null;
        this.buttonRect = null;
        this.closeBitmap = null;
        this.scanBitmap = null;
        this.scanBitmapTiled = null;
    }

    /**
     * Share of display width given to the intro image in state 1; on a 1080 px display that is 302
     * px on a large screen and 604 px otherwise.
     */
    public final float getBitmapScale() {
        AppMethodBeat.i(120277);
        if (VIVOUtils.isLargeScreen()) {
            AppMethodBeat.o(120277);
            return 0.28F;
        } else {
            AppMethodBeat.o(120277);
            return 0.56F;
        }
    }

    public final void layoutRects() {
        AppMethodBeat.i(120205);
        // Both button rects span 72 baseSize units centered horizontally, from 47 to 17 units
        // above the bottom; hitTest uses the float one in state 1 and the int one in state 5.
        this.buttonRectF = new RectF();
        this.buttonRectF.left = (int)((float)(AppConfig3.displayWidth / 2) - 36.0F * AppConfig3.baseSize);
        this.buttonRectF.right = (int)((float)(AppConfig3.displayWidth / 2) + 36.0F * AppConfig3.baseSize);
        this.buttonRectF.bottom = (int)((float)AppConfig3.displayHeight - 17.0F * AppConfig3.baseSize);
        this.buttonRectF.top = (int)((float)AppConfig3.displayHeight - 47.0F * AppConfig3.baseSize);
        this.buttonRect = new Rect();
        this.buttonRect.left = (int)((float)(AppConfig3.displayWidth / 2) - 36.0F * AppConfig3.baseSize);
        this.buttonRect.right = (int)((float)(AppConfig3.displayWidth / 2) + 36.0F * AppConfig3.baseSize);
        this.buttonRect.bottom = (int)((float)AppConfig3.displayHeight - 17.0F * AppConfig3.baseSize);
        this.buttonRect.top = (int)((float)AppConfig3.displayHeight - 47.0F * AppConfig3.baseSize);
        // The bounds start inverted, with start at the far edge and end at zero, so the first real
        // point replaces all four.
        this.touchStartX = AppConfig3.displayWidth;
        this.touchEndX = 0;
        this.touchStartY = AppConfig3.displayHeight;
        this.touchEndY = 0;
        // Centers the close icon on the point where drawContent draws its circle, 32 units in from
        // the right and 31 units below the panel top.
        int halfWidth = this.closeBitmap.getWidth() / 2;
        int halfHeight = this.closeBitmap.getHeight() / 2;
        this.closeRect = new Rect((int)((float)AppConfig3.displayWidth - 32.0F * AppConfig3.baseSize - (float)halfWidth), (int)((float)AppConfig3.displayHeight - (float)this.panelHeight + 31.0F * AppConfig3.baseSize - (float)halfHeight), (int)((float)AppConfig3.displayWidth - 32.0F * AppConfig3.baseSize + (float)halfWidth), (int)((float)AppConfig3.displayHeight - (float)this.panelHeight + 31.0F * AppConfig3.baseSize + (float)halfHeight));
        // Starts the scan strip at the panel top with the scan bitmap's height; onUp moves it
        // above the panel before the animation.
        this.scanRect = new Rect(0, AppConfig3.displayHeight - this.panelHeight, AppConfig3.displayWidth, AppConfig3.displayHeight - this.panelHeight + this.scanBitmap.getHeight());
        this.scrollOffset = (int)(8.0F * AppConfig3.baseSize);
        // Keeps the step at least 1 px so the scan always reaches the bottom; baseSize 0.1 gives
        // 0, which is raised to 1.
        this.scrollOffset = this.scrollOffset > 1 ? 1 * this.scrollOffset : 1;
        AppMethodBeat.o(120205);
    }

    public final void computeSizes() {
        AppMethodBeat.i(120189);
        // The panel is the cloud bar height plus 17 dp.
        this.panelHeight = CloudBarSettings.getCloudBarHeight() + DensityUtils.dpToPx(17.0F);
        // Multiplying before dividing keeps integer precision: a 1080 px display at 80 gives
        // maxPanelWidth 864 and rightLimit 216.
        this.maxPanelWidth = AppConfig3.displayWidth * CloudBarSettings.getDefaultHeight() / 100;
        this.minPanelWidth = AppConfig3.displayWidth * CloudBarSettings.getFallbackHeight() / 100;
        // With panelHeight 600, minPanelHeight becomes 390.
        this.minPanelHeight = this.panelHeight * 65 / 100;
        this.rightLimit = AppConfig3.displayWidth - this.maxPanelWidth;
        AppMethodBeat.o(120189);
    }

    @Override
    public void onUp(int x, int y) {
        AppMethodBeat.i(120359);
        // Branches on the target hit at touch down, not on where the finger lifts.
        switch(this.hitTarget) {
            default:
                if (this.guideState == 3) {
                    // A stroke whose bounding diagonal is under about 14 px (squared length below
                    // 200) counts as a tap and returns to waiting; a longer one starts the scan.
                    if (Math.pow((double)(this.touchEndX - this.touchStartX), 2.0D) + Math.pow((double)(this.touchEndY - this.touchStartY), 2.0D) < 200.0D) {
                        this.guideState = 2;
                        this.contentView.invalidate();
                    } else {
                        this.guideState = 4;
                        // Places the strip just above the panel so it slides in from the top; the
                        // clip hides it until it moves down.
                        this.scanRect.left = 0;
                        this.scanRect.right = AppConfig3.displayWidth;
                        this.scanRect.bottom = AppConfig3.displayHeight - this.panelHeight;
                        this.scanRect.top = this.scanRect.bottom - this.scanBitmap.getHeight();
                        this.contentView.invalidate();
                    }
                }
                break;
            case 0:
                // Close dismisses this popup, clears option 2515 and shows popup handler 16 over
                // the current keymap view.
                ImeGlobal.floatingWindowHolder.dismiss();
                ImeGlobal.abTestConfig.setBoolOption(2515, false);
                ImeGlobal.floatingWindowHolder.setPopupHandler((byte)16);
                ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getCurrentView());
                break;
            case 1:
                // The intro button acts only while the intro is showing.
                if (this.guideState == 1) {
                    this.guideState = 2;
                    this.contentView.invalidate();
                }
                break;
            case 2:
                // Confirm counts only in state 5, the only state where hitTest can return 2.
                if (this.guideState == 5) {
                    int limitTop = AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.statusBarHeight;
                    int limitBottom = AppConfig3.displayHeight - CloudBarSettings.getCandidateWidth();
                    int[] selection = new int[4];
                    // computeSelection returns true, so this branch runs whenever confirm is
                    // tapped in state 5; the bounds are the ones drawContent widened and clamped.
                    if (this.computeSelection(this.touchStartX, this.touchStartY, this.touchEndX, this.touchEndY, selection)) {
                        AppPrefs.defaultLog.putBoolean("pref_key_mini_move", true).apply();
                        if (ImeGlobal.abTestConfig != null) {
                            ImeGlobal.abTestConfig.incrementBufferValue((short)480);
                        }

                        // Box height as a share of the span from limitTop to limitBottom, then
                        // multiplied by the current scale; a height of 390 over a span of 780
                        // gives 0.5.
                        float ratio = (float)(selection[3] - selection[1]) / (float)(limitBottom - limitTop);
                        // Stores the left edge, the scaled ratio, the right edge and the gap
                        // between the box bottom and the display bottom.
                        CloudBarSettings.saveLayout(selection[0], ratio * CloudBarSettings.getScale(), selection[2], AppConfig3.displayHeight - selection[3]);
                        // Mode 2 when the left margin exceeds the right margin, meaning the box
                        // sits nearer the right edge; mode 1 otherwise, including equal margins.
                        if (selection[0] > AppConfig3.displayWidth - selection[2]) {
                            CloudBarSettings.saveLayoutMode(2);
                        } else {
                            CloudBarSettings.saveLayoutMode(1);
                        }

                        // Sends command 61454 before dismissing.
                        imeService.commandDispatcher.dispatch(61454);
                        ImeGlobal.floatingWindowHolder.dismiss();
                    }
                }
        }

        AppMethodBeat.o(120359);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        AppMethodBeat.i(120271);
        // This save is matched by a restore on the normal path and on the early return in state 5.
        canvas.save();
        // Drawing is clipped to the panel strip, so nothing above the panel is painted.
        canvas.clipRect(0, AppConfig3.displayHeight - panelHeight, AppConfig3.displayWidth, AppConfig3.displayHeight);
        canvas.drawColor(-1308622848);
        if (guideState == 1) {
            // Drawing the button first sets toastRect to the button's bounds, which the caption
            // check below reads.
            this.drawHint(R.string.mini_map_i_know, canvas, 1);
            // The image is decoded again on every frame in this state.
            Bitmap bitMap = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.mini_slide_guide1);
            int width = (int)((float)AppConfig3.displayWidth * getBitmapScale());
            // Height keeps the image's aspect ratio at the scaled width.
            int height = bitMap.getHeight() * width / bitMap.getWidth();
            // baseY starts half the image height below the panel's vertical center.
            int baseY = AppConfig3.displayHeight - panelHeight / 2;
            baseY += height / 2;
            this.paint.setTextAlign(Align.CENTER);
            this.paint.setTextSize(16.0F * AppConfig3.baseSize);
            FontMetrics fontMetrics = this.paint.getFontMetrics();
            float textBottom = (float)baseY - 28.0F * AppConfig3.baseSize + fontMetrics.bottom + 2.0F * AppConfig3.baseSize;
            // Keep the caption above the confirm button
            if (textBottom > this.toastRect.top) {
                // If the text bottom is 10.6 px below the button top, baseY moves up 11 px.
                baseY -= (int)(textBottom - this.toastRect.top + 0.5F);
            }

            int left = (int)(75.0F * AppConfig3.baseSize);
            // The image runs from 37 units above its centered top down to 47 units above baseY, so
            // a caption shift also shortens the image.
            canvas.drawBitmap(bitMap, null, new Rect(left, AppConfig3.displayHeight - panelHeight / 2 - height / 2 - (int)(37.0F * AppConfig3.baseSize), width + left, baseY - (int)(47.0F * AppConfig3.baseSize)), this.paint);
            this.paint.setColor(-1);
            canvas.drawText(imeService.getResources().getString(R.string.mini_map_slide_your_keyboard), (float)(AppConfig3.displayWidth / 2), (float)baseY - 28.0F * AppConfig3.baseSize, this.paint);
        } else if (guideState == 2) {
            Bitmap bitMap = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.mini_slide_guide2);
            // The image is inset 18.4 percent from the left and 3.5 percent from the right, scaled
            // by its aspect ratio and centered vertically in the panel.
            int left = (int)((float)AppConfig3.displayWidth * 0.184F);
            int right = (int)((float)AppConfig3.displayWidth * 0.035F);
            int height = bitMap.getHeight() * (AppConfig3.displayWidth - left - right) / bitMap.getWidth();
            int bottom = AppConfig3.displayHeight - panelHeight / 2 + height / 2;
            canvas.drawBitmap(bitMap, null, new Rect(left, AppConfig3.displayHeight - panelHeight / 2 - height / 2, AppConfig3.displayWidth - right, bottom), null);
            this.drawHint(R.string.mini_map_start_slide, canvas, 0);
        } else if (guideState == 3) {
            // The paint is shared, so each state sets style, color and width before drawing.
            this.paint.setStyle(Style.STROKE);
            this.paint.setColor(-1);
            this.paint.setStrokeWidth(3.0F * AppConfig3.baseSize);
            canvas.drawPath(strokePath, this.paint);
        } else if (guideState == 4) {
            this.paint.setStyle(Style.STROKE);
            this.paint.setColor(-1);
            this.paint.setStrokeWidth(3.0F * AppConfig3.baseSize);
            canvas.drawPath(strokePath, this.paint);
            this.drawHint(R.string.mini_map_recognizing, canvas, 0);
            // While the strip's bottom is on screen, each frame draws it and posts one step; a 600
            // px panel with 8 px steps draws 76 frames before the switch.
            if (this.scanRect.bottom <= AppConfig3.displayHeight) {
                this.scanBitmapTiled = tileBitmap(this.scanRect.width(), this.scanBitmap);
                canvas.drawBitmap(this.scanBitmapTiled, null, this.scanRect, this.paint);
                this.scanHandler.sendEmptyMessage(0);
            } else {
                // Once the strip passes the bottom, the state turns to 5 and one more message
                // triggers the frame that shows the result.
                this.guideState = 5;
                this.scanHandler.sendEmptyMessage(0);
            }
        } else if (guideState == 5) {
            boolean movable = true;
            // The squared diagonal is compared with 80 baseSize units; below that the box is
            // dropped and the view returns to waiting.
            if ((float)((this.touchEndY - this.touchStartY) * (this.touchEndY - this.touchStartY) + (this.touchEndX - this.touchStartX) * (this.touchEndX - this.touchStartX)) < 80.0F * AppConfig3.baseSize) {
                this.guideState = 2;
                this.contentView.postInvalidate();
                // Restores before the early return so save and restore stay paired.
                canvas.restore();
                AppMethodBeat.o(120271);
                return;
            } else {
                // The fitted box written into the temporary array is discarded; only the return
                // value is used here.
                movable = this.computeSelection(this.touchStartX, this.touchStartY, this.touchEndX, this.touchEndY, new int[4]);
                this.paint.setStyle(Style.STROKE);
                if (movable) {
                    // Stroke color follows the theme: the default candidate color when
                    // BitmapUtils.isEnabled, the theme blue otherwise.
                    if (BitmapUtils.isEnabled()) {
                        this.paint.setColor(ColorResolver2.getDefaultCandidateColor());
                    } else {
                        this.paint.setColor(ColorUtils.getThemeBlueColor(AppConfig3.getApplication()));
                    }

                    // Widen a too thin selection so the corner marks do not overlap
                    if (this.touchEndX - this.touchStartX < this.handleSize * 2) {
                        this.touchStartX -= this.handleSize;
                        this.touchEndX += this.handleSize;
                    }

                    if (this.touchEndY - this.touchStartY < this.handleSize * 2) {
                        this.touchStartY -= this.handleSize;
                        this.touchEndY += this.handleSize;
                    }

                    // The clamps stay in the fields, so onUp confirms the box exactly as it is
                    // drawn here.
                    this.touchStartX = this.touchStartX < 0 ? 0 : this.touchStartX;
                    int limitTop = AppConfig3.displayHeight - this.panelHeight;
                    this.touchStartY = this.touchStartY < limitTop ? limitTop : this.touchStartY;
                    this.touchEndX = this.touchEndX > AppConfig3.displayWidth ? AppConfig3.displayWidth : this.touchEndX;
                    this.touchEndY = this.touchEndY > AppConfig3.displayHeight ? AppConfig3.displayHeight : this.touchEndY;
                }

                this.paint.setStrokeWidth(3.0F * AppConfig3.baseSize);
                canvas.drawPath(strokePath, this.paint);
                this.paint.setStrokeWidth(2.0F * AppConfig3.baseSize);
                if (movable) {
                    this.paint.setColor(-1);
                } else {
                    this.paint.setColor(-2715760);
                }

                // Eight lines draw an L-shaped mark at each corner, two per corner and each
                // handleSize long; some start 1 baseSize unit past the corner to close the joint.
                canvas.drawLine((float)this.touchStartX, (float)this.touchStartY, (float)this.touchStartX, (float)(this.touchStartY + this.handleSize), this.paint);
                canvas.drawLine((float)this.touchStartX - 1.0F * AppConfig3.baseSize, (float)this.touchStartY, (float)(this.touchStartX + this.handleSize), (float)this.touchStartY, this.paint);
                canvas.drawLine((float)this.touchStartX, (float)this.touchEndY + 1.0F * AppConfig3.baseSize, (float)this.touchStartX, (float)(this.touchEndY - this.handleSize), this.paint);
                canvas.drawLine((float)this.touchStartX, (float)this.touchEndY, (float)(this.touchStartX + this.handleSize), (float)this.touchEndY, this.paint);
                canvas.drawLine((float)this.touchEndX, (float)this.touchEndY, (float)this.touchEndX, (float)(this.touchEndY - this.handleSize), this.paint);
                canvas.drawLine((float)this.touchEndX + 1.0F * AppConfig3.baseSize, (float)this.touchEndY, (float)(this.touchEndX - this.handleSize), (float)this.touchEndY, this.paint);
                canvas.drawLine((float)this.touchEndX, (float)this.touchStartY, (float)this.touchEndX, (float)(this.touchStartY + this.handleSize), this.paint);
                canvas.drawLine((float)this.touchEndX + 1.0F * AppConfig3.baseSize, (float)this.touchStartY, (float)(this.touchEndX - this.handleSize), (float)this.touchStartY, this.paint);
                if (movable) {
                    // Counter 476 is incremented on every redraw of a confirmable result.
                    if (ImeGlobal.abTestConfig != null) {
                        ImeGlobal.abTestConfig.incrementBufferValue((short)476);
                    }

                    this.drawHint(R.string.bt_confirm, canvas, 1);
                } else {
                    if (ImeGlobal.abTestConfig != null) {
                        ImeGlobal.abTestConfig.incrementBufferValue((short)478);
                    }

                    if (this.touchEndX - this.touchStartX < this.minPanelWidth && this.touchEndY - this.touchStartY < this.minPanelHeight) {
                        this.drawHint(R.string.mini_map_too_small, canvas, 0);
                    } else if (this.touchEndX - this.touchStartX < this.minPanelWidth) {
                        this.drawHint(R.string.mini_map_too_narrow, canvas, 0);
                    } else if (this.touchEndY - this.touchStartY < this.minPanelHeight) {
                        this.drawHint(R.string.mini_map_too_flat, canvas, 0);
                    }
                }

                if (!movable) {
                    this.guideState = 2;
                }
            }
        }

        // The close control is drawn in every state: a filled circle of radius 13 units, a gray
        // outline, then the icon inside closeRect.
        this.paint.setStyle(Style.FILL);
        this.paint.setColor(-868204478);
        canvas.drawCircle((float)AppConfig3.displayWidth - 32.0F * AppConfig3.baseSize, (float)AppConfig3.displayHeight - (float)panelHeight + 31.0F * AppConfig3.baseSize, 13.0F * AppConfig3.baseSize, this.paint);
        this.paint.setColor(-10066330);
        this.paint.setStrokeWidth(2.0F);
        this.paint.setStyle(Style.STROKE);
        canvas.drawCircle((float)AppConfig3.displayWidth - 32.0F * AppConfig3.baseSize, (float)AppConfig3.displayHeight - (float)panelHeight + 31.0F * AppConfig3.baseSize, 13.0F * AppConfig3.baseSize, this.paint);
        canvas.drawBitmap(this.closeBitmap, null, this.closeRect, this.paint);
        this.paint.setColor(1325400063);
        this.paint.setStrokeWidth(1.0F);
        // A 1 px line marks the panel's top edge.
        canvas.drawLine(0.0F, (float)AppConfig3.displayHeight - (float)this.panelHeight, (float)AppConfig3.displayWidth, (float)AppConfig3.displayHeight - (float)this.panelHeight, this.paint);
        canvas.restore();
        AppMethodBeat.o(120271);
    }

    @Override
    public final void initPaints() {
        AppMethodBeat.i(120216);
        // Decoded only when null; because release clears them, the next call decodes them again.
        if (this.closeBitmap == null) {
            this.closeBitmap = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.mini_slide_close);
        }

        if (this.scanBitmap == null) {
            this.scanBitmap = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.mini_slide_scan);
            // The scan bitmap becomes an alpha mask or a night version depending on
            // BitmapUtils.isEnabled, the same flag that picks the stroke color.
            if (BitmapUtils.isEnabled()) {
                this.scanBitmap = BitmapUtils.extractAlphaMask(this.scanBitmap);
            } else {
                this.scanBitmap = ColorUtils.createNightBitmap(AppConfig3.getApplication(), this.scanBitmap);
            }

            // Pre-tiles to the full display width; drawContent re-tiles to scanRect's width on
            // each scan frame.
            this.scanBitmapTiled = tileBitmap(AppConfig3.displayWidth, this.scanBitmap);
        }

        AppMethodBeat.o(120216);
    }

    /**
     * Draws a hint at the bottom and records its bounds in toastRect: pos 0 is a rounded label and
     * pos 1 a button; any other value draws nothing and leaves toastRect empty.
     */
    public final void drawHint(int strId, Canvas canvas, int pos) {
        AppMethodBeat.i(120309);
        // A new Paint on each call keeps hint styling out of the shared paint field.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.toastRect.setEmpty();
        String content = imeService.getResources().getString(strId);
        int length = content.length();
        switch(pos) {
            case 0:
                // Label width is 16 units per character, so 10 characters at baseSize 3 give 480
                // px, centered; the height is 22 units with fully rounded ends.
                this.toastRect.left = (int)((float)(AppConfig3.displayWidth / 2) - AppConfig3.baseSize * (float)(length * 8));
                this.toastRect.right = (int)((float)(AppConfig3.displayWidth / 2) + (float)(length * 8) * AppConfig3.baseSize);
                this.toastRect.bottom = (int)((float)AppConfig3.displayHeight - 25.0F * AppConfig3.baseSize);
                this.toastRect.top = (int)((float)AppConfig3.displayHeight - 47.0F * AppConfig3.baseSize);
                paint.setColor(-870244063);
                canvas.drawRoundRect(this.toastRect, this.toastRect.height() / 2.0F, this.toastRect.height() / 2.0F, paint);
                paint.setColor(-1);
                // The three size warnings use a separate text color.
                if (strId == R.string.mini_map_too_small || strId == R.string.mini_map_too_narrow || strId == R.string.mini_map_too_flat) {
                    paint.setColor(-2124909);
                }

                paint.setStrokeWidth(2.0F);
                paint.setTextSize(12.0F * AppConfig3.baseSize);
                paint.setTextAlign(Align.CENTER);
                paint.setStyle(Style.FILL);
                FontMetricsInt inteMetrics = paint.getFontMetricsInt();
                // The baseline centers the font box in the rect: for top 100, height 26, metrics
                // top -12 and bottom 4 it is 100 + 5 + 12 = 117.
                canvas.drawText(content, this.toastRect.centerX(), (float)((int)(this.toastRect.top + (this.toastRect.bottom - this.toastRect.top - (float)inteMetrics.bottom + (float)inteMetrics.top) / 2.0F - (float)inteMetrics.top)), paint);
                break;
            case 1:
                // The button is a fixed 80 by 26 units, filled and then outlined.
                this.toastRect.left = (int)((float)(AppConfig3.displayWidth / 2) - 40.0F * AppConfig3.baseSize);
                this.toastRect.right = (int)((float)(AppConfig3.displayWidth / 2) + 40.0F * AppConfig3.baseSize);
                this.toastRect.bottom = (int)((float)AppConfig3.displayHeight - 17.0F * AppConfig3.baseSize);
                this.toastRect.top = (int)((float)AppConfig3.displayHeight - 43.0F * AppConfig3.baseSize);
                paint.setColor(-13618895);
                canvas.drawRoundRect(this.toastRect, 2.0F * AppConfig3.baseSize, 2.0F * AppConfig3.baseSize, paint);
                paint.setStyle(Style.STROKE);
                paint.setColor(-10066330);
                paint.setStrokeWidth(1.0F * AppConfig3.baseSize);
                canvas.drawRoundRect(this.toastRect, 2.0F * AppConfig3.baseSize, 2.0F * AppConfig3.baseSize, paint);
                paint.setColor(-1);
                paint.setStrokeWidth(2.0F);
                paint.setTextSize(12.0F * AppConfig3.baseSize);
                paint.setTextAlign(Align.CENTER);
                paint.setStyle(Style.FILL);
                FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                canvas.drawText(content, this.toastRect.centerX(), (float)((int)(this.toastRect.top + (this.toastRect.bottom - this.toastRect.top - (float)fontMetricsInt.bottom + (float)fontMetricsInt.top) / 2.0F - (float)fontMetricsInt.top)), paint);
        }

        AppMethodBeat.o(120309);
    }

    @Override
    public final void onDown(int x, int y) {
        AppMethodBeat.i(120312);
        // Starts the 50 ms window that onMove waits out.
        this.lastTouchTime = System.currentTimeMillis();
        // Decided once per gesture; onUp uses it even if the finger has moved.
        this.hitTarget = this.hitTest(x, y);
        AppMethodBeat.o(120312);
    }

    @Override
    public void onMove(int x, int y) {
        AppMethodBeat.i(120339);
        // Moves within 50 ms of the down are ignored; the time is measured from the down, not from
        // the previous move.
        if (System.currentTimeMillis() - this.lastTouchTime > 50L) {
            boolean touch = true;
            // && binds before ||: in state 2 any drag starts a stroke, even one from the close
            // button, while in state 5 drags from the confirm or close button do not.
            if (this.guideState == 2 || this.hitTarget != 2 && this.hitTarget != 0 && this.guideState == 5) {
                this.strokePath = new Path();
                // The first point is clamped into the panel band vertically.
                if (y < AppConfig3.displayHeight - this.panelHeight) {
                    y = AppConfig3.displayHeight - this.panelHeight;
                }

                if (y > AppConfig3.displayHeight) {
                    y = AppConfig3.displayHeight;
                }

                // The bounds collapse onto this point; the state 3 block below then runs in the
                // same call with the same point.
                this.strokePath.moveTo((float)x, (float)y);
                this.guideState = 3;
                this.touchStartX = x;
                this.touchEndX = x;
                this.touchStartY = y;
                this.touchEndY = y;
            }

            if (this.guideState == 3) {
                // Later points are clamped only at the panel top, not at the display bottom.
                if (y < AppConfig3.displayHeight - this.panelHeight) {
                    y = AppConfig3.displayHeight - this.panelHeight;
                }

                this.strokePath.lineTo((float)x, (float)y);
                if (x < this.touchStartX) {
                    this.touchStartX = x;
                }

                if (x > this.touchEndX) {
                    this.touchEndX = x;
                }

                if (y > this.touchEndY) {
                    this.touchEndY = y;
                }

                if (y < this.touchStartY) {
                    this.touchStartY = y;
                }

                this.contentView.invalidate();
            }

            // Dragging off the close button, including its hit slop, cancels it, so lifting there
            // does not close.
            if (this.hitTarget == 0) {
                touch = this.hitTest(x, y) == 0;
                if (!touch) {
                    this.hitTarget = -1;
                }
            }
        }

        AppMethodBeat.o(120339);
    }

    // Fits the drawn bounds into the allowed panel size; result is left, top, right, bottom
    public boolean computeSelection(int left, int top, int right, int bottom, int[] volume) {
        AppMethodBeat.i(120381);
        // Padding scales the coordinates, not the width: left 100 becomes 95 and right 300 becomes
        // 315; left1 holds the padded right edge capped at the display width.
        int left2 = (int)((float)left * 0.95F);
        int right2 = (int)((float)right * 1.05F);
        int left1 = Math.min(right2, AppConfig3.displayWidth);
        // Top and bottom get 2 percent of padding and are kept inside the panel band.
        int top1 = Math.max((int)((float)top * 0.98F), AppConfig3.displayHeight - panelHeight);
        int bottom1 = Math.min((int)((float)bottom * 1.02F), AppConfig3.displayHeight);
        // Too narrow: the box grows to minPanelWidth around its midpoint, pinned to the nearer
        // side. On a 1080 px display with minPanelWidth 540, the padded span 95 to 315 has a right
        // gap of 765, larger than 95, so it becomes 0 to 540.
        if (left1 - left2 < minPanelWidth) {
            if (AppConfig3.displayWidth - left1 < left2) {
                volume[2] = Math.min(AppConfig3.displayWidth, (left1 + left2) / 2 + minPanelWidth / 2);
                volume[0] = Math.min(AppConfig3.displayWidth - minPanelWidth, (left1 + left2) / 2 - minPanelWidth / 2);
            } else {
                volume[2] = Math.max(minPanelWidth, (left1 + left2) / 2 + minPanelWidth / 2);
                volume[0] = Math.max(0, (left1 + left2) / 2 - minPanelWidth / 2);
            }
        } else if (left1 - left2 > maxPanelWidth) {
            if (AppConfig3.displayWidth - left1 < left2) {
                volume[0] = rightLimit;
                volume[2] = left1;
            } else {
                volume[0] = left2;
                volume[2] = AppConfig3.displayWidth - rightLimit;
            }
        } else if (left2 < rightLimit && left1 > AppConfig3.displayWidth - rightLimit) {
            if (left2 > AppConfig3.displayWidth - left1) {
                volume[0] = rightLimit;
                volume[2] = left1;
            } else {
                volume[0] = left2;
                volume[2] = AppConfig3.displayWidth - rightLimit;
            }
        } else {
            // Otherwise the padded edges are used unchanged.
            volume[2] = left1;
            volume[0] = left2;
        }

        // Too flat: the box grows to minPanelHeight around its midpoint, pinned to whichever is
        // nearer, the display bottom or the panel top. With displayHeight 2400, panel top 1800 and
        // minPanelHeight 390, the padded span 1960 to 2142 is nearer the top and becomes 1856 to
        // 2246.
        if (bottom1 - top1 < minPanelHeight) {
            if (AppConfig3.displayHeight - bottom1 < top1 - (AppConfig3.displayHeight - panelHeight)) {
                volume[1] = Math.min((top1 + bottom1) / 2 - minPanelHeight / 2, AppConfig3.displayHeight - minPanelHeight);
                volume[3] = Math.min((top1 + bottom1) / 2 + minPanelHeight / 2, AppConfig3.displayHeight);
            } else {
                volume[1] = Math.max((top1 + bottom1) / 2 - minPanelHeight / 2, AppConfig3.displayHeight - panelHeight);
                volume[3] = Math.max((top1 + bottom1) / 2 + minPanelHeight / 2, AppConfig3.displayHeight - panelHeight + minPanelHeight);
            }
        } else {
            volume[1] = top1;
            volume[3] = bottom1;
        }

        AppMethodBeat.o(120381);
        // Returns true on every path; volume needs at least four slots.
        return true;
    }

    // Repeats the bitmap horizontally to fill the given width
    public static Bitmap tileBitmap(int width, Bitmap bitmap) {
        AppMethodBeat.i(120385);
        // Non-positive widths fall back to 10 px so createBitmap gets a valid size.
        if (width <= 0) {
            width = 10;
        }

        // Ceiling division: a width of 1080 with a 100 px tile gives 11 copies, the last one cut
        // off at the edge.
        int count = (width + bitmap.getWidth() - 1) / bitmap.getWidth();
        // Allocates a new bitmap on every call.
        Bitmap tiled = Bitmap.createBitmap(width, bitmap.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(tiled);

        for(int i = 0; i < count; ++i) {
            canvas.drawBitmap(bitmap, (float)(bitmap.getWidth() * i), 0.0F, null);
        }

        AppMethodBeat.o(120385);
        return tiled;
    }

    /**
     * Tests close first with a 20 unit slop around each target, so close wins any overlap; results
     * 1 and 2 share the same area and are told apart by guideState.
     */
    public final int hitTest(int x, int y) {
        int hit = (int)(20.0F * AppConfig3.baseSize);
        if (x >= this.closeRect.left - hit && x < this.closeRect.right + hit && y >= this.closeRect.top - hit && y < this.closeRect.bottom + hit) {
            return 0;
        } else if ((float)x >= this.buttonRectF.left - (float)hit && (float)x < this.buttonRectF.right + (float)hit && (float)y >= this.buttonRectF.top - (float)hit && (float)y < this.buttonRectF.bottom + (float)hit && this.guideState == 1) {
            return 1;
        } else {
            return x >= this.buttonRect.left - hit && x < this.buttonRect.right + hit && y >= this.buttonRect.top - hit && y < this.buttonRect.bottom + hit && this.guideState == 5 ? 2 : -1;
        }
    }

    /**
     * Multi-pointer events are ignored; only the single-pointer callbacks drive the stroke.
     */
    @Override
    public void onPointerDown(MotionEvent event) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent event) {
    }

    /**
     * No work is done here; sizes are computed in initViews.
     */
    @Override
    public void updateLayout() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public int getContentHeight(int maxHeight) {
        // Returns 0 whatever maxHeight is.
        return 0;
    }
}
