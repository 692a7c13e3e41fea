/*
 * Builds the key page of the skin DIY screen: a five-column, spaced grid of KEY options and a key
 * size slider, both wired to the view model shared with the hosting activity. Option taps go
 * through a delegate bound to the KEY category. Config and option updates from LiveData are pushed
 * into the grid's adapter, and slider moves report sizes back. The slider row is shown only when
 * the customizer reports it is ready.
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
import com.baidu.FragmentSkinDiyKeyBinding
import com.baidu.ModuleHolderManager
import com.baidu.SkinDiyConfig
import com.baidu.SkinDiyOptionAdapter
import com.baidu.SkinDiyOptionDelegate
import com.baidu.SkinDiyOptionItem
import com.baidu.SpaceItemDecoration
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shopbase.extensions.dpToPx

/**
 * 皮肤DIY按键设置页
 *
 */
class SkinDiyKeyFragment : Fragment() {

    private val viewModel: SkinDiyViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    private lateinit var binding: FragmentSkinDiyKeyBinding

    /**
     * Null when the KEY map is null, which turns the two LiveData handlers into no-ops.
     */
    private var adapter: SkinDiyOptionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSkinDiyKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ModuleHolderManager.getInstance().getCustomizer().applyViewStyle(binding.seekBar)

        viewModel.getOptionMap(SkinDiyOptionCategory.KEY)?.let {
            val adapter = SkinDiyOptionAdapter(
                SkinDiyOptionDelegate(
                    SkinDiyOptionCategory.KEY,
                    viewModel
                ), it
            )
            this.adapter = adapter
            binding.recyclerView.setHasFixedSize(true)
            val gridLayoutManager = GridLayoutManager(context, 5)
            gridLayoutManager.spanSizeLookup = adapter.createSpanSizeLookup(5)
            binding.recyclerView.layoutManager = gridLayoutManager
            // The decoration takes the same column count of 5 as the grid, plus a 14 dp spacing
            // converted to pixels.
            binding.recyclerView.addItemDecoration(
                SpaceItemDecoration(5, 14.dpToPx())
            )
            binding.recyclerView.adapter = adapter
        }

        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.configLiveData().observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.optionLiveData().observe(viewLifecycleOwner) { onOptionChanged(it) }

        // When the customizer is not ready, the slider row is GONE and takes no layout space, but
        // its listener below is still attached.
        val isReady = ModuleHolderManager.getInstance().getCustomizer().isReady()
        if (isReady) {
            binding.containerSlider.visibility = View.VISIBLE
        } else {
            binding.containerSlider.visibility = View.GONE
        }
        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Called for every progress change, whether made by the user or not, because
                    // fromUser is not checked.
                    viewModel.onKeySizeChanged(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            }
        )
    }


    private fun onStateChanged(config: SkinDiyConfig) {
        adapter?.applyConfig(config)
    }

    private fun onOptionChanged(option: SkinDiyOptionItem) {
        adapter?.applyOptionState(option)
    }

}
