package com.baidu.input.shop.ui.skin.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baidu.MediaItemBinding
import com.bumptech.glide.Glide

/**
 * One page of a skin's preview pager: the picture at [MediaInfo.url], or, for an ".mp4", the video,
 * which plays muted and looping while its page is the current one.
 */
class SkinDetailMediaItemFragment : Fragment() {
    private var binding: MediaItemBinding? = null

    private val media: MediaInfo?
        get() = arguments?.getParcelable(KEY_MEDIA)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MediaItemBinding.inflate(inflater, container, false)
        this.binding = binding
        val media = media ?: return binding.root
        if (isVideo(media)) {
            binding.imageView.visibility = View.GONE
            binding.videoLayout.visibility = View.VISIBLE
            binding.videoView.setOnPreparedListener { player ->
                player.isLooping = true
                player.setVolume(0f, 0f)
                binding.placeholder.visibility = View.GONE
            }
            binding.videoView.setVideoPath(media.url)
        } else {
            binding.videoLayout.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            Glide.with(this).load(media.url).into(binding.imageView)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val media = media ?: return
        if (isVideo(media)) {
            binding?.videoView?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.videoView?.takeIf { it.isPlaying }?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.videoView?.stopPlayback()
        binding = null
    }

    private fun isVideo(media: MediaInfo) = media.url.endsWith(".mp4")

    companion object {
        private const val KEY_MEDIA = "media_info"

        @JvmStatic
        fun newInstance(media: MediaInfo): SkinDetailMediaItemFragment {
            val fragment = SkinDetailMediaItemFragment()
            fragment.arguments = Bundle().apply { putParcelable(KEY_MEDIA, media) }
            return fragment
        }
    }
}
