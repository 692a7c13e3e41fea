package com.baidu

import android.view.View

/**
 * Base of a dynamic page's item holder: it gives its root view and binds an item of type [T] into
 * it. [bind] keeps the bound item ([item]) for the subclasses.
 */
abstract class BaseViewHolder3<T> : ViewBinder2<T>() {
    /** The item bound last, or null before the first bind. */
    var item: T? = null
        private set

    /** The holder's root view. */
    abstract fun getRootView(): View

    override fun getView(): View = getRootView()

    /** Binds [t]; subclasses call super first, then fill their views. */
    override fun bind(t: T) {
        item = t
    }
}
