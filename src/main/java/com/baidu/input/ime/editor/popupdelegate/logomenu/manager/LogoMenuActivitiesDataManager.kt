/*
 * Keeps the logo menu's current picks (a text banner, a pass-through banner and the king content)
 * and its red-dot state in one shared object. refreshActivities must run first: it reads cached
 * data from LogoMenuDataManager, sorts items into three groups by resType, lets LogoMenuManager
 * choose or order each group, and narrows the king group through classifyResources. It then clears
 * red dots whose ids were already shown and derives redDotVisible. The public getters hide items
 * in dark mode or while accessibility is on. The two suspend functions report exposure and save
 * shown red dots on the IO dispatcher, and refreshRedDotData relies on the red-dot flag from the
 * last refresh.
 */
package com.baidu.input.ime.editor.popupdelegate.logomenu.manager

import com.baidu.DarkModeChecker
import com.baidu.AppConfig3
import com.baidu.ImeGlobal
import com.baidu.ModuleManager2
import com.baidu.LogoMenuData
import com.baidu.LogoMenuDataManager
import com.baidu.LogoMenuEvent
import com.baidu.LogoMenuExposure
import com.baidu.LogoMenuManager
import com.baidu.LogoMenuStats
import com.baidu.MenuStatsReporter
import com.baidu.DeviceRomInfo
import com.baidu.flywheel.trace.core.AppMethodBeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LogoMenuActivitiesDataManager {
    private var textBanner: LogoMenuData? = null//文字Banner
    private var penetrateBanner: LogoMenuData? = null//透传Banner
    private var kingContent: LogoMenuData? = null //画王内容
    private var redDotVisible = false//红点显示状态
    /**
     * Starts at -1 and becomes 0 during refreshActivities once any getter returns an item; nothing
     * in this object sets it back to -1.
     */
    private var menuState = -1
        get() {
            return field
        }

    val isRedDotVisible: Boolean
        get() {
            return redDotVisible
        }

    val getMenuState: Int
        get() {
            return menuState
        }

    /**
     * Yields the stored king content only when accessibility is off and there is no current input
     * state or it is not in touch exploration; otherwise null.
     */
    val getKingContent: LogoMenuData?
        get() {
            AppMethodBeat.i(142603)
            var ld: LogoMenuData? = null
            if (!DeviceRomInfo.isAccessibilityOn()) {
                val f = ImeGlobal.currentInputState
                ld = if (f == null || !f.isTouchExploration) kingContent else null
            }
            AppMethodBeat.o(142603)
            return ld
        }

    /**
     * Returns null in dark mode or with accessibility on, while the stored field itself is kept.
     */
    val getPenetrateBanner: LogoMenuData?
        get() {
            AppMethodBeat.i(142602)
            var ld: LogoMenuData? = null
            if (!DarkModeChecker.isDarkMode(AppConfig3.getApplication()) && !DeviceRomInfo.isAccessibilityOn()) {
                ld = penetrateBanner
            }
            AppMethodBeat.o(142602)
            return ld
        }

    val getTextBanner: LogoMenuData?
        get() {
            AppMethodBeat.i(142601)
            var ld: LogoMenuData? = null
            if (!DarkModeChecker.isDarkMode(AppConfig3.getApplication()) && !DeviceRomInfo.isAccessibilityOn()) {
                ld = textBanner
            }
            AppMethodBeat.o(142601)
            return ld
        }

    private val getRedDotVisible: Boolean
        get() {
            return redDotVisible
        }

    fun refreshActivities() {
        AppMethodBeat.i(142604)
        val iq = LogoMenuDataManager.getCachedData()
        val map = iq?.sceneMap
        val nspaceSkinResources = ArrayList<LogoMenuData>()
        val penetrateBannerResources = ArrayList<LogoMenuData>()
        val textBannerResources = ArrayList<LogoMenuData>()
        val items = iq?.logoMenuData ?: emptyList()
        // resType 3 to 6 go to the king group, 1 to the pass-through banner and 2 to the text
        // banner; any other type is dropped. Missing cached data leaves all three lists empty.
        items.forEach {
            when (it.resType) {
                3, 4, 5, 6 -> nspaceSkinResources.add(it)
                1 -> penetrateBannerResources.add(it)
                2 -> textBannerResources.add(it)
                else -> {
                }
            }
        }
        textBanner = LogoMenuManager(textBannerResources, map, "TextBannerProcessor").pickItem()
        penetrateBanner = LogoMenuManager(penetrateBannerResources, map, "PenetrateBannerProcessor").pickItem()
        // Takes only the head of the pair; null when classifyResources finds no candidate.
        kingContent = classifyResources(LogoMenuManager(nspaceSkinResources, map, "KingContentProcessor").sortedItems())?.first
        val s = LogoMenuStats.getShownRedDotIds()
        // Reads through the gated getters, so in dark mode a banner's redDot is not cleared and
        // menuState is not set for it. Shown ids are compared as strings.
        val textBannerData = getTextBanner
        if (textBannerData != null) {
            if (s.contains(textBannerData.id.toString())) {
                textBannerData.redDot = 0
            }
            menuState = 0
        }
        val penetrateBannerData = getPenetrateBanner
        if (penetrateBannerData != null) {
            if (s.contains(penetrateBannerData.id.toString())) {
                penetrateBannerData.redDot = 0
            }
            menuState = 0
        }
        val kingContentData = getKingContent
        if (kingContentData != null) {
            if (s.contains(kingContentData.id.toString())) {
                kingContentData.redDot = 0
            }
            menuState = 0
        }
        // True if any visible item still has redDot 1 after the clearing above.
        redDotVisible = getTextBanner?.redDot == 1
                || getPenetrateBanner?.redDot == 1//显示红点
                || getKingContent?.redDot == 1
        AppMethodBeat.o(142604)
    }

    /**
     * 分类资源
     */
    fun classifyResources(items: List<LogoMenuData>?): Pair<LogoMenuData, List<LogoMenuData>>? {
        AppMethodBeat.i(142605)
        //如果资源为空，则返回null
        if (items.isNullOrEmpty()) {
            AppMethodBeat.o(142605)
            return null
        }
        // 收集所有Menu类型的资源
        val menuItems = mutableListOf<LogoMenuData>()
        // 收集其他类型的资源
        val otherItems = mutableListOf<LogoMenuData>()

        // Items with priorityType 2 are Menu candidates; every other item goes to otherItems
        // regardless of resType.
        items.forEach { item ->
            if (item.priorityType == 2) {
                menuItems.add(item)
            } else {
                otherItems.add(item)
            }
        }
        // 如果有Menu类型的资源，选择一个作为Menu
        if (menuItems.size > 0) {
            // The first Menu item becomes the head. With eight Menu items, seven remain, so the
            // head is returned with the next six and one is dropped.
            val menuResource = menuItems.removeAt(0)
            if (menuItems.size >= 6) {
                return (menuResource to menuItems.take(6)).also { AppMethodBeat.o(142605) }
            }
            // Fewer than six remain, so the list is filled with shuffled other items of resType 3
            // to 7, skipping the last exposed id. With three Menu items, the head comes with the
            // other two plus up to four others.
            val ids = otherItems.filter { it.resType in 3..7 && LogoMenuExposure.getLastExposedId() != it.id }
            val other = ids.shuffled().take(6 - menuItems.size)
            return (menuResource to (menuItems + other)).also { AppMethodBeat.o(142605) }
        }
        // A single non-Menu item becomes the head and also the whole list, without the resType or
        // exposure filter.
        if (otherItems.size == 1) {
            return (otherItems.first() to otherItems).also { AppMethodBeat.o(142605) }
        }
        val ids = otherItems.filter { it.resType in 3..7 && LogoMenuExposure.getLastExposedId() != it.id }
        // Up to seven shuffled candidates; the first is the head and the rest, at most six, form
        // the list. If the only candidate was the last exposed one, the result is null.
        val fixResources = ids.shuffled().take(7)
        if (fixResources.isEmpty()) {
            AppMethodBeat.o(142605)
            return null
        }
        val fixList = fixResources.toMutableList()
        val resource = fixList.removeAt(0)
        val other = fixList.take(6)
        return (resource to other).also { AppMethodBeat.o(142605) }
    }

    /**
     * 刷新资源曝光
     */
    suspend fun refreshResourceExpose(resource: LogoMenuData) {
        AppMethodBeat.i(142606)
        // All three reports run on the IO dispatcher, and the caller stays suspended until they
        // finish.
        withContext(Dispatchers.IO) {
            AppMethodBeat.i(140788)
            //logo菜单打点
            ModuleManager2.get(LogoMenuEvent::class.java).reportExpose(resource)
            MenuStatsReporter.reportDisplay(resource)
            //刷新曝光资源
            LogoMenuExposure.refreshExposure(resource)
            AppMethodBeat.o(140788)
        }
        AppMethodBeat.o(142606)
    }

    /**
     * 刷新红点数据
     */
    suspend fun refreshRedDotData(resource: LogoMenuData) {
        AppMethodBeat.i(142607)
        withContext(Dispatchers.IO) {
            AppMethodBeat.i(57196)
            // Saves only when the last refresh found a visible red dot. The list holds the
            // resource id when its redDot is 1 and is empty otherwise.
            if (getRedDotVisible) {
                val ids = arrayListOf<String>()
                when (resource.redDot) {
                    1 -> ids.add(resource.id.toString())
                    else -> {
                    }
                }
                LogoMenuStats.saveShownRedDotIds(ids)
            }
            AppMethodBeat.o(57196)
        }
        AppMethodBeat.o(142607)
    }
}
