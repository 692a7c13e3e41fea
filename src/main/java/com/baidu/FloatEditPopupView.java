/*
 * Shows a full-screen popup overlay in which the user drags the edges and corners of a rectangle
 * to resize the keyboard area, then saves the new margins and scale through ScreenCapability.
 * onTouchEvent classifies the touch once on ACTION_DOWN with hitTest, stores the result in
 * touchArea, and routes down, move and up events to onDragStart, onDragMove and onDragEnd; area 9
 * is forwarded to another view instead. The rectangle lives in top, bottom, left and right, and is
 * clamped to size limits by adjustLeft, adjustRight, computeWidthRatio and computeHeightRatio.
 * After any change to the rectangle, layoutHandles rebuilds every hit and drawing rectangle from
 * it, and it must run before hitTest or onDraw use them. initResources must come first, because
 * layoutHandles reads the handle and move-button bitmaps.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.skin.SkinPreviewHandler;
import com.baidu.input_vivo.R;
import com.baidu.util.FeatureType;

public class FloatEditPopupView extends View {
    /**
     * Static join point built by the static initializer; showPopup wraps it in a JoinPoint and
     * hands it to PopupShowAspect before calling showAtLocation.
     */
    public static JoinPoint.StaticPart showAtLocationPart = null;
    /**
     * Edges of the resizable rectangle, in view coordinates. The popup is shown at 0,0 and sized
     * to the screen, so these edges line up with touch coordinates.
     */
    public int top;
    public int bottom;
    public int left;
    public int right;
    /**
     * Width limits come from percentages of the screen width in computeLayout, and height limits
     * come from updateSizeLimits; all four clamp drags.
     */
    public int maxWidth;
    public int minWidth;
    public int maxHeight;
    public int minHeight;
    /**
     * handleBitmap is drawn under each visible handle with filterPaint. handleNormalBitmap is
     * drawn on top for the top and bottom slots, and its 90-degree rotation for the left and right
     * slots.
     */
    public Bitmap handleBitmap;
    public Bitmap handleNormalBitmap;
    public Bitmap handleRotatedBitmap;
    public PopupWindow popup;
    /**
     * A 1x1 bitmap that onDraw stretches over the whole rectangle as a tint.
     */
    public Bitmap maskBitmap;
    public Paint strokePaint;
    public Paint filterPaint;
    /**
     * The area code from hitTest, set on each ACTION_DOWN and read by every later event of the
     * same gesture; -1 until the first touch.
     */
    public int touchArea = -1;
    /**
     * When true, onDragStart returns before recording the touch time and position.
     */
    public boolean locked = false;
    public String completeText;
    /**
     * topPill holds the complete label (area 10) and bottomPill holds the alpha-setting label
     * (area 11); both are placed by layoutHandles.
     */
    public RectF topPill;
    public String alphaText;
    public RectF bottomPill;
    /**
     * Each array has four slots in the order left, top, right, bottom for edges and arrows, and
     * top-left, bottom-left, top-right, bottom-right for corners.
     */
    public Rect[] edgeRects;
    public Rect[] cornerRects;
    public Rect[] arrowRects;
    public Rect centerRect;
    public Rect hintRect;
    public Rect upperRect;
    /**
     * Screen rectangle captured by computeLayout; the left and right margins are stored relative
     * to its left side.
     */
    public Rect screenBounds = new Rect();
    /**
     * Time and position of the touch-down. The time gates both onDragMove and onDragEnd, and the
     * position is the reference point for the 4-pixel move threshold.
     */
    public long lastTouchTime;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Draws the move button in hintRect. It is created lazily by layoutHandles and released and
     * nulled by dismiss, so showing the popup again creates a new one.
     */
    public HintView2 hintPanel;
    /**
     * Set by showPopup when it pauses the current input state, so that dismiss resumes that state
     * exactly once.
     */
    public boolean imeSuspended;
    public boolean useColorFilter;
    /**
     * When true, hitTest turns the move button, alpha pill, corners and left and right edges into
     * code 12, and onDraw draws only the top and bottom handles.
     */
    public boolean fromLogoMenu = true;
    /**
     * Touches at or above this y do not move the top edge in computeWidthRatio.
     */
    public int minY = 0;
    public Bitmap moveButtonBitmap;
    public Rect bitmapBounds;

    /**
     * minY is set before initResources, because initResources lays out the rectangle and handles
     * immediately, which makes the view drawable as soon as it is built.
     */
    public FloatEditPopupView(Context context, int minY2) {
        super(context);
        AppMethodBeat.i(128950);
        this.minY = minY2;
        initResources();
        AppMethodBeat.o(128950);
    }

    /**
     * Describes the PopupWindow.showAtLocation(View, int, int, int) call as a static part, so
     * showPopup can build a join point for it.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(129036);
        Factory factory = new Factory("FloatEditPopupWin.java", FloatEditPopupView.class);
        showAtLocationPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 236);
        AppMethodBeat.o(129036);
    }

    static {
        AppMethodBeat.i(129033);
        initJoinPoints();
        AppMethodBeat.o(129033);
    }

    /**
     * Starts a gesture: records the touch-down time and point, which the move and end handlers
     * compare against.
     */
    public final void onDragStart(float x, float y) {
        AppMethodBeat.i(128979);
        if (this.locked) {
            AppMethodBeat.o(128979);
            return;
        }
        this.lastTouchTime = System.currentTimeMillis();
        this.lastTouchX = x;
        this.lastTouchY = y;
        switch (this.touchArea) {
            case 0:
            default:
                break;
        }
        AppMethodBeat.o(128979);
    }

    /**
     * Applies a drag step to the edge or corner chosen at touch-down, then relayouts and redraws.
     * Moves are ignored until 100 ms have passed since touch-down; lastTouchTime is set only
     * there, not on each move. Moves are also ignored while the finger is within 4 px of the last
     * accepted point on both axes. Example: from (100,200), a move to (102,203) is ignored and a
     * move to (105,200) is accepted.
     */
    public final void onDragMove(float x, float y) {
        AppMethodBeat.i(128983);
        if (System.currentTimeMillis() - this.lastTouchTime < 100) {
            AppMethodBeat.o(128983);
        } else if (Math.abs(x - this.lastTouchX) < 4.0f && Math.abs(y - this.lastTouchY) < 4.0f) {
            AppMethodBeat.o(128983);
        } else {
            this.lastTouchX = x;
            this.lastTouchY = y;
            int i = this.touchArea;
            // Area 12 skips all work. Areas 0, 10, 11 and -1 match no case but still relayout and
            // redraw. The ratios returned here are discarded; only onDragEnd stores them.
            if (i != 12) {
                switch (i) {
                    // Edge codes 1 to 4 are left, top, right and bottom. Corner codes 5 to 8 are
                    // top-left, bottom-left, top-right and bottom-right, and each corner combines
                    // the two matching edge helpers. computeWidthRatio moves the top edge and
                    // computeHeightRatio moves the bottom edge.
                    case 1:
                        adjustLeft(x);
                        break;
                    case 2:
                        computeWidthRatio(y);
                        break;
                    case 3:
                        adjustRight(x);
                        break;
                    case 4:
                        computeHeightRatio(y);
                        break;
                    case 5:
                        computeWidthRatio(y);
                        adjustLeft(x);
                        break;
                    case 6:
                        adjustLeft(x);
                        computeHeightRatio(y);
                        break;
                    case 7:
                        computeWidthRatio(y);
                        adjustRight(x);
                        break;
                    case 8:
                        adjustRight(x);
                        computeHeightRatio(y);
                        break;
                }
                layoutHandles();
                postInvalidate();
            }
            AppMethodBeat.o(128983);
        }
    }

    /**
     * Moves the bottom edge to y, capped at the screen height, while keeping the height between
     * minHeight and maxHeight; the minimum is checked first. It returns getScale() times the new
     * height divided by keyboardHeight plus statusBarHeight. Example: top 1000, minHeight 300 and
     * y 1200 give a height of only 200, so bottom becomes 1300. With scale 1 and a base of 800,
     * that returns 300/800 = 0.375.
     */
    public final float computeHeightRatio(float y) {
        AppMethodBeat.i(128992);
        if (y >= ((float) AppConfig3.screenHeight)) {
            y = (float) AppConfig3.screenHeight;
        }
        if (y - ((float) this.top) <= ((float) this.minHeight)) {
            this.bottom = this.top + this.minHeight;
        } else if (y - ((float) this.top) >= ((float) this.maxHeight)) {
            this.bottom = this.top + this.maxHeight;
        } else {
            this.bottom = (int) y;
        }
        float scaleRatio = (ScreenCapability.getScale() * ((float) (this.bottom - this.top))) / ((float) (ImeGlobal.keyboardHeight + ImeGlobal.statusBarHeight));
        AppMethodBeat.o(128992);
        return scaleRatio;
    }

    /**
     * Moves the top edge to y within the same height limits, measured up from bottom. When y is at
     * or above minY, top is left unchanged and the ratio of the current height is returned.
     * Example: bottom 1800, maxHeight 900 and y 700 would give a height of 1100, so top becomes
     * 900.
     */
    public final float computeWidthRatio(float y) {
        float scaleRatio;
        AppMethodBeat.i(128996);
        if (y <= ((float) this.minY)) {
            float scaleRatio2 = (ScreenCapability.getScale() * ((float) (this.bottom - this.top))) / ((float) (ImeGlobal.keyboardHeight + ImeGlobal.statusBarHeight));
            AppMethodBeat.o(128996);
            return scaleRatio2;
        }
        if (((float) this.bottom) - y <= ((float) this.minHeight)) {
            this.top = this.bottom - this.minHeight;
        } else if (((float) this.bottom) - y >= ((float) this.maxHeight)) {
            this.top = this.bottom - this.maxHeight;
        } else {
            this.top = (int) y;
        }
        scaleRatio = (ScreenCapability.getScale() * ((float) (this.bottom - this.top))) / ((float) (ImeGlobal.keyboardHeight + ImeGlobal.statusBarHeight));
        AppMethodBeat.o(128996);
        return scaleRatio;
    }

    /**
     * Moves the left edge to x (never below 0) while keeping the width between minWidth and
     * maxWidth; here the maximum is checked first. Example: right 1000, maxWidth 900 and x 50 give
     * left 100. With minWidth 400, x 700 gives left 600.
     */
    public final void adjustLeft(float x) {
        if (x <= 0.0f) {
            x = 0.0f;
        }
        if (((float) this.right) - x >= ((float) this.maxWidth)) {
            this.left = this.right - this.maxWidth;
        } else if (((float) this.right) - x <= ((float) this.minWidth)) {
            this.left = this.right - this.minWidth;
        } else {
            this.left = (int) x;
        }
    }

    /**
     * Mirror of adjustLeft: x is capped at the screen width, and the right edge is kept between
     * minWidth and maxWidth from left.
     */
    public final void adjustRight(float x) {
        if (x >= ((float) AppConfig3.screenWidth)) {
            x = (float) AppConfig3.screenWidth;
        }
        if (x - ((float) this.left) >= ((float) this.maxWidth)) {
            this.right = this.left + this.maxWidth;
        } else if (x - ((float) this.left) <= ((float) this.minWidth)) {
            this.right = this.left + this.minWidth;
        } else {
            this.right = (int) x;
        }
    }

    /**
     * Returns false when the popup has not been created.
     */
    public boolean isPopupShowing() {
        AppMethodBeat.i(129032);
        if (this.popup != null) {
            boolean isShowing = this.popup.isShowing();
            AppMethodBeat.o(129032);
            return isShowing;
        }
        AppMethodBeat.o(129032);
        return false;
    }

    // Returns the touched area: -1 outside, 0 inside, 1-4 edges, 5-8 corners,
    // 9 move button, 10 complete button, 11 alpha setting button, 12 ignored.
    public final int hitTest(float x, float y) {
        AppMethodBeat.i(129010);
        // Coordinates are truncated to whole pixels before testing. The checks run in priority
        // order: the pills and the move box win over the centre, and corners win over the edge
        // strips they overlap.
        int newX = (int) x;
        int newY = (int) y;
        if (this.topPill.contains((float) newX, (float) newY)) {
            AppMethodBeat.o(129010);
            return 10;
        } else if (this.upperRect.contains(newX, newY)) {
            // Coming from the logo menu, the move box is inert.
            if (this.fromLogoMenu) {
                AppMethodBeat.o(129010);
                return 12;
            }
            AppMethodBeat.o(129010);
            return 9;
        } else if (this.bottomPill.contains((float) newX, (float) newY)) {
            if (this.fromLogoMenu) {
                AppMethodBeat.o(129010);
                return 12;
            }
            AppMethodBeat.o(129010);
            return 11;
        } else if (this.centerRect.contains(newX, newY)) {
            AppMethodBeat.o(129010);
            return 0;
        } else {
            int i = 0;
            while (true) {
                Rect[] rectArr = this.cornerRects;
                if (i >= rectArr.length) {
                    break;
                } else if (rectArr[i].contains(newX, newY)) {
                    // Corner index i maps to code i + 5, following the order of cornerRects.
                    if (this.fromLogoMenu) {
                        AppMethodBeat.o(129010);
                        return 12;
                    }
                    int i2 = i + 5;
                    AppMethodBeat.o(129010);
                    return i2;
                } else {
                    i++;
                }
            }
            int i3 = 0;
            while (true) {
                Rect[] rectArr2 = this.edgeRects;
                if (i3 >= rectArr2.length) {
                    AppMethodBeat.o(129010);
                    return -1;
                } else if (rectArr2[i3].contains(newX, newY)) {
                    // From the logo menu, only the top and bottom edges (2 and 4) respond.
                    // Otherwise the top edge (2) is ignored and the left, right and bottom edges
                    // respond. This matches the handles that onDraw shows.
                    if (this.fromLogoMenu) {
                        int i4 = i3 + 1;
                        if (i4 == 1 || i4 == 3) {
                            AppMethodBeat.o(129010);
                            return 12;
                        }
                    } else {
                        int i5 = i3 + 1;
                        if (i5 == 2) {
                            AppMethodBeat.o(129010);
                            return 12;
                        }
                    }
                    int i6 = i3 + 1;
                    AppMethodBeat.o(129010);
                    return i6;
                } else {
                    i3++;
                }
            }
        }
    }

    /**
     * Builds each resource only if it is still null, so repeated calls through showPopup and
     * reload mostly reuse them. It always re-reads useColorFilter and always finishes by
     * recomputing the rectangle from the stored settings.
     */
    public final void initResources() {
        AppMethodBeat.i(129014);
        this.useColorFilter = CustomThemeColor.isEnabled();
        // The three handle bitmaps are rebuilt together whenever either of the two checked ones is
        // missing.
        if (this.handleNormalBitmap == null || this.handleBitmap == null) {
            if (DarkModeChecker.isDarkMode()) {
                // The skin's drawable table, kind 9: the dark handle.
                this.handleBitmap = BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), SkinResources.getDrawableId(SkinResources.DRAWABLE_EDIT_HANDLE_DARK));
            } else {
                this.handleBitmap = BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), R.drawable.minieditadjust);
            }
            this.handleNormalBitmap = BitmapFactory.decodeResource(AppConfig3.getContext().getResources(), R.drawable.button_height_adjust_normal_force_t);
            // Rotating the normal handle by 90 degrees gives the version used for the left and
            // right slots.
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            this.handleRotatedBitmap = Bitmap.createBitmap(this.handleNormalBitmap, 0, 0, this.handleNormalBitmap.getWidth(), this.handleNormalBitmap.getHeight(), matrix, true);
        }
        if (this.maskBitmap == null) {
            // Fills the single pixel with one colour once; onDraw stretches it over the rectangle.
            this.maskBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.maskBitmap);
            canvas.drawColor(-1728053248);
            canvas.save();
        }
        if (this.strokePaint == null) {
            this.strokePaint = new Paint();
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setStrokeWidth(1.0f * AppConfig3.density);
            this.strokePaint.setColor(-12348709);
        }
        if (this.filterPaint == null) {
            this.filterPaint = new Paint();
            this.filterPaint.setAntiAlias(true);
            if (this.useColorFilter) {
                this.filterPaint.setColorFilter(new LightingColorFilter(0, CustomThemeColor.getInstance().color));
            }
        }
        if (this.popup == null) {
            // -1 by -1 is match-parent in both directions. Disabling clipping lets the window
            // extend past the screen edges, and showPopup then sizes it to the full screen.
            this.popup = new PopupWindow((View) this, -1, -1);
            this.popup.setClippingEnabled(false);
        }
        if (this.completeText == null) {
            this.completeText = getResources().getString(R.string.mini_map_complete);
        }
        if (this.alphaText == null) {
            this.alphaText = getResources().getString(R.string.floatmode_alpha_setting);
        }
        if (this.moveButtonBitmap == null) {
            this.moveButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.float_mode_move_button_normal);
        }
        // computeLayout resets the rectangle from saved settings, which discards any drag that was
        // not committed. layoutHandles must follow so that the hit areas match the new rectangle.
        computeLayout();
        layoutHandles();
        AppMethodBeat.o(129014);
    }

    /**
     * Rebuilds every hit and drawing rectangle from the current edges, allocating each one only on
     * the first call. Example with left 100, right 900, top 1000, bottom 1600 and a 40x40 handle:
     * edgeRects[0] spans 80 to 120 across and 1000 to 1600 along the left edge.
     */
    public final void layoutHandles() {
        AppMethodBeat.i(129030);
        if (this.edgeRects == null) {
            this.edgeRects = new Rect[4];
            int i = 0;
            while (true) {
                Rect[] rectArr = this.edgeRects;
                if (i >= rectArr.length) {
                    break;
                }
                rectArr[i] = new Rect();
                i++;
            }
        }
        int width = this.right - this.left;
        int height = this.bottom - this.top;
        int uWidth = this.handleBitmap.getWidth();
        int uHeight = this.handleBitmap.getHeight();
        // Each edge strip is one handle thick across its edge and covers the full length of that
        // edge.
        this.edgeRects[0].set(this.left - (uWidth / 2), ((this.top + this.bottom) / 2) - (height / 2), this.left + (uWidth / 2), ((this.top + this.bottom) / 2) + (height / 2));
        this.edgeRects[1].set(((this.left + this.right) / 2) - (width / 2), this.top - (uHeight / 2), ((this.left + this.right) / 2) + (width / 2), this.top + (uHeight / 2));
        this.edgeRects[2].set(this.right - (uWidth / 2), ((this.top + this.bottom) / 2) - (height / 2), this.right + (uWidth / 2), ((this.top + this.bottom) / 2) + (height / 2));
        this.edgeRects[3].set(((this.left + this.right) / 2) - (width / 2), this.bottom - (uHeight / 2), ((this.left + this.right) / 2) + (width / 2), this.bottom + (uHeight / 2));
        if (this.cornerRects == null) {
            this.cornerRects = new Rect[4];
            int i2 = 0;
            while (true) {
                Rect[] rectArr2 = this.cornerRects;
                if (i2 >= rectArr2.length) {
                    break;
                }
                rectArr2[i2] = new Rect();
                i2++;
            }
        }
        // Corner hit squares reach 50 dp in each direction from the corner, so they are larger
        // than the handles.
        int largeDrag = (int) (50.0f * AppConfig3.density);
        this.cornerRects[0].set(this.left - largeDrag, this.top - largeDrag, this.left + largeDrag, this.top + largeDrag);
        this.cornerRects[1].set(this.left - largeDrag, this.bottom - largeDrag, this.left + largeDrag, this.bottom + largeDrag);
        this.cornerRects[2].set(this.right - largeDrag, this.top - largeDrag, this.right + largeDrag, this.top + largeDrag);
        this.cornerRects[3].set(this.right - largeDrag, this.bottom - largeDrag, this.right + largeDrag, this.bottom + largeDrag);
        if (this.arrowRects == null) {
            this.arrowRects = new Rect[4];
            int i3 = 0;
            while (true) {
                Rect[] rectArr3 = this.arrowRects;
                if (i3 >= rectArr3.length) {
                    break;
                }
                rectArr3[i3] = new Rect();
                i3++;
            }
        }
        // Handle-sized squares centred on each edge midpoint; onDraw draws the handles in these.
        this.arrowRects[0].set(this.left - (uWidth / 2), ((this.top + this.bottom) / 2) - (uHeight / 2), this.left + (uWidth / 2), ((this.top + this.bottom) / 2) + (uHeight / 2));
        this.arrowRects[1].set(((this.left + this.right) / 2) - (uWidth / 2), this.top - (uHeight / 2), ((this.left + this.right) / 2) + (uWidth / 2), this.top + (uHeight / 2));
        this.arrowRects[2].set(this.right - (uWidth / 2), ((this.top + this.bottom) / 2) - (uHeight / 2), this.right + (uWidth / 2), ((this.top + this.bottom) / 2) + (uHeight / 2));
        this.arrowRects[3].set(((this.left + this.right) / 2) - (uWidth / 2), this.bottom - (uHeight / 2), ((this.left + this.right) / 2) + (uWidth / 2), this.bottom + (uHeight / 2));
        if (this.centerRect == null) {
            this.centerRect = new Rect();
        }
        // The centre area is inset by half a handle height on every side, leaving the edge strips
        // to catch touches near the border.
        this.centerRect.set(this.left + (uHeight / 2), this.top + (uHeight / 2), this.right - (uHeight / 2), this.bottom - (uHeight / 2));
        int largeDragUpper = (int) (AppConfig3.density * 50.0f);
        if (this.upperRect == null) {
            this.upperRect = new Rect();
        }
        // A box 100 dp wide and 100 dp tall just above the top edge, centred horizontally.
        this.upperRect.set(((this.left + this.right) / 2) - largeDragUpper, this.top - (largeDragUpper * 2), ((this.left + this.right) / 2) + largeDragUpper, this.top);
        if (this.hintRect == null) {
            this.hintRect = new Rect();
        }
        // The move button box: the move bitmap's size, centred horizontally and resting on the top
        // edge.
        this.hintRect.set(((this.left + this.right) / 2) - (this.moveButtonBitmap.getWidth() / 2), this.top - this.moveButtonBitmap.getHeight(), ((this.left + this.right) / 2) + (this.moveButtonBitmap.getWidth() / 2), this.top);
        if (this.hintPanel == null) {
            this.hintPanel = new HintView2(this, ImeGlobal.imeService, this.hintRect, 2);
        }
        // After this, upperRect and hintRect are one object. On later calls the set above writes
        // into hintRect and is then overwritten by the hintRect set, so the move hit area (code 9)
        // is always the move button box.
        this.upperRect = this.hintRect;
        // cuWidth and cuHeight are the pill's half-width and half-height.
        int cuWidth = (int) (59.0f * AppConfig3.density);
        int cuHeight = (int) (18.0f * AppConfig3.density);
        if (this.topPill == null) {
            this.topPill = new RectF();
        }
        // The pill centre is the lower of two points: three quarters of the way down the
        // rectangle, or high enough to leave the pill's half-height, 8 dp and half a handle above
        // the bottom. Example at density 1 with top 1000, bottom 1600 and a 40 px handle:
        // min(1450, 1554) = 1450, so the pill spans 1432 to 1468.
        int pillCenterY = (int) Math.min((this.top + (this.bottom * 3)) / 4, (((this.bottom - cuHeight) - (AppConfig3.density * 8.0f)) - (uHeight / 2)));
        this.topPill.set((float) (((this.left + this.right) / 2) - cuWidth), (float) (pillCenterY - cuHeight), (float) (((this.left + this.right) / 2) + cuWidth), (float) (pillCenterY + cuHeight));
        if (this.bottomPill == null) {
            this.bottomPill = new RectF();
        }
        int cuWidth2 = (int) (59.0f * AppConfig3.density);
        int cuHeight2 = (int) (18.0f * AppConfig3.density);
        // Centred 55 dp below top, or higher if needed to stay its half-height plus 8 dp above
        // topPill. With the numbers above: min(1055, 1406) = 1055, so this pill sits above
        // topPill.
        int pillCenterY2 = (int) Math.min(((float) this.top) + (55.0f * AppConfig3.density), (this.topPill.top - cuHeight2) - (AppConfig3.density * 8.0f));
        this.bottomPill.set((float) (((this.left + this.right) / 2) - cuWidth2), (float) (pillCenterY2 - cuHeight2), (float) (((this.left + this.right) / 2) + cuWidth2), (float) (pillCenterY2 + cuHeight2));
        if (this.bitmapBounds == null) {
            this.bitmapBounds = new Rect();
        }
        this.bitmapBounds.set(this.left, this.top, this.right, this.bottom);
        AppMethodBeat.o(129030);
    }

    /**
     * Rebuilds the rectangle and width limits from the saved settings. onDragEnd writes the left
     * and right margins back relative to screenBounds.left, which makes those values round-trip.
     */
    public final void computeLayout() {
        AppMethodBeat.i(129019);
        this.screenBounds.set(ScreenCapability.getScreenRect());
        this.left = this.screenBounds.left + ScreenCapability.getLeftMargin();
        this.right = this.screenBounds.left + ScreenCapability.getRightMargin();
        // top works out to the IME height minus the bottom margin plus getKeyCount(). onDragEnd
        // stores the bottom margin as the IME height minus top, without the getKeyCount() term.
        int candVisibleHeight = ImeGlobal.getDisplayHeight() - ImeGlobal.getImeHeight();
        this.top = (ImeGlobal.getDisplayHeight() - (candVisibleHeight + ScreenCapability.getBottomMargin())) + ServiceLocator2.get(ImeHost.class).getKeyCount();
        // The height base here is the same divisor the ratio helpers use, so an undragged
        // rectangle gives a ratio equal to getScale().
        this.bottom = this.top + ImeGlobal.keyboardHeight + ImeGlobal.statusBarHeight;
        // Example: a screen width of 1080 with limits of 100 and 50 percent gives maxWidth 1080
        // and minWidth 540.
        this.maxWidth = (int) ((((float) AppConfig3.screenWidth) * ScreenCapability.getMaxWidthPercent()) / 100.0f);
        this.minWidth = (int) ((((float) AppConfig3.screenWidth) * ScreenCapability.getMinWidthPercent()) / 100.0f);
        updateSizeLimits();
        AppMethodBeat.o(129019);
    }

    /**
     * maxHeight is the smaller of the configured maximum and the available height, and minHeight
     * is a fraction of that result. Example: 1000 and 900 give 900; a ratio of 0.5 then gives 450.
     */
    public final void updateSizeLimits() {
        AppMethodBeat.i(129023);
        this.maxHeight = ScreenCapability.getMaxHeight();
        this.maxHeight = Math.min(this.maxHeight, ScreenCapability.getMaxAvailableHeight());
        this.minHeight = (int) (((float) this.maxHeight) * ScreenCapability.getMinHeightRatio());
        AppMethodBeat.o(129023);
    }

    public void showPopup() {
        AppMethodBeat.i(128960);
        // The current input state is paused only when every link in the chain exists and its
        // stepCursorBack() returns true; the flag records that dismiss must resume it.
        if (!(ImeGlobal.imeService == null || ImeGlobal.imeService.textState == null || ImeGlobal.imeService.inputController.currentState == null || !ImeGlobal.imeService.inputController.currentState.stepCursorBack())) {
            this.imeSuspended = true;
            ImeGlobal.imeService.inputController.currentState.pause();
        }
        if (this.popup != null) {
            // Re-reads the settings and rebuilds the layout before each show, which also recreates
            // hintPanel after a dismiss.
            initResources();
            PopupWindow popupWindow = this.popup;
            ImeRootView parent = ImeGlobal.imeService.rootView;
            // Builds the join point for the showAtLocation call and runs the aspect's before-hook
            // on it, so the hook always runs ahead of the real call.
            JoinPoint object = Factory.makeJP(showAtLocationPart, this, popupWindow, new Object[]{parent, Conversions.intObject(0), Conversions.intObject(0), Conversions.intObject(0)});
            PopupShowAspect.aspectOf().beforeShowAtLocation(object);
            popupWindow.showAtLocation(parent, 0, 0, 0);
            // Forces the popup to the screen size after it is shown.
            this.popup.update(AppConfig3.screenWidth, AppConfig3.screenHeight);
        }
        AppMethodBeat.o(128960);
    }

    /**
     * Each step is guarded, so a second call finds the popup hidden, the flag cleared and the
     * panel gone, and does nothing more.
     */
    public void dismiss() {
        AppMethodBeat.i(129006);
        if (this.popup != null && this.popup.isShowing()) {
            this.popup.dismiss();
        }
        if (this.imeSuspended) {
            this.imeSuspended = false;
            // The paused state is resumed with the current text length, but only when some text
            // exists.
            if (!(ImeGlobal.imeService == null || ImeGlobal.imeService.textState.length() <= 0 || ImeGlobal.imeService.inputController.currentState == null)) {
                ImeGlobal.imeService.inputController.currentState.onResume(ImeGlobal.imeService.textState.length(), true);
            }
        }
        if (this.hintPanel != null) {
            this.hintPanel.release();
            this.hintPanel = null;
        }
        AppMethodBeat.o(129006);
    }

    /**
     * Finishes a gesture according to touchArea. Code 12 does nothing, a touch outside (-1) closes
     * the overlay, and the centre (0) does nothing. The complete pill (10) stops editing and
     * closes the overlay. The alpha pill (11) closes the overlay and opens the alpha setting,
     * unless restricted mode shows a tip instead. Edges and corners save the final geometry.
     */
    public final void onDragEnd(float x, float y) {
        AppMethodBeat.i(129003);
        if (this.touchArea == 12) {
            AppMethodBeat.o(129003);
            return;
        }
        if (this.touchArea == -1) {
            dismiss();
            AppMethodBeat.o(129003);
            return;
        }
        if (this.touchArea == 0) {
            AppMethodBeat.o(129003);
        } else if (this.touchArea == 10) {
            KeyboardContainer.getInstance(ImeGlobal.imeService).stopEdit();
            dismiss();
            AppMethodBeat.o(129003);
        } else if (this.touchArea == 11) {
            if (ImeGlobal.isRestrictedMode()) {
                ToastUtil.show(getContext(), FeatureTips.INSTANCE.getTip(FeatureType.TRANSPARENCY));
                AppMethodBeat.o(129003);
                return;
            }
            dismiss();
            if (ImeGlobal.statisticsRecorder != null) {
                if (AppConfig3.portrait) {
                    ImeGlobal.statisticsRecorder.record((short) 552);
                } else {
                    ImeGlobal.statisticsRecorder.record((short) 568);
                }
            }
            ImeService imeService = ImeGlobal.imeService;
            // The setting screen receives "game" only when the service is in its game floating
            // candidate state; otherwise it receives null.
            String data = (imeService == null || imeService.getCurentState() != ImeGlobal.imeService.getGameFloatCandState()) ? null : "game";
            ActivityRouter2.navigate(getContext(), (byte) 63, data);
            AppMethodBeat.o(129003);
        } else {
            // Clearing the last point means the next gesture's first move is measured against 0,0.
            this.lastTouchX = 0.0f;
            this.lastTouchY = 0.0f;
            int candVisibleHeight = ImeGlobal.getDisplayHeight() - ImeGlobal.getImeHeight();
            float height = 0.0f;
            // Saves only when more than 100 ms have passed since touch-down, so a quick tap on a
            // handle changes nothing. At exactly 100 ms, onDragMove already acts but nothing is
            // saved here.
            if (System.currentTimeMillis() - this.lastTouchTime > 100) {
                switch (this.touchArea) {
                    // Each case reapplies the release point with the same helpers as onDragMove,
                    // then persists the changed edge. Example: screenBounds.left 0 and left 120
                    // store a left margin of 120. Cases 1 and 3 change width only and store no
                    // scale.
                    case 1:
                        adjustLeft(x);
                        ScreenCapability.setLeftMargin(this.left - this.screenBounds.left);
                        break;
                    case 2:
                        height = computeWidthRatio(y);
                        // Example: display and window height 2400 give candVisibleHeight 0; a top
                        // of 700 then stores a bottom margin of 1700.
                        ScreenCapability.setBottomMargin((float) (ImeGlobal.getDisplayHeight() - candVisibleHeight - this.top));
                        ScreenCapability.setScale(height);
                        break;
                    case 3:
                        adjustRight(x);
                        ScreenCapability.setRightMargin(this.right - this.screenBounds.left);
                        break;
                    case 4:
                        height = computeHeightRatio(y);
                        ScreenCapability.setScale(height);
                        break;
                    case 5:
                        height = computeWidthRatio(y);
                        adjustLeft(x);
                        ScreenCapability.setLeftMargin(this.left - this.screenBounds.left);
                        ScreenCapability.setBottomMargin((float) (ImeGlobal.getDisplayHeight() - candVisibleHeight - this.top));
                        ScreenCapability.setScale(height);
                        break;
                    case 6:
                        adjustLeft(x);
                        height = computeHeightRatio(y);
                        ScreenCapability.setLeftMargin(this.left - this.screenBounds.left);
                        ScreenCapability.setScale(height);
                        break;
                    case 7:
                        height = computeWidthRatio(y);
                        adjustRight(x);
                        ScreenCapability.setRightMargin(this.right - this.screenBounds.left);
                        ScreenCapability.setBottomMargin((float) (ImeGlobal.getDisplayHeight() - candVisibleHeight - this.top));
                        ScreenCapability.setScale(height);
                        break;
                    case 8:
                        height = computeHeightRatio(y);
                        adjustRight(x);
                        ScreenCapability.setRightMargin(this.right - this.screenBounds.left);
                        ScreenCapability.setScale(height);
                        break;
                }
                // After saving, the following steps reload resources, icon bitmaps and the skin,
                // then relayout the handles, the scene and the keyboard container, so the keyboard
                // is rebuilt at the new size.
                AppInitializer.applyResources(getResources());
                CandIconManager.releaseBitmaps();
                SkinPreviewHandler.getInstance().reset();
                ImeGlobal.imeService.reloadSkin((byte) 6);
                layoutHandles();
                if (ImeGlobal.imeService != null) {
                    ImeGlobal.imeService.requestSceneLayout();
                }
                postInvalidate();
                KeyboardContainer.getInstance(ImeGlobal.imeService).refreshLayout();
                // Usage is counted once per saved drag: under one counter in the game floating
                // state, otherwise recorded by orientation.
                if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
                    StatisticsManager.getInstance().addCount(708);
                } else if (ImeGlobal.statisticsRecorder != null) {
                    if (AppConfig3.portrait) {
                        ImeGlobal.statisticsRecorder.record((short) 550);
                        StatisticsManager.getInstance().addCount(70);
                    } else {
                        ImeGlobal.statisticsRecorder.record((short) 566);
                    }
                }
            }
            AppMethodBeat.o(129003);
        }
    }

    /**
     * Takes effect on the next touch and the next draw; it triggers no redraw itself.
     */
    public void setIsFromLogoMenu(boolean isFromLogoMenu) {
        this.fromLogoMenu = isFromLogoMenu;
    }

    /**
     * Rebuilds the resources and the rectangle from the saved settings, then schedules a redraw.
     */
    public void reload() {
        AppMethodBeat.i(128962);
        initResources();
        postInvalidate();
        AppMethodBeat.o(128962);
    }

    /**
     * Draws, in order: the mask tint, a thin border, the corner marks, the handles, the move
     * button and the pills with their labels. The edges, rectangles and bitmaps must already be
     * set by initResources and layoutHandles.
     */
    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(128972);
        super.onDraw(canvas);
        VivoNightModeHelper.applyCanvasNightMode(getContext(), canvas);
        // strokePaint is fully reset each frame, because the previous frame left it in fill style
        // with text settings.
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(1.0f * AppConfig3.density);
        if (DarkModeChecker.isDarkMode()) {
            // The dark-mode line colour comes from DarkModeColors.
            this.strokePaint.setColor(DarkModeColors.getLineColor());
        } else {
            this.strokePaint.setColor(VivoNightModeHelper.getThemeBlueColor(AppConfig3.getContext()));
            if (this.useColorFilter) {
                this.strokePaint.setColor(CustomThemeColor.getInstance().color);
            }
        }
        // bitmapBounds is refreshed from the edges here as well, so the tint follows the rectangle
        // even before the next layoutHandles call.
        this.bitmapBounds.set(this.left, this.top, this.right, this.bottom);
        canvas.drawBitmap(this.maskBitmap, (Rect) null, this.bitmapBounds, this.strokePaint);
        // Four border lines one dp wide, one along each edge.
        int lineWidth = (int) (1.0f * AppConfig3.density);
        this.strokePaint.setStrokeWidth((float) lineWidth);
        canvas.drawLine((float) this.left, (float) this.top, (float) this.left, (float) this.bottom, this.strokePaint);
        canvas.drawLine((float) this.right, (float) this.top, (float) this.right, (float) this.bottom, this.strokePaint);
        canvas.drawLine((float) this.left, (float) this.top, (float) this.right, (float) this.top, this.strokePaint);
        canvas.drawLine((float) this.left, (float) this.bottom, (float) this.right, (float) this.bottom, this.strokePaint);
        // Outside the logo-menu mode, L-shaped marks 11 dp long are drawn at each corner. They use
        // a 6-pixel stroke offset by 3 pixels so it sits just outside the border.
        if (!this.fromLogoMenu) {
            this.strokePaint.setStrokeWidth(6);
            int outlineThicknessShort = (int) (AppConfig3.density * 11.0f);
            canvas.drawLine((float) (this.left - 3), (float) this.top, (float) (this.left - 3), (float) (this.top + outlineThicknessShort), this.strokePaint);
            canvas.drawLine((float) (this.left - 6), (float) (this.top - 3), (float) (this.left + outlineThicknessShort), (float) (this.top - 3), this.strokePaint);
            canvas.drawLine((float) (this.left - 3), (float) this.bottom, (float) (this.left - 3), (float) (this.bottom - outlineThicknessShort), this.strokePaint);
            canvas.drawLine((float) (this.left - 6), (float) (this.bottom + 3), (float) (this.left + outlineThicknessShort), (float) (this.bottom + 3), this.strokePaint);
            canvas.drawLine((float) (this.right + 3), (float) this.top, (float) (this.right + 3), (float) (this.top + outlineThicknessShort), this.strokePaint);
            canvas.drawLine((float) (this.right + 6), (float) (this.top - 3), (float) (this.right - outlineThicknessShort), (float) (this.top - 3), this.strokePaint);
            canvas.drawLine((float) (this.right + 3), (float) this.bottom, (float) (this.right + 3), (float) (this.bottom - outlineThicknessShort), this.strokePaint);
            canvas.drawLine((float) (this.right + 6), (float) (this.bottom + 3), (float) (this.right - outlineThicknessShort), (float) (this.bottom + 3), this.strokePaint);
        }
        // Handles are drawn in the arrowRects slots (left, top, right, bottom). From the logo menu
        // only the top and bottom slots draw; otherwise all slots but the top draw. This matches
        // the edges that hitTest enables.
        int i = 0;
        while (i < 4) {
            if (i != 1 || this.fromLogoMenu) {
                if (i % 2 != 0) {
                    // The filtered base bitmap goes under each handle, and the handle image is
                    // drawn over it.
                    canvas.drawBitmap(this.handleBitmap, (Rect) null, this.arrowRects[i], this.filterPaint);
                    canvas.drawBitmap(this.handleNormalBitmap, (Rect) null, this.arrowRects[i], this.strokePaint);
                } else if (!this.fromLogoMenu) {
                    canvas.drawBitmap(this.handleBitmap, (Rect) null, this.arrowRects[i], this.filterPaint);
                    canvas.drawBitmap(this.handleRotatedBitmap, (Rect) null, this.arrowRects[i], this.strokePaint);
                }
            }
            i++;
        }
        // Null after dismiss until the next layoutHandles call recreates it.
        if (this.hintPanel != null) {
            this.hintPanel.draw(canvas, this.hintRect, true);
        }
        this.strokePaint.setStrokeWidth(1.0f * AppConfig3.density);
        this.strokePaint.setStyle(Paint.Style.FILL);
        // The pill fill colour depends first on night mode or a dark skin, then on the login
        // state.
        if (ImeGlobal.isNightMode() || ImeGlobal.isDarkSkin()) {
            this.strokePaint.setColor(-11447983);
        } else if (AccountManager2.getInstance().isLoggedIn()) {
            this.strokePaint.setColor(-11382190);
        } else {
            this.strokePaint.setColor(-1728053248);
        }
        canvas.drawRoundRect(this.topPill, this.topPill.height() / 2.0f, this.topPill.height() / 2.0f, this.strokePaint);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(-723724);
        this.strokePaint.setTextSize(AppConfig3.density * 14.0f);
        this.strokePaint.setTextAlign(Paint.Align.CENTER);
        this.strokePaint.setStyle(Paint.Style.FILL);
        Paint.FontMetricsInt fm = this.strokePaint.getFontMetricsInt();
        // Centres the label vertically: pill top plus half the space left by the font height,
        // minus fm.top. Example: a pill top of 1432, height 36 and fm.top -15, fm.bottom 4 give
        // 1432 + 8.5 + 15, truncated to 1455.
        canvas.drawText(this.completeText, this.topPill.centerX(), (float) ((int) ((this.topPill.top + ((((this.topPill.bottom - this.topPill.top) - ((float) fm.bottom)) + ((float) fm.top)) / 2.0f)) - ((float) fm.top))), this.strokePaint);
        // The alpha pill and its label appear only outside logo-menu mode, matching hitTest code
        // 11.
        if (!this.fromLogoMenu) {
            this.strokePaint.setStyle(Paint.Style.FILL);
            if (ImeGlobal.isNightMode() || ImeGlobal.isDarkSkin()) {
                this.strokePaint.setColor(-11447983);
            } else if (AccountManager2.getInstance().isLoggedIn()) {
                this.strokePaint.setColor(-11382190);
            } else {
                this.strokePaint.setColor(-1728053248);
            }
            canvas.drawRoundRect(this.bottomPill, this.bottomPill.height() / 2.0f, this.bottomPill.height() / 2.0f, this.strokePaint);
            // Uses the font metrics read above; the text size is the same 14 dp, so they still
            // apply.
            int position = (int) ((this.bottomPill.top + ((((this.bottomPill.bottom - this.bottomPill.top) - ((float) fm.bottom)) + ((float) fm.top)) / 2.0f)) - ((float) fm.top));
            this.strokePaint.setColor(-723724);
            this.strokePaint.setTextSize(AppConfig3.density * 14.0f);
            this.strokePaint.setTextAlign(Paint.Align.CENTER);
            this.strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawText(this.alphaText, this.bottomPill.centerX(), (float) position, this.strokePaint);
        }
        AppMethodBeat.o(128972);
    }

    /**
     * The area is chosen once at ACTION_DOWN, so the whole gesture keeps it even if the finger
     * leaves that area. Every event is consumed. Actions other than down, move and up, such as
     * cancel, do nothing, so onDragEnd does not run for them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(128976);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchArea = hitTest(event.getX(), event.getY());
        }
        if (this.touchArea == 9) {
            // Every event of a move-button gesture, including the down, is forwarded to the
            // floating move view.
            KeyboardContainer.getInstance(getContext()).getFloatMoveView().dispatchTouchEvent(event);
            AppMethodBeat.o(128976);
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDragStart(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                onDragEnd(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onDragMove(event.getX(), event.getY());
                break;
        }
        AppMethodBeat.o(128976);
        return true;
    }

    /**
     * Changes the limit used by computeWidthRatio on later drags only; it causes no relayout.
     */
    public void setMinY(int minY2) {
        this.minY = minY2;
    }
}
