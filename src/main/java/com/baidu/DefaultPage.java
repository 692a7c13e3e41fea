/*
 * Implements PayService by checking that the context, pay parameters, result listener and goods
 * type are non-null and then handing the whole payment to PayLauncher.startPay.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imepay.domain.PayGoodsType;

public final class DefaultPage implements PayService {
  @Override
  public void pay(Context context,
                  PopupBase params,
                  PayResultListener callback,
                  PayGoodsType type) {
    AppMethodBeat.i(32446);
    // The checks run before startPay, so a null argument fails here, naming the parameter, and no
    // payment starts.
    Preconditions.checkNotNullParameter(context, "context");
    Preconditions.checkNotNullParameter(params, "payParam");
    Preconditions.checkNotNullParameter(callback, "callback");
    Preconditions.checkNotNullParameter(type, "payGoodsType");
    PayLauncher.startPay(context, params, callback, type);
    AppMethodBeat.o(32446);
  }
}
