package com.baidu.input.shop.ui.skin.upload

import android.content.Context
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog

/**
 * The progress dialog of a DIY skin upload: the shop's loading dialog with a line saying whether
 * the skin is being contributed to the shop or only uploaded.
 */
class SkinUploadingDialog(context: Context) : ImeShopLoadingDialog(context) {

    /** Shows the dialog; contributing tells whether the skin goes to the shop too. */
    fun startLoading(contributing: Boolean) {
        startLoading(if (contributing) "正在上传并投稿…" else "正在上传…")
    }
}
