/*
 * Lays out and paints a panel of small keys on Android Canvas objects: a voice-setting button, a
 * language chooser, a close icon, a Doutu key and an offline icon-and-text block. Sizes come from
 * getStateScale, which picks between a custom scale from VivoCustomizerGlobal and AppConfig3's
 * text size. getMinWidth and getRadius multiply fixed numbers by that scale, and drawLangLayout
 * and drawKeyContent write positions into Rects the caller owns. The drawing methods branch first
 * on the vibrancy flag from PluginUiContract's paint config holder, then on grayscale, gray style
 * and night mode, and they reuse the caller's Paint across steps. Many overrides only forward to
 * the KeyDrawingDelegate defaults, and most bodies sit between AppMethodBeat.i and AppMethodBeat.o
 * calls that carry the same id.
 */
package com.baidu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ime.voicerecognize.customize.VivoCustomizerGlobal
import com.baidu.util.GraphicsLibrary
import com.baidu.input_vivo.R

/**
 * Keeps no fields of its own and reads the settings singletons again on every call, so the same
 * method can return different sizes or colors after a setting changes.
 */
class VoiceIconPainter: KeyDrawingDelegate {
    companion object {}

    /**
     * Forwards to the KeyDrawingDelegate default and returns its nullable result unchanged. The
     * other override bodies that only call super work the same way and differ only in their trace
     * id.
     */
    override fun drawVoiceArea(
        canvas: Canvas,
        paint: Paint,
        closeRect: Rect,
        offsetY: Int
    ): Boolean? {
        AppMethodBeat.i(4150)
        val invoke = super.drawVoiceArea(canvas, paint, closeRect, offsetY)
        AppMethodBeat.o(4150)
        return invoke
    }

    override fun drawPressedIcon(
        drawOverlay: Boolean,
        paint: Paint,
        canvas: Canvas,
        bounds: Rect,
        isPressed: Boolean,
        backgroundIcon: Bitmap?,
        overlayIcon: Bitmap?,
        backgroundColor: Int,
        overlayColor: Int,
        colorFilter: LightingColorFilter?,
        alphaValue: Float
    ) {
        AppMethodBeat.i(4171)
        super.drawPressedIcon(
            drawOverlay,
            paint,
            canvas,
            bounds,
            isPressed,
            backgroundIcon,
            overlayIcon,
            backgroundColor,
            overlayColor,
            colorFilter,
            alphaValue
        )
        AppMethodBeat.o(4171)
    }

    override fun isDisabled(): Boolean {
        AppMethodBeat.i(4217)
        val parsePropertiesInternal = super.isDisabled()
        AppMethodBeat.o(4217)
        return parsePropertiesInternal
    }

    override fun resetPaint(paint: Paint?) {
        AppMethodBeat.i(4143)
        super.resetPaint(paint)
        AppMethodBeat.o(4143)
    }

    override fun setTextPaint(drawDryRun: Paint?) {
        AppMethodBeat.i(4243)
        super.setTextPaint(drawDryRun)
        AppMethodBeat.o(4243)
    }

    override fun getLineSpacing(): Float {
        AppMethodBeat.i(4263)
        val textHeight = super.getLineSpacing()
        AppMethodBeat.o(4263)
        return textHeight
    }

    override fun isSelected(): Boolean {
        AppMethodBeat.i(4196)
        val isVerticalMode = super.isSelected()
        AppMethodBeat.o(4196)
        return isVerticalMode
    }

    /**
     * Six units of getStateScale, so a scale of 2 gives 12. drawKeyContent calls this several
     * times as the padding around the offline icon and text, and each call reads the scale again.
     */
    override fun getMinWidth(): Float {
        AppMethodBeat.i(3877)
        val parseComposite = 6f * getStateScale(false)
        AppMethodBeat.o(3877)
        return parseComposite
    }

    override fun getTypeface(): Typeface {
        AppMethodBeat.i(4180)
        val defaultTypeface = super.getTypeface()
        AppMethodBeat.o(4180)
        return defaultTypeface
    }

    override fun getNormalBitmap(): Bitmap {
        AppMethodBeat.i(4185)
        val bitmap = super.getNormalBitmap()
        AppMethodBeat.o(4185)
        return bitmap
    }

    override fun isShowing(): Boolean {
        AppMethodBeat.i(4147)
        val normalHintDefault = super.isShowing()
        AppMethodBeat.o(4147)
        return normalHintDefault
    }

    override fun isEnabledState(): Boolean {
        AppMethodBeat.i(4137)
        val isTouchEnabledDefault = super.isEnabledState()
        AppMethodBeat.o(4137)
        return isTouchEnabledDefault
    }

    override fun hasIcon(): Boolean {
        AppMethodBeat.i(4211)
        val isKeyboardLayoutEffective = super.hasIcon()
        AppMethodBeat.o(4211)
        return isKeyboardLayoutEffective
    }

    override fun getIconScale(): Float {
        AppMethodBeat.i(4260)
        val scale = super.getIconScale()
        AppMethodBeat.o(4260)
        return scale
    }

    /**
     * Sixteen units of getStateScale, so a scale of 2 gives 32. drawKeyContent adds three of these
     * to the content width.
     */
    override fun getRadius(): Float {
        AppMethodBeat.i(3875)
        val parseComposite = 16f * getStateScale(false)
        AppMethodBeat.o(3875)
        return parseComposite
    }

    override fun getPressBitmap(): Bitmap {
        AppMethodBeat.i(4190)
        val parsePropertiesInternal = super.getPressBitmap()
        AppMethodBeat.o(4190)
        return parsePropertiesInternal
    }

    /**
     * Divides 1.4 · baseSize · AppConfig3.minWidth by AppConfig3.displayHeight. For example, a
     * baseSize of 3, a minWidth of 100 and a displayHeight of 2000 give 420 / 2000 = 0.21.
     * AppConfig3.minWidth is AppConfig3's value, not this class's getMinWidth.
     */
    override fun getDefaultState(): Pair<Float, Boolean> {
        AppMethodBeat.i(4082)
        val first = 1.4f * AppConfig3.baseSize * AppConfig3.minWidth
        val heightScale = AppConfig3.displayHeight
        val second = false
        AppMethodBeat.o(4082)
        return Pair(first / heightScale, second)
    }

    override fun isTouchable(): Boolean {
        AppMethodBeat.i(4213)
        val selectedDefault = super.isTouchable()
        AppMethodBeat.o(4213)
        return selectedDefault
    }

    override fun refresh() {
        AppMethodBeat.i(4225)
        super.refresh()
        AppMethodBeat.o(4225)
    }

    override fun drawHighLightKey(
        drawPrimary: Boolean,
        paint: Paint,
        canvas: Canvas,
        bounds: Rect,
        drawSecondary: Boolean,
        isActive: Boolean,
        primaryBitmap: Bitmap?,
        secondaryBitmap: Bitmap?
    ) {
        AppMethodBeat.i(4164)
        super.drawHighLightKey(
            drawPrimary,
            paint,
            canvas,
            bounds,
            drawSecondary,
            isActive,
            primaryBitmap,
            secondaryBitmap
        )
        AppMethodBeat.o(4164)
    }

    override fun getDrawY(drawRect: Rect, bitmapHeight: Float, textHeight: Float): Int {
        AppMethodBeat.i(4199)
        val langChooseRight = super.getDrawY(drawRect, bitmapHeight, textHeight)
        AppMethodBeat.o(4199)
        return langChooseRight
    }

    override fun clearPaint(paint: Paint?) {
        AppMethodBeat.i(4228)
        super.clearPaint(paint)
        AppMethodBeat.o(4228)
    }

    override fun isCompact(): Boolean {
        AppMethodBeat.i(4223)
        val isAnimatingDefault = super.isCompact()
        AppMethodBeat.o(4223)
        return isAnimatingDefault
    }

    override fun getTextSize(): Float {
        AppMethodBeat.i(4255)
        val textSize = super.getTextSize()
        AppMethodBeat.o(4255)
        return textSize
    }

    override fun getHintPosition(
        rect: Rect,
        baselineY: Rect,
        originalKeyRect: Float,
        positionX: Boolean,
        positionY: Boolean
    ): Point {
        AppMethodBeat.i(4175)
        val hintPositionDefault = super.getHintPosition(rect, baselineY, originalKeyRect, positionX, positionY)
        AppMethodBeat.o(4175)
        return hintPositionDefault
    }

    override fun isLongPressEnabled(): Boolean {
        AppMethodBeat.i(4206)
        val isLongPressDefault = super.isLongPressEnabled()
        AppMethodBeat.o(4206)
        return isLongPressDefault
    }

    /**
     * Ignores scaleFactor and returns (0, false) on every call.
     */
    override fun getHoverState(scaleFactor: Float): Pair<Float, Boolean> {
        AppMethodBeat.i(4089)
        val first = 0.0f
        val second = false
        AppMethodBeat.o(4089)
        return Pair(first, second)
    }

    /**
     * Passes cornerRadius straight through as the first value and pairs it with true.
     */
    override fun getFocusState(cornerRadius: Float): Pair<Float, Boolean> {
        AppMethodBeat.i(4098)
        val first = cornerRadius
        val second = true
        AppMethodBeat.o(4098)
        return Pair(first, second)
    }

    /**
     * Multiplies by 3.24 in compact skin mode and by 6 otherwise, so a value of 2 becomes 6.48 or
     * 12. drawLangLayout uses it to derive the top and the bottom base of its buttons.
     */
    fun scaleForMode(horizontalPadding: Float): Float {
        AppMethodBeat.i(4127)
        val parseComposite = if (AppConfig.getSkinState().isCompactMode()) {
            3.24f * horizontalPadding
        } else {
            6f * horizontalPadding
        }
        AppMethodBeat.o(4127)
        return parseComposite
    }

    override fun getHintOffset(baselineY: Rect, originalKeyRect: Float, key: Float): Int {
        AppMethodBeat.i(4203)
        val langChooseTop = super.getHintOffset(baselineY, originalKeyRect, key)
        AppMethodBeat.o(4203)
        return langChooseTop
    }

    /**
     * A null rect gives 0. Otherwise the result is half the height as a float, so a height of 31
     * gives 15.5, whereas drawPressedKey's integer shr 1 gives 15.
     */
    override fun getCornerRadius(bitmapRect: Rect?): Float {
        AppMethodBeat.i(3886)
        val parsePropertiesInternal = if (bitmapRect == null) {
            0.0f
        } else {
            bitmapRect.height() / 2f
        }
        AppMethodBeat.o(3886)
        return parsePropertiesInternal
    }

    override fun setupPaint(paint: Paint?) {
        AppMethodBeat.i(4233)
        super.setupPaint(paint)
        AppMethodBeat.o(4233)
    }

    override fun setClickHandler(text: Function0<Boolean>?) {
        AppMethodBeat.i(4246)
        super.setClickHandler(text)
        AppMethodBeat.o(4246)
    }

    /**
     * Without vibrancy, the bitmap is drawn centered in closeIconRect. With vibrancy, a cross of
     * two lines is drawn instead, and the bitmap supplies only its width.
     */
    override fun drawPressedBitmap(
        drawBackground: Boolean,
        paint: Paint,
        canvas: Canvas,
        closeIconRect: Rect,
        isSelected: Boolean,
        normalBitmap: Bitmap,
        primaryColor: Int,
        secondaryColor: Int,
        colorFilter: LightingColorFilter?
    ) {
        AppMethodBeat.i(4037)
        val currentConfig = ServiceLocator2.get(PluginUiContract::class.java).getPaintConfigHolder().isVibrancyEnabled()
        if (!currentConfig) {
            BitmapDrawUtils.drawCentered(canvas, closeIconRect, normalBitmap, paint)
        } else {
            val centerX = closeIconRect.centerX()
            val centerY = closeIconRect.centerY()
            // Half the bitmap width sets both the horizontal and the vertical reach of the cross,
            // so the cross stays square even for a non-square bitmap. A width of 40 gives lines
            // from (cx-20, cy-20) to (cx+20, cy+20) and from (cx+20, cy-20) to (cx-20, cy+20).
            val bitmapHalfWidth = (normalBitmap.width * 0.5).toInt()

            try {
                // Reaches setVibrancyEffect by reflection and swallows any Throwable. On a Paint
                // without that method, the cross is still drawn, just without the effect.
                ReflectUtils4.invokeMethod(paint, "setVibrancyEffect", true)
            } catch (ex: Throwable) {
            }

            // 开启 vibrancy 效果后绘制叉形关闭图标
            val oldWidth = paint.strokeWidth
            // The stroke width is raised only for the two lines and set back afterwards, so later
            // draws with the same paint keep the caller's width.
            paint.strokeWidth = 5f
            canvas.drawLine(
                (centerX - bitmapHalfWidth).toFloat(),
                (centerY - bitmapHalfWidth).toFloat(),
                (centerX + bitmapHalfWidth).toFloat(),
                (centerY + bitmapHalfWidth).toFloat(),
                paint
            )
            canvas.drawLine(
                (centerX + bitmapHalfWidth).toFloat(),
                (centerY - bitmapHalfWidth).toFloat(),
                (centerX - bitmapHalfWidth).toFloat(),
                (centerY + bitmapHalfWidth).toFloat(),
                paint
            )

            paint.strokeWidth = oldWidth

            try {
                ReflectUtils4.invokeMethod(paint, "setVibrancyEffect", false)
            } catch (ex: Throwable) {
            }
        }
        AppMethodBeat.o(4037)
    }

    override fun isKeyVisible(touchY: Int): Boolean? {
        AppMethodBeat.i(4249)
        val normalKeyVisibleDefault = super.isKeyVisible(touchY)
        AppMethodBeat.o(4249)
        return normalKeyVisibleDefault
    }

    override fun isKeyEnabled(touchY: Int, touchX: Int): Boolean? {
        AppMethodBeat.i(4252)
        val normalKeyEnabledDefault = super.isKeyEnabled(touchY, touchX)
        AppMethodBeat.o(4252)
        return normalKeyEnabledDefault
    }

    override fun recycleBitmaps(imgIconModes: Array<Bitmap>) {
        AppMethodBeat.i(3853)
        AppMethodBeat.o(3853)
    }

    /**
     * Recolors bitmaps in place within the caller's array, so the array must have at least eight
     * entries when isVivoCustomized is false, because index 7 is written.
     */
    override fun drawBitmapFrames(
        isVivoCustomized: Boolean,
        iconColor: Int,
        theme: Int,
        imgIconModes: Array<Bitmap>
    ) {
        AppMethodBeat.i(3860)
        // In grayscale or gray style, slot 0 is recolored with a fixed color before the icon-color
        // pass runs.
        if (SettingsManager2.getInstance().isGrayscaleEnabled() || VivoCustomizerGlobal.getInstance().isGrayStyle()) {
            imgIconModes[0] = GraphicsLibrary.getBitmapByColor(imgIconModes[0], -11447983)
        }

        // Slots 4, 2 and 7 take iconColor only for the non-customized case; customized icons keep
        // their own colors.
        if (!isVivoCustomized) {
            imgIconModes[4] = GraphicsLibrary.getBitmapByColor(imgIconModes[4], iconColor)
            imgIconModes[2] = GraphicsLibrary.getBitmapByColor(imgIconModes[2], iconColor)
            imgIconModes[7] = GraphicsLibrary.getBitmapByColor(imgIconModes[7], iconColor)
        }
        AppMethodBeat.o(3860)
    }

    override fun getPressAnimState(normalizedValue: Float): Pair<Float, Boolean> {
        AppMethodBeat.i(4092)
        val first = 0.0f
        val second = false
        AppMethodBeat.o(4092)
        return Pair(first, second)
    }

    /**
     * Returns whatever modePipPaintWrapper gives back for originPaint. drawDoutuKey paints with
     * that result rather than with the caller's paint directly.
     */
    override fun applyPaintStyle(originPaint: Paint): Paint {
        AppMethodBeat.i(4111)
        val parseStyleInternal = VivoCustomizerGlobal.getInstance().modePipPaintWrapper(originPaint)
        AppMethodBeat.o(4111)
        return parseStyleInternal
    }

    /**
     * Returns voiceAreaRect itself, not a copy, and does not read insetY, so any change a caller
     * makes to the result lands on the argument.
     */
    override fun getInsetRect(voiceAreaRect: Rect, insetY: Float): Rect {
        AppMethodBeat.i(3864)
        AppMethodBeat.o(3864)
        return voiceAreaRect
    }

    /**
     * Despite its name, this method draws nothing. It empties the five output rects and then fills
     * in the voice-setting, language and close-button positions relative to standardRect;
     * douTuRect is left empty.
     */
    override fun drawLangLayout(
        widthHeight: Pair<Int, Int>,
        closeIconRect: Rect,
        voiceSettingRect: Rect,
        douTuRect: Rect,
        languageChooseRect: Rect,
        langChooseKeyRectF: RectF,
        standardRect: Rect,
        keyTop: Float,
        keyLeftX: Boolean
    ) {
        AppMethodBeat.i(3870)
        voiceSettingRect.setEmpty()
        douTuRect.setEmpty()
        languageChooseRect.setEmpty()
        langChooseKeyRectF.setEmpty()
        closeIconRect.setEmpty()
        // Starts from getStateScale. The density from AppConfig3 replaces it only when custom
        // scale is off and ConfigProvider's scale equals exactly 100.
        var currentTextSize = getStateScale(false)
        // 自定义键盘逻辑
        if (!VivoCustomizerGlobal.getInstance().isCustomScaleEnabled() && !(ModuleManager2.get(ConfigProvider::class.java).scale != 100f)) {
            currentTextSize = AppConfig3.density
        }
        // With a scale of 2, these give a 32 edge margin, a 60 button, a 16 gap, an 18
        // close-button top offset and a 48 close icon.
        val leftEdge = 16f * currentTextSize // 左边留白距离
        val baseBtnSize = 30f * currentTextSize // 图标按钮的大小（宽度、高度）
        val btnLeftMargin = 8f * currentTextSize // 按钮左边缘距离前一个按钮右边缘的间距
        val backTopMargin = 9f * currentTextSize
        val backIconSize = 24f  *currentTextSize

        // The top comes from scaleForMode of the scale, not from standardRect. The bottom is
        // scaleForMode(keyTop) plus the button size, so a scale of 2 and a keyTop of 10 in
        // non-compact mode give a top of 12 and a bottom of 60 + 60 = 120.
        val finalBtnTopMargin = scaleForMode(currentTextSize)
        val finalBtnBottomBase = scaleForMode(keyTop)

        // 语音设置按钮
        val voiceLeftMargin = standardRect.left + leftEdge
        val voiceBtnLeft = voiceLeftMargin.toInt()
        voiceSettingRect.set(
            voiceBtnLeft,
            finalBtnTopMargin.toInt(),
            (voiceLeftMargin + baseBtnSize).toInt(),
            (finalBtnBottomBase + baseBtnSize).toInt()
        )
        // 语言选择按钮位置
        val langBtnLeft = voiceSettingRect.right + btnLeftMargin
        // The language button sits one gap to the right of the voice button and reuses its top and
        // bottom. With voiceSettingRect.right at 92, it spans 108 to 168.
        val langBtnRight = langBtnLeft + baseBtnSize
        languageChooseRect.set(
            langBtnLeft.toInt(),
            voiceSettingRect.top,
            langBtnRight.toInt(),
            voiceSettingRect.bottom
        )
        // langChooseKeyRectF mirrors languageChooseRect; drawNinePatchKey later widens both to fit
        // the text.
        langChooseKeyRectF.set(languageChooseRect)

        // 关闭按钮的位置设置
        val backBtnRight = standardRect.right - leftEdge
        // The close icon is anchored to standardRect's right edge and top, minus the margins, so
        // it does not follow the voice button's vertical position.
        val backBtnLeft = backBtnRight - backIconSize

        val finalBackTopY = standardRect.top + backTopMargin
        val backBtnBottom = finalBackTopY + backIconSize

        closeIconRect.set(
            backBtnLeft.toInt(),
            finalBackTopY.toInt(),
            backBtnRight.toInt(),
            backBtnBottom.toInt()
        )
        AppMethodBeat.o(3870)
    }

    /**
     * Hands the whole background to ColorUtils with the application context; nothing is clipped to
     * a key rect.
     */
    override fun drawBackground(canvas: Canvas) {
        AppMethodBeat.i(3894)
        ColorUtils.drawBackground(AppConfig3.getApplication(), canvas)
        AppMethodBeat.o(3894)
    }

    /**
     * Widens langChooseKeyRect to fit languageFullName and then draws one of three looks: a
     * vibrancy fill, a rounded outline or fill when divisor is true, or the NinePatch otherwise.
     * The language text is drawn on top in every case.
     */
    override fun drawNinePatchKey(
        divisor: Boolean,
        paint: Paint,
        canvas: Canvas,
        langChooseKeyRect: Rect,
        langChooseKeyRectF: RectF,
        getPaintConfigHolder: Boolean,
        languageFullName: String,
        manualCapture: Int,
        enableQuantumSystem: Int,
        colorFilterGrey: LightingColorFilter?,
        isRawInputEnabled: NinePatch?,
        textSize: Float,
        movePointAlpha: Float
    ) {
        AppMethodBeat.i(3957)
        // Sets the text size before measuring, because measureText uses the paint's current size.
        paint.textSize = textSize
        val textWidth = paint.measureText(languageFullName)
        var currentTextSize = getStateScale(false)
        // Unlike drawLangLayout, which falls back to density, this fallback is AppConfig3.baseSize
        // when custom scale is off and ConfigProvider's scale is 100.
        if (!VivoCustomizerGlobal.getInstance().isCustomScaleEnabled() && !(ModuleManager2.get(ConfigProvider::class.java).scale != 100f)) {
            currentTextSize = AppConfig3.baseSize
        }
        // The right edge is left + text width + 16 · scale. A left of 100, a text width of 20 and
        // a scale of 2 give 152.
        val rightX = 16f * currentTextSize + (langChooseKeyRect.left + textWidth)
        langChooseKeyRect.right = rightX.toInt()
        // A key narrower than it is tall becomes a square. A single character narrower than the
        // height also gets a square key. With a height of 60, the 52-wide example above becomes 60
        // wide, ending at 160.
        if (langChooseKeyRect.width() < langChooseKeyRect.height()) {
            langChooseKeyRect.right = langChooseKeyRect.left + langChooseKeyRect.height()
        } else if (languageFullName.length == 1 && textWidth < langChooseKeyRect.height()) {
            langChooseKeyRect.right = langChooseKeyRect.left + langChooseKeyRect.height()
        }
        // The float rect is refreshed after the width change, because the later drawing uses
        // langChooseKeyRectF.
        langChooseKeyRectF.set(langChooseKeyRect)
        val cornerRadius: Float
        // The vibrancy check comes first and wins over divisor. Only the third branch uses the
        // NinePatch.
        if (ServiceLocator2.get(PluginUiContract::class.java).getPaintConfigHolder().isVibrancyEnabled()) {
            paint.strokeWidth = AppConfig3.dpToPx(1f).toFloat()
            // Half the integer height, rounded down, makes the rounded rect a pill shape.
            cornerRadius = (langChooseKeyRect.height() shr 1).toFloat()
            paint.style = Paint.Style.FILL
            if (getPaintConfigHolder) {
                // Alpha is set after color in every branch because Paint's color setter also
                // replaces the alpha.
                paint.color = enableQuantumSystem
                paint.alpha = 51
            } else {
                paint.color = ResourceCompat.getColor(AppConfig3.getApplication(), R.color.ai_setting_bg_color)
                paint.alpha = 128
            }
            canvas.drawRoundRect(langChooseKeyRectF, cornerRadius, cornerRadius, paint)
            paint.alpha = 255
            paint.textSize = textSize
            paint.color = manualCapture
            // Outside night mode with grayscale on, the text color is swapped for a translucent
            // white after manualCapture was applied.
            if (!SettingsManager2.getInstance().isNightMode() && SettingsManager2.getInstance().isGrayscaleEnabled()) {
                paint.color = Color.argb(128, 255, 255, 255)
            }
            // The baseline is centerY + textSize / 2.7, which pushes the text down by about a
            // third of its size, for example 10 for a textSize of 27. The x value is the center,
            // and horizontal placement depends on the paint's textAlign, which is not set here.
            canvas.drawText(
                languageFullName,
                langChooseKeyRectF.centerX(),
                ((langChooseKeyRectF.centerY() + textSize / 2.7).toFloat()),
                paint
            )
        } else if (divisor) {
            cornerRadius = (langChooseKeyRect.height() shr 1).toFloat()
            // The filled background at alpha 153 appears only when getPaintConfigHolder is true;
            // the outline or gray fill below is drawn in both cases.
            if (getPaintConfigHolder) {
                paint.style = Paint.Style.FILL
                paint.color = enableQuantumSystem
                paint.alpha = 153
                canvas.drawRoundRect(langChooseKeyRectF, cornerRadius, cornerRadius, paint)
            }
            // In grayscale or gray style, a fixed-color fill replaces the outline, and
            // colorFilterGrey plus dimming to 127 apply only together with getPaintConfigHolder.
            val localIsEnableDefaultForce = SettingsManager2.getInstance().isGrayscaleEnabled() || VivoCustomizerGlobal.getInstance().isGrayStyle()
            if (localIsEnableDefaultForce) {
                paint.color = -11447983
                paint.style = Paint.Style.FILL
                if (getPaintConfigHolder) {
                    paint.colorFilter = colorFilterGrey
                    if (SettingsManager2.getInstance().isDimOnPress()) {
                        paint.alpha = 127
                    }
                }
                canvas.drawRoundRect(langChooseKeyRectF, cornerRadius, cornerRadius, paint)
            } else {
                // Without gray settings, the key is drawn as a 153-alpha stroke in manualCapture
                // color.
                paint.color = manualCapture
                paint.alpha = 153
                paint.style = Paint.Style.STROKE
                canvas.drawRoundRect(langChooseKeyRectF, cornerRadius, cornerRadius, paint)
            }
            // Style, filter and alpha are reset before the text so that it is not drawn as a
            // stroke, filtered or dimmed.
            paint.style = Paint.Style.FILL
            paint.colorFilter = null
            paint.alpha = 255
            paint.textSize = textSize
            // Gray style takes precedence, then compact mode with a light theme, and otherwise
            // manualCapture; each of the first two uses a fixed color.
            paint.color = if (VivoCustomizerGlobal.getInstance().isGrayStyle()) {
                -3355444
            } else if(AppConfig.getSkinState().isCompactMode()&&SettingsManager2.getInstance().isLightTheme()){
                -16777216
            } else {
                manualCapture
            }
            canvas.drawText(
                languageFullName,
                langChooseKeyRectF.centerX(),
                ((langChooseKeyRectF.centerY() + textSize / 2.7).toFloat()),
                paint
            )
        } else {
            paint.color = manualCapture
            if (getPaintConfigHolder) {
                // When getPaintConfigHolder is true, the NinePatch is drawn through
                // colorFilterGrey, dimmed to 127 only if dim-on-press or grayscale is on, and the
                // alpha is then restored.
                val enableCustomPolicy = SettingsManager2.getInstance().isDimOnPress() || SettingsManager2.getInstance().isGrayscaleEnabled()
                paint.colorFilter = colorFilterGrey
                val oldAlpha = paint.alpha
                if (enableCustomPolicy) {
                    paint.alpha = 127
                }
                // A null NinePatch skips the background, but the text is still drawn.
                if (isRawInputEnabled != null) {
                    isRawInputEnabled.draw(canvas, langChooseKeyRect, paint)
                }
                // The filter is cleared whether or not the NinePatch was drawn, so the text is
                // never tinted by colorFilterGrey.
                paint.colorFilter = null
                if (enableCustomPolicy) {
                    paint.alpha = oldAlpha
                }
            } else if (isRawInputEnabled != null) {
                isRawInputEnabled.draw(canvas, langChooseKeyRect, paint)
            }
            paint.textSize = textSize
            paint.color = if (VivoCustomizerGlobal.getInstance().isGrayStyle()) {
                -3355444
            } else if(AppConfig.getSkinState().isCompactMode()&&SettingsManager2.getInstance().isLightTheme()){
                -16777216
            } else {
                manualCapture
            }
            // Same baseline rule as the other branches, with the text color chosen just above.
            canvas.drawText(
                languageFullName,
                langChooseKeyRectF.centerX(),
                ((langChooseKeyRectF.centerY() + textSize / 2.7).toFloat()),
                paint
            )
        }
        AppMethodBeat.o(3957)
    }

    /**
     * Draws the round voice-setting key in one of four ways: a vibrancy circle, an outlined circle
     * when neither night mode nor gray settings are on, a stretched press bitmap when selected, or
     * a stretched normal bitmap.
     */
    override fun drawPressedKey(
        drawBackground: Boolean,
        paint: Paint,
        canvas: Canvas,
        voiceSettingKeyRect: Rect,
        isSelected: Boolean,
        normalBitmap: Bitmap,
        pressBitmap: Bitmap,
        primaryColor: Int,
        secondaryColor: Int,
        colorFilter: LightingColorFilter?,
        textOpacity: Float
    ) {
        AppMethodBeat.i(3996)
        val centerX = voiceSettingKeyRect.centerX().toFloat()
        val centerY = voiceSettingKeyRect.centerY().toFloat()
        // The radius is half the height rounded down, so a 31-pixel rect gives 15, and the circle
        // is centered on the rect.
        val radius = (voiceSettingKeyRect.height() shr 1).toFloat()
        // Night mode, grayscale or gray style each switch the key from drawn circles to bitmaps.
        val enableRoundKeyOfTheme = SettingsManager2.getInstance().isNightMode() || SettingsManager2.getInstance().isGrayscaleEnabled() || VivoCustomizerGlobal.getInstance().isGrayStyle()
        val currentConfig = ServiceLocator2.get(PluginUiContract::class.java).getPaintConfigHolder().isVibrancyEnabled()
        // The vibrancy fill uses secondaryColor at alpha 51 when selected and the resource
        // background color at 128 otherwise, then resets alpha to 255.
        if (currentConfig) {
            paint.strokeWidth = AppConfig3.dpToPx(1f).toFloat()
            paint.style = Paint.Style.FILL
            if (isSelected) {
                paint.color = secondaryColor
                paint.alpha = 51
            } else {
                val bgColor = ResourceCompat.getColor(AppConfig3.getApplication(), R.color.ai_setting_bg_color)
                paint.color = bgColor
                paint.alpha = 128
            }
            canvas.drawCircle(centerX, centerY, radius, paint)
            paint.alpha = 255
        } else if (!enableRoundKeyOfTheme) {
            // Selection adds a faint 51-alpha fill under the outline; the outline is drawn in both
            // states.
            if (isSelected) {
                paint.style = Paint.Style.FILL
                paint.color = secondaryColor
                paint.alpha = 51
                canvas.drawCircle(centerX, centerY, radius, VivoCustomizerGlobal.getInstance().modePipPaintWrapper(paint))
            }
            // The outline is primaryColor at 153 alpha, and style and alpha go back to FILL and
            // 255 afterwards.
            paint.color = primaryColor
            paint.alpha = 153
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(centerX, centerY, radius, VivoCustomizerGlobal.getInstance().modePipPaintWrapper(paint))
            paint.style = Paint.Style.FILL
            paint.alpha = 255
        } else if (isSelected) {
            // colorFilter applies only to the press bitmap and is cleared afterwards. The alpha is
            // dimmed and restored only under dim-on-press.
            paint.colorFilter = colorFilter
            val oldAlpha = paint.alpha
            if (SettingsManager2.getInstance().isDimOnPress()) {
                paint.alpha = 127
            }
            BitmapDrawUtils.drawStretched(canvas, voiceSettingKeyRect, pressBitmap, VivoCustomizerGlobal.getInstance().modePipPaintWrapper(paint))
            paint.colorFilter = null
            if (SettingsManager2.getInstance().isDimOnPress()) {
                paint.alpha = oldAlpha
            }
        } else {
            // In night mode, a thin ring in a fixed color is drawn on top, and the paint's style
            // and color are put back afterwards.
            BitmapDrawUtils.drawStretched(canvas, voiceSettingKeyRect, normalBitmap, VivoCustomizerGlobal.getInstance().modePipPaintWrapper(paint))
            if (SettingsManager2.getInstance().isNightMode()) {
                val oldStyle = paint.style
                val oldColor = paint.color
                paint.color = 437721114
                paint.style = Paint.Style.STROKE
                // The ring uses getCornerRadius, which keeps half a pixel that the integer radius
                // above drops.
                canvas.drawCircle(
                    centerX,
                    centerY,
                    getCornerRadius(voiceSettingKeyRect),
                    VivoCustomizerGlobal.getInstance().modePipPaintWrapper(paint)
                )
                paint.style = oldStyle
                paint.color = oldColor
            }
        }
        AppMethodBeat.o(3996)
    }

    /**
     * Draws the bitmap centered in the rect. Under grayscale or gray style, the paint color is
     * switched to a fixed gray first and restored after.
     */
    override fun drawDoutuKey(
        drawBackground: Boolean,
        paint: Paint,
        canvas: Canvas,
        voiceSettingKeyRect: Rect,
        isSelected: Boolean,
        normalBitmap: Bitmap,
        primaryColor: Int,
        secondaryColor: Int,
        colorFilter: LightingColorFilter?
    ) {
        AppMethodBeat.i(4010)
        // save and restore bracket the draw, so any canvas state changed inside does not leak to
        // the caller.
        canvas.save()
        val oldColor = paint.color
        if (SettingsManager2.getInstance().isGrayscaleEnabled()|| VivoCustomizerGlobal.getInstance().isGrayStyle()) {
            paint.color = -3355444
        }
        BitmapDrawUtils.drawCentered(canvas, voiceSettingKeyRect, normalBitmap, applyPaintStyle(paint))
        if (SettingsManager2.getInstance().isGrayscaleEnabled()|| VivoCustomizerGlobal.getInstance().isGrayStyle()) {
            paint.color = oldColor
        }
        canvas.restore()
        AppMethodBeat.o(4010)
    }

    /**
     * Builds a new Rect that keeps the middle 90% of the width and the band from 30% to 70% of the
     * height. A 200×100 area at (0,0) gives (10, 30, 190, 70).
     */
    override fun getPaddedRect(voiceAreaRect: Rect): Rect {
        AppMethodBeat.i(4061)
        val adjustedRect = Rect()
        val textHeight = voiceAreaRect.height()
        val textWidth = voiceAreaRect.width().toFloat()
        adjustedRect.left = (0.05f * textWidth + voiceAreaRect.left).toInt()
        adjustedRect.top = (0.3f * textHeight + voiceAreaRect.top).toInt()
        adjustedRect.right = (textWidth * 0.95f + voiceAreaRect.left).toInt()
        adjustedRect.bottom = (textHeight * 0.7f + voiceAreaRect.top).toInt()
        AppMethodBeat.o(4061)
        return adjustedRect
    }

    override fun drawKeyRect(
        originRect: Rect,
        minWidth: Float,
        rect: Boolean
    ) {
        AppMethodBeat.i(3874)
        AppMethodBeat.o(3874)
    }

    /**
     * With custom scale on, the result is baseSize times the customizer's scale; otherwise it is
     * AppConfig3.getTextSize(). The state argument is not read, and getMinWidth, getRadius,
     * drawLangLayout and drawNinePatchKey all depend on this value.
     */
    override fun getStateScale(state: Boolean): Float {
        AppMethodBeat.i(4068)
        val resultScale: Float
        resultScale = if (VivoCustomizerGlobal.getInstance().isCustomScaleEnabled()) {
            AppConfig3.baseSize * VivoCustomizerGlobal.getInstance().getScale()
        } else {
            AppConfig3.getTextSize()
        }
        AppMethodBeat.o(4068)
        return resultScale
    }

    /**
     * Ignores borderStroke and always multiplies by the customizer's scale, even when custom scale
     * is off, unlike getStateScale.
     */
    override fun getAnimationState(borderStroke: Float): Pair<Float, Boolean> {
        AppMethodBeat.i(4106)
        val first = AppConfig3.baseSize * VivoCustomizerGlobal.getInstance().getScale()
        val second = true
        AppMethodBeat.o(4106)
        return Pair(first, second)
    }

    /**
     * With custom scale on, the offset is measured up from voiceAreaRect's bottom by
     * AppConfig3.cipherMode; otherwise minIconSize is passed through.
     */
    override fun getKeyOffset(minIconSize: Int, voiceAreaRect: Rect): Int {
        AppMethodBeat.i(4117)
        val resultOffset: Int
        resultOffset = if (VivoCustomizerGlobal.getInstance().isCustomScaleEnabled()) {
            voiceAreaRect.bottom - AppConfig3.cipherMode
        } else {
            minIconSize
        }
        AppMethodBeat.o(4117)
        return resultOffset
    }

    /**
     * Returns the dimension unchanged, with no scaling by scaleFactor.
     */
    override fun getScaledValue(dimen: Int, scaleFactor: Float): Float {
        return dimen.toFloat()
    }

    override fun getTextOffset(textSize: Int): Int {
        return textSize
    }

    override fun getMinHeight(): Float {
        return 15.0f
    }

    override fun getKeyType(): Byte {
        return 0.toByte()
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun isAnimating(): Boolean {
        return false
    }

    /**
     * Reports whether custom scale is enabled, the same flag that drives getStateScale and
     * getKeyOffset.
     */
    override fun isPressed(): Boolean {
        AppMethodBeat.i(4075)
        val isLowMemoryDeviceInterimRelease = VivoCustomizerGlobal.getInstance().isCustomScaleEnabled()
        AppMethodBeat.o(4075)
        return isLowMemoryDeviceInterimRelease
    }

    /**
     * Lays out the offline block centered on standardRect: a back rect, a square icon sized by the
     * bitmap height on its left, and a text rect filling the rest. All three rects are written in
     * place.
     */
    override fun drawKeyContent(
        standardRect: Rect,
        offlineBackRect: Rect,
        offlineIconRect: Rect,
        rectF: RectF?,
        offlineTextRect: Rect,
        offlineIconBitmap: Bitmap,
        scaleY: Float,
        resolutionScale: Float
    ) {
        AppMethodBeat.i(3873)
        val localRectHeight = offlineIconBitmap.height
        // The width is icon height + 3 · getRadius + (int)(10 · scaleY). An icon height of 40, a
        // scale of 2 and a scaleY of 1.5 give 40 + 96 + 15 = 151.
        val contentHeight = (localRectHeight + getRadius() * 3 + (10 * scaleY).toInt()).toInt()
        // Halving with shr 1 rounds down, so 151 puts the left edge 75 pixels left of center and
        // the right edge 76 pixels right of it.
        offlineBackRect.left = standardRect.centerX() - (contentHeight shr 1)
        offlineBackRect.right = offlineBackRect.left + contentHeight
        // The height is the icon plus getMinWidth above and below, so the example gives 40 + 24 =
        // 64, centered on standardRect.
        offlineBackRect.top = (standardRect.centerY() - (localRectHeight shr 1) - getMinWidth()).toInt()
        offlineBackRect.bottom = (offlineBackRect.top + localRectHeight + getMinWidth() * 2).toInt()
        // The icon is inset by getMinWidth from the back rect's top-left corner and is as wide as
        // it is tall.
        offlineIconRect.left = (offlineBackRect.left + getMinWidth()).toInt()
        offlineIconRect.top = (offlineBackRect.top + getMinWidth()).toInt()
        offlineIconRect.right = (offlineIconRect.left + localRectHeight)
        offlineIconRect.bottom = offlineIconRect.top + localRectHeight
        // The text rect starts one padding right of the icon, ends one padding before the back
        // rect's right edge, and shares the icon's top and bottom.
        offlineTextRect.left = (offlineIconRect.right + getMinWidth()).toInt()
        offlineTextRect.top = offlineIconRect.top
        offlineTextRect.right = (offlineBackRect.right - getMinWidth()).toInt()
        offlineTextRect.bottom = offlineIconRect.bottom
        AppMethodBeat.o(3873)
    }
}
