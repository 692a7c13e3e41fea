package com.baidu.input.shop.font.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.ActivityFontDetailBinding
import com.baidu.SharedPrefsProvider
import com.baidu.SharedPrefsStore
import com.baidu.input.api.font.FontDetailRouter
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input_vivo.R
import kotlinx.coroutines.launch

/**
 * The shop's font detail page ("/shop_font/detail"), opened with the font's token: the title bar
 * over the detail fragment, which shows the font as the shared [FontDetailViewModel] loads it.
 */
@Route(path = "/shop_font/detail")
class FontDetailActivity : ImeShopBaseActivity() {
    private val viewModel: FontDetailViewModel by viewModels()
    lateinit var binding: ActivityFontDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            CtaUtil.checkNetworkFlowIsAllowed(this@FontDetailActivity, { finish() }) {
                binding = ActivityFontDetailBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.titleBar.apply {
                    setTitle(getString(R.string.font_detail_title))
                    showBackIcon { finish() }
                }
                binding.loadingLayout.showLoading()
                viewModel.fontDetail().observe(this@FontDetailActivity) { detail ->
                    detail.title?.let { binding.titleBar.setTitle(it) }
                    binding.loadingLayout.showContent()
                    // A font with a long picture of its glyphs shows it on the long-picture page.
                    if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
                        val page = if (detail.detailLongImg.isNullOrEmpty()) FontRemoteNormalFragment()
                        else FontRemoteLongImageFragment()
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, page)
                            .commitNow()
                    }
                }
                viewModel.errorInfo().observe(this@FontDetailActivity) { error ->
                    if (error is FontDetailLoadError) {
                        binding.loadingLayout.showError { viewModel.load(viewModel.token) }
                    }
                }
                viewModel.load(intent.getStringExtra(FontDetailRouter.fontToken.key))
            }
        }
    }

    companion object {
        /** The page of the font of [fontToken], as an intent for a route's redirect. */
        fun create(context: Context, fontToken: String?): SharedPrefsStore =
            SharedPrefsProvider.wrapIntent(
                Intent(context, FontDetailActivity::class.java)
                    .putExtra(FontDetailRouter.fontToken.key, fontToken)
            )
    }
}
