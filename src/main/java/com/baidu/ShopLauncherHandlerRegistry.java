/*
 * Supplies the shop launcher handlers grouped by the event they respond to, as one list per event.
 */
package com.baidu;

import com.baidu.input.shop.launcher.api.ShopLauncherEvent;
import com.baidu.input.shop.launcher.api.ShopLauncherHandler;

import java.util.List;
import java.util.Map;

/**
 * 商店启动器事件 handler 注册表
 */
public interface ShopLauncherHandlerRegistry {

    Map<ShopLauncherEvent, List<ShopLauncherHandler>> getHandlersByEvent();
}
