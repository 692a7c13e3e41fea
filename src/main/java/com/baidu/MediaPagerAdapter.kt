package com.baidu

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.shop.font.ui.detail.MediaInfo
import com.bumptech.glide.Glide

/** The pages of a detail's banner: one picture of the media list each. */
class MediaPagerAdapter(
    private val mediaList: List<MediaInfo>,
    private val activity: FragmentActivity,
) : RecyclerView.Adapter<MediaPagerAdapter.MediaHolder>() {

    class MediaHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return MediaHolder(imageView)
    }

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        Glide.with(activity).load(mediaList[position].url).into(holder.imageView)
    }

    override fun getItemCount(): Int = mediaList.size
}
