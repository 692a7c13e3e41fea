/*
 * Creates the payment order as one step in a chain of pay handlers. handle shows a loading dialog,
 * queries the payment on an IO thread and routes the reply back on the main thread. A zero error
 * goes to handleOrderData, which stores the order as the task result. Other errors are mapped to a
 * failure code, and a stream error goes to dismissWithCancel.
 */
package com.baidu

import android.annotation.SuppressLint
import android.app.Dialog
import com.baidu.input.imepay.network.ImePayWrapper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ImePayOrderAction : ImePayFlowBase() {
    companion object {
        /**
         * Turns server error numbers into failByCode codes; any number not listed falls back to
         * the -1 failure in handleOrderError.
         */
        @JvmField
        val errorCodeMap = mapOf(
            1000 to 2,
            43005 to 3,
            43019 to 5,
            43018 to 3,
            401 to 3,
            1003 to 3,
            43000 to 12,
            43001 to 12,
            43002 to 12,
            43003 to 3,
            1003 to 13,
            43027 to 11
        )
    }

    /**
     * Used when the order request fails: the dialog is dismissed and the task fails with code 8,
     * but bad parameters skip the dismissal.
     */
    fun dismissWithCancel(payTask: PayTask, dialog: Dialog) {
        val payParam = payTask.payParam
        if (payParam !is PayParam) {
            payTask.failWithSubCode(10, 0, "pay param error")
            return
        }
        ImePayRecorder.INSTANCE.dismissLoading(payTask.context!!, dialog)
        payTask.failByCode(8)
    }

    @SuppressLint("CheckResult")
    override fun handle(payTask: PayTask) {
        val dialogHost = PayManager.getInstance().getConfig()
        val dialog = dialogHost.createDialog(payTask.context!!, "订单生成中")
        ImePayRecorder.INSTANCE.showLoading(payTask.context, dialog)
        logDebug("start create order")
        val payParam = payTask.payParam
        // The dialog is already showing here, so it is dismissed before failing.
        if (payParam !is PayParam) {
            ImePayRecorder.INSTANCE.dismissLoading(payTask.context, dialog)
            payTask.failWithSubCode(10, 0, "pay param error")
            return
        }
        ImePayWrapper.queryPayment(payParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ImePayRecorder.INSTANCE.dismissLoading(payTask.context, dialog)
                logDebug("get order info: $it")
                // A null reply has a null error, which is not 0, so it takes the error path.
                if (it?.error == 0) handleOrderData(payTask, it) else handleOrderError(it, payTask)
            }, {
                dismissWithCancel(payTask, dialog)
            })
    }

    fun handleOrderError(it: ApiResponse5<OrderInfo>?, payTask: PayTask) {
        if (payTask.payParam !is PayParam) {
            payTask.failWithSubCode(10, 0, "pay param error")
            return
        }
        logDebug("get order info error ${it?.error} ${it?.msg} ")
        // For example, error 43000 fails with code 12, while an unlisted error or a null reply
        // fails with sub-code -1 and its message.
        errorCodeMap[it?.error]?.let { code -> payTask.failByCode(code) }
            ?: payTask.failWithSubCode(-1, 0, PayResultListener.errorMessages()[-1])
    }

    fun handleOrderData(payTask: PayTask, it: ApiResponse5<OrderInfo>) {
        if (payTask.payParam !is PayParam) {
            payTask.failWithSubCode(10, 0, "pay param error")
            return
        }
        val orderInfo = it.data
        payTask.payResult = orderInfo
        // A zero total needs no payment step, so the task succeeds without reaching the next
        // handler.
        if (orderInfo.totalAmount == 0) {
            payTask.notifySuccess()
        } else {
            handler?.handle(payTask)
        }
    }
}
