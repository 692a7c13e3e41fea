package com.baidu.input.shopbase.ui.base

import androidx.lifecycle.ViewModel
import com.baidu.FontOperationResult
import com.baidu.Marker8
import com.baidu.MutableLiveValue

/**
 * The base of the shop's view models: the state of their last operation (loading, done, failed),
 * which their screen observes.
 */
open class StateViewModel : ViewModel() {
    val stateLiveData = MutableLiveValue<FontOperationResult>()

    /** The state of the page's load: loading, shown or failed. */
    val loadingState = MutableLiveValue<Marker8>()

    /** The state of the load of the page's next part; a failure when it could not be had. */
    val loadMoreState = MutableLiveValue<FontOperationResult>()
}
