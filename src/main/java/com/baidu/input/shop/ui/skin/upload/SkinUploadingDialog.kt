package com.baidu.input.shop.ui.skin.upload

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The progress dialog of a DIY skin upload: a spinner and a line saying whether the skin is
 * being contributed to the shop or only uploaded.
 */
class SkinUploadingDialog(context: Context) : Dialog(context) {
    private val message: TextView = TextView(context)

    init {
        setCancelable(false)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        content.setPadding(padding, padding, padding, padding)
        content.addView(ProgressBar(context))
        content.addView(message)
        setContentView(content)
    }

    /** Shows the dialog; contributing tells whether the skin goes to the shop too. */
    fun startLoading(contributing: Boolean) {
        message.text = if (contributing) "正在上传并投稿…" else "正在上传…"
        if (!isShowing) show()
    }

    fun stopLoading() {
        if (isShowing) dismiss()
    }
}
