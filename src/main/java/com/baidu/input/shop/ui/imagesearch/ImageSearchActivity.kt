package com.baidu.input.shop.ui.imagesearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ActivityImageSearchBinding
import com.baidu.ImageSearchResultItemBinding
import com.baidu.SearchSuggestAdapter
import com.baidu.input.shop.Injection
import com.baidu.input.shop.repository.skin.model.ImageSearchResultItemModel
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.widget.ImeShopErrorType
import com.baidu.input.shopbase.widget.ImeShopToast
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * 图片搜索: the words that the shop server suggests, each with a picture, while nothing is asked;
 * a suggested or typed word lists the pictures that the server finds for it, a page at a time (the
 * next page when the list is scrolled to its end); a touch fetches the picture and gives back its
 * file.
 */
class ImageSearchActivity : ImeShopBaseActivity() {

    private val items = ArrayList<ImageSearchResultItemModel>()
    private lateinit var binding: ActivityImageSearchBinding
    private lateinit var suggestAdapter: SearchSuggestAdapter
    private var word: String? = null
    private var page = 0
    private var loads = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.cancelButton.setOnClickListener {
            binding.searchEditText.setText("")
            showSuggestions()
        }
        binding.searchEditText.setOnEditorActionListener { v, _, _ ->
            search(v.text.toString())
            true
        }
        suggestAdapter = SearchSuggestAdapter { item ->
            binding.searchEditText.setText(item.title)
            search(item.title)
        }
        binding.suggestRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.suggestRecyclerView.adapter = suggestAdapter
        binding.resultRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.resultRecyclerView.adapter = ResultAdapter()
        binding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
        lifecycleScope.launch {
            val suggestions = try {
                Injection.provideSkinShopRepository().fetchImageSearchSuggestion()
            } catch (e: Exception) {
                null
            }
            suggestAdapter.setItems(suggestions ?: emptyList())
        }
        showSuggestions()
    }

    private fun showSuggestions() {
        binding.suggestRecyclerView.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
    }

    private fun search(text: String?) {
        word = text?.takeIf { it.isNotBlank() } ?: return
        items.clear()
        binding.resultRecyclerView.adapter?.notifyDataSetChanged()
        binding.suggestRecyclerView.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        binding.loadingLayout.showLoading()
        binding.refreshLayout.setEnableLoadMore(true)
        load(0)
    }

    /** Loads page n of the pictures for the word; an empty first page says that none was found. */
    private fun load(n: Int) {
        val asked = word
        val ticket = ++loads
        lifecycleScope.launch {
            val result = try {
                Injection.provideSkinShopRepository().fetchImageSearchResult(asked, 0, n, false)
            } catch (e: Exception) {
                null
            }
            if (asked != word || ticket != loads) {
                return@launch
            }
            if (n == 0 && result == null) {
                binding.loadingLayout.showError { load(0) }
                return@launch
            }
            if (result == null) {
                binding.refreshLayout.finishLoadMore()
                return@launch
            }
            page = n
            if (!result.isNullOrEmpty()) {
                items.addAll(result)
                binding.resultRecyclerView.adapter?.notifyDataSetChanged()
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (items.isEmpty()) {
                binding.loadingLayout.showError(ImeShopErrorType.NO_DATA, false, null)
                binding.bottomLayout.visibility = View.VISIBLE
            } else {
                binding.loadingLayout.showContent()
            }
        }
    }

    private fun pick(item: ImageSearchResultItemModel) {
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                try {
                    val target = File(cacheDir, "image_search_${item.id}")
                    URL(item.imageUrl).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                    target
                } catch (e: Exception) {
                    null
                }
            }
            if (file == null) {
                ImeShopToast.show(this@ImageSearchActivity, item.imageUrl)
                return@launch
            }
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PATH, Uri.fromFile(file).toString()))
            finish()
        }
    }

    private inner class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ImageSearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            item.root.layoutParams = RecyclerView.LayoutParams(parent.resources.displayMetrics.widthPixels / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            item.root.tag = item
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val binding = holder.itemView.tag as ImageSearchResultItemBinding
            Glide.with(holder.itemView).load(item.thumbnailUrl).into(binding.imageView)
            binding.gifMarkView.visibility =
                if (item.imageUrl.endsWith(".gif", ignoreCase = true)) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { pick(item) }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        private const val EXTRA_PATH = "path"

        /** Opens the search; the result is the picked picture's address, null when none was picked. */
        @JvmStatic
        fun createContract(): ActivityResultContract<Unit, String?> =
            object : ActivityResultContract<Unit, String?>() {
                override fun createIntent(context: Context, input: Unit): Intent =
                    Intent(context, ImageSearchActivity::class.java)

                override fun parseResult(resultCode: Int, intent: Intent?): String? =
                    if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(EXTRA_PATH) else null
            }
    }
}
