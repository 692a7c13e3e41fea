package com.baidu

import com.baidu.input.imepay.network.ImePayWrapper

/**
 * Tells the order server how the cashier ended the payment (its order id and status), then hands
 * the task on to the order's confirmation.
 */
class OrderHandler : ImePayFlowBase() {

    override fun handle(task: PayTask) {
        val result = task.listener
        logDebug("notify pay result: $result")
        if (result != null) {
            ImePayWrapper.notifyPayResult(result).enqueue(object : ResponseCallback2<ApiResponse5<JsonObjectWrapper>> {
                override fun onSuc(response: ApiResponse5<JsonObjectWrapper>?) {
                    logDebug("notify result: ${response?.error}")
                }

                override fun onFail(code: Int, message: String?) {
                    logDebug("notify fail $code $message")
                }
            })
        }
        handler?.handle(task)
    }
}
