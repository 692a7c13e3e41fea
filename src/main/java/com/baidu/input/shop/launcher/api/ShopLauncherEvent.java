package com.baidu.input.shop.launcher.api;

/**
 * The moments at which the shop's launcher runs its handlers: once the splash screen is gone (the
 * dialogs shown after it), and when the network-use notice must be shown.
 */
public enum ShopLauncherEvent {
    ShowDialogsAfterSplashDismissed,
    ShowNetworkFlowDialog
}
