/*
 * Shows a small floating popup built from an inflated layout, sized and placed just above the
 * keyboard's cached bounds. The constructor inflates the layout once, keeps its text view and
 * root, and wraps it in one FloatPopupWindow that every later call reuses. showPopup reads global
 * input-method state on each call to pick a scale, text color, background (through
 * pickBackground), text size and window size. It then centers the window on the bounds and reports
 * the show call to the trace manager before showing it. dismissPopup and isPopupShowing act on
 * that same window.
 */
package com.baidu;

import kotlin.ranges.RangesKt;
import org.aspectj.lang.JoinPoint;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

public final class ClipboardHolder {

    /**
     * Set once by ajc$preClinit in the static initializer and passed into the join point that
     * showPopup builds.
     */
    public static JoinPoint.StaticPart joinPoint = null;

    /**
     * These four paddings are raw pixel counts, added to the dp-converted sizes below without any
     * conversion.
     */
    public final int horizontalPadding = 18;

    public final int horizontalMarginPx = 18;

    public final int topPadding = 12;

    public final int bottomPadding = 24;

    /**
     * Content sizes per mode: portrait uses 48 by 48 dp, skin or supported split landscape uses 87
     * by 51 dp, and other landscape uses 67 by 40 dp.
     */
    public final int portraitWidth = DensityUtils3.dpToPx(48.0F);
    public final int portraitHeight = DensityUtils3.dpToPx(48.0F);

    public final int landscapeWidth = DensityUtils3.dpToPx(67.0F);
    public final int fullWidth = DensityUtils3.dpToPx(87.0F);

    public final int landscapeHeight = DensityUtils3.dpToPx(40.0F);
    public final int fullHeight = DensityUtils3.dpToPx(51.0F);

    public final float textSize = 15.0F;

    public final TextView forceTextView;
    public final ConstraintLayout rootLayout;

    public FloatPopupWindow popupWindow;

    static {
        AppMethodBeat.i(142998);
        ajc$preClinit();
        AppMethodBeat.o(142998);
    }

    public ClipboardHolder() {
        AppMethodBeat.i(142993);
        // Inflating with a null parent drops the root's layout params, so the window size is set
        // later in showPopup instead.
        View parentView = LayoutInflater.from(AppConfig3.getApplication()).inflate(R.layout.pop_long_press_function_layout, null);

        View forceTv = parentView.findViewById(R.id.tv_force);
        Preconditions4.checkNotNullExpressionValue(forceTv, "parentView.findViewById(R.id.tv_force)");

        this.forceTextView = (TextView) forceTv;

        View root = parentView.findViewById(R.id.root);
        Preconditions4.checkNotNullExpressionValue(root, "parentView.findViewById(R.id.root)");

        this.rootLayout = (ConstraintLayout) root;

        this.popupWindow = new FloatPopupWindow(parentView);
        this.popupWindow.setOutsideTouchable(true);

        AppMethodBeat.o(142993);
    }

    public final void showPopup() {
        AppMethodBeat.i(142994);
        float scaleX = 1.0F;
        float scaleY = 1.0F;

        DeviceLevel deviceLevel = ScaleConfigProvider.getCurrentLayout();
        // The scale comes from the current layout only when one exists and skin, mini-map or
        // supported split mode is on; otherwise both scales stay 1.
        if (deviceLevel != null && (ImeGlobal.isInSkinMode() || ImeGlobal.isMiniMapMode() || SettingsManager.getInstance().isSplitAndSupported())) {
            scaleX = deviceLevel.getScaleX();
            scaleY = deviceLevel.getScaleY();
        }

        // Each scale is raised to at least 0.5, so a layout scale of 0.3 still sizes the window at
        // half.
        scaleX = RangesKt.coerceAtLeast(scaleX, 0.5F);
        scaleY = RangesKt.coerceAtLeast(scaleY, 0.5F);
        VivoNightModeHelper.applyNightModeToView(rootLayout.getContext(), rootLayout);
        Drawable background;
        // This is the same test pickBackground uses; in this branch the background also gets the
        // night-mode color filter or has its filter set to null, while the other branch leaves
        // filters untouched.
        if (!ImeGlobal.isLoginState() && !ImeGlobal.isTextEmpty()) {
            this.forceTextView.setTextColor(-16777216);
            background = pickBackground();
            if (ImeSettings2.nightMode) {
                if (background != null) {
                    background.setColorFilter(GraphicsLibrary.getNightModeColorFilter());
                }
            } else if (background != null) {
                background.setColorFilter(null);
            }

            this.rootLayout.setBackground(background);
        } else {
            this.forceTextView.setTextColor(-1);
            this.rootLayout.setBackground(this.pickBackground());
        }

        float textScale = 0.95F;
        // The text scale defaults to 0.95; with a layout present and a state other than the tiny
        // voice float candidate state it uses ratioX, so ratioX 1.2 gives 15 × 1.2 = 18 dip
        // instead of 14.25.
        if (deviceLevel != null
                && ImeGlobal.imeService.getCurentState() != ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            textScale = deviceLevel.getRatioX();
        }

        this.forceTextView.setTextSize(1, this.textSize * textScale);

        int paramWidth;
        int paramHeight;
        if (AppConfig3.isPortrait) {
            paramWidth = this.portraitWidth;
            paramHeight = this.portraitHeight;
        } else if (ImeGlobal.isInSkinMode() || SettingsManager.getInstance().isSplitAndSupported()) {
            paramWidth = this.fullWidth;
            paramHeight = this.fullHeight;
        } else {
            paramWidth = this.landscapeWidth;
            paramHeight = this.landscapeHeight;
        }

        FloatPopupWindow window = this.popupWindow;
        // Paddings are added and then scaled: portrait at scale 1 with dpToPx(48) = 144 gives a
        // width of 144 + 18 + 18 = 180 and a height of 144 + 12 + 24 = 180, and the int cast
        // truncates any fraction.
        window.setWidth((int) ((float) (paramWidth + this.horizontalPadding + this.horizontalMarginPx) * scaleX));
        window.setHeight((int) ((float) (paramHeight + this.topPadding + this.bottomPadding) * scaleY));

        int cX = ImeGlobal.cachedBounds.centerX();
        // In split-screen mode at stack position 3, the docked inset moves the center to the
        // right.
        if (SettingsManager.getInstance().isSplitScreenMode() && SettingsManager.getInstance().getStackPosition() == 3) {
            cX += SettingsManager.getInstance().getDockedInset();
        }

        AccessibilityTipManager currentInputState = ImeGlobal.currentInputState;
        // Touchable is set in both branches because the reused window must drop whatever setting
        // an earlier call left.
        if (currentInputState != null && currentInputState.isTouchExploration()) {
            window.setTouchable(false);
        } else {
            window.setTouchable(true);
        }

        SoftKeyboardView keymapView = ImeGlobal.imeService.getKeymapViewManager().getKeymapView();
        // x centers the window on cX (cX 540 and width 180 give 450); y puts its bottom edge at
        // the bounds' top, offset by the status bar height.
        int x = cX - window.getWidth() / 2;
        int y = ImeGlobal.cachedBounds.top - window.getHeight() + ImeGlobal.statusBarHeight;
        // The call is recorded with the same arguments as showAtLocation just before it runs;
        // gravity 0 means x and y are used as given.
        JoinPoint joinPointCall = JoinPointFactory.newInvoker(joinPoint, this, window, new Object[]{keymapView, Boxing.boxInt(0), Boxing.boxInt(x), Boxing.boxInt(y)});
        TraceManager2.getInstance().onMethodCall(joinPointCall);

        window.showAtLocation(keymapView, 0, x, y);

        AppMethodBeat.o(142994);
    }

    public final void dismissPopup() {
        AppMethodBeat.i(142996);
        this.popupWindow.dismiss();
        AppMethodBeat.o(142996);
    }

    public final boolean isPopupShowing() {
        AppMethodBeat.i(142997);
        boolean showing = this.popupWindow.isShowing();
        AppMethodBeat.o(142997);
        return showing;
    }

    /**
     * Combines the login and empty-text test shared with showPopup with the orientation flag to
     * choose one of four drawables; showPopup null-checks the result before filtering it.
     */
    public final Drawable pickBackground() {
        AppMethodBeat.i(142995);
        Drawable drawable;
        if (!ImeGlobal.isLoginState() && !ImeGlobal.isTextEmpty()) {
            drawable = AppConfig3.isPortrait ? ResourceCompat.getDrawable(rootLayout.getContext(), R.drawable.bg_pop_function_long_press_light_portrait) : ResourceCompat.getDrawable(rootLayout.getContext(), R.drawable.bg_pop_function_long_press_light_hor);
        } else {
            drawable = AppConfig3.isPortrait ? ResourceCompat.getDrawable(rootLayout.getContext(), R.drawable.bg_pop_function_long_press_night_portrait) : ResourceCompat.getDrawable(rootLayout.getContext(), R.drawable.bg_pop_function_long_press_night_hor);
        }
        AppMethodBeat.o(142995);
        return drawable;
    }

    // Builds the static join point describing the traced showAtLocation call.
    public static void ajc$preClinit() {
        AppMethodBeat.i(142999);
        JoinPointFactory factory = new JoinPointFactory("LongPressFunctionDelegate.kt", ClipboardHolder.class);
        joinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "showAtLocation", "com.baidu.input.ime.floatmode.FloatPopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 118);
        AppMethodBeat.o(142999);
    }

}
