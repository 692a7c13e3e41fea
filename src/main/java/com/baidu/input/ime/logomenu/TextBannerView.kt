/*
 * Shows a one-line text banner on the keyboard with an optional left icon, an optional link label
 * and a close icon, and reports its type code as 2. The constructor inflates the layout and wires
 * the clicks. The close icon goes to onActionClickListener.onClose, while the link label and the
 * text area both go to onLink. bindView stores the data, reports it and posts a LogoMenuEvent. It
 * then picks the background from the style and night mode settings, applies the colors and shows
 * or hides the icon and link depending on the data's content. onMeasure derives the icon size,
 * margins and text size from the measured height and the settings scale before measuring the
 * children.
 */
package com.baidu.input.ime.logomenu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.ActionClickListener
import com.baidu.ColorResolver
import com.baidu.ColorResolver2
import com.baidu.AppConfig3
import com.baidu.ImageLoadOptions
import com.baidu.ImageLoader
import com.baidu.ImeSettingsLoader
import com.baidu.LogoBannerRouter
import com.baidu.LogoMenuData
import com.baidu.LogoMenuEvent
import com.baidu.LogoMenuExposure
import com.baidu.LogoMenuBannerView
import com.baidu.MenuStatsReporter
import com.baidu.ModuleManager2
import com.baidu.SettingsManager
import com.baidu.SettingsManager2
import com.baidu.applyForeground
import com.baidu.defaultBackgroundColor
import com.baidu.dpToPx
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ime.editor.popupdelegate.logomenu.manager.LogoMenuActivitiesDataManager
import com.baidu.input_vivo.R
import com.baidu.setDrawableColor
import com.baidu.setDrawableCornerRadius
import com.baidu.themeColor
import com.baidu.themeStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * @description 键盘上的顶部文本类型view
 *
 */
class TextBannerView : ConstraintLayout, LogoMenuBannerView {
    var onActionClickListener: ActionClickListener? = null
    private lateinit var bannerText: TextView
    private lateinit var closeImage: ImageView
    private lateinit var linkText: TextView
    private lateinit var leftImage: ImageView
    private lateinit var bannerData: LogoMenuData
    /**
     * This holds the raw theme style read once at construction; bindView resolves it into a color
     * each time it binds.
     */
    private val textColor: Int = themeStyle()
    private lateinit var textContainer: FrameLayout

    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(142205)
        AppMethodBeat.o(142205)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppMethodBeat.i(142199)
        LayoutInflater.from(context).inflate(R.layout.item_logo_menu_text_banner, this, true)

        // Each lookup is an unchecked cast, so a view of the wrong type fails with
        // ClassCastException when it is assigned to the typed field.
        leftImage = findViewByNumber(R.id.banner_left_image)
        bannerText = findViewByNumber(R.id.banner_text)
        textContainer = findViewByNumber(R.id.banner_text_container)
        closeImage = findViewByNumber(R.id.close_view)
        linkText = findViewByNumber(R.id.link_text)
        closeImage.setOnClickListener { v -> onCloseClick(v) }
        linkText.setOnClickListener { v -> onLinkClick(v) }
        textContainer.setOnClickListener { v -> onTextClick(v) }
        bannerText.isSelected=true
        bannerText.isFocusable=true
        bannerText.isFocusableInTouchMode=true
        AppMethodBeat.o(142199)
    }

    /**
     * In split screen mode the size scales from AppConfig3.baseSize by the settings scale factor.
     * Otherwise AppConfig3.getTextSize() is used as is.
     */
    private fun getScale(): Float {
        AppMethodBeat.i(142202)
        val scale = if (SettingsManager.getInstance().isSplitScreenMode()) {
            AppConfig3.baseSize * SettingsManager.getInstance().getScaleFactor()
        } else { AppConfig3.getTextSize() }
        AppMethodBeat.o(142202)
        return scale
    }

    fun bindView(logoMenuData: LogoMenuData) {
        AppMethodBeat.i(142203)
        bannerData = logoMenuData
        CoroutineScope(Dispatchers.Default).launch {
            MenuStatsReporter.reportDisplay(logoMenuData)
            LogoMenuActivitiesDataManager.refreshRedDotData(logoMenuData)
            LogoMenuExposure.report(logoMenuData)
        }
        ModuleManager2.get(LogoMenuEvent::class.java).post(logoMenuData)

        // In the special style the background is tinted only when the candidate bar is enabled;
        // otherwise it keeps the resource's own color. Both branches round the corners to 21 dp.
        if (SettingsManager2.getInstance().isSpecialStyle()) {
            ColorResolver.getDrawable(context, (R.drawable.bg_logo_king_content_special))?.let {
                if (ImeSettingsLoader.isCandidateEnable) {
                    it.setDrawableColor(LogoBannerRouter.applyNightMode(0xCCF2F7F8.toInt()))
                }
                it.setDrawableCornerRadius(dpToPx(21).toFloat())
                setBackgroundDrawable(it)
            }
        } else {
            // In the common style the tint is always set, with the color chosen by night mode.
            ColorResolver.getDrawable(context, (R.drawable.bg_logo_king_content_common))?.let {
                it.setDrawableCornerRadius(dpToPx(21).toFloat())
                if (SettingsManager2.getInstance().isNightMode())  {
                    it.setDrawableColor(Color.parseColor("#CC1A1C1F"))
                } else {
                    it.setDrawableColor(Color.parseColor("#21FFFFFF"))
                }
                background = it
            }
        }

        applyForeground(this, defaultBackgroundColor())

        // This local shadows the field and holds the resolved color used for the text and the
        // close icon below.
        val textColor = textColor.themeColor()
        // The banner text gets the theme color through ColorResolver2.withAlpha, while the close
        // icon gets the theme color unchanged.
        bannerText.setTextColor(ColorResolver2.withAlpha(textColor, 178))
        linkText.setTextColor(ColorResolver2.getCandidateBackColor())
        closeImage.setColorFilter(textColor)
        // A missing name leaves the banner text empty.
        bannerText.text = bannerData.data?.name
        // When content is null, the icon and link are hidden and the close icon's visibility is
        // left as it was.
        bannerData.data?.content?.let {
            closeImage.visibility = View.VISIBLE
            if (it.bannerIcon.isNullOrEmpty()) {
                leftImage.visibility = View.GONE
            } else {
                leftImage.visibility = View.VISIBLE
                // The icon is loaded by ImageLoader using the icon URL as its tag, with resizing
                // disabled.
                ImageLoader.with(context).apply {
                    setTag(it.bannerIcon)
                    setOptions(ImageLoadOptions.Builder().apply {
                        disableResize()
                    }.build())
                    load(leftImage)
                }
            }
            if (it.linkContent.isNullOrEmpty()) {
                linkText.visibility = View.GONE
            } else {
                linkText.visibility = View.VISIBLE
                linkText.text = it.linkContent
            }
        } ?: kotlin.run {
            leftImage.visibility = View.GONE
            linkText.visibility = View.GONE
        }

        AppMethodBeat.o(142203)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AppMethodBeat.i(142201)
        // All sizes scale with the measured height. For example, 100 px gives a 40 by 40 icon with
        // a 30 px left margin, text margins of 16 px left and 6 px right, and a 100 by 100 close
        // icon.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        leftImage.layoutParams?.let { params ->
            params.width = (heightSize * .4f).toInt()
            params.height = params.width
            if (params is MarginLayoutParams) {
                params.leftMargin = (heightSize * .3f).toInt()
            }
        }
        bannerText.layoutParams?.let { param ->
            if (param is MarginLayoutParams) {
                param.leftMargin = (heightSize * .16f).toInt()
                param.rightMargin = (heightSize * .06f).toInt()
            }
        }


        // The size is in pixels. For example, with a scale of 3.0 both texts are set to 33 px.
        val textSize = 11 * getScale()
        linkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        bannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        closeImage.layoutParams?.let { params ->
            params.height = heightSize
            params.width = params.height
        }

        // Here the params are set before super.onMeasure, so the new sizes apply in this same
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        AppMethodBeat.o(142201)
    }

    public override fun getResType(): Int {
        return 2
    }

    /**
     * Accepts any Number and truncates it to Int before the lookup.
     */
    private fun <V : View> findViewByNumber(viewId: Number): V {
        AppMethodBeat.i(142204)
        val result = findViewById<View>(viewId.toInt()) as V
        AppMethodBeat.o(142204)
        return result
    }

    private fun onCloseClick(view: View) {
        AppMethodBeat.i(142206)
        onActionClickListener?.onClose(getResType(), bannerData)
        AppMethodBeat.o(142206)
    }

    private fun onLinkClick(view: View) {
        AppMethodBeat.i(142207)
        onActionClickListener?.onLink(getResType(), bannerData)
        AppMethodBeat.o(142207)
    }

    /**
     * A click on the text area is handled the same as a click on the link label.
     */
    private fun onTextClick(view: View) {
        AppMethodBeat.i(142208)
        onActionClickListener?.onLink(getResType(), bannerData)
        AppMethodBeat.o(142208)
    }
}
