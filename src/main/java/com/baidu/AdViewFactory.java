/*
 * Ad view contract: createView builds a view, and loadAd fetches a slot's ad and hands its
 * AdBaseWrapper to onAdLoad.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface AdViewFactory {
    View createView(Context context);

    void loadAd(Activity activity, String slot, Function1<? super AdBaseWrapper, Unit> onAdLoad);
}
