package com.baidu;

import com.baidu.input.shop.launcher.api.ShopLauncherEvent;
import com.baidu.input.shop.launcher.api.ShopLauncherHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The module customizer that ModuleManager uses when nothing else is set: gives, for each launcher
 * event, the order in which the shop runs its dialog handlers. After the splash screen the
 * network-use notice comes first, then the upgrade, the operation (campaign), the shortcut and
 * the open-app prompt; the network-use event runs only its own notice.
 */
public class DefaultModuleCustomizer implements ValueProvider4<ShopLauncherHandlerRegistry> {

    @Override
    public ShopLauncherHandlerRegistry get() {
        final Map<ShopLauncherEvent, List<ShopLauncherHandler>> order =
                new EnumMap<>(ShopLauncherEvent.class);
        order.put(ShopLauncherEvent.ShowDialogsAfterSplashDismissed, Collections.unmodifiableList(Arrays.asList(
                ShopLauncherHandler.ShowNetworkFlowDialog,
                ShopLauncherHandler.UpgradeDialog,
                ShopLauncherHandler.OperationDialog,
                ShopLauncherHandler.ShortcutDialog,
                ShopLauncherHandler.OpenAppDialog)));
        order.put(ShopLauncherEvent.ShowNetworkFlowDialog,
                Collections.singletonList(ShopLauncherHandler.ShowNetworkFlowDialog));
        final Map<ShopLauncherEvent, List<ShopLauncherHandler>> handlersByEvent =
                Collections.unmodifiableMap(order);
        return new ShopLauncherHandlerRegistry() {
            @Override
            public Map<ShopLauncherEvent, List<ShopLauncherHandler>> getHandlersByEvent() {
                return handlersByEvent;
            }
        };
    }
}
