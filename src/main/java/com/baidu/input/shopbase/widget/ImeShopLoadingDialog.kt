package com.baidu.input.shopbase.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The shop's loading dialog: a spinner with an optional message, shown while a shop action
 * (download, apply, share) runs. It cannot be cancelled by the user.
 */
open class ImeShopLoadingDialog @JvmOverloads constructor(
    context: Context,
    private val defaultMessage: String? = null
) : Dialog(context) {
    private val messageView = TextView(context)

    init {
        setCancelable(false)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        content.setPadding(padding, padding, padding, padding)
        content.addView(ProgressBar(context))
        content.addView(messageView)
        setContentView(content)
    }

    /** Shows the dialog with message (the dialog's own message when null). */
    @JvmOverloads
    fun startLoading(message: String? = defaultMessage) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        if (!isShowing) show()
    }

    fun stopLoading() {
        if (isShowing) dismiss()
    }
}
