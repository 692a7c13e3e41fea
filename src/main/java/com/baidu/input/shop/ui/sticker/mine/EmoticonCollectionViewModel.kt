package com.baidu.input.shop.ui.sticker.mine

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.baidu.ClipEntry
import com.baidu.CollectionListener
import com.baidu.DefaultProvider
import com.baidu.DynamicDataItem
import com.baidu.EmoticonCollectionManager
import com.baidu.ExceptionWrapper
import com.baidu.FontOperationFailure
import com.baidu.FontOperationLoading
import com.baidu.FontOperationResult
import com.baidu.FontOperationSuccess
import com.baidu.Marker8
import com.baidu.MutableLiveValue
import com.baidu.WrapperValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's collected emoticons (the keyboard's emoticon collection), newest first, and the
 * list's operations: move the chosen ones to the top, delete them.
 */
class EmoticonCollectionViewModel(application: Application) : AndroidViewModel(application) {
    private val store by lazy { EmoticonCollectionManager(application) }
    private val loadState = MutableLiveValue<Marker8>()
    private val operationState = MutableLiveValue<FontOperationResult>()

    /** Loading, the list as a [WrapperValue] of [DynamicDataItem]s, or failed. */
    fun loadState(): LiveData<Marker8> = loadState

    /** The state of the last move or delete; a failure's code is 0 for a move, 1 for a delete. */
    fun operationState(): LiveData<FontOperationResult> = operationState

    fun loadEmoticons() {
        if (loadState.get() == null) {
            loadState.set(DefaultProvider.INSTANCE)
        }
        viewModelScope.launch {
            loadState.set(try {
                WrapperValue(withContext(Dispatchers.IO) { loadItems() })
            } catch (e: Exception) {
                ExceptionWrapper(cause = e)
            })
        }
    }

    private fun loadItems(): List<DynamicDataItem> {
        store.clear()
        return (store.getCollection() ?: emptyList<ClipEntry>()).asReversed().map {
            DynamicDataItem(id = it.id, title = it.content, dataModel = it)
        }
    }

    /** Hears the collection's changes (added, removed, moved), wherever they are made. */
    fun collectionChanges(): Flow<Unit> = callbackFlow {
        val listener = object : CollectionListener {
            override fun onAdded(item: Any?) {
                if (item is ClipEntry) trySend(Unit)
            }

            override fun onRemoved(item: Any?) {
                if (item is ClipEntry) trySend(Unit)
            }

            override fun onInserted(item: Any?, index: Int) {
                if (item is ClipEntry) trySend(Unit)
            }
        }
        val listeners = store.listeners
        listeners.add(listener)
        awaitClose { listeners.remove(listener) }
    }.conflate()

    fun moveToFirst(items: List<DynamicDataItem>) {
        run(0) { store.replaceAll(items.map { it.dataModel as ClipEntry }) }
    }

    fun delete(items: List<DynamicDataItem>) {
        run(1) { items.forEach { store.register(it.dataModel as ClipEntry) } }
    }

    /** Runs [operation] off the main thread, posting its states, then loads the list again. */
    private fun run(failureCode: Int, operation: () -> Unit) {
        operationState.set(FontOperationLoading)
        viewModelScope.launch {
            operationState.set(try {
                withContext(Dispatchers.IO) { operation() }
                FontOperationSuccess
            } catch (e: Exception) {
                FontOperationFailure(failureCode, e.message, e)
            })
            loadEmoticons()
        }
    }
}
