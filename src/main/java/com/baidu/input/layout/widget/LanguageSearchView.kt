/*
 * Wraps an inflated EditText as a search field and passes its events to an optional
 * SearchListener. Every text change goes to onTextChanged2, and an editor action goes to
 * onSearchSubmitted unless the text is empty. Callers can toggle whether the field is editable,
 * clear its text, and show or hide the soft keyboard. All of these use inputEdit, which initView
 * sets while the constructor runs, so they work once the view exists.
 */
package com.baidu.input.layout.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.baidu.FrontUtils
import com.baidu.input_vivo.R

/**
 * 语言搜索框
 */
class LanguageSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Assigned in initView during init; any call before that would throw, but no public method can
     * run that early.
     */
    private lateinit var inputEdit: EditText
    /**
     * While null, text changes and submits are silently dropped.
     */
    var searchListener: SearchListener? = null

    init {
        initView(context)
    }

    /**
     * For Java callers, the one-argument form passes a null listener, which removes any click
     * listener set earlier.
     */
    @JvmOverloads
    fun setEditEnabled(isEnabled: Boolean, clickListener: OnClickListener? = null) {
        // With false, the field shows no cursor and cannot take focus or be selected; the click
        // listener is set in either case.
        inputEdit.run {
            isCursorVisible = isEnabled
            isFocusable = isEnabled
            setTextIsSelectable(isEnabled)
            setOnClickListener(clickListener)
        }
    }

    private fun initView(context: Context) {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.language_search_view, this, true)
        inputEdit = findViewById(R.id.search_input)!!
        inputEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Also fires for clearText's setText(""), so the listener receives an empty string
            // then.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                notifyTextChanged(s)
            }

        })
        // Any action, whatever its id or key event, submits the text and is reported as consumed.
        inputEdit.setOnEditorActionListener { _, _, _ ->
            submitSearch(inputEdit.text)
            true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isTintEnabled(context)) {
            inputEdit.setHintTextColor(-0x59595a)
            inputEdit.backgroundTintList = ColorStateList.valueOf(-0xc5c5c6)
            inputEdit.setTextColor(-0x20203)
            val searchIcon = findViewById<ImageView>(R.id.search_icon)!!
            searchIcon.imageTintList = ColorStateList.valueOf(-0x59595a)
        }
    }

    fun clearText() {
        inputEdit.setText("")
    }

    fun setSoftKeyboadVisibility(visible: Boolean) {
        if (visible) {
            FrontUtils.showKeyboard(context, inputEdit)
        } else {
            FrontUtils.hideKeyboard(context, inputEdit)
        }
    }

    private fun submitSearch(text: CharSequence) {
        // isEmpty checks only the length, so " " is submitted while "" is not.
        if (!TextUtils.isEmpty(text)) {
            searchListener?.onSearchSubmitted(text.toString())
        }
    }

    private fun notifyTextChanged(text: CharSequence) {
        searchListener?.onTextChanged2(text.toString())
    }

    // Tinting of the search box is currently always off.
    private fun isTintEnabled(context: Context): Boolean {
        return false
    }

    companion object

    /**
     * onTextChanged2 sees every change, including to empty text; onSearchSubmitted sees only
     * non-empty text.
     */
    interface SearchListener {

        fun onSearchSubmitted(str: String)

        fun onTextChanged2(str: String)
    }
}
