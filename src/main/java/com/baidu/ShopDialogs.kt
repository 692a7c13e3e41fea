package com.baidu

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/**
 * The skin shop's alert dialogs: a title, a message, a positive and a neutral button.
 */
object ShopDialogs {
    /** Shows the dialog and returns it; a button given no text is left out. */
    @JvmStatic
    fun showAlertDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveButtonText: String? = null,
        positiveButtonListener: ((DialogInterface, Int) -> Unit)? = null,
        neutralButtonText: String? = null,
        neutralButtonListener: ((DialogInterface, Int) -> Unit)? = null
    ): Dialog {
        val builder = AlertDialog.Builder(context)
        if (title != null) builder.setTitle(title)
        if (message != null) builder.setMessage(message)
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText) { dialog, which -> positiveButtonListener?.invoke(dialog, which) }
        }
        if (neutralButtonText != null) {
            builder.setNeutralButton(neutralButtonText) { dialog, which -> neutralButtonListener?.invoke(dialog, which) }
        }
        val dialog = builder.create()
        dialog.show()
        return dialog
    }
}
