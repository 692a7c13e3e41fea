package com.baidu.input.shop.ui.skin.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.DefaultProvider
import com.baidu.ExceptionWrapper
import com.baidu.Marker8
import com.baidu.MutableLiveValue
import com.baidu.WrapperValue
import com.baidu.input.shop.Injection
import kotlinx.coroutines.launch

/**
 * The skin ranking's tabs: loads them from the shop server and posts the state of the load
 * (loading, the tabs as a [WrapperValue], or failed).
 */
class SkinRankViewModel : ViewModel() {
    private val repo by lazy { Injection.provideSkinShopRepository() }
    private val state = MutableLiveValue<Marker8>()

    /** The state of the tabs' load. */
    fun getState(): LiveData<Marker8> = state

    /** Loads the tabs; a failed or empty answer posts the failed state. */
    fun loadTabs() {
        state.set(DefaultProvider.INSTANCE)
        viewModelScope.launch {
            try {
                val tabs = repo.fetchSkinRankTabs()
                state.set(if (tabs == null) ExceptionWrapper() else WrapperValue(tabs))
            } catch (e: Exception) {
                state.set(ExceptionWrapper(cause = e))
            }
        }
    }
}
