package com.baidu

import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.ime.logomenu.TextBannerView

/**
 * The logo menu's row that shows the text banner; the adapter binds the banner to its view.
 */
class TextBannerViewHolder(view: TextBannerView) : RecyclerView.ViewHolder(view)
