/*
 * Declares a pay operation plus a static helper that fills in a default goods type when the caller
 * omits it, then delegates to the instance's pay.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imepay.domain.PayGoodsType;

public interface PayService {

    public static final class DefaultImpls {
        public static void pay$default(PayService payService, Context context, PopupBase popupBase, PayResultListener payCallback, PayGoodsType payGoodsType, int i, Object obj) {
            AppMethodBeat.i(20968);
            // Any non-null obj is rejected with UnsupportedOperationException before pay is
            // reached.
            if (obj != null) {
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pay");
                AppMethodBeat.o(20968);
                throw unsupportedOperationException;
            }
            // The bit of value 8 marks payGoodsType as omitted: i = 8 substitutes CommonGoods,
            // while i = 0 passes the given value through unchanged, even null.
            if ((i & 8) != 0) {
                payGoodsType = PayGoodsType.CommonGoods;
            }
            payService.pay(context, popupBase, payCallback, payGoodsType);
            AppMethodBeat.o(20968);
        }
    }

    void pay(Context context, PopupBase popupBase, PayResultListener payCallback, PayGoodsType payGoodsType);
}
