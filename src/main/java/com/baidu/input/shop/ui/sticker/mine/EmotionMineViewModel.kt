/*
 * Backs a screen of installed emoticon packs. It loads, reorders and deletes the packs, and
 * switches selection mode on and off. Loads post Loading and then Success or Error to loadState.
 * Deletion reports its progress through the inherited stateLiveData. It then posts the reloaded
 * pack list straight to loadState. The repository is created only on first use.
 */
package com.baidu.input.shop.ui.sticker.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.baidu.EmoticonPack2
import com.baidu.FontOperationFailure
import com.baidu.FontOperationLoading
import com.baidu.FontOperationSuccess
import com.baidu.MutableLiveValue
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.emotion.EmotionShopRepository
import com.baidu.input.shopbase.ui.base.Error
import com.baidu.input.shopbase.ui.base.Loading
import com.baidu.input.shopbase.ui.base.State
import com.baidu.input.shopbase.ui.base.StateViewModel
import com.baidu.input.shopbase.ui.base.Success
import kotlinx.coroutines.launch

class EmotionMineViewModel : StateViewModel() {
    /**
     * Built on first access through repository, so creating the view model does not create a
     * repository.
     */
    private val repoLazy = lazy {
        EmotionShopRepository(ServiceWrapper.getService())
    }

    private val selectMode = MutableLiveValue(false)

    val selectModeState: LiveData<Boolean> get() = selectMode

    /** The load of the installed packs: loading, the packs, or failed. */
    private val localPackListState = MutableLiveValue<State>()

    val loadState: LiveData<State> get() = localPackListState

    fun fetchLocalPackInfo() {
        viewModelScope.launch {
            loadWithState {
                repository.getLocalPackInfo()
            }
        }
    }

    private val repository: EmotionShopRepository
        get() = repoLazy.value

    fun toggleSelectMode() {
        // The value starts as false, so the first call turns selection mode on.
        selectMode.set(!selectMode.get()!!)
    }

    fun sortPackList(packList: List<EmoticonPack2<*>>) {
        viewModelScope.launch {
            try {
                // On success no state is posted here.
                repository.sort(packList)
            } catch (e: Exception) {
                // Shows the stored order again, since the new one was not saved.
                loadWithState { repository.getLocalPackInfo() }
            }
        }
    }

    fun deletePacks(packList: List<EmoticonPack2<*>>) {
        viewModelScope.launch {
            runSuspend {
                // If delete throws, the reload and the exit from selection mode are skipped, and
                // runSuspend posts the failure.
                val ret = repository.delete(packList)
                // refresh the local pack list after deletion
                localPackListState.set(Success(repository.getLocalPackInfo()))
                // Selection mode is left only after a deletion and reload that did not throw.
                if (selectMode.get() == true) {
                    selectMode.set(false)
                }
                ret
            }
        }
    }

    /** Posts the load's states: loading, then the loaded value or the failure. */
    private suspend fun <T> loadWithState(load: suspend () -> T) {
        // Loading is posted before the load starts, so observers see it for the whole call.
        localPackListState.set(Loading)
        localPackListState.set(
            try {
                Success(load())
            } catch (e: Exception) {
                Error(e)
            }
        )
    }

    /** Posts an operation's states to [stateLiveData]: running, then done or failed. */
    private suspend fun runSuspend(operation: suspend () -> Boolean) {
        stateLiveData.set(FontOperationLoading)
        stateLiveData.set(
            try {
                // A false result gives FontOperationFailure(-1) with no message, while an
                // exception also carries its message and cause.
                if (operation()) FontOperationSuccess else FontOperationFailure(-1)
            } catch (e: Exception) {
                FontOperationFailure(-1, e.message, e)
            }
        )
    }
}
