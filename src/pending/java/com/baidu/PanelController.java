package com.baidu;

import android.content.Context;

/**
 * Availability check, callbacks registered by int id, and a dialog with a primary and a secondary
 * action.
 */
public interface PanelController {
    boolean isAvailable();

    void registerCallback(int id, Callback3<? super VipProductInfo, KotlinUnit> callback);

    void showDialog(Context context, DialogParams params, ActionFunction<KotlinUnit> primaryAction, ActionFunction<KotlinUnit> secondaryAction);
}
