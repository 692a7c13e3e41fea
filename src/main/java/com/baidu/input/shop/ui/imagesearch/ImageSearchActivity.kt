package com.baidu.input.shop.ui.imagesearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.shop.Injection
import com.baidu.input.shop.repository.skin.model.ImageSearchResultItemModel
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.widget.ImeShopToast
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * 图片搜索: pictures for a skin's background found by the shop server for a word (its suggestions
 * while nothing is asked); a touch fetches the picture and gives back its file.
 */
class ImageSearchActivity : ImeShopBaseActivity() {

    private val items = ArrayList<ImageSearchResultItemModel>()
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val input = EditText(this).apply {
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { v, _, _ -> search(v.text.toString()); true }
        }
        root.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        list = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@ImageSearchActivity, 3)
            adapter = ResultAdapter()
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        search(null)
    }

    private fun search(word: String?) {
        lifecycleScope.launch {
            val result = try {
                Injection.provideSkinShopRepository().fetchImageSearchResult(word?.takeIf { it.isNotBlank() }, 0, 0, word.isNullOrBlank())
            } catch (e: Exception) {
                null
            }
            items.clear()
            result?.let { items.addAll(it) }
            list.adapter?.notifyDataSetChanged()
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
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = RecyclerView.LayoutParams(size, size)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            Glide.with(holder.itemView).load(item.thumbnailUrl).into(holder.itemView as ImageView)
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
