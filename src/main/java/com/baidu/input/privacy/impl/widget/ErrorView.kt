/*
 * Shows an error message with one retry button, both taken from an inflated layout. Callers set
 * the message and button text and register a click listener. A tap on the button is forwarded to
 * that listener, with the button passed as the view.
 */
package com.baidu.input.privacy.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.baidu.LayoutIds12
import com.baidu.ViewIdResources

class ErrorView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    private val contentView: View = LayoutInflater.from(context).inflate(LayoutIds12.privacy_error_view, this)

    private val messageView: TextView
    private val retryButton: TextView
    private var retryListener: OnClickListener? = null

    init {
        // requireViewById throws if the layout lacks the id, so a broken layout fails at
        // construction rather than on first use.
        messageView = contentView.requireViewById(ViewIdResources.msg_tv)
        retryButton = contentView.requireViewById(ViewIdResources.tv_retry)
        retryButton.setOnClickListener {
            // Does nothing until setOnBtnClickListener has been called; a later call replaces the
            // earlier listener.
            retryListener?.onClick(retryButton)
        }
    }


    fun setMessage(text: String) {
        messageView.text = text
    }

    fun setBtnText(text: String) {
        retryButton.text = text
    }

    fun setOnBtnClickListener(listener: OnClickListener) {
        retryListener = listener
    }
}
