package com.baidu.input.shopbase.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.baidu.ImeShopLoadingBinding

/**
 * The shop's loading dialog: the loading animation with an optional message, shown while a shop
 * action (download, apply, share) runs. It cannot be cancelled by the user.
 */
open class ImeShopLoadingDialog @JvmOverloads constructor(
    context: Context,
    private val defaultMessage: String? = null
) : Dialog(context) {
    private val binding = ImeShopLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Shows the dialog with message (the dialog's own message when null). */
    @JvmOverloads
    fun startLoading(message: String? = defaultMessage) {
        binding.textView.text = message ?: defaultMessage
        binding.textView.visibility = if ((message ?: defaultMessage).isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!isShowing) show()
    }

    fun stopLoading() {
        if (isShowing) dismiss()
    }
}
