/*
 * Builds a self-dismissing gesture-hint overlay: a RelativeLayout with a 65 dp Lottie animation in
 * the middle and a white 15 sp caption below it. Tapping the overlay cancels the animation and
 * detaches the overlay from its parent. When the animation is not looping,
 * GestureHintAnimatorListener removes the overlay after the animation ends, then forwards the end
 * event to the caller's listener. Before each removeView, a JoinPoint is built from a prepared
 * static part and recorded with StackTraceRecorder. The static initializers fill those static
 * parts before any view is made.
 */
package com.baidu;

import android.animation.Animator;
import org.aspectj.lang.JoinPoint;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

public class ARViewFactory {
    /**
     * Describes the ViewGroup.removeView(View) call site; the click handler in
     * createGestureHintView reads it and initStaticParts fills it.
     */
    public static JoinPoint.StaticPart removeViewStaticPart = null;

    static {
        AppMethodBeat.i(139331);
        initStaticParts();
        AppMethodBeat.o(139331);
    }

    public static void initStaticParts() {
        AppMethodBeat.i(139332);
        JoinPointFactory factory = new JoinPointFactory("ARViewFactory.java", ARViewFactory.class);
        removeViewStaticPart = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 81);
        AppMethodBeat.o(139332);
    }

    /**
     * The returned container is not attached to anything, so the caller must add it to a parent.
     * With loop false, the container removes itself when the animation ends. The listener may be
     * null; if it is set, it receives every onAnimationEnd.
     */
    public static RelativeLayout createGestureHintView(Context context, boolean loop, AnimatorListenerAdapter listener) {
        AppMethodBeat.i(139329);
        RelativeLayout container = new RelativeLayout(context);
        LottieAnimationView animationView = new LottieAnimationView(context);
        // Size is the density times 65, truncated to an int; at density 3.0 that gives 195 px on
        // each side.
        RelativeLayout.LayoutParams animationParams = new RelativeLayout.LayoutParams((int) (DisplayUtils3.getDensity() * 65.0f),
                (int) (DisplayUtils3.getDensity() * 65.0f));
        // 13 is RelativeLayout.CENTER_IN_PARENT.
        animationParams.addRule(13);
        animationView.setAnimation("lottie/aremotion_gesture_hint.json");
        animationView.loop(loop);
        animationView.playAnimation();
        // The caption's BELOW rule (rule 3) points at this id, so the animation needs the id for
        // the caption to sit under it.
        animationView.setId(ViewIds6.iv_aremotion_gesture_hint);
        // The listener keeps the animation view and the container so it can detach the overlay
        // itself.
        animationView.addAnimatorListener(new GestureHintAnimatorListener(loop, animationView, container, listener));
        container.addView(animationView, animationParams);
        ImeTextView hintView = new ImeTextView(context);
        // -2 is WRAP_CONTENT for both width and height; rule 14 below centers the caption
        // horizontally.
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(-2, -2);
        hintParams.addRule(3, ViewIds6.iv_aremotion_gesture_hint);
        hintParams.addRule(14);
        hintParams.topMargin = (int) (DisplayUtils3.getDensity() * 13.0f);
        hintView.setText(StringResourceIds3.aremotion_gesture_hint);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale.
        hintView.setTextSize(2, 15.0f);
        hintView.setTextColor(-1);
        container.addView(hintView, hintParams);
        // A tap on any part of the overlay dismisses it at once, whether or not the animation has
        // ended.
        container.setOnClickListener(view -> {
            try {
                AppMethodBeat.i(139330);
                animationView.cancelAnimation();
                ViewGroup parent = (ViewGroup) container.getParent();
                // An overlay that has no parent has nothing to be removed from, so the click does
                // nothing more.
                if (parent == null) {
                    AppMethodBeat.o(139330);
                    return;
                }
                // The join point is recorded before the call it describes, so the recorder sees
                // the removal even if removeView throws.
                JoinPoint joinPoint = JoinPointFactory.newInvoker(ARViewFactory.removeViewStaticPart, null, parent, container);
                StackTraceRecorder.getInstance().record(joinPoint);
                parent.removeView(container);
                AppMethodBeat.o(139330);
            } catch (Throwable th) {
                // Any Throwable thrown in the handler leaves unchanged, because onClick cannot
                // declare checked exceptions.
                throw rethrow(th);
            }
        });
        AppMethodBeat.o(139329);
        return container;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The method never returns normally. Its RuntimeException return type lets callers write
        // "throw rethrow(th)", so the compiler treats that branch as ending there.
        throw (T) thrown;
    }

    static class GestureHintAnimatorListener extends AnimatorListenerAdapter {
        /**
         * Kept apart from the outer class's static part; it has the same removeView signature but
         * is built for this class.
         */
        public static JoinPoint.StaticPart removeViewStaticPart = null;

        static {
            AppMethodBeat.i(133036);
            initStaticParts();
            AppMethodBeat.o(133036);
        }

        public static void initStaticParts() {
            AppMethodBeat.i(133037);
            JoinPointFactory factory = new JoinPointFactory("ARViewFactory.java", GestureHintAnimatorListener.class);
            removeViewStaticPart = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 54);
            AppMethodBeat.o(133037);
        }

        private final boolean loop;
        private final LottieAnimationView animationView;
        private final RelativeLayout container;
        private final AnimatorListenerAdapter listener;

        GestureHintAnimatorListener(boolean loop, LottieAnimationView animationView, RelativeLayout container, AnimatorListenerAdapter listener) {
            this.loop = loop;
            this.animationView = animationView;
            this.container = container;
            this.listener = listener;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            AppMethodBeat.i(133034);
            // With loop on, the overlay stays in place and only the caller's listener is told
            // about the end.
            if (!loop) {
                // Listeners are removed before cancelling so that the cancel cannot call back into
                // this listener.
                animationView.removeAllAnimatorListeners();
                animationView.cancelAnimation();
                ViewGroup parent = (ViewGroup) container.getParent();
                if (parent != null) {
                    // Removal is posted to the parent's message queue instead of running inside
                    // this animator callback. If the overlay has no parent, nothing is scheduled.
                    parent.post(() -> {
                        AppMethodBeat.i(133035);
                        JoinPoint joinPoint = JoinPointFactory.newInvoker(removeViewStaticPart, null, parent, container);
                        StackTraceRecorder.getInstance().record(joinPoint);
                        parent.removeView(container);
                        AppMethodBeat.o(133035);
                    });
                }
            }
            // The caller is told about the end in both loop modes. For a non-looping overlay, this
            // happens before the posted removal has run.
            AnimatorListenerAdapter adapter = listener;
            if (adapter != null) {
                adapter.onAnimationEnd(animator);
            }
            AppMethodBeat.o(133034);
        }
    }
}
