package com.baidu

import android.view.View
import android.view.ViewGroup

/** How a tabbed emotion page shows the entries ([R]) of a tab: a grid of [spanCount] cells. */
interface IDynamicViewAdapter<R> {
    val spanCount: Int

    fun onCreateView(parent: ViewGroup): View

    fun onBindView(view: View, item: R)
}
