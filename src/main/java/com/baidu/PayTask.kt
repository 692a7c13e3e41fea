/*
 * Carries one payment attempt from start to a single result. start marks the task running,
 * registers it in ActivityHolder as the current listener (cancelling an older task that is still
 * running) and hands it to the handler chain. The outcome comes back through notifySuccess, fail,
 * failWithSubCode or failByCode, and the running flag lets only the first of these reach the
 * callback. Builder gathers the optional parts and defaults the goods type to CommonGoods.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.imepay.domain.PayGoodsType
import android.content.Context

class PayTask private constructor(
    val context: Context?,
    val payParam: PopupBase?,
    private val callback: PayResultListener?,
    private val starter: PayHandlerChain?,
    val goodsType : PayGoodsType
) {

    /**
     * Must be set before notifySuccess, which reads its tpOrderId with no null fallback; failure
     * paths pass null when it is unset.
     */
    var payResult: OrderInfo? = null
    var listener: PayResult? = null
    /**
     * Set by start and cleared by the first outcome, so any later outcome for the same task is
     * ignored.
     */
    private var running = false

    fun start() {
        AppMethodBeat.i(34115)
        running = true
        // Only one task is registered at a time; an older task still running is cancelled,
        // reporting its own failure, before this one replaces it.
        if(ActivityHolder.listener?.running == true){
            ActivityHolder.listener?.cancel()
        }
        ActivityHolder.listener = this

        // With no chain set, nothing is dispatched and the task stays running until cancel or an
        // outcome method is called.
        starter?.dispatchPayTask(this)
        AppMethodBeat.o(34115)
    }

    fun notifySuccess() {
        AppMethodBeat.i(34131)
        if(running){
            running = false
            ActivityHolder.INSTANCE.clearReferences()
            callback?.onSuccess(payResult!!.tpOrderId)
        }
        AppMethodBeat.o(34131)
    }

    fun fail(code: Int, message: String?) {
        AppMethodBeat.i(34117)
        // The sub code defaults to 0.
        failWithSubCode(code, 0, message)
        AppMethodBeat.o(34117)
    }

    fun failWithSubCode(code: Int, subCode: Int, message: String?) {
        AppMethodBeat.i(34124)
        if(running) {
            running = false
            ActivityHolder.INSTANCE.clearReferences()
            callback?.onPayResult(payResult?.tpOrderId, code, subCode, message)
        }
        AppMethodBeat.o(34124)
    }

    fun failByCode(code: Int) {
        AppMethodBeat.i(34126)
        // The message is taken from errorMessages() at the same code.
        fail(code, PayResultListener.errorMessages()[code])
        AppMethodBeat.o(34126)
    }

    fun cancel() {
        AppMethodBeat.i(34139)
        // The activity is finished and references are cleared even when the task is no longer
        // running; only the failure report depends on running.
        ActivityHolder.currentActivity?.finish()
        ActivityHolder.INSTANCE.clearReferences()
        if(running){
            // Reported as code 7 through fail, so the sub code is 0.
            fail(7, PayResultListener.errorMessages()[7])
        }
        AppMethodBeat.o(34139)
    }

    /**
     * Each setter returns the same builder for chaining; fields left unset stay null, except
     * goodsType.
     */
    class Builder {
        private var context: Context? = null
        private var payParam: PopupBase? = null
        private var callback: PayResultListener? = null
        private var strategy: PayChain? = null
        private var goodsType: PayGoodsType = PayGoodsType.CommonGoods

        fun setStrategy(strategy: PayChain): Builder {
            AppMethodBeat.i(32939)
            this.strategy = strategy
            AppMethodBeat.o(32939)
            return this
        }

        fun setContext(context: Context): Builder {
            AppMethodBeat.i(32942)
            this.context = context
            AppMethodBeat.o(32942)
            return this
        }

        fun setPayParam(payParam: PopupBase): Builder {
            AppMethodBeat.i(32944)
            this.payParam = payParam
            AppMethodBeat.o(32944)
            return this
        }

        fun setCallback(callback: PayResultListener): Builder {
            AppMethodBeat.i(32947)
            this.callback = callback
            AppMethodBeat.o(32947)
            return this
        }

        fun setGoodsType(goodsType: PayGoodsType): Builder {
            AppMethodBeat.i(32950)
            this.goodsType = goodsType
            AppMethodBeat.o(32950)
            return this
        }

        fun build(): PayTask {
            AppMethodBeat.i(32953)
            // The strategy becomes the task's starter.
            return PayTask(context, payParam, callback, strategy, goodsType).apply {
                AppMethodBeat.o(32953)
            }
        }
    }

}
