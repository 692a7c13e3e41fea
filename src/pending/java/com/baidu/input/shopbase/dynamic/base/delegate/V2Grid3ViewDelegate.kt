/*
 * Renders one grid cell as either a feed ad or a font detail entry, chosen on each bind by
 * isAdClickAction. For an ad item with no image URL, loadFeedAd asks WmAdService for an ad; the
 * listener then either refreshes the item and passes it to showFeedAd, or falls back to a random
 * skin bound through bindFontDetail. An ad item that already has a URL goes straight to
 * showFeedAd. Both display paths share binding and rootView and replace the root click listener on
 * every bind.
 */
package com.baidu.input.shopbase.dynamic.base.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

import com.baidu.AdStatListener
import com.baidu.BaseViewHolder3
import com.baidu.CacheStrategy
import com.baidu.DynamicDataItem
import com.baidu.ErrorLogger
import com.baidu.ExpressAdProvider
import com.baidu.FeedAdItemBinding
import com.baidu.FeedAdModel
import com.baidu.FeedAdSkinRepository
import com.baidu.GlideRequestListener
import com.baidu.ImageLoader
import com.baidu.ModuleManager2
import com.baidu.NativeAdListener
import com.baidu.RenderScriptBlur
import com.baidu.ResultSource2
import com.baidu.ShopDynamicTracker
import com.baidu.StringUtils7
import com.baidu.WmAdService
import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shopbase.dynamic.base.resource.parser.FeedAdResourceModel
import com.baidu.input.shopbase.dynamic.base.resource.parser.FontDetailResourceModel
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView
import com.baidu.input.shopbase.dynamic.base.view.ShowStyle
import com.baidu.input.shopbase.utils.ImageHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import org.jetbrains.anko.runOnUiThread

/**
 * Binds one DynamicDataItem into a single inflated FeedAdItemBinding, either as a feed ad or
 * as a font detail item. Views are reused between binds, so each path sets the visibility of the
 * ad container and ad tag itself.
 */
class V2Grid3ViewDelegate(context: Context, group: ViewGroup? = null) : BaseViewHolder3<DynamicDataItem>() {

    /**
     * Created once in init and reused for every bind, so each display path must reset any view
     * state that a previous item may have changed.
     */
    private val binding: FeedAdItemBinding

    private val rootView: LinearLayout
    val tag = "V2Grid3ViewDelegate"
    /**
     * Resolved lazily on first use, so ModuleManager2 is only asked for ExpressAdProvider once an
     * ad path actually records a stat.
     */
    private val feedStats: AdStatListener by lazy {
        ModuleManager2.get(ExpressAdProvider::class.java).adConfig
    }
    override val view: LinearLayout
        get() = rootView

    init {
        // The view is inflated with group as the layout parent but not attached to it, which
        // leaves attaching to the adapter.
        binding = FeedAdItemBinding.inflate(LayoutInflater.from(context), group, false)
        rootView = binding.root
        val feedAssets: FeedAdModel = FeedAdModel("Test1", "https://images.example/marketing_api/2021-02-26/fcb1b7ac-a45a-4de0-9ea8-5012513486eb.jpeg", 1280, 720)
    }

    override fun bindView(dynamicResourceModel: DynamicDataItem) {
        super.bindView(dynamicResourceModel)

        // Chooses the display path. Only the ad path can later switch to bindFontDetail, and that
        // happens when the ad query fails.
        if (dynamicResourceModel.isAdClickAction) {
            loadFeedAd(dynamicResourceModel)
        } else {
            bindFontDetail(dynamicResourceModel)
        }
    }

    private fun loadFeedAd(dynamicResourceModel: DynamicDataItem) {
        // This cast throws ClassCastException if an ad-flagged item carries any other data model.
        val feedAssets = dynamicResourceModel.dataModel as FeedAdResourceModel
        // Sets a colour derived from globalId at once, so the cell has a backdrop while the
        // asynchronous ad query is still running.
        binding.adBg.setImageDrawable(ColorDrawable(ImageHelper.getColor(dynamicResourceModel.globalId ?: "")))
        // A missing image URL means the ad content has not been fetched yet, so it is queried;
        // otherwise the stored URL is shown directly.
        if (StringUtils7.isEmpty(dynamicResourceModel.resourcePngOrGif)) {
            feedStats.statStartLoadAd(6) // 开始拉取广告
            feedStats.statLoadAd(6, 2)
            val randomSkin = dynamicResourceModel
            // adPlaceId must be non-null, or the !! throws before the query starts. Results arrive
            // through the listener, and until then the container and tag keep the visibility left
            // by the previous bind.
            ModuleManager2.get(WmAdService::class.java).queryFeedAd(view.context, feedAssets.adPlaceId!!, object : NativeAdListener {
                override fun onNativeLoad(list: MutableList<FeedAdModel>?) {

                }

                override fun onAdClicked(feedAd: FeedAdModel?) {
                    ErrorLogger.debug("queryFeedAd success, $feedAd", tag)
                    // A non-null ad records a result stat, is written into the same item through
                    // updateFromFeedAd, and is rendered. A null ad is handled like a failure.
                    if (feedAd != null) {
                        feedStats.statLoadAdResult(6, 2)
                        randomSkin.updateFromFeedAd(feedAd)
                        showFeedAd(randomSkin)
                    } else {
                        feedStats.statLoadAdResult(6, 2, 1, "网盟Feed加载失败")
                        // If the repository returns null, nothing more is bound and only the
                        // colour backdrop set earlier remains.
                        FeedAdSkinRepository.getRandomSkin(view.context)?.let { bindFontDetail(it) }
                    }
                }

                override fun onVideoDownloadSuccess() {

                }

                override fun onVideoDownloadFailed() {

                }

                override fun onNativeFail(errorCode: Int, errorMsg: String?) {
                    ErrorLogger.error("queryFeedAd failed, errorCode:" + errorCode  + " errorMsg:" + errorMsg, tag)
                    feedStats.statLoadAdResult(6, 2, 1, "网盟Feed加载失败")
                    // The ?: return stops here when no skin is available, so the cell keeps only
                    // its colour backdrop.
                    val feedAssets = FeedAdSkinRepository.getRandomSkin(view.context) ?: return
                    bindFontDetail(feedAssets)
                }

            })
        } else {
            showFeedAd(dynamicResourceModel)
        }
    }

    @SuppressLint("CheckResult")
    private fun showFeedAd(dynamicResourceModel: DynamicDataItem) {
        // These views are shown explicitly because bindFontDetail hides them, and the views are
        // reused between items.
        binding.feedAdContainer.visibility = View.VISIBLE
        binding.adTag.visibility = View.VISIBLE
        val url: String? = dynamicResourceModel.resourcePngOrGif
        val colorDrawable = ColorDrawable(ImageHelper.getColor(dynamicResourceModel.globalId ?: ""))
        // With no URL there is nothing to fetch. The colour is shown instead, and the method
        // returns before the title, click listener and action stat are set.
        if (StringUtils7.isEmpty(dynamicResourceModel.resourcePngOrGif)) {
            ImageLoader.with(binding.root.context)
                    .load(colorDrawable)
                    .into(binding.adBg)

            ErrorLogger.error("query feed ad failed, show placeHolder, " + dynamicResourceModel.globalId)
            return
        }
        // No view target is given in this chain, so adBg and adImage are filled only inside
        // onResourceReady. The placeholder and error drawables reuse the globalId colour.
        ImageLoader.with(binding.root.context)
                .load(url)
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .diskCacheStrategy(CacheStrategy.NONE)
                .listener(object : GlideRequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: ResultSource2<Drawable>?, isFirstResource: Boolean): Boolean {
                        ErrorLogger.debug("onLoadFailed: " + url, tag)
                        // Turns off blur so a failed image does not leave an earlier blur in
                        // place. Returning true marks the failure as handled.
                        binding.blurView.setBlurEnabled(false)
                        return true
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: ResultSource2<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // The view updates run inside runOnUiThread, because the request's
                        // callback is not assumed to be on the main thread.
                        binding.root.context.runOnUiThread {
                            binding.adBg.setImageDrawable(resource)
                            binding.blurView.setBlurEnabled(true)
                            // The blur samples binding.root with a radius of 20 after the new
                            // image has been put into adBg.
                            binding.blurView.setupWith(binding.root, RenderScriptBlur(binding.root.context))
                                    .setBlurRadius(20f)
                            // Outline clipping needs API 21 or higher. On older devices the blur
                            // view is left unclipped.
                            if (Build.VERSION.SDK_INT >= 21) {
                                binding.blurView.outlineProvider = ViewOutlineProvider.BACKGROUND
                                binding.blurView.clipToOutline = true
                            }
                            if (resource != null) {
                                binding.adImage.setImageDrawable(resource)
                            }
                        }
                        return true
                    }
                })
                .submit()
        // The title, colour and click handling are set right away and do not wait for the image to
        // load.
        binding.title.text = dynamicResourceModel.title
        // 修改字体颜色
        binding.title.setTextColor(UiModeHelper.getTitleTextColor(binding.title.context))
        val feedModel = dynamicResourceModel.dataModel as FeedAdResourceModel
        // The listener replaces any handler from an earlier bind. On click it runs the item's
        // clickAction, if there is one, and then records a stat.
        rootView.setOnClickListener {
            val clickAction = dynamicResourceModel.clickAction
            clickAction?.onClick(it)
            feedStats.statAdExposure("BICPageSkinShop", feedModel.adId, 2)
        }

        // This stat is recorded once per successful showFeedAd call, at bind time and not on
        // click.
        feedStats.statAdAction("BICPageSkinShop", feedModel.adId, 2)
    }

    private fun bindFontDetail(dynamicResourceModel: DynamicDataItem) {
        // The !! throws if parseData returns null, so every item routed here must carry font
        // detail data.
        val fontDetailResourceModel = dynamicResourceModel.parseData(FontDetailResourceModel::class.java)!! as FontDetailResourceModel
        // Hides the ad-only views that showFeedAd may have made visible on a previous item bound
        // to this view.
        binding.adTag.visibility = View.GONE
        binding.feedAdContainer.visibility = View.GONE
        binding.title.text = dynamicResourceModel.title
        // 修改字体颜色
        binding.title.setTextColor(UiModeHelper.getTitleTextColor(binding.title.context))
        try {
            ImageHelper.bindImage(
                    binding.image,
                    dynamicResourceModel.resourcePngOrGif)
        } catch (e: Exception) {
        }
        val fontDetailRM = fontDetailResourceModel

        // Built from the lock flags and prices. The computed showStyle is then used below to
        // decide whether the video unlock tag is shown.
        val priceTagData = PriceTagView.PriceTagData(
                fontDetailRM.isLockAll,
                fontDetailRM.shareLock,
                fontDetailRM.isAdvLocked,
                fontDetailRM.payLock,
                fontDetailRM.priceTag.price,
                fontDetailRM.priceTag.originalPrice)
        binding.priceTagView.setData(priceTagData)

        // The tag appears only when the item is ad-locked and the price tag is not LimitedFree, so
        // a limited-free item hides the tag even while it is ad-locked.
        if (fontDetailRM.isAdvLocked && priceTagData.showStyle != ShowStyle.LimitedFree) {
            binding.videoUnlockTag.visibility = View.VISIBLE
        } else {
            binding.videoUnlockTag.visibility = View.GONE
        }
        // Runs the clickAction first, if there is one, and then records the click through
        // ShopDynamicTracker.
        rootView.setOnClickListener {
            val clickAction = dynamicResourceModel.clickAction
            clickAction?.onClick(it)

            ShopDynamicTracker.trackItemClick(dynamicResourceModel)
        }
    }
}
