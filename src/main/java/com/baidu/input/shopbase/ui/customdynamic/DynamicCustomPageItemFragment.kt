package com.baidu.input.shopbase.ui.customdynamic

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.baidu.input.shopbase.dynamic.DynamicView
import com.baidu.input.shopbase.dynamic.DynamicViewModel
import com.baidu.input.shopbase.extensions.dp

/** One tab of a custom dynamic page: the dynamic page of the tab's page mark. */
class DynamicCustomPageItemFragment : Fragment() {
    companion object {
        private const val PAGE_ID = "page_id"

        fun newInstance(pageId: String): DynamicCustomPageItemFragment {
            return DynamicCustomPageItemFragment().apply {
                arguments = Bundle().apply { putString(PAGE_ID, pageId) }
            }
        }
    }

    private val viewModel: DynamicViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val dynamicView = DynamicView(requireContext()).apply {
            background = ColorDrawable(0xfffafafa.toInt())
            enableLoadMore = true
            enableRefresh = true
        }
        dynamicView.setDefaultView(LinearLayout(requireContext()))
        dynamicView.bindViewModel(viewModel, this, 12.dp)
        return dynamicView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model keeps its modules when the view is made again, so the page loads once.
        if (viewModel.pageMark.isEmpty()) {
            viewModel.initFetch(arguments?.getString(PAGE_ID) ?: "")
        }
    }
}
