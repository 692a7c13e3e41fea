/*
 * Picks a payment pipeline from the goods type and starts it. The type's code is matched against
 * three known types, and each match builds a PayTask from the same context, parameters and
 * callback plus a PayChain of steps specific to that type. A code that matches none of the three
 * builds no task and reports failure through the callback at once.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imepay.domain.PayGoodsType;
import com.baidu.input.imepay.handlers.PolyPayHandler;

/**
 * 调用支付流程的入口
 */
public final class PayLauncher {

    /**
     * 发起支付请求
     *
     * @param context 上下文，必传
     * @param payParam 支付参数，必传
     * @param callback 回调，必传
     * @param payGoodsType 商品类型，必传
     */
    public static final void startPay(Context context,
                                      PopupBase payParam,
                                      PayResultListener callback,
                                      PayGoodsType payGoodsType) {

        AppMethodBeat.i(33713);
        // These checks run before any task is built, so a null argument stops the call before the
        // callback can be invoked.
        Preconditions4.checkParameterNotNull(context, "context");
        Preconditions4.checkParameterNotNull(payParam, "payParam");
        Preconditions4.checkParameterNotNull(callback, "callback");
        Preconditions4.checkParameterNotNull(payGoodsType, "payGoodsType");

        PayTask payTask = null;

        // Types are told apart by their numeric code rather than by reference, so two types that
        // share a code take the same branch.
        if (payGoodsType.getCode() == PayGoodsType.CommonGoods.getCode()) {
            PayTask.Builder builder = new PayTask.Builder();
            // CommonGoods gets the longest chain: five steps, including OrderHandler, which
            // neither of the other chains contains.
            builder.setStrategy(new PayChain(new AccountCheckStep(),
                    new ImePayOrderProcessor(),
                    new PolyPayHandler(),
                    new OrderHandler(),
                    new OrderConfirmTask()));
            builder.setContext(context);
            builder.setPayParam(payParam);
            builder.setCallback(callback);
            payTask = builder.build();
        } else if (payGoodsType.getCode() == PayGoodsType.PocketDocs.getCode()) {
            PayTask.Builder builder = new PayTask.Builder();
            builder.setStrategy(new PayChain(new AccountCheckStep(),
                    new PayOrderHandler(),
                    new PolyPayHandler(),
                    new OrderConfirmTask()));
            builder.setContext(context);
            builder.setPayParam(payParam);
            builder.setCallback(callback);
            // Unlike the CommonGoods branch, this one also records the goods type on the builder.
            builder.setGoodsType(PayGoodsType.PocketDocs);
            payTask = builder.build();
        } else if (payGoodsType.getCode() == PayGoodsType.PocketRenew.getCode()) {
            PayTask.Builder builder = new PayTask.Builder();
            // PocketRenew's chain has only three steps and ends with PolyPayHandler, so it has no
            // OrderConfirmTask step.
            builder.setStrategy(new PayChain(new AccountCheckStep(),
                    new ImePayOrderAction(),
                    new PolyPayHandler()));
            builder.setContext(context);
            builder.setPayParam(payParam);
            builder.setCallback(callback);
            builder.setGoodsType(PayGoodsType.PocketRenew);
            payTask = builder.build();
        }

        // The task is still null only when the code matched none of the three types.
        if (payTask == null) {
            // A failed result with code 10 and a null first argument goes to the listener
            // synchronously, and no task is started.
            callback.onPayResult(null, 10, 0, "good type null");
        } else {
            payTask.start();
        }
        AppMethodBeat.o(33713);
    }

}
