package com.baidu.input.shopbase.extensions

import com.baidu.DefaultProvider
import com.baidu.ExceptionWrapper
import com.baidu.Marker8
import com.baidu.WrapperValue
import com.baidu.input.shopbase.ui.base.Error
import com.baidu.input.shopbase.ui.base.Loading
import com.baidu.input.shopbase.ui.base.State
import com.baidu.input.shopbase.ui.base.Success
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout

/**
 * Shows the state of a load: the spinner while it runs, the content once it is done, the error
 * text when it failed (a tap on it runs [retry], when given).
 */
fun ImeShopLoadingLayout.setState(state: State, retry: Runnable? = null) {
    when (state) {
        is Loading -> showLoading()
        is Success<*> -> showContent()
        is Error -> showError(retry)
    }
}

/**
 * Shows a view model's load state: the spinner while it loads ([DefaultProvider]), the content
 * once it holds a value ([WrapperValue]), the error text when it failed (a tap runs [retry]).
 */
fun ImeShopLoadingLayout.bindLoadState(state: Marker8, retry: () -> Unit) {
    when (state) {
        is DefaultProvider -> showLoading()
        is WrapperValue -> showContent()
        is ExceptionWrapper -> showError { retry() }
    }
}
