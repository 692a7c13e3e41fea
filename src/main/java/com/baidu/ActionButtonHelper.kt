/*
 * Maps each listed action-button type to a binder that renders it, and wraps click listeners so
 * clicks that come too soon after the last accepted one are dropped. setDebouncedClickListener
 * creates the timestamp for one listener, and debounceClick checks and updates it on each click.
 */
@file:JvmName("ActionButtonHelper")

package com.baidu

import android.view.View
import com.baidu.input.shopbase.domain.ActionButtonType
import kotlin.jvm.internal.Ref

/**
 * Each entry holds its own binder instance, even where types share a class; looking up a type that
 * is not listed returns null.
 */
val stateHandlers: Map<ActionButtonType, ViewFactory> = mapOf<ActionButtonType, ViewFactory>(
    ActionButtonType.LockedPay to LockedButtonBinder(),
    ActionButtonType.LockedPayGold to LockedButtonBinder(),
    ActionButtonType.LockedPayBlue to RewardActionBinder(),
    ActionButtonType.LockedShare to LockedButtonBinder(),
    ActionButtonType.LockedShareBlue to RewardActionBinder(),
    ActionButtonType.LockedVideo to RewardActionBinder(),
    ActionButtonType.LockedVideoGold to LockedButtonBinder(),
    ActionButtonType.LockedPayOrVideo to CouponItemRenderer(),
    ActionButtonType.LockedPayOrShare to CouponItemRenderer(),
    ActionButtonType.LockedVideoOrShare to CouponItemRenderer(),
    ActionButtonType.InUse to RewardVideoWidgetBinder(),
    ActionButtonType.InUseGold to GoldLaunchButtonBinder(),
    ActionButtonType.InUseSVip to ActionButtonBinder(),
    ActionButtonType.InUseSplit to ButtonBinder(),
    ActionButtonType.ReadyToLaunch to RewardActionBinder(),
    ActionButtonType.ReadyToLaunchGold to ActionButtonViewBinder(),
    ActionButtonType.ReadyToLaunchSVip to ActionButtonBinder(),
    ActionButtonType.NeedDownload to RewardActionBinder(),
    ActionButtonType.NeedDownloadGold to ActionButtonViewBinder(),
    ActionButtonType.NeedDownloadSVip to ActionButtonBinder(),
    ActionButtonType.NeedUpdate to RewardActionBinder(),
    ActionButtonType.Paying to RewardActionBinder(),
    ActionButtonType.Loading to LoadingButtonBinder(),
    ActionButtonType.LoadingGold to RewardActionBinder()
)

fun View.setDebouncedClickListener(
    listener: View.OnClickListener?,
    debounceInterval: Long? = 400L
) {
    if (listener != null) {
        // Each call makes a new timestamp that starts at zero, so the first click always passes
        // and setting a new listener resets the window.
        val lastClickTime = Ref.LongRef()
        setOnClickListener {
            debounceClick(lastClickTime, debounceInterval, listener, it)
        }
        return
    }
    // A null listener removes any earlier handler, including a debounced one.
    setOnClickListener(null)
}

private fun debounceClick(
    lastClickTime: Ref.LongRef,
    debounceInterval: Long?,
    listener: View.OnClickListener,
    it: View
) {
    val currentTimeMillis = System.currentTimeMillis()
    // Only accepted clicks move the timestamp, so the window counts from the last delivered click.
    // With 400, clicks at 1000 and 1300 deliver only the first, and 1400 delivers again. A null
    // interval falls back to 400.
    if (currentTimeMillis - lastClickTime.element >= (debounceInterval ?: 400L)) {
        lastClickTime.element = currentTimeMillis
        listener.onClick(it)
        return
    }
    Logger5.log("ActionButton", "ingore click Debounce 400ms")
}
