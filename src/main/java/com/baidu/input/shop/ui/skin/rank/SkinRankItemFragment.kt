/*
 * Shows the skins of one ranking tab as a vertical list that loads more pages on demand. onAttach
 * reads tabId from the arguments set by newInstance, then gets SkinRankItemViewModel through a
 * factory that needs that tabId, so the read must come first. onCreateView sets up the list,
 * observes the first-page state and asks for the first page. A load-more gesture calls
 * loadNextPage, and each page that arrives through getMorePages is appended to the list and closes
 * the load-more. The first page instead replaces the adapter's content, including the highlight.
 */
package com.baidu.input.shop.ui.skin.rank

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.DefaultProvider
import com.baidu.ExceptionWrapper
import com.baidu.NetworkUtil
import com.baidu.SkinRankItemBinding
import com.baidu.SpacingItemDecoration
import com.baidu.Marker8
import com.baidu.input_vivo.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.baidu.WrapperValue
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.repository.skin.model.SkinRankTabSkinsModel
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.widget.ImeShopToast

class SkinRankItemFragment : Fragment() {
    companion object {
        fun newInstance(id: Int): SkinRankItemFragment {
            AppMethodBeat.i(14139)
            val fragment = SkinRankItemFragment()
            val bundle = Bundle()
            // The key "tabId" must match the one read in onAttach.
            bundle.putInt("tabId", id)
            fragment.arguments = bundle
            AppMethodBeat.o(14139)
            return fragment
        }

        init {
            AppMethodBeat.i(74643)
            AppMethodBeat.o(74643)
        }
    }

    private var tabId: Int? = null
    private lateinit var viewModel: SkinRankItemViewModel
    private lateinit var binding: SkinRankItemBinding

    private val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            AppMethodBeat.i(58985)
            // The cast to T is unchecked, and tabId!! throws if the factory runs before onAttach
            // has set tabId.
            val model = SkinRankItemViewModel(tabId!!) as T
            AppMethodBeat.o(58985)
            return model
        }
    }

    private val skinsAdapter = SkinRankItemSkinsAdapter()

    override fun onAttach(context: Context) {
        AppMethodBeat.i(74610)
        super.onAttach(context)
        // requireArguments throws if the fragment was created without arguments; getInt gives 0
        // when the key is missing.
        tabId = requireArguments().getInt("tabId")
        // The view model store keeps the instance across re-creation, so the factory runs only
        // when no SkinRankItemViewModel is stored yet.
        viewModel = ViewModelProvider(this.viewModelStore, factory).get(SkinRankItemViewModel::class.java)
        Log.d("SkinRankItemFragment", String.format("onAttach: %d", tabId))
        AppMethodBeat.o(74610)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        AppMethodBeat.i(74601)
        binding = SkinRankItemBinding.inflate(LayoutInflater.from(context))
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@SkinRankItemFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = skinsAdapter
            // The spacing decoration is added each time a view is created, on a recycler that is
            // also newly inflated then, so decorations do not pile up.
            addItemDecoration(SpacingItemDecoration(dp(12), dp(16)))
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; a new
        // view registers again.
        viewModel.getState().observe(viewLifecycleOwner) { handleState(it) }
        // loadFirstPage runs on every onCreateView, not only on the first one.
        viewModel.loadFirstPage()

        binding.refresh.setOnLoadMoreListener {
            onLoadMore()
        }

        viewModel.getMorePages().observe(viewLifecycleOwner) {
            onSkinsLoaded(it)
        }

        Log.d("SkinRankItemFragment", String.format("onCreateView: %d", tabId))
        AppMethodBeat.o(74601)
        return binding.root
    }

    private fun onLoadMore() {
        AppMethodBeat.i(74631)
        // When offline, viewModel.loadNextPage() is not called and the load-more attempt ends as failed.
        if (!NetworkUtil.isNetworkConnected(context)) {
            ImeShopToast.show(
                binding.root.context,
                binding.root.context.getString(R.string.network_not_available_try_again),
                gravity = Gravity.CENTER
            )
            binding.refresh.finishLoadMore(false)
            AppMethodBeat.o(74631)
            return
        }
        viewModel.loadNextPage()
        AppMethodBeat.o(74631)
    }

    private fun onSkinsLoaded(it: SkinRankTabSkinsModel) {
        AppMethodBeat.i(74635)

        // Each page ends the load-more; on the last page the no-more-data variant is used instead.
        if (it.isLastPage)
            binding.refresh.finishLoadMoreWithNoMoreData()
        else
            binding.refresh.finishLoadMore()

        // append adds rows after those already shown, while the first page goes through setItems
        // in showSkins.
        skinsAdapter.append(it.items)
        AppMethodBeat.o(74635)
    }

    private fun handleState(e: Marker8) {
        AppMethodBeat.i(74616)
        when (e) {
            is DefaultProvider -> {
                binding.loading.showLoading()
            }
            is ExceptionWrapper -> {
                // The retry button asks for the first page again, the same call made in
                // onCreateView.
                binding.loading.showError {
                    viewModel.loadFirstPage()
                }
            }
            is WrapperValue -> {
                // The !! throws NullPointerException if the WrapperValue carries null.
                showSkins(e.getValue<SkinRankTabSkinsModel>()!!)
                binding.loading.showContent()
            }
        }
        AppMethodBeat.o(74616)
    }

    private fun showSkins(value: SkinRankTabSkinsModel) {
        AppMethodBeat.i(74621)
        // setItems sets both the highlight and the items, unlike the later pages, which only
        // append items.
        skinsAdapter.setItems(value.highlight, value.items)
        AppMethodBeat.o(74621)
    }

    init {
        AppMethodBeat.i(74584)
        AppMethodBeat.o(74584)
    }
}
