package com.baidu.input.shop.ui.emoticon.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.baidu.ActivityEmoticonEditBinding
import com.baidu.ClipEntry
import com.baidu.EmoticonCollectionManager
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input_vivo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Writes an emoticon and puts it in the user's emoticon collection. Its result is the emoticon
 * collected.
 */
class EmoticonEditActivity : ImeShopBaseActivity() {

    private lateinit var binding: ActivityEmoticonEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmoticonEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.setTitle(getString(R.string.emoticon_edit_title))
        binding.appBar.showBackIcon { finish() }
        binding.appBar.addRightText(
            getString(R.string.emoticon_edit_save),
            ContextCompat.getColor(this, R.color.text_color_link)
        ) { save() }
        intent.getStringExtra(KEY_CONTENT)?.let { binding.contentEditText.setText(it) }
    }

    private fun save() {
        val content = binding.contentEditText.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            ImeShopToast.show(this, getString(R.string.emoticon_edit_empty))
            return
        }
        lifecycleScope.launch {
            val ret = withContext(Dispatchers.IO) {
                val store = EmoticonCollectionManager(applicationContext)
                val entry = ClipEntry(null, content)
                if (store.contains(entry)) ALREADY_COLLECTED else store.indexOf(entry)
            }
            when (ret) {
                0 -> {
                    setResult(Activity.RESULT_OK, Intent().putExtra(KEY_CONTENT, content))
                    finish()
                }
                ALREADY_COLLECTED -> ImeShopToast.show(this@EmoticonEditActivity, getString(R.string.emoticon_edit_exists))
                else -> ImeShopToast.show(this@EmoticonEditActivity, getString(R.string.emoticon_collection_count_reach_limit))
            }
        }
    }

    companion object {
        private const val KEY_CONTENT = "content"
        private const val ALREADY_COLLECTED = 2

        /** Opens the editor (with the given emoticon to start from, if any); its result is the emoticon saved, or "". */
        fun createEditContract(): ActivityResultContract<String?, String> =
            object : ActivityResultContract<String?, String>() {
                override fun createIntent(context: Context, input: String?): Intent =
                    Intent(context, EmoticonEditActivity::class.java).putExtra(KEY_CONTENT, input)

                override fun parseResult(resultCode: Int, intent: Intent?): String =
                    if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(KEY_CONTENT).orEmpty() else ""
            }
    }
}
