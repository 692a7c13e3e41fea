package com.baidu

import android.view.View

/**
 * An ad shown on a shop screen: its picture or (when it has no picture) its video, and what a
 * click on it does.
 */
data class AdEntry(
    val imageUrl: String = "",
    val videoUrl: String? = null,
    val clickHandler: View.OnClickListener? = null
)
