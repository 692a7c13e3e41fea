/*
 * Confirms a paid order with the server and polls for about ten seconds until the order is
 * settled. handle reads the listener's callbackStatus: 2 and 1 fail the task at once, and 0 picks
 * a confirm path by goods type. Each path shows a loading dialog, stores the start time and a
 * single-request Runnable in the two fields, and runs that Runnable. A reply with status 0 posts
 * the same Runnable again on the ThreadPools handler after 2 seconds. Each other reply, and each
 * network error, ends in notifySuccess or a fail call and dismisses the dialog.
 */
package com.baidu

import android.app.Dialog

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.imepay.domain.PayGoodsType
import com.baidu.input.imepay.network.ImePayWrapper

import java.util.concurrent.TimeUnit

class OrderConfirmTask : ImePayFlowBase() {
    /**
     * Each confirm run sets this before its first request. The reply handlers measure the
     * ten-second window from it and dereference it with !!.
     */
    var startTimeMillis: Long? = null
    /**
     * Holds the single-attempt Runnable, so a pending reply can post the same attempt again.
     */
    var pendingRunnable: Runnable? = null

    companion object {

        /**
         * Sends one confirm request. un.payResult.tpOrderId must be non-null, or the !! throws. A
         * payParam that is not a PayParam fails the task with sub code 0 and sends nothing.
         */
        private fun confirmCommonGoodsOnce(lo: OrderConfirmTask, un: PayTask, dialog: Dialog) {
            AppMethodBeat.i(34021);
            lo.logDebug("confirm one time")
            // The confirm time is sent in whole seconds, so 12345 ms becomes 12.
            val confirmTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val tpOrderId = un.payResult?.tpOrderId!!
            when (un.payParam) {
                is PayParam -> {
                    val po = ConfirmOrderRequest(tpOrderId, confirmTime)
                    ImePayRecorder.INSTANCE.log(50432, "${(un.payParam as PayParam).goodsType}_${(un.payParam as PayParam).goodsToken}_${ImePayRecorder.INSTANCE.getPayKey()}_${un.payResult?.tpOrderId}"
                    )
                    ImePayWrapper.checkOrder(po)
                        .enqueue(object : ResponseCallback2<ApiResponse5<OrderStatus>> {
                            override fun onSuc(zc: ApiResponse5<OrderStatus>?) {
                                AppMethodBeat.i(33928);
                                lo.logDebug("confirm result: $zc")
                                val statusCode = zc?.data?.statusCode
                                ImePayRecorder.INSTANCE.log(50431, "${(un.payParam as PayParam).goodsType}_${(un.payParam as PayParam).goodsToken}_${ImePayRecorder.INSTANCE.getPayKey()}_${un.payResult?.tpOrderId}_$statusCode"
                                )
                                // Status 1 means success and 0 means still pending. Any other
                                // value fails with code 9, including null from a missing body.
                                when (statusCode) {
                                    1 -> {
                                        un.notifySuccess()
                                        ImePayRecorder.INSTANCE.dismissLoading(un.context, dialog)
                                    }
                                    0 -> {
                                        // Polling continues only while under 10000 ms have passed:
                                        // a 0 reply at 3000 ms posts the next attempt 2000 ms
                                        // later, and a 0 reply at 10500 ms fails. Elapsed time is
                                        // checked when a reply arrives, so a reply at 9900 ms
                                        // sends one more request at 11900 ms.
                                        if (System.currentTimeMillis() - lo.startTimeMillis!! < 10000L) {
                                            ThreadPools.getHandler()
                                                .postDelayed(lo.pendingRunnable!!, 2000L)
                                        } else {
                                            un.failByCode(9)
                                            ImePayRecorder.INSTANCE.dismissLoading(un.context, dialog)
                                        }
                                    }
                                    else -> {
                                        un.failByCode(9)
                                        ImePayRecorder.INSTANCE.dismissLoading(un.context, dialog)
                                    }
                                }
                                AppMethodBeat.o(33928);
                            }

                            override fun onFail(i: Int, s: String?) {
                                AppMethodBeat.i(33944);
                                ImePayRecorder.INSTANCE.log(50431, "${(un.payParam as PayParam?)?.goodsType}_${(un.payParam as PayParam?)?.goodsToken}_${ImePayRecorder.INSTANCE.getPayKey()}_${un.payResult?.tpOrderId}_$i"
                                )
                                lo.logDebug("confirm fail $i $s")

                                // Transport failures are not retried. The task fails with code 8,
                                // and the message carries the error code and text.
                                un.fail(8, "net error: $i $s")
                                ImePayRecorder.INSTANCE.dismissLoading(un.context, dialog)
                                AppMethodBeat.o(33944);
                            }
                        })

                }
                else -> un.failWithSubCode(10, 0, "pay param error")
            }
            AppMethodBeat.o(34021);
        }

        /**
         * Follows the same single-attempt flow as confirmCommonGoodsOnce for PocketDocsPayParams.
         * It uses queryOrderCheck and orderStatus and writes no recorder logs.
         */
        private fun confirmPocketDocsOnce(lo: OrderConfirmTask, un: PayTask, dialog: Dialog) {
            AppMethodBeat.i(34035);
            lo.logDebug("confirm one time")
            val confirmTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val tpOrderId = un.payResult?.tpOrderId!!
            when (un.payParam) {
                is PocketDocsPayParams -> {
                    val po =
                        ConfirmOrderRequest(tpOrderId, confirmTime)
                    ImePayWrapper.queryOrderCheck(po)
                        .enqueue(object : ResponseCallback2<ApiResponse5<PocketOrderStatus>> {
                            override fun onSuc(zc: ApiResponse5<PocketOrderStatus>?) {
                                AppMethodBeat.i(32761);
                                lo.logDebug("confirm result: $zc")
                                val statusCode = zc?.data?.orderStatus
                                when (statusCode) {
                                    1 -> {
                                        un.notifySuccess()
                                        ImePayRecorder.INSTANCE.dismissLoading(un.context, dialog)
                                    }
                                    0 -> {
                                        if (System.currentTimeMillis() - lo.startTimeMillis!! < 10000L) {
                                            ThreadPools.getHandler()
                                                .postDelayed(lo.pendingRunnable!!, 2000L)
                                        } else {
                                            un.failByCode(9)
                                            ImePayRecorder.INSTANCE.dismissLoading(un.context, dialog)
                                        }
                                    }
                                    else -> {
                                        un.failByCode(9)
                                        ImePayRecorder.INSTANCE.dismissLoading(un.context, dialog)
                                    }
                                }
                                AppMethodBeat.o(32761);
                            }

                            override fun onFail(i: Int, s: String?) {
                                AppMethodBeat.i(32764);
                                lo.logDebug("confirm fail $i $s")
                                un.fail(8, "net error: $i $s")
                                ImePayRecorder.INSTANCE.dismissLoading(un.context, dialog)
                                AppMethodBeat.o(32764);
                            }
                        })
                }
                else -> un.failWithSubCode(10, 0, "pay param error")
            }
            AppMethodBeat.o(34035);
        }
    }

    override fun handle(un: PayTask) {
        AppMethodBeat.i(33987);
        logDebug("start confirm order")
        logDebug("pay result: ${un.listener?.callbackStatus}")
        // A null listener, or any status other than 0, 1 or 2, returns without acting on the task.
        when (un.listener?.callbackStatus) {
            2 -> {
                un.fail(6, un.listener?.payMessage
                )
            }
            1 -> {
                un.fail(7, un.listener?.payMessage
                )
            }
            0 -> {
                val goodsType = un.goodsType.code
                // A goods code other than CommonGoods or PocketDocs matches no branch, so no
                // confirmation starts.
                when (goodsType) {
                    PayGoodsType.CommonGoods.code -> {
                        confirmCommonGoods(un)
                    }
                    PayGoodsType.PocketDocs.code -> {
                        confirmPocketDocs(un)
                    }
                }
            }
        }
        AppMethodBeat.o(33987);
    }

    private fun confirmCommonGoods(un: PayTask) {
        AppMethodBeat.i(33997);
        val dialog =
            PayManager.getInstance().getConfig().createDialog(un.context!!, "结果确认中")
        ImePayRecorder.INSTANCE.showLoading(un.context, dialog)
        // Reset on each call, so each confirm run gets its own ten-second window.
        startTimeMillis = System.currentTimeMillis()
        pendingRunnable = Runnable {
            confirmCommonGoodsOnce(
                this,
                un,
                dialog
            )
        }
        // The first attempt runs synchronously on the calling thread, and retries run on the
        // ThreadPools handler.
        pendingRunnable?.run()
        AppMethodBeat.o(33997);
    }

    /**
     * Mirrors confirmCommonGoods, except that the Runnable calls confirmPocketDocsOnce.
     */
    private fun confirmPocketDocs(un: PayTask) {
        AppMethodBeat.i(34003);
        val dialog =
            PayManager.getInstance().getConfig().createDialog(un.context!!, "结果确认中")
        ImePayRecorder.INSTANCE.showLoading(un.context, dialog)
        startTimeMillis = System.currentTimeMillis()
        pendingRunnable = Runnable {
            confirmPocketDocsOnce(
                this,
                un,
                dialog
            )
        }
        pendingRunnable?.run()
        AppMethodBeat.o(34003);
    }
}
