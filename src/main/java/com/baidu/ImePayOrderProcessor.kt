/*
 * Pay-flow step that creates a server order for a PayTask. It shows a loading dialog while the
 * request runs on the IO scheduler, then handles the reply on the main thread. A reply whose error
 * is 0 stores the order on the task, and the task either completes at once when the total amount
 * is 0 or passes to the next handler. Other replies map server error codes to local failure codes,
 * and a thrown error fails the task with code 8. Each outcome is logged through ImePayRecorder
 * with a goodsType_goodsToken_uid prefix.
 */
package com.baidu

import android.annotation.SuppressLint
import android.app.Dialog
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.imepay.network.ImePayWrapper
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ImePayOrderProcessor : ImePayFlowBase() {
    companion object {
        // server error code -> local failure code
        private val errorCodeMap = mapOf(
            1000 to 2,
            18002 to 5,
            18006 to 4,
            18099 to 3
        )
    }

    @SuppressLint("CheckResult")
    override fun handle(task: PayTask) {
        AppMethodBeat.i(32646)
        val payCallback = PayManager.getInstance().getConfig()
        // context is force-unwrapped, so a task without a context throws here before any dialog is
        // shown.
        val dialog = payCallback.createDialog(task.context!!, "订单生成中")

        ImePayRecorder.INSTANCE.showLoading(task.context!!, dialog)
        logDebug("start create order")

        // The dialog is already showing at this point, so it must be dismissed before the task
        // fails with sub-code 10.
        if (task.payParam !is PayParam) {
            ImePayRecorder.INSTANCE.dismissLoading(task.context!!, dialog)
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(32646)
            return
        }

        //创建订单
        val request = buildOrderRequest(task.payParam as PayParam)
        ImePayRecorder.INSTANCE.log(
            50438,
            "${task.payParam?.goodsType}_${task.payParam?.goodsToken}_${
                PayManager.getInstance().getConfig().getAccount().getUid()
            }"
        )

        // The returned Disposable is discarded, which is why CheckResult is suppressed, so this
        // step keeps no handle for cancelling the request.
        ImePayWrapper.createOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onOrderCreated(task, dialog, this, it)
            }, {
                onOrderError(this, task, dialog, it)
            })

        AppMethodBeat.o(32646)
    }

    /**
     * Network-failure path: logs the attempt with a null order id and code 8, dismisses the
     * loading dialog, then fails the task with code 8.
     */
    private fun dismissAndCancel(task: PayTask, dialog: Dialog) {
        AppMethodBeat.i(32662)
        if (task.payParam !is PayParam) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(32662)
            return
        }
        val detail =
            "${task.payParam?.goodsType}_${task.payParam?.goodsToken}_${
                PayManager.getInstance().getConfig().getAccount().getUid()
            }_null_8"
        ImePayRecorder.INSTANCE.log(
            50437,
            detail
        )
        ImePayRecorder.INSTANCE.dismissLoading(task.context!!, dialog)
        task.failByCode(8)
        AppMethodBeat.o(32662)
    }

    private fun handleOrderError(response: ApiResponse5<OrderInfo>?, task: PayTask) {
        AppMethodBeat.i(32670)
        if (task.payParam !is PayParam) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(32670)
            return
        }
        val errorDto = response?.error
        val errorMsg = response?.msg
        ImePayRecorder.INSTANCE.log(
            50437,
            "${task.payParam?.goodsType}_${task.payParam?.goodsToken}_${
                PayManager.getInstance().getConfig().getAccount().getUid()
            }_null_${response?.error}"
        )
        logDebug("get order info error $errorDto $errorMsg ")
        //创建订单失败
        val failCode = errorCodeMap[errorDto]
        // The response's error value is the lookup key, so error 18006 fails the task with code 4,
        // while 18001 or a null response falls back to -1.
        failCode?.let {
            task.failByCode(it)
        } ?: run {
            task.failWithSubCode(
                -1,
                0,
                PayResultListener.errorMessages()[-1]
            )
        }
        AppMethodBeat.o(32670)
    }

    private fun handleOrderSuccess(task: PayTask, response: ApiResponse5<OrderInfo>) {
        AppMethodBeat.i(32678)
        if (task.payParam !is PayParam) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(32678)
            return
        }
        ImePayRecorder.INSTANCE.log(
            50437,
            "${task.payParam?.goodsType}_${task.payParam?.goodsToken}_${
                PayManager.getInstance().getConfig().getAccount().getUid()
            }_${response.data?.tpOrderId}_${response.error}"
        )
        val data = response.data
        task.payResult = data
        // A zero total needs no payment, so the task succeeds at once; otherwise the next handler,
        // if set, continues the payment, and when handler is null nothing further happens.
        if (data.totalAmount == 0) {
            task.notifySuccess()
        } else {
            handler?.handle(task)
        }
        AppMethodBeat.o(32678)
    }

    private fun buildOrderRequest(payParam: PayParam?): OrderCreateRequestData {
        AppMethodBeat.i(32680)
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // The timestamp is in seconds, and useFeedback is sent as 1 only when it is true, with
        // null or false giving 0.
        val requestData = OrderCreateRequestData(
            payParam?.goodsType,
            payParam?.goodsToken,
            payParam?.goodsPrice,
            currentTime,
            payParam?.couponId,
            PayManager.getInstance().getConfig().getVersion(),
            payParam?.extra,
            if (payParam?.useFeedback == true) 1 else 0,
            payParam?.svipProductListId
        )

        AppMethodBeat.o(32680)
        return requestData
    }

    private fun onOrderCreated(
        task: PayTask,
        dialog: Dialog,
        processor: ImePayOrderProcessor,
        it: ApiResponse5<OrderInfo>?
    ) {
        AppMethodBeat.i(32682)
        ImePayRecorder.INSTANCE.dismissLoading(task.context, dialog)
        processor.logDebug("get order info: $it")
        // Only an explicit error value of 0 counts as success; a null response or a null error
        // goes to handleOrderError.
        if (it?.error != null && it.error == 0) {
            processor.handleOrderSuccess(task, it)
        } else {
            processor.handleOrderError(it, task)
        }
        AppMethodBeat.o(32682)
    }

    private fun onOrderError(
        processor: ImePayOrderProcessor,
        task: PayTask,
        dialog: Dialog,
        it: Throwable
    ) {
        AppMethodBeat.i(32684)
        processor.dismissAndCancel(task, dialog)
        AppMethodBeat.o(32684)
    }
}
