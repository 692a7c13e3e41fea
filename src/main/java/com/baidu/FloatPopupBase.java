/*
 * Abstract base for a floating popup drawn above the input method's candidate area. setup, called
 * by both constructors, picks the scale unit and builds the base paints. init then loads the
 * nine-patch backgrounds, arrow bitmaps and colours and positions the content rectangle;
 * subclasses paint the body in drawContent. Drawing through drawPopupAt and touch through
 * dispatchTouch do nothing until init has set ready. The arrow bitmaps, colours and scale unit are
 * static, so every instance shares them, and reset on any instance clears the arrow bitmaps for
 * all. Subclasses provide content height, views, layout and paints through the abstract methods
 * that setup and init call.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

/**
 * Implements HoverDelegate so an AccessibilityHelper and hover listener can be attached to the
 * content view and read back.
 */
public abstract class FloatPopupBase implements HoverDelegate {
    /**
     * Shared by all popups: init decodes the up or down asset by arrowUp and keeps only its alpha
     * mask, so it draws in bgPaint's colour; null after reset or when the asset fails to load, and
     * the draw methods then skip the arrow.
     */
    public static Bitmap arrowBitmap;
    /**
     * Outline drawn over arrowBitmap at the same position, also reduced to an alpha mask and
     * painted with linePaint.
     */
    public static Bitmap arrowBorderBitmap;
    /**
     * Chosen in setup from skin mode, orientation and split settings; init uses it for bgLeft and
     * bgRight and to pick the arrow asset folder.
     */
    public static float unitSize;
    /**
     * Set in setup to six times the text size; it stands in for the arrow width when the arrow is
     * centered and when drawArrowLine clamps arrowX.
     */
    public static int arrowHalfWidth;
    /**
     * Computed in init and copied into linePaint; outside the secondary panel and login state it
     * is textColor forced to full opacity.
     */
    public static int lineColor;
    /**
     * These three start from ColorResolver2 defaults and are overwritten in init only when
     * isShowing2 returns true (and, for bgColor, also in the secondary panel branch).
     */
    public static int bgColor = ColorResolver2.getDefaultFloatColor();
    public static int selectedTextColor = ColorResolver2.getDefaultCandidateColor();
    public static int textColor = ColorResolver2.getDefaultKeyColor();
    /**
     * Shadow rectangle, built on the first shadowed draw and then kept, so later changes to
     * touchOffset or ImeGlobal values do not move it.
     */
    public Rect popupRect;
    /**
     * Band built at the end of init, candidateWidthLandscape to keyboardPaddingBottom wide and
     * miniMapTop tall; drawBackground fills it and drawArrowLine draws along its bottom edge.
     */
    public Rect drawRect;
    public Paint borderPaint;
    public AccessibilityHelper touchHandler;
    public Paint linePaint;
    public boolean centered;
    public boolean arrowVisible;
    public ImeInputController candidateView;
    public ImeService imeService;
    /**
     * init sets its top and bottom from the arrow position and content height; its left and right
     * are the limits every draw method clamps arrowX against.
     */
    public Rect candRect;
    /**
     * Filled in init as left, top, right, bottom: index 1 is the top and index 2 the right
     * padding.
     */
    public int[] ninePatchPadding;
    public int lastX;
    public int lastY;
    /**
     * Added to the content top only when the arrow points down.
     */
    public int arrowOffsetY;
    public int pressedIndex;
    public int hoverIndex;
    /**
     * Starts at the centre of ImeGlobal.cachedBounds, is shifted left in init, and is clamped in
     * place by the draw methods, so the clamped value persists.
     */
    public int arrowX;
    /**
     * Stored by drawPopupAt before drawing and subtracted from the display height when popupRect
     * is first built.
     */
    public int touchOffset;
    /**
     * Set true only as the last step of init and cleared by reset; drawPopupAt and dispatchTouch
     * return at once while it is false.
     */
    public boolean ready;
    /**
     * Selects the arrow assets, the edge the arrow sits on and the content top in init, and is one
     * condition for drawing the shadow.
     */
    public boolean arrowUp = true;
    /**
     * areaWidth and areaHeight are copied from getScreenWidth and getScreenHeight in init just
     * before updateLayout, so subclasses can read them there.
     */
    public int areaWidth;
    public int areaHeight;
    public Announcement contentView;
    /**
     * bgPatch comes from the alpha of float_back so bgPaint's colour fills it, while borderPatch
     * keeps float_border's pixels; both are null after reset until init runs again, and drawPopup
     * needs them.
     */
    public NinePatch bgPatch;
    public NinePatch borderPatch;
    public NinePatch normalButton;
    public NinePatch pressedButton;
    public Paint bgPaint;
    public Paint pressedPaint;
    public Paint normalPaint;
    /**
     * Cleared in setup; init takes its early refresh-only branch while this is false and the
     * feature flag is on.
     */
    public boolean initialized;
    public Paint buttonPaint;
    /**
     * Built on the first draw from candRect, widened to the canvas clip's left and right in
     * landscape, then reused on every later draw.
     */
    public Rect contentRect;
    /**
     * bgLeft and bgRight are four scale units less the side padding, e.g. unitSize 3 and left
     * padding 5 give 12 - 5 = 7.
     */
    public int bgLeft = 0;
    public int bgRight = 0;
    /**
     * When true, drawPopupAt calls drawBackground before drawContent.
     */
    public boolean showShadow = false;
    public InputCallbacks callback;

    /**
     * callback is stored before setup runs; the one-argument constructor leaves it null.
     */
    public FloatPopupBase(final Announcement view, final InputCallbacks iCallbacks) {
        callback = iCallbacks;
        this.setup(view);
    }

    public FloatPopupBase(final Announcement view) {
        this.setup(view);
    }

    /**
     * Uses the keymap indexer's height scaled by the keymap's Y scale when present, else a
     * text-size multiple (201.6 in landscape, 195 in portrait). The result is never below
     * AppConfig3.minWidth; e.g. text size 2.0 in portrait gives 390, raised to minWidth if that
     * is larger.
     */
    public static int getFloatHeight() {
        final DeviceLevel cachedKeymap = AppConfig.getActiveKeymap();
        int n;
        if (cachedKeymap != null && cachedKeymap.getIndexer() != null && cachedKeymap.getIndexer().bounds != null) {
            // The indexer height is scaled and truncated to an int, so the keymap path wins over
            // the text-size fallbacks whenever its bounds exist.
            n = (int)(cachedKeymap.getIndexer().bounds.height() * cachedKeymap.getScaleY());
        }
        else if (!AppConfig3.isPortrait) {
            n = (int)(201.6 * AppConfig3.getTextSize());
        }
        else {
            n = (int)(195.0f * AppConfig3.getTextSize());
        }
        final short minWidth = AppConfig3.minWidth;
        if (minWidth >= n) {
            return minWidth;
        }
        return n;
    }

    /**
     * Returns true only when the service and its mode controller exist, the effective type is 36
     * and the account is not logged in.
     */
    public static final boolean isPortraitFloat() {
        final ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            final InputModeController inputModeController = imeService.inputModeController;
            if (inputModeController != null && 36 == inputModeController.getEffectiveType()) {
                return !AccountManager3.getInstance().isLoggedIn();
            }
        }
        return false;
    }

    public boolean isNotVivoOem() {
        return !VIVOUtils.isVivoOem();
    }

    /**
     * Called from the layout callback registered in setup; the handler is refreshed only while the
     * popup window is showing.
     */
    public void refreshLayout() {
        if (contentView.isWindowShowing()) {
            contentView.refreshHandler();
        }
    }

    /**
     * Clearing ready first stops drawing and touch handling until init runs again; the static
     * arrow bitmaps are cleared for every instance, and release lets the subclass free its own
     * resources.
     */
    public final void reset() {
        ready = false;
        FloatPopupBase.arrowBitmap = null;
        FloatPopupBase.arrowBorderBitmap = null;
        bgPatch = null;
        borderPatch = null;
        this.release();
    }

    /**
     * drawPopup uses this, but drawFlatPopup repeats the same test inline, so an override changes
     * only drawPopup.
     */
    public boolean isShadowVisible() {
        return !InputStatusChecker.isPanelEnabled() && arrowUp && InputStatusChecker.hasActiveCandView();
    }

    /**
     * ImeGlobal.imeService must be set before this runs, because its inputController and
     * inputModeController are read here without a null check.
     */
    public void setup(final Announcement contentView) {
        centered = false;
        arrowVisible = false;
        // The derived arrow half width is static, so the most recently set-up popup decides it for
        // all.
        FloatPopupBase.arrowHalfWidth = (int)(AppConfig3.getTextSize() * 6.0f);
        (this.contentView = contentView).setBackgroundColor(0);
        imeService = ImeGlobal.imeService;
        this.contentView.setAlpha(1.0f);
        candidateView = imeService.inputController;
        candRect = new Rect();
        pressedIndex = -1;
        initialized = false;
        // Example for the non-36 skin branch: baseSize 3, minWidth 800 and displayHeight 1600 give
        // 3 × 1.4 × 800 / 1600 = 2.1.
        if (ImeGlobal.isInSkinMode() && !AppConfig3.isPortrait && !VIVOUtils.isVivoOem()) {
            if (imeService.inputModeController.currentType == 36) {
                FloatPopupBase.unitSize = AppConfig3.baseSize * AppConfig3.minHeight / AppConfig3.displayWidth;
            }
            else {
                FloatPopupBase.unitSize = AppConfig3.baseSize * 1.4f * AppConfig3.minWidth / AppConfig3.displayHeight;
            }
        }
        else if (SettingsManager.getInstance().isSplitOnApi33()) {
            FloatPopupBase.unitSize = AppConfig3.baseSize;
        }
        else {
            FloatPopupBase.unitSize = AppConfig3.getTextSize();
        }
        (borderPaint = new TypefacePaint()).setColor(866034601);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.0f);
        borderPaint.setAntiAlias(true);
        (linePaint = new TypefacePaint()).setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(0.5f);
        linePaint.setAntiAlias(true);
        linePaint.setAlpha(255);
        bgPaint = new TypefacePaint();
        // Subclass hook, run after borderPaint, linePaint and bgPaint exist so it can use or
        // adjust them.
        this.initPaints();
        // Every layout change of the popup window goes through refreshLayout, which refreshes only
        // while the window is showing.
        this.contentView.setSoftViewLayoutChangedListener(new ImePopupWindow.LayoutCallback() {
            @Override
            public void onLayout() {
                AppMethodBeat.i(149779);
                FloatPopupBase.this.refreshLayout();
                AppMethodBeat.o(149779);
            }
        });
    }

    /**
     * drawRect comes from init, so this is only reached through drawPopupAt after ready; save and
     * restore keep the clip from affecting drawContent, and drawColor fills the whole clipped band
     * after the outline.
     */
    public void drawBackground(final Canvas canvas) {
        canvas.save();
        canvas.clipRect(drawRect);
        canvas.drawRect(drawRect, borderPaint);
        canvas.drawColor(1026307133);
        canvas.restore();
    }

    /**
     * Needs init first, since it reads bgPatch, borderPatch and ninePatchPadding; it returns the
     * cached contentRect for the caller to lay content into.
     */
    public final Rect drawPopup(final Canvas canvas) {
        if (contentRect == null) {
            contentRect = new Rect();
            contentRect.set(candRect);
            if (!AppConfig3.isPortrait) {
                final Rect clipBounds = canvas.getClipBounds();
                contentRect.set(clipBounds.left, contentRect.top, clipBounds.right, contentRect.bottom);
            }
        }
        // The shadow replaces the border patch; the background patch is drawn in both cases.
        if (this.isShadowVisible()) {
            if (popupRect == null) {
                (popupRect = new Rect()).left = ImeGlobal.candidateWidthLandscape;
                popupRect.right = ImeGlobal.keyboardPaddingBottom;
                int base;
                int height;
                if (ImeGlobal.isCloudEnabled) {
                    if (ImeGlobal.cachedBounds.bottom < ImeGlobal.statusBarHeight - ImeGlobal.miniMapTop) {
                        base = AppConfig3.displayHeight - ImeGlobal.screenWidthBase - touchOffset;
                        height = ImeGlobal.miniMapTop;
                    }
                    else {
                        base = AppConfig3.displayHeight - touchOffset;
                        height = ImeGlobal.screenWidthBase;
                    }
                }
                else {
                    base = AppConfig3.displayHeight - touchOffset;
                    height = ImeGlobal.cachedBounds.bottom;
                }
                popupRect.top = base - height;
                popupRect.bottom = AppConfig3.displayHeight - touchOffset - ImeGlobal.getCandidateHeightA();
            }
            this.drawShadow(canvas, popupRect);
        }
        else {
            borderPatch.draw(canvas, contentRect);
        }
        bgPatch.draw(canvas, contentRect);
        // Keeps the arrow within candRect less the side padding, e.g. candRect.left 0, left
        // padding 10 and arrowX 4 give arrowX 10.
        if (null != FloatPopupBase.arrowBitmap && null != FloatPopupBase.arrowBorderBitmap) {
            if (arrowX < candRect.left + ninePatchPadding[0]) {
                arrowX = candRect.left + ninePatchPadding[0];
            }
            else if (arrowX + FloatPopupBase.arrowBitmap.getWidth() > candRect.right - ninePatchPadding[2]) {
                arrowX = candRect.right - ninePatchPadding[2] - FloatPopupBase.arrowBitmap.getWidth();
            }
            if (arrowUp) {
                // The up arrow sits above the content and overlaps it by the top padding, e.g. top
                // 500, arrow height 20 and padding 6 give y 486.
                final int n = contentRect.top - FloatPopupBase.arrowBitmap.getHeight() + ninePatchPadding[1];
                canvas.drawBitmap(FloatPopupBase.arrowBitmap, (float)arrowX, (float)n, bgPaint);
                canvas.drawBitmap(FloatPopupBase.arrowBorderBitmap, (float)arrowX, (float)n, linePaint);
            }
            else {
                // The down arrow starts the bottom padding above contentRect.bottom, so it
                // overlaps the patch's transparent margin.
                final int n2 = contentRect.bottom - ninePatchPadding[3];
                canvas.drawBitmap(FloatPopupBase.arrowBitmap, (float)arrowX, (float)n2, bgPaint);
                canvas.drawBitmap(FloatPopupBase.arrowBorderBitmap, (float)arrowX, (float)n2, linePaint);
            }
        }
        return contentRect;
    }

    /**
     * In portrait this is the distance between the two ImeGlobal edges; in landscape it returns
     * -1.
     */
    public int getPopupWidth() {
        if (AppConfig3.isPortrait) {
            return ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
        }
        return -1;
    }

    /**
     * Events are ignored until init has set ready.
     */
    public void dispatchTouch(final MotionEvent event) {
        if (!ready) {
            return;
        }
        event.getX();
        event.getY();
        // Masking with 0xFF drops the pointer index, so the cases are the standard down, up,
        // cancel, pointer-down and pointer-up actions; anything else goes to the move hooks, split
        // by pointer count.
        switch (event.getAction() & 0xFF) {
            default: {
                if (event.getPointerCount() > 1) {
                    this.onMultiTouchMove(event);
                    break;
                }
                this.onTouchMove(event);
                break;
            }
            case 0: {
                this.onTouchDown(event);
                break;
            }
            case 1: {
                this.onTouchUp(event);
                break;
            }
            case 3: {
                this.onTouchCancel(event);
                break;
            }
            case 5: {
                this.onPointerDown(event);
                break;
            }
            case 6: {
                this.onPointerUp(event);
                break;
            }
        }
    }

    /**
     * Margins and insets swap with orientation: left margin plus left inset is
     * candidateWidthLandscape in both, and the right pair always sums to minHeight minus
     * keyboardPaddingBottom.
     */
    public int getLeftMargin() {
        if (AppConfig3.isPortrait) {
            return ImeGlobal.candidateWidthLandscape;
        }
        return 0;
    }

    public int getRightMargin() {
        if (AppConfig3.isPortrait) {
            return AppConfig3.minHeight - ImeGlobal.keyboardPaddingBottom;
        }
        return 0;
    }

    @Override
    public View getView() {
        return contentView;
    }

    public int getLeftInset() {
        if (AppConfig3.isPortrait) {
            return 0;
        }
        return ImeGlobal.candidateWidthLandscape;
    }

    public int getRightInset() {
        if (AppConfig3.isPortrait) {
            return 0;
        }
        return AppConfig3.minHeight - ImeGlobal.keyboardPaddingBottom;
    }

    /**
     * Order matters: colours and nine-patches first, then padding, initViews, arrow assets,
     * paints, arrowX, candRect, area size and updateLayout, and ready last, so no draw or touch
     * sees partial state.
     */
    public void init() {
        // In this branch only the candidate view is refreshed and the method returns with ready
        // unchanged, so the popup stays inert.
        if (ImeGlobal.featureFlags[4] && !initialized) {
            if (this.imeService != null && this.imeService.getCandViewWrapper() != null && this.imeService.getCandViewWrapper().getCandView() != null) {
                this.imeService.getCandViewWrapper().getCandView().refresh();
            }
            if (this.imeService != null && this.imeService.getCandViewWrapper() != null) {
                // The cached font size is reset to 1 before the wrapper updates.
                ImeGlobal.cachedFontSize = 1;
                this.imeService.getCandViewWrapper().update();
            }
            return;
        }
        // isShowing2 is false in the base class, so only subclasses that return true switch to the
        // theme colours.
        if (this.isShowing2()) {
            bgColor = ColorResolver2.getLazyFloatColor();
            textColor = ColorResolver2.getKeyColor();
            selectedTextColor = ColorResolver2.getCandidateBackColor();
            if (InputStatusChecker.isSecondaryPanelEnabled()) {
                if (ImeSettingsLoader.candidateEnabled) {
                    textColor = GraphicsLibrary.changeToNightMode(ImeGlobal.getColorRes(R.color.logo_text_un_select));
                    selectedTextColor = GraphicsLibrary.changeToNightMode(ImeGlobal.getColorRes(R.color.logo_text_select));
                }
                else {
                    textColor = ImeGlobal.getColorRes(R.color.logo_text_un_select);
                    selectedTextColor = ImeGlobal.getColorRes(R.color.logo_text_select);
                }
            }
            VIVOUtils.applyStatusColor(FloatPopupBase.bgColor);
        }
        // The chunk array is edited in place and then passed to both patches, so the border patch
        // gets the same edited chunk.
        final Bitmap decodeResource = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.float_back);
        final byte[] ninePatchChunk = decodeResource.getNinePatchChunk();
        // Overwrite every 4-byte entry from offset 48 on with the value 1.
        int n = 48;
        while (n < ninePatchChunk.length) {
            ninePatchChunk[n++] = 1;
            ninePatchChunk[n++] = 0;
            ninePatchChunk[n++] = 0;
            ninePatchChunk[n++] = 0;
        }
        // extractAlpha turns the background into a mask that bgPaint's colour fills.
        bgPatch = new NinePatch(decodeResource.extractAlpha(), ninePatchChunk, null);
        final Bitmap decodeResource2 = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.float_border);
        borderPatch = new NinePatch(decodeResource2, ninePatchChunk, null);
        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            FloatPopupBase.lineColor = ImeSettingsLoader.candidateEnabled
                    ? GraphicsLibrary.changeToNightMode(ImeGlobal.getColorRes(R.color.def_cand_line))
                    : ImeGlobal.getColorRes(R.color.def_cand_line);
        }
        else if (ImeGlobal.isLoginState()) {
            FloatPopupBase.lineColor = ImeGlobal.getColorRes(R.color.logo_line);
        }
        else {
            // Keeps the RGB of textColor and forces full alpha, e.g. 0x80336699 becomes
            // 0xFF336699.
            FloatPopupBase.lineColor = FloatPopupBase.textColor & 0xFFFFFF | 0xFF000000;
        }
        // Left, top, right and bottom padding stored in the nine-patch chunk.
        ninePatchPadding = new int[4];
        // Each value is a 16-bit little-endian read, low byte first, e.g. bytes 12 and 0 give 12.
        ninePatchPadding[0] = ((ninePatchChunk[12] & 0xFF) | (ninePatchChunk[13] & 0xFF) << 8);
        ninePatchPadding[2] = ((ninePatchChunk[16] & 0xFF) | (ninePatchChunk[17] & 0xFF) << 8);
        ninePatchPadding[1] = ((ninePatchChunk[20] & 0xFF) | (ninePatchChunk[21] & 0xFF) << 8);
        ninePatchPadding[3] = ((ninePatchChunk[24] & 0xFF) | (ninePatchChunk[25] & 0xFF) << 8);
        // The content's side gaps of four scale units are measured from the patch's padded edge.
        bgLeft = (int)(4.0f * FloatPopupBase.unitSize - ninePatchPadding[0]);
        bgRight = (int)(4.0f * FloatPopupBase.unitSize - ninePatchPadding[2]);
        final int topPadding = ninePatchPadding[1];
        // Subclass views are built after the patches and padding exist but before arrowX and
        // candRect are set.
        this.initViews();
        // Base height above the keyboard area; with cloud enabled the status bar height is taken
        // off as well.
        int n2 = AppConfig3.displayHeight - ImeGlobal.screenWidthBase;
        // An empty rectangle is created when none exists, so the reads below see zeros instead of
        // failing.
        if (ImeGlobal.cachedBounds == null) {
            ImeGlobal.cachedBounds = new Rect();
        }
        final int bottom = ImeGlobal.cachedBounds.bottom;
        final int top = ImeGlobal.cachedBounds.top;
        int gap;
        if (ImeGlobal.isCloudEnabled) {
            final int statusBarHeight = ImeGlobal.statusBarHeight;
            n2 -= statusBarHeight;
            // gap is the space handed to getContentHeight, which the subclass turns into the
            // content height.
            gap = statusBarHeight - bottom + ImeGlobal.screenWidthBase;
        }
        else {
            gap = ImeGlobal.screenWidthBase - bottom;
        }
        arrowX = ImeGlobal.cachedBounds.centerX();
        final int contentHeight = this.getContentHeight(gap);
        // Arrow assets are picked from the icon folder of unitSize (as the bubble's arrow is).
        final String s = DensityScaler.getAssetDir(FloatPopupBase.unitSize);
        int n5;
        // Up example: n2 1000, bounds bottom 200, border height 20 and top padding 6 give a
        // content top of 1214; a missing border bitmap leaves the top at 0.
        if (arrowUp) {
            FloatPopupBase.arrowBitmap = FileUtils8.decodeAssetBitmap(this.imeService, s + "pop_arrow_up.png");
            if (FloatPopupBase.arrowBitmap != null) {
                FloatPopupBase.arrowBitmap = FloatPopupBase.arrowBitmap.extractAlpha();
            }
            FloatPopupBase.arrowBorderBitmap = FileUtils8.decodeAssetBitmap(this.imeService, s + "pop_arrow_up_border.png");
            final Bitmap arrowBorderBitmap = FloatPopupBase.arrowBorderBitmap;
            if (arrowBorderBitmap != null) {
                n5 = n2 + bottom + arrowBorderBitmap.getHeight() - ninePatchPadding[1];
                FloatPopupBase.arrowBorderBitmap = FloatPopupBase.arrowBorderBitmap.extractAlpha();
            }
            else {
                n5 = 0;
            }
        }
        else {
            FloatPopupBase.arrowBitmap = FileUtils8.decodeAssetBitmap(this.imeService, s + "pop_arrow_down.png");
            if (FloatPopupBase.arrowBitmap != null) {
                FloatPopupBase.arrowBitmap = FloatPopupBase.arrowBitmap.extractAlpha();
                // The down arrow lifts the content above the bounds top by its own height plus the
                // content height, adjusted by arrowOffsetY and the bottom padding.
                n5 = n2 + top - contentHeight - FloatPopupBase.arrowBitmap.getHeight() + arrowOffsetY + ninePatchPadding[3];
            }
            else {
                n5 = 0;
            }
            FloatPopupBase.arrowBorderBitmap = FileUtils8.decodeAssetBitmap(this.imeService, s + "pop_arrow_down_border.png");
            if (FloatPopupBase.arrowBorderBitmap != null) {
                FloatPopupBase.arrowBorderBitmap = FloatPopupBase.arrowBorderBitmap.extractAlpha();
            }
        }
        // The secondary panel chooses its own background; only the edit panel also pushes it to
        // the status colour, and candidateEnabled switches it to night mode.
        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            if (this instanceof EditPanelView) {
                FloatPopupBase.bgColor = ImeGlobal.getColorRes(R.color.edit_control_bg_color);
                VIVOUtils.applyStatusColor(FloatPopupBase.bgColor);
            }
            else {
                FloatPopupBase.bgColor = ImeGlobal.getColorRes(R.color.key_map_select_float_bg);
            }
            if (ImeSettingsLoader.candidateEnabled) {
                FloatPopupBase.bgColor = GraphicsLibrary.changeToNightMode(FloatPopupBase.bgColor);
                bgPaint.setColor(FloatPopupBase.bgColor);
            }
            else {
                bgPaint.setColor(FloatPopupBase.bgColor);
            }
        }
        else {
            bgPaint.setColor(FloatPopupBase.bgColor);
        }
        // The background is opaque except in input mode 1 with the settings flag off, where alpha
        // is 244.
        if (AppConfig.getSettings().isFlagSet()) {
            bgPaint.setAlpha(255);
        }
        else if (DeviceLevel.getCurrentInputMode() == 1) {
            bgPaint.setAlpha(244);
        }
        else {
            bgPaint.setAlpha(255);
        }
        // Both patches share bgPaint, as does the arrow, so any later change to bgPaint, such as
        // the colour drawFlatPopup sets, shows on all of them.
        bgPatch.setPaint(bgPaint);
        borderPatch.setPaint(bgPaint);
        linePaint.setColor(FloatPopupBase.lineColor);
        normalButton = NinePatchUtils.buildNinePatchFromChunk(BitmapFactory.decodeResource(imeService.getResources(), R.drawable.btn_normal), !InputStatusChecker.isPanelEnabled() || ImeSettingsLoader.candidateEnabled || this instanceof EditPanelView);
        pressedButton = NinePatchUtils.buildNinePatchFromChunk(BitmapFactory.decodeResource(imeService.getResources(), R.drawable.btn_pressed), false);
        pressedPaint = new TypefacePaint();
        normalPaint = new TypefacePaint();
        buttonPaint = new TypefacePaint();
        // Four paint schemes by priority: logged in, panel off, night-mode candidate, and the
        // default; in the default branch only the edit panel gets a paint on normalButton.
        if (AccountManager3.getInstance().isLoggedIn()) {
            pressedPaint.setColor(-1);
            pressedPaint.setAlpha(26);
            pressedButton.setPaint(pressedPaint);
            normalPaint.setColor(FloatPopupBase.textColor);
            normalButton.setPaint(normalPaint);
            buttonPaint.setColor(-1);
            buttonPaint.setAlpha(26);
        }
        else if (!InputStatusChecker.isPanelEnabled()) {
            pressedPaint.setColor(FloatPopupBase.selectedTextColor);
            pressedPaint.setAlpha(51);
            pressedButton.setPaint(pressedPaint);
            normalPaint.setColor(FloatPopupBase.textColor);
            normalButton.setPaint(normalPaint);
            buttonPaint.setColor(FloatPopupBase.selectedTextColor);
            buttonPaint.setAlpha(51);
        }
        else if (ImeSettingsLoader.candidateEnabled) {
            pressedPaint.setColor(GraphicsLibrary.changeToNightMode(-1446415));
            pressedButton.setPaint(pressedPaint);
            if (this instanceof EditPanelView) {
                normalPaint.setColor(GraphicsLibrary.changeToNightMode(ImeGlobal.getColorRes(R.color.edit_control_circle_color)));
                normalButton.setPaint(normalPaint);
            }
            else {
                normalPaint.setColor(GraphicsLibrary.changeToNightMode(-1513433629));
                normalButton.setPaint(normalPaint);
            }
            buttonPaint.setColor(GraphicsLibrary.changeToNightMode(-1));
            buttonPaint.setAlpha(255);
        }
        else {
            pressedPaint.setColor(ImeGlobal.getColorRes(R.color.edit_control_circle_color_pressed));
            pressedButton.setPaint(pressedPaint);
            if (this instanceof EditPanelView) {
                normalPaint.setColor(ImeGlobal.getColorRes(R.color.edit_control_circle_color));
                normalButton.setPaint(normalPaint);
            }
            buttonPaint.setColor(-1);
            buttonPaint.setAlpha(255);
        }
        // Centres the arrow on the bounds, e.g. centre 300 and arrow width 40 give 280; centered
        // popups shift by arrowHalfWidth instead, and a missing bitmap leaves arrowX unchanged.
        if (!centered && null != FloatPopupBase.arrowBitmap) {
            arrowX -= FloatPopupBase.arrowBitmap.getWidth() >> 1;
        }
        else if (centered) {
            arrowX -= FloatPopupBase.arrowHalfWidth;
        }
        // candRect spans the content height from the top worked out above.
        candRect.top = n5;
        candRect.bottom = n5 + contentHeight;
        // Area sizes are set before updateLayout so the subclass layout can read them.
        this.areaWidth = this.getScreenWidth();
        this.areaHeight = this.getScreenHeight();
        this.updateLayout();
        drawRect = new Rect();
        drawRect.left = ImeGlobal.candidateWidthLandscape;
        drawRect.right = ImeGlobal.keyboardPaddingBottom;
        // The band sits minWidth plus miniMapTop above the display bottom and is miniMapTop tall.
        drawRect.top = AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.miniMapTop;
        drawRect.bottom = drawRect.top + ImeGlobal.miniMapTop;
        // Set last, so drawPopupAt and dispatchTouch start working only once everything above
        // exists.
        ready = true;
    }

    /**
     * Only vivo builds that are not split, have no mini map and have ScreenCapability disabled get
     * 74 dp; every other case gets 0.
     */
    public int getExtraHeight() {
        if (VIVOUtils.isVivoOem() && !SettingsManager.getInstance().isSplitAndSupported() && ImeGlobal.miniMapMode <= 0 && !ScreenCapability.isEnabled()) {
            return DensityUtils.dpToPx(74.0f);
        }
        return 0;
    }

    public int getScreenHeight() {
        return AppConfig3.displayHeight;
    }

    /**
     * Example: screenWidthBase 800, statusBarHeight 60 and screen height 2000 give -1140.
     */
    public int getOffsetY() {
        return ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight - this.getScreenHeight();
    }

    /**
     * Returns AppConfig3.minHeight; init copies it into areaWidth.
     */
    public int getScreenWidth() {
        return AppConfig3.minHeight;
    }

    /**
     * Refreshes the host view only when it exists, a mini map mode is active and the keyboard base
     * is positive.
     */
    public final void refreshImeLayout() {
        if (this.imeService.hostView != null && ImeGlobal.miniMapMode > 0 && ImeGlobal.screenWidthBase > 0) {
            this.imeService.hostView.refresh();
        }
    }

    /**
     * These three convert the event's float coordinates to int by truncation before calling the
     * subclass hooks.
     */
    public void onTouchMove(final MotionEvent event) {
        this.onMove((int)event.getX(), (int)event.getY());
    }

    public void onTouchDown(final MotionEvent event) {
        this.onDown((int)event.getX(), (int)event.getY());
    }

    public void onTouchUp(final MotionEvent event) {
        this.onUp((int)event.getX(), (int)event.getY());
    }

    @Override
    public AccessibilityHelper getHoverListener() {
        return touchHandler;
    }

    @Override
    @TargetApi(14)
    public void clearHoverListener() {
        // Removes any hover listener set through setOnHoverListener.
        contentView.setOnHoverListener(null);
    }

    /**
     * Draws a plain rectangle instead of the nine-patches; the colour it sets stays on bgPaint and
     * so on both patches for later drawPopup calls.
     */
    public final void drawFlatPopup(final Canvas canvas, final int color) {
        bgPaint.setColor(color);
        if (contentRect == null) {
            contentRect = new Rect();
            contentRect.set(candRect);
            // && binds before ||, so landscape alone widens the rectangle, as does full width on
            // portrait outside split-on-API-33 and skin modes.
            if (VIVOUtils.shouldUseFullWidth() && !SettingsManager.getInstance().isSplitOnApi33() && !ImeGlobal.isInSkinMode() || !AppConfig3.isPortrait) {
                final Rect clipBounds = canvas.getClipBounds();
                contentRect.set(clipBounds.left, contentRect.top, clipBounds.right, contentRect.bottom);
            }
        }
        if (!InputStatusChecker.isPanelEnabled() && arrowUp && InputStatusChecker.hasActiveCandView()) {
            if (popupRect == null) {
                (popupRect = new Rect()).left = ImeGlobal.candidateWidthLandscape;
                popupRect.right = ImeGlobal.keyboardPaddingBottom;
                int base;
                int height;
                if (ImeGlobal.isCloudEnabled) {
                    if (ImeGlobal.cachedBounds.bottom < ImeGlobal.statusBarHeight - ImeGlobal.miniMapTop) {
                        base = AppConfig3.displayHeight - ImeGlobal.screenWidthBase - touchOffset;
                        height = ImeGlobal.miniMapTop;
                    }
                    else {
                        base = AppConfig3.displayHeight - touchOffset;
                        height = ImeGlobal.screenWidthBase;
                    }
                }
                else {
                    base = AppConfig3.displayHeight - touchOffset;
                    height = ImeGlobal.cachedBounds.bottom;
                }
                popupRect.top = base - height;
                popupRect.bottom = AppConfig3.displayHeight - touchOffset - ImeGlobal.getCandidateHeightA();
            }
            this.drawShadow(canvas, popupRect);
        }
        canvas.drawRect(contentRect, bgPaint);
        // The clamp updates arrowX whenever these hold, but only an upward arrow is drawn, and
        // only when isArrowShown agrees.
        if (arrowVisible && FloatPopupBase.arrowBitmap != null && FloatPopupBase.arrowBorderBitmap != null && ImeGlobal.statusBarHeight > 0) {
            if (arrowX < candRect.left + ninePatchPadding[0]) {
                arrowX = candRect.left + ninePatchPadding[0];
            }
            else if (arrowX + FloatPopupBase.arrowBitmap.getWidth() > candRect.right - ninePatchPadding[2]) {
                arrowX = candRect.right - ninePatchPadding[2] - FloatPopupBase.arrowBitmap.getWidth();
            }
            // Here the up arrow sits flush on the content top, with no padding overlap as in
            // drawPopup.
            final int arrowY = arrowUp ? contentRect.top - FloatPopupBase.arrowBitmap.getHeight() : contentRect.bottom;
            if (arrowUp && this.isArrowShown()) {
                canvas.drawBitmap(FloatPopupBase.arrowBitmap, (float)arrowX, (float)arrowY, bgPaint);
                canvas.drawBitmap(FloatPopupBase.arrowBorderBitmap, (float)arrowX, (float)arrowY, linePaint);
            }
        }
    }

    /**
     * A new translucent paint at alpha 64 is made on each call and fills the given rectangle.
     */
    public final void drawShadow(final Canvas canvas, final Rect rect) {
        final Paint paint = new TypefacePaint();
        paint.setColor(-16777216);
        paint.setAlpha(64);
        paint.setAntiAlias(true);
        canvas.drawRect(rect, paint);
    }

    /**
     * Does nothing before init; touchOffset is stored first because the first shadowed draw uses
     * it to build popupRect.
     */
    public final void drawPopupAt(final int touchOffset, final Canvas canvas) {
        if (!ready) {
            return;
        }
        this.touchOffset = touchOffset;
        if (showShadow) {
            this.drawBackground(canvas);
        }
        this.drawContent(canvas);
        // The separator line needs arrowVisible, a positive status bar height and the subclass's
        // isArrowShown.
        if (arrowVisible && 0 < ImeGlobal.statusBarHeight && this.isArrowShown()) {
            this.drawArrowLine(canvas);
        }
    }

    @Override
    public void setListener(final AccessibilityHelper touchHandler) {
        // Stored so getHoverListener can hand the same helper back.
        this.touchHandler = touchHandler;
    }

    @Override
    @TargetApi(14)
    public void setOnHoverListener(final View.OnHoverListener onHoverListener) {
        contentView.setOnHoverListener(onHoverListener);
    }

    @Override
    public boolean dispatchHover(final View view, final AccessibilityHelper accessibilityHelper, final MotionEvent motionEvent) {
        // Hover-exit handling is passed to CandidateHelper, and the event is always reported as
        // consumed.
        CandidateHelper.dispatchTapOnHoverExit(view, motionEvent);
        return true;
    }

    /**
     * Clamps arrowX with arrowHalfWidth as the arrow width, then draws a line along drawRect's
     * bottom on both sides of the arrow; the right segment needs arrowBitmap, because it starts at
     * the bitmap's right edge.
     */
    public void drawArrowLine(final Canvas canvas) {
        if (arrowX < candRect.left + ninePatchPadding[0]) {
            arrowX = candRect.left + ninePatchPadding[0];
        }
        else if (arrowX + FloatPopupBase.arrowHalfWidth > candRect.right - ninePatchPadding[2]) {
            arrowX = candRect.right - ninePatchPadding[2] - FloatPopupBase.arrowHalfWidth;
        }
        this.linePaint.setAlpha(255);
        canvas.drawLine((float)candRect.left, (float)drawRect.bottom, (float)arrowX, (float)drawRect.bottom, this.linePaint);
        if (null != FloatPopupBase.arrowBitmap) {
            canvas.drawLine((float)(arrowX + FloatPopupBase.arrowBitmap.getWidth()), (float)drawRect.bottom, (float)candRect.right, (float)drawRect.bottom, this.linePaint);
        }
    }

    /**
     * Called from init after the nine-patches and padding are ready.
     */
    public abstract void initViews();

    public abstract boolean isSupported();

    /**
     * Called from reset after the shared state is cleared.
     */
    public abstract void release();

    /**
     * The boolean hooks below have fixed defaults; of them, isDismissible drives onBack and
     * isArrowShown gates arrow drawing.
     */
    public boolean canDrawArrow() {
        return true;
    }

    public boolean isDismissible() {
        return true;
    }

    public boolean isArrowShown() {
        return true;
    }

    /**
     * Receives the gap worked out in init and returns the content height used for candRect and the
     * down-arrow position.
     */
    public abstract int getContentHeight(final int p0);

    public void onMove(final int x, final int y) {
    }

    public boolean isAnimating() {
        return false;
    }

    public void onDown(final int x, final int y) {
    }

    public void onMultiTouchMove(final MotionEvent motionEvent) {
    }

    public void onUp(final int x, final int y) {
    }

    public void onPointerDown(final MotionEvent motionEvent) {
    }

    public boolean isOverlay() {
        return false;
    }

    /**
     * Called by drawPopupAt after the optional background and before the arrow line.
     */
    public abstract void drawContent(final Canvas p0);

    public void onPointerUp(final MotionEvent motionEvent) {
    }

    public void onTouchCancel(final MotionEvent motionEvent) {
    }

    public int getExtraOffset() {
        return 0;
    }

    /**
     * Called at the end of init, after candRect and the area sizes are set.
     */
    public abstract void updateLayout();

    public boolean isShowing2() {
        return false;
    }

    /**
     * Called from setup once the base paints exist.
     */
    public abstract void initPaints();

    public boolean canHide() {
        return true;
    }

    /** Spacing unit of the popup's content, in px (text size and gaps of the subclasses). */
    public int gap;
    /** Left edge of the popup's content, in px. */
    public int startX;

    // Members that the popup handlers use on their base.

    /** Top of the popup's arrow in pixels (the logo menu sets it from {@link #unitSize}). */
    public int arrowStartY;

    /**
     * Height that the popup takes above the keyboard: the screen less the keyboard area and the
     * status bar, so that {@link #getOffsetY()} is its negative.
     */
    public int getPopupHeight() {
        // Example: screen 2000, keyboard base 800 and status bar 60 give 1140.
        return this.getScreenHeight() - ImeGlobal.screenWidthBase - ImeGlobal.statusBarHeight;
    }

    /** Closes the popup window that this handler draws in. */
    public void dismiss() {
        // Does nothing when no content view is set.
        if (contentView != null) {
            contentView.dismiss();
        }
    }

    /** The back key while the popup shows; true when handled. A dismissible popup closes. */
    public boolean onBack() {
        // Consumes the key only for a dismissible popup whose window is showing; otherwise false
        // lets the caller handle it.
        if (isDismissible() && contentView != null && contentView.isShowing()) {
            dismiss();
            return true;
        }
        return false;
    }

    /** Draws the popup's content again. */
    public void refreshView() {
        // Invalidating the view makes it draw again.
        if (contentView != null) {
            contentView.invalidate();
        }
    }
}
