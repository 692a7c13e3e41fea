package com.baidu.input.shop.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** A list of pictures that holds back their loading while it is flung, and resumes it when it settles. */
class GlideRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_SETTLING) {
            Glide.with(this).pauseRequests()
        } else {
            Glide.with(this).resumeRequests()
        }
    }
}
