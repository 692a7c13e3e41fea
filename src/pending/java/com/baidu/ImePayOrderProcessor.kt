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
    override fun startPay(task: PayTask) {
        AppMethodBeat.i(32646)
        val payCallback = PayManager.getInstance().payHost()
        // Both !! calls throw if the task has no context, before any failure is reported.
        val dialog = payCallback.createDialog(task.context!!, "订单生成中")

        ImePayRecorder.showLoading(task.context!!, dialog)
        logDebug("start create order")

        // Every early return calls AppMethodBeat.o with the same id as its i, keeping trace entry
        // and exit paired.
        if (task.payParam !is PayParam) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(32646)
            return
        }

        //创建订单
        val request = buildOrderRequest(task.payParam as PayParam)
        // The detail is goodsType_goodsToken_uid; the result logs use this format plus order id
        // and error code.
        ImePayRecorder.log(
            50438,
            "${task.payParam?.goodsType}_${task.payParam?.goodsToken}_${
                PayManager.getInstance().payHost().userInfo().uid()
            }"
        )

        // Both outcomes close the loading dialog: a response goes to onOrderCreated, a thrown
        // error to onOrderError.
        ImePayWrapper.instance.createOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .a({
                onOrderCreated(task, dialog, this, it)
            }, {
                onOrderError(this, task, dialog, it)
            })

        AppMethodBeat.o(32646)
    }

    private fun dismissAndCancel(task: PayTask, dialog: Dialog) {
        AppMethodBeat.i(32662)
        if (task.payParam !is PayParam) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(32662)
            return
        }
        // Example: "skin_abc_42_null_8", with "null" for the missing order id and 8 for the
        // failure code.
        val detail =
            "${task.payParam?.goodsType}_${task.payParam?.goodsToken}_${
                PayManager.getInstance().payHost().userInfo().uid()
            }_null_8"
        ImePayRecorder.log(
            50437,
            detail
        )
        ImePayRecorder.dismissLoading(task.context!!, dialog)
        task.failByCode(8)
        AppMethodBeat.o(32662)
    }

    /**
     * response may be null; then the error is null, the map lookup misses and the generic -1
     * failure is used.
     */
    private fun handleOrderError(response: ApiResponse<OrderInfo>?, task: PayTask) {
        AppMethodBeat.i(32670)
        if (task.payParam !is PayParam) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(32670)
            return
        }
        val errorDto = response?.error
        val errorMsg = response?.msg
        ImePayRecorder.log(
            50437,
            "${task.payParam?.goodsType}_${task.payParam?.goodsToken}_${
                PayManager.getInstance().payHost().userInfo().uid()
            }_null_${response?.error}"
        )
        logDebug("get order info error $errorDto $errorMsg ")
        //创建订单失败
        val failCode = errorCodeMap[errorDto]
        failCode?.let {
            task.failByCode(it)
        } ?: run {
            task.failWithSubCode(
                -1,
                0,
                PayCallback.errorMessages()[-1]
            )
        }
        AppMethodBeat.o(32670)
    }

    private fun handleOrderSuccess(task: PayTask, response: ApiResponse<OrderInfo>) {
        AppMethodBeat.i(32678)
        if (task.payParam !is PayParam) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(32678)
            return
        }
        ImePayRecorder.log(
            50437,
            "${task.payParam?.goodsType}_${task.payParam?.goodsToken}_${
                PayManager.getInstance().payHost().userInfo().uid()
            }_${response.data?.tpOrderId}_${response.error}"
        )
        val data = response.data
        task.setPayResult(data)
        // A notifyUrl of 0 completes the task here; anything else passes it to the next handler.
        if (data.notifyUrl == 0) {
            task.notifySuccess()
        } else {
            handler?.handle(task)
        }
        AppMethodBeat.o(32678)
    }

    private fun buildOrderRequest(payParam: PayParam?): OrderCreateRequestData {
        AppMethodBeat.i(32680)
        // buyTime is whole seconds, e.g. 1_700_000_000_123 ms becomes 1_700_000_000.
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val requestData = OrderCreateRequestData(
            ugoodsType = payParam?.goodsType,
            goodsToken = payParam?.goodsToken,
            goodsPrice = payParam?.goodsPrice,
            buyTime = currentTime,
            extra = payParam?.couponId,
            version = PayManager.getInstance().payHost().version(),
            extraData = payParam?.extra,
            useFeedback = if (payParam?.useFeedback == true) 1 else 0,
            realFobi = payParam?.svipProductListId
        )

        AppMethodBeat.o(32680)
        return requestData
    }

    private fun onOrderCreated(
        task: PayTask,
        dialog: Dialog,
        processor: ImePayOrderProcessor,
        it: ApiResponse<OrderInfo>?
    ) {
        AppMethodBeat.i(32682)
        // The dialog is closed before branching so it goes away whatever the result.
        ImePayRecorder.dismissLoading(task.context, dialog)
        processor.logDebug("get order info: $it")
        // Success needs an error field of exactly 0; a null response or null error takes the error
        // path.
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
        // Every throwable, whatever its type, ends as failure code 8.
        processor.dismissAndCancel(task, dialog)
        AppMethodBeat.o(32684)
    }
}
