package com.baidu.input.shopbase.extensions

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
