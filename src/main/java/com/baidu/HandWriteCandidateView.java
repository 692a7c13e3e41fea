/*
 * Draws a floating handwriting-mode chooser over the keyboard area and handles taps on it. It
 * offers four modes, shows a preview of the selected one, and has a title, a close cross, a
 * confirm button and a settings link. The constructor calls initLayout, which builds the paints
 * and strings, computes each layout rectangle that is still null from the display metrics and the
 * AppConfig3.getTextSize() scale factor (ts below), and loads the icon for the stored mode. onUp
 * changes the mode field or acts on confirm, close or settings, and every touch posts a redraw.
 * drawContent reads mode on each frame and swaps or loads the preview icon when the mode has
 * changed; saveMode persists the mode per orientation and release stops and drops the icons.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.ShadowView;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

/**
 * All rectangles share drawContent's coordinates, where the popup region runs from displayHeight -
 * minWidth - keyboardBaseHeight down to displayHeight. The popup is dismissed through
 * ImeGlobal.floatingWindowHolder rather than by this class.
 */
@Deprecated
public final class HandWriteCandidateView extends FloatPopupBase {
    /**
     * Reused for many colours and styles within one frame; drawContent sets its colour before each
     * use and saves and restores stroke width and colour around the close cross.
     */
    public Paint fillPaint;
    /**
     * Outlines the four option boxes; drawContent switches it to STROKE for the outlines and back
     * to FILL afterwards.
     */
    public Paint highlightPaint;
    /**
     * Paints the background rectangle first in each frame, then is recoloured for the selected
     * option text and the confirm text; its colour is set again at the start of every frame.
     */
    public Paint textPaint;
    /**
     * Draws the settings text and then the divider in a second colour, so it is recoloured before
     * each of the two uses.
     */
    public Paint settingPaint;
    /**
     * Preview box to the right of the option column; labelRect is its top strip and the icon is
     * fitted into the space below that strip.
     */
    public RectF panelRect;
    public RectF closeRect;
    public RectF settingRect;
    public RectF confirmRect;
    public RectF labelRect;
    public RectF titleRect;
    public RectF dividerRect;
    /**
     * Hit area for the settings link; a separate copy of settingRect so shiftForScreenBottom can
     * move both without them sharing one object.
     */
    public RectF settingTapRect;
    public RectF arrowRect;
    public RectF freeRect;
    public RectF slideRect;
    public RectF singleRect;
    public RectF multiRect;
    public Rect iconBounds;
    /**
     * Decoded once in initLayout and recycled and cleared in release.
     */
    public Bitmap arrowBitmap2;

    /**
     * Wraps one drawable resource, which is either a looping ResourceGifDrawable or a static
     * BitmapDrawable, so callers can start and stop animation without checking the type.
     */
    public class ResourceDrawable {
        public Drawable drawable;

        public ResourceDrawable(Resources resources, int id) {
            AppMethodBeat.i(145758);
            // loadDrawable has already set the field; this stores the same object it returns.
            this.drawable = loadDrawable(resources, id);
            AppMethodBeat.o(145758);
        }

        /**
         * Uses the GIF type when ResourceGifDrawable.isAnimated() is true. If any exception is
         * thrown while building or configuring the GIF, it falls back to decoding the same id as a
         * static bitmap. The result is both stored in the field and returned.
         */
        public final Drawable loadDrawable(Resources resources, int id) {
            AppMethodBeat.i(145759);
            try {
                if (ResourceGifDrawable.isAnimated()) {
                    ResourceGifDrawable gifDrawable = new ResourceGifDrawable(resources, id);
                    gifDrawable.setLoopCount(65535);
                    this.drawable = gifDrawable;
                } else {
                    this.drawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, id));
                }

            } catch (Exception e) {
                this.drawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, id));
            }

            Drawable result = this.drawable;
            AppMethodBeat.o(145759);
            return result;
        }

        /**
         * Only a ResourceGifDrawable reacts; a static bitmap is left unchanged.
         */
        public void stopAnimation() {
            AppMethodBeat.i(145760);
            if (this.drawable instanceof ResourceGifDrawable) {
                ((ResourceGifDrawable) this.drawable).stop();
            }
            AppMethodBeat.o(145760);
        }

        public void startAnimation() {
            AppMethodBeat.i(145761);
            if (this.drawable instanceof ResourceGifDrawable) {
                ((ResourceGifDrawable) this.drawable).start();
            }
            AppMethodBeat.o(145761);
        }

        /**
         * Intrinsic size in pixels; callers divide this by getHeight2 to get the aspect ratio used
         * for fitting the preview.
         */
        public float getWidth() {
            AppMethodBeat.i(145762);
            float f = this.drawable.getIntrinsicWidth();
            AppMethodBeat.o(145762);
            return f;
        }

        public float getHeight2() {
            AppMethodBeat.i(145763);
            float f = this.drawable.getIntrinsicHeight();
            AppMethodBeat.o(145763);
            return f;
        }

        /**
         * With the view registered as the callback, a running GIF asks that view to redraw, which
         * keeps the preview animating between touch events.
         */
        public void setCallback(Drawable.Callback callback) {
            AppMethodBeat.i(145764);
            this.drawable.setCallback(callback);
            AppMethodBeat.o(145764);
        }

        public void draw(Canvas canvas) {
            AppMethodBeat.i(145765);
            this.drawable.draw(canvas);
            AppMethodBeat.o(145765);
        }

        /**
         * Arguments are left, top, right, bottom; the drawable is scaled into these bounds when
         * drawn.
         */
        public void setBounds(int i, int i2, int i3, int i4) {
            AppMethodBeat.i(145766);
            this.drawable.setBounds(i, i2, i3, i4);
            AppMethodBeat.o(145766);
        }
    }

    /**
     * Resource ids of the four previews. initLayout switches them to night variants, but they are
     * read only when an icon is created, so an icon that is already loaded keeps its variant.
     */
    public int freeIconRes = R.drawable.handfree;
    public int singleIconRes = R.drawable.handsingle;
    public int multiIconRes = R.drawable.handmulti;
    public int slideIconRes = R.drawable.handslide;
    public ResourceDrawable freeIcon;
    public ResourceDrawable slideIcon;
    public ResourceDrawable singleIcon;
    public ResourceDrawable multiIcon;
    /**
     * The icon drawn on each frame; drawContent reassigns it whenever mode differs from lastMode.
     */
    public ResourceDrawable currentIcon;
    public String freeLabel;
    public String slideLabel;
    public String singleLabel;
    public String multiLabel;
    public String confirmText;
    public String freeText;
    public String multiText;
    public String singleText;
    public String slideText;
    public String titleText;
    public String settingText;
    // Handwriting mode: 0 slide, 1 single, 2 multi, 3 free
    public int mode = 3;
    /**
     * Holds the mode as it was before the last touch-up. It starts at -1, so the first frame with
     * any other mode value picks an icon and recomputes iconBounds.
     */
    public int lastMode = -1;
    /**
     * Set once shiftForScreenBottom has moved the controls, so later frames do not shift them
     * again.
     */
    public boolean layoutShifted = false;

    /**
     * When candidateEnabled is set, a full-size ShadowView is added whose top margin equals the
     * popup region top, so it covers the region from there down. initLayout then builds everything
     * before the first draw.
     */
    public HandWriteCandidateView(Announcement popupView) {
        super(popupView);
        AppMethodBeat.i(118441);
        if (ImeSettingsLoader.candidateEnabled) {
            ShadowView shadow = new ShadowView(popupView.getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.alignWithParent = true;
            lp.setMargins(0, AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.keyboardBaseHeight, 0,
                    0);
            popupView.addView(shadow, lp);
        }
        initLayout();
        AppMethodBeat.o(118441);
    }

    /**
     * Has side effects despite its name: it writes two A/B config entries, flags the keyboard view
     * for reload and refreshes before returning true unconditionally.
     */
    @Override
    public boolean isSupported() {
        AppMethodBeat.i(118447);
        ImeGlobal.abTestConfig.putInt(1924, 1);
        ImeGlobal.abTestConfig.putBoolean(2731, true);
        imeService.keyboardView.setNeedsReload(true);
        VIVOUtils.refresh();
        AppMethodBeat.o(118447);
        return true;
    }

    /**
     * Each icon is stopped and dropped, and the arrow bitmap recycled, behind a null check, so a
     * second call finds nothing to release. currentIcon is not cleared here.
     */
    @Override
    public void release() {
        AppMethodBeat.i(118475);
        if (freeIcon != null) {
            freeIcon.stopAnimation();
            freeIcon = null;
        }
        if (singleIcon != null) {
            singleIcon.stopAnimation();
            singleIcon = null;
        }
        if (multiIcon != null) {
            multiIcon.stopAnimation();
            multiIcon = null;
        }
        if (slideIcon != null) {
            slideIcon.stopAnimation();
            slideIcon = null;
        }
        if (arrowBitmap2 != null) {
            arrowBitmap2.recycle();
            arrowBitmap2 = null;
        }
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.keyboardView != null) {
            SoftKeyboardView panel = ImeGlobal.imeService.keyboardView;
            panel.refresh();
        }
        AppMethodBeat.o(118475);
    }

    /**
     * Portrait keeps its mode in ImeSettingsLoader.screenWidthUnits and preference key 45,
     * landscape in screenHeightUnits and key 46. The value is written only when it differs: for
     * example, if portrait stored 3 and the user picked 1, screenWidthUnits becomes 1 and the
     * preference gets "1". The handwriting handler is reset either way.
     */
    public final void saveMode() {
        AppMethodBeat.i(118471);
        int newMode = AppConfig3.isPortrait ? ImeSettingsLoader.screenWidthUnits : ImeSettingsLoader
                .screenHeightUnits;
        if (newMode != mode) {
            if (AppConfig3.isPortrait) {
                ImeSettingsLoader.screenWidthUnits = mode;

            } else {
                ImeSettingsLoader.screenHeightUnits = mode;
            }
            String modeKey = AppConfig3.isPortrait ? PreferenceKeys.getInstance().getKey(45)
                    : PreferenceKeys.getInstance().getKey(46);
            AppPrefs.legacyLog.putString(modeKey, String.valueOf(mode)).apply();
            ImeThemeUtil.getThemeId();
        }
        SoftKeyboardView activeView = ImeGlobal.imeService.keyboardView;
        if (activeView != null) {
            HandWritingCallback hwCallback = activeView.handwritingHandler;
            if (hwCallback != null) {
                hwCallback.reset();
            }
        }
        AppMethodBeat.o(118471);
    }

    public final void initLayout() {
        AppMethodBeat.i(118446);
        int textSizeOffset;
        if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            freeIconRes = R.drawable.handfree_night;
            singleIconRes = R.drawable.handsingle_night;
            multiIconRes = R.drawable.handmulti_night;
            slideIconRes = R.drawable.handslide_night;
        } else {
            freeIconRes = R.drawable.handfree;
            singleIconRes = R.drawable.handsingle;
            multiIconRes = R.drawable.handmulti;
            slideIconRes = R.drawable.handslide;
        }
        // Text size is 15.5 ts truncated to an int; for example, ts = 2 gives 31.
        textSizeOffset = (int) (AppConfig3.getTextSize() * 15.5d);
        // Top of the popup region; the constructor's shadow margin and drawContent's background
        // use the same expression.
        float offsetY = AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.keyboardBaseHeight;
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSizeOffset);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            fillPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
        } else {
            fillPaint.setColor(0xFF838F9F);
        }
        fillPaint.setTextSize(textSizeOffset);
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        // Loading the theme colours drops ColorResolver2's picked colours
        ThemeColorLoader.load();
        highlightPaint.setColor(ColorResolver2.getDefaultCandidateColor());
        highlightPaint.setTextSize(textSizeOffset);
        settingPaint = new Paint();
        if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            settingPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
        } else {
            settingPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
        }
        settingPaint.setAntiAlias(true);
        settingPaint.setTextSize((int) (AppConfig3.getTextSize() * 15.5));


        if (!AppConfig3.isPortrait && SettingsManager.getInstance().isSplitScreenMode()) {
            freeLabel = imeService.getResources().getString(R.string.hw_candidate_free_land_splitscreen);
            singleLabel = imeService.getResources().getString(R.string.hw_candidate_single_land_splitscreen);
            multiLabel = imeService.getResources().getString(R.string.hw_candidate_multi_land_splitscreen);
            slideLabel = imeService.getResources().getString(R.string.hw_candidate_slide_land_splitscreen);
        } else {
            freeLabel = imeService.getResources().getString(R.string.hw_candidate_free);
            singleLabel = imeService.getResources().getString(R.string.hw_candidate_single);
            multiLabel = imeService.getResources().getString(R.string.hw_candidate_multi);
            slideLabel = imeService.getResources().getString(R.string.hw_candidate_slide);
        }

        confirmText = imeService.getResources().getString(R.string.hw_confirm);
        multiText = imeService.getResources().getString(R.string.hw_multi);
        singleText = imeService.getResources().getString(R.string.hw_single);
        freeText = imeService.getResources().getString(R.string.hw_free);
        slideText = imeService.getResources().getString(R.string.hw_slide);
        titleText = imeService.getResources().getString(R.string.hw_title);
        settingText = imeService.getResources().getString(R.string.hw_setting);

        // Each rectangle is built only while null, so the geometry is fixed by the first call.
        // Calling this again rebuilds the paints, strings and icon but keeps the old rectangles,
        // including any shift already applied.
        if (titleRect == null) {
            // The title is inset 40 ts from both margins, starts 10 ts above the region top and is
            // min(region height / 5, 58 ts) tall.
            float titleHeight = Math.min((AppConfig3.minWidth + ImeGlobal.keyboardBaseHeight) / 5, AppConfig3
                    .getTextSize() * 58f);
            titleRect = new RectF(ImeGlobal.candidateMarginStart + AppConfig3.getTextSize() * 40,
                    offsetY - AppConfig3.getTextSize() * 10,
                    ImeGlobal.candidateMarginEnd - AppConfig3.getTextSize() * 40,
                    offsetY + titleHeight);
        }
        if (closeRect == null) {
            // A 10 ts square lying 20 to 30 ts left of the right margin and 18 to 28 ts below the
            // region top; onUp enlarges its hit area.
            closeRect = new RectF(ImeGlobal.candidateMarginEnd - AppConfig3.getTextSize() * 30,
                    offsetY + AppConfig3.getTextSize() * 18, ImeGlobal.candidateMarginEnd - AppConfig3
                    .getTextSize() * 20, offsetY + AppConfig3.getTextSize() * 28);
        }
        if (settingRect == null) {
            // In actionMinY, actionHeight cancels and offsetY + minWidth + keyboardBaseHeight
            // equals displayHeight, which leaves displayHeight - 15 ts - actionPadding. For
            // example, with ts = 3 and a region 900 tall, actionHeight = min(250, 195) = 195,
            // padding = max(51, 15) = 51, so the bar starts at displayHeight - 96.
            float actionHeight = Math.min((AppConfig3.minWidth + ImeGlobal.keyboardBaseHeight) / 3.6f, AppConfig3
                    .getTextSize() * 65f);
            float actionWidth = AppConfig3.getTextSize() * 31;
            int actionPadding = (int) Math.max((actionHeight - AppConfig3.getTextSize() * 31) / 2,
                    AppConfig3.getTextSize() * 5f);
            float actionMinY = AppConfig3.minWidth + ImeGlobal.keyboardBaseHeight - actionHeight + actionPadding
                    + offsetY - actionWidth + actionHeight - actionPadding * 2 + AppConfig3.getTextSize() * 16;
            float centerX = (ImeGlobal.candidateMarginStart + ImeGlobal.candidateMarginEnd) / 2.0f;
            // Confirm takes the left half and settings the right half, split at the centre between
            // the margins; both are 14 ts tall.
            confirmRect = new RectF(ImeGlobal.candidateMarginStart, actionMinY,
                    centerX,
                    actionMinY + AppConfig3.getTextSize() * 14);
            settingRect = new RectF(centerX,
                    actionMinY, ImeGlobal.candidateMarginEnd,
                    actionMinY + AppConfig3.getTextSize() * 14);
        }
        if (arrowRect == null) {
            // The arrow box is 4.8 ts wide and 8.8 ts tall, its right edge 16.7 ts inside the
            // right margin and its bottom 11 ts above displayHeight; every edge is truncated to an
            // int.
            int arrowRight = (int) (ImeGlobal.candidateMarginEnd - AppConfig3.getTextSize() * 16.7);
            int arrowLeft = (int) (arrowRight - AppConfig3.getTextSize() * 4.8);
            int arrowBottom = (int) (AppConfig3.minWidth + ImeGlobal.keyboardBaseHeight - AppConfig3
                    .getTextSize() * 11 + offsetY);
            int arrowTop = (int) (arrowBottom - AppConfig3.getTextSize() * 8.8);
            arrowRect = new RectF(arrowLeft, arrowTop, arrowRight, arrowBottom);
        }
        if (settingTapRect == null) {
            settingTapRect = new RectF(settingRect);
        }
        if (arrowBitmap2 == null) {
            arrowBitmap2 = BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(), R.drawable
                    .hw_setting_arrow);
        }
        if (dividerRect == null) {
            // A 2-pixel-wide strip centred on the boundary between confirm and settings.
            dividerRect = new RectF(confirmRect.right - 1, confirmRect.top, confirmRect.right + 1, confirmRect.bottom);
        }
        if (freeRect == null) {
            // The option column spans marginStart + 28 ts to + 68 ts, truncated to ints. Free sits
            // directly under the title and each option is min(20 ts, region height / 8) tall.
            float optionHeight = Math.min(AppConfig3.getTextSize() * 20f,
                    (AppConfig3.minWidth + ImeGlobal.keyboardBaseHeight) / 8);
            freeRect = new RectF((int) (ImeGlobal.candidateMarginStart + AppConfig3.getTextSize() * 28),
                    titleRect.bottom,
                    (int) (ImeGlobal.candidateMarginStart + AppConfig3.getTextSize() * 68),
                    titleRect.bottom + optionHeight);
        }
        if (slideRect == null) {
            // Slide sits bottomGap above the confirm bar, where bottomGap is min(17 ts, region
            // height / 14).
            float bottomGap = Math.min(AppConfig3.getTextSize() * 17f,
                    (AppConfig3.minWidth + ImeGlobal.keyboardBaseHeight) / 14);
            float optionHeight = Math.min(AppConfig3.getTextSize() * 20f,
                    (AppConfig3.minWidth + ImeGlobal.keyboardBaseHeight) / 8);
            slideRect = new RectF((int) (ImeGlobal.candidateMarginStart + AppConfig3.getTextSize() * 28),
                    confirmRect.top - optionHeight - bottomGap,
                    (int) (ImeGlobal.candidateMarginStart + AppConfig3.getTextSize() * 68),
                    confirmRect.top - bottomGap);
        }
        if (singleRect == null) {
            // Single and multi share the space between free's bottom and slide's top in three
            // equal gaps. For example, with free bottom 200, slide top 380 and option height 40,
            // the gap is (180 - 80) / 3 ≈ 33.3, so single spans 233.3 to 273.3 and multi spans
            // 306.7 to 346.7.
            float optionHeight = Math.min(AppConfig3.getTextSize() * 20f,
                    (AppConfig3.minWidth + ImeGlobal.keyboardBaseHeight) / 8);
            float optionsHeight = optionHeight * 2;
            singleRect = new RectF((int) (ImeGlobal.candidateMarginStart + AppConfig3.getTextSize() * 28),
                    freeRect.bottom + (slideRect.top - freeRect.bottom - optionsHeight) / 3,
                    (int) (ImeGlobal.candidateMarginStart + AppConfig3.getTextSize() * 68),
                    freeRect.bottom + (slideRect.top - freeRect.bottom - optionsHeight) / 3 + optionHeight);
        }
        if (multiRect == null) {
            float optionHeight = Math.min(AppConfig3.getTextSize() * 20f,
                    (AppConfig3.minWidth + ImeGlobal.keyboardBaseHeight) / 8);
            float optionsHeight = optionHeight * 2;
            multiRect = new RectF((int) (ImeGlobal.candidateMarginStart + AppConfig3.getTextSize() * 28),
                    singleRect.bottom + (slideRect.top - freeRect.bottom - optionsHeight) / 3,
                    (int) (ImeGlobal.candidateMarginStart + AppConfig3.getTextSize() * 68),
                    singleRect.bottom + (slideRect.top - freeRect.bottom - optionsHeight) / 3 + optionHeight);
        }
        if (panelRect == null) {
            // The panel starts 10 ts right of the option column and ends 3 ts left of the close
            // box, vertically from the title bottom to the slide bottom.
            panelRect = new RectF(freeRect.right + AppConfig3.getTextSize() * 10,
                    titleRect.bottom,
                    closeRect.left - AppConfig3.getTextSize() * 3,
                    slideRect.bottom);
        }
        if (labelRect == null) {
            // Label strip across the panel's top, the same height as the free option.
            labelRect = new RectF(freeRect.right + AppConfig3.getTextSize() * 10,
                    titleRect.bottom,
                    panelRect.right,
                    freeRect.bottom);
        }
        // Stays 1 and no icon is loaded when the stored mode is outside 0 to 3.
        float iconRatio = 1;
        // Only the stored mode's icon is loaded here; drawContent loads the others on demand.
        mode = AppConfig3.isPortrait ? ImeSettingsLoader.screenWidthUnits :
                ImeSettingsLoader.screenHeightUnits;
        switch (mode) {
            case 0:
                slideIcon = new ResourceDrawable(imeService.getResources(), slideIconRes);
                iconRatio = slideIcon.getWidth() / slideIcon.getHeight2();
                break;
            case 1:
                singleIcon = new ResourceDrawable(imeService.getResources(), singleIconRes);
                iconRatio = singleIcon.getWidth()/ singleIcon.getHeight2();
                break;
            case 2:
                multiIcon = new ResourceDrawable(imeService.getResources(), multiIconRes);
                iconRatio = multiIcon.getWidth() / multiIcon.getHeight2();
                break;
            case 3:
                freeIcon = new ResourceDrawable(imeService.getResources(), freeIconRes);
                iconRatio = freeIcon.getWidth() / freeIcon.getHeight2();
                break;
        }
        // Initial bounds: centred horizontally when the panel is wider than the scaled icon,
        // otherwise given a vertical offset. drawContent overwrites them on any frame where mode
        // differs from lastMode.
        if (iconBounds == null) {
            float offsetX = 0;
            float offsetY2 = 0;

            float imgHeight = Math.min(panelRect.height() - labelRect
                    .height(), AppConfig3.getTextSize() * 71f);
            float imgWidth = iconRatio * imgHeight;
            if (panelRect.width() > imgWidth) {
                offsetX = (panelRect.width() - imgWidth) / 2;
            } else {
                offsetY2 = (panelRect.height() - labelRect.height() - imgHeight / iconRatio) / 2;
            }
            iconBounds = new Rect((int) (singleRect.right + AppConfig3.getTextSize()
                    *10 + offsetX),
                    (int) (labelRect.bottom + offsetY2),
                    (int) (ImeGlobal.candidateMarginEnd - AppConfig3.getTextSize() * 28
                            - offsetX),
                    (int) (slideRect.bottom - offsetY2));
        }
        AppMethodBeat.o(118446);
    }

    /**
     * No-op; the paints are built in initLayout.
     */
    @Override
    public void initPaints() {
    }

    @Override
    public void initViews() {
    }

    /**
     * No-op; the layout is computed in initLayout and adjusted in shiftForScreenBottom.
     */
    @Override
    public void updateLayout() {
    }


    // Moves the lower controls up when the view reaches past the visible bottom.
    public final void shiftForScreenBottom() {
        AppMethodBeat.i(118461);
        // The shift applies only once, in portrait, with ScreenCapability disabled, effective
        // handwriting mode 1, and a keyboard view that reports a special layout.
        if (layoutShifted || !AppConfig3.isPortrait || ScreenCapability.isEnabled() || imeService.inputModeController == null
                || imeService.inputModeController.getEffectiveHwMode() != 1
                || imeService.keyboardView == null
                || !imeService.keyboardView.isSpecialLayout()) {
            AppMethodBeat.o(118461);
            return;
        }
        // getLocationOnScreen fills index 0 with the view's screen x and index 1 with its screen
        // y.
        int[] locations = new int[2];
        getView().getLocationOnScreen(locations);
        // When the view's bottom on screen passes getCandidateHeightA(), the lower controls move
        // up by the view's screen y.
        if (locations[1] + getView().getHeight() > ImeGlobal.getCandidateHeightA()) {
            confirmRect.offset(0, -locations[1]);
            settingRect.offset(0, -locations[1]);
            arrowRect.offset(0, -locations[1]);
            settingTapRect.offset(0, -locations[1]);
            slideRect.offset(0, -locations[1]);

            // Multi moves only half as far, with int division: a y of 101 moves it by 50. Free,
            // single and the label strip stay put, and only the bottoms of the panel and the icon
            // bounds are lifted.
            multiRect.offset(0, -locations[1] / 2);
            iconBounds.bottom -= locations[1];
            panelRect.bottom -= locations[1];
            layoutShifted = true;
        }
        AppMethodBeat.o(118461);
    }

    @Override
    public void onMultiTouchMove(MotionEvent me) {
    }

    @Override
    public void onPointerDown(MotionEvent me) {
    }

    @Override
    public void onPointerUp(MotionEvent me) {
    }

    /**
     * Only requests a redraw; no state changes while moving.
     */
    @Override
    public void onMove(int dx, int dy) {
        AppMethodBeat.i(118465);
        contentView.postInvalidate();
        AppMethodBeat.o(118465);
    }

    @Override
    public void onDown(int downX, int downY) {
        AppMethodBeat.i(118463);
        contentView.postInvalidate();
        AppMethodBeat.o(118463);
    }

    /**
     * lastMode records the mode before this tap, and the areas are tested in order with the first
     * match winning, so the option boxes take priority over confirm, close and settings.
     */
    @Override
    public void onUp(int upX, int upY) {
        AppMethodBeat.i(118468);
        lastMode = mode;
        // Margin added around the close box so taps up to 10 ts outside it also count; the edges
        // themselves are excluded by the strict comparisons.
        float offsetX = AppConfig3.getTextSize() * 10;
        if (singleRect.contains(upX, upY)) {
            mode = 1;
        } else if (multiRect.contains(upX, upY)) {
            mode = 2;
        } else if (slideRect.contains(upX, upY)) {
            mode = 0;
        } else if (freeRect.contains(upX, upY)) {
            mode = 3;
        } else if (confirmRect.contains(upX, upY)) {
            // Unless DeviceRomInfo.hasNeon() is true, only mode 1 can be confirmed; any other mode
            // shows a notice and keeps the popup open without saving.
            if (DeviceRomInfo.hasNeon() || mode == 1) {
                saveMode();
                ImeGlobal.floatingWindowHolder.dismiss();
            } else {
                ToastUtil.showTextRes(imeService, R.string.hw_notice, Toast.LENGTH_SHORT);
            }
        } else if (upX < closeRect.right + offsetX && upX > closeRect.left - offsetX
                && upY > closeRect.top - offsetX
                && upY < closeRect.bottom + offsetX) {
            ImeGlobal.floatingWindowHolder.dismiss();
        } else if (settingTapRect.contains(upX, upY)) {
            // The popup is dismissed before the count is recorded and the settings screen is
            // opened.
            ImeGlobal.floatingWindowHolder.dismiss();
            StatisticsManager.getInstance().addCount(594);
            ActivityRouter2.navigate((Context) ImeGlobal.imeService, (byte) 90, (String) null);
        }
        // Redraws after every touch-up, including taps that hit nothing.
        contentView.postInvalidate();
        AppMethodBeat.o(118468);
    }

    /**
     * Draws in layers: the background and top line, the panel fill, the option outlines and texts
     * for the current mode, the title, the panel outline and close cross, confirm, the preview
     * icon, the label separator, the settings text and the divider.
     */
    @Override
    public void drawContent(Canvas canvas) {
        AppMethodBeat.i(118459);
        // Runs first so this frame already uses any moved rectangles.
        shiftForScreenBottom();
        if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            textPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_bg));
            VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
        } else {
            textPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
        }
        // Horizontal extent of the background, widened on each side by defaultAlpha when skin
        // changes are allowed.
        int left = ImeGlobal.candidateMarginStart;
        int right = ImeGlobal.candidateMarginEnd;
        if (ImeGlobal.isSkinChangeAllowed()) {
            left -= ImeGlobal.defaultAlpha;
            right += ImeGlobal.defaultAlpha;
        }
        canvas.drawRect(left, AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.keyboardBaseHeight,
                (float) right,
                AppConfig3.displayHeight, textPaint);
        fillPaint.setColor(0xf0f0f0);

        canvas.drawLine(left,
                AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.keyboardBaseHeight,
                right,
                AppConfig3.displayHeight - AppConfig3.minWidth - ImeGlobal.keyboardBaseHeight
                        + AppConfig3.dpToPx(1.0f), fillPaint);

        // Corner radius of 5 ts, shared by the panel and all option boxes.
        int radiusHW = (int) (AppConfig3.getTextSize() * 5);
        if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            fillPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_gif_night_mode_bg));
        } else {
            fillPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_gif_bg));
        }
        canvas.drawRoundRect(panelRect, radiusHW, radiusHW, fillPaint);
        fillPaint.setColor(0xFF838F9F);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(2.5f);
        // The selected option gets a candidate-coloured outline and text, the other three a
        // neutral outline and text, and labelRect shows the selected mode's label. A mode outside
        // 0 to 3 draws no options or label.
        switch (mode) {
            case 1:
                highlightPaint.setColor(ColorResolver2.getDefaultCandidateColor());
                canvas.drawRoundRect(singleRect, radiusHW, radiusHW, highlightPaint);
                if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                    highlightPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
                } else {
                    highlightPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
                }
                canvas.drawRoundRect(freeRect, radiusHW, radiusHW, highlightPaint);
                canvas.drawRoundRect(multiRect, radiusHW, radiusHW, highlightPaint);
                canvas.drawRoundRect(slideRect, radiusHW, radiusHW, highlightPaint);
                // Drawn in the grey set just before the switch; fillPaint is recoloured only after
                // the label.
                drawFittedText(canvas, singleLabel, labelRect, fillPaint);
                textPaint.setColor(ColorResolver2.getDefaultCandidateColor());
                drawFittedText(canvas, singleText, singleRect, textPaint);
                if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                    fillPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
                } else {
                    fillPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
                }
                drawFittedText(canvas, freeText, freeRect, fillPaint);
                drawFittedText(canvas, multiText, multiRect, fillPaint);
                drawFittedText(canvas, slideText, slideRect, fillPaint);
                break;
            case 2:
                highlightPaint.setColor(ColorResolver2.getDefaultCandidateColor());
                canvas.drawRoundRect(multiRect, radiusHW, radiusHW, highlightPaint);
                if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                    highlightPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
                } else {
                    highlightPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
                }
                canvas.drawRoundRect(freeRect, radiusHW, radiusHW, highlightPaint);
                canvas.drawRoundRect(singleRect, radiusHW, radiusHW, highlightPaint);
                canvas.drawRoundRect(slideRect, radiusHW, radiusHW, highlightPaint);
                drawFittedText(canvas, multiLabel, labelRect, fillPaint);
                textPaint.setColor(ColorResolver2.getDefaultCandidateColor());
                drawFittedText(canvas, multiText, multiRect, textPaint);
                if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                    fillPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
                } else {
                    fillPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
                }
                drawFittedText(canvas, freeText, freeRect, fillPaint);
                drawFittedText(canvas, singleText, singleRect, fillPaint);
                drawFittedText(canvas, slideText, slideRect, fillPaint);
                break;
            case 0:
                highlightPaint.setColor(ColorResolver2.getDefaultCandidateColor());
                canvas.drawRoundRect(slideRect, radiusHW, radiusHW, highlightPaint);
                if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                    highlightPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
                } else {
                    highlightPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
                }
                canvas.drawRoundRect(freeRect, radiusHW, radiusHW, highlightPaint);
                canvas.drawRoundRect(singleRect, radiusHW, radiusHW, highlightPaint);
                canvas.drawRoundRect(multiRect, radiusHW, radiusHW, highlightPaint);
                drawFittedText(canvas, slideLabel, labelRect, fillPaint);
                textPaint.setColor(ColorResolver2.getDefaultCandidateColor());
                drawFittedText(canvas, slideText, slideRect, textPaint);
                if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                    fillPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
                } else {
                    fillPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
                }
                drawFittedText(canvas, freeText, freeRect, fillPaint);
                drawFittedText(canvas, singleText, singleRect, fillPaint);
                drawFittedText(canvas, multiText, multiRect, fillPaint);
                break;
            case 3:
                highlightPaint.setColor(ColorResolver2.getDefaultCandidateColor());
                canvas.drawRoundRect(freeRect, radiusHW, radiusHW, highlightPaint);
                if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                    highlightPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
                } else {
                    highlightPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
                }

                canvas.drawRoundRect(singleRect, radiusHW, radiusHW, highlightPaint);
                canvas.drawRoundRect(multiRect, radiusHW, radiusHW, highlightPaint);
                canvas.drawRoundRect(slideRect, radiusHW, radiusHW, highlightPaint);
                drawFittedText(canvas, freeLabel, labelRect, fillPaint);
                textPaint.setColor(ColorResolver2.getDefaultCandidateColor());
                drawFittedText(canvas, freeText, freeRect, textPaint);
                if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
                    fillPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
                } else {
                    fillPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
                }
                drawFittedText(canvas, singleText, singleRect, fillPaint);
                drawFittedText(canvas, multiText, multiRect, fillPaint);
                drawFittedText(canvas, slideText, slideRect, fillPaint);
                break;
        }
        if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            fillPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_title));
        } else {
            fillPaint.setColor(ImeGlobal.getColorRes(R.color.noti_black_bg));
        }
        drawFittedText(canvas, titleText, titleRect, fillPaint);
        fillPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_text_color));
        fillPaint.setStyle(Paint.Style.STROKE);
        // The panel outline is drawn in STROKE style, then fill style is restored for the later
        // text and lines.
        canvas.drawRoundRect(panelRect, radiusHW, radiusHW, fillPaint);
        fillPaint.setStyle(Paint.Style.FILL);
        // Saves the stroke width and colour so the thicker 1.3 ts cross does not change the
        // separator line drawn later with fillPaint.
        float paintSize = fillPaint.getStrokeWidth();
        int color = fillPaint.getColor();
        fillPaint.setStrokeWidth((float) (AppConfig3.getTextSize() * 1.3));
        canvas.drawLine(closeRect.left, closeRect.top, closeRect.right, closeRect.bottom, fillPaint);
        canvas.drawLine(closeRect.right, closeRect.top, closeRect.left, closeRect.bottom, fillPaint);
        fillPaint.setStrokeWidth(paintSize);
        fillPaint.setColor(color);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(ColorResolver2.getDefaultCandidateColor());
        textPaint.setColor(ImeGlobal.getColorRes(R.color.logo_text_select));
        drawFittedText(canvas, confirmText, confirmRect, textPaint);
        // Because onUp sets lastMode to the mode before the tap, every frame after a change
        // recomputes until the next touch-up; a tap on the already selected option leaves lastMode
        // equal to mode and skips this.
        boolean modeEnabled = lastMode != mode;
        if (modeEnabled) {
            // The selected icon is loaded on first use, and every other loaded icon gets
            // startAnimation.
            if (mode == 1) {
                if (singleIcon == null) {
                    singleIcon = new ResourceDrawable(imeService.getResources(), singleIconRes);
                }
                currentIcon = singleIcon;
                if (freeIcon != null) {
                    freeIcon.startAnimation();
                }
                if (multiIcon != null) {
                    multiIcon.startAnimation();
                }
                if (slideIcon != null) {
                    slideIcon.startAnimation();
                }
            } else if (mode == 2) {
                if (multiIcon == null) {
                    multiIcon = new ResourceDrawable(imeService.getResources(), multiIconRes);
                }
                currentIcon = multiIcon;
                if (freeIcon != null) {
                    freeIcon.startAnimation();
                }
                if (singleIcon != null) {
                    singleIcon.startAnimation();
                }
                if (slideIcon != null) {
                    slideIcon.startAnimation();
                }
            } else if (mode == 3) {
                if (freeIcon == null) {
                    freeIcon = new ResourceDrawable(imeService.getResources(), freeIconRes);
                }
                currentIcon = freeIcon;
                if (singleIcon != null) {
                    singleIcon.startAnimation();
                }
                if (multiIcon != null) {
                    multiIcon.startAnimation();
                }
                if (slideIcon != null) {
                    slideIcon.startAnimation();
                }
            } else {
                if (slideIcon == null) {
                    slideIcon = new ResourceDrawable(imeService.getResources(), slideIconRes);
                }
                currentIcon = slideIcon;
                if (freeIcon != null) {
                    freeIcon.startAnimation();
                }
                if (singleIcon != null) {
                    singleIcon.startAnimation();
                }
                if (multiIcon != null) {
                    multiIcon.startAnimation();
                }
            }
            // Fits the icon inside the panel below the label, capped at 71 ts tall, then centres
            // it. For example, with a 300×260 panel, a label 40 tall, ts = 3 and a ratio of 1.5:
            // height = min(220, 213) = 213 and width 319.5 exceeds 300, so width becomes 300 and
            // height 200, giving offsets 0 and 10.
            if (currentIcon != null) {
                float showIconHeight;
                float showIconWidth;
                showIconHeight = Math.min(panelRect.height() - labelRect
                        .height(), AppConfig3.getTextSize() * 71f);

                showIconWidth = showIconHeight * (currentIcon.getWidth()
                        / currentIcon.getHeight2());
                if (panelRect.width() / showIconHeight < currentIcon.getWidth()
                        / currentIcon.getHeight2()) {
                    showIconWidth = panelRect.width();
                    showIconHeight = showIconWidth / (currentIcon.getWidth()
                            / currentIcon.getHeight2());
                }
                float offsetX = (panelRect.width() - showIconWidth) / 2;
                final float offsetY = (panelRect.height() - labelRect.height()
                        - showIconHeight) / 2;
                iconBounds.set((int) (panelRect.left + offsetX),
                        (int) (labelRect.bottom + offsetY),
                        (int) (panelRect.right - offsetX),
                        (int) (panelRect.bottom - offsetY));
            }
        }

        // Bounds and callback are reapplied every frame so a shift or mode change takes effect
        // immediately.
        if (currentIcon != null) {
            currentIcon.setBounds(iconBounds.left, iconBounds.top, iconBounds.right, iconBounds.bottom);
            currentIcon.setCallback(contentView);
            currentIcon.draw(canvas);
        }
        // Separator under the label, in the colour restored after the close cross.
        canvas.drawLine(labelRect.left, labelRect.bottom, labelRect.right, labelRect.bottom, fillPaint);
        settingPaint.setColor(ImeGlobal.getColorRes(R.color.logo_text_select));
        drawFittedText(canvas, settingText, settingRect, settingPaint);
        settingPaint.setColor(ImeGlobal.getColorRes(R.color.hand_write_gif_bg));
        canvas.drawRect(dividerRect, settingPaint);
        AppMethodBeat.o(118459);
    }

    /**
     * Shrinks the paint's size if the text is too wide, centres it in the area, draws it, then
     * restores the size. Baseline example: top 100, bottom 140, font top -28, font bottom 7 gives
     * y = 100 + (40 - 35) / 2 + 28 = 130 after truncation.
     */
    public final void drawFittedText(Canvas canvas, String text, RectF areaRect, Paint paint) {
        AppMethodBeat.i(118476);
        float oldSize = fitTextSize(text, areaRect, paint);
        // setFlags replaces every flag on the paint with anti-aliasing alone.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        int y = (int) (areaRect.top + (areaRect.bottom - areaRect.top - fmi.bottom + fmi.top) / 2f - fmi.top);
        // Centre alignment stays set on the caller's paint after this returns.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, areaRect.centerX(), y, paint);
        restoreTextSize(paint, oldSize);
        AppMethodBeat.o(118476);
    }

    /**
     * Shrinks only, scaling the size by the area width over the text width, and returns the
     * original size for restoreTextSize. For example, size 30, text 200 wide and area 150 gives
     * 150 × 30 / 200 = 22.5.
     */
    public final float fitTextSize(String text, RectF areaRect, Paint paint) {
        AppMethodBeat.i(118488);
        float actualPadding = paint.measureText(text);
        float rectPadding = areaRect.width();
        float oldSize = paint.getTextSize();
        if (actualPadding > rectPadding) {
            float newSize = rectPadding * oldSize / actualPadding;
            paint.setTextSize(newSize);
        }
        AppMethodBeat.o(118488);
        return oldSize;
    }

    public final void restoreTextSize(Paint paint, float oldSize) {
        AppMethodBeat.i(118491);
        if (paint.getTextSize() != oldSize) {
            paint.setTextSize(oldSize);
        }
        AppMethodBeat.o(118491);
    }

    /**
     * Reports zero content height regardless of the width given.
     */
    @Override
    public int getContentHeight(int width) {
        return 0;
    }
}
