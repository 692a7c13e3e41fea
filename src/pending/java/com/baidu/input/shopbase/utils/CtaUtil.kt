package com.baidu.input.shopbase.utils

import android.content.Context
import com.baidu.input.shop.launcher.api.ShopLauncherEvent
import com.baidu.input.shop.launcher.api.ShopLauncherHandler
import com.baidu.input.shopbase.Injection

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
        val listHandler = Injection.launcherModel.m2().get(ShopLauncherEvent.ShowNetworkFlowDialog)

        // Every early exit calls onNegativeClick, so a missing or not-yet-requested handler counts as not
        // allowed.
        if (listHandler.isNullOrEmpty()) {
            onNegativeClick?.invoke()
            return
        }
        // If several handlers match, the last registered one is used.
        val launcherHandler = listHandler.lastOrNull() {
            val shopType = it.handlerType
            shopType == ShopLauncherHandler.ShowNetworkFlowDialog
        }

        if (launcherHandler == null) {
            onNegativeClick?.invoke()
            return
        }

        val isRequested = launcherHandler.isRequested
        if (!isRequested) {
            onNegativeClick?.invoke()
            return
        }

        val ctaRes = launcherHandler.handle(context)
        // Only result code 2 counts as allowed; any other code denies.
        if (ctaRes!!.resCode != 2){
            onNegativeClick?.invoke()
        } else {
            onPositiveClick?.invoke()
        }
    }

}
