/*
 * Turns payment callbacks into the result of a suspended coroutine. PayUseCase.payOrder gives an
 * instance its continuation, and the callback that fires resumes it with either an order string or
 * a PayException. A result code of 5 counts as success. Every other code becomes a failure whose
 * message PayUseCase builds from the code, the sub-code and the server text.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.domain.PayException;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PayCallback implements PayResultListener {
    public final Context context;
    /**
     * Receives either a plain String for success or a ResultKt.createFailure wrapper for failure,
     * both through resumeWith.
     */
    public final kotlin.coroutines.Continuation<String> continuation;
    public final PayUseCase useCase;

    public PayCallback(kotlin.coroutines.Continuation<? super String> continuation, PayUseCase payUseCase, Context context) {
        this.continuation = (kotlin.coroutines.Continuation<String>) continuation;
        this.useCase = payUseCase;
        this.context = context;
    }

    @Override
    public void onSuccess(String orderId) {
        AppMethodBeat.i(84764);
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        kotlin.coroutines.Continuation<String> continuation2 = this.continuation;
        continuation2.resumeWith(orderId);
        AppMethodBeat.o(84764);
    }

    @Override
    public void onPayResult(String str, int i, int i2, String str2) {
        AppMethodBeat.i(84762);
        if (i == 5) {
            kotlin.coroutines.Continuation<String> continuation2 = this.continuation;
            if (str == null) {
                // A null order string with code 5 still resumes successfully, using the empty
                // string.
                str = "";
            }
            continuation2.resumeWith(str);
        } else {
            kotlin.coroutines.Continuation<String> continuation22 = this.continuation;
            // Code 8 with sub-code 3, for example, yields the network message followed by the
            // sub-code text formatted with 3. The code itself is also kept on the exception.
            PayException payException = new PayException(i, PayUseCase.access$getErrorMessageOf(this.useCase, this.context, i, i2, str2));
            Object failure = ResultKt.createFailure(payException);
            continuation22.resumeWith(failure);
        }
        AppMethodBeat.o(84762);
    }
}
