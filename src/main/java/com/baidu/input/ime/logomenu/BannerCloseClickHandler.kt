/*
 * Handles the close and jump clicks for logo menu banners and reports them. A close click reports
 * the item's id to LogoMenuStats and the whole item to MenuStatsReporter. A jump click bundles
 * opening the item's Android URI and reporting the click into one action. It either hands that
 * action to LogoBannerRouter or runs it at once.
 */
package com.baidu.input.ime.logomenu

import android.content.Context
import com.baidu.ImeGlobal
import com.baidu.LogoBannerRouter
import com.baidu.LogoMenuData
import com.baidu.LogoMenuStats
import com.baidu.MenuStatsReporter
import com.baidu.flywheel.trace.core.AppMethodBeat

/**
 *
 * @description 跳转、埋点、关闭逻辑处理
 *
 */
object BannerCloseClickHandler {

    /**
     * 关闭
     */
    @JvmStatic
    fun onCloseClick(context: Context, posX: Int, posY: Int, data: LogoMenuData?) {

        AppMethodBeat.i(129759)
        // The id is reported only when both data and its id are non-null, and it is sent as its
        // string form.
        data?.id?.toString()?.let {
            LogoMenuStats.report(it)
        }

        // 统计用户体验
        data?.let {
            MenuStatsReporter.reportCloseClick(it)
        }
        AppMethodBeat.o(129759)
    }

    /**
     * 跳转
     */
    @JvmStatic
    fun handleJump(context: Context, posX: Int, posY: Int, data: LogoMenuData?) {

        AppMethodBeat.i(129762)
        // The action opens the URI and reports the click, and returns the report result, or null
        // when data is null. A missing or empty URI skips navigation, but the click is still
        // reported.
        val clickAction = {
            AppMethodBeat.i(144742)
            //跳转
            val uri = data?.data?.uri?.androidUri ?: ""
            if (uri.isNotEmpty()) {
                LogoBannerRouter.openUriWithSource(context, uri)
            }
            // 统计用户体验
            val tmpRes = data?.let {
                MenuStatsReporter.reportClick(it)
            }
            AppMethodBeat.o(144742)
            tmpRes
        }
        // With a non-default skin the action goes to LogoBannerRouter instead of running here, so
        // navigation and reporting happen only if the router invokes it.
        if (ImeGlobal.isSkinNotDefault()) {
            LogoBannerRouter.setUserExperienceClickAction(context, clickAction)
        } else {
            clickAction()
        }

        AppMethodBeat.o(129762)
    }
}
