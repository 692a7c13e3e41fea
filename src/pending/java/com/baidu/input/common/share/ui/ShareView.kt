/*
 * A share panel that inflates a fixed layout with a title area, a center content area and a row of
 * share items, and forwards taps to an OnShareItemClickedListener as integer codes. Callers set
 * the public configuration fields before the view is attached. onAttachedToWindow then applies the
 * theme, swaps in any custom title or center view and hides unsupported items. When fewer than
 * seven items show, it spreads them evenly across the display width. refresh re-themes a view that
 * is already attached. The companion prepares the join-point descriptions handed to
 * RemoveAllViewsAspect before each removeAllViews call.
 */
package com.baidu.input.common.share.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.DrawableResIds
import com.baidu.LayoutRes
import com.baidu.OnShareItemClickedListener
import com.baidu.RemoveAllViewsAspect
import com.baidu.ResourceIds
import com.baidu.flywheel.trace.core.AppMethodBeat
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
class ShareView : FrameLayout, View.OnClickListener {
    @JvmField
    val centerContainer: ViewGroup
    /**
     * When non-null, it replaces the whole content of centerContainer on attach; when null, the
     * inflated center content stays.
     */
    var centerContentView: View? = null
    @JvmField
    val copyContainer: ShareItemView
    /**
     * When non-null, it replaces everything in titleContainer on attach and takes precedence over
     * title.
     */
    var customTitleView: View? = null
    /**
     * Read only by applyTheme, so setting it directly after attach shows nothing until applyTheme
     * runs, as refresh does.
     */
    var isDarkTheme = false
    @JvmField
    val downloadContainer: ShareItemView
    var downloadText: String? = null
    @JvmField
    val momentsContainer: ShareItemView
    var onShareViewItemClickedListener: OnShareItemClickedListener? = null
    @JvmField
    val qqContainer: ShareItemView
    @JvmField
    val qqZoneContainer: ShareItemView
    @JvmField
    val shareContainer: View
    @JvmField
    val shareIconsContainer: View
    /**
     * Both flags are read only in onAttachedToWindow, so they must be set before attachment. A
     * false flag hides its item and removes it from the count used for item widths.
     */
    var supportCopyContent = false
    var supportDownload = false
    var title: String? = null
    @JvmField
    val titleContainer: FrameLayout
    @JvmField
    val titleView: TextView
    @JvmField
    val weiboContainer: ShareItemView
    @JvmField
    val wechatContainer: ShareItemView

    companion object {
        /**
         * Both static parts are filled by initTracePoints from the companion initializer, before
         * any instance reaches onAttachedToWindow. There they seed the join points for the two
         * removeAllViews calls.
         */
        @JvmField
        var titleRemovalStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var centerRemovalStaticPart: JoinPoint.StaticPart? = null

        init {
            AppMethodBeat.i(9949)
            initTracePoints()
            AppMethodBeat.o(9949)
        }

        @JvmStatic
        fun initTracePoints() {
            AppMethodBeat.i(9959)
            val joinPointFactory = Factory("ShareView.kt", ShareView::class.java)
            titleRemovalStaticPart = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "removeAllViews", "android.widget.FrameLayout", "", "", "", "void"), 89)
            centerRemovalStaticPart = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "removeAllViews", "android.view.ViewGroup", "", "", "", "void"), 95)
            AppMethodBeat.o(9959)
        }
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        AppMethodBeat.i(9928)
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById lookups below resolve against it.
        LayoutInflater.from(getContext()).inflate(LayoutRes.dialog_share_layout, this, true)
        centerContainer = findViewById(ResourceIds.center_container)
        shareContainer = findViewById(ResourceIds.share_container)
        shareIconsContainer = findViewById(ResourceIds.share_icons_container)
        titleContainer = findViewById(ResourceIds.titleContainer)
        titleView = findViewById(ResourceIds.title)
        copyContainer = findViewById(ResourceIds.copy_container)
        downloadContainer = findViewById(ResourceIds.download_container)
        wechatContainer = findViewById(ResourceIds.wechat_container)
        momentsContainer = findViewById(ResourceIds.moments_container)
        qqContainer = findViewById(ResourceIds.qq_container)
        weiboContainer = findViewById(ResourceIds.weibo_container)
        qqZoneContainer = findViewById(ResourceIds.qq_zone_container)
        // This view is the single click listener for every container, and onClick tells them apart
        // by view id.
        centerContainer.setOnClickListener(this)
        copyContainer.setOnClickListener(this)
        downloadContainer.setOnClickListener(this)
        wechatContainer.setOnClickListener(this)
        momentsContainer.setOnClickListener(this)
        qqContainer.setOnClickListener(this)
        weiboContainer.setOnClickListener(this)
        qqZoneContainer.setOnClickListener(this)
        AppMethodBeat.o(9928)
    }

    /**
     * Besides the panel background and the title color, every share item gets its light or dark
     * icon through refresh. The hierarchy's root view gets a fully transparent background in dark
     * mode and a translucent black one in light mode.
     */
    fun applyTheme() {
        AppMethodBeat.i(9882)
        if (isDarkTheme) {
            rootView.setBackgroundColor(Color.parseColor("#00000000"))
            shareContainer.setBackgroundResource(DrawableResIds.bg_share_container_dark)
            titleView.setTextColor(Color.parseColor("#BEBEBE"))
        } else {
            rootView.setBackgroundColor(Color.parseColor("#33000000"))
            shareContainer.setBackgroundResource(DrawableResIds.bg_share_container_light)
            titleView.setTextColor(Color.parseColor("#000000"))
        }
        downloadContainer.refresh(isDarkTheme, if (isDarkTheme) DrawableResIds.download_dark_t else DrawableResIds.download)
        wechatContainer.refresh(isDarkTheme, if (isDarkTheme) DrawableResIds.wechat_dark_t else DrawableResIds.wechat)
        momentsContainer.refresh(isDarkTheme, if (isDarkTheme) DrawableResIds.moments_dark_t else DrawableResIds.moments)
        qqContainer.refresh(isDarkTheme, if (isDarkTheme) DrawableResIds.qq_dark_t else DrawableResIds.qq)
        qqZoneContainer.refresh(isDarkTheme, if (isDarkTheme) DrawableResIds.qq_zone_dark_t else DrawableResIds.qq_zone)
        copyContainer.refresh(isDarkTheme, if (isDarkTheme) DrawableResIds.copy_content_dark_t else DrawableResIds.copy_content_t)
        weiboContainer.refresh(isDarkTheme, if (isDarkTheme) DrawableResIds.weibo_dark_t else DrawableResIds.weibo)
        AppMethodBeat.o(9882)
    }

    public override fun onAttachedToWindow() {
        AppMethodBeat.i(9861)
        super.onAttachedToWindow()
        applyTheme()
        if (customTitleView != null) {
            // Hand the removeAllViews call to the aspect before it runs
            val joinPoint = Factory.makeJP(titleRemovalStaticPart, this, titleContainer)
            RemoveAllViewsAspect.aspectOf().beforeRemoveAllViews(joinPoint)
            titleContainer.removeAllViews()
            titleContainer.addView(customTitleView)
        } else if (title?.isNotEmpty() == true) {
            titleView.setText(title)
        }
        // Clearing the container first also detaches the same view from an earlier attach, so
        // addView does not get a child that still has a parent.
        if (centerContentView != null) {
            val joinPoint = Factory.makeJP(centerRemovalStaticPart, this, centerContainer)
            RemoveAllViewsAspect.aspectOf().beforeRemoveAllViews(joinPoint)
            centerContainer.removeAllViews()
            centerContainer.addView(centerContentView)
        }
        // Number of visible share items, at most 7
        var shareItemAmount: Int
        // Counting starts at seven with copy shown or six without, and the download branch
        // subtracts one when download is hidden, giving five, six or seven.
        if (supportCopyContent) {
            copyContainer.visibility = 0
            shareItemAmount = 7
        } else {
            copyContainer.visibility = 8
            shareItemAmount = 6
        }
        if (supportDownload) {
            downloadContainer.visibility = 0
        } else {
            downloadContainer.visibility = 8
            shareItemAmount--
        }
        if (downloadText?.isNotEmpty() == true) {
            downloadContainer.setText(downloadText)
        }
        // With all seven items shown, the inflated widths are kept. Otherwise the icon row is
        // stretched to the display width and each item gets an equal share after 32dp is
        // subtracted. For example, on a 1080-pixel display at density 3, 32dp is 96 pixels, so six
        // items get (1080 - 96) / 6 = 164 pixels each, with integer division truncating.
        if (shareItemAmount < 7) {
            val layoutParams = shareIconsContainer.layoutParams
            val displayMetrics = DisplayMetrics()
            (context.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            layoutParams.width = displayMetrics.widthPixels
            shareIconsContainer.layoutParams = layoutParams
            val itemWidth = (displayMetrics.widthPixels - TypedValue.applyDimension(1, 32.0f, context.resources.displayMetrics).toInt()) / shareItemAmount
            // Hidden items are skipped so they take no width, while the five fixed share targets
            // are always resized.
            if (supportCopyContent) {
                setItemWidth(copyContainer, itemWidth)
            }
            if (supportDownload) {
                setItemWidth(downloadContainer, itemWidth)
            }
            setItemWidth(wechatContainer, itemWidth)
            setItemWidth(momentsContainer, itemWidth)
            setItemWidth(qqContainer, itemWidth)
            setItemWidth(weiboContainer, itemWidth)
            setItemWidth(qqZoneContainer, itemWidth)
        }
        AppMethodBeat.o(9861)
    }

    /**
     * Only views whose layout params are LinearLayout.LayoutParams are resized; any other type
     * leaves the view untouched. Height becomes wrap content and the right margin is cleared, so
     * each item occupies just the computed width.
     */
    fun setItemWidth(view: View, itemWidth: Int) {
        AppMethodBeat.i(9892)
        if (view.layoutParams is LinearLayout.LayoutParams) {
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = itemWidth
            layoutParams.height = -2
            layoutParams.rightMargin = 0
            view.layoutParams = layoutParams
        }
        AppMethodBeat.o(9892)
    }

    /**
     * Re-themes only when the requested theme differs from the current one, so repeated calls with
     * the same value do nothing.
     */
    fun refresh(darkTheme: Boolean) {
        AppMethodBeat.i(9907)
        if (this.isDarkTheme != darkTheme) {
            this.isDarkTheme = darkTheme
            applyTheme()
        }
        AppMethodBeat.o(9907)
    }

    /**
     * Each container maps to a fixed code: wechatContainer 1, momentsContainer 2, qqContainer 3,
     * qqZoneContainer 4, weiboContainer 5, downloadContainer 7 and copyContainer 8. The center
     * area has its own callback. With no listener set, taps are ignored.
     */
    override fun onClick(v: View) {
        AppMethodBeat.i(9904)
        if (v.id == ResourceIds.center_container) {
            if (onShareViewItemClickedListener != null) {
                onShareViewItemClickedListener!!.onCenterContentClicked()
            }
        } else if (v.id == ResourceIds.download_container) {
            if (onShareViewItemClickedListener != null) {
                onShareViewItemClickedListener!!.onShareItemClicked(7)
            }
        } else if (v.id == ResourceIds.wechat_container) {
            if (onShareViewItemClickedListener != null) {
                onShareViewItemClickedListener!!.onShareItemClicked(1)
            }
        } else if (v.id == ResourceIds.moments_container) {
            if (onShareViewItemClickedListener != null) {
                onShareViewItemClickedListener!!.onShareItemClicked(2)
            }
        } else if (v.id == ResourceIds.qq_container) {
            if (onShareViewItemClickedListener != null) {
                onShareViewItemClickedListener!!.onShareItemClicked(3)
            }
        } else if (v.id == ResourceIds.weibo_container) {
            if (onShareViewItemClickedListener != null) {
                onShareViewItemClickedListener!!.onShareItemClicked(5)
            }
        } else if (v.id == ResourceIds.qq_zone_container) {
            if (onShareViewItemClickedListener != null) {
                onShareViewItemClickedListener!!.onShareItemClicked(4)
            }
        } else if (v.id == ResourceIds.copy_container && onShareViewItemClickedListener != null) {
            onShareViewItemClickedListener!!.onShareItemClicked(8)
        }
        AppMethodBeat.o(9904)
    }
}
