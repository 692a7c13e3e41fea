/*
 * Wraps callback-based payment and reward-video APIs as Kotlin suspending calls, and builds the
 * payment error text. payOrder and playRewardVideo each wrap the caller's continuation in a
 * SafeContinuation and register a callback object, PayCallback or RewardVideoCallback, that will
 * resume it. Each then returns either the result the callback already delivered or the
 * COROUTINE_SUSPENDED marker. When a payment fails, PayCallback reaches buildErrorMessage through
 * the static access$getErrorMessageOf bridge.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public class PayUseCase {
    public final PayService payApi;

    public PayUseCase(PayService payApi) {
        Intrinsics.checkNotNullParameter(payApi, "payApi");
        AppMethodBeat.i(84804);
        this.payApi = payApi;
        AppMethodBeat.o(84804);
    }

    /**
     * Suspends until PayCallback resumes with the order string or a PayException. If the callback
     * fired during pay, getOrThrow returns that value at once, or rethrows a failure delivered
     * that way. Otherwise it returns COROUTINE_SUSPENDED, and the coroutine machinery resumes the
     * caller later.
     */
    public final Object payOrder(Context context, int i, String str, float f, kotlin.coroutines.Continuation<? super String> continuation) {
        kotlin.coroutines.Continuation intercepted;
        Object coroutineSuspended;
        AppMethodBeat.i(84810);
        intercepted = IntrinsicsKt.intercepted(continuation);
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation<>(intercepted);
        // The trailing null and mask 8 make this Kotlin default-argument stub use the default for
        // the fourth pay argument.
        PayService.DefaultImpls.pay$default(this.payApi, context, new PayParam(str, f, i), new PayCallback(safeContinuation, this, context), null, 8, null);
        Object orThrow = safeContinuation.getOrThrow();
        coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (orThrow == coroutineSuspended) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        AppMethodBeat.o(84810);
        return orThrow;
    }

    public static final String access$getErrorMessageOf(PayUseCase payUseCase, Context context, int i, int i2, String str) {
        AppMethodBeat.i(84830);
        String strBuildErrorMessage = payUseCase.buildErrorMessage(context, i, i2, str);
        AppMethodBeat.o(84830);
        return strBuildErrorMessage;
    }

    /**
     * Maps a failure code to a localized message. Codes 1 to 4, 6 and 7 return a fixed string and
     * ignore the server text. Only the network codes 8 and 9 and any other code append the
     * sub-code text.
     */
    public final String buildErrorMessage(Context context, int i, int i2, String str) {
        AppMethodBeat.i(84820);
        String subCodeMessage = context.getString(StringResourceIds2.pay_sub_error_code_message, Integer.valueOf(i2));
        Intrinsics.checkNotNullExpressionValue(subCodeMessage, "context.getString(R.stri\u2026de_message, subErrorCode)");
        String message = "";
        switch (i) {
            case 1:
                message = context.getString(StringResourceIds2.pay_error_message_not_login);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026_error_message_not_login)");
                break;
            case 2:
                message = context.getString(StringResourceIds2.pay_error_message_account_expired);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026_message_account_expired)");
                break;
            case 3:
            case 6:
                message = context.getString(StringResourceIds2.pay_error_message_risk);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     \u2026essage_risk\n            )");
                break;
            case 4:
                message = context.getString(StringResourceIds2.pay_error_message_price_changed);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026or_message_price_changed)");
                break;
            case 7:
                message = context.getString(StringResourceIds2.shop_pay_error_message_cancel);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026pay_error_message_cancel)");
                break;
            case 8:
            case 9:
                message = Intrinsics.stringPlus(context.getString(StringResourceIds2.pay_error_message_net), (Object) subCodeMessage);
                break;
            default:
                // For an unlisted code such as 10, with sub-code 42 and server text "Declined",
                // the result is "Declined" followed by the sub-code message formatted with 42. A
                // null server text leaves only the sub-code message.
                if (str == null) {
                    str = message;
                }
                message = Intrinsics.stringPlus(str, (Object) subCodeMessage);
                break;
        }
        AppMethodBeat.o(84820);
        return message;
    }

    /**
     * Suspends until RewardVideoCallback resumes it from onAdClose or onAdFailed. Returns Unit if
     * the callback already resumed during addListener, and otherwise the COROUTINE_SUSPENDED
     * marker. A RewardVideoException delivered that early is thrown by getOrThrow.
     */
    public final Object playRewardVideo(PlayerControl3 playerControl3, String str, kotlin.coroutines.Continuation<? super Unit> continuation) {
        kotlin.coroutines.Continuation intercepted;
        Object coroutineSuspended;
        Object coroutineSuspended2;
        AppMethodBeat.i(84828);
        intercepted = IntrinsicsKt.intercepted(continuation);
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation<>(intercepted);
        playerControl3.addListener(str, new RewardVideoCallback(str, safeContinuation));
        Object orThrow = safeContinuation.getOrThrow();
        coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (orThrow == coroutineSuspended) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        coroutineSuspended2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (orThrow == coroutineSuspended2) {
            AppMethodBeat.o(84828);
            return orThrow;
        }
        Unit unitValue = Unit.INSTANCE;
        AppMethodBeat.o(84828);
        return unitValue;
    }
}
