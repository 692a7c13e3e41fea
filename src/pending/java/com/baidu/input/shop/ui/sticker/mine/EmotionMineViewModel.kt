package com.baidu.input.shop.ui.sticker.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.baidu.EmoticonPack2
import com.baidu.MutableLiveValue
import com.baidu.WrapperValue
import com.baidu.input.shop.repository.ServiceWrapper
import com.baidu.input.shop.repository.emotion.EmotionShopRepository
import com.baidu.input.shopbase.ui.base.StateViewModel
import kotlinx.coroutines.launch

class EmotionMineViewModel : StateViewModel() {
    /**
     * Created lazily, so the repository is built only when a fetch, sort or delete first needs it.
     */
    private val repoLazy = lazy {
        EmotionShopRepository(ServiceWrapper.getInstance())
    }

    private val selectMode = MutableLiveValue(false)

    val selectModeState: LiveData<Boolean> get() = selectMode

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
        // The flag starts as false and this class only ever assigns it a Boolean, so the non-null
        // assertion holds.
        selectMode.v = !selectMode.v!!
    }

    fun sortPackList(packList: List<EmoticonPack2<*>>) {
        viewModelScope.launch {
            try {
                repository.sort(packList)
            } catch (e: Exception) {
            }
        }
    }

    fun deletePacks(packList: List<EmoticonPack2<*>>) {
        viewModelScope.launch {
            runSuspend {
                val ret = repository.delete(packList)
                // refresh the local pack list after deletion
                localPackListState.v = WrapperValue(repository.getLocalPackInfo())
                // Writes only when select mode is on, so a delete made outside select mode leaves
                // the flag untouched.
                if (selectMode.v == true) {
                    selectMode.v = false
                }
                ret
            }
        }
    }

}
