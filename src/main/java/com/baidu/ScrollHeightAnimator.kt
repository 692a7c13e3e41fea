/*
 * Grows or shrinks a target view's height in step with list scrolling. attachScrollListener calls
 * toggle(true) on a downward scroll step larger than ScrollHeightState's threshold, and
 * toggle(false) when scrolling settles at the top. toggle builds a fresh 250 ms animator through
 * animateHeight and starts it only when the shared expanded flag differs from the request. Each
 * frame writes the height into the view's layout params and reports it to the host's layout
 * settings, and ToggleEndListener flips the shared flag when an animation ends. Everything is
 * skipped when the trace, verbose-log or debug flags are on, or outside portrait.
 */
package com.baidu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baidu.flywheel.trace.core.AppMethodBeat

class ScrollHeightAnimator {

    private var animator: ValueAnimator? = null

    fun toggle(expand: Boolean, target: View) {
        AppMethodBeat.i(118867)
        if (FeatureFlags3.isTraceEnabled() || FeatureFlags3.isVerboseLog() || FeatureFlags3.isDebugMode()) {
            AppMethodBeat.o(118867)
            return
        }
        if (!AppConfig3.isPortrait) {
            AppMethodBeat.o(118867)
            return
        }
        // A request that arrives while an animation is running is dropped, not queued.
        if (!isAnimating()) {
            // The new animator replaces the field even when it is not started, so isAnimating
            // always reports on the latest one.
            animateHeight(expand, target)
            // Only animate when the current state differs from the requested one
            if (expand) {
                if (!ScrollHeightState.isExpanded()) animator!!.start()
            } else {
                if (ScrollHeightState.isExpanded()) animator!!.start()
            }
        }
        AppMethodBeat.o(118867)
    }

    fun animateHeight(expand: Boolean, target: View) {
        AppMethodBeat.i(118856)
        val currentHeight = target.height
        // Starts from the view's current height. For example, a height of 400 with a delta of 120
        // animates to 520 when expanding and to 280 when collapsing.
        animator = ValueAnimator.ofInt(
            currentHeight,
            currentHeight + if (expand) ScrollHeightState.getHeightDelta() else -ScrollHeightState.getHeightDelta()
        ).apply {
            addUpdateListener { animation -> applyAnimatedHeight(target, animation) }
            addListener(ToggleEndListener())
            duration = 250
        }
        AppMethodBeat.o(118856)
    }


    fun isAnimating(): Boolean {
        AppMethodBeat.i(118861)
        val running = animator?.isRunning == true
        AppMethodBeat.o(118861)
        return running
    }

    class ToggleEndListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            AppMethodBeat.i(136669)
            // Flips the flag instead of setting it from the requested direction, so it relies on
            // toggle starting only animations that move away from the current state.
            ScrollHeightState.setExpanded(!ScrollHeightState.isExpanded())
            AppMethodBeat.o(136669)
        }
    }

    companion object {

        private fun applyAnimatedHeight(target: View, animation: ValueAnimator) {
            AppMethodBeat.i(118877)
            val height = animation.animatedValue as Int
            // This changes the existing layout params in place, so requestLayout is needed for the
            // new height to take effect.
            target.layoutParams.height = height
            target.requestLayout()
            val width = target.width
            val newHeight = animation.animatedValue as Int
            ModuleManager2.get(ImeHost::class.java).getLayoutSettings().updateHeight(width, newHeight)
            AppMethodBeat.o(118877)
        }
    }


    fun attachScrollListener(target: View, recyclerView: RecyclerView) {
        AppMethodBeat.i(118872)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                AppMethodBeat.i(138563)
                // When canScrollVertically(-1) is false, the list cannot move further up, meaning
                // it rests at its top.
                val contentAtTop = newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !recyclerView.canScrollVertically(-1)
                if (contentAtTop) {
                    toggle(false, target)
                }
                AppMethodBeat.o(138563)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                AppMethodBeat.i(138565)
                // Only single scroll steps above the threshold count, so slow scrolling made of
                // many small steps never expands the view.
                if (dy > 0) {
                    val isSignificantDelta = dy > ScrollHeightState.getScrollThreshold()
                    if (isSignificantDelta) {
                        toggle(true, target)
                    }
                }
                AppMethodBeat.o(138565)
            }
        })
        AppMethodBeat.o(118872)
    }

}
