package com.baidu.input.shop.ui.skin.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/**
 * The detail page of a shop skin (not installed): its title and description, from the
 * [SkinDetailViewModel] that the activity shares.
 */
class SkinDetailFragment : Fragment() {
    private val viewModel by activityViewModels<SkinDetailViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val title = TextView(context)
        title.textSize = 18f
        val description = TextView(context)
        root.addView(title)
        root.addView(description)
        viewModel.detailLiveData.observe(viewLifecycleOwner) { model ->
            title.text = model.title ?: ""
            description.text = model.summary ?: ""
        }
        return root
    }
}
