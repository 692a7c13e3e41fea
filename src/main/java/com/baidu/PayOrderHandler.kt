/*
 * Creates a pay order for a PayTask and routes the reply. handle shows a loading dialog and checks
 * that the task carries PocketDocsPayParams. It then requests the order on the io scheduler and
 * receives the result on the main thread. A reply with error 0 stores the order in the task, then
 * either finishes the task when the total is zero or passes it to the next handler. Other replies
 * map server codes to failure codes through errorCodeMap, and a stream error fails with code 8.
 */
package com.baidu

import android.annotation.SuppressLint
import android.app.Dialog
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.imepay.network.ImePayWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayOrderHandler : ImePayFlowBase() {

    @SuppressLint("CheckResult")
    override fun handle(task: PayTask) {
        // Each AppMethodBeat.i is paired with an o carrying the same number, and every early
        // return calls o first.
        AppMethodBeat.i(33851);
        val loading = PayManager.getInstance().getConfig().createDialog(task.context!!, "订单生成中")

        ImePayRecorder.INSTANCE.showLoading(task.context, loading)

        logDebug("start create order")
        // A wrong parameter type dismisses the loading dialog and fails with code 10 before any
        // request is sent.
        if (task.payParam !is PocketDocsPayParams) {
            ImePayRecorder.INSTANCE.dismissLoading(task.context, loading)
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(33851);
            return
        }

        ImePayWrapper.payWithParam((task.payParam as PocketDocsPayParams)).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            { onOrderResponse(task, loading, this, it) },
            { onOrderFailure(this, task, loading, it) }
        )
        AppMethodBeat.o(33851);
    }

    private fun onOrderFailure(
        orderHandler: PayOrderHandler,
        task: PayTask,
        loading: Dialog,
        it: Throwable
    ) {
        AppMethodBeat.i(33885);
        orderHandler.closeLoading(task, loading)
        AppMethodBeat.o(33885);
    }

    companion object {
        /**
         * Keys are nullable, so a missing error from a reply can be looked up directly; key 1003
         * is put twice, which leaves it mapped to 13.
         */
        private val errorCodeMap = mutableMapOf<Int?, Int>().apply {
            put(1000, 2)
            put(43005, 3)
            put(43019, 5)
            put(43018, 3)
            put(401, 3)
            put(1003, 3)
            put(43000, 12)
            put(43001, 12)
            put(43002, 12)
            put(43003, 3)
            put(1003, 13)
            put(43027, 11)
        }

        private fun onOrderResponse(
            task: PayTask,
            loading: Dialog,
            orderHandler: PayOrderHandler,
            it: ApiResponse5<OrderInfo>?
        ) {
            AppMethodBeat.i(33882);
            ImePayRecorder.INSTANCE.dismissLoading(task.context, loading)

            orderHandler.logDebug("get order info: $it")

            val error = it?.error
            if (error != null && error == 0) {
                orderHandler.onOrderSuccess(task, it!!)
            } else {
                orderHandler.onOrderError(it, task)
            }
            AppMethodBeat.o(33882);
        }
    }

    private fun closeLoading(
        task: PayTask,
        loading: Dialog
    ) {
        AppMethodBeat.i(33856);
        if (task.payParam !is PocketDocsPayParams) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(33856);
            return
        }
        ImePayRecorder.INSTANCE.dismissLoading(task.context!!, loading)
        task.failByCode(8)
        AppMethodBeat.o(33856);
    }

    private fun onOrderError(it: ApiResponse5<OrderInfo>?, task: PayTask) {
        AppMethodBeat.i(33867);
        if (task.payParam !is PocketDocsPayParams) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(33867);
            return
        }
        val error = it?.error
        val msg = it?.msg
        logDebug("get order info error $error $msg ")
        // Unmapped or null codes fall through to code -1 with its message from PayResultListener;
        // for example, error 43001 fails with 12.
        val errorOpt = errorCodeMap[error]

        if (errorOpt != null) {
            task.failByCode(errorOpt)
        } else {
            task.failWithSubCode(
                -1, 0,
                PayResultListener.errorMessages()[-1]
            )
        }
        AppMethodBeat.o(33867);
    }

    private fun onOrderSuccess(task: PayTask, it: ApiResponse5<OrderInfo>) {
        AppMethodBeat.i(33872);
        if (task.payParam !is PocketDocsPayParams) {
            task.failWithSubCode(10, 0, "pay param error")
            AppMethodBeat.o(33872);
            return
        }
        when (task.payParam) {
            is PocketDocsPayParams -> task.payResult = it.data

        }

        // A zero total finishes the task here; any other amount goes to handler, if set.
        if (it.data.totalAmount == 0) {
            task.notifySuccess()
        } else {
            handler?.handle(task)
        }
        AppMethodBeat.o(33872);
    }
}
