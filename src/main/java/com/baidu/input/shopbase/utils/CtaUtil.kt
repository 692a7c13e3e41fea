package com.baidu.input.shopbase.utils

import android.content.Context
import com.baidu.input.shop.launcher.api.ShopLauncherEvent
import com.baidu.input.shop.launcher.api.ShopLauncherHandler
import com.baidu.ModuleManager2
import com.baidu.ShopLauncherHost

/**
 * cta 合规弹窗等辅助工具类
 */
object CtaUtil {

    /**
     * 检测流量使用cta合规
     *
     * @param onNegativeClick 流量使用拦截，未合规 (callers pass it first: they close the screen)
     * @param onPositiveClick 流量使用合规，可继续
     */
    suspend fun checkNetworkFlowIsAllowed(context: Context, onNegativeClick: (() -> Unit)? = null, onPositiveClick: (() -> Unit)? = null) {
        // The shop launcher's handlers registered for the network-use event.
        val listHandler = ModuleManager2.get(ShopLauncherHost::class.java).getEventListeners()[ShopLauncherEvent.ShowNetworkFlowDialog]

        // Every early exit calls onPositiveClick: without a network-use handler, or with one that
        // need not ask, network use is allowed.
        if (listHandler.isNullOrEmpty()) {
            onPositiveClick?.invoke()
            return
        }
        // If several handlers match, the last registered one is used.
        val launcherHandler = listHandler.lastOrNull() {
            val shopType = it.getHandlerType()
            shopType == ShopLauncherHandler.ShowNetworkFlowDialog
        }

        if (launcherHandler == null) {
            onPositiveClick?.invoke()
            return
        }

        val isRequested = launcherHandler.isEnabled()
        if (!isRequested) {
            onPositiveClick?.invoke()
            return
        }

        val ctaRes = launcherHandler.launch(context)
        // Only result code 2 counts as allowed; any other code denies.
        if (ctaRes.resCode != 2){
            onNegativeClick?.invoke()
        } else {
            onPositiveClick?.invoke()
        }
    }

}
