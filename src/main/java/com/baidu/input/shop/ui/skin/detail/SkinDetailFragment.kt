package com.baidu.input.shop.ui.skin.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.baidu.FontOperationFailure
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input_vivo.R
import com.bumptech.glide.Glide

/**
 * The detail page of a shop skin (not installed): its title, picture and description, from the
 * [SkinDetailViewModel] that the activity shares, and the button that downloads and installs it
 * (the model's primary action; a failed download says so).
 */
class SkinDetailFragment : Fragment() {
    private val viewModel by activityViewModels<SkinDetailViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val title = TextView(context)
        title.textSize = 18f
        val picture = ImageView(context)
        picture.adjustViewBounds = true
        val description = TextView(context)
        val download = Button(context)
        download.setText(R.string.action_button_download)
        download.setOnClickListener { viewModel.primaryAction(requireContext()) }
        root.addView(title)
        root.addView(picture)
        root.addView(description)
        root.addView(download)
        viewModel.detailLiveData.observe(viewLifecycleOwner) { model ->
            title.text = model.title ?: ""
            description.text = model.summary ?: ""
            Glide.with(this).load(model.image.key26).into(picture)
        }
        viewModel.launchResult.observe(viewLifecycleOwner) { result ->
            if (result is FontOperationFailure) {
                ImeShopToast.show(context, getString(R.string.plugin_download_error), gravity = Gravity.CENTER)
            }
        }
        return root
    }
}
