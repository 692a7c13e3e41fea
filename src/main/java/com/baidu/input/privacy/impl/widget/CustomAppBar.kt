/*
 * Draws a top app bar from an inflated layout. It has a left tap target, a title, a back control
 * and an optional right-hand range toggle. The right side keeps one expanded flag: a tap on the
 * container flips it, restyles the text and arrow, then reports the new value to the registered
 * RightToggleListener. setDateRange and isRightExpanded go through the same updateRightText path,
 * so text color, arrow rotation and icon tint follow the stored flag. Left taps are forwarded to
 * the listener set last.
 */
package com.baidu.input.privacy.impl.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.baidu.ColorIds
import com.baidu.ColorResolver
import com.baidu.LayoutIds
import com.baidu.StringResourceIds4
import com.baidu.ViewIdResources
import com.baidu.input.acgfont.ImeTextView

class CustomAppBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root attaches the layout directly, so the lookups below search the
     * bar's own children; each !! makes construction throw if the layout lacks that id.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(LayoutIds.widget_custom_app_bar, this)
    private val leftView: View = contentView.findViewById<View>(ViewIdResources.left)!!
    private val titleView: TextView = contentView.findViewById<TextView>(ViewIdResources.title)!!
    private val rightContainer: View = contentView.findViewById<View>(ViewIdResources.right)!!
    private val rightTextView: TextView = contentView.findViewById<TextView>(ViewIdResources.right_tv)!!
    private val rightIconView: ImageView = contentView.findViewById<ImageView>(ViewIdResources.right_iv)!!
    private val backView: ImeTextView = contentView.findViewById<ImeTextView>(ViewIdResources.back)!!
    private val backIconView: ImageView = contentView.findViewById<ImageView>(ViewIdResources.ic_back)!!

    private var leftClickListener: OnClickListener? = null
    /**
     * Stays null until showRightContainer is called, so earlier taps on the right side still flip
     * the flag and restyle but notify no one.
     */
    private var rightListener: RightToggleListener? = null
    /**
     * The right side's look is derived from this flag; false means collapsed, with the arrow at
     * 0°.
     */
    private var rightExpanded: Boolean = false

    init {
        leftView.setOnClickListener {
            leftClickListener?.onClick(it)
        }
        rightContainer.setOnClickListener {
            // toggle expanded state internally
            rightExpanded = !rightExpanded
            // Null keeps the current range text, so a tap changes only color, rotation and tint.
            updateRightText(null, rightExpanded)
            rightListener?.onRightToggled(rightExpanded)
        }
    }

    fun interface RightToggleListener {
        fun onRightToggled(isExpanded: Boolean)
    }

    fun setTitle(title: String) {
        titleView.text = title
        // An empty title is hidden with GONE so it takes no layout space.
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setDateRange(range: DateRange) {
        // Reuses the current expanded flag, so changing the range does not reset the arrow or
        // color.
        updateRightText(getRangeText(range), rightExpanded)
    }

    fun isRightExpanded(isExpanded: Boolean) {
        // Sets the flag and restyles without calling the toggle listener, unlike a tap.
        rightExpanded = isExpanded
        updateRightText(null, isExpanded)
    }

    fun setOnLeftClickListener(listener: OnClickListener) {
        leftClickListener = listener
    }

    fun showRightContainer(listener: RightToggleListener) {
        rightContainer.visibility = View.VISIBLE
        rightListener = listener
    }

    fun setBack(visible: Boolean = true, icon: Drawable?) {
        // INVISIBLE rather than GONE keeps the back control's space in the layout.
        backView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        // A null icon leaves the current drawable and its size untouched.
        icon?.let {
            backIconView.setImageDrawable(it)
            val params = backIconView.layoutParams
            params.width = -2 // ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = -2 // ViewGroup.LayoutParams.WRAP_CONTENT
            backIconView.layoutParams = params
        }
    }

    private fun getRangeText(range: DateRange): String {
        return when (range) {
            DateRange.Last7Days -> context.getString(StringResourceIds4.last_7_days)
            DateRange.Last30Days -> context.getString(StringResourceIds4.last_30_days)
            DateRange.Last6Months -> context.getString(StringResourceIds4.last_6_months)
        }
    }

    private fun updateRightText(text: String?, isExpanded: Boolean) {
        if (isExpanded) {
            rightTextView.setTextColor(ColorResolver.getColor(context, ColorIds.appbar_right_expanded_text_color))
            // 180° turns the arrow the other way while expanded; collapsing restores 0°.
            rightIconView.rotation = 180f
        } else {
            rightTextView.setTextColor(ColorResolver.getColor(context, ColorIds.appbar_right_text_color))
            rightIconView.rotation = 0f
        }
        text?.let { rightTextView.text = it }
        // Tint icon to match the state
        updateRightTint(isExpanded)
    }

    private fun updateRightTint(isExpanded: Boolean) {
        val expandedBlue = Color.parseColor("#0084FF")
        // imageTintList exists only from API 21, so older devices fall back to a color filter with
        // the same color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isExpanded) {
                rightIconView.imageTintList = ColorStateList.valueOf(expandedBlue)
            } else {
                // Clearing the tint lets the drawable show its own colors when collapsed.
                rightIconView.imageTintList = null
            }
        } else {
            if (isExpanded) {
                rightIconView.setColorFilter(expandedBlue)
            } else {
                rightIconView.clearColorFilter()
            }
        }
    }
}
