package com.baidu.input.shopbase.ui.base

import androidx.lifecycle.ViewModel
import com.baidu.FontOperationResult
import com.baidu.MutableLiveValue

/**
 * The base of the shop's view models: the state of their last operation (loading, done, failed),
 * which their screen observes.
 */
open class StateViewModel : ViewModel() {
    val stateLiveData = MutableLiveValue<FontOperationResult>()
}
