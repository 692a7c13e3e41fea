package com.baidu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.shop.font.ui.detail.MediaInfo
import com.bumptech.glide.Glide

/**
 * The pages of a detail's banner, one media item each: a picture, or a video (an ".mp4"), which
 * plays muted unless its media allows sound, and again and again when it loops.
 */
class MediaPagerAdapter(
    private val mediaList: List<MediaInfo>,
    private val activity: FragmentActivity,
) : RecyclerView.Adapter<MediaPagerAdapter.MediaHolder>() {

    class MediaHolder(val binding: FontDetailMediaItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        val binding = FontDetailMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return MediaHolder(binding)
    }

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        val media = mediaList[position]
        val binding = holder.binding
        if (media.url.endsWith(".mp4")) {
            binding.imageView.visibility = View.GONE
            binding.videoLayout.visibility = View.VISIBLE
            binding.placeholder.visibility = View.VISIBLE
            binding.videoView.setOnPreparedListener { player ->
                player.isLooping = media.looping
                if (!media.audioEnabled) {
                    player.setVolume(0f, 0f)
                }
                binding.placeholder.visibility = View.GONE
            }
            binding.videoView.setVideoPath(media.url)
            binding.videoView.start()
        } else {
            binding.videoLayout.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            Glide.with(activity).load(media.url).into(binding.imageView)
        }
    }

    override fun getItemCount(): Int = mediaList.size
}
