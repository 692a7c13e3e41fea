/*
 * Lays out, draws and scrolls a candidate list as one row or one column of equal cells, and turns
 * touches into press, drag, fling and commit. applyStyleFully must run first, because it fixes the
 * cell size, the orientation, the item stride, the cells array and the cached background bitmaps.
 * updateItems, often reached through applyItems, then fills the items and decides whether the list
 * can scroll and how long it is. Drawing goes from drawAt to drawVisibleItems to drawCell, and the
 * cell's text and index are stored there, so hit tests and hover see the last frame. Here scrollY
 * is zero at the start, negative when scrolled forward and positive when pulled past the start.
 * The static fields are shared by every instance, so a rendered background is reused until its
 * style or size changes.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.baidu.input.ImeService;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.CoreString;
import com.baidu.stats.impl.TraceStats;
import com.baidu.util.GraphicsLibrary;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CandidateView3 extends PageCallback implements ICandidateList {
    /**
     * Marker appended as an extra last item when updateItems or setItemsCopy gets true; drawItem
     * draws a bitmap for it instead of text, and formatLabel gives it a fixed spoken label.
     */
    public static final String PLUS_ICON = "F61449";
    /**
     * Nine-patch used for the scrollbar thumb, shared by all instances and built once in
     * applyStyleFully from the text colour of the first instance that finds it null.
     */
    public static NinePatch highlightPatch;
    public static byte scrollThickness;
    /**
     * Style reference last rendered into the cache bitmaps; with cachedWidth and cachedHeight it
     * tells applyStyleFully whether the render can be reused.
     */
    public static StyleIndex cachedFacade;
    public static int cachedWidth;
    public static int cachedHeight;
    /**
     * Multiplies every channel by zero and adds full intensity, so anything drawn through it comes
     * out white.
     */
    public static final LightingColorFilter whiteLightingFilter = new LightingColorFilter(0, -1);
    /**
     * When 0, cells are stacked top to bottom and the stride is the cell height; any other value
     * lays them left to right and the stride is the cell width.
     */
    public int vertical;
    public int inset;
    public LayoutSpec2 style;
    public int selectedTextColor;
    public LightingColorFilter hintColorFilter;
    public int normalTextColor;
    public String selectedItem;
    public int backgroundColor;
    public Pattern letterPattern;
    public int textSize;
    public boolean isMoving;
    public FacadeDrawer normalFacade;
    public FacadeDrawer pressedFacade;
    public int[] padding;
    /**
     * Always at least visibleCount long; slots past itemCount stay null so a short list still
     * fills a page.
     */
    public String[] items;
    public String[] itemsCopy;
    /**
     * Number of real items, counting the appended marker when there is one.
     */
    public int itemCount;
    public int visibleCount;
    /**
     * Vertical shift last passed to offsetBounds; for style values above 1 it also moves the item
     * area and the scrollbar.
     */
    public int scrollOffset;
    public int previousX;
    public int previousY;
    public int currentX;
    public int currentY;
    public int touchX;
    public int touchY;
    /**
     * Fling distance still to travel, in pixels; stepScroll subtracts scrollStep from it on each
     * call.
     */
    public double scrollSpeed;
    /**
     * Sign gives the fling direction: positive moves scrollY up, toward the start.
     */
    public int scrollDelta;
    public int downX;
    public int downY;
    public boolean scrollable;
    public CandidateTextScaler textLayout;
    public boolean forceSelect;
    /**
     * startX and startY are the thumb's ends when the list is at the start; updateOffsets shifts
     * them by the scroll position into startOffsetX and startOffsetY.
     */
    public float startX;
    /**
     * Pixels moved by each stepScroll or settleScroll call.
     */
    public int scrollStep;
    public float startY;
    public boolean overscrollTop;
    public float startOffsetX;
    public boolean overscrollBottom;
    public float startOffsetY;
    /**
     * Picks the scrollbar edge in drawScrollbar: 0 top, 2 left, 3 right, any other value bottom.
     */
    public int alignment;
    public Rect bounds;
    /**
     * One cell more than visibleCount, so a partly scrolled page can show a cut item at each end.
     */
    public CandidateCell[] cells;
    public Rect contentBounds;
    /**
     * One sixteenth of the cell extent; a fling whose remaining distance falls below it stops.
     */
    public int threshold;
    /**
     * Copy of the bounds of the cell last hit by findItemAt; null after a press that missed every
     * item.
     */
    public Rect hitRect;
    public Paint textPaint;
    public Paint selectedPaint;
    public int textYOffset;
    public Paint xferPaint;
    public int viewWidth;
    public int offsetX;
    public int viewHeight;
    public int offsetY;
    public int bitmapWidth;
    /**
     * offsetX plus offsetY, and one of those is always zero, so this is the cell height when
     * stacked or the cell width in a row.
     */
    public int itemStride;
    public int contentWidth;
    public Bitmap cacheBitmap;
    public int contentHeight;
    public Bitmap selectedBitmap;
    public int contentExtent;
    /**
     * Length of all items laid end to end along the scroll axis; zero when there are no items.
     */
    public int totalLength;
    public boolean centerOnSelect;
    public int scrollRange;
    /**
     * Slack allowed past the last page before isScrolledPastEnd reports overscroll at the end.
     */
    public int minScroll;
    public int originX;
    public CandidateCell hoveredItem;
    public int originY;
    public int scrollPaddingY;
    /**
     * Accessibility regions, cleared and rebuilt by every drawVisibleItems pass.
     */
    public List<ViewRegion> tips;
    public int scrollY;
    /**
     * Follows scrollY in most updates; onTouchMove only updates it through the TouchScrollCallback
     * path.
     */
    public int scrollYAnim;
    public boolean selectable;
    public boolean ignoreSelection;
    public int currentIndex;
    public boolean pendingDraw;
    /**
     * animating is this frame's motion flag and wasAnimating the previous one; isScrolling reports
     * the step where motion has just stopped.
     */
    public boolean animating;
    public boolean wasAnimating;
    public boolean isDragging;
    public Rect scrollbarBounds;
    public boolean active;
    public InputSession controller;
    /**
     * Platform touch slop; moves closer than this to the down point do not count as a drag.
     */
    public int touchSlop;

    /** A cell of the list: its index and text (from {@link PageCallback.CandidateCell}) and bounds. */
    public static final class CandidateCell extends PageCallback.CandidateCell {
        /**
         * Set from the previous cell plus one stride on each draw, and emptied by clearItemRects.
         */
        public Rect bounds;
    }

    /**
     * Reads the candidate controller from ImeGlobal.imeService, so the service must exist before a
     * list is built.
     */
    public CandidateView3() {
        Math.tan(Math.toRadians(45.0d));
        this.tips = new ArrayList<>();
        this.scrollY = 0;
        this.scrollYAnim = 0;
        this.selectedIndex = -1;
        this.selectable = true;
        this.ignoreSelection = false;
        this.currentIndex = -1;
        this.pendingDraw = false;
        this.animating = false;
        this.wasAnimating = false;
        this.isDragging = false;
        this.scrollbarBounds = new Rect();
        this.active = true;
        this.controller = ImeGlobal.imeService.candidateController;
        this.touchSlop = ViewConfiguration.get(AppConfig3.getApplication()).getScaledTouchSlop();
    }

    /**
     * After this the shared record no longer matches a laid-out size, so the next applyStyleFully
     * renders the cache bitmaps again.
     */
    public static final void resetCache() {
        cachedFacade = null;
        cachedWidth = 0;
        cachedHeight = 0;
    }

    /**
     * Centre alignment makes the x passed to drawText the middle of the text, which
     * drawCenteredText relies on.
     */
    public final Paint createTextPaint() {
        Paint paint = new TypefacePaint();
        paint.setTypeface(DialogHelper.getCurrentTypeface());
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    public void clearSelection() {
        this.selectedIndex = -1;
        this.currentIndex = -1;
        this.animating = false;
    }

    /**
     * The -1 values mean no sample yet; startFling checks currentX, previousX and previousY
     * against -1.
     */
    public final void resetTouch() {
        this.isDragging = false;
        this.scrollSpeed = 0.0d;
        this.previousX = -1;
        this.previousY = -1;
        this.currentX = -1;
        this.currentY = -1;
    }

    /**
     * Advances a fling by one step in the direction of scrollDelta's sign and uses up that much of
     * the remaining distance. Once that distance is below threshold, it sets scrollStep for a
     * spring-back instead: a sixteenth of the overshoot, or the whole overshoot when that
     * sixteenth rounds to zero. For example, scrollY 40 gives step 2, while scrollY 10 gives step
     * 10. The step itself is taken by settleScroll.
     */
    public final void stepScroll() {
        if (this.scrollDelta > 0) {
            this.scrollY += this.scrollStep;
            this.scrollYAnim += this.scrollStep;
        } else {
            this.scrollY -= this.scrollStep;
            this.scrollYAnim -= this.scrollStep;
        }
        double d = this.scrollSpeed;
        int i = this.scrollStep;
        this.scrollSpeed = d - i;
        this.wasAnimating = this.animating;
        this.animating = this.scrollSpeed >= ((double) this.threshold);
        int i2 = this.scrollY;
        if (this.scrollSpeed < this.threshold) {
            if (i2 > 0) {
                this.scrollStep = i2 >> 4;
                if (this.scrollStep == 0) {
                    this.scrollStep = i2;
                    return;
                }
                return;
            }
            // Items beyond the first page times the stride is the end position; scrollY plus that
            // is negative once past it. For example, with 12 items, 5 per page and stride 60,
            // scrollY -450 gives -30 and a step of 1.
            int length = this.items.length - this.visibleCount;
            if (length < 0) {
                length = 0;
            }
            int i3 = i2 + (length * this.itemStride);
            if (i3 < 0) {
                int i4 = -i3;
                this.scrollStep = i4 >> 4;
                if (this.scrollStep == 0) {
                    this.scrollStep = i4;
                }
            }
        }
    }

    /**
     * Springs back by scrollStep per call, snapping exactly to 0 or to the end position and
     * clearing the overscroll flag when it gets there. animating stays true until both flags are
     * clear, and wasAnimating is set so isScrolling can report the stop later.
     */
    public final void settleScroll() {
        this.wasAnimating = true;
        this.animating = true;
        if (this.overscrollTop) {
            this.scrollY -= this.scrollStep;
            this.scrollYAnim -= this.scrollStep;
            if (this.scrollY <= 0) {
                this.scrollY = 0;
                this.scrollYAnim = 0;
                this.overscrollTop = false;
            }
        }
        if (this.overscrollBottom) {
            int length = this.items.length - this.visibleCount;
            if (length < 0) {
                length = 0;
            }
            this.scrollY += this.scrollStep;
            this.scrollYAnim += this.scrollStep;
            int i = this.scrollY;
            if (i < 0) {
                int i2 = this.itemStride;
                int i3 = this.minScroll;
                if (i + (length * i2) >= i3) {
                    this.scrollY = (-length) * i2;
                    this.scrollY += this.minScroll;
                    this.scrollYAnim = this.scrollY;
                    this.overscrollBottom = false;
                }
            } else {
                this.scrollY = (-length) * this.itemStride;
                this.scrollY += this.minScroll;
                this.scrollYAnim = this.scrollY;
                this.overscrollBottom = false;
            }
        }
        if (!this.overscrollBottom && !this.overscrollTop) {
            this.animating = false;
        }
    }

    /**
     * Moves the current item forward by one page and wraps to 0 once past the end. For example,
     * itemCount 12, 5 per page and current 10 gives 15, which wraps to 0. It refuses when
     * everything fits on one page.
     */
    public final boolean advancePage() {
        if (this.itemCount <= 0 || !hasNextPage()) {
            return false;
        }
        int i = this.currentIndex + this.visibleCount;
        this.currentIndex = i >= this.itemCount ? 0 : i;
        updateScrollOffset();
        return true;
    }

    public final void applyStyle(LayoutSpec2 layoutSpec2) {
        applyStyleFully(layoutSpec2, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode(), false, false);
    }

    public void setCenterOnSelect(boolean z) {
        this.centerOnSelect = z;
    }

    public void setForceSelect(boolean z) {
        this.forceSelect = z;
    }

    public void setMoving(boolean z) {
        this.isMoving = z;
    }

    /**
     * Rect.offset is relative, so the rectangles move by i on each call, while scrollOffset just
     * stores i.
     */
    public final void offsetBounds(int i) {
        Rect rect = this.bounds;
        if (rect != null) {
            rect.offset(0, i);
        }
        Rect rect2 = this.contentBounds;
        if (rect2 != null) {
            rect2.offset(0, i);
        }
        this.scrollOffset = i;
    }

    public void setCurrentIndex(int i) {
        this.currentIndex = i;
    }

    public final void syncSelection() {
        this.selectedIndex = this.currentIndex;
    }

    public int getViewWidth() {
        return this.viewWidth;
    }

    public CandidateCell[] getItemRects() {
        return this.cells;
    }

    public int getScrollY() {
        return this.scrollY;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public int getContentHeight() {
        Rect rect = this.contentBounds;
        if (rect != null) {
            return rect.height();
        }
        return 0;
    }

    public List<ViewRegion> getTips() {
        return this.tips;
    }

    /**
     * Returns -1 outside wide mode, and applyStyleFully then falls back to the cache width.
     * Otherwise the density index of the text size picks the width: 9 and up gives 96, 6 to 8
     * gives 64, 3 to 5 gives 43 and anything lower gives 40. In split-screen mode a device check
     * decides which size value is read.
     */
    public final int computeBitmapWidth() {
        if (!isWideMode()) {
            return -1;
        }
        int densityIndex = SkinResourcePaths.getDensityIndex(SettingsManager.getInstance().isSplitScreenMode()
                ? (VIVOUtils.useScreenDensity() ? AppConfig3.getTextSize() : AppConfig3.baseSize)
                : AppConfig3.getTextSize());
        if (densityIndex >= 9) {
            return 96;
        }
        if (densityIndex >= 6) {
            return 64;
        }
        return densityIndex >= 3 ? 43 : 40;
    }

    public String[] getItems() {
        return this.items;
    }

    public int getVisibleCount() {
        return this.visibleCount;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Returns null for index -1, for missing items and for an index past the array; it can also
     * return a null padding slot.
     */
    public final String getCurrentItem() {
        String[] strArr;
        int i = this.currentIndex;
        if (i <= -1 || (strArr = this.items) == null || i >= strArr.length) {
            return null;
        }
        return strArr[i];
    }

    /**
     * Scrolls so the current item is the last visible cell, or to the start while it is on the
     * first page. For example, 5 per page, stride 60 and current 7 give -(7-5+1)*60 = -180, which
     * shows items 3 to 7.
     */
    public final void updateScrollOffset() {
        int i = this.currentIndex;
        if (i == -1) {
            this.scrollY = 0;
            this.scrollYAnim = 0;
        } else if (this.scrollable) {
            if (i < this.visibleCount) {
                this.scrollY = 0;
                this.scrollYAnim = 0;
            } else {
                this.scrollY = -((i - this.visibleCount) + 1) * this.itemStride;
                this.scrollYAnim = this.scrollY;
            }
        } else {
            this.scrollY = 0;
            this.scrollYAnim = 0;
        }
    }

    public boolean isMoving() {
        return this.isMoving;
    }

    /**
     * Both tests must hold: a layout state without landscape candidates, and either lock state 2
     * or the device check.
     */
    public final boolean isWideMode() {
        boolean boolValue = (ImeGlobal.isWideScreen() || ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty())
                && !ImeGlobal.isLandscapeCandidate();
        InputModeController inputModeController = ImeGlobal.imeService.inputModeController;
        boolean floating = (inputModeController != null && inputModeController.lockState == 2)
                || DeviceRomInfo.isActive();
        return boolValue && floating;
    }

    /**
     * items is padded to visibleCount, so this is true only when there are more items than one
     * page.
     */
    public final boolean hasNextPage() {
        String[] strArr = this.items;
        return strArr != null && strArr.length > this.visibleCount;
    }

    public boolean isFlingActive() {
        return this.scrollable && this.scrollSpeed >= ((double) this.threshold);
    }

    public boolean isOverscrolling() {
        return (this.overscrollTop || this.overscrollBottom) && this.scrollStep != 0;
    }

    /**
     * True exactly once after motion stops, when animating is false but wasAnimating is still
     * true; clearing wasAnimating makes the next call false. The result is also kept in
     * pendingDraw, which makes drawAt paint the scrollbar one more time.
     */
    public boolean isScrolling() {
        if (!this.active) {
            return false;
        }
        this.pendingDraw = !this.animating && this.wasAnimating;
        boolean z = this.pendingDraw;
        if (z) {
            this.wasAnimating = false;
        }
        return z;
    }

    public final void setIndex(int i) {
        this.currentIndex = i;
    }

    public final void resetSelectedIndex() {
        this.selectedIndex = -1;
    }

    public final void updateOffsets() {
        if (!this.active) {
            return;
        }
        // Maps the scroll position onto the scrollbar track. Because scrolling forward makes
        // scrollY negative, subtracting moves the thumb forward. For example, totalLength 720,
        // extent 300 and scrollY -180 give an offset of -75, so a 125 px thumb spans 75 to 200.
        float offset = this.scrollY * 1.0f / this.totalLength * this.contentExtent;
        this.startOffsetX = this.startX - offset;
        this.startOffsetY = this.startY - offset;
    }

    public boolean isAnimating() {
        return this.isDragging;
    }

    /**
     * Moves the current item one step back for a negative argument and one step forward otherwise,
     * without wrapping; it returns false at either end.
     */
    public final boolean moveSelection(int i) {
        int i2 = this.currentIndex;
        if (i < 0) {
            if (i2 > 0) {
                this.currentIndex = i2 - 1;
            } else {
                return false;
            }
        } else if (i2 + 1 < this.itemCount) {
            this.currentIndex = i2 + 1;
        } else {
            return false;
        }
        updateScrollOffset();
        return true;
    }

    public final void applyStyleFlagged(LayoutSpec2 layoutSpec2, boolean z) {
        applyStyleFully(layoutSpec2, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode(), false, false);
    }

    public final boolean isFlagged() {
        return false;
    }

    /**
     * Copies the items, with an extra last slot for the marker when asked. For example, 3 items
     * become a 4-slot array with the marker in slot 3.
     */
    public final void setItemsCopy(String[] strArr, boolean z) {
        if (strArr == null) {
            this.itemsCopy = null;
            return;
        }
        int length = strArr.length;
        if (z) {
            length++;
        }
        this.itemsCopy = new String[length];
        int i = 0;
        if (z) {
            length--;
        }
        while (i < length) {
            this.itemsCopy[i] = strArr[i];
            i++;
        }
        if (z) {
            this.itemsCopy[i] = PLUS_ICON;
        }
    }

    /**
     * True for 0 through itemCount-1, which includes the marker slot.
     */
    public final boolean isValid(int i) {
        return this.itemCount > i && i > -1;
    }

    public void setIgnoreSelection(boolean z) {
        this.ignoreSelection = z;
    }

    public final void applyStyleFully(LayoutSpec2 layoutSpec2, CustomTheme customTheme, byte b, boolean z, boolean z2) {
        // Both scale with the text size and are used only by the right-edge scrollbar: inset pulls
        // it in from the edge and scrollPaddingY keeps it off the ends.
        this.scrollPaddingY = (int) (AppConfig3.getTextSize() * 3.93f);
        this.inset = (int) (AppConfig3.getTextSize() * 2.424f);
        this.scrollOffset = 0;
        this.style = layoutSpec2;
        this.visibleCount = layoutSpec2.columns;
        this.padding = layoutSpec2.paddings;
        this.viewWidth = layoutSpec2.sizes[0];
        this.viewHeight = layoutSpec2.sizes[1];
        // Runs after the width is set and before textSize is read below, because it may derive
        // textSize from viewWidth and it sets the text colours.
        loadFacades(customTheme, b, z2);
        this.textLayout = new CandidateTextScaler();
        // For style values below 2 the spec gives orientation and origin directly; the other
        // branch forces a row and places it at the landscape candidate width.
        if (layoutSpec2.style < 2) {
            this.vertical = layoutSpec2.layoutMode;
            this.originX = layoutSpec2.offsets[0];
            this.originY = layoutSpec2.offsets[1];
            try {
                // On a compact device below a minimum height, with keyboard type 2 and outside
                // skin mode, each cell is widened by the left padding, and that padding and the x
                // offset are halved. The spec's own arrays are changed. A failure in any of these
                // lookups leaves the spec as it was.
                if (VIVOUtils.isCompactDevice() && AppConfig3.minHeight < 890 && ImeGlobal.imeService.modeState.keyboardType == 2 && !ImeGlobal.isInSkinMode()) {
                    layoutSpec2.sizes[0] = layoutSpec2.sizes[0] + layoutSpec2.paddings[0];
                    this.viewWidth = layoutSpec2.sizes[0];
                    layoutSpec2.paddings[0] = layoutSpec2.paddings[0] / 2;
                    layoutSpec2.offsets[0] = layoutSpec2.offsets[0] / 2;
                    this.originX = layoutSpec2.offsets[0];
                }
            } catch (Throwable unused) {
            }
        } else {
            short s = ImeGlobal.keyboardPaddingTop;
            if (s != 0) {
                // Takes each column's share of twice the top padding, plus one pixel, out of the
                // cell width.
                this.viewWidth -= ((s << 1) / this.visibleCount) + 1;
            }
            this.vertical = 1;
            this.originX = ImeGlobal.candidateWidthLandscape;
            this.originY = this.padding[1];
            this.padding[0] = 0;
            // The right padding fills the space left up to AppConfig3.minHeight.
            this.padding[2] = AppConfig3.minHeight - (this.viewWidth * this.visibleCount);
            this.scrollRange = this.viewHeight + this.padding[1] + this.padding[3];
        }
        // Orientation sets every derived size: the content area is one cell wide and visibleCount
        // cells tall when stacked, and the other way round for a row.
        if (this.vertical == 0) {
            this.contentWidth = this.viewWidth;
            this.contentHeight = this.viewHeight * this.visibleCount;
            this.contentExtent = this.contentHeight;
            this.alignment = layoutSpec2.spacing == 0 ? 3 : 2;
            this.offsetX = 0;
            this.offsetY = this.viewHeight;
        } else {
            this.contentWidth = this.viewWidth * this.visibleCount;
            this.contentHeight = this.viewHeight;
            this.contentExtent = this.contentWidth;
            this.alignment = layoutSpec2.spacing == 0 ? 1 : 0;
            this.offsetX = this.viewWidth;
            this.offsetY = 0;
        }
        this.itemStride = this.offsetX + this.offsetY;
        // One spare cell for the item that is cut off while scrolling.
        this.cells = new CandidateCell[this.visibleCount + 1];
        for (int i = 0; i < this.visibleCount + 1; i++) {
            this.cells[i] = new CandidateCell();
            this.cells[i].bounds = new Rect();
        }
        // Half the text size below the cell centre puts the baseline roughly at the middle of the
        // glyphs, less AppConfig3.cipherMode.
        this.textYOffset = (this.textSize >> 1) - AppConfig3.cipherMode;
        if (this.vertical == 0) {
            this.bounds = new Rect(this.originX, this.originY, this.originX + this.viewWidth, this.originY + this.contentExtent);
            this.threshold = this.viewHeight >> 4;
        } else {
            this.bounds = new Rect(this.originX, this.originY, this.originX + this.contentExtent, this.originY + this.viewHeight);
            // For example, a 96 px cell gives a threshold of 6.
            this.threshold = this.viewWidth >> 4;
        }
        this.textPaint = createTextPaint();
        int width;
        int height;
        // The cache bitmaps are rebuilt only when the cell size changed, and each dimension keeps
        // the larger of the old and new values. For example, an old 100x80 cache and a new 120x60
        // cell give a 120x80 cache.
        if (this.cacheBitmap != null) {
            width = this.cacheBitmap.getWidth();
            height = this.cacheBitmap.getHeight();
        } else {
            width = 0;
            height = 0;
        }
        StyleIndex facade = null;
        if (height != this.viewHeight || width != this.viewWidth) {
            if (height <= this.viewHeight) {
                height = this.viewHeight;
            }
            // The cache keeps the larger of the old and the new size
            int cacheWidth = this.viewWidth;
            if (width > cacheWidth) {
                cacheWidth = width;
            }
            this.cacheBitmap = Bitmap.createBitmap(cacheWidth, height, Bitmap.Config.ARGB_8888);
            this.cacheBitmap.eraseColor(0);
            this.bitmapWidth = computeBitmapWidth();
            if (this.bitmapWidth <= 0) {
                this.bitmapWidth = cacheWidth;
            }
            this.selectedBitmap = Bitmap.createBitmap(this.bitmapWidth, height, Bitmap.Config.ARGB_8888);
            this.selectedBitmap.eraseColor(0);
            // Clears the shared record so a new render is compared against the newly built
            // bitmaps.
            cachedFacade = null;
        }
        int i3;
        // A theme with this flag draws a plain line in its border colour; otherwise the border
        // style is rendered, but only when a border facade exists.
        if (b > 1 && customTheme.hasAnyFlag(65536)) {
            i3 = customTheme.borderColor;
        } else {
            if (this.pressedFacade != null) {
                facade = this.style.borderRef;
            }
            i3 = 0;
        }
        // Renders both bitmaps again only when the style reference, the cell size or the force
        // flag differs from the shared record, so several lists with one style share a single
        // render.
        if (facade != cachedFacade || cachedWidth != this.viewWidth || cachedHeight != this.viewHeight || z) {
            cachedFacade = facade;
            cachedWidth = this.viewWidth;
            cachedHeight = this.viewHeight;
            if (this.cacheBitmap != null) {
                this.cacheBitmap.eraseColor(0);
            }
            if (this.selectedBitmap != null) {
                this.selectedBitmap.eraseColor(0);
            }
            Rect rect = new Rect(0, 0, this.viewWidth, this.viewHeight);
            Canvas canvas = new Canvas();
            VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
            canvas.setBitmap(this.cacheBitmap);
            if (facade == null) {
                // Without a facade, the normal cache holds only a separator line at half alpha,
                // along the top edge when stacked or the left edge in a row. The selected bitmap
                // is filled with backgroundColor.
                this.textPaint.setColor(i3);
                this.textPaint.setAlpha(Color.alpha(i3) >> 1);
                if (this.vertical == 0) {
                    canvas.drawLine(rect.left + AppConfig3.cipherMode, rect.top, rect.right - AppConfig3.cipherMode, rect.top, this.textPaint);
                } else {
                    canvas.drawLine(rect.left, rect.top + AppConfig3.cipherMode, rect.left, rect.bottom - AppConfig3.cipherMode, this.textPaint);
                }
                this.textPaint.setAlpha(Color.alpha(i3));
                canvas.setBitmap(this.selectedBitmap);
                this.textPaint.setColor(this.backgroundColor);
                canvas.drawRect(rect, this.textPaint);
            } else {
                // With a facade, its normal state goes into the cache and its pressed state into
                // the selected bitmap at bitmapWidth.
                this.pressedFacade.draw(canvas, this.textPaint, rect, FacadeState.NORMAL, b != 0 ? (byte) 1 : (byte) 0);
                canvas.setBitmap(this.selectedBitmap);
                Rect rect2 = new Rect(0, 0, this.bitmapWidth, this.viewHeight);
                this.pressedFacade.draw(canvas, this.textPaint, rect2, FacadeState.PRESSED, b != 0 ? (byte) 1 : (byte) 0);
            }
        }
        // Content area grown by the four paddings (left, top, right, bottom), then adjusted by the
        // spec.
        this.contentBounds = new Rect(this.originX - this.padding[0], this.originY - this.padding[1], this.originX + this.contentWidth + this.padding[2], this.originY + this.contentHeight + this.padding[3]);
        this.contentBounds = layoutSpec2.computeBounds(this.contentBounds);
        if (highlightPatch == null) {
            highlightPatch = DeviceLevel.createTintedPatch(this.normalTextColor);
            scrollThickness = DeviceLevel.getFixedType();
        }
        // Matches only a whole string of one ASCII letter; addTip uses it to append a comma to
        // such labels.
        this.letterPattern = Pattern.compile("[A-Za-z]");
    }

    /**
     * Returns the index of the first cell containing the point and keeps a copy of its bounds.
     * Indices come from the last drawCell pass, so an empty cell gives -1, as does a miss.
     */
    public int findItemAt(int i, int i2) {
        int i3 = 0;
        while (true) {
            CandidateCell[] candidateCellArr = this.cells;
            if (i3 >= candidateCellArr.length) {
                return -1;
            }
            if (candidateCellArr[i3].bounds.contains(i, i2)) {
                this.hitRect = new Rect(this.cells[i3].bounds);
                return this.cells[i3].index;
            }
            i3++;
        }
    }

    /**
     * Called on release. With centerOnSelect the point snaps to the centre of the hit cell, so the
     * contains test always passes. The pressed item becomes current only if the release lands in
     * the cell that was pressed; after a missed press, hitRect is null and nothing changes.
     */
    public void updateTouch(int i, int i2) {
        int k;
        Rect rect = this.hitRect;
        if (rect != null) {
            if (this.centerOnSelect) {
                i = rect.centerX();
                i2 = this.hitRect.centerY();
            }
            this.touchX = i;
            this.touchY = i2;
            if (this.hitRect.contains(i, i2) && (k = this.selectedIndex) < this.itemCount) {
                this.currentIndex = k;
            }
        }
    }

    public final void clearItemRects() {
        for (CandidateCell candidateCell : this.cells) {
            candidateCell.index = -1;
            candidateCell.bounds.setEmpty();
            candidateCell.text = null;
        }
    }

    /**
     * A TouchScrollCallback converts the value and adds it to scrollY; otherwise the value
     * replaces scrollY.
     */
    public void setScrollOffset(int i) {
        if (!this.scrollable) {
            return;
        }
        if (this instanceof TouchScrollCallback) {
            this.scrollY += ((TouchScrollCallback) this).getItemWidth(i);
        } else {
            this.scrollY = i;
        }
    }

    public void drawItem(Canvas canvas, Paint paint, CandidateCell candidateCell, int i, boolean z) {
        // A colour of 0 draws nothing for the item.
        if (i != 0) {
            paint.setColor(i);
            String str = candidateCell.text;
            // The marker is drawn as a centred bitmap. Outside layer mode it is tinted through
            // selectedPaint: white in a dark theme, the item colour otherwise. textPaint's filter
            // is saved first and put back afterwards.
            if (str.equals(PLUS_ICON)) {
                if (this.selectedPaint == null) {
                    this.selectedPaint = new TypefacePaint();
                }
                ColorFilter colorFilter = this.textPaint.getColorFilter();
                if (!z) {
                    if (SettingsManager2.getInstance().isDarkTheme()) {
                        this.selectedPaint.setFilterBitmap(true);
                        this.selectedPaint.setColorFilter(whiteLightingFilter);
                        paint = this.selectedPaint;
                    } else {
                        this.selectedPaint.setFilterBitmap(true);
                        this.selectedPaint.setColorFilter(new LightingColorFilter(0, i));
                        paint = this.selectedPaint;
                    }
                }
                Bitmap bitmap = DeviceLevel.getBitmap((byte) 27);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, candidateCell.bounds.centerX() - (bitmap.getWidth() >> 1), candidateCell.bounds.centerY() - (bitmap.getHeight() >> 1), paint);
                }
                this.textPaint.setColorFilter(colorFilter);
            } else {
                // Text goes to one of three paths: emoji drawing, length-based scaling, or plain
                // text. Plain text is 1.2 times larger for a single character in mode 0 and is
                // truncated when wider than the cell. For example, textSize 40 gives a 48 px
                // single character.
                int centerY = candidateCell.bounds.centerY() + this.textYOffset;
                int length = str.length();
                int iconIndex = EmojiDictionary.getInstance().getEmojiIndex(candidateCell.text);
                if (iconIndex > -1) {
                    EmojiManager.getInstance().drawEmoji(iconIndex, canvas, paint, candidateCell.bounds);
                } else if (this.textLayout.isEnabled() && !ImeGlobal.isLandscapeCandidate()) {
                    drawScaledText(canvas, paint, candidateCell, str, centerY);
                } else {
                    if (this.mode == 0 && str.length() == 1) {
                        paint.setTextSize(1.2f * this.textSize);
                    } else {
                        paint.setTextSize(this.textSize);
                    }
                    float measureText = paint.measureText(candidateCell.text);
                    if (measureText > this.viewWidth) {
                        drawTruncatedText(canvas, paint, candidateCell, str, centerY, length, measureText);
                    } else {
                        drawCenteredText(canvas, paint, candidateCell, str, centerY, this.textSize);
                    }
                }
            }
        }
    }

    /**
     * Keeps accessibility focus on the selected candidate while the list moves, and only acts when
     * accessibility is on and the list is animating. If the selected text sits in a visible cell,
     * that cell gets the event and focus. Otherwise the positions of the selected text and the
     * focused cell's text in items decide the target: the last visible cell when the selection
     * lies further on, or the first cell. Nothing happens if either text is not found. It returns
     * true whenever the preconditions hold.
     */
    public boolean syncTipSelection() {
        ImeService service = ImeGlobal.imeService;
        int i = 0;
        if (service == null) {
            return false;
        }
        AbstractImeTouchView currentView = service.keyboardView;
        // The more-candidates panel, while showing, takes the place of the keyboard view.
        if (service.moreCandView.isShowing()) {
            currentView = ImeGlobal.imeService.moreCandView;
        }
        if (ImeGlobal.imeService != null && currentView != null && currentView.getContainerView() != null
                && currentView.getHoverListener() != null && currentView.getHoverListener().getNodeHelper() != null
                && ImeGlobal.currentInputState.isAccessibilityOn() && this.cells != null && this.animating) {
            AccessibilityNodeHelper c = currentView.getHoverListener().getNodeHelper();
            if (!TextUtils.isEmpty(this.selectedItem) && this.cells != null) {
                for (int i1 = 0; i1 < this.visibleCount; i1++) {
                    CandidateCell candidateCell = this.cells[i1];
                    if (candidateCell != null && this.selectedItem.equals(candidateCell.text)) {
                        c.sendAccessibilityEvent(i1, 128);
                        c.requestFocus(i1);
                        return true;
                    }
                }
            }
            int d = c.getFocusedIndex();
            if (d >= 0 && d < this.visibleCount) {
                String str = this.cells[d].text;
                int i2 = -1;
                int i3 = -1;
                for (int i4 = 0; i4 < this.items.length; i4++) {
                    if (!TextUtils.isEmpty(this.selectedItem) && this.selectedItem.equals(this.items[i4])) {
                        i2 = i4;
                    }
                    if (!TextUtils.isEmpty(str) && str.equals(this.items[i4])) {
                        i3 = i4;
                    }
                }
                if (i2 != -1 && i3 != -1) {
                    if (i2 > i3) {
                        i = this.visibleCount - 1;
                    }
                } else {
                    i = -1;
                }
                if (i >= 0 && i < this.visibleCount) {
                    String str2 = this.cells[i].text;
                    if (!TextUtils.isEmpty(str2) && !str2.equals(this.selectedItem)) {
                        this.selectedItem = str2;
                        if (!TextUtils.isEmpty(this.selectedItem)) {
                            c.sendAccessibilityEvent(i, 128);
                            c.requestFocus(i);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Records the down point, clears the fling samples and hit-tests the point. A real item
     * becomes selectedIndex, the pressed item. A miss, or a hit on a padding slot, clears hitRect
     * so the release is ignored.
     */
    public final int handleDown(int i, int i2) {
        this.downX = i;
        this.downY = i2;
        resetTouch();
        int findItemAt = findItemAt(i, i2);
        if (findItemAt <= -1 || findItemAt >= this.items.length) {
            this.hitRect = null;
        } else {
            this.selectedIndex = findItemAt;
        }
        return findItemAt;
    }

    public void setSelectable(boolean z) {
        this.selectable = z;
    }

    /**
     * Forced false for a list that cannot scroll, so drawAt never paints a scrollbar for it.
     */
    public void setPending(boolean z, boolean z2) {
        this.pendingDraw = z;
        if (!this.scrollable) {
            this.pendingDraw = false;
        }
    }

    public void setSelectedItem(String str) {
        this.selectedItem = str;
    }

    /**
     * Turns hover events over the cells into listener calls. Enter records the hovered cell and
     * exit clears it. A move inside the same cell passes through, while a move into another cell
     * sends exit (10) for the old cell, then enter (9) and move (7) for the new one, the
     * platform's hover action codes.
     */
    @TargetApi(14)
    public boolean dispatchHover(AccessibilityHelper.OnCandidateSelectedListener onCandidateSelectedListener, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int i = 0;
        while (true) {
            CandidateCell[] candidateCellArr = this.cells;
            if (i >= candidateCellArr.length) {
                return true;
            }
            CandidateCell candidateCell = candidateCellArr[i];
            if (candidateCell.bounds.contains(x, y)) {
                if (action != MotionEvent.ACTION_HOVER_MOVE) {
                    if (action != MotionEvent.ACTION_HOVER_ENTER) {
                        if (action == MotionEvent.ACTION_HOVER_EXIT) {
                            this.hoveredItem = null;
                            onCandidateSelectedListener.onSelected(this, candidateCell, action);
                        }
                    } else {
                        this.hoveredItem = candidateCell;
                        onCandidateSelectedListener.onSelected(this, candidateCell, action);
                    }
                } else if (candidateCell == this.hoveredItem) {
                    onCandidateSelectedListener.onSelected(this, candidateCell, action);
                } else {
                    onCandidateSelectedListener.onSelected(this, this.hoveredItem, 10);
                    this.hoveredItem = candidateCell;
                    onCandidateSelectedListener.onSelected(this, candidateCell, 9);
                    onCandidateSelectedListener.onSelected(this, candidateCell, 7);
                }
            }
            i++;
        }
    }

    public final boolean containsTouch(int i, int i2) {
        return this.bounds.contains(i, i2);
    }

    /**
     * Picks the mode from the input state: 5 for lock state 2 or the device check, 4 for effective
     * type 50, 3 for type group 16, 0 for types 36 and 37, and 2 otherwise. Only mode 0 appends
     * the marker, when nothing is locked, and it also keeps that list in itemsCopy.
     */
    public final void applyItems(InputModeController inputModeController, String[] strArr) {
        byte effectiveType = inputModeController.getEffectiveType();
        if (inputModeController.lockState == 2 || DeviceRomInfo.isActive()) {
            this.mode = 5;
        } else if (effectiveType == 50) {
            this.mode = 4;
        } else if (inputModeController.typeGroup == 16) {
            this.mode = 3;
        } else if (effectiveType == 36 || effectiveType == 37) {
            this.mode = 0;
            boolean z = !inputModeController.isLockedAny();
            setItemsCopy(strArr, z);
            updateItems(strArr, z);
            return;
        } else {
            this.mode = 2;
        }
        updateItems(strArr, false);
    }

    public final void updateItems(String[] strArr, boolean z) {
        boolean z3 = true;
        // The list counts as unchanged only when the length with the marker matches, the marker is
        // still in place and each entry is equal, with two nulls counting as equal.
        boolean changed = !(strArr == null && this.items == null);
        if (strArr != null && this.items != null && strArr.length + (z ? 1 : 0) == this.itemCount
                && (!z || PLUS_ICON.equals(this.items[strArr.length]))) {
            int i2;
            for (i2 = 0; i2 < strArr.length; i2++) {
                if (strArr[i2] != null || this.items[i2] != null) {
                    if (strArr[i2] == null) {
                        break;
                    }
                    if (this.items[i2] == null || !strArr[i2].equals(this.items[i2])) {
                        break;
                    }
                }
            }
            if (i2 == strArr.length) {
                changed = false;
            }
        }
        int firstLength;
        if (strArr == null) {
            // A null list leaves one page of empty slots and stops scrolling.
            this.items = new String[this.visibleCount];
            this.itemCount = 0;
            this.scrollable = false;
            this.totalLength = 0;
            firstLength = 0;
        } else {
            this.itemCount = strArr.length;
            if (z) {
                this.itemCount++;
            }
            this.items = new String[this.itemCount < this.visibleCount ? this.visibleCount : this.itemCount];
            int i3 = this.itemCount;
            if (z) {
                i3--;
            }
            int i4;
            for (i4 = 0; i4 < i3; i4++) {
                this.items[i4] = strArr[i4];
            }
            if (z) {
                this.items[i4] = PLUS_ICON;
            }
            // The list scrolls only when it has more items than one page.
            this.scrollable = this.itemCount > this.visibleCount;
            this.totalLength = (this.vertical == 0 ? this.itemCount * this.viewHeight : this.itemCount * this.viewWidth);
            if (strArr[0] != null) {
                firstLength = strArr[0].length();
            } else {
                firstLength = 0;
            }
        }
        if (this.scrollable && highlightPatch != null) {
            this.startOffsetX = 0.0f;
            this.startX = 0.0f;
            // The thumb length is the page's share of the track. For example, extent 300, 5 per
            // page and 12 items give 125.
            this.startOffsetY = this.contentExtent * 1.0f * this.visibleCount / this.itemCount;
            this.startY = this.startOffsetY;
        }
        if (!this.scrollable) {
            this.wasAnimating = false;
            this.animating = false;
        }
        if (this.mode == 0) {
            z3 = false;
        }
        // Length-based text scaling is off in mode 0 and on in every other mode.
        this.textLayout.setEnabled(z3);
        // Only a real change recomputes the text scaling and scrolls back to the current item, so
        // the same list again keeps the user's position.
        if (changed) {
            this.textLayout.update(this.textSize, this.viewWidth, firstLength);
            updateScrollOffset();
        }
    }

    public void drawWithOffset(Canvas canvas, int i) {
        drawAt(canvas, i, false);
    }

    /**
     * Draws one frame shifted sideways by i, into an offscreen layer when the last argument is
     * true. First it draws the background inside the padded content area; then it works out
     * overscroll, clips to the item area and draws the cells, and finally the scrollbar while
     * motion is live. The first save or saveLayer is matched by the last restore.
     */
    public void drawAt(Canvas canvas, int i, boolean z) {
        this.contentBounds.offset(i, 0);
        if (z) {
            // 31 is the platform's flag for saving all state.
            canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), this.textPaint, 31);
        } else {
            canvas.save();
        }
        canvas.clipRect(this.contentBounds);
        drawLayer(canvas, this.contentBounds, z, i);
        if (2 == ImeGlobal.keyboardMode) {
            ImeService service = ImeGlobal.imeService;
            if (service != null && service.isHardKeyboardCandState() && !AccessibilityHelper3.isEnabled() && DeviceRomInfo.isActive()) {
                int fallbackFloatColor = ColorResolver2.getFallbackFloatColor();
                if (Color.alpha(fallbackFloatColor) == 0 && SettingsManager2.getInstance().isDarkSkin()) {
                    // A fully transparent fallback on a dark skin is replaced with a fixed colour.
                    fallbackFloatColor = -657931;
                }
                // textPaint is shared with the text drawing, so its colour, alpha and filter are
                // saved and put back after the fill.
                int color = this.textPaint.getColor();
                int alpha = this.textPaint.getAlpha();
                ColorFilter colorFilter = this.textPaint.getColorFilter();
                this.textPaint.setColorFilter(null);
                this.textPaint.setColor(fallbackFloatColor);
                this.textPaint.setAlpha(Color.alpha(fallbackFloatColor));
                canvas.drawRect(this.contentBounds, this.textPaint);
                this.textPaint.setColor(color);
                this.textPaint.setAlpha(alpha);
                this.textPaint.setColorFilter(colorFilter);
            }
        }
        if (this.style.style == 1 && this.normalFacade != null) {
            this.normalFacade.draw(canvas, this.textPaint, this.contentBounds, FacadeState.NORMAL, DeviceLevel.getCurrentInputMode() != 0 ? (byte) 1 : (byte) 0);
        }
        // Moves the content bounds back, since offset is relative and the field is kept between
        // frames.
        this.contentBounds.offset(-i, 0);
        if (this.itemCount == 0 && this.style.style >= 2) {
            canvas.restore();
            return;
        }
        this.overscrollTop = this.scrollY > 0;
        this.overscrollBottom = isScrolledPastEnd(canvas, this.textPaint);
        Rect rect = new Rect();
        // When pulled past the start, the item area begins scrollY pixels in from the start edge.
        // Past the end, it stops where the last item ends. Otherwise it covers exactly one page.
        if (this.overscrollTop) {
            if (this.vertical == 0) {
                rect.set(this.originX + i, this.originY + this.scrollY, this.originX + i + this.viewWidth, this.originY + this.contentExtent);
            } else {
                rect.set(this.originX + i + this.scrollY, this.originY, this.originX + i + this.contentExtent, this.originY + this.viewHeight);
            }
        } else if (this.overscrollBottom) {
            if (this.vertical == 0) {
                rect.set(this.originX + i, this.originY, this.originX + i + this.viewWidth, this.originY + (this.items.length * this.viewHeight) + this.scrollY);
            } else {
                rect.set(this.originX + i, this.originY, this.originX + i + (this.items.length * this.viewWidth) + this.scrollY, this.originY + this.viewHeight);
            }
        } else if (this.vertical == 0) {
            rect.set(this.originX + i, this.originY, this.originX + i + this.viewWidth, this.originY + this.contentExtent);
        } else {
            rect.set(this.originX + i, this.originY, this.originX + i + this.contentExtent, this.originY + this.viewHeight);
        }
        if (this.scrollOffset != 0 && this.style.style > 1) {
            rect.offset(0, this.scrollOffset);
        }
        // With no shift the clip gets its own save; with a shift the clip stays in place until the
        // final restore.
        if (i == 0) {
            canvas.save();
        }
        canvas.clipRect(this.originX, this.originY + this.scrollOffset, this.originX + this.contentWidth, this.originY + this.contentHeight + this.scrollOffset);
        drawVisibleItems(canvas, getHighlightPaint(z), rect, z);
        if (i == 0) {
            canvas.restore();
        }
        // With a sideways shift the scrollbar shows only while animating or pending.
        if (i != 0) {
            this.wasAnimating = false;
        }
        if (this.animating || this.pendingDraw || this.wasAnimating) {
            canvas.save();
            canvas.clipRect(this.contentBounds);
            updateOffsets();
            drawScrollbar(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * In layer mode the items are drawn with an XOR paint, made once and reused.
     */
    public final Paint getHighlightPaint(boolean z) {
        if (!z) {
            return this.textPaint;
        }
        if (this.xferPaint == null) {
            this.xferPaint = createTextPaint();
            this.xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        }
        return this.xferPaint;
    }

    public void drawLayer(Canvas canvas, Rect rect, boolean z, int i) {
        if (z) {
            // Only layer mode draws the layout here, moved sideways by the same shift as the
            // items.
            if (i != 0) {
                canvas.save();
                canvas.translate(i, 0.0f);
            }
            this.style.drawLayout(DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode(), canvas, this.textPaint, null);
            if (i != 0) {
                canvas.restore();
            }
        }
    }

    /**
     * Places the thumb on the edge chosen by alignment, spanning startOffsetX to startOffsetY from
     * the origin along the scroll axis. The right-edge case is pulled in by inset and kept
     * scrollPaddingY from both ends of the content area. With a vertical shift above style 1, the
     * thumb moves with the items.
     */
    public final void drawScrollbar(Canvas canvas) {
        if (!this.active) {
            return;
        }
        if (highlightPatch == null || this.style == null || this.scrollbarBounds == null) {
            return;
        }
        int i = this.alignment;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    this.scrollbarBounds.bottom = this.originY + this.viewHeight + this.padding[3];
                    this.scrollbarBounds.top = this.scrollbarBounds.bottom - scrollThickness;
                    this.scrollbarBounds.left = this.originX + ((int) this.startOffsetX);
                    this.scrollbarBounds.right = this.originX + ((int) this.startOffsetY);
                } else {
                    this.scrollbarBounds.right = (this.originX + this.viewWidth + this.padding[2]) - this.inset;
                    this.scrollbarBounds.left = this.scrollbarBounds.right - scrollThickness;
                    this.scrollbarBounds.top = this.originY + ((int) this.startOffsetX);
                    this.scrollbarBounds.bottom = this.originY + ((int) this.startOffsetY);
                    if (this.scrollbarBounds.top < this.contentBounds.top + this.scrollPaddingY) {
                        this.scrollbarBounds.top = this.contentBounds.top + this.scrollPaddingY;
                    }
                    this.scrollbarBounds.bottom = (this.originY + ((int) this.startOffsetY)) - this.scrollPaddingY;
                    if (this.scrollbarBounds.bottom > this.contentBounds.bottom - this.scrollPaddingY) {
                        this.scrollbarBounds.bottom = this.contentBounds.bottom - this.scrollPaddingY;
                    }
                }
            } else {
                this.scrollbarBounds.left = this.originX - this.padding[0];
                this.scrollbarBounds.right = this.scrollbarBounds.left + scrollThickness;
                this.scrollbarBounds.top = this.originY + ((int) this.startOffsetX);
                this.scrollbarBounds.bottom = this.originY + ((int) this.startOffsetY);
            }
        } else {
            this.scrollbarBounds.top = this.originY - this.padding[1];
            this.scrollbarBounds.bottom = this.scrollbarBounds.top + scrollThickness;
            this.scrollbarBounds.left = this.originX + ((int) this.startOffsetX);
            this.scrollbarBounds.right = this.originX + ((int) this.startOffsetY);
        }
        if (this.scrollOffset != 0 && this.style.style > 1) {
            this.scrollbarBounds.offset(0, this.scrollOffset);
        }
        highlightPatch.draw(canvas, this.scrollbarBounds);
    }

    public final void drawCell(Canvas canvas, Paint paint, CandidateCell candidateCell, int i, boolean z) {
        if (candidateCell == null || CollectionUtils2.isEmpty(this.items)) {
            return;
        }
        // forceSelect cancels the motion flag so the item is highlighted even mid-scroll, and it
        // is used up by the first highlighted cell.
        if (this.forceSelect) {
            this.animating = false;
        }
        boolean z2;
        // The highlight needs all of these: no motion unless selection is ignored, highlighting on
        // in settings or forced, the index current or (when selectable) pressed, and a real item
        // in the slot.
        if (this.animating && !this.ignoreSelection
                || !ImeSettingsLoader.highlightEnabled && !this.forceSelect
                || i != this.currentIndex && (!this.selectable || i != this.selectedIndex)
                || this.items[i] == null) {
            z2 = false;
        } else {
            z2 = true;
            this.forceSelect = false;
        }
        // Text and index are stored before drawing, so later hit tests, hover and accessibility
        // see what was painted.
        candidateCell.text = this.items[i];
        candidateCell.index = i;
        drawItemText(canvas, paint, z2, candidateCell, i);
        if (this.items[i] != null) {
            drawItem(canvas, paint, candidateCell, z2 ? this.selectedTextColor : this.normalTextColor, z);
        }
        addTip(candidateCell);
    }

    /**
     * Builds one accessibility region per visible non-empty cell. While the more-candidates panel
     * shows, the region spans the full content width. Along the scroll axis it is cut to the
     * content area, so a partly scrolled cell never reaches past the list.
     */
    public final void addTip(CandidateCell candidateCell) {
        if (!ImeGlobal.currentInputState.isAccessibilityOn()) {
            return;
        }
        if (!TextUtils.isEmpty(candidateCell.text)) {
            String candidateText = AccessibilityTipManager.getCandidateText(this, candidateCell);
            String label = formatLabel(candidateText == null ? "" : candidateText, candidateCell.text);
            String text = this.letterPattern.matcher(label).matches() ? label + "," : label;
            ViewRegion viewRegion = new ViewRegion(text);
            Rect rect = new Rect(candidateCell.bounds);
            MoreCandView moreCandView = ImeGlobal.imeService.moreCandView;
            if (moreCandView != null && moreCandView.isShowing() && this.contentBounds != null) {
                rect.left = this.contentBounds.left;
                rect.right = this.contentBounds.right;
            }
            if (this.vertical == 0) {
                int i = this.originY;
                int i2 = this.contentHeight + i + this.padding[3];
                if (rect.top < i) {
                    rect.top = i;
                }
                if (rect.bottom > i2) {
                    rect.bottom = i2;
                }
            } else {
                int i3 = this.originX;
                int i4 = this.contentWidth + i3 + this.padding[2];
                if (rect.left < i3) {
                    rect.left = i3;
                }
                if (rect.right > i4) {
                    rect.right = i4;
                }
            }
            viewRegion.setBounds(rect);
            this.tips.add(viewRegion);
        }
    }

    /**
     * The marker gets a fixed label; any other item keeps the text passed in.
     */
    public final String formatLabel(String str, String str2) {
        if (PLUS_ICON.equals(str2)) {
            return "\u6dfb\u52a0";
        }
        return str;
    }

    public void drawItemText(Canvas canvas, Paint paint, boolean z, CandidateCell candidateCell, int i) {
        // A highlighted cell gets the selected bitmap, centred in the cell. In wide mode the
        // bitmap is narrowed to the text's measured width: for example, a 120 px cell and 64 px of
        // text start it 28 px in. A custom background tints it with the theme accent through a
        // filter made once.
        if (z) {
            Bitmap bitmap = this.selectedBitmap;
            int i2 = this.bitmapWidth;
            float f = candidateCell.bounds.left;
            Rect rect = new Rect();
            if (isWideMode() && !TextUtils.isEmpty(candidateCell.text)) {
                String str = candidateCell.text;
                paint.getTextBounds(str, 0, str.length(), rect);
                i2 = rect.width();
            }
            float f2 = f + ((this.viewWidth - i2) * 1.0f) / 2.0f;
            ColorFilter colorFilter = paint.getColorFilter();
            if (ThemeHolder.hasCustomBackground()) {
                if (this.hintColorFilter == null) {
                    int color = ThemeHolder.getTheme().accentColor;
                    this.hintColorFilter = new LightingColorFilter(0, color);
                }
                paint.setColorFilter(this.hintColorFilter);
            }
            if (bitmap != null) {
                // In hard keyboard mode 2 with the device check, the bitmap is stretched over the
                // whole cell; in wide mode it is scaled to the text rectangle; otherwise it is
                // drawn at its own size.
                if (ImeGlobal.keyboardMode == 2 && DeviceRomInfo.isActive()) {
                    canvas.drawBitmap(bitmap, (Rect) null, candidateCell.bounds, paint);
                } else if (isWideMode()) {
                    int i3 = candidateCell.bounds.top;
                    int height = i3 + bitmap.getHeight();
                    rect.set((int) f2, i3, (int) (f2 + i2), height);
                    canvas.drawBitmap(bitmap, (Rect) null, rect, paint);
                } else {
                    canvas.drawBitmap(bitmap, f2, candidateCell.bounds.top, paint);
                }
            }
            paint.setColorFilter(colorFilter);
        } else if (this.cacheBitmap != null) {
            // Without a facade the cache holds only the separator line, which is skipped for item
            // 0 so nothing is drawn before the first item.
            if (cachedFacade == null && i > 0) {
                canvas.drawBitmap(this.cacheBitmap, candidateCell.bounds.left, candidateCell.bounds.top, paint);
            } else if (cachedFacade != null) {
                canvas.drawBitmap(this.cacheBitmap, candidateCell.bounds.left, candidateCell.bounds.top, paint);
            }
        }
    }

    /**
     * Chains cells along the stride: each one copies the previous bounds, moves one step and shows
     * item base+i3. Drawing stops at the end of the cells array, and accessibility focus is synced
     * once all cells are drawn.
     */
    public final void drawCells(Canvas canvas, Paint paint, int i, int i2, boolean z) {
        for (int i3 = 1; i3 < i; i3++) {
            if (i3 >= this.cells.length) {
                break;
            }
            this.cells[i3].bounds.set(this.cells[i3 - 1].bounds);
            this.cells[i3].bounds.offset(this.offsetX, this.offsetY);
            drawCell(canvas, paint, this.cells[i3], i2 + i3, z);
        }
        syncTipSelection();
    }

    /**
     * Splits the area's length along the axis into whole cells and a remainder, then picks the
     * first item and any partial offset for the cells. Each case sets cell 0 itself and lets
     * drawCells chain the rest.
     */
    public final void drawVisibleItems(Canvas canvas, Paint paint, Rect rect, boolean z) {
        int i;
        clearItemRects();
        int i3 = rect.left;
        int i4 = rect.top;
        if (this.vertical == 0) {
            i = rect.height();
        } else {
            i = rect.width();
        }
        int i5 = this.itemStride;
        int i6 = i / i5;
        int i7 = i % i5;
        int i8 = this.textSize;
        if (i8 > 0) {
            paint.setTextSize(i8);
        }
        this.tips.clear();
        // Pulled past the start: item 0 sits at the area's start, followed by one more item per
        // whole cell that fits.
        if (this.overscrollTop) {
            this.cells[0].bounds.set(i3, i4, this.viewWidth + i3, this.viewHeight + i4);
            drawCell(canvas, paint, this.cells[0], 0, z);
            drawCells(canvas, paint, i6 + 1, 0, z);
        } else if (this.overscrollBottom) {
            // Past the end, the last cells end at the area's end, and a remainder adds a cut cell
            // before it. For example, 12 slots, stride 60 and a 250 px area give 4 whole cells and
            // 10 px: cell 0 shows item 7, cut off, and items 8 to 11 follow.
            if (i7 > 0) {
                if (this.vertical == 0) {
                    this.cells[0].bounds.set(i3, (i4 - this.viewHeight) + i7, i3 + this.viewWidth, i4 + i7);
                } else {
                    this.cells[0].bounds.set((i3 - this.viewWidth) + i7, i4, i3 + i7, this.viewHeight + i4);
                }
                drawCell(canvas, paint, this.cells[0], (this.items.length - i6) - 1, z);
                drawCells(canvas, paint, i6 + 1, (this.items.length - i6) - 1, z);
            } else if (i6 > 0) {
                this.cells[0].bounds.set(i3, i4, this.viewWidth + i3, this.viewHeight + i4);
                drawCell(canvas, paint, this.cells[0], this.items.length - i6, z);
                drawCells(canvas, paint, i6, this.items.length - i6, z);
            }
        } else {
            // Normal scrolling: the first item is -scrollY over the stride. A remainder shifts
            // cell 0 back and draws one extra cell. For example, scrollY -130 and stride 60 start
            // at item 2, 10 px back, and show items 2 to 7 when the page holds 5.
            int i9 = (-this.scrollY) / this.itemStride;
            int i10 = (-this.scrollY) % this.itemStride;
            if (i10 > 0) {
                if (this.vertical == 0) {
                    this.cells[0].bounds.set(i3, i4 - i10, this.viewWidth + i3, (i4 + this.viewHeight) - i10);
                } else {
                    this.cells[0].bounds.set(i3 - i10, i4, (i3 + this.viewWidth) - i10, this.viewHeight + i4);
                }
                drawCell(canvas, paint, this.cells[0], i9, z);
                drawCells(canvas, paint, this.visibleCount + 1, i9, z);
            } else {
                this.cells[0].bounds.set(i3, i4, this.viewWidth + i3, this.viewHeight + i4);
                drawCell(canvas, paint, this.cells[0], i9, z);
                drawCells(canvas, paint, this.visibleCount, i9, z);
            }
        }
    }

    public final void drawScaledText(Canvas canvas, Paint paint, CandidateCell candidateCell, String str, int i) {
        // The scaled size holds only for this call; textSize is put back so the next cell starts
        // from the base size.
        float size = this.textSize * this.textLayout.getScale(str.length());
        paint.setTextSize(size);
        drawCenteredText(canvas, paint, candidateCell, str, i, (int) size);
        paint.setTextSize(this.textSize);
    }

    public final void drawTruncatedText(Canvas canvas, Paint paint, CandidateCell candidateCell, String str, int i, int length, float measuredWidth) {
        // Shorten the text until it fits the cell width, appending an ellipsis
        int cut = (int) (length * (measuredWidth - this.viewWidth) / measuredWidth);
        while (true) {
            int end = length - cut;
            if (end < 0) {
                break;
            }
            str = StringUtils6.substringRange(candidateCell.text, 0, end) + "...";
            if (!(paint.measureText(str) > this.viewWidth)) {
                break;
            }
            cut++;
        }
        drawCenteredText(canvas, paint, candidateCell, str, i, this.textSize);
    }

    public final void drawCenteredText(Canvas canvas, Paint paint, CandidateCell candidateCell, String str, int i, int i2) {
        int charAt;
        // A single character gets a horizontal adjustment computed from its size and character.
        if (str.length() == 1) {
            charAt = PunctuationTypeface.computeOffset(i2, str.charAt(0));
        } else {
            charAt = 0;
        }
        canvas.drawText(str, candidateCell.bounds.centerX() + charAt, i, paint);
    }

    /**
     * True when scrollY lies more than minScroll beyond the end position, the same end position
     * stepScroll and settleScroll spring back to.
     */
    public final boolean isScrolledPastEnd(Canvas canvas, Paint paint) {
        if (this.scrollY < 0) {
            int length = this.items.length - this.visibleCount;
            if ((length >= 0 ? length : 0) * this.itemStride + this.scrollY < this.minScroll) {
                return true;
            }
        }
        return false;
    }

    public void onTouchMove(int i, int i2, int i3, int i4) {
        int i5;
        // Moves within the slop of the down point are ignored unless the list is already moving,
        // so a tap never nudges the list.
        if (!this.animating && Math.abs(i3 - this.downX) < this.touchSlop && Math.abs(i4 - this.downY) < this.touchSlop) {
            return;
        }
        // Only movement along the scroll axis counts: y when stacked, x in a row.
        if (this.vertical == 0) {
            i5 = i4 - i2;
        } else {
            i5 = i3 - i;
        }
        if (!this.scrollable) {
            return;
        }
        this.isDragging = true;
        this.wasAnimating = this.animating;
        this.animating = true;
        if (this instanceof TouchScrollCallback) {
            this.scrollY += ((TouchScrollCallback) this).getItemWidth(i5);
            this.scrollYAnim = this.scrollY;
        } else {
            this.scrollY += i5;
        }
        // The two latest points are kept so startFling can measure the last stretch of the drag.
        this.previousX = this.currentX;
        this.previousY = this.currentY;
        this.currentX = i3;
        this.currentY = i4;
    }

    /**
     * Called on release with the touch duration in milliseconds. When past the start or the end,
     * it only sets a spring-back step. A list that cannot scroll, a zero duration, a touch without
     * samples or a touch over 0.1 s gives no fling, and motion continues only while overscrolling.
     */
    public final void startFling(long j) {
        this.isMoving = true;
        int i = this.vertical;
        String[] strArr = this.items;
        if (strArr == null) {
            this.animating = false;
            return;
        }
        int i2 = this.scrollY;
        if (i2 > 0) {
            this.scrollStep = i2 >> 4;
            if (this.scrollStep == 0) {
                this.scrollStep = i2;
            }
            this.wasAnimating = this.animating;
            this.animating = true;
            return;
        }
        int length = strArr.length - this.visibleCount;
        if (length < 0) {
            length = 0;
        }
        int i3 = i2 + (length * this.itemStride);
        if (i3 < 0) {
            this.wasAnimating = this.animating;
            this.animating = true;
            int i4 = -i3;
            this.scrollStep = i4 >> 4;
            if (this.scrollStep == 0) {
                this.scrollStep = i4;
            }
            return;
        } else if (!this.scrollable) {
            return;
        } else if (j == 0) {
            this.wasAnimating = this.animating;
            this.animating = isOverscrolling();
            return;
        } else if (this.currentX == -1) {
            this.wasAnimating = this.animating;
            this.animating = isOverscrolling();
            return;
        } else if (j / 1000.0d > 0.1d) {
            this.wasAnimating = this.animating;
            this.animating = isOverscrolling();
            return;
        }
        // The fling distance comes from the release point (set by updateTouch) minus the earlier
        // sample, or the latest sample when only one exists.
        if (i == 0) {
            if (this.previousY == -1) {
                this.scrollDelta = this.touchY - this.currentY;
            } else {
                this.scrollDelta = this.touchY - this.previousY;
            }
        } else if (this.previousX == -1) {
            this.scrollDelta = this.touchX - this.currentX;
        } else {
            this.scrollDelta = this.touchX - this.previousX;
        }
        // Half the distance over the duration in seconds. For example, 40 px over 0.05 s gives
        // 400.
        this.scrollSpeed = (Math.abs(this.scrollDelta) * 0.5d) / (j / 1000.0d);
        double d = this.scrollSpeed;
        if (d >= this.threshold) {
            // Limit the fling distance to a fifth of the visible extent
            if (this.scrollDelta > 0) {
                int i5 = this.scrollY;
                int extent = this.contentExtent;
                if (i5 + d > extent / 5) {
                    this.scrollSpeed = (extent / 5) - i5;
                }
            } else {
                int length2 = this.items.length - this.visibleCount;
                int i7 = (length2 >= 0 ? length2 : 0) * this.itemStride + this.scrollY;
                int extent = this.contentExtent;
                if (this.scrollSpeed - i7 > extent / 5) {
                    this.scrollSpeed = (extent / 5) + i7;
                }
            }
            // A negative distance becomes threshold. The step is a sixteenth of the distance, or
            // the whole distance when that rounds to zero: 160 gives 10.
            this.scrollSpeed = this.scrollSpeed < 0.0d ? this.threshold : this.scrollSpeed;
            this.scrollStep = (int) (this.scrollSpeed / 16.0d);
            if (this.scrollStep == 0) {
                this.scrollStep = (int) this.scrollSpeed;
            }
        }
        if (this.scrollSpeed < this.threshold) {
            this.wasAnimating = this.animating;
            this.animating = isOverscrolling();
            return;
        }
        this.wasAnimating = this.animating;
        this.animating = true;
    }

    /**
     * Styles 0 and 1 match 1, and styles 2 and 3 match 2; styles 1 and 3 also need a mode other
     * than 0, and any other style never matches.
     */
    public final boolean isStyleMatched(byte b) {
        byte style = this.style.style;
        if (style == 0) {
            return b == 1;
        }
        if (style == 1) {
            return b == 1 && this.mode != 0;
        }
        if (style == 2) {
            return b == 2;
        }
        if (style == 3) {
            return b == 2 && this.mode != 0;
        }
        return false;
    }

    /**
     * Handles a release on item i according to the mode. Mode 2 commits the text only when the
     * release matches the press, and only if the flag allows, and it traces the commit first. Mode
     * 3 stores the item, encodes the index in the event and commits it. Modes 4 and 5 return 3 and
     * 2 for the caller to handle. Other modes encode the index in the event and keep the hit
     * rectangle globally.
     */
    public final byte commitCandidate(int i, boolean z, CandidateEvent candidateEvent, boolean z2) {
        CoreString info = ImeGlobal.imeService.inputConnection.candidateManager.getCurrentCoreString();
        int mode = this.mode;
        if (mode == 2) {
            if (this.currentIndex == this.selectedIndex && isValid(i)) {
                resetSelectedIndex();
                if (z) {
                    String text = getCurrentItem();
                    if (text != null) {
                        String trace = text + "||" + (int) this.controller.getInputMode();
                        ServiceLocator5.get(TraceStats.class).markStart();
                        ServiceLocator5.get(TraceStats.class).sendString((byte) 9, (byte) 18, trace);
                    }
                    candidateEvent.action = 458752;
                    this.controller.commitCandidateWithText(this, i, text, z2);
                    resetSelectedIndex();
                }
            } else {
                resetSelectedIndex();
            }
        } else if (mode == 3) {
            if (i >= 0) {
                info.value = getCurrentItem();
                candidateEvent.action = 0x90000 | i;
                this.controller.commitCandidate(this, i);
            }
            clearSelection();
        } else if (mode == 4) {
            if (i >= 0) {
                if (this.currentIndex != this.selectedIndex) {
                    resetSelectedIndex();
                }
                return 3;
            }
        } else if (mode == 5) {
            if (i >= 0) {
                if (this.currentIndex != this.selectedIndex) {
                    resetSelectedIndex();
                }
                return 2;
            }
        } else if (i >= 0 && this.totalLength > 0) {
            candidateEvent.reset();
            candidateEvent.action = i | 0xa0000;
            Rect rect = this.hitRect;
            if (rect != null) {
                ImeGlobal.lastCandidateRect = new Rect(rect);
            }
        } else {
            clearSelection();
        }
        return 0;
    }

    /**
     * Looks up the background, border and icon facades from the style. Text size comes from the
     * icon facade, except in hard keyboard mode 2 without accessibility, where it is a quarter of
     * the cell width (an eighth on compact devices): 120 px gives 30 or 15. A theme with the
     * colour flag supplies the three colours, converted for night mode when candidate settings ask
     * for it and the last argument is false.
     */
    public final void loadFacades(CustomTheme customTheme, byte b, boolean z) {
        this.normalFacade = StyleIndex.styleOf(this.style.backgroundRef);
        this.pressedFacade = StyleIndex.styleOf(this.style.borderRef);
        FacadeDrawer styleOf = StyleIndex.styleOf(this.style.iconRef);
        if (ImeGlobal.keyboardMode != 2 || AccessibilityHelper3.isEnabled()) {
            if (styleOf != null) {
                this.textSize = styleOf.fontSize;
            }
        } else {
            this.textSize = this.viewWidth >> 2;
            if (VIVOUtils.isCompactDevice()) {
                this.textSize = this.viewWidth >> 3;
            }
        }
        if (b > 1 && customTheme.hasAnyFlag(131072)) {
            this.selectedTextColor = customTheme.focusColor;
            this.normalTextColor = customTheme.hoverColor;
            this.backgroundColor = customTheme.pressColor;
            if (ImeSettingsLoader.candidateEnabled && !z) {
                this.selectedTextColor = GraphicsLibrary.changeToNightMode(this.selectedTextColor);
                this.normalTextColor = GraphicsLibrary.changeToNightMode(this.normalTextColor);
                this.backgroundColor = GraphicsLibrary.changeToNightMode(this.backgroundColor);
                return;
            }
            return;
        }
        this.selectedTextColor = styleOf == null ? 0 : styleOf.highlightColor;
        this.normalTextColor = styleOf == null ? 0 : styleOf.textColor;
        this.backgroundColor = this.pressedFacade == null ? 0 : this.pressedFacade.highlightColor;
    }

    /**
     * Never true in the lite version; otherwise it needs feature flag 75, items and an itemsCopy
     * that passes isValidItems.
     */
    public boolean canShowTips() {
        if (!ImeGlobal.isLiteVersion()) {
            if (ImeGlobal.featureFlags[75] && this.items != null) {
                return isValidItems(this.itemsCopy);
            }
            return false;
        }
        return false;
    }

    /**
     * Rejects an array with an entry of two or more characters that starts with F followed by a
     * number other than 61449 or 0, or that starts with Z+. The marker passes, and so does an F
     * entry whose rest does not parse, since it counts as 0. A null array fails and an empty one
     * passes.
     */
    public static final boolean isValidItems(String[] strArr) {
        if (strArr == null) {
            return false;
        }
        for (String str : strArr) {
            if (str != null && str.length() >= 2) {
                char charAt = str.charAt(0);
                if (charAt == 'F') {
                    int i = 0;
                    try {
                        i = Integer.parseInt(str.substring(1));
                    } catch (Exception unused) {
                    }
                    if (i != 61449 && i != 0) {
                        return false;
                    }
                } else if (charAt == 'Z' && str.charAt(1) == '+') {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether the list turns page by page instead of scrolling freely. */
    public boolean paged;

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setPaged(boolean paged) {
        this.paged = paged;
    }

    // ---- touch from the keyboard panel: press, drag, release, tap ----

    /** Whether the current touch is still a tap (no drag beyond the slop). */
    public boolean tapped;
    /** Whether the list shows its pressed look. */
    public boolean pressed;
    /** How long the last touch lasted, in ms. */
    public long touchDuration;
    /** Whether the list needs drawing again. */
    public boolean dirty;

    public final boolean contains(int x, int y) {
        return containsTouch(x, y);
    }

    /**
     * Starts a touch as a possible tap and hit-tests it; the expected order is onPress, then
     * onDrag as needed, then onRelease, then onTap.
     */
    public void onPress(int x, int y) {
        tapped = true;
        pressed = true;
        isDragging = false;
        handleDown(x, y);
    }

    /** A drag from (fromX, fromY) to (x, y); the list scrolls with it. */
    public void onDrag(int fromX, int fromY, int x, int y) {
        // Leaving the slop ends the tap for the rest of this touch; the move is passed on either
        // way, and onTouchMove also checks it against the slop.
        if (Math.abs(x - downX) >= touchSlop || Math.abs(y - downY) >= touchSlop) {
            tapped = false;
            isDragging = true;
        }
        onTouchMove(fromX, fromY, x, y);
    }

    public void onRelease(int x, int y) {
        updateTouch(x, y);
        isDragging = false;
    }

    /** A tap on the page the touch started on selects the item under it. */
    public void onTap(int page) {
        // Selects only if the list still shows the page the touch started on and the press hit a
        // real item.
        if (page == getPage() && selectedIndex >= 0 && selectedIndex < itemCount) {
            currentIndex = selectedIndex;
        }
        pressed = false;
    }

    public boolean isTapped() {
        return tapped;
    }

    public boolean isFlung() {
        return isFlingActive();
    }

    public void setDuration(long duration) {
        touchDuration = duration;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /** Stops any scroll or fling in progress. */
    public void stopScroll() {
        // Leaves scrollY where it is; a pending overscroll is not sprung back here.
        animating = false;
        isDragging = false;
        scrollSpeed = 0;
    }

    /** The page the list shows: the first visible item over the items per page. */
    public int getPage() {
        // Both divisors are at least 1, so an unstyled list reports page 0. For example, scrollY
        // -330, stride 60 and 5 per page give 330/60 = 5, then 5/5 = 1.
        int perPage = Math.max(1, visibleCount);
        int stride = Math.max(1, itemStride);
        return Math.abs(scrollY) / stride / perPage;
    }

    /** The items as accessibility nodes. */
    public java.util.List<ViewRegion> getAccessibilityItems() {
        return tips == null ? new java.util.ArrayList<>() : tips;
    }

    // ---- scrolling by whole items, as the paged drawer drives it ----

    /** Distance in px from one item to the next. */
    public int getStep() {
        return Math.max(1, itemStride);
    }

    public int getOffset() {
        return scrollOffset;
    }

    /** Scroll offset of each item, the first at 0. */
    public int[] getRowOffsets() {
        // One entry per item, marker included. For example, stride 60 gives 0, 60, 120 and so on.
        int[] offsets = new int[Math.max(0, itemCount)];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = i * getStep();
        }
        return offsets;
    }

    public int getBottomInset() {
        return inset;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        // Also sets pendingDraw, so marking the list dirty makes drawAt paint the scrollbar.
        this.pendingDraw = dirty;
    }

    /** Marks whether a scroll to the current item is pending. */
    public void setScrolling(boolean scrolling) {
        this.animating = scrolling;
        if (!scrolling) {
            // Clearing wasAnimating stops isScrolling from reporting an end for motion that was
            // turned off here.
            this.wasAnimating = false;
        }
    }

    public void draw(android.graphics.Canvas canvas, int offset) {
        drawWithOffset(canvas, offset);
    }

    /** Makes the item at the index current and selected. */
    public final void syncSelection(int index) {
        setIndex(index);
        syncSelection();
    }
}
