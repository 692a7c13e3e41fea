package com.baidu

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * A view model whose request state (loading, loaded value or failure) a page observes.
 */
open class ResultViewModel : ViewModel() {
    protected val mutableState = MutableLiveValue<AccountInfoState<*>>()

    fun getStateLiveData(): LiveData<AccountInfoState<*>> {
        return mutableState
    }
}
