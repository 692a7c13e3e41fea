/*
 * Shows a voice whisper tip bubble above the keyboard with a staged animation, and tears it down
 * when hidden. The constructor builds the tip parameters and the showTask runnable. onShown hides
 * the main view and posts showTask, which builds three animations and links them with
 * chainAnimations. onHidden sets dismissed so no further link starts, cancels pending work,
 * removes the parent's views under a trace hook and records in preferences that the bubble was
 * shown. The static block prepares the join point that onHidden passes to TraceDispatcher.
 */
package com.baidu;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class WhisperGuideDelegate extends TextTipsDelegate {
    /**
     * Set by initJoinPoints in the static block, so it exists before any onHidden call.
     */
    public static JoinPoint.StaticPart removeAllViewsPart = null;
    public Runnable showTask;
    /**
     * Chain listeners read this through isDismissed; once it is true, no further animation in the
     * chain starts.
     */
    public boolean dismissed;

    static {
        AppMethodBeat.i(12623);
        initJoinPoints();
        AppMethodBeat.o(12623);
    }

    public WhisperGuideDelegate(int i) {
        // buildParams is static because it runs inside super(), before the instance exists.
        super(buildParams(i));
        AppMethodBeat.i(12538);
        showTask = this::playAnimations;
        dismissed = false;
        AppMethodBeat.o(12538);
    }

    public static boolean isDismissed(WhisperGuideDelegate whisperGuideDelegate) {
        return whisperGuideDelegate.dismissed;
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(12632);
        Factory factory = new Factory("WhisperGuideDelegate.java", WhisperGuideDelegate.class);
        // Describes a call to removeAllViews on VoicePopupViewParent, for the trace hook.
        removeAllViewsPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "com.baidu.input.ime.voicerecognize.popview.VoicePopupViewParent", "", "", "", "void"), 62);
        AppMethodBeat.o(12632);
    }

    @Override
    public void onHidden() {
        try {
            AppMethodBeat.i(12569);
            super.onHidden();
            // Set before cleanup, so any chain listener that fires afterward starts nothing.
            this.dismissed = true;
            FrameLayout frameLayout = this.mainView;
            if (frameLayout != null) {
                // Drops showTask if it is still waiting out onShown's delay.
                frameLayout.removeCallbacks(this.showTask);
                frameLayout.clearAnimation();
            }
            ViewGroup viewGroup = this.parentView;
            if (viewGroup != null) {
                JoinPoint makeJP = Factory.makeJP(removeAllViewsPart, this, viewGroup);
                TraceDispatcher.getInstance().beforeCall(makeJP);
                viewGroup.removeAllViews();
            }
            GestureHandler h = VoiceGlobal.getGestureHandler();
            // Only a PopupTouchHandler tracks the guide flag; other handlers are left alone.
            if (h instanceof PopupTouchHandler) {
                ((PopupTouchHandler) h).setGuideShowing(false);
            }
            AppPrefs.defaultLog.putBoolean("voice_whisper_bubble_shown", true).apply();
            AppMethodBeat.o(12569);
        } catch (Throwable throwable) {
            // rethrows anything the trace hook throws, checked or not, unchanged
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onShown() {
        AppMethodBeat.i(12577);
        FrameLayout frameLayout = this.mainView;
        // The view stays INVISIBLE for 100 ms before showTask starts the animations.
        frameLayout.setVisibility(4);
        frameLayout.postDelayed(this.showTask, 100L);
        AppMethodBeat.o(12577);
    }

    public static TextTipsDelegate.Builder buildParams(int i) {
        AppMethodBeat.i(12549);
        TextTipsDelegate.Builder builder = new TextTipsDelegate.Builder();
        builder.setArrowBelow();
        builder.setBlueStyle();
        builder.setText(AppConfig3.getApplication().getString(StringIds.voice_whisper_pop_hint));
        // Centred horizontally on the keyboard area: left 0 and right 1080 give 540. The y value
        // comes from the constructor argument.
        builder.setAnchorX((VoiceGlobal.getKeyboardArea().getLeft() + VoiceGlobal.getKeyboardArea().getRight()) / 2);
        builder.setAnchorY(i);
        builder.enableOffset();
        AppMethodBeat.o(12549);
        return builder;
    }

    public final void playAnimations() {
        AppMethodBeat.i(12596);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        // Offsets are relative to the view's own size, so -0.08 moves it up by 8% of its height
        // while it fades in over 800 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -0.08f);
        translateAnimation.setFillAfter(true);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(800L);
        animationSet.setFillAfter(true);
        // The second stage lifts the view from -8% to -12% in 300 ms, speeding up.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -0.08f, 1, -0.12f);
        translateAnimation2.setDuration(300L);
        translateAnimation2.setInterpolator(new AccelerateInterpolator());
        translateAnimation2.setFillAfter(true);
        TranslateAnimation translateAnimation3 = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -0.12f, 1, -0.04f);
        translateAnimation3.setDuration(600L);
        translateAnimation3.setRepeatCount(10);
        // REVERSE repeat bounces between -12% and -4%: 11 runs of 600 ms give 6.6 s, after the 1.1
        // s of the first two stages.
        translateAnimation3.setRepeatMode(2);
        translateAnimation3.setFillAfter(true);
        chainAnimations(this.mainView, null, animationSet, translateAnimation2, translateAnimation3);
        this.mainView.startAnimation(animationSet);
        AppMethodBeat.o(12596);
    }

    /**
     * For n animations, the first n-1 get chaining listeners; the last gets animationListener,
     * which playAnimations passes as null.
     */
    public final void chainAnimations(final View view, final Animation.AnimationListener animationListener, final Animation... animationArr) {
        AppMethodBeat.i(12610);
        // each animation starts the next one when it ends, unless the guide was dismissed
        for (int i = 0; i < animationArr.length - 1; i++) {
            // Copy of the index that the listener captures to pick the next animation.
            final int i2 = i;
            animationArr[i].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AppMethodBeat.i(18439);
                    if (!WhisperGuideDelegate.isDismissed(WhisperGuideDelegate.this)) {
                        view.startAnimation(animationArr[i2 + 1]);
                    }
                    AppMethodBeat.o(18439);
                }
            });
        }
        animationArr[animationArr.length - 1].setAnimationListener(animationListener);
        AppMethodBeat.o(12610);
    }

    /**
     * Erasure makes the cast unchecked, so the original Throwable is thrown unwrapped even if it
     * is checked. The return type lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
