/*
 * Runs a full-screen edit overlay that lets the user move and resize a rectangle held in left,
 * top, right and bottom, and saves the result through CloudBarSettings. initViews loads the handle
 * bitmaps, sets the starting rectangle from stored settings and calls computeRects and
 * computeLimits. Those two must run again whenever the rectangle or their inputs change, because
 * drawContent and hitTest read only the cached rects and limits. A press goes to onTouchDown,
 * which picks a touchMode with hitTest; onMove, onDrag and onUp then act on that mode, and onUp
 * persists the layout and sends event 61454. isSupported undoes initViews by restoring the popup
 * animation style and firing the dismiss listener, and release clears most of the cached bitmaps
 * and rects.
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
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * The rectangle fields are compared directly with the touch coordinates passed to hitTest, onMove
 * and onDrag, so they share one coordinate space.
 */
public final class MiniMapPopup
extends FloatPopupBase
implements Draggable {
    /**
     * Handle image drawn at each edge midpoint through bitmapPaint; its size also sets the size of
     * cornerRects and the thickness of edgeRects.
     */
    public Bitmap adjustBitmap;
    /**
     * Overlay drawn over the top and bottom handles; adjustBitmapRotated below is its copy turned
     * 90 degrees, used for the left and right handles.
     */
    public Bitmap adjustBitmapForce;
    public Bitmap adjustBitmapRotated;
    /**
     * left, top, right and bottom form the edited rectangle; after onMove, onDrag or onUp change
     * them, computeRects must run for drawing and hit tests to follow.
     */
    public int bottom;
    /**
     * Pill left of centre; a tap on it gives touchMode 9, the reset branch of onUp.
     */
    public RectF completeNormalRect;
    /**
     * Pill right of centre; a tap on it gives touchMode 5, which hides the floating popup in onUp.
     */
    public RectF completeRect;
    /**
     * Squares the size of adjustBitmap centred on the midpoints of the left, right, top and bottom
     * edges, in that index order, whatever the name says.
     */
    public Rect[] cornerRects;
    public Bitmap ctrlBitmap;
    /**
     * Kept between computeRects calls; its horizontal span is set only for miniMapMode 1 or 2.
     */
    public Rect ctrlRect;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Last pointer position seen by onDrag; 0 means no position yet, and onUp resets both to 0.
     */
    public int downX;
    public int downY;
    /**
     * Touch strips along the full length of each edge, as thick as adjustBitmap, in the same index
     * order as cornerRects.
     */
    public Rect[] edgeRects;
    /**
     * A band this wide at each screen side; the layout-mode rules in onMove and onUp keep one edge
     * out of its band.
     */
    public int edgeWidth;
    /**
     * Receives every touch through dispatchTouch and handles content drags (touchMode 7); it is
     * created in initViews, which must therefore run before any touch arrives.
     */
    public WaterSlideAnimHelper editController;
    /**
     * Read from option 2515 in initViews; when true, the left and right handles, the slide handle
     * and the control area are neither drawn nor hit, and onDrag does not move the rectangle
     * sideways.
     */
    public boolean hideHandles = false;
    public HintView2 miniDecor;
    public int left;
    /**
     * A 1x1 bitmap of one fixed color, stretched over the rectangle as its shaded fill.
     */
    public Bitmap maskBitmap;
    public Rect moveRect;
    public Bitmap moveBitmap;
    public Rect slideRect;
    public Bitmap slideBitmap;
    public Bitmap slideBitmapForce;
    /**
     * Top and bottom at the last save; onUp divides the new height by lastBottom - lastTop to
     * rescale the stored factor, and computeLimits uses lastTop for maxHeight.
     */
    public int lastTop;
    public int lastBottom;
    /**
     * Tints bitmaps with the theme color when a custom background is present; otherwise it draws
     * them unchanged.
     */
    public Paint bitmapPaint;
    /**
     * Height bounds for top and bottom edge drags, both exclusive; minHeight is 65 percent of
     * maxHeight.
     */
    public int maxHeight;
    /**
     * Whatever the names say, onMove uses maxMoveHeight as the lower and maxMoveWidth as the upper
     * bound on the rectangle's width, both exclusive and both set from percentages of the display
     * width.
     */
    public int maxMoveHeight;
    public int maxMoveWidth;
    public int minHeight;
    public int right;
    public int top;
    /**
     * Area code chosen by hitTest at touch down; it stays fixed until the next touch down and
     * selects the branch in onMove and onUp.
     */
    public int touchMode;
    /**
     * Animation style the popup had before initViews replaced it; isSupported puts it back.
     */
    public int savedAnimStyle;
    /**
     * Edges brought within this many pixels of the screen side or usable bottom snap onto it; with
     * baseSize 3 that is 30 px.
     */
    public int snapDistance = (int)(AppConfig3.baseSize * 10.0f);
    public boolean useThemeColor;
    /**
     * Time of the touch down or last save; onMove ignores moves and onUp skips saves within 180 ms
     * of it, so a short tap does not resize.
     */
    public long lastEventTime = 0;
    public MiniMapPopup(Announcement popupWindow) {
        super(popupWindow);
        AppMethodBeat.i(109049);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.useThemeColor = ThemeHolder.hasCustomBackground();
        // A LightingColorFilter with multiplier 0 replaces each pixel's RGB with the added color
        // and keeps its alpha, so bitmaps drawn with bitmapPaint become solid theme-colored
        // shapes.
        if (this.useThemeColor) {
            this.bitmapPaint.setColorFilter(new LightingColorFilter(0, ThemeHolder.getTheme().primaryColor));
        }
        // A null popup is accepted; only the auto-dismiss setting needs it.
        if (popupWindow != null) {
            popupWindow.setAutoDismissBottomView(false);
        }
        AppMethodBeat.o(109049);
    }

    /**
     * Derives the size bounds used by onMove; it reads lastTop, so it must be rerun after lastTop
     * changes, as the reset branch of onUp does.
     */
    public final void computeLimits() {
        AppMethodBeat.i(109115);
        this.maxMoveWidth = AppConfig3.displayWidth * CloudBarSettings.getDefaultHeight() / 100;
        this.maxMoveHeight = AppConfig3.displayWidth * CloudBarSettings.getFallbackHeight() / 100;
        this.maxHeight = CloudBarSettings.getCloudBarHeight();
        // maxHeight is raised to the space from lastTop to the screen bottom when that is larger,
        // and the raised value is stored in option 2510. Example: display height 2000, lastTop
        // 1300 and cloud bar height 600 give 700.
        if (this.maxHeight < AppConfig3.displayHeight - this.lastTop) {
            this.maxHeight = AppConfig3.displayHeight - this.lastTop;
            ImeGlobal.abTestConfig.setShortOption(2510, this.maxHeight);
        }
        // The panel offset comes off after the comparison, so maxHeight ends up measured to the
        // usable bottom.
        this.maxHeight -= ImeGlobal.getPanelOffset();
        // Example: maxHeight 700 gives minHeight 455.
        this.minHeight = this.maxHeight * 65 / 100;
        // Example: a 1080 px wide display gives 118 after integer division.
        this.edgeWidth = AppConfig3.displayWidth * 11 / 100;
        AppMethodBeat.o(109115);
    }

    /**
     * Rebuilds every hit and draw rectangle from left, top, right, bottom and the bitmap sizes;
     * the bitmaps must be loaded first, which initViews does before calling it.
     */
    public final void computeRects() {
        AppMethodBeat.i(109563);
        // drawContent and hitTest rely on the index order left, right, top, bottom.
        this.cornerRects = new Rect[4];
        this.cornerRects[0] = new Rect(this.left - this.adjustBitmap.getWidth() / 2, (this.top + this.bottom) / 2 - this.adjustBitmap.getHeight() / 2, this.left + this.adjustBitmap.getWidth() / 2, (this.top + this.bottom) / 2 + this.adjustBitmap.getHeight() / 2);
        this.cornerRects[1] = new Rect(this.right - this.adjustBitmap.getWidth() / 2, (this.top + this.bottom) / 2 - this.adjustBitmap.getHeight() / 2, this.right + this.adjustBitmap.getWidth() / 2, (this.top + this.bottom) / 2 + this.adjustBitmap.getHeight() / 2);
        this.cornerRects[2] = new Rect((this.left + this.right) / 2 - this.adjustBitmap.getWidth() / 2, this.top - this.adjustBitmap.getHeight() / 2, (this.left + this.right) / 2 + this.adjustBitmap.getWidth() / 2, this.top + this.adjustBitmap.getHeight() / 2);
        this.cornerRects[3] = new Rect((this.left + this.right) / 2 - this.adjustBitmap.getWidth() / 2, this.bottom - this.adjustBitmap.getHeight() / 2, (this.left + this.right) / 2 + this.adjustBitmap.getWidth() / 2, this.bottom + this.adjustBitmap.getHeight() / 2);
        // Each strip spans its whole edge; an odd width or height loses one pixel through the
        // halving.
        this.edgeRects = new Rect[4];
        int width = this.right - this.left;
        int height = this.bottom - this.top;
        this.edgeRects[0] = new Rect(this.left - this.adjustBitmap.getWidth() / 2, (this.top + this.bottom) / 2 - height / 2, this.left + this.adjustBitmap.getWidth() / 2, (this.top + this.bottom) / 2 + height / 2);
        this.edgeRects[1] = new Rect(this.right - this.adjustBitmap.getWidth() / 2, (this.top + this.bottom) / 2 - height / 2, this.right + this.adjustBitmap.getWidth() / 2, (this.top + this.bottom) / 2 + height / 2);
        this.edgeRects[2] = new Rect((this.left + this.right) / 2 - width / 2, this.top - this.adjustBitmap.getHeight() / 2, (this.left + this.right) / 2 + width / 2, this.top + this.adjustBitmap.getHeight() / 2);
        this.edgeRects[3] = new Rect((this.left + this.right) / 2 - width / 2, this.bottom - this.adjustBitmap.getHeight() / 2, (this.left + this.right) / 2 + width / 2, this.bottom + this.adjustBitmap.getHeight() / 2);
        int n = this.moveBitmap.getWidth() / 2;
        int n2 = this.moveBitmap.getHeight() / 2;
        // The move handle is centred, then raised by a quarter of its own height, because n2 is
        // half the height and n2 >> 1 halves it again.
        this.moveRect = new Rect((this.left + this.right) / 2 - n, (this.top + this.bottom) / 2 - n2, (this.left + this.right) / 2 + n, (this.top + this.bottom) / 2 + n2);
        this.moveRect.offset(0, -(n2 >> 1));
        int n3 = this.slideBitmap.getWidth() / 2;
        n2 = this.slideBitmap.getHeight() / 2;
        // Centres the slide handle 40 baseSize units left of right and below top; with baseSize 3
        // that is 120 px in from each.
        this.slideRect = new Rect((int)((float)this.right - 40.0f * AppConfig3.baseSize - (float)n3), (int)((float)this.top + 40.0f * AppConfig3.baseSize - (float)n2), (int)((float)this.right - 40.0f * AppConfig3.baseSize + (float)n3), (int)((float)this.top + 40.0f * AppConfig3.baseSize + (float)n2));
        if (this.ctrlRect == null) {
            this.ctrlRect = new Rect();
        }
        // Only modes 1 and 2 set the horizontal span; any other value keeps left and right from
        // the previous call, or 0 on a fresh Rect.
        switch (ImeGlobal.miniMapMode) {
            case 1: {
                this.ctrlRect.right = AppConfig3.minHeight - (int)(AppConfig3.baseSize * 17.0f);
                this.ctrlRect.left = this.ctrlRect.right - this.ctrlBitmap.getWidth();
                break;
            }
            case 2: {
                this.ctrlRect.left = (int)(AppConfig3.baseSize * 17.0f);
                this.ctrlRect.right = this.ctrlRect.left + this.ctrlBitmap.getWidth();
            }
        }
        // Because + binds tighter than >>, the top is displayHeight minus half of minWidth plus
        // candidate width.
        this.ctrlRect.top = AppConfig3.displayHeight - (AppConfig3.minWidth + CloudBarSettings.getCandidateWidth() >> 1);
        this.ctrlRect.bottom = this.ctrlRect.top + this.ctrlBitmap.getHeight();
        if (this.completeNormalRect == null) {
            this.completeNormalRect = new RectF();
        }
        // Each pill is 2 x (int)(38 baseSize) wide and 36 baseSize tall, its top 28 baseSize above
        // the rectangle's vertical centre, and each stays 18 baseSize clear of the centre line.
        // With baseSize 3, each is 228 by 108 px and the two are 108 px apart.
        RectF rectF = new RectF(this.left, this.top, this.right, this.bottom);
        int getMaxRec = (int)(AppConfig3.baseSize * 18.0f);
        n3 = (int)(28.0f * AppConfig3.baseSize);
        float f = rectF.centerY() - n3;
        float f2 = f + 36.0f * AppConfig3.baseSize;
        this.completeNormalRect = new RectF((this.left + this.right) / 2 - (int)(38.0f * AppConfig3.baseSize) * 2 - getMaxRec, f, (this.left + this.right) / 2 - getMaxRec, f2);
        if (this.completeRect == null) {
            this.completeRect = new RectF();
        }
        this.completeRect = new RectF((this.left + this.right) / 2 + getMaxRec, f, (this.left + this.right) / 2 + (int)(38.0f * AppConfig3.baseSize) * 2 + getMaxRec, f2);
        // The hint view is built once with the moveRect of that moment and kept across later
        // calls.
        if (this.miniDecor == null) {
            this.miniDecor = new HintView2(this.contentView, this.imeService, this.moveRect, 1);
        }
        // Push both buttons below the hint shown under the move handle
        int hintBottom = this.moveRect.bottom + this.miniDecor.getHintHeight();
        int gap = (int)(AppConfig3.getTextSize() * 4.0f);
        float f3 = hintBottom + gap;
        // A pill whose top is above hintBottom + gap is shifted so its top lands exactly there; a
        // lower pill is left alone. Example: hintBottom 900, gap 96, top 950 gives an offset of 46
        // and a top of 996.
        if (f3 > this.completeRect.top) {
            RectF rectF2 = this.completeRect;
            float f4 = rectF2.top;
            rectF2.offset(0.0f, hintBottom - f4 + gap);
        }
        if (f3 > this.completeNormalRect.top) {
            RectF rectF3 = this.completeNormalRect;
            float f5 = rectF3.top;
            rectF3.offset(0.0f, hintBottom - f5 + gap);
        }
        AppMethodBeat.o(109563);
    }

    @Override
    public int getContentHeight(int n) {
        return 0;
    }

    @Override
    public void dispatchTouch(MotionEvent motionEvent) {
        AppMethodBeat.i(109337);
        // The base class handles the event first; editController then sees every event, whatever
        // the touchMode.
        super.dispatchTouch(motionEvent);
        this.editController.onTouchEvent(motionEvent);
        AppMethodBeat.o(109337);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        AppMethodBeat.i(109335);
        // The clip keeps handles that stick out past the display from drawing beyond it; the hint
        // view is drawn after restore, so it is not clipped.
        canvas.save();
        canvas.clipRect(0, 0, (int)AppConfig3.displayWidth, (int)AppConfig3.displayHeight);
        // A new Paint each frame carries the border and overlay color: the theme primary color
        // with a custom background, otherwise a fixed color.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.useThemeColor ? ThemeHolder.getTheme().primaryColor : -12348709);
        paint.setStrokeWidth(AppConfig3.baseSize * 1.0f);
        // The 1x1 mask is scaled over the rectangle as its fill.
        canvas.drawBitmap(this.maskBitmap, null, new Rect(this.left, this.top, this.right, this.bottom), paint);
        canvas.drawLine((float)this.left, (float)this.top, (float)this.left, (float)this.bottom, paint);
        canvas.drawLine((float)this.right, (float)this.top, (float)this.right, (float)this.bottom, paint);
        canvas.drawLine((float)this.left, (float)this.top, (float)this.right, (float)this.top, paint);
        canvas.drawLine((float)this.left, (float)this.bottom, (float)this.right, (float)this.bottom, paint);
        int n = 0;
        // Indices 2 and 3 (top and bottom) are always drawn; 0 and 1 (left and right) only with
        // handles shown, and they use the rotated overlay because their strips run vertically.
        while (n < 4) {
            if (n >= 2) {
                canvas.drawBitmap(this.adjustBitmap, null, this.cornerRects[n], this.bitmapPaint);
                canvas.drawBitmap(this.adjustBitmapForce, null, this.cornerRects[n], paint);
            } else if (!this.hideHandles) {
                canvas.drawBitmap(this.adjustBitmap, null, this.cornerRects[n], this.bitmapPaint);
                canvas.drawBitmap(this.adjustBitmapRotated, null, this.cornerRects[n], paint);
            }
            ++n;
        }
        if (!this.hideHandles) {
            canvas.drawBitmap(this.slideBitmap, null, this.slideRect, paint);
            canvas.drawBitmap(this.slideBitmapForce, null, this.slideRect, this.bitmapPaint);
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.imeService.getResources(), this.moveBitmap);
        bitmapDrawable.setBounds(this.moveRect);
        bitmapDrawable.draw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // Both pills take the same fill color, picked by login state or empty text.
        if (ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty()) {
            paint.setColor(-11447983);
        } else {
            paint.setColor(-1728053248);
        }
        canvas.drawRoundRect(this.completeRect, this.completeRect.height() / 2.0f, this.completeRect.height() / 2.0f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-723724);
        paint.setTextSize(AppConfig3.baseSize * 14.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float f = this.completeRect.top;
        float f2 = this.completeRect.bottom;
        int n2 = fontMetricsInt.bottom;
        int n3 = fontMetricsInt.top;
        // The baseline centres the font's top-to-bottom box in the pill: top + (height -
        // (fm.bottom - fm.top)) / 2 - fm.top. Example: pill 100 to 208, fm.top -40 and fm.bottom
        // 10 give 100 + 29 + 40 = 169, so the text spans 129 to 179 around the centre 154.
        canvas.drawText(this.imeService.getResources().getString(R.string.mini_map_complete), this.completeRect.centerX(), (int)(f + (f2 - f - (float)n2 + (float)n3) / 2.0f - (float)n3), paint);
        paint.setStyle(Paint.Style.FILL);
        if (ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty()) {
            paint.setColor(-11447983);
        } else {
            paint.setColor(-1728053248);
        }
        canvas.drawRoundRect(this.completeNormalRect, this.completeNormalRect.height() / 2.0f, this.completeNormalRect.height() / 2.0f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-723724);
        paint.setTextSize(AppConfig3.baseSize * 14.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        fontMetricsInt = paint.getFontMetricsInt();
        float f3 = this.completeNormalRect.top;
        float f4 = this.completeNormalRect.bottom;
        // Here n3 holds the bottom and n2 the top, the reverse of above, and the formula uses them
        // to match.
        n3 = fontMetricsInt.bottom;
        n2 = fontMetricsInt.top;
        canvas.drawText(this.imeService.getResources().getString(R.string.mini_map_complete_normal), this.completeNormalRect.centerX(), (int)(f3 + (f4 - f3 - (float)n3 + (float)n2) / 2.0f - (float)n2), paint);
        canvas.restore();
        if (this.miniDecor != null) {
            this.miniDecor.draw(canvas, this.moveRect, !this.hideHandles);
        }
        AppMethodBeat.o(109335);
    }

    @Override
    public void release() {
        AppMethodBeat.i(109574);
        // Clearing these lets initViews decode the bitmaps again, because it decodes only on null.
        this.maskBitmap = null;
        this.slideBitmap = null;
        this.slideBitmapForce = null;
        this.adjustBitmap = null;
        this.adjustBitmapForce = null;
        this.adjustBitmapRotated = null;
        this.moveBitmap = null;
        if (this.cornerRects != null) {
            int n = 0;
            while (n < this.cornerRects.length) {
                this.cornerRects[n] = null;
                ++n;
            }
            this.cornerRects = null;
        }
        this.moveRect = null;
        this.completeRect = null;
        this.completeNormalRect = null;
        this.slideRect = null;
        if (this.edgeRects != null) {
            int n = 0;
            while (n < this.edgeRects.length) {
                this.edgeRects[n] = null;
                ++n;
            }
            this.edgeRects = null;
        }
        if (this.miniDecor != null) {
            this.miniDecor.release();
            this.miniDecor = null;
        }
        AppMethodBeat.o(109574);
    }

    @Override
    public boolean isSupported() {
        AppMethodBeat.i(109584);
        // Acts as the close step whatever its name says: it notifies the service only when
        // miniMapMode and screenWidthBase are both positive, runs the dismiss listener if one is
        // set, restores the style saved by initViews, and always returns true.
        if (ImeGlobal.miniMapMode > 0 && ImeGlobal.screenWidthBase > 0) {
            this.imeService.onMiniEditClosed();
        }
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
        this.contentView.getParentPopupWindow().setAnimationStyle(this.savedAnimStyle);
        AppMethodBeat.o(109584);
        return true;
    }

    @Override
    public final void updateLayout() {
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public void onMove(int n, int n2) {
        AppMethodBeat.i(109396);
        // Moves within 180 ms of the touch down or the last save are dropped, so a tap does not
        // nudge an edge.
        if (System.currentTimeMillis() - this.lastEventTime < 180) {
            AppMethodBeat.o(109396);
            return;
        }
        // Each edge branch takes the pointer coordinate only if the resulting size stays strictly
        // inside its bounds; a rejected move leaves the edge where it was rather than clamping it.
        switch (this.touchMode) {
            case 1: {
                // Left edge: the width right - n must lie between maxMoveHeight and maxMoveWidth.
                // In layout mode 2 the edge may not enter the left band; in other modes it snaps
                // to 0 under snapDistance, so n 20 with snapDistance 30 gives left 0.
                int n3 = this.maxMoveHeight;
                int n4 = this.right;
                if (!(n3 < n4 - n) || !(n4 - n < this.maxMoveWidth)) break;
                if (CloudBarSettings.getLayoutMode() == 2) {
                    if (n > this.edgeWidth) {
                        this.left = n;
                    }
                } else if (n < this.snapDistance) {
                    this.left = 0;
                } else {
                    this.left = n;
                }
                AppPrefs.defaultLog.putBoolean("pref_key_mini_move", true).apply();
                break;
            }
            case 2: {
                // Right edge mirrors the left: layout mode 1 keeps it out of the right band, and
                // other modes snap it to displayWidth within snapDistance.
                if (this.maxMoveHeight < n - this.left) {
                    if (n - this.left < this.maxMoveWidth) {
                        if (CloudBarSettings.getLayoutMode() == 1) {
                            if (n < AppConfig3.displayWidth - this.edgeWidth) {
                                this.right = n;
                            }
                        } else if (n > AppConfig3.displayWidth - this.snapDistance) {
                            this.right = AppConfig3.displayWidth;
                        } else {
                            this.right = n;
                        }
                        AppPrefs.defaultLog.putBoolean("pref_key_mini_move", true).apply();
                    }
                }
                break;
            }
            case 4: {
                // Bottom edge: the height must lie strictly between minHeight and maxHeight; the
                // bottom then snaps to displayHeight minus the panel offset when it comes within
                // snapDistance of it.
                if (!(this.minHeight < n2 - this.top)) break;
                if (!(n2 - this.top < this.maxHeight)) break;
                this.bottom = n2;
                int n5 = ImeGlobal.getPanelOffset();
                if (n2 > AppConfig3.displayHeight - this.snapDistance - n5) {
                    this.bottom = AppConfig3.displayHeight - n5;
                }
                AppPrefs.defaultLog.putBoolean("pref_key_mini_move", true).apply();
                break;
            }
            case 3: {
                // Top edge: besides the height bounds, the distance from the pointer to the
                // display bottom must stay under maxHeight.
                if (!(AppConfig3.displayHeight - n2 < this.maxHeight)) break;
                if (!(this.bottom - n2 > this.minHeight)) break;
                if (!(this.bottom - n2 < this.maxHeight)) break;
                this.top = n2;
                AppPrefs.defaultLog.putBoolean("pref_key_mini_move", true).apply();
                break;
            }
            case 7: {
                // Content drags go to editController; this branch does not change the rectangle.
                this.editController.handleActionMove();
                break;
            }
        }
        // Rects are rebuilt and the view redrawn on every processed move, even when no edge
        // changed.
        this.computeRects();
        this.contentView.invalidate();
        AppMethodBeat.o(109396);
    }

    @Override
    public void onDrag(int n, int n2, int n3) {
        AppMethodBeat.i(109607);
        // Acts only when n3 is 2, moving the whole rectangle by the pointer step and keeping its
        // size. The first call after onUp only records the start point because downX and downY are
        // 0, which also makes a point exactly at 0 count as unset.
        if (n3 == 2) {
            if (this.downX == 0) {
                this.downX = n;
            }
            if (this.downY == 0) {
                this.downY = n2;
            }
            int n4 = this.bottom - this.top;
            int n5 = this.right - this.left;
            // n7 is the usable bottom. The vertical step is taken as-is while the bottom stays
            // above n7 and the top below n7 - maxHeight; otherwise the rectangle is clamped to the
            // limit it crossed, keeping height n4. Example: n7 2000, top 1300, bottom 1900 and a
            // step of +150 give top 1400 and bottom 2000.
            int n6 = ImeGlobal.getPanelOffset();
            int n7 = AppConfig3.displayHeight - n6;
            if (this.bottom + n2 - this.downY < n7 && this.top + n2 - this.downY > n7 - this.maxHeight) {
                this.top += n2 - this.downY;
                this.bottom += n2 - this.downY;
            } else if (this.bottom + n2 - this.downY >= n7) {
                this.top = n7 - n4;
                this.bottom = n7;
            } else {
                this.bottom = n7 + n4 - this.maxHeight;
                this.top = n7 - this.maxHeight;
            }
            // Storing the current point makes each call move by the step since the previous call.
            this.downY = n2;
            if (!this.hideHandles) {
                // Horizontal steps need handles shown and are clamped to 0 and displayWidth the
                // same way, keeping width n5.
                if (this.left + n - this.downX > 0 && this.right + n - this.downX < AppConfig3.displayWidth) {
                    this.left += n - this.downX;
                    this.right += n - this.downX;
                } else if (this.left + n - this.downX <= 0) {
                    this.right = n5;
                    this.left = 0;
                } else if (this.right + n - this.downX >= AppConfig3.displayWidth) {
                    this.left = AppConfig3.displayWidth - n5;
                    this.right = (int)AppConfig3.displayWidth;
                }
                this.downX = n;
            }
            AppPrefs.defaultLog.putBoolean("pref_key_mini_move", true).apply();
        }
        AppMethodBeat.o(109607);
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void onTouchDown(MotionEvent motionEvent) {
        AppMethodBeat.i(109346);
        // hitTest takes view coordinates, while the offsets handed to editController measure raw
        // screen coordinates from left and top.
        this.touchMode = this.hitTest((int)motionEvent.getX(), (int)motionEvent.getY());
        // Starts the 180 ms window that onMove and onUp check.
        this.lastEventTime = System.currentTimeMillis();
        if (this.touchMode == 7) {
            float f = Math.abs(motionEvent.getRawX() - (float)this.left);
            float f2 = Math.abs(motionEvent.getRawY() - (float)this.top);
            this.editController.handleActionDown(f, f2);
            // The hint view is created here too if none exists yet, then told that a drag started.
            if (this.miniDecor == null) {
                this.miniDecor = new HintView2(this.contentView, this.imeService, this.moveRect, 1);
            }
            this.miniDecor.onDragStart();
        }
        AppMethodBeat.o(109346);
    }

    @Override
    public void onUp(int n, int n2) {
        AppMethodBeat.i(109472);
        ImeConfig imeConfig;
        if (this.touchMode == 8) {
            this.touchMode = 0;
        }
        switch (this.touchMode) {
            case 5: {
                // A tap on the right pill only hides the floating popup, and only if a holder
                // exists.
                if (ImeGlobal.floatingWindowHolder == null) break;
                ImeGlobal.floatingWindowHolder.hidePopup();
                break;
            }
            case 6: {
                // Only when screenWidthBase and statusBarHeight are both non-zero, the slide
                // handle increments buffer value 474, hides the current popup, sets handler 17 and
                // shows the holder again over the keymap view.
                if (ImeGlobal.screenWidthBase != 0 && ImeGlobal.statusBarHeight != 0) {
                    if (ImeGlobal.abTestConfig != null) {
                        ImeGlobal.abTestConfig.incrementBufferValue((short)474);
                    }
                    ImeGlobal.floatingWindowHolder.hidePopup();
                    ImeGlobal.floatingWindowHolder.setPopupHandler((byte)17);
                    ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
                }
                break;
            }
            case 8: {
                this.left = AppConfig3.displayWidth - CloudBarSettings.getStoredLimit();
                this.right = AppConfig3.displayWidth - CloudBarSettings.getPositionY();
                CloudBarSettings.saveLayoutMode(CloudBarSettings.getLayoutMode() % 2 + 1);
                CloudBarSettings.saveLayout(AppConfig3.displayWidth - CloudBarSettings.getStoredLimit(), CloudBarSettings.getScale(), AppConfig3.displayWidth - CloudBarSettings.getPositionY(), CloudBarSettings.getCandidateWidth());
                ImeGlobal.imeService.commandDispatcher.sendEvent(61454);
                this.computeRects();
                break;
            }
            case 1:
            case 2:
            case 3: 
            case 4: {
                // Edge drags are saved only when released more than 180 ms after the last event,
                // so a quick tap saves nothing.
                if (System.currentTimeMillis() - this.lastEventTime <= 180) break;
                ImeConfig imeConfig2 = ImeGlobal.abTestConfig;
                // initViews clears option 2513, so buffer value 472 is incremented once until the
                // option is cleared again.
                if (imeConfig2 != null && !imeConfig2.getBoolOption(2513)) {
                    ImeGlobal.abTestConfig.incrementBufferValue((short)472);
                    ImeGlobal.abTestConfig.setBoolOption(2513, true);
                }
                int n3 = this.bottom;
                int n4 = this.top;
                // The new scale is the height ratio to the last saved height times the stored
                // scale. Example: last height 600, new height 720 and scale 1.0 give 1.2. lastTop
                // and lastBottom then take the new values, so the next ratio starts from here.
                float f = (float)(n3 - n4) / (float)(this.lastBottom - this.lastTop);
                this.lastTop = n4;
                this.lastBottom = n3;
                f *= CloudBarSettings.getScale();
                // The fourth value is the gap from the display bottom to the rectangle's bottom.
                CloudBarSettings.saveLayout(this.left, f, this.right, AppConfig3.displayHeight - this.bottom);
                if (ImeGlobal.isSimejiFontEnabled()) {
                    RenderEngineManager.chooseEngine().updateViewSize(this.right - this.left, (int)f);
                }
                this.imeService.getSceneManager().refreshScene();
                this.imeService.commandDispatcher.sendEvent(61454);
                // Restarting the window blocks moves for 180 ms after a save.
                this.lastEventTime = System.currentTimeMillis();
                break;
            }
            case 7: {
                if (System.currentTimeMillis() - this.lastEventTime <= 180) break;
                this.editController.handleActionUp();
                imeConfig = ImeGlobal.abTestConfig;
                if (imeConfig != null && !imeConfig.getBoolOption(2513)) {
                    ImeGlobal.abTestConfig.incrementBufferValue((short)472);
                    ImeGlobal.abTestConfig.setBoolOption(2513, true);
                }
                // After a content drag the layout mode is settled against the edgeWidth bands:
                // mode 2 keeps the left edge out of its band and mode 1 keeps the right edge out.
                // If only the left edge is in its band the mode becomes 1, and if only the right
                // edge is, it becomes 2.
                if (CloudBarSettings.getLayoutMode() == 2) {
                    if (this.left < this.edgeWidth && this.right <= AppConfig3.displayWidth - this.edgeWidth) {
                        CloudBarSettings.saveLayoutMode(1);
                    } else if (this.left < this.edgeWidth && this.right > AppConfig3.displayWidth - this.edgeWidth) {
                        // With both edges in their bands, the edge nearer its screen side stays
                        // and the other is moved out of its band. Example: width 1080, edgeWidth
                        // 118, mode 2, left 50, right 1000: 50 is under the 80 px right gap, so
                        // right becomes 962 and the mode 1.
                        if (this.left >= AppConfig3.displayWidth - this.right) {
                            this.left = this.edgeWidth;
                        } else {
                            this.right = AppConfig3.displayWidth - this.edgeWidth;
                            CloudBarSettings.saveLayoutMode(1);
                        }
                    }
                } else if (CloudBarSettings.getLayoutMode() == 1) {
                    if (this.left >= this.edgeWidth && this.right > AppConfig3.displayWidth - this.edgeWidth) {
                        CloudBarSettings.saveLayoutMode(2);
                    } else if (this.left < this.edgeWidth && this.right > AppConfig3.displayWidth - this.edgeWidth) {
                        if (this.left >= AppConfig3.displayWidth - this.right) {
                            this.left = this.edgeWidth;
                            CloudBarSettings.saveLayoutMode(2);
                        } else {
                            this.right = AppConfig3.displayWidth - this.edgeWidth;
                        }
                    }
                }
                // lastTop and lastBottom follow the moved rectangle, and the scale is saved
                // unchanged because a move does not resize.
                this.computeRects();
                this.lastTop = this.top;
                this.lastBottom = this.bottom;
                CloudBarSettings.saveLayout(this.left, CloudBarSettings.getScale(), this.right, AppConfig3.displayHeight - this.bottom);
                this.imeService.getSceneManager().refreshScene();
                ImeGlobal.isDialogShowing = true;
                this.imeService.commandDispatcher.sendEvent(61454);
                this.lastEventTime = System.currentTimeMillis();
                break;
            }
            case 9: {
                // Reset: the horizontal span comes from stored values, the bottom sits on the
                // usable bottom, and the height is the last saved height rescaled from the current
                // to the default scale. Example: last height 720 at scale 1.2 with default 1.0
                // gives 600.
                this.left = CloudBarSettings.getScaledLimit();
                this.right = CloudBarSettings.getScreenWidth();
                int n5 = ImeGlobal.getPanelOffset();
                this.top = (int)((float)AppConfig3.displayHeight - (float)(this.lastBottom - this.lastTop) * CloudBarSettings.getDefaultScale() / CloudBarSettings.getScale()) - n5;
                this.lastBottom = this.bottom = AppConfig3.displayHeight - n5;
                this.lastTop = this.top;
                CloudBarSettings.saveLayoutMode(2);
                CloudBarSettings.saveLayout(this.left, CloudBarSettings.getDefaultScale(), this.right, n5);
                if (ImeGlobal.isSimejiFontEnabled()) {
                    RenderEngineManager.chooseEngine().updateViewSize(this.right - this.left, this.top);
                }
                this.imeService.commandDispatcher.sendEvent(61454);
                // computeLimits runs after lastTop is updated because maxHeight depends on it.
                this.computeRects();
                this.computeLimits();
                ImeConfig imeConfig3 = ImeGlobal.abTestConfig;
                if (imeConfig3 != null) {
                    imeConfig3.incrementBufferValue((short)482);
                }
                // Unlike the edge branches, the reset sets pref_key_mini_move to false.
                AppPrefs.defaultLog.putBoolean("pref_key_mini_move", false).apply();
            }
        }
        // Every mode ends here: the hint leaves its drag state, and downX and downY return to 0 so
        // the next onDrag starts from a fresh point.
        if (this.miniDecor != null) {
            this.miniDecor.onDragEnd();
        }
        this.downX = 0;
        this.downY = 0;
        this.contentView.invalidate();
        AppMethodBeat.o(109472);
    }

    // Touch modes: 1-4 edges, 5 complete, 6 slide handle, 7 content, 8 control, 9 reset, 0 none
    public final int hitTest(int n, int n2) {
        AppMethodBeat.i(109360);
        // n3 (20 baseSize) pads the small slide and control targets; their checks are half-open,
        // including the lower bound and excluding the upper.
        int n3 = (int)(AppConfig3.baseSize * 20.0f);
        int mode;
        // Tests run in priority order: the pills first, since they lie inside the rectangle, then
        // the slide handle, then the edge strips, which overlap the interior near each edge, then
        // the control area, and the strict interior last. Hidden handles disable the left and
        // right strips, the slide handle and the control area, but never the top and bottom
        // strips.
        if (this.completeRect.contains((float)n, (float)n2)) {
            mode = 5;
        } else if (this.completeNormalRect.contains((float)n, (float)n2)) {
            mode = 9;
        } else if (n >= this.slideRect.left - n3 && n < this.slideRect.right + n3 && n2 >= this.slideRect.top - n3 && n2 < this.slideRect.bottom + n3 && !this.hideHandles) {
            mode = 6;
        } else if (this.edgeRects[0].contains(n, n2) && !this.hideHandles) {
            mode = 1;
        } else if (this.edgeRects[1].contains(n, n2) && !this.hideHandles) {
            mode = 2;
        } else if (this.edgeRects[2].contains(n, n2)) {
            mode = 3;
        } else if (this.edgeRects[3].contains(n, n2)) {
            mode = 4;
        } else if (n >= this.ctrlRect.left - n3 && n < this.ctrlRect.right + n3 && n2 >= this.ctrlRect.top - n3 && n2 < this.ctrlRect.bottom + n3 && !this.hideHandles) {
            mode = 8;
        } else if (n > this.left && n < this.right && n2 < this.bottom && n2 > this.top) {
            mode = 7;
        } else {
            mode = 0;
        }
        AppMethodBeat.o(109360);
        return mode;
    }

    @Override
    public final void initViews() {
        AppMethodBeat.i(109099);
        // Must run before touches and drawing: it sets the rectangle, loads bitmaps, builds rects
        // and limits and creates editController.
        this.hideHandles = ImeGlobal.abTestConfig.getBoolOption(2515);
        this.left = CloudBarSettings.getPositionY();
        // The top sits minWidth plus the status bar height above the display bottom, lowered by
        // the candidate view's extra height when that is positive, offline voice is off and a
        // candidate view exists.
        if (!ImeSettings.enableOfflineVoice && ImeGlobal.imeService.getCandViewWrapper() != null && ImeGlobal.imeService.getCandViewWrapper().getCandView() != null) {
            int n = ImeGlobal.imeService.getCandViewWrapper().getCandView().getExtraHeight(true);
            if (n > 0) {
                this.lastTop = this.top = AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.statusBarHeight + n;
            } else {
                this.lastTop = this.top = AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.statusBarHeight;
            }
        } else {
            this.lastTop = this.top = AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.statusBarHeight;
        }
        this.right = CloudBarSettings.getStoredLimit();
        // lastTop and lastBottom start equal to top and bottom, so the first saved scale is
        // relative to the size at opening.
        this.bottom = AppConfig3.displayHeight - CloudBarSettings.getCandidateWidth();
        this.lastBottom = this.bottom;
        // Bitmaps are kept between openings and are decoded only on the first call or after
        // release has cleared them.
        if (this.adjustBitmap == null || this.adjustBitmapForce == null || this.adjustBitmapRotated == null) {
            this.adjustBitmap = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.minieditadjust);
            this.adjustBitmapForce = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.minieditadjust_force);
            Matrix matrix = new Matrix();
            // Turning the overlay 90 degrees gives the image for the vertical left and right
            // handles.
            matrix.postRotate(90.0f);
            this.adjustBitmapRotated = Bitmap.createBitmap(this.adjustBitmapForce, 0, 0, this.adjustBitmapForce.getWidth(), this.adjustBitmapForce.getHeight(), matrix, true);
        }
        if (this.moveBitmap == null) {
            this.moveBitmap = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.minieditmove);
        }
        if (this.slideBitmap == null || this.slideBitmapForce == null) {
            this.slideBitmap = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.minieditslide);
            // When BitmapUtils is enabled, the slide image is reduced to its alpha mask.
            if (BitmapUtils.isEnabled()) {
                this.slideBitmap = BitmapUtils.extractAlphaMask(this.slideBitmap);
            }
            this.slideBitmapForce = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.minieditslide_force);
        }
        if (this.ctrlBitmap == null) {
            this.ctrlBitmap = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.minictrl);
        }
        if (this.maskBitmap == null) {
            this.maskBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.maskBitmap);
            canvas.drawColor(-1728053248);
            canvas.save();
        }
        // computeRects needs the bitmaps above, and computeLimits needs lastTop, so both run after
        // them.
        this.computeRects();
        this.computeLimits();
        // Clearing option 2513 lets onUp increment buffer value 472 again during this opening.
        ImeGlobal.abTestConfig.setBoolOption(2513, false);
        if (this.editController == null) {
            // The controller takes the width and height only when first created and reports
            // updates back to this popup.
            this.editController = new WaterSlideAnimHelper(this.contentView.getContext(), this.right - this.left, this.bottom - this.top);
            ((WaterSlideAnimHelper)this.editController.addUpdateListener(this)).setEdgeMargin(0);
        }
        // The current style is kept so isSupported can restore it after this one is swapped in.
        this.savedAnimStyle = this.contentView.getParentPopupWindow().getAnimationStyle();
        this.contentView.getParentPopupWindow().setAnimationStyle(R.style.mini_edit_popup_style);
        AppMethodBeat.o(109099);
    }

    @Override
    public void initPaints() {
    }

    /**
     * isSupported runs this listener when it is set; passing null removes it.
     */
    public void setDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }
}
