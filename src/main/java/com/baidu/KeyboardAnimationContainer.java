/*
 * Animates a placeholder panel between the bottom of the screen and the float bounds reported by
 * ScreenCapability, inside a full-screen popup. The constructor builds the panel from two stacked
 * strips and, on one flag branch, a light effect. show() configures and opens the popup, publishes
 * it in ImeGlobal.inputCallbackHolder, then runs showFromTop in skin mode or showFromBottom
 * otherwise. Each path runs a fade-in whose listener starts a translate and scale set, and the
 * set's listener (FadeOutListener or ShowAnimatorListener) starts a final fade whose listener
 * removes the effect and dismisses the popup.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.sdk.ViewEffect;

public final class KeyboardAnimationContainer extends RelativeLayout {
    /**
     * Join-point descriptors are built once by initJoinPoints from the static initializer. They
     * are handed to the trace hooks just before the matching showAsDropDown and removeAllViews
     * calls.
     */
    public static JoinPoint.StaticPart showAsDropDownPoint;
    public static JoinPoint.StaticPart removeAllViewsPoint;
    public static JoinPoint.StaticPart removeAllViewsFromTopPoint;
    /**
     * Durations are in milliseconds. The move's own length comes from baseDuration plus
     * distanceFactor scaled by travel distance.
     */
    public final long fadeInDuration = 200;
    public long baseDuration = 250;
    public long distanceFactor = 150;
    public final long fadeOutDuration = 200;
    public LinearLayout contentLayout;
    public FloatPopupWindow popupWindow;
    /**
     * Light effect on the second strip. It is created only on the constructor's flag branch and is
     * otherwise null, so every listener null-checks it via getEffect.
     */
    public ViewEffect effect;

    static {
        AppMethodBeat.i(146412);
        initJoinPoints();
        AppMethodBeat.o(146412);
    }

    public KeyboardAnimationContainer(Context context) {
        super(context);
        AppMethodBeat.i(146408);
        this.contentLayout = new LinearLayout(AppConfig3.getApplication());
        // Orientation 1 is LinearLayout.VERTICAL, so the status-bar-height strip sits above the
        // screenWidthBase-height strip, both MATCH_PARENT (-1) wide.
        this.contentLayout.setOrientation(1);
        ImageView imageView = new ImageView(context);
        this.contentLayout.addView(imageView, new LinearLayout.LayoutParams(-1, ImeGlobal.statusBarHeight));
        ImageView imageView2 = new ImageView(context);
        this.contentLayout.addView(imageView2, new LinearLayout.LayoutParams(-1, ImeGlobal.screenWidthBase));
        if (ImeGlobal.isWechatShown) {
            ViewEffect viewEffect = this.effect;
            if (viewEffect != null) {
                viewEffect.removeSurfaceLight();
            }
            // Color 0 is fully transparent, so on this branch the strip shows only the light
            // effect built next.
            imageView2.setBackgroundColor(0);
            this.effect = ViewEffect.builder((View) imageView2).addFloatingKeyboardLight(0.0f, true);
            // Night mode picks one SDK color mode and day mode the other. The effect then starts
            // playing before the popup is shown.
            if (ColorUtils.isNightModeEnabled(context)) {
                ViewEffect viewEffect2 = this.effect;
                if (viewEffect2 != null) {
                    viewEffect2.setColorMode(206);
                }
            } else {
                ViewEffect viewEffect3 = this.effect;
                if (viewEffect3 != null) {
                    viewEffect3.setColorMode(205);
                }
            }
            ViewEffect viewEffect4 = this.effect;
            if (viewEffect4 != null) {
                viewEffect4.playSurfaceLight();
            }
        } else {
            // Without the effect, both strips get the same computed float color, so the panel
            // reads as one solid block.
            imageView.setBackgroundColor(ColorResolver2.computeFloatColor());
            imageView2.setBackgroundColor(ColorResolver2.computeFloatColor());
        }
        // Width and height -1 are the MATCH_PARENT value.
        this.popupWindow = new FloatPopupWindow(this, -1, -1);
        AppMethodBeat.o(146408);
    }

    /**
     * Static accessor the listener classes use to reach the effect, so they can remove it when an
     * animation stops.
     */
    public static final ViewEffect getEffect(KeyboardAnimationContainer keyboardAnimationContainer) {
        return keyboardAnimationContainer.effect;
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(146413);
        // Only called from the static initializer, so the descriptors are set before any instance
        // can call show().
        JoinPointFactory joinPointFactory = new JoinPointFactory("FloatKeyboardAnimationContainer.kt", KeyboardAnimationContainer.class);
        showAsDropDownPoint = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "showAsDropDown", "com.baidu.input.ime.floatmode.FloatPopupWindow", "android.view.View", "anchor", "", "void"), 85);
        removeAllViewsPoint = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.editor.popupdelegate.FloatKeyboardAnimationContainer", "", "", "", "void"), 99);
        removeAllViewsFromTopPoint = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.editor.popupdelegate.FloatKeyboardAnimationContainer", "", "", "", "void"), 234);
        AppMethodBeat.o(146413);
    }

    /**
     * Order matters: the popup is configured, shown and stored in ImeGlobal.inputCallbackHolder
     * before any animation starts, because every cancel and cleanup path dismisses through that
     * holder. Animation style 0 turns off the popup window's own animation, so only the panel
     * animators run.
     */
    public final void show() {
        try {
            AppMethodBeat.i(146409);
            this.popupWindow.setClippingEnabled(false);
            this.popupWindow.setOverlayEnabled(true);
            WindowTypeHelper.setWindowType(this.popupWindow, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
            this.popupWindow.setAnimationStyle(0);
            FloatPopupWindow floatPopupWindow = this.popupWindow;
            View anchor = ImeGlobal.imeService.getKeymapViewManager().getAnchorView();
            JoinPoint joinPoint = JoinPointFactory.newInvoker(showAsDropDownPoint, this, floatPopupWindow, anchor);
            // The trace hook receives the call's target and anchor before the popup is actually
            // shown.
            TraceManager2.getInstance().onShowPopup(joinPoint);
            floatPopupWindow.showAsDropDown(anchor);
            ImeGlobal.inputCallbackHolder = this.popupWindow;
            // Skin mode moves the panel down from the float bounds; otherwise it moves up from the
            // bottom.
            if (ImeGlobal.isInSkinMode()) {
                showFromTop(this.contentLayout);
            } else {
                showFromBottom(this.contentLayout);
            }
            AppMethodBeat.o(146409);
        } catch (Throwable th) {
            // Checked throwables from the show paths propagate unchanged instead of being wrapped.
            throw rethrowUnchecked(th);
        }
    }

    public final void showFromBottom(final LinearLayout linearLayout) throws Throwable {
        AppMethodBeat.i(146410);
        // The panel is AppConfig3.minHeight wide and statusBarHeight + AppConfig3.minWidth high.
        // Rule 12 is ALIGN_PARENT_BOTTOM, so it starts flush with the container's bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig3.minHeight, ImeGlobal.statusBarHeight + AppConfig3.minWidth);
        layoutParams.addRule(12);
        JoinPoint joinPoint = JoinPointFactory.newInvoker(removeAllViewsPoint, this, this);
        TraceDispatcher.getInstance().beforeRemoveAllViews(joinPoint);
        // Clearing first means a repeated show leaves only one panel in the container.
        removeAllViews();
        addView(linearLayout, layoutParams);
        int left = ScreenCapability.getFloatLeft();
        int topOffset = ScreenCapability.getFloatTopOffset();
        int right = ScreenCapability.getFloatRight();
        float scalePercent = ScreenCapability.getFloatScalePercent();
        // A top-left pivot makes scaling shrink toward the panel's origin, so translationX = left
        // lands its left edge exactly at the float left bound.
        linearLayout.setPivotX(0.0f);
        linearLayout.setPivotY(0.0f);
        // Horizontal scale maps the panel width onto the float width. For example, left 100, right
        // 700 and minHeight 1000 give 600 / 1000 = 0.6.
        float scaleX = (right - left) / (AppConfig3.minHeight * 1.0f);
        // The candidate layout and region of the main keymap size the moved keyboard.
        DeviceLevel mainLayout = AppConfig.getMainLayout();
        KeyMapParams layoutInfo = mainLayout != null ? mainLayout.getLayout() : null;
        CandLayout candLayout = layoutInfo != null ? layoutInfo.getLayout() : null;
        Integer regionHeight = null;
        Rect widthRect;
        Integer candWidth = (candLayout == null || (widthRect = candLayout.bounds) == null) ? null : Integer.valueOf(widthRect.width());
        float computeDensity = candWidth != null ? AppConfig3.computeDensity(candWidth.intValue(), AppConfig3.isPortrait) : 1.0f;
        float sizeRatio = AppConfig3.baseSize * ScreenCapability.getFloatSizePercent();
        float percentBase = 100;
        // Exact float equality with sizeRatio / 100 gives 1; otherwise baseSize * 71 / (100 *
        // density). For example, baseSize 2 with density 1.5 gives 142 / 150 ≈ 0.947.
        float densityFactor = computeDensity == sizeRatio / percentBase ? 1.0f : AppConfig3.baseSize * 71 / (percentBase * computeDensity);
        // This value is only an intermediate factor: the branch below either replaces it with 1 or
        // folds it into the candidate-plus-region height ratio.
        float scaleY = densityFactor * (scalePercent / 100.0f * 1.62f);
        CandLayout heightCandLayout = candLayout;
        Rect heightRect;
        Integer candHeight = (heightCandLayout == null || (heightRect = heightCandLayout.bounds) == null) ? null : Integer.valueOf(heightRect.height());
        CandidateRegion candidateRegion = layoutInfo != null ? layoutInfo.getKeyInfo() : null;
        Rect regionRect;
        if (!(candidateRegion == null || (regionRect = candidateRegion.bounds) == null)) {
            regionHeight = Integer.valueOf(regionRect.height());
        }
        // If either the candidate bounds or the key region bounds are missing, the panel keeps its
        // height.
        if (candHeight == null || regionHeight == null) {
            scaleY = 1.0f;
        } else {
            // For example, with densityFactor 1 and scalePercent 50, the factor is 0.81. Candidate
            // 100 plus region 500 gives 600 * 0.81 = 486, and 486 / (800 + 60) ≈ 0.565.
            scaleY = ((candHeight.intValue() + regionHeight.intValue()) * scaleY) / (AppConfig3.minWidth + ImeGlobal.statusBarHeight);
        }
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(linearLayout, "scaleX", 1.0f, scaleX);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(linearLayout, "scaleY", 1.0f, scaleY);
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(linearLayout, "translationX", 0.0f, (float) left);
        // This equals panel height minus topOffset, so a negative value moves up. For example,
        // panel 860 and topOffset 1200 give -340. The panel's top then lands at displayHeight -
        // topOffset, the same top margin showFromTop starts from.
        float translateY = -(float) (topOffset - (AppConfig3.minWidth + ImeGlobal.statusBarHeight));
        // Longer travel distance gives a longer animation
        float duration = this.baseDuration + this.distanceFactor * Math.abs(translateY) / (AppConfig3.displayHeight - (AppConfig3.minWidth + ImeGlobal.statusBarHeight));
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(linearLayout, "translationY", 0.0f, translateY);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(linearLayout, "alpha", 0.0f, 1.0f);
        fadeInAnimator.setDuration(this.fadeInDuration);
        fadeInAnimator.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f));
        // This listener starts animatorSet from onAnimationEnd, which arrives after this method
        // has finished configuring the set below. That is why the set can be built after
        // fadeInAnimator.start().
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            // Set on cancel so the end callback the framework sends afterwards neither swaps views
            // nor starts the move.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animator) {
                AppMethodBeat.i(135458);
                this.cancelled = true;
                super.onAnimationCancel(animator);
                ImeGlobal.inputCallbackHolder.dismiss();
                ImeGlobal.imeService.commandDispatcher.dispatch(61441);
                AppMethodBeat.o(135458);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AppMethodBeat.i(135457);
                super.onAnimationEnd(animator);
                if (this.cancelled) {
                    AppMethodBeat.o(135457);
                    return;
                }
                // Both slots get fresh ZeroHeightView instances just before the move starts.
                ServiceLocator2.get(ImeHost.class).getLayoutSettings().showAsCand(new ZeroHeightView(KeyboardAnimationContainer.this.getContext()));
                ServiceLocator2.get(ImeHost.class).getLayoutSettings().showAsSoft(new ZeroHeightView(KeyboardAnimationContainer.this.getContext()));
                animatorSet.start();
                AppMethodBeat.o(135457);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                AppMethodBeat.i(135456);
                super.onAnimationStart(animator);
                // The floating window is hidden as soon as the panel begins to appear over it.
                ImeGlobal.floatingWindowHolder.hide();
                AppMethodBeat.o(135456);
            }
        });
        fadeInAnimator.start();
        // Runs 1 to 0 after the move. FadeOutListener starts it and attaches the cleanup that
        // dismisses the popup.
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(linearLayout, "alpha", 1.0f, 0.0f);
        fadeOutAnimator.setDuration(this.fadeOutDuration);
        animatorSet.playTogether(translateXAnimator, translateYAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration((long) duration);
        animatorSet.setInterpolator(new PathInterpolator(0.1f, 0.25f, 0.2f, 1.0f));
        animatorSet.addListener(new FadeOutListener(fadeOutAnimator, this));
        AppMethodBeat.o(146410);
    }

    public final void showFromTop(final LinearLayout linearLayout) throws Throwable {
        AppMethodBeat.i(146411);
        // The panel starts at the float bounds and moves toward the bottom, the reverse of
        // showFromBottom.
        float left = (float) ScreenCapability.getFloatLeft();
        float topOffset = (float) ScreenCapability.getFloatTopOffset();
        float right = (float) ScreenCapability.getFloatRight();
        float width = right - left;
        float scalePercent = ScreenCapability.getFloatScalePercent();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig3.minHeight, ImeGlobal.statusBarHeight + AppConfig3.minWidth);
        // topOffset is counted up from the display's bottom edge. For example, displayHeight 2000
        // and topOffset 1200 place the panel's top at 800.
        layoutParams.topMargin = (int) (((float) AppConfig3.displayHeight) - topOffset);
        layoutParams.leftMargin = (int) left;
        JoinPoint joinPoint = JoinPointFactory.newInvoker(removeAllViewsFromTopPoint, this, this);
        TraceDispatcher.getInstance().beforeRemoveAllViews(joinPoint);
        removeAllViews();
        addView(linearLayout, layoutParams);
        // In this path the slots are swapped before any animation, not after the fade-in as in
        // showFromBottom.
        ServiceLocator2.get(ImeHost.class).getLayoutSettings().showAsCand(new ZeroHeightView(getContext()));
        ServiceLocator2.get(ImeHost.class).getLayoutSettings().showAsSoft(new ZeroHeightView(getContext()));
        // The pivot splits the width in the ratio of the left and right gaps, so the panel grows
        // toward both edges in proportion. For example, left 100, right 900, displayWidth 1080 and
        // width 800 give 100 / 280 * 800 ≈ 285.7. A zero left gap pins the left edge, and a zero
        // right gap pins the right edge.
        linearLayout.setPivotX(left == 0.0f ? 0.0f : ((double) (((float) AppConfig3.displayWidth) - right)) == 0.0d ? width : (left / ((left + ((float) AppConfig3.displayWidth)) - right)) * width);
        // For example, a candidate height of 1080 over a width of 800 scales the panel to 1.35
        // times its width.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(linearLayout, "scaleX", 1.0f, (1.0f * ((float) ImeGlobal.getCandidateHeightB())) / width);
        // Undoes the float scale. For example, scalePercent 50 ends at 2x height.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(linearLayout, "scaleY", 1.0f, 100.0f / scalePercent);
        AnimatorSet animatorSet = new AnimatorSet();
        // For example, topOffset 1200 minus 860 * 100 / 50 = 1720 gives -520.
        float translateY = topOffset - (AppConfig3.minWidth + ImeGlobal.statusBarHeight) * 100 / scalePercent;
        // Longer travel distance gives a longer animation
        float duration = this.baseDuration + this.distanceFactor * Math.abs(translateY) / (AppConfig3.displayHeight - (AppConfig3.minWidth + ImeGlobal.statusBarHeight) * 100 / scalePercent);
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(linearLayout, "translationY", 0.0f, translateY);
        // This path starts and ends its fades at 0.4 alpha rather than 0, so the panel never fully
        // disappears.
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(linearLayout, "alpha", 1.0f, 0.4f);
        fadeOutAnimator.setDuration(this.fadeOutDuration);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(linearLayout, "alpha", 0.4f, 1.0f);
        fadeInAnimator.setDuration(this.fadeInDuration);
        fadeInAnimator.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f));
        // HideAnimatorListener hides the keyboard view and then starts the set once this 0.4-to-1
        // fade ends.
        fadeInAnimator.addListener(new HideAnimatorListener(animatorSet));
        fadeInAnimator.start();
        animatorSet.playTogether(translateYAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration((long) duration);
        animatorSet.setInterpolator(new PathInterpolator(0.1f, 0.25f, 0.2f, 1.0f));
        // ShowAnimatorListener restores the keyboard view and runs the 1-to-0.4 fade with the
        // final cleanup.
        animatorSet.addListener(new ShowAnimatorListener(fadeOutAnimator, this));
        AppMethodBeat.o(146411);
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original throwable is thrown as is.
        // Callers write "throw rethrowUnchecked(th)" only so the compiler sees the method end.
        throw (T) thrown;
    }

    // Placeholder view that always measures to zero height
    public static final class ZeroHeightView extends View {
        public ZeroHeightView(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            AppMethodBeat.i(153061);
            // A heightMeasureSpec of 0 is mode UNSPECIFIED with size 0. View's default measuring
            // then uses the suggested minimum height, which is 0 unless a background or minimum
            // height is set.
            super.onMeasure(widthMeasureSpec, 0);
            AppMethodBeat.o(153061);
        }
    }
}
