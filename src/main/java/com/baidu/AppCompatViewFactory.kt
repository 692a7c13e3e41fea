package com.baidu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TintContextWrapper

/**
 * The project's view inflater for a LayoutInflater factory, after androidx's AppCompatViewInflater
 * (whose createView is not public): a TextView or EditText tag becomes the view of
 * [createTextView] / [createEditText], which subclasses such as ImeViewFactory override; any other
 * tag gives null, so LayoutInflater builds it as usual.
 */
open class AppCompatViewFactory {

    /**
     * Builds the view for [name]. The flags are AppCompatViewInflater's, in its order:
     * [useTypefaceText] inflates with the parent's context (inheritContext), [useInputStyle] and
     * [useNewLayout] apply the tag's android:theme and app:theme (readAndroidTheme, readAppTheme),
     * and [supportColor] wraps the context so that tinted vector drawables load (wrapContext).
     */
    fun createView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
        useTypefaceText: Boolean,
        useInputStyle: Boolean,
        useNewLayout: Boolean,
        supportColor: Boolean
    ): View? {
        var viewContext = context
        if (useTypefaceText && parent != null) {
            viewContext = parent.context
        }
        if (useInputStyle || useNewLayout) {
            viewContext = themifyContext(viewContext, attrs, useInputStyle, useNewLayout)
        }
        if (supportColor) {
            viewContext = TintContextWrapper.wrap(viewContext)
        }
        return when (name) {
            "TextView" -> createTextView(viewContext, attrs)
            "EditText" -> createEditText(viewContext, attrs)
            else -> null
        }
    }

    open fun createTextView(context: Context, attributeSet: AttributeSet): AppCompatTextView {
        return AppCompatTextView(context, attributeSet)
    }

    open fun createEditText(context: Context, attributeSet: AttributeSet): AppCompatEditText {
        return AppCompatEditText(context, attributeSet)
    }

    /** Wraps [context] in the theme that the tag names, app:theme first, as AppCompat does. */
    private fun themifyContext(
        context: Context,
        attrs: AttributeSet,
        readAndroidTheme: Boolean,
        readAppTheme: Boolean
    ): Context {
        val a = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.View, 0, 0)
        var themeId = 0
        if (readAndroidTheme) {
            themeId = a.getResourceId(androidx.appcompat.R.styleable.View_android_theme, 0)
        }
        if (readAppTheme && themeId == 0) {
            themeId = a.getResourceId(androidx.appcompat.R.styleable.View_theme, 0)
        }
        a.recycle()
        if (themeId != 0 && (context !is ContextThemeWrapper || context.themeResId != themeId)) {
            return ContextThemeWrapper(context, themeId)
        }
        return context
    }
}
