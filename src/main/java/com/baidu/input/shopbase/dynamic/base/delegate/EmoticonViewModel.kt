package com.baidu.input.shopbase.dynamic.base.delegate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.input.shop.Injection
import kotlinx.coroutines.launch

/**
 * The emoticons of the packs that a page's cells show, kept for the page's life so that a cell
 * bound again shows them without asking the server once more.
 */
class EmoticonViewModel : ViewModel() {
    private val cache = HashMap<String, List<String>>()

    /** Hands the emoticons of the pack [packId] to [onLoaded], from the cache or the server. */
    fun loadEmoticons(packId: String, onLoaded: (List<String>) -> Unit) {
        cache[packId]?.let {
            onLoaded(it)
            return
        }
        viewModelScope.launch {
            val emoticons = try {
                Injection.provideEmotionShopRepository().fetchEmoticonPackDetail(packId)
                    ?.emoticons.orEmpty().mapNotNull { it.data.title }
            } catch (e: Exception) {
                return@launch
            }
            cache[packId] = emoticons
            onLoaded(emoticons)
        }
    }
}
