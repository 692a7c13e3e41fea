package com.baidu.input.shop.ui.emoticon.category

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.DynamicDataItem
import com.baidu.IDynamicViewAdapter
import com.baidu.input.shop.ui.emoticon.detail.EmoticonPackDetailActivity
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonViewModel
import com.baidu.input.shopbase.extensions.dp

/**
 * An emoticon category's packs, two to a row: the pack's name over its first emoticons; a touch
 * opens the pack's page.
 */
class EmoticonCategoryViewAdapter(private val viewModel: EmoticonViewModel) : IDynamicViewAdapter<DynamicDataItem> {
    override val spanCount: Int = 2

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(8.dp, 12.dp, 8.dp, 12.dp)
        addView(TextView(context).apply { gravity = Gravity.CENTER; textSize = 16f },
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(TextView(context).apply { gravity = Gravity.CENTER; maxLines = 2 },
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindView(view: View, item: DynamicDataItem) {
        val cell = view as LinearLayout
        val title = cell.getChildAt(0) as TextView
        val preview = cell.getChildAt(1) as TextView
        val id = item.id.orEmpty()
        title.text = item.title
        preview.text = ""
        preview.tag = id
        viewModel.loadEmoticons(id) { emoticons ->
            if (preview.tag == id) {
                preview.text = emoticons.take(3).joinToString("  ")
            }
        }
        view.setOnClickListener {
            it.context.startActivity(EmoticonPackDetailActivity.builder(it.context, id, item.title).build())
        }
    }
}
