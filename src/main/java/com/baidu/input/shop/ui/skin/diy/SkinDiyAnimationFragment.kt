/*
 * Shows the animation-category skin DIY options in a five-column grid and keeps them updated from
 * a view model shared with the host activity. onCreateView inflates the binding, and onViewCreated
 * builds the adapter only when the view model returns animation options. It then forwards config
 * and option-state LiveData updates to that adapter.
 */
package com.baidu.input.shop.ui.skin.diy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.SkinDiyAnimationBinding
import com.baidu.SkinDiyOptionAdapter
import com.baidu.SkinDiyOptionDelegate
import com.baidu.SpaceItemDecoration
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shopbase.extensions.dp

class SkinDiyAnimationFragment : Fragment() {

    /**
     * Stays null when no animation options exist, so the observers' safe calls then drop every
     * update.
     */
    private var adapter: SkinDiyOptionAdapter? = null

    // The view model is scoped to the host activity
    private val viewModel: SkinDiyViewModel by viewModels({ requireActivity() })
    private lateinit var binding: SkinDiyAnimationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SkinDiyAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null option map leaves the list without an adapter or layout manager.
        viewModel.getOptionMap(SkinDiyOptionCategory.ANIMATION)?.let { options ->
            val optionAdapter =
                SkinDiyOptionAdapter(
                    SkinDiyOptionDelegate(
                        SkinDiyOptionCategory.ANIMATION,
                        viewModel
                    ),
                    options
                )
            adapter = optionAdapter
            binding.recyclerView.setHasFixedSize(true)
            // The column count 5 is repeated in the span lookup and the item spacing, so all three
            // must change together.
            binding.recyclerView.layoutManager = GridLayoutManager(context, 5).apply {
                spanSizeLookup = optionAdapter.createSpanSizeLookup(5)
            }
            binding.recyclerView.addItemDecoration(
                SpaceItemDecoration(5, 14.dp)
            )
            binding.recyclerView.adapter = optionAdapter
        }
        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed.
        viewModel.configLiveData().observe(viewLifecycleOwner) { adapter?.applyConfig(it) }
        viewModel.optionLiveData().observe(viewLifecycleOwner) { adapter?.applyOptionState(it) }
    }
}
