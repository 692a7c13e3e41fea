/*
 * Shows a one-time guide popup next to an anchor view. The constructor inflates the layout, then
 * builds the popup and the hint animations, and each of those steps relies on the layout. show
 * checks the gating flags, then runs a short bounce from the view's message queue and reports it
 * through the callback's offset. The bounce's start records the guide as played. Its end, if the
 * view is still attached, drops the popup over the anchor and starts the Lottie animation, whose
 * start in turn fades and lifts the hint bubble.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class VideoGuideAnim {
    /**
     * Shared by every instance through setEnabled; shouldShowGuide requires it to be true.
     */
    public static boolean enabled;
    public AnimatorSet animatorSet;
    public AnimationCallback callback;
    public ValueAnimator bounceAnimator;
    public FrameLayout container;
    public Context context;
    public View hintBubble;
    public LottieAnimationView lottieView;
    public PopupWindow popupWindow;

    public VideoGuideAnim(Context context) {
        AppMethodBeat.i(146667);
        this.context = context;
        // initViews must run first: the popup uses container as its content and the animators
        // target hintBubble and lottieView.
        initViews();
        initPopupWindow();
        initAnimators();
        AppMethodBeat.o(146667);
    }

    public final void initPopupWindow() {
        AppMethodBeat.i(146668);
        this.popupWindow = new PopupWindow();
        this.popupWindow.setContentView(this.container);
        // -2 is LayoutParams.WRAP_CONTENT, so the popup sizes itself to the inflated layout.
        this.popupWindow.setWidth(-2);
        this.popupWindow.setHeight(-2);
        this.popupWindow.setClippingEnabled(false);
        this.popupWindow.setOutsideTouchable(true);
        // Any touch on the content dismisses the popup and is consumed. Only a touch inside the
        // container's drawing rect also reports a click, through the callback stored by show.
        this.container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppMethodBeat.i(60119);
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                Rect rect = new Rect();
                view.getDrawingRect(rect);
                if (VideoGuideAnim.this.popupWindow != null && VideoGuideAnim.this.popupWindow.isShowing()) {
                    VideoGuideAnim.this.popupWindow.dismiss();
                }
                if (rect.contains(x, y)) {
                    VideoGuideAnim.this.callback.onGuideClicked();
                }
                AppMethodBeat.o(60119);
                return true;
            }
        });
        AppMethodBeat.o(146668);
    }

    public final void initViews() {
        AppMethodBeat.i(146669);
        this.container = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.video_search_guide, null);
        this.hintBubble = this.container.findViewById(R.id.video_hint_bubble);
        this.lottieView = (LottieAnimationView) this.container.findViewById(R.id.lottie_view);
        AppMethodBeat.o(146669);
    }

    // The guide is shown only once, when its switch is on and the IME window is hardware accelerated.
    public final boolean shouldShowGuide() {
        AppMethodBeat.i(146673);
        boolean played = AppPrefs.defaultLog.getBoolean("video_guide_anim_played", false);
        boolean switchOn = AppPrefs.legacyLog.getBoolean(305, false);
        boolean isHardwareAccelerated = ImeGlobal.imeService.isHardwareAccelerated();
        // All four conditions must hold; the played flag is set by markAnimationPlayed once the
        // bounce starts.
        boolean shouldShow = switchOn && !played && isHardwareAccelerated && enabled;
        AppMethodBeat.o(146673);
        return shouldShow;
    }

    public void dismissPopup() {
        AppMethodBeat.i(146675);
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        AppMethodBeat.o(146675);
    }

    public final void markAnimationPlayed() {
        AppMethodBeat.i(146674);
        AppPrefs.defaultLog.putBoolean("video_guide_anim_played", true);
        AppPrefs.defaultLog.apply();
        AppMethodBeat.o(146674);
    }

    public final void initAnimators() {
        AppMethodBeat.i(146670);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.hintBubble, "alpha", 0.0f, 1.0f);
        // Lifts the bubble by 6 dp while alpha goes from 0 to 1; with density 2.0 the bubble ends
        // at -12 px on Y.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this.hintBubble, "translationY", 0.0f, AppConfig3.density * (-6.0f));
        this.animatorSet = new AnimatorSet();
        this.animatorSet.play(alphaAnimator).with(translationAnimator);
        this.animatorSet.setDuration(700L);
        // The hint bubble fades in together with the Lottie animation.
        this.lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                AppMethodBeat.i(141107);
                VideoGuideAnim.this.animatorSet.start();
                AppMethodBeat.o(141107);
            }
        });
        AppMethodBeat.o(146670);
    }

    public void show(final View view, final AnimationCallback animationCallback) {
        AppMethodBeat.i(146671);
        if (!shouldShowGuide()) {
            AppMethodBeat.o(146671);
            return;
        }
        this.callback = animationCallback;
        // Posted so the start runs later on the view's message queue rather than inside this call.
        view.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(118776);
                // The bounce animator is built only once, so its listeners keep the callback and
                // anchor view from the first show call; later calls just restart it.
                if (VideoGuideAnim.this.bounceAnimator == null) {
                    VideoGuideAnim.this.setupBounceAnimator(animationCallback, view);
                }
                VideoGuideAnim.this.bounceAnimator.start();
                AppMethodBeat.o(118776);
            }
        });
        AppMethodBeat.o(146671);
    }

    public final void setupBounceAnimator(final AnimationCallback animationCallback, final View view) {
        AppMethodBeat.i(146672);
        // Animates from 0 to 1.3 dp; with density 3.0 the end value is 3.9, which the cast in the
        // update listener truncates to offsets 0 through 3.
        this.bounceAnimator = ValueAnimator.ofFloat(0.0f, AppConfig3.density * 1.3f);
        this.bounceAnimator.setDuration(500L);
        this.bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                AppMethodBeat.i(149427);
                animationCallback.onOffsetChanged(0, (int) ((Float) valueAnimator.getAnimatedValue()).floatValue());
                AppMethodBeat.o(149427);
            }
        });
        this.bounceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                AppMethodBeat.i(145784);
                super.onAnimationEnd(animator);
                // A null window token means the anchor is detached, so the popup is not shown,
                // though the played flag is already set.
                if (view.getWindowToken() != null) {
                    // With density 2.0 the popup appears 198 px above and 20 px left of the
                    // anchor's drop-down position.
                    int yOffset = -((int) (AppConfig3.density * 99.0f));
                    int xOffset = -((int) (AppConfig3.density * 10.0f));
                    VideoGuideAnim.this.popupWindow.showAsDropDown(view, xOffset, yOffset);
                    // Starting Lottie fires its onAnimationStart, which starts the bubble's
                    // fade-and-lift set.
                    VideoGuideAnim.this.lottieView.playAnimation();
                }
                AppMethodBeat.o(145784);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                AppMethodBeat.i(145785);
                // Marked at the start rather than the end, so the guide counts as played even if
                // the popup never appears.
                VideoGuideAnim.this.markAnimationPlayed();
                AppMethodBeat.o(145785);
            }
        });
        AppMethodBeat.o(146672);
    }

    public static void setEnabled(boolean enabled) {
        VideoGuideAnim.enabled = enabled;
    }
}
