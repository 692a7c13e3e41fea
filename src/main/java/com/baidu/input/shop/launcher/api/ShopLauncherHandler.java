package com.baidu.input.shop.launcher.api;

/**
 * The kinds of handler that the shop's launcher runs, each a dialog that it may show: the
 * network-use notice, the upgrade, an operation (campaign), the home-screen shortcut and the
 * open-app prompt. A configured order of these sorts the handlers of one event.
 */
public enum ShopLauncherHandler {
    ShowNetworkFlowDialog,
    UpgradeDialog,
    OperationDialog,
    ShortcutDialog,
    OpenAppDialog
}
