/*
 * Extends an edit text to show a clear drawable at its end whenever it holds text and to empty the
 * field when a touch is released near that end. It also applies the typeface from
 * PunctuationTypeface while keeping the style the field started with, both at construction and
 * again each time its window gains focus.
 */
package com.baidu.input.shopbase.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import com.baidu.PunctuationTypeface
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input_vivo.R

@SuppressLint("ClickableViewAccessibility")
class ImeShopEditText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

	/**
	 * Captured once in init from the typeface set during construction, so later typeface swaps
	 * keep bold or italic.
	 */
	private var typefaceStyle: Int = 0

	init {
		// Runs after every change, including the setText("") in onTouchEvent, which then removes
		// the clear drawable.
		addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable) {
				updateClearBtnStatus(s.toString())
			}

			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

			}
		})

		typefaceStyle = if (typeface != null) {
			typeface.style
		} else {
			Typeface.NORMAL
		}

		val typeface = PunctuationTypeface.getInstance().getTypeface()
		setTypeface(typeface, typefaceStyle)
	}

	private fun updateClearBtnStatus(s: String?) {
		if (s?.isNotEmpty() == true) {
			this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_keyword_clear, 0)
		} else {
			this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
		}
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		// Index 2 is the right compound drawable; without it, touches get only the default
		// handling.
		val drawable = compoundDrawables[2] ?: return super.onTouchEvent(event)
		val cellSize = drawable.bounds.width()
		if (event?.action == MotionEvent.ACTION_UP) {
			// Only the x position is tested. For example, with width 300px, a 40px drawable,
			// paddingRight 20px and 8dp = 16px, any release at x >= 224 clears the text.
			if (event.x >= width - cellSize - paddingRight - 8.dpToPx()) {
				setText("")
			}
		}
		return super.onTouchEvent(event)
	}

	/**
	 * Reapplies the PunctuationTypeface typeface with the saved style each time the window gains
	 * focus.
	 */
	override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
		if(hasWindowFocus){
			val typeface = PunctuationTypeface.getInstance().getTypeface()
			setTypeface(typeface, typefaceStyle)
		}
		super.onWindowFocusChanged(hasWindowFocus)
	}
}
