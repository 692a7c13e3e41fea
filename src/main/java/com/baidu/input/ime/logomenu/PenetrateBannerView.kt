/*
 * Shows a banner on the keyboard as a single rounded image with a close button, and reports its
 * type code as 1. The constructor inflates the layout and wires its clicks. A click on the close
 * view goes to onActionClickListener.onClose, and a click anywhere else on the view goes to
 * onLink, each with the type code and the bound data. bindView stores the data, reports display
 * and exposure in the background and posts a LogoMenuEvent. onMeasure then sizes the children and
 * loads the picture through Glide. bindView must run before the first measure or click, because
 * bannerData is lateinit and reading it earlier throws.
 */
package com.baidu.input.ime.logomenu

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.baidu.ActionClickListener
import com.bumptech.glide.Glide
import com.baidu.CenterCropTransformation
import com.baidu.ColorResolver
import com.baidu.LogoMenuData
import com.baidu.LogoMenuEvent
import com.baidu.LogoMenuExposure
import com.baidu.LogoMenuBannerView
import com.baidu.MenuStatsReporter
import com.baidu.ModuleManager2
import com.baidu.applyForeground
import com.baidu.defaultBackgroundColor
import com.baidu.dpToPx
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.RoundedCornersTransformation2
import com.baidu.input.ime.editor.popupdelegate.logomenu.manager.LogoMenuActivitiesDataManager
import com.baidu.input_vivo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * @description 键盘上的内容展示view
 *
 */
class PenetrateBannerView : RelativeLayout, LogoMenuBannerView {
    /**
     * Clicks do nothing while no listener is set.
     */
    var onActionClickListener: ActionClickListener? = null
    private lateinit var contentImage: ImageView
    private lateinit var bannerData: LogoMenuData
    private lateinit var closeView: View
    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(83489)
        AppMethodBeat.o(83489)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppMethodBeat.i(83413)
        LayoutInflater.from(context).inflate(R.layout.item_logo_menu_penetrate_banner, this, true)
        // The non-null assertions throw at construction if the inflated layout lacks either id.
        contentImage = findViewById<ImageView>(R.id.content_image)!!
        closeView = findViewById<View>(R.id.close_view)!!
        closeView.setOnClickListener { onCloseClick(it) }
        this.setOnClickListener { v -> onLinkClick(v) }
        AppMethodBeat.o(83413)
    }

    fun bindView(logoMenuData: LogoMenuData) {
        AppMethodBeat.i(83452)
        bannerData = logoMenuData
        // A new scope on the Default dispatcher is created for each bind, so the reports run off
        // the calling thread and each bind launches its own set.
        CoroutineScope(Dispatchers.Default).launch {
            MenuStatsReporter.reportDisplay(logoMenuData)
            LogoMenuActivitiesDataManager.refreshRedDotData(logoMenuData)
            LogoMenuExposure.report(logoMenuData)
        }

        // The event is posted right away on the calling thread, without waiting for the launched
        // reports.
        ModuleManager2.get(LogoMenuEvent::class.java).post(logoMenuData)
        AppMethodBeat.o(83452)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AppMethodBeat.i(83439)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The close view is a square at 65% of the measured height; for example, a height of 100
        // px gives 65 by 65. These params are changed after super.onMeasure, so they take effect
        // on the next measure pass.
        closeView.layoutParams?.let { params ->
            params.height = (heightSize * .65f).toInt()
            params.width = params.height
        }

        contentImage.layoutParams?.let { params ->
            params.height = heightSize
            params.width = widthSize
        }
        // The style and the Glide load are applied again on every measure pass.
        applyBannerStyle(widthSize, heightSize)
        AppMethodBeat.o(83439)
    }

    private fun onCloseClick(view: View) {
        AppMethodBeat.i(83503)
        onActionClickListener?.onClose(getResType(), bannerData)
        AppMethodBeat.o(83503)
    }

    private fun onLinkClick(view: View) {
        AppMethodBeat.i(83513)
        onActionClickListener?.onLink(getResType(), bannerData)
        AppMethodBeat.o(83513)
    }

    /**
     * 设置样式
     */
    private fun applyBannerStyle(widthSize: Int, heightSize: Int) {
        AppMethodBeat.i(83481)
        applyForeground(this, defaultBackgroundColor())

        // The cast throws ClassCastException if this resource is not a GradientDrawable.
        val drawable = ColorResolver.getDrawable(context, (R.drawable.bg_item_logo_penetrate_banner)) as GradientDrawable
        // The same radius is used for the placeholder and for RoundedCornersTransformation, so
        // both show matching corners (no margin).
        val radius = dpToPx(16)
        drawable.cornerRadius = radius.toFloat()
        drawable.setSize(widthSize, heightSize)
        drawable.setColor(defaultBackgroundColor())

        // The same rounded drawable serves as both placeholder and error image, so a loading or
        // failed picture shows as an empty card of the full measured size.
        Glide.with(context)
                .load(bannerData.data?.pics?.url1080)
                .placeholder(drawable)
                .error(drawable)
                .transform(CenterCropTransformation(), RoundedCornersTransformation2(radius))
                .into(contentImage)

        AppMethodBeat.o(83481)
    }

    /**
     * The listener receives this code to tell the image banner apart from TextBannerView, which
     * returns 2.
     */
    public override fun getResType(): Int {
        return 1
    }
}
