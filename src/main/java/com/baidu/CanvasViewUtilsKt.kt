/*
 * Drawing and tinting helpers for Android Canvas, Paint and nine-patch bitmaps, plus null-tolerant
 * view setters, skin-dependent colour choice, a reflective method call and a setting dialog
 * builder. Multiline text flows from drawMultilineText through splitLines, which breaks the string
 * by measured width and available height, and joinLines, which rebuilds it for a StaticLayout,
 * with lineHeight giving the row height both use. No state is kept between calls, and colour
 * choices read VoiceGlobal's skin config each time they run. Every function except withAlpha calls
 * AppMethodBeat.o with the id it passed to AppMethodBeat.i on each path that returns normally.
 */
@file:JvmName("CanvasViewUtilsKt")

package com.baidu

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal
import com.baidu.stats.impl.InstantStreamStats
import com.baidu.util.ImeGraphics

import java.lang.reflect.InvocationTargetException
import java.util.Vector

/**
 * Returns the nine-patch tinted with color while keeping its transparent pixels, and falls back to
 * the untinted drawable when the decoded bitmap has no valid chunk; that cast throws
 * ClassCastException if the resource is not a NinePatchDrawable.
 */
fun tintNinePatch(resources: Resources, color: Int, resId: Int): NinePatchDrawable {
    AppMethodBeat.i(26671)
    val bitmap = BitmapFactory.decodeResource(resources, resId)
    val chunk = bitmap.ninePatchChunk
    val tinted: Bitmap? = if (NinePatch.isNinePatchChunk(chunk)) {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        // The bitmap is first drawn with the tint's alpha, so a half-transparent tint also leaves
        // the result half transparent.
        paint.alpha = Color.alpha(color)
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
        paint.color = color
        // SRC_ATOP paints the tint only where the copied bitmap already has alpha, so the patch
        // keeps its shape and edges while its colour is replaced.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        canvas.drawRect(0.0f, 0.0f, result.width.toFloat(), result.height.toFloat(), paint)
        result
    } else {
        null
    }
    if (tinted != null && chunk != null) {
        // Overwrite the region colours of the chunk so every patch is drawn from the tinted bitmap
        var index = 48
        while (index < chunk.size) {
            chunk[index++] = 1
            chunk[index++] = 0
            chunk[index++] = 0
            chunk[index++] = 0
        }
        val patch = NinePatch(tinted, chunk, null)
        val drawable = NinePatchDrawable(resources, patch)
        AppMethodBeat.o(26671)
        return drawable
    }
    val drawable = ResourcesCompat.getDrawable(resources, resId, null) as NinePatchDrawable
    AppMethodBeat.o(26671)
    return drawable
}

/**
 * Worked: top 0, bottom 100, fontMetrics.top -40 and bottom 10 give space 90 and baseline 0 + (90
 * - 40) / 2 + 40 = 65, so glyphs span 25..75 around the centre 50; integer division drops half
 * pixels, the paint stays CENTER-aligned afterwards and a null text throws at the !!.
 */
fun drawTextCenteredVertically(canvas: Canvas, text: String?, rect: Rect, mPaint: Paint) {
    AppMethodBeat.i(26806)
    val fontMetrics = mPaint.fontMetricsInt
    val top = rect.top
    val space = rect.bottom - top - fontMetrics.bottom
    val baseline = top + (space + fontMetrics.top) / 2 - fontMetrics.top
    mPaint.textAlign = Paint.Align.CENTER
    canvas.drawText(text!!, rect.centerX().toFloat(), baseline.toFloat(), mPaint)
    AppMethodBeat.o(26806)
}

fun setTextColorSafely(view: TextView?, color: Int) {
    AppMethodBeat.i(26947)
    view?.setTextColor(color)
    AppMethodBeat.o(26947)
}

/**
 * mutate() gives this drawable its own state, so the tint does not recolour other drawables loaded
 * from the same resource; the !! throws if the resource cannot be loaded.
 */
fun tintedDrawable(context: Context, resId: Int, tint: Int): Drawable {
    AppMethodBeat.i(26683)
    val drawable = ContextCompat.getDrawable(context, resId)!!.mutate()
    val wrapped = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(wrapped, tint)
    AppMethodBeat.o(26683)
    return wrapped
}

/**
 * Half of each side is taken with shr 1, so width 51 gives 25 and, with centerX 100, a left edge
 * of 75; a null bitmap draws nothing.
 */
fun drawBitmapCentered(c: Canvas, bounds: Rect, bitmap: Bitmap?, paint: Paint?) {
    AppMethodBeat.i(26701)
    if (bitmap == null) {
        AppMethodBeat.o(26701)
        return
    }
    c.drawBitmap(
        bitmap,
        (bounds.centerX() - (bitmap.width shr 1)).toFloat(),
        (bounds.centerY() - (bitmap.height shr 1)).toFloat(),
        paint
    )
    AppMethodBeat.o(26701)
}

/**
 * Colour and size are copied only from a non-null paint, otherwise the TextPaint keeps its
 * defaults, though the typeface is always set.
 */
fun drawMultilineText(canvas: Canvas, cont: String, rect: Rect, paint: Paint?) {
    AppMethodBeat.i(26740)
    val textPaint = TextPaint()
    if (paint != null) {
        textPaint.color = paint.color
        textPaint.textSize = paint.textSize
        textPaint.isAntiAlias = true
    }
    textPaint.typeface = TypefaceHolder.getTypeface()
    val lines = splitLines(textPaint, cont, rect.height().toFloat(), rect.width().toFloat())
    val text = joinLines(lines)
    val layout = StaticLayout(text, textPaint, rect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true)
    canvas.save()
    textPaint.textAlign = Paint.Align.CENTER
    // The save() above lets restore() undo this translation; x is rect's horizontal centre and y
    // centres the block, e.g. height 100, lineHeight 20 and 3 lines start 20 below rect.top.
    canvas.translate(
        (rect.left + rect.width() / 2).toFloat(),
        rect.top + (rect.height() - lineHeight(textPaint) * lines.size) / 2
    )
    layout.draw(canvas)
    canvas.restore()
    AppMethodBeat.o(26740)
}

/**
 * Breaks content at each '\n' and wherever summed character widths would pass maxWidth, stopping
 * once maxLines = maxHeight / lineHeight lines exist, so excess text is dropped. Worked: with
 * every character 8 wide and maxWidth 20, "abcd" gives "ab" (adding c would reach 24) and then
 * "cd".
 */
fun splitLines(paint: TextPaint, content: String, maxHeight: Float, maxWidth: Float): Vector<Any> {
    AppMethodBeat.i(26773)
    val lines = Vector<Any>()
    val maxLines = (maxHeight / lineHeight(paint)).toInt()
    val length = content.length
    var lineWidth = 0
    var lineCount = 0
    var start = 0
    var index = 0
    while (index < length) {
        val ch = content[index]
        val widths = FloatArray(1)
        paint.getTextWidths(ch.toString(), widths)
        if (ch == '\n') {
            lineCount++
            lines.addElement(content.substring(start, index))
            start = index + 1
            lineWidth = 0
        } else {
            // Rounding each width up counts a character measured at 7.2 as 8, so lines break
            // slightly early rather than late.
            lineWidth += Math.ceil(widths[0].toDouble()).toInt()
            // The overflowing character opens the next line: start points at it, and index-- with
            // the index++ below measures it again.
            if (lineWidth > maxWidth) {
                lineCount++
                lines.addElement(content.substring(start, index))
                start = index
                // measure this character again on the next line
                index--
                lineWidth = 0
            } else if (index == length - 1) {
                // A final character that overflows is re-measured via the branch above and lands
                // here on the next pass; a trailing '\n' closes its line without adding an empty
                // one.
                lineCount++
                lines.addElement(content.substring(start, length))
            }
        }
        // maxLines is truncated toward zero from the height division.
        if (lineCount == maxLines) {
            break
        }
        index++
    }
    AppMethodBeat.o(26773)
    return lines
}

/**
 * fontMetrics.top is negative above the baseline, so bottom - top spans the full glyph extent.
 */
fun lineHeight(paint: TextPaint): Float {
    AppMethodBeat.i(26780)
    val fontMetrics = paint.fontMetrics
    val height = fontMetrics.bottom - fontMetrics.top
    AppMethodBeat.o(26780)
    return height
}

/**
 * For a line such as "ab", trimIndent leaves "ab\n", so the lines are joined with a break after
 * each, the last included.
 */
fun joinLines(lines: Vector<Any>): String {
    AppMethodBeat.i(26794)
    val stringBuffer = StringBuffer()
    for (line in lines) {
        // each line ends with a line break
        stringBuffer.append("\n                $line\n                \n                ".trimIndent())
    }
    val result = stringBuffer.toString()
    AppMethodBeat.o(26794)
    return result
}

/**
 * Worked: measured width 120, rect width 100 and ratio 0.8 give maxWidth 80, and size 30 becomes
 * 80 / 120 * 30 = 20. Alignment is always restored and the size only when shrunk, so the caller's
 * paint ends unchanged.
 */
fun drawTextFitted(canvas: Canvas, text: String?, iconRect: Rect, ratio: Float, p: Paint, center: Boolean) {
    AppMethodBeat.i(26825)
    val measureText = p.measureText(text)
    val maxWidth = iconRect.width() * ratio
    val textSize = p.textSize
    val shrunk: Boolean
    if (measureText > maxWidth) {
        p.textSize = maxWidth / measureText * textSize
        shrunk = true
    } else {
        shrunk = false
    }
    // Metrics are read after resizing, so the baseline, computed as in drawTextCenteredVertically,
    // matches the shrunk size.
    val fontMetrics = p.fontMetricsInt
    val textAlign = p.textAlign
    if (center) {
        p.textAlign = Paint.Align.CENTER
    } else {
        p.textAlign = Paint.Align.LEFT
    }
    val top = iconRect.top
    val space = iconRect.bottom - top - fontMetrics.bottom
    val baseline = top + (space + fontMetrics.top) / 2 - fontMetrics.top
    canvas.drawText(text!!, (if (center) iconRect.centerX() else iconRect.left).toFloat(), baseline.toFloat(), p)
    p.textAlign = textAlign
    if (shrunk) {
        p.textSize = textSize
    }
    AppMethodBeat.o(26825)
}

/**
 * Returns the invoked method's result, or null when c or methodName is null or the call fails, so
 * null does not tell a failure from a method returning null. A null parameterTypes looks up the
 * overload with no parameters.
 */
fun invokeMethod(c: Class<*>?, receiver: Any?, methodName: String?, parameterTypes: Array<Class<*>>?, vararg args: Any?): Any? {
    AppMethodBeat.i(26855)
    if (c != null && methodName != null) {
        try {
            val method = if (parameterTypes == null) {
                // getMethod finds public methods, inherited ones included.
                c.getMethod(methodName)
            } else {
                c.getMethod(methodName, *parameterTypes)
            }
            // An exception thrown by the invoked method is reported and null is returned, without
            // the fallback.
            val result = method.invoke(receiver, *args)
            AppMethodBeat.o(26855)
            return result
        } catch (e: InvocationTargetException) {
            ExceptionHandler.handle(e)
        } catch (e: Exception) {
            ExceptionHandler.handle(e)
            // fall back to a non-public method of the class itself
            try {
                // getDeclaredMethod searches only c itself, at any visibility, not its
                // superclasses; isAccessible lifts the access check before the call.
                val declaredMethod = if (parameterTypes == null) {
                    c.getDeclaredMethod(methodName)
                } else {
                    c.getDeclaredMethod(methodName, *parameterTypes)
                }
                declaredMethod.isAccessible = true
                val result = declaredMethod.invoke(receiver, *args)
                AppMethodBeat.o(26855)
                return result
            } catch (e1: Exception) {
                ExceptionHandler.handle(e1)
            }
        }
    }
    AppMethodBeat.o(26855)
    return null
}

fun getSearchCardBackground(resources: Resources): NinePatchDrawable {
    AppMethodBeat.i(26880)
    val drawable = loadNinePatchDrawable(resources, DrawableRes6.search_service_card_bg)
    AppMethodBeat.o(26880)
    return drawable
}

/**
 * Dark skin gives a fixed colour; any other skin gives its text colour.
 */
fun getPanelTextColor(): Int {
    AppMethodBeat.i(26887)
    val color = if (VoiceGlobal.getSkinConfig().isDarkSkin()) -1 else SkinColors.getTextColor()
    AppMethodBeat.o(26887)
    return color
}

/**
 * Records contentId with ShowRecorder, then logs a "BISEventShow" stats event for source with an
 * empty last argument.
 */
fun reportShow(contentId: String?, source: String?) {
    AppMethodBeat.i(26889)
    ShowRecorder.getInstance().record(contentId)
    ServiceLocator5.get(InstantStreamStats::class.java).log(source, "BISEventShow", contentId, "")
    AppMethodBeat.o(26889)
}

/**
 * In dark skin, a LightingColorFilter with multiplier 0 clears each pixel's colour and adds the
 * fixed one, so the patch becomes one flat colour while its alpha stays.
 */
fun loadNinePatchDrawable(resources: Resources, resId: Int): NinePatchDrawable {
    AppMethodBeat.i(26899)
    val bitmap = BitmapFactory.decodeResource(resources, resId)
    val patch = NinePatch(bitmap, bitmap.ninePatchChunk, null)
    val drawable = NinePatchDrawable(resources, patch)
    if (VoiceGlobal.getSkinConfig().isDarkSkin()) {
        drawable.colorFilter = LightingColorFilter(0, -12105913)
    }
    AppMethodBeat.o(26899)
    return drawable
}

/**
 * A null color falls back to a fixed default. Only the default skin outside night mode uses it,
 * and there toNightModeColor returns it unchanged since night mode is off; every other case
 * returns the highlight colour and ignores color.
 */
fun resolveTextColor(color: Int?): Int {
    AppMethodBeat.i(26909)
    val base = color ?: -11644583
    val result = if (SkinColors.isDefault() && !VoiceGlobal.getSkinConfig().isNightMode()) {
        toNightModeColor(base)
    } else {
        SkinColors.getHighlightColor()
    }
    AppMethodBeat.o(26909)
    return result
}

/**
 * Only in night mode is the colour passed through ImeGraphics.glSetNightColor.
 */
fun toNightModeColor(color: Int): Int {
    AppMethodBeat.i(26916)
    val result = if (VoiceGlobal.getSkinConfig().isNightMode()) ImeGraphics.glSetNightColor(color) else color
    AppMethodBeat.o(26916)
    return result
}

/**
 * A null view makes this a no-op, as in setTextColorSafely, setTextSafely and setImageSafely.
 */
fun setEnabledSafely(view: View?, enabled: Boolean) {
    AppMethodBeat.i(26944)
    view?.isEnabled = enabled
    AppMethodBeat.o(26944)
}

fun setTextSafely(view: TextView?, resId: Int) {
    AppMethodBeat.i(26955)
    view?.setText(resId)
    AppMethodBeat.o(26955)
}

fun setImageSafely(view: ImageView?, drawable: Drawable) {
    AppMethodBeat.i(26966)
    view?.setImageDrawable(drawable)
    AppMethodBeat.o(26966)
}

/**
 * Returns the dialog with the panel so the caller can show one and use the other. Supported panels
 * get a title, an optional hint of hint_2 followed directly by hint_1, the panel view as content
 * and a button with no listener; otherwise the view is not given to the builder, and a click on it
 * or its close button dismisses the dialog.
 */
fun createWhisperDialog(context: Context): Pair<Dialog, WhisperSettingPanel> {
    AppMethodBeat.i(27001)
    val wrappedContext = VoiceGlobal.getUiContext().getUiDialog().getThemedContext(0, context)
    val builder = DialogBuilder(wrappedContext)
    val panel = VoiceGlobal.getWhisperPanel()
    val view = panel.createView(wrappedContext, null)
    val realDialog: Dialog
    if (panel.isSupported()) {
        builder.setTitleRes(StringResources.voice_setting_whisper_dialog_title)
        if (panel.needsHint()) {
            val string = context.getString(StringResources.voice_setting_whisper_dialog_hint_2)
            builder.setMessage(string + context.getString(StringResources.voice_setting_whisper_dialog_hint_1))
        }
        builder.setCustomView(view)
        builder.setPositiveButton(StringResources.have_known, null)
        realDialog = builder.create()
    } else {
        realDialog = builder.create()
        // realDialog is assigned before this lambda is made, so it captures the built dialog.
        val listener = View.OnClickListener { realDialog.dismiss() }
        panel.getCloseButton()?.setOnClickListener(listener)
        view.setOnClickListener(listener)
    }
    val pair = Pair(realDialog, panel)
    AppMethodBeat.o(27001)
    return pair
}

/**
 * Replaces the top byte with alpha masked to 0..255: 0x12345678 with 0x80 gives 0x80345678, and
 * 0x180 also becomes 0x80. Infix and, or and shl share one precedence and group left to right, so
 * the low 24 bits are masked before alpha is or-ed in.
 */
fun withAlpha(color: Int, alpha: Int): Int {
    return color and 0xffffff or ((alpha and 0xff) shl 24)
}
