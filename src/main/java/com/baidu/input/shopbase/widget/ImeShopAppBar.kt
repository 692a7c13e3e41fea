/*
 * Builds a title bar on a FrameLayout: a centered title block holding a title and a subtitle, with
 * a left row and a right row of action items laid over it. The init block creates the children and
 * gives the bar a white background when android:background is absent. It then styles both text
 * views and loads the title and subtitle from the ImeShopAppBar styleable. Each public add method
 * builds a view through createText or createIcon, wires the caller's click lambda with the clicked
 * view as receiver, and appends it to one row; the clear methods empty a row.
 */
package com.baidu.input.shopbase.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.baidu.input.acgfont.ImeTextView
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input_vivo.R

/**
 * Ime Shop自定义的标题栏
 */
class ImeShopAppBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 返回按钮的容器
     */
    private val leftContainer = LinearLayout(context)
    /**
     * 右侧按钮的容器
     */
    private val rightContainer = LinearLayout(context)

    /**
     * Horizontal, so the subtitle sits beside the title rather than under it, and the pair is
     * centered as one group.
     */
    private val titleContainer = LinearLayout(context)
    private val titleView = ImeTextView(context)

    /**
     * Starts hidden and becomes visible only once setSubtitle receives non-empty text.
     */
    private val subtitleView = ImeTextView(context)

    init {
        leftContainer.apply {
            setPadding(8.dpToPx(), 0, 0, 0)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        rightContainer.apply {
            setPadding(0, 0, 8.dpToPx(), 0)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        titleContainer.apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        titleContainer.addView(
                titleView,
                FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
        )
        titleContainer.addView(
                subtitleView,
                FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 4.dpToPx()
                }
        )
        // The title block is added first so the two side rows, added later, are drawn above it and
        // receive touches first where they overlap.
        addView(
                titleContainer,
                LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                ).apply {
                    // These margins reserve room for the side rows: one default icon is 32dp plus
                    // the row's 8dp outer padding, 40dp in all, which fits inside 48dp, while a
                    // second icon (72dp plus padding) reaches into the title area.
                    leftMargin = 48.dpToPx()
                    rightMargin = 48.dpToPx()
                }
        )
        addView(
                leftContainer,
                LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.START
                }
        )
        addView(
                rightContainer,
                LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.END
                }
        )

        // Reads only android:background from the XML attributes; getDrawable returns null when the
        // attribute is not set, and the array is recycled before the result is used.
        val attributes =
                context.obtainStyledAttributes(
                        attrs, intArrayOf(android.R.attr.background)
                )
        // 检查是否设置了android:background属性
        val isBackgroundSet = attributes.getDrawable(0)
        attributes.recycle()
        if (isBackgroundSet == null) {
            // 如果属性中没有设置背景，给一个缺省的白色的
            setBackgroundColor(Color.WHITE)
        }

        titleView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            this.maxLines = 1
            this.ellipsize = TextUtils.TruncateAt.END
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(ContextCompat.getColor(context, R.color.ime_shop_text_color_primary))
        }
        subtitleView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            this.maxLines = 1
            this.ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(context, R.color.ime_shop_text_color_primary))
            visibility = View.GONE
        }

        // defStyleAttr is passed so a style can supply title and subtitle; a missing value becomes
        // an empty string, which setTitle and setSubtitle turn into a hidden view.
        context.obtainStyledAttributes(
                attrs, R.styleable.ImeShopAppBar, defStyleAttr, 0
        ).also {
            val title = it.getString(R.styleable.ImeShopAppBar_title) ?: ""
            val subtitle = it.getString(R.styleable.ImeShopAppBar_subtitle) ?: ""
            it.recycle()

            setTitle(title)
            setSubtitle(subtitle)
        }
    }

    /**
     * An empty title sets GONE, so the view takes no space and the subtitle alone is centered.
     */
    fun setTitle(title: String) {
        titleView.text = title
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 在左侧展现一个返回按钮
     */
    fun showBackIcon(clickListener: View.() -> Unit) {
        // With a 9dp content size, createIcon centers the image horizontally: at density 2 the box
        // is 64px wide, (64 - 18) / 2 = 23px of padding on each side leaves an 18px-wide image,
        // while vertical padding stays at 8dp.
        val backView = createIcon(R.drawable.vector_back, 9.dpToPx())
        // The lambda is invoked with the clicked view as its receiver, so callers can reach that
        // view as this.
        backView.setOnClickListener { clickListener.invoke(it) }

        addToLeftContainer(backView)
    }

    fun addLeftText(
            text: String,
            textColor: Int? = null,
            clickListener: View.() -> Unit
    ) {
        // A null textColor falls back to the primary text color inside createText.
        val textView = createText(text, textColor)
        textView.setOnClickListener { clickListener.invoke(it) }

        addToLeftContainer(textView)
    }

    /**
     * 在左侧添加一个图标按钮
     */
    fun addLeftIcon(iconRes: Int, clickListener: View.() -> Unit) {
        val iconView = createIcon(iconRes)
        iconView.setOnClickListener { clickListener.invoke(it) }

        addToLeftContainer(iconView)
    }

    fun addRightText(
            text: String,
            textColor: Int? = null,
            clickListener: View.() -> Unit
    ) {
        val textView = createText(text, textColor)
        textView.setOnClickListener { clickListener.invoke(it) }

        addToRightContainer(textView)
    }

    /**
     * When padding is given it replaces createIcon's padding on all four sides, including the
     * fixed 8dp vertical padding.
     */
    fun addRightIcon(
            iconRes: Int,
            padding: Int? = null,
            clickListener: View.() -> Unit
    ) {
        val iconView = createIcon(iconRes)
        if (padding != null) {
            iconView.setPadding(padding, padding, padding, padding)
        }
        iconView.setOnClickListener { clickListener.invoke(it) }

        iconView.isClickable = true

        addToRightContainer(iconView)
    }

    fun addRightUnClickableIcon(iconRes: Int, padding: Int? = null) {
        val iconView = createIcon(iconRes)
        if (padding != null) {
            iconView.setPadding(padding, padding, padding, padding)
        }

        // Overrides the default black tint applied by createIcon; before Lollipop a color filter
        // gives the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iconView.imageTintList = ColorStateList.valueOf(MIN_TASK_ALPHA)
        } else {
            iconView.setColorFilter(MIN_TASK_ALPHA)
        }

        iconView.isClickable = false
        iconView.setOnClickListener(null)

        addToRightContainer(iconView)
    }

    fun addRightUnClickableText(
            text: String,
            textColor: Int? = null
    ) {
        val textView = createText(text, textColor)
        textView.setTextColor(MIN_TASK_ALPHA)

        textView.isClickable = false
        textView.setOnClickListener(null)
        addToRightContainer(textView)
    }

    /**
     * The whole icon-plus-text row is one click target. A null iconColor leaves the icon untinted,
     * while the other icon methods tint it black by default. iconPadding becomes the text's left
     * and right padding and defaults to 8dp; a non-null extPadding replaces the left one.
     */
    fun addRightIconAndText(
            iconRes: Int,
            iconColor: Int?,
            text: String,
            textColor: Int? = null,
            iconPadding: Int?,
            extPadding: Int?,
            clickListener: View.() -> Unit
    ) {
        val iconView = createIcon(iconRes, tintColor = iconColor)
        val textView = createText(text, textColor, iconPadding, extPadding)

        // Wrapping both views in one LinearLayout means the right row holds them as a single
        // child, so they stay together and clearRightIcons removes them together.
        val container = LinearLayout(context)

        container.apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            addView(iconView)
            addView(textView)

            setOnClickListener { clickListener.invoke(it) }
        }

        addToRightContainer(container)
    }

    /**
     * Removes every child of the left row, including text items and the back button, not only
     * icons.
     */
    fun clearLeftIcons() {
        leftContainer.removeAllViews()
    }

    fun clearRightIcons() {
        rightContainer.removeAllViews()
    }

    /**
     * Builds a single-line, centered 16dp text item that requests the full row height so its text
     * lines up vertically with the icons.
     */
    private fun createText(
            text: String,
            textColor: Int? = null,
            horizontalPadding: Int? = null,
            textPaddingToIcon: Int? = null
    ): ImeTextView {
        val textView = ImeTextView(context)
        textView.text = text
        textView.maxLines = 1
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        if (textColor != null) {
            textView.setTextColor(textColor)
        } else {
            textView.setTextColor(
                    ContextCompat.getColor(context,
                            R.color.ime_shop_text_color_primary)
            )
        }

        textView.layoutParams =
                FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER
                }
        // Example: with both paddings null, left and right are 8dp; with horizontalPadding 12 and
        // textPaddingToIcon 4, the left padding is 4 and the right is 12.
        val textPadding = horizontalPadding ?: 8.dpToPx()
        textView.setPadding(textPaddingToIcon ?: textPadding, 0, textPadding, 0)

        return textView
    }

    /**
     * Builds a 32dp square icon; tintColor defaults to black, and passing null skips tinting so
     * the drawable keeps its own colors.
     */
    private fun createIcon(
            iconRes: Int,
            contentSize:Int = -1,
            tintColor:Int? = Color.BLACK
    ): ImageView {
        val imageView = ImageView(context)
        if (tintColor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.imageTintList = ColorStateList.valueOf(tintColor)
            } else {
                imageView.setColorFilter(tintColor)
            }
        }
        imageView.setImageResource(iconRes)
        imageView.layoutParams = FrameLayout.LayoutParams(32.dpToPx(), 32.dpToPx()).apply {
            gravity = Gravity.CENTER
        }

        // -1 means no content size was given, so a fixed 8dp padding is used; otherwise horizontal
        // padding shrinks the image to the requested width.
        val padding = if (contentSize == -1) {
            8.dpToPx()
        } else {
            (32.dpToPx() - contentSize) / 2
        }

        imageView.setPadding(padding, 8.dpToPx(), padding, 8.dpToPx())

        return imageView
    }

    /**
     * Index -1 appends, so items appear in the order they were added, from left to right in the
     * row.
     */
    private fun addToLeftContainer(item: View, pos: Int = -1) {
        leftContainer.addView(item, pos)
    }

    private fun addToRightContainer(item: View, pos: Int = -1) {
        rightContainer.addView(item, pos)
    }

    /**
     * Shared by addRightUnClickableIcon as its tint and by addRightUnClickableText as its text
     * color.
     */
    companion object {
        // 不可点击项使用的半透明黑色
        @ColorInt
        private const val MIN_TASK_ALPHA = 0x4C000000
    }
}
