/*
 * Sets a shared punctuation typeface on the plain TextView children of a view tree and installs an
 * inflater factory that sends view creation through ImeViewFactory. bindInputFont is the entry
 * point and always listens for focus changes. The recursive walk calls bindInputFont again for
 * each child that is not a plain TextView, so nested groups are covered. Nothing happens when the
 * receiver is not a ViewGroup or DialogHelper reports the system font as active.
 */
@file:JvmName("FontTypefaceUtil")

package com.baidu.util.font

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.VectorEnabledTintResources
import com.baidu.DialogHelper
import com.baidu.ImeViewFactory
import com.baidu.PunctuationTypeface
import com.baidu.input.acgfont.ImeTextView
import com.baidu.input.layout.widget.ImeEditText

/**
 * Returns the receiver itself so calls can be chained.
 */
fun <T : View> T.bindInputFont(postToView: Boolean): T {
    return bindInputFontRecursive(postToView, true)
}

/**
 * @param postToView 为 true 时 post 到 View 上执行
 * @param listenFontChange 为 true 时在窗口获得焦点后重新设置字体
 */
fun <T : View> T.bindInputFontRecursive(
    postToView: Boolean,
    listenFontChange: Boolean
): T {
    if (this is ViewGroup && !DialogHelper.isSystemFontActive()) {
        val job = fun () {
            // Sets the typeface again only when the window gains focus; losing focus changes
            // nothing.
            fun reapplyFont(view: View, focus: Boolean) {
                if (focus)
                    (view as TextView).typeface =
                        PunctuationTypeface.getInstance().typeface
            }

            // Children are read when the job runs, so a posted walk sees the children present at
            // that moment; an empty group does nothing.
            for (i in 0..childCount - 1) {
                val child = getChildAt(i)
                // ImeTextView and ImeEditText skip the direct typeface set and go to the else
                // branch like any other child.
                if (child is TextView && child !is ImeTextView && child !is ImeEditText) {
                    child.typeface = PunctuationTypeface.getInstance().typeface
                    if (listenFontChange) {
                        // A new listener is added on every call, so binding the same view twice
                        // registers two listeners.
                        child.viewTreeObserver.addOnWindowFocusChangeListener {
                            reapplyFont(child, it)
                        }
                    }
                } else {
                    // Nested groups are handled inline within this job, and they always listen for
                    // focus changes whatever this call's listenFontChange is.
                    child.bindInputFont(false)
                }
            }
        }
        // When posted, the receiver is returned before any typeface is set.
        if (postToView) {
            post {
                job()
            }
        } else {
            job()
        }

    }
    return this
}

fun LayoutInflater.bindInputFontFactory(): LayoutInflater {
    // ImeViewFactory is created on the first inflated view and then shared by both onCreateView
    // overloads.
    val viewInflater by lazy { ImeViewFactory() }
    // LayoutInflater accepts a factory only once, so this fails on an inflater that already has
    // one.
    factory2 = object : LayoutInflater.Factory2 {
        override fun onCreateView(
            parent: View?,
            name: String,
            context: Context,
            attrs: AttributeSet
        ): View? {
            // A null result lets the inflater fall back to its default view creation.
            return viewInflater.createView(
                parent,
                name,
                context,
                attrs,
                useTypefaceText = false,
                useInputStyle = false,
                useNewLayout =
                true,
                supportColor = VectorEnabledTintResources.shouldBeUsed()
            )
        }

        override fun onCreateView(
            name: String,
            context: Context,
            attrs: AttributeSet
        ): View? {
            // Same flags as above, but with no parent.
            return viewInflater.createView(
                null,
                name,
                context,
                attrs,
                useTypefaceText = false,
                useInputStyle = false,
                useNewLayout =
                true,
                supportColor = VectorEnabledTintResources.shouldBeUsed()
            )
        }
    }
    return this
}
