package com.baidu.input.shopbase.dynamic

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.baidu.DefaultProvider
import com.baidu.DynamicModuleAdapter
import com.baidu.ExceptionWrapper
import com.baidu.LifecycleHolder
import com.baidu.WrapperValue

/**
 * A dynamic shop page: the modules of its [DynamicViewModel] in a vertical list, each module's
 * view made by the module logic of its type. The default view stands in for the list while the
 * page loads and when it could not be loaded. With [enableLoadMore] the list asks the model for
 * the page's next modules when it is scrolled to its end; with [enableRefresh] a pull down at its
 * top loads the page again.
 */
class DynamicView(context: Context) : FrameLayout(context) {

    var enableLoadMore = false
    var enableRefresh = false
        set(value) {
            field = value
            refreshLayout.isEnabled = value
        }

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        clipToPadding = false
    }
    private val refreshLayout = SwipeRefreshLayout(context).apply {
        isEnabled = false
        addView(recyclerView)
    }
    private var defaultView: View? = null
    private var viewModel: DynamicViewModel? = null

    init {
        addView(refreshLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The view shown while the page loads or when it failed. */
    fun setDefaultView(view: View) {
        defaultView?.let { removeView(it) }
        defaultView = view
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.visibility = View.GONE
    }

    /**
     * Shows the model's modules as they are published (an empty list clears the page), kept while
     * the fragment's view lives; [topSpacing] is the room above the first module.
     */
    fun bindViewModel(viewModel: DynamicViewModel, owner: Fragment, topSpacing: Int) {
        this.viewModel = viewModel
        val adapter = DynamicModuleAdapter(viewModel, object : LifecycleHolder {
            override fun getLifecycle(): Lifecycle = owner.lifecycle
        })
        recyclerView.setPadding(0, topSpacing, 0, 0)
        recyclerView.adapter = adapter
        viewModel.dataLiveData.observe(owner.viewLifecycleOwner) { modules ->
            if (modules.isNullOrEmpty()) {
                adapter.clearItems()
            } else {
                adapter.addItems(modules)
            }
        }
        viewModel.loadingState.observe(owner.viewLifecycleOwner) { state ->
            val showDefault = state === DefaultProvider.INSTANCE && adapter.itemCount == 0 ||
                    state is ExceptionWrapper
            defaultView?.visibility = if (showDefault) View.VISIBLE else View.GONE
            recyclerView.visibility = if (state is ExceptionWrapper) View.GONE else View.VISIBLE
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (enableLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    viewModel.fetchNext2()
                }
            }

        })
        refreshLayout.setOnRefreshListener {
            refreshLayout.isRefreshing = false
            viewModel.refresh()
        }
    }


    /** Scrolls the page back to its first module. */
    fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }
}
