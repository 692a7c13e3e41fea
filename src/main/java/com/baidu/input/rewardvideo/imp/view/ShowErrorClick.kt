package com.baidu.input.rewardvideo.imp.view

import android.view.View

/**
 * Stateless no-op handler for places that need a View click function.
 */
internal object ShowErrorClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Default click action: does nothing.
    }
}
