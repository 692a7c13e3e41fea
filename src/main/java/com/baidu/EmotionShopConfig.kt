/*
 * Answers a keyboard customizer's queries: fixed names, flags and layout drawables,
 * preference-driven store visibility, and a display configuration built from the device's initial
 * density. Theme support is probed by refresh(), which reads a boolean metadata flag from two
 * installed theme packages in turn and caches the outcome in themeCheckResult. isThemeSupported()
 * runs that probe lazily, and the font, skin and my-center visibility methods call refresh() first
 * unless isCalc is true. The store preferences are consulted only when theme support was found;
 * otherwise those three entries are shown. Most methods with a body wrap it in AppMethodBeat.i/o
 * calls that share one id.
 */
package com.baidu

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input_vivo.R
import java.lang.reflect.Method

/**
 * OEM 商店配置
 */
class EmotionShopConfig : ImeCustomizer {

    private var themeCheckResult = -1 // -1 not checked yet, 0 supported, 1 not supported.

    override fun applyStyleToView(view: View, token: String?, layoutMode: Int?, isForeground: Boolean): Boolean {
        AppMethodBeat.i(51439)
        // When the font store is not shown, this opens an external theme detail page through a
        // VIEW intent carrying the token and returns true. Otherwise it does nothing and returns
        // false.
        if (!isShowImeFontStore()) {
            val intent = Intent()
            intent.data =
                    Uri.parse("newthemedetail://themes.example?pkg=com.example.input&restype=17&bdToken=$token")
            intent.action = "android.intent.action.VIEW"
            // NEW_TASK is needed because the view's context may not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view.context.startActivity(intent)
            AppMethodBeat.o(51439)
            return true
        }
        AppMethodBeat.o(51439)
        return false
    }

    override fun applyViewStyle(view: View) {
        AppMethodBeat.i(51463)
        VivoNightModeHelper.applyNightModeToView(view.context, view)
        AppMethodBeat.o(51463)
    }

    override fun applyTextStyle(view: View, style: String?, flag: Boolean): Boolean {
        AppMethodBeat.i(51442)
        AppMethodBeat.o(51442)
        return false
    }

    override fun getConfigurationFor(name: String): Configuration {
        AppMethodBeat.i(51353)
        val configuration = Configuration()
        // Any density below 120 is skipped, including the -1 that queryDisplayDensity returns on
        // failure. In that case densityDpi keeps Configuration's default, and only the font scale
        // is pinned to 1.0.
        val displayDensity = queryDisplayDensity(0)
        if (displayDensity >= 120) {
            configuration.densityDpi = displayDensity
        }
        configuration.fontScale = 1.0f
        AppMethodBeat.o(51353)
        return configuration
    }

    override fun isPinned(): Boolean {
        AppMethodBeat.i(51503)
        val visibleByDefault = super.isPinned()
        AppMethodBeat.o(51503)
        return visibleByDefault
    }

    override fun isVipEnabled(): Boolean {
        AppMethodBeat.i(51324)
        val purchaseSwitch = AppPrefs.defaultLog.getBoolean("key_purchase_switch", false)
        AppMethodBeat.o(51324)
        return purchaseSwitch
    }

    override fun getColorValue(): Int {
        AppMethodBeat.i(51483)
        val openPageShowTime = super.getColorValue()
        AppMethodBeat.o(51483)
        return openPageShowTime
    }

    override fun getName(): String = "小橙键盘"

    override fun getTitle(): String = "看,我的小橙键盘皮肤效果很赞吧！快用小橙键盘，制作属于你的专属皮肤吧:https://keyboard.example/?ad_test=1&platform=weibo"

    override fun getDescription(): String = "emotion_shop"

    override fun getSkinName(): String = "看,我的小橙键盘皮肤效果很赞吧！快用小橙键盘，制作属于你的专属皮肤吧:https://keyboard.example/?ad_test=1&platform=qzone"

    override fun getPrimaryColor(): Int = 906

    override fun isEditable(): Boolean {
        AppMethodBeat.i(51499)
        val hiddenByDefault = super.isEditable()
        AppMethodBeat.o(51499)
        return hiddenByDefault
    }

    override fun isDarkSkin(): Boolean {
        AppMethodBeat.i(51459)
        // Returns true unless the stored int is exactly 0; a missing key reads as 1, which gives
        // true.
        val onlyFetchFree = AppPrefs.defaultLog.getInt("key_vivo_only_fetch_free", 1) != 0
        AppMethodBeat.o(51459)
        return onlyFetchFree
    }

    override fun isNightMode(): Boolean = true

    override fun isReady(): Boolean {
        AppMethodBeat.i(51477)
        val enabledByDefault = super.isReady()
        AppMethodBeat.o(51477)
        return enabledByDefault
    }

    override fun isLoaded(): Boolean = false

    override fun isSelected(): Boolean = false

    override fun isAdded(): Boolean = true

    override fun isEnabled(): Boolean = true

    override fun isRemovable(): Boolean = false

    override fun isDefaultItem(): Boolean = true

    override fun isAvailableFor(context: Context): Boolean {
        AppMethodBeat.i(51494)
        val availableFor = super.isAvailableFor(context)
        AppMethodBeat.o(51494)
        return availableFor
    }

    /**
     * Night mode picks the white drawables and day mode the black ones; isCalc picks the 9 variant
     * over the 26 one.
     */
    override fun getLayoutMode(isNightMode: Boolean, isCalc: Boolean): Int = if (isNightMode) {
        if (isCalc) {
            R.drawable.foreground_keyboard_android_9_white
        } else {
            R.drawable.foreground_keyboard_android_26_white
        }
    } else {
        if (isCalc) {
            R.drawable.foreground_keyboard_android_9_black
        } else {
            R.drawable.foreground_keyboard_android_26_black
        }
    }

    override fun isCollapsed(): Boolean = false

    override fun isVisible(): Boolean = false

    /**
     * Delegates to isVisible(), which always returns false, so this is false too.
     */
    override fun isExpanded(): Boolean {
        AppMethodBeat.i(51449)
        val visible = isVisible()
        AppMethodBeat.o(51449)
        return visible
    }

    override fun isFullScreen(): Boolean = false

    override fun isRoundCorner(): Boolean = false

    /**
     * Without privacy agreement, this returns before any package lookup and leaves
     * themeCheckResult unchanged. If it is still -1, every isThemeSupported() call will retry.
     */
    override fun refresh() {
        AppMethodBeat.i(51412)
        val bean = ServiceLocator2.createOrFallback(PrivacyConfig::class.java, true)
        if (!bean.isPrivacyAgreed()) {
            AppMethodBeat.o(51412)
            return
        }
        val application: Application = AppConfig3.getApplication()
        var supported = false
        // Any failure, such as the package not being installed or the app having no metadata
        // bundle, is swallowed and leaves supported false.
        try {
            val feSettinfo: ApplicationInfo = application.packageManager.getApplicationInfo(
                    "com.evmerel.theme", PackageManager.GET_META_DATA)
            supported = feSettinfo.metaData.getBoolean("theme_support_baidu_input")
        } catch (e: Throwable) {

        }
        // The first package's positive flag settles the result; the lite package is checked only
        // as a fallback.
        if (supported) {
            themeCheckResult = 0
            AppMethodBeat.o(51412)
            return
        }
        try {
            val loaderSettinfo: ApplicationInfo = application.packageManager.getApplicationInfo(
                    "com.evmerel.lite.theme", PackageManager.GET_META_DATA)
            supported = loaderSettinfo.metaData.getBoolean("theme_support_baidu_input")
        } catch (e: Throwable) {

        }
        // Both lookups failing or reporting false records 1, so later isThemeSupported() calls
        // return false without probing again.
        themeCheckResult = if (supported) 0 else 1
        AppMethodBeat.o(51412)
    }

    override fun isShowImeEmotionStore(isCalc: Boolean): Boolean = true

    fun isThemeSupported(): Boolean {
        AppMethodBeat.i(51400)
        // Only a never-completed probe triggers refresh(); a cached 0 or 1 is reused.
        if (themeCheckResult < 0) {
            refresh()
        }
        val equal = themeCheckResult == 0
        AppMethodBeat.o(51400)
        return equal
    }

    override fun isShowImeFontStore(isCalc: Boolean): Boolean {
        AppMethodBeat.i(51427)
        // With isCalc false, the probe reruns on every call, so package installs or removals are
        // picked up.
        if (!isCalc) {
            refresh()
        }
        var isShow = true
        if (isThemeSupported()) {
            // A missing key reads as 1, so the font store stays visible unless the preference is
            // explicitly 0.
            isShow = AppPrefs.defaultLog.getInt("key_oem_shop_font", 1) != 0
        }
        AppMethodBeat.o(51427)
        return isShow
    }

    override fun isShowImeSkinStore(isCalc: Boolean): Boolean {
        AppMethodBeat.i(51420)
        if (!isCalc) {
            refresh()
        }
        var isShow = true
        if (isThemeSupported()) {
            // A value of 0 hides the entry and 1 shows it. Any other value, including the -1
            // default, hides it only when the mode flags are disabled and the host cannot dismiss.
            // For example, -1 with flags disabled and canDismiss() false gives false.
            val enable = AppPrefs.defaultLog.getInt("key_oem_shop_skin", -1)
            if (enable == 0) {
                isShow = false
            } else if ((enable != 1) && (!ServiceLocator2.createOrFallback(PluginUiContract::class.java, true).getModeFlags().isEnabled())
                    && (!ServiceLocator2.createOrFallback(ImeHost.Dismissible::class.java, true).canDismiss())) {
                isShow = false
            }
        }
        AppMethodBeat.o(51420)
        return isShow
    }

    override fun isShowImeMyCenter(isCalc: Boolean): Boolean {
        AppMethodBeat.i(51431)
        if (!isCalc) {
            refresh()
        }
        var isShow = true
        if (isThemeSupported()) {
            // Follows the same 0/1/other rule as the skin store, but reads the my-page preference.
            val enable = AppPrefs.defaultLog.getInt("key_oem_shop_my_page", -1)
            if (enable == 0) {
                isShow = false
            } else if ((enable != 1) && (!ServiceLocator2.createOrFallback(PluginUiContract::class.java, true).getModeFlags().isEnabled())
                    && (!ServiceLocator2.createOrFallback(ImeHost.Dismissible::class.java, true).canDismiss())) {
                isShow = false
            }
        }
        AppMethodBeat.o(51431)
        return isShow
    }

    fun queryDisplayDensity(displayId: Int): Int {
        AppMethodBeat.i(51372)
        var densityDpi: Int
        try {
            val clz = Class.forName("android.view.WindowManagerGlobal")
            val method: Method = clz.getMethod("getWindowManagerService")
            method.isAccessible = true
            // getWindowManagerService is static, so the receiver passed to invoke is ignored.
            val iWms: Any? = method.invoke(clz)
            val method2: Method = iWms!!.javaClass.getMethod("getInitialDisplayDensity", Int::class.java)
            method2.isAccessible = true
            // Asks the window manager for the display's initial (factory) density rather than the
            // current one. Any reflection or cast failure yields -1.
            densityDpi = method2.invoke(iWms, displayId) as Int
        } catch (e: Exception) {
            e.printStackTrace()
            densityDpi = -1
        }
        AppMethodBeat.o(51372)
        return densityDpi
    }

    override fun isValidToken(token: String?): Boolean {
        AppMethodBeat.i(51487)
        val validToken = super.isValidToken(token)
        AppMethodBeat.o(51487)
        return validToken
    }

    override fun reset() = Unit
}
