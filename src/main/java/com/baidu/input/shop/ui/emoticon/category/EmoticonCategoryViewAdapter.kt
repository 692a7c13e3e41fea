package com.baidu.input.shop.ui.emoticon.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.DynamicDataItem
import com.baidu.IDynamicViewAdapter
import com.baidu.ItemEmoticonPackBinding
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shop.ui.emoticon.detail.EmoticonPackDetailActivity
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonViewModel

/**
 * An emoticon category's packs, two to a row: the pack's cover, name and first emoticons; a touch
 * opens the pack's page.
 */
class EmoticonCategoryViewAdapter(private val viewModel: EmoticonViewModel) : IDynamicViewAdapter<DynamicDataItem> {
    override val spanCount: Int = 2

    override fun onCreateView(parent: ViewGroup): View =
        ItemEmoticonPackBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    override fun onBindView(view: View, item: DynamicDataItem) {
        val binding = ItemEmoticonPackBinding.bind(view)
        val id = item.id.orEmpty()
        val name = item.title.orEmpty()
        ImageHelper.loadImage(binding.imageView, item.resourcePngOrGif)
        binding.titleTextView.text = name
        binding.titleTextView.tag = id
        viewModel.loadEmoticons(id) { emoticons ->
            if (binding.titleTextView.tag == id) {
                binding.titleTextView.text = name + "\n" + emoticons.take(3).joinToString("  ")
            }
        }
        view.setOnClickListener {
            it.context.startActivity(EmoticonPackDetailActivity.builder(it.context, id, item.title).build())
        }
    }
}
