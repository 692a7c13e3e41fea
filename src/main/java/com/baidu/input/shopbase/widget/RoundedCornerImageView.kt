package com.baidu.input.shopbase.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners (8 dp, or a share of
 * its shorter side), with an optional outline stroke.
 */
class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val cornerRadius = 8f * resources.displayMetrics.density
    private var cornerPercent = -1f
    private var strokeColor: ColorStateList? = null
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius())
            }
        }
        clipToOutline = true
    }

    private fun radius(): Float =
        if (cornerPercent >= 0f) cornerPercent * minOf(width, height) else cornerRadius

    /** The corners' radius as a share of the shorter side (0.5 gives a circle). */
    fun setCornerPercent(percent: Float) {
        cornerPercent = percent
        invalidateOutline()
    }

    fun setStrokeWidth(width: Int) {
        strokePaint.strokeWidth = width.toFloat()
        invalidate()
    }

    /** The outline's colour; null draws none. */
    fun setStrokeColor(color: ColorStateList?) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val color = strokeColor ?: return
        if (strokePaint.strokeWidth > 0f) {
            strokePaint.color = color.getColorForState(drawableState, color.defaultColor)
            val half = strokePaint.strokeWidth / 2
            val r = radius()
            canvas.drawRoundRect(half, half, width - half, height - half, r, r, strokePaint)
        }
    }
}
