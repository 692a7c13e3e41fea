package com.baidu;

import kotlin.Unit;

import android.content.Context;

/**
 * Availability check, callbacks registered by int id, and a dialog with a primary and a secondary
 * action.
 */
public interface PanelController {
    boolean isAvailable();

    void registerCallback(int id, Callback3<? super VipProductInfo, Unit> callback);

    void showDialog(Context context, DialogParams params, ActionFunction<Unit> primaryAction, ActionFunction<Unit> secondaryAction);
}
