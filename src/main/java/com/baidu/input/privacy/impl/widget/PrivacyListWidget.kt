/*
 * Wraps a RecyclerView that shows PrivacyDataForShow items in a vertical list. The adapter is
 * created once with the widget and attached in init, so setData only hands a new list to that same
 * adapter.
 */
package com.baidu.input.privacy.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.PrivacyDataForShow
import com.baidu.PrivacyListAdapter
import com.baidu.LayoutIds12
import com.baidu.ViewIdResources

class PrivacyListWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adapter: PrivacyListAdapter = PrivacyListAdapter()
    private val recyclerView: RecyclerView

    init {
        // inflate attaches the layout to this view, so requireViewById below finds the recycler view.
        inflate(context, LayoutIds12.widget_privacy_list, this)
        recyclerView = requireViewById(ViewIdResources.recycler_view)
        recyclerView.adapter = adapter
        // LinearLayoutManager defaults to vertical orientation; without a layout manager the
        // RecyclerView would lay out no items.
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setData(data: List<PrivacyDataForShow>) {
        // Passes the whole list on each call; the widget keeps no copy of its own.
        adapter.setItems(data)
    }
}
