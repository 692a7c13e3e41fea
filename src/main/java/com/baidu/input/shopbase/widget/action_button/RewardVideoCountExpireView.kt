/*
 * Shows a horizontal, vertically centred badge with a watched-times text and an optional video
 * icon. Its child views are inflated into itself at construction, so setData only switches
 * visibility and sets text.
 */
package com.baidu.input.shopbase.widget.action_button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.baidu.input_vivo.R
import com.baidu.RewardVideoCountBinding

class RewardVideoCountExpireView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RewardVideoCountBinding

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.shape_reward_watch_times_bg)
        gravity = Gravity.CENTER_VERTICAL
        binding = RewardVideoCountBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(watchedTimes: CharSequence?, isShowIcon: Boolean = false){
        // Null, empty or whitespace-only text hides the whole view, and the icon and previous text
        // stay as they were.
        if (watchedTimes.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        binding.watchVideoIcon.visibility = if (isShowIcon) View.VISIBLE else View.GONE
        binding.watchedTimes.text = watchedTimes
    }


}
