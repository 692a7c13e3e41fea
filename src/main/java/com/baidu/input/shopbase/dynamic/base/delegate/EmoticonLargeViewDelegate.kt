package com.baidu.input.shopbase.dynamic.base.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.DynamicDataItem
import com.baidu.ItemEmoticonLargeBinding
import com.baidu.ViewBinder2

/**
 * One cell of the large emoticon grid (two packs to a row): the pack's first emoticon in large
 * type, with the pack's name under it when [showTitle]; a touch runs the item's click action (the
 * pack's page). The emoticons come from the page's [viewModel], shared by the row's cells.
 */
class EmoticonLargeViewDelegate(
    container: ViewGroup,
    private val viewModel: EmoticonViewModel?,
    private val showTitle: Boolean
) : ViewBinder2<DynamicDataItem>() {

    private val binding = ItemEmoticonLargeBinding.inflate(LayoutInflater.from(container.context), container, false)

    override fun getView(): View = binding.root

    override fun bind(item: DynamicDataItem) {
        val id = item.id.orEmpty()
        binding.titleText.text = if (showTitle) item.title.orEmpty() else ""
        binding.contentText.text = item.subtitle.orEmpty()
        binding.contentText.tag = id
        viewModel?.loadEmoticons(id) { emoticons ->
            if (binding.contentText.tag == id && emoticons.isNotEmpty()) {
                binding.contentText.text = emoticons[0]
            }
        }
        binding.root.setOnClickListener { item.clickAction?.onClick(it) }
    }
}
