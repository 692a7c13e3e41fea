/*
 * Shows one logo menu resource as a vertical tile with a rounded background, a cover image and a
 * title row with an icon, and sends taps to the resource's URI. The constructor inflates the
 * children, and bindView must then be called with the data. bindView styles the tile, starts the
 * image load, installs the click handler and refreshes red-dot and exposure data off the main
 * thread. onMeasure later resizes the cover to fit the measured height. Taps pass through
 * handleClick and runOrRequestLogin, which either route at once or park the route in
 * ImeUserExperienceActivity's callback until onConfirm.
 */
package com.baidu.input.ime.editor.popupdelegate.logomenu.kingcontent

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.baidu.ActivityRouter2
import com.baidu.AppConfig3
import com.baidu.ImageLoadOptions
import com.baidu.ImageLoader
import com.baidu.ImeGlobal
import com.baidu.ImeSettingsLoader
import com.baidu.LogoBannerRouter
import com.baidu.LogoMenuData
import com.baidu.MenuStatsReporter
import com.baidu.SettingsManager2
import com.baidu.applyForeground
import com.baidu.ThemeDrawableKt
import com.baidu.defaultBackgroundColor
import com.baidu.dpToPx
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.DrawableKt
import com.baidu.input.ImeUserExperienceActivity
import com.baidu.RoundedCornersTransformation2
import com.baidu.input.ime.editor.popupdelegate.logomenu.manager.LogoMenuActivitiesDataManager
import com.baidu.input_vivo.R
import com.baidu.setDrawableColor
import com.baidu.setDrawableCornerRadius
import com.baidu.themeColor
import com.baidu.themeStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KingAreaOptViewRoot(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private lateinit var contentView: ImageView
    private lateinit var titleView: TextView
    private lateinit var iconView: ImageView
    private lateinit var titleLayout: RelativeLayout
    private val margin = dpToPx(10)
    val textSize = dpToPx(12)
    /**
     * The cover stays 133x113 dp until the first onMeasure with a positive height replaces it, and
     * the placeholder built in bindView uses whichever values are current at that moment.
     */
    private var contentWidth = dpToPx(133)
    private var contentHeight = dpToPx(113)
    /**
     * Title height, icon size and title text size all scale with AppConfig3.getTextSize(), so
     * they follow that factor rather than dp alone.
     */
    private var titleHeight = (17 * com.baidu.AppConfig3.getTextSize()).toInt()
    val skinType = themeStyle()

    constructor(context: Context) : this(context, null)

    init {
        AppMethodBeat.i(150307)
        // Inflating with this as the parent but without attaching gives the XML root LinearLayout
        // params before addView; the !! lookups throw if any of the four ids is missing from that
        // layout.
        val contentRoot = LayoutInflater.from(context).inflate(R.layout.item_menu_logo_king_area_opt_content, this, false)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        titleView = contentRoot.findViewById<TextView>(R.id.tv_logo_king_title)!!
        iconView = contentRoot.findViewById<ImageView>(R.id.iv_logo_king_icon)!!
        contentView = contentRoot.findViewById<ImageView>(R.id.iv_logo_king_content)!!
        titleLayout = contentRoot.findViewById<RelativeLayout>(R.id.op_act_title_layout)!!
        addView(contentRoot)
        AppMethodBeat.o(150307)
    }

    /**
     * Slot index sent with each click report; it stays 0 unless a caller sets it.
     */
    var location = 0

    fun bindView(logoMenuData: LogoMenuData, params: ViewGroup.LayoutParams) {
        AppMethodBeat.i(150310)

        // Both branches use a 21dp corner radius; only the special style can be tinted, and only
        // when ImeSettingsLoader.candidateEnabled is true, otherwise it keeps the drawable's own
        // colors.
        if (SettingsManager2.getInstance().isSpecialStyle()) {
            val contentDrawable = DrawableKt.getDrawable(R.drawable.bg_logo_king_content_special)
            if (ImeSettingsLoader.candidateEnabled) {
                contentDrawable.setDrawableColor(LogoBannerRouter.applyNightMode(0xccf2f7f8.toInt()))
            }
            contentDrawable.setDrawableCornerRadius(dpToPx(21))
            setBackgroundDrawable(contentDrawable)
        } else {
            val contentDrawable = DrawableKt.getDrawable(R.drawable.bg_logo_king_content_common)
            contentDrawable.setDrawableCornerRadius(dpToPx(21))
            if (SettingsManager2.getInstance().isDarkMode()) {
                contentDrawable.setDrawableColor(Color.parseColor("#CC1A1C1F"))
            } else {
                contentDrawable.setDrawableColor(Color.parseColor("#21FFFFFF"))
            }
            background = contentDrawable
        }
        applyForeground(defaultBackgroundColor())

        val contentDrawable = GradientDrawable().apply {
            setDrawableCornerRadius(dpToPx(8))
            setSize(contentWidth, contentHeight)
        }
        val url = ImageLoader.with(context)
        // The small image is attached as a thumbnail only when it is present; the full load below
        // runs either way, even if url1080 is null.
        if (logoMenuData.data?.pics?.urlImg != null) {
            url.setThumbnail(ImageLoader.with(context).setTag(logoMenuData.data?.pics?.urlImg))
        }
        // These sizes hold only until onMeasure, which overwrites them whenever the measured
        // height is positive.
        contentView.layoutParams.width = params.width
        contentView.layoutParams.height = params.height
        url.setTag(logoMenuData.data?.pics?.url1080).setOptions(ImageLoadOptions.Builder().apply {
            this.setFitScaleType(ImageView.ScaleType.FIT_XY)
            this.setPlaceholder(contentDrawable)
            this.setErrorDrawable(contentDrawable)
            this.disableResize()
        }.build()).setTransformation(RoundedCornersTransformation2(dpToPx(8))).load(contentView)

        // titleHeight was fixed at construction, while the text size and icon size below are
        // recomputed from AppConfig3.getTextSize() on every bind; with a factor of 1.0 the text is
        // 11px and the icon 17x17px.
        titleView.layoutParams.height = titleHeight
        titleView.text = logoMenuData.data?.name
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.toFloat() * com.baidu.AppConfig3.getTextSize())
        titleView.setTextColor(themeColor(skinType))
        iconView.layoutParams.width = (17.toFloat() * com.baidu.AppConfig3.getTextSize()).toInt()
        iconView.layoutParams.height = (17.toFloat() * com.baidu.AppConfig3.getTextSize()).toInt()
        iconView.setImageDrawable(ThemeDrawableKt.contentTypeIcon(skinType, logoMenuData.resType))
        // Inside this lambda, this is the tile itself, not the clicked view.
        setOnClickListener { handleClick(this, logoMenuData, it) }
        // A new scope is created on every bind, and the red-dot refresh finishes before the
        // exposure refresh starts.
        CoroutineScope(Dispatchers.Default).launch {
            LogoMenuActivitiesDataManager.refreshRedDotData(logoMenuData)
            LogoMenuActivitiesDataManager.refreshResourceExpose(logoMenuData)
        }
        AppMethodBeat.o(150310)
    }

    /**
     * Only onConfirm runs the stored action; a cancel drops it.
     */
    class ActionCallback(private val supplier: () -> Unit) : ImeUserExperienceActivity.ExperienceCallback {
        override fun onConfirm(b: Byte) {
            AppMethodBeat.i(144474)
            supplier.invoke()
            AppMethodBeat.o(144474)
        }

        override fun onCancel(b: Byte) {}
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AppMethodBeat.i(150309)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // A zero height leaves the last computed sizes in place.
        if (height > 0) {
            // Fit the content image into the remaining space at a 1.19 width/height ratio
            contentHeight = (((height - titleHeight).toDouble()) - 2.2 * margin).toInt()
            contentWidth = (contentHeight * 1.19f).toInt()
            if (contentWidth > width - 2 * margin) {
                contentWidth = width - 2 * margin
                contentHeight = (contentWidth / 1.19f).toInt()
            }
            val params = contentView.layoutParams
            params.height = contentHeight
            params.width = contentWidth

            titleLayout.layoutParams.width = contentWidth
        }
        // Called after the params change so the children are measured at the new cover size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        AppMethodBeat.o(150309)
    }

    // Runs the action right away, or defers it until ImeUserExperienceActivity reports back
    fun runOrRequestLogin(action: () -> Unit) {
        AppMethodBeat.i(150311)
        // callback is one shared slot on ImeUserExperienceActivity, so a second request
        // before a result replaces the first action.
        if (ImeGlobal.isSkinNotDefault()) {
            // The action is stored after navigation starts and runs only if
            // ImeUserExperienceActivity later calls onConfirm; nothing here times it out or clears
            // it.
            ActivityRouter2.navigate(AppConfig3.getAppContext(), 37.toByte(), "42")
            ImeUserExperienceActivity.callback = ActionCallback(action)
        } else {
            action.invoke()
        }
        AppMethodBeat.o(150311)
    }

    companion object {

        fun handleClick(root: KingAreaOptViewRoot, logoMenuData: LogoMenuData, view: View) {
            AppMethodBeat.i(150313)
            root.runOrRequestLogin {
                AppMethodBeat.i(140848)
                AppMethodBeat.i(140847)
                // A missing URI at any level becomes an empty string, which is still passed to
                // routeUri.
                val uri = logoMenuData.data?.uri?.androidUri ?: ""
                LogoBannerRouter.routeUri(root.context, uri)
                // The click is reported after routing, only when the action actually runs, and
                // uses the tile's location at that moment.
                MenuStatsReporter.reportClickWithLocation(logoMenuData, root.location)
                AppMethodBeat.o(140847)
                AppMethodBeat.o(140848)
            }
            AppMethodBeat.o(150313)
        }

    }
}
