/*
 * Contract for a panel that reports whether it is available, takes callbacks by id that receive a
 * VipProductInfo, and shows a dialog with two Kotlin lambda actions.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

public interface PanelController {
    boolean isAvailable();

    void registerCallback(int id, Function1<? super VipProductInfo, Unit> callback);

    void showDialog(Context context, DialogParams params, Function0<Unit> primaryAction, Function0<Unit> secondaryAction);
}
