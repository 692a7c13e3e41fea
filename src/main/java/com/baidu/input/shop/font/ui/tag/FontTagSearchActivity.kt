package com.baidu.input.shop.font.ui.tag

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.FontApi
import com.baidu.FontGoodsAdapter
import com.baidu.FontTagSearchBinding
import com.baidu.TagKeys
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import kotlinx.coroutines.launch

/**
 * The fonts of one tag, as a font's detail page opens it when a tag is touched ([TagKeys]: the
 * tag's id and name, which titles the page): two to a row, a page of them at a time, the next
 * page loaded when the list is pulled past its end; a font opens its detail page.
 */
@Route(path = "/shop_font/tag_search")
class FontTagSearchActivity : ImeShopBaseActivity() {
    private val api: FontApi by lazy { ServiceWrapper.create(FontApi::class.java) }
    private val adapter = FontGoodsAdapter()
    private lateinit var binding: FontTagSearchBinding
    private var tagId = 0
    private var page = 0
    private var pageTotal = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FontTagSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tagId = intent.getIntExtra(TagKeys.INSTANCE.tagIdKey.key, 0)
        binding.appBar.showBackIcon { finish() }
        binding.appBar.setTitle(intent.getStringExtra(TagKeys.INSTANCE.titleKey.key).orEmpty())
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
        load(1)
    }

    /** Loads page [pageNum] of the tag's fonts: the first one replaces the list, a later one adds to it. */
    private fun load(pageNum: Int) {
        if (pageNum == 1) {
            binding.loadingLayout.showLoading()
        }
        lifecycleScope.launch {
            val model = try {
                api.getFontsByTag(tagId, pageNum).data
            } catch (e: Exception) {
                null
            }
            if (model == null) {
                if (pageNum == 1) {
                    binding.loadingLayout.showError { load(1) }
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
                return@launch
            }
            page = pageNum
            pageTotal = model.pageTotalNum
            if (pageNum == 1) {
                if (model.pageTitle.isNotEmpty()) {
                    binding.appBar.setTitle(model.pageTitle)
                }
                adapter.setFonts(model.items)
                binding.loadingLayout.showContent()
            } else {
                adapter.addFonts(model.items)
            }
            if (page >= pageTotal) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
    }
}
