/*
 * Runs a purchase through the poly cashier SDK and turns its callback into the task's result.
 * handle logs a start event and builds a Bundle from the config's account data and the task's
 * OrderInfo. It adds the chosen channel when one is present, then calls startPay on the shared
 * cashier. The callback stores a PayResult keyed by the third-party order id and logs a success,
 * cancel or error event. It then either finishes the task itself or passes it to handler; the
 * cashier is built once, lazily, and shared by every instance.
 */
package com.baidu.input.imepay.handlers

import android.os.Bundle
import com.baidu.ActionContext
import com.baidu.ActionHandler4
import com.baidu.CuidProvider
import com.baidu.HttpRequest
import com.baidu.ImePayFlowBase
import com.baidu.ImePayRecorder
import com.baidu.JsonModel
import com.baidu.OrderInfo
import com.baidu.PayManager
import com.baidu.PayParam
import com.baidu.PayResult
import com.baidu.PayTask
import com.baidu.PayEntry
import com.baidu.PolyPayInitializer
import com.baidu.WxMiniProgramLauncher
import com.baidu.poly.wallet.paychannel.ChannelAuth
import com.baidu.poly.wallet.paychannel.ChannelPay
import org.json.JSONObject

class PolyPayHandler : ImePayFlowBase() {

    override fun handle(payTask: PayTask) {
        logDebug("start poly pay")
        if (payTask.payParam is PayParam)
            // Start event: goods type, goods token, pay key and third-party order id joined by
            // underscores; the report helpers below use the same layout under their own event ids.
            ImePayRecorder.INSTANCE.log(50436, "${(payTask.payParam as PayParam).goodsType}_${(payTask.payParam as PayParam).goodsToken}_${ImePayRecorder.INSTANCE.getPayKey()}_${payTask.payResult?.tpOrderId}")

        // Captured before the SDK call so the callback builds its PayResult from this same id.
        val orderId = payTask.payResult?.tpOrderId

        val params = buildParams(payTask.payResult)

        if (payTask.payParam is PayParam) {
            val channel = (payTask.payParam as PayParam).channel?.payChannel

            // The chosenChannel key is only put when the pay param carries a channel; otherwise
            // the bundle has no such key.
            if (channel != null) {
                params?.putString("chosenChannel", channel)
            }
        }

        cashier.startPay(payTask.context, params, ChannelPay(), ChannelAuth(), WxMiniProgramLauncher(),
            object : PayEntry.PayCallback {
                override fun onPayResult(statusCode: Int, message: String?, extra: JSONObject?) {
                    logDebug("pay result: $statusCode $message")
                    // The SDK status is translated by resultCodeOf, so a status of 2 is stored as
                    // result code 1.
                    payTask.listener = PayResult(orderId!!, statusCode.resultCodeOf)
                    payTask.listener?.payMessage = message

                    statusCode.dispatchReportOf(payTask)
                    val handler = handler
                    // Without handler the task is finished here: 0 succeeds, 2 fails with code 7
                    // and 3 fails with code 6; any other status leaves the task neither succeeded
                    // nor failed by this method.
                    if (handler == null) {
                        when (statusCode) {
                            0 -> {
                                payTask.notifySuccess()
                            }
                            2 -> payTask.fail(7, message)
                            3 -> payTask.fail(6, message)
                        }
                    } else {
                        handler.handle(payTask)
                    }
                }
            })
    }

    /**
     * Status 0 logs success, 2 logs cancel and 3 logs an error that carries the status value
     * itself; any other status logs nothing.
     */
    private fun Int.dispatchReportOf(payTask: PayTask) {
        when (this) {
            0 -> payTask.reportSuccess()
            2 -> payTask.reportCancel()
            3 -> payTask.reportError(this)
        }
    }

    companion object {
        /**
         * Created on first access and then reused; mode is 2 in the dev environment and 1
         * otherwise, and the result of create() is asserted non-null.
         */
        val cashier: PolyPayInitializer by lazy {
            PolyPayInitializer.Builder().apply {
                setContext(PayManager.getInstance().getConfig().getContext())
                setMode(if (PayManager.getInstance().getConfig().isDevEnvironment()) 2 else 1)
                setDebug(PayManager.getInstance().getConfig().isDebug())
                setPolyAppAbility(PayConfigProvider())
            }.create()!!
        }

        /**
         * Supplies account and device values to the SDK; getSettings returns an action handler
         * that does nothing and reports itself inactive, and requestValues never invokes its
         * callback.
         */
        class PayConfigProvider : CuidProvider {
            override fun getSdkVersion(): String {
                return PayManager.getInstance().getConfig().getAccount().getBduss()
            }

            override fun getCuid(): String {
                return PayManager.getInstance().getConfig().getCuid()
            }

            override fun getSettings(): ActionHandler4 {
                return object : ActionHandler4 {
                    override fun handleAction(request: HttpRequest, context: ActionContext) {
                    }

                    override fun isActive(): Boolean {
                        return false
                    }
                }
            }

            override fun requestValues(list: MutableList<String>, callback: JsonModel<Map<String, String>>) {
            }
        }
    }

    private fun PayTask.reportSuccess() {
        if (this.payParam is PayParam) {
            ImePayRecorder.INSTANCE.log(50433, "${(this.payParam as PayParam).goodsType}_${(this.payParam as PayParam).goodsToken}_${ImePayRecorder.INSTANCE.getPayKey()}_${this.payResult?.tpOrderId}")
        }
    }

    private fun PayTask.reportError(result: Int) {
        if (this.payParam is PayParam) {
            ImePayRecorder.INSTANCE.log(50434, "${(this.payParam as PayParam).goodsType}_${(this.payParam as PayParam).goodsToken}_${ImePayRecorder.INSTANCE.getPayKey()}_${result}_${this.payResult?.tpOrderId}")
        }
    }

    private fun PayTask.reportCancel() {
        if (this.payParam is PayParam) {
            ImePayRecorder.INSTANCE.log(50435, "${(this.payParam as PayParam).goodsType}_${(this.payParam as PayParam).goodsToken}_${ImePayRecorder.INSTANCE.getPayKey()}_${this.payResult?.tpOrderId}")
        }
    }

    // Maps the SDK status code to the code stored in the pay result
    private val Int.resultCodeOf: Int
        get() {
            // Any status other than 0, 2 or 3 maps to -1.
            return when (this) {
                0 -> 0
                2 -> 1
                3 -> 2
                else -> -1
            }
        }

    /**
     * String fields come straight from orderInfo, so a null orderInfo stores null for them, but
     * totalAmount and signFieldsRange become the text "null" because toString is called on the
     * nullable value; panelType is always "NONE", and a Bundle is always returned.
     */
    private fun buildParams(orderInfo: OrderInfo?): Bundle? {
        return Bundle().apply {
            putString("cuid", PayManager.getInstance().getConfig().getCuid())
            putString("bduss", PayManager.getInstance().getConfig().getAccount().getBduss())
            putString("zid", PayManager.getInstance().getConfig().getAccount().getZid())
            putString("nativeAppId", orderInfo?.nativeAppId)
            putString("dealId", orderInfo?.dealId)
            putString("tpOrderId", orderInfo?.tpOrderId)
            putString("dealTitle", orderInfo?.dealTitle)
            putString("totalAmount", orderInfo?.totalAmount.toString())
            putString("appKey", orderInfo?.appKey)
            putString("rsaSign", orderInfo?.rsaSign)
            putString("signFieldsRange", orderInfo?.signFieldsRange.toString())
            putString("notifyUrl", orderInfo?.notifyUrl)
            putString("panelType", "NONE")
            putString("agreementDetail", orderInfo?.agreementDetail)
        }
    }
}
