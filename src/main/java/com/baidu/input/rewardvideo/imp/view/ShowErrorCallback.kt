/*
 * Wraps a View callback and forwards each invoke to it unchanged.
 */
package com.baidu.input.rewardvideo.imp.view

import android.view.View

internal class ShowErrorCallback(private val callback: Function1<View, Unit>) : Function1<View, Unit> {
    override fun invoke(view: View) {
        callback.invoke(view)
    }

}
