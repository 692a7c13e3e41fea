/*
 * Builds the font page of the skin DIY screen. It fills a five-column grid of font options from
 * the FONT option map of a view model shared with the hosting activity, and sends colour bar
 * changes back to that model. Config and option LiveData updates are pushed into the grid's
 * adapter, so the grid redraws from the view model's state rather than keeping its own.
 */
package com.baidu.input.shop.ui.skin.diy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.FragmentSkinDiyFontBinding
import com.baidu.ModuleHolderManager
import com.baidu.SkinDiyConfig
import com.baidu.SkinDiyOptionAdapter
import com.baidu.SkinDiyOptionItem
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shop.ui.skin.diy.optionhandler.FontOptionHandler

/**
 * 皮肤DIY字体设置页
 *
 */
class SkinDiyFontFragment : Fragment() {

    /**
     * Scoped to the activity through ownerProducer, so every fragment of the same activity that
     * does this gets one shared instance.
     */
    private val viewModel: SkinDiyViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    private lateinit var binding: FragmentSkinDiyFontBinding

    /**
     * Stays null when the FONT map is null, and the two LiveData handlers then do nothing.
     */
    private var adapter: SkinDiyOptionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSkinDiyFontBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ModuleHolderManager.getInstance().getCustomizer().applyViewStyle(binding.colorSeekBar)

        viewModel.getOptionMap(SkinDiyOptionCategory.FONT)?.let {
            val adapter = SkinDiyOptionAdapter(FontOptionHandler(viewModel), it)
            this.adapter = adapter
            binding.recyclerView.setHasFixedSize(true)
            val gridLayoutManager = GridLayoutManager(context, 5)
            // The lookup is built with the same count of 5 as the grid, so change both together.
            gridLayoutManager.spanSizeLookup = adapter.createSpanSizeLookup(5)
            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.adapter = adapter
        }

        viewModel.configLiveData().observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.optionLiveData().observe(viewLifecycleOwner) { onOptionChanged(it) }
        // Hue, saturation and brightness go straight to the view model, and the fragment keeps no
        // colour state of its own.
        binding.colorSeekBar.setOnChangeListener { hue, saturation, brightness ->
            viewModel.onColorChanged(hue, saturation, brightness)
        }
    }

    private fun onStateChanged(config: SkinDiyConfig) {
        adapter?.applyConfig(config)
    }

    private fun onOptionChanged(option: SkinDiyOptionItem) {
        adapter?.applyOptionState(option)
    }
}
