/*
 * Measures and draws a suggestion-ad candidate: an optional tip badge (text or image), the ad
 * word, and an optional small 广告 tag, over either a rounded background or a cached image. Call
 * measureWidth before drawing. It writes paddings and margins into the SuggestSpaceInfo passed in.
 * Its call to measureContent fills contentRect, the Spacing gaps, the decoded bitmaps, tipType and
 * the valid flag, which the draw methods read back. drawBackground paints the backdrop.
 * drawContent draws the tip through drawTip, then the word and the tag to its right. Each draw
 * method restores the Paint fields it changes.
 */
package com.baidu

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ime.cloudinput.CloudOutputService
import com.baidu.input.ime.cloudinput.ui.TipType
import com.baidu.iptcore.info.IptCoreCandInfo

/**
 * 智能提示广告
 */
class SugAdRenderer(
        idx: Int,
        private val sugAd: CloudOutputService,
        private val sugSpace: SuggestSpaceInfo
) {
    /**
     * When null, the code shows the ad tag, uses tipType None and draws a transparent style
     * background.
     */
    private val style: IptCoreCandInfo.SugAdStyle?
    private var valid: Boolean = false

    /**
     * Gaps computed in measureContent and read back by drawContent and drawTip.
     */
    private val spacing: Spacing

    /**
     * 内容区域
     */
    private val contentRect: Rect

    /**
     * 内容
     */
    private var imageBitmap: Bitmap? = null
    /**
     * Decoded from the path in sugAd.data. If decoding yields null, the tip has no icon.
     */
    private var tipBitmap: Bitmap? = null
    /**
     * Set by each measureContent call, and decides which parts drawTip paints.
     */
    private var tipType: TipType

    /**
     * Scratch rectangle shared by drawBackground and drawTip; each call overwrites it before use.
     */
    private val bounds: RectF

    /**
     * False until measureContent runs. After that it is false only when a remote image or tip
     * image has no local cached file.
     */
    val isValid: Boolean
        get() {
            return valid
        }

    init {
        AppMethodBeat.i(141228)
        // The same style object the service holds, so writes to it, such as bgColor in
        // measureContent, change that object.
        this.style = sugAd.sugAdStyle as IptCoreCandInfo.SugAdStyle?
        this.spacing = Spacing()
        this.contentRect = Rect()
        this.bounds = RectF()
        this.tipType = TipType.None
        if (style != null) {
            val adActionType = style.adActionType
        }
        AppMethodBeat.o(141228)
    }

    /**
     * Paddings and margins scale with type horizontally and with note height vertically. For
     * example, type 32 and height 100 give paddingLeft 12, paddingRight 8, left and right margins
     * 6, top and bottom padding 15, and top and bottom margins 10. They are written before
     * measureContent, which reads marginLeft and paddingLeft.
     */
    fun measureWidth(paint: Paint, noteRect: Rect, type: Int): Int {
        AppMethodBeat.i(141229)
        sugSpace.paddingLeft = (type * 0.375f).toInt()
        sugSpace.paddingRight = (type * 0.25f).toInt()
        sugSpace.paddingTop = (noteRect.height() * 0.158f).toInt()
        sugSpace.paddingBottom = sugSpace.paddingTop
        sugSpace.marginLeft = (type * 0.188f).toInt()
        sugSpace.marginRight = sugSpace.marginLeft
        sugSpace.marginTop = (noteRect.height() * 0.105f).toInt()
        sugSpace.marginBottom = sugSpace.marginTop

        val contentWidth = measureContent(paint, noteRect, type)
        val width: Int
        // An empty measure stays 0 rather than growing to just the padding and margins.
        if (contentWidth == 0) {
            width = 0
        } else {
            width = contentWidth + sugSpace.horizontalSpace()
        }
        AppMethodBeat.o(141229)
        return width
    }

    fun measureContent(paint: Paint, noteRect: Rect, type: Int): Int {
        AppMethodBeat.i(141230)
        // Starts valid; the checks below can only clear it.
        valid = true
        var width = 0
        val oldTextSize = paint.textSize

        val text = sugAd.word
        if (!TextUtils.isEmpty(text)) {
            width += paint.measureText(text).toInt()
        }
        // The tag is measured at a third of the current text size, as drawContent draws it; the
        // size is restored before each return.
        if (style == null || style.hasAdTag) {
            paint.textSize = oldTextSize / 3
            width += paint.measureText("广告").toInt()
        }

        val hasImage = !TextUtils.isEmpty(sugAd.imageUrl)
        if (hasImage) {
            if (style != null) {
                // Behind an image the style background becomes transparent, which drawBackground
                // uses when the image is not cached.
                style.bgColor = Color.TRANSPARENT
            }
        }

        val hasLocalImage = !TextUtils.isEmpty(sugAd.cachePath)
        if (hasLocalImage) {
            imageBitmap = BitmapFactory.decodeFile(sugAd.cachePath)
        }
        // A remote image with no cached file makes the ad invalid, though the word and tag are
        // still measured.
        if (hasImage && !hasLocalImage) {
            valid = false
        }


        // With type 32 and note height 100 this gives padRight 8, adGap 4 and baseline 33.
        spacing.setPadRight((type * 0.25f).toInt())
        spacing.setAdGap((type * 0.125f).toInt())
        spacing.setBaseline((noteRect.height() * 0.33f).toInt())

        val tipTypeValue = if (style == null) null else style.tipType
        // A style tipType of 1 selects Text and 2 selects Img; any other value or a null style
        // gives None.
        tipType = if (tipTypeValue == null || tipTypeValue != 1) {
            if (tipTypeValue == null || tipTypeValue != 2) {
                TipType.None
            } else {
                TipType.Img
            }
        } else {
            TipType.Text
        }
        // With no tip, padRight is cleared and contentRect is left as it is; the ad gap is counted
        // only when the tag is shown.
        if (tipType === TipType.None) {
            paint.textSize = oldTextSize
            spacing.setPadRight(0)
            if (style == null || style.hasAdTag) {
                width += spacing.getAdGap()
            }
            AppMethodBeat.o(141230)
            return width
        }

        val hasTipImage = !TextUtils.isEmpty(
                style?.tipImgUrl
        ) || !TextUtils.isEmpty(
                style?.tipIconUrl
        )
        val hasLocalTip = !TextUtils.isEmpty(sugAd.data)
        // A tip image URL with no cached file also makes the ad invalid.
        if (hasTipImage && !hasLocalTip) {
            valid = false
        }

        contentRect.left = sugSpace.marginLeft + sugSpace.paddingLeft
        // The tip box is 47.3% of the note height, centred vertically; for height 100 it runs from
        // top 26 to bottom 73, 47 px high.
        val height = noteRect.height() * 0.473f
        contentRect.top = ((noteRect.height() - height) / 2).toInt()
        contentRect.bottom = (contentRect.top + height).toInt()
        if (tipType === TipType.Text) {
            // Text badges get side padding of a third of the box height, which is 15 for a 47 px
            // box.
            spacing.setPadLeft((contentRect.height() * 0.333f).toInt())
            spacing.setReserved((contentRect.height() * 0.222f).toInt())
        }
        var tipWidth = 0
        if (hasLocalTip) {
            tipBitmap = BitmapFactory.decodeFile(sugAd.data)
            if (tipBitmap != null) {
                // Text badges shrink the icon to 78% of the box height, keeping its aspect ratio;
                // a 40×40 icon in a 47 px box becomes 36 wide. drawTip repeats this calculation.
                val scale = if (tipType === TipType.Text) 0.78f else 1f
                val newHeight = contentRect.height() * scale
                tipWidth += (tipBitmap!!.width * newHeight / tipBitmap!!.height).toInt()
            }
        }
        if (tipType === TipType.Text) {
            if (hasTipImage) {
                // The icon gap is 22.2% of the box height, which is 10 for 47.
                spacing.setIconGap((contentRect.height() * 0.222f).toInt())
            }
            var tipText = style!!.tipText
            if (tipText == null) {
                tipText = ""
            }
            // Tip text is measured at half the current size, the size drawTip uses.
            paint.textSize = oldTextSize / 2
            tipWidth += paint.measureText(tipText).toInt()
        }
        // Padding is counted on both sides of the badge; contentRect.right then marks where the
        // tip ends and the word area begins.
        tipWidth += spacing.getPadLeft() * 2 + spacing.getIconGap()
        contentRect.right = contentRect.left + tipWidth
        width += tipWidth + spacing.getPadRight() + spacing.getAdGap()

        paint.textSize = oldTextSize
        AppMethodBeat.o(141230)
        return width
    }

    fun useAdStyleColor(): Boolean {
        AppMethodBeat.i(141234)
        // && binds tighter than ||, so style colours apply when they are allowed and the plugin
        // setting is enabled, or whenever they are forced.
        val result = SettingsManager2.getInstance().isStyleColorAllowed() && ModuleManager2.get(
           PluginUiContract::class.java).getSettings().isEnabled() || SettingsManager2.getInstance().isStyleColorForced()
        AppMethodBeat.o(141234)
        return result
    }

    fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        bgColor: Int
    ) {
        AppMethodBeat.i(141231)
        // A cached image replaces the rounded background and is stretched to the margin-inset
        // rectangle. The colour filter is lifted for that draw so the image is not tinted.
        if (imageBitmap != null) {
            bounds.left = (x + sugSpace.marginLeft).toFloat()
            bounds.top = (y + sugSpace.marginTop).toFloat()
            bounds.right = (x + width - sugSpace.marginRight).toFloat()
            bounds.bottom = (y + height - sugSpace.marginBottom).toFloat()
            val colorFilter = paint.colorFilter
            paint.colorFilter = null
            canvas.drawBitmap(imageBitmap!!, null, bounds, paint)
            paint.colorFilter = colorFilter
            AppMethodBeat.o(141231)
            return
        }
        val prevColor = paint.color
        val prevAlpha = paint.alpha
        if (useAdStyleColor()) {
            // A null style gives a transparent fill.
            paint.color = style?.bgColor ?: Color.TRANSPARENT
        } else {
            // Without style colours the caller's colour is made opaque, then drawn at alpha 15 out
            // of 255.
            paint.color = 0xff000000.toInt() or bgColor
            paint.alpha = 15
        }

        // The corner radius is a twelfth of the full height, for example 8 for 100.
        val radius = (height / 12f).toInt()
        canvas.drawRoundRect(
            (x + sugSpace.marginLeft).toFloat(),
            (y + sugSpace.marginTop).toFloat(),
            (x + width - sugSpace.marginRight).toFloat(),
            (y + height - sugSpace.marginBottom).toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            paint
        )
        paint.color = prevColor
        paint.alpha = prevAlpha
        AppMethodBeat.o(141231)
    }

    fun drawContent(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        y: Int,
        metricsStart: Int,
        metricsHeight: Int,
        baseline: Int,
        textColor: Int
    ) {
        AppMethodBeat.i(141232)
        // The tip is drawn first, at the left of the content box.
        drawTip(canvas, paint, x, y, textColor)

        val oldAlpha = paint.alpha
        val oldTextSize = paint.textSize
        val oldColor = paint.color
        // The word starts after the tip box width and padRight, offset by the same margin and
        // padding as the box.
        var adStart = x + sugSpace.marginLeft + sugSpace.paddingLeft + contentRect.width() + spacing.getPadRight()
        // With style colours the paint's incoming colour is kept; otherwise textColor is made
        // opaque.
        paint.color = if (useAdStyleColor()) oldColor else 0xff000000.toInt() or textColor

        canvas.drawText(
           sugAd.word,
           adStart.toFloat(),
           baseline.toFloat(),
           paint
        )

        // The tag follows the word, measured at full size, plus adGap. It uses Spacing's baseline
        // instead of the passed one, at a third of the text size and alpha 66.
        if (style == null || style.hasAdTag) {
            adStart += paint.measureText(sugAd.word).toInt()
            paint.textSize = oldTextSize / 3
            paint.alpha = 66
            canvas.drawText("广告", (adStart + spacing.getAdGap()).toFloat(), (y + spacing.getBaseline()).toFloat(), paint)
        }

        paint.textSize = oldTextSize
        paint.alpha = oldAlpha
        paint.color = oldColor
        AppMethodBeat.o(141232)
    }

    fun drawTip(
       canvas: Canvas,
       paint: Paint,
       x: Int,
       y: Int,
       textColor: Int
    ) {
        AppMethodBeat.i(141233)
        // bounds starts as the content box moved to the caller's origin. The icon step overwrites
        // it, and the text step reads its right edge.
        bounds.set(contentRect)
        bounds.offset(x.toFloat(), y.toFloat())

        val oldTextSize = paint.textSize
        val oldColor = paint.color
        val oldColorFilter = paint.colorFilter
        val oldAlpha = paint.alpha
        if (tipType === TipType.Text) {
            // style!! is reached only for Text, which measureContent picks only when style is
            // non-null.
            paint.color = if (useAdStyleColor()) style!!.tipBgColor else 0xff000000.toInt() or textColor

            val height = contentRect.height()
            // The badge corner radius is a ninth of its height, for example 5 for 47.
            val cornerRadius = (height / 9f).toInt()
            canvas.drawRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

            paint.color = oldColor
            paint.alpha = oldAlpha
        }
        val hasTipIcon = tipBitmap != null
        if (hasTipIcon) {
            if (tipBitmap != null) {
                val scale = if (tipType === TipType.Text) 0.78f else 1f
                val newHeight = contentRect.height() * scale
                val newWidth = (tipBitmap!!.width * newHeight / tipBitmap!!.height).toInt()
                bounds.left = (x + contentRect.left + spacing.getPadLeft()).toFloat()
                bounds.top = (y + contentRect.top + (contentRect.height() - newHeight) / 2)
                bounds.right = bounds.left + newWidth
                bounds.bottom = bounds.top + newHeight
                if (tipType === TipType.Text) {
                    // A LightingColorFilter with multiply 0 sets each pixel's RGB to the add
                    // colour and keeps its alpha, so the icon is drawn as a solid silhouette.
                    paint.colorFilter = LightingColorFilter(
                       0,
                       if (useAdStyleColor()) style!!.tipIconColor else 0xff000000.toInt() or ThemeColorHelper.computeFloatColor()
                    )
                    canvas.drawBitmap(tipBitmap!!, null, bounds, paint)
                    paint.colorFilter = oldColorFilter
                } else {
                    canvas.drawBitmap(tipBitmap!!, null, bounds, paint)
                }
            }
        }

        if (tipType === TipType.Text) {
            if (hasTipIcon) {
                // Text sits after the icon plus iconGap, or after padLeft when no icon was
                // decoded.
                bounds.left = bounds.right + spacing.getIconGap()
            } else {
                bounds.left += spacing.getPadLeft().toFloat()
            }
            var tipText = style!!.tipText
            if (tipText == null) {
                tipText = ""
            }
            paint.textSize = oldTextSize / 2
            paint.color = if (useAdStyleColor()) style!!.tipTextColor else 0xff000000.toInt() or ThemeColorHelper.computeFloatColor()
            // The baseline is centerY + (bottom − top)/2 − bottom, which centres the font box in
            // the badge; top −20 and bottom 5 place it 7.5 px below the centre.
            val metrics = paint.fontMetrics
            val metricsHeight = metrics.bottom - metrics.top
            canvas.drawText(
               tipText,
               bounds.left,
               (y + contentRect.centerY() + (metricsHeight / 2 - metrics.bottom)),
               paint
            )
        }

        paint.color = oldColor
        paint.textSize = oldTextSize
        paint.alpha = oldAlpha

        AppMethodBeat.o(141233)
    }

    /**
     * The gaps are per renderer and are overwritten by each measureContent call, so draws use the
     * latest measure.
     */
    open class Spacing {
        /**
         * 图标左侧间隔，也是提示区域右侧的间隔
         */
        private var padLeft: Int = 0

        /**
         * 图标和文字之间的间隔
         */
        private var iconGap: Int = 0

        /**
         * 内容右侧间隔
         */
        private var padRight: Int = 0

        /**
         * 广告标志和文字之间的间隔
         */
        private var adGap: Int = 0

        /**
         * 基线位置
         */
        private var baseline: Int = 0

        fun getBaseline(): Int {
            return baseline
        }

        fun setBaseline(baseline: Int) {
            this.baseline = baseline
        }

        fun getPadRight(): Int {
            return padRight
        }

        fun setPadRight(padRight: Int) {
            this.padRight = padRight
        }

        fun getPadLeft(): Int {
            return padLeft
        }

        fun setPadLeft(padLeft: Int) {
            this.padLeft = padLeft
        }

        fun getIconGap(): Int {
            return iconGap
        }

        fun setIconGap(iconGap: Int) {
            this.iconGap = iconGap
        }


        fun getAdGap(): Int {
            return adGap
        }

        fun setAdGap(adGap: Int) {
            this.adGap = adGap
        }

        // 该值不被保存
        fun setReserved(reserved: Int) {
        }
    }

    companion object {
        /**
         * Runs once when the class is initialised and only records trace markers.
         */
        init {
            AppMethodBeat.i(141235)
            AppMethodBeat.o(141235)
        }
    }
}
