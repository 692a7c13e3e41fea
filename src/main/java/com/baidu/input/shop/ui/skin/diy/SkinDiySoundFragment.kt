/*
 * Builds the sound page of the skin DIY screen: a four-column grid of SOUND options and a volume
 * slider, both wired to the view model shared with the hosting activity. The handling of each item
 * comes from SkinDiySoundAdapter, wrapped by the common option adapter. LiveData updates of config
 * and option state are forwarded to that adapter, and slider moves report volume back.
 */
package com.baidu.input.shop.ui.skin.diy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.ModuleHolderManager
import com.baidu.SkinDiyConfig
import com.baidu.SkinDiyOptionAdapter
import com.baidu.SkinDiyOptionItem
import com.baidu.SkinDiySoundAdapter
import com.baidu.SkinDiySoundBinding
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory

/**
 * 皮肤DIY音效设置页
 *
 */
class SkinDiySoundFragment : Fragment() {

    private val viewModel: SkinDiyViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    private lateinit var binding: SkinDiySoundBinding

    /**
     * Null if the SOUND map is null, and the handlers below then skip the update.
     */
    private var adapter: SkinDiyOptionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkinDiySoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The style is applied to the container around the slider, not to the seek bar itself as
        // on the font and key pages.
        ModuleHolderManager.getInstance().getCustomizer().applyViewStyle(binding.sliderContainer)

        viewModel.getOptionMap(SkinDiyOptionCategory.SOUND)?.let {
            val adapter = SkinDiyOptionAdapter(SkinDiySoundAdapter(viewModel), it)
            this.adapter = adapter
            binding.recyclerView.setHasFixedSize(true)
            val gridLayoutManager = GridLayoutManager(context, 4)
            // The lookup's span count of 4 matches the 4 columns given to the grid just above.
            gridLayoutManager.spanSizeLookup = adapter.createSpanSizeLookup(4)
            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.adapter = adapter
        }

        viewModel.configLiveData().observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.optionLiveData().observe(viewLifecycleOwner) { onOptionChanged(it) }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every progress change is forwarded, including ones not made by the user, because
                // fromUser is ignored.
                viewModel.onVolumeChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun onStateChanged(config: SkinDiyConfig) {
        adapter?.applyConfig(config)
    }

    private fun onOptionChanged(option: SkinDiyOptionItem) {
        adapter?.applyOptionState(option)
    }

}
