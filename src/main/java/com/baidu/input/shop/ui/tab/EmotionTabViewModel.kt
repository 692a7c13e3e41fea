/*
 * Loads emotion category tabs through the data adapter and publishes the outcome as a LiveData
 * state. loadTabs first posts NoOpHolder.INSTANCE, then fetches the categories and each category's
 * items on the IO dispatcher. It keeps only categories with a non-empty item list and switches to
 * Main to post either those tabs or an error.
 */
package com.baidu.input.shop.ui.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.baidu.BaseViewModel
import com.baidu.EmotionCategoryTabs
import com.baidu.IDynamicDataAdapter
import com.baidu.ErrorState
import com.baidu.Listener2
import com.baidu.MutableLiveValue
import com.baidu.NoOpHolder
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmotionTabViewModel<T, R>(private val dataAdapter: IDynamicDataAdapter<T, R>) :
    BaseViewModel() {

    /**
     * Holds the latest state. getState exposes it read-only.
     */
    private val state = MutableLiveValue<Listener2>()

    fun getState(): LiveData<Listener2> {
        return state
    }

    fun loadTabs() {
        viewModelScope.launch {
            state.value = NoOpHolder.INSTANCE
            try {
                withContext(Dispatchers.IO) {
                    // A null category list becomes empty, which ends in the "tabs is null" error
                    // state.
                    val categories = dataAdapter.loadTabs().orEmpty()
                    // Only keep categories that actually have items
                    val tabs = arrayListOf<EmotionCategoryTab<T>>()
                    categories.forEach {
                        // Makes one adapter call per category, run in sequence. For example, item
                        // lists of sizes 2, 0 and null keep only the first category.
                        val emotionList = dataAdapter.loadTabItems(it)
                        if (!emotionList.isNullOrEmpty()) {
                            tabs.add(it)
                        }
                    }
                    // LiveData values are set on the main thread, so the result is posted after
                    // switching back to Main.
                    withContext(Dispatchers.Main) {
                        if (tabs.isEmpty()) {
                            state.value = ErrorState("tabs is null", null)
                        } else {
                            state.value = EmotionCategoryTabs(tabs)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the adapter calls ends up here. A null message is posted as
                // an empty string.
                state.value = ErrorState(e.message.orEmpty(), e)
            }
        }
    }
}
