package com.baidu

import android.content.Context
import android.content.Intent
import android.view.View
import com.baidu.input.shop.launcher.api.ShopLauncherEvent
import com.baidu.input.shop.ui.home.ImeShopMainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The shop's launcher: at init its manager registers the launcher handlers (the dialogs shown
 * after the splash, the network-use notice) by event, in the configured order, and its
 * observers. It keeps the intent that the shop was last opened with, which the handlers read
 * (an open-app prompt is not shown when that intent carries what to open).
 */
class ShopLauncherHostImpl : AppStateHolder(), ShopLauncherHost {

    private var launchIntent: Intent? = null

    private var attachedView: View? = null

    private val manager: ShopLauncherManager
        get() = ShopLauncherManager.get()

    override fun init() {
        manager.registerHandlers()
        manager.registerObservers()
    }

    override fun buildLaunchIntent(): Intent {
        val intent = launchIntent
        return if (intent != null) Intent(intent) else Intent(getContext(), ImeShopMainActivity::class.java)
    }

    override fun launch(context: Context) {
        val intent = buildLaunchIntent()
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun handleIntent(intent: Intent) {
        launchIntent = Intent(intent)
    }

    override fun getContext(): Context = attachedView?.context ?: context ?: ServiceLocator2.application

    override fun attachView(view: View) {
        attachedView = view
    }

    override fun getEventListeners(): Map<ShopLauncherEvent, List<LauncherHandler>> = manager.handlersByEvent

    override fun dispatchEvent(context: Context, event: ShopLauncherEvent) {
        val handlers = manager.handlersByEvent[event]?.toList() ?: return
        MainScope().launch {
            for (handler in handlers) {
                if (handler.isEnabled()) {
                    handler.launch(context)
                }
            }
        }
    }
}
