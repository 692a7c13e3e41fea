package com.baidu

import android.content.Context
import com.baidu.input.shop.launcher.api.ShopLauncherEvent
import com.baidu.input.shop.launcher.api.ShopLauncherHandler

/**
 * One step that the shop's launcher may run when a launcher event comes: it says which kind of
 * handler it is, which events it answers and whether it is on, and runs (typically showing a
 * dialog) until it has a result.
 */
interface LauncherHandler {

    /** The kind of this handler, used to order the handlers of one event. */
    fun getHandlerType(): ShopLauncherHandler

    /** The launcher events this handler answers. */
    fun getEvents(): List<ShopLauncherEvent>

    /** Whether this handler should run at all. */
    fun isEnabled(): Boolean

    /** Runs the handler in context and returns its result when it is done. */
    suspend fun launch(context: Context): HandleResult
}
