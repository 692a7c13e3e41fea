package com.baidu.input.shop.font.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The font detail page's main button: a word for the font's state (download, use, in use, pay);
 * an enabled button runs its action on a click, a disabled one is grey.
 */
class FontActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val shape = GradientDrawable().apply { cornerRadius = 24 * resources.displayMetrics.density }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 16f
        background = shape
    }

    fun setState(text: CharSequence, enabled: Boolean, action: (() -> Unit)?) {
        this.text = text
        isEnabled = enabled
        shape.setColor(if (enabled) Color.parseColor("#FF4A7BF7") else Color.parseColor("#FFB0B0B0"))
        setOnClickListener(if (enabled && action != null) OnClickListener { action() } else null)
    }
}
