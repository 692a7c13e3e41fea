package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.input.shop.launcher.api.ShopLauncherEvent;

import java.util.List;
import java.util.Map;

public interface ShopLauncherHost {

    void init();

    Intent buildLaunchIntent();

    void launch(Context context);

    void handleIntent(Intent intent);

    Context getContext();

    void attachView(View view);

    /**
     * Maps each launcher event to a list of handlers, so one event can have several.
     */
    Map<ShopLauncherEvent, List<LauncherHandler>> getEventListeners();

    /**
     * Runs the handlers of the event in their order, each enabled one after the previous one is
     * done (its dialog closed).
     */
    void dispatchEvent(Context context, ShopLauncherEvent event);
}
