/*
 * Decides how and when to pin a shortcut, using a stored attempt counter, a success flag and a
 * strategy flag kept in defaultLog. tryCreateShortCut turns away duplicates, then uses the counter
 * to choose between a permission dialog and createShortCut. createShortCut runs the chosen
 * strategy, raises the counter up to 4, and checks the result three seconds later for statistics.
 * createStrategy picks the direct or widget strategy from the device brand and the strategy flag.
 */
package com.baidu.input.shortcut

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.baidu.AppConfig3
import com.baidu.CallbackRegistrar
import com.baidu.DirectShortcutStrategy
import com.baidu.Logger
import com.baidu.ShortcutBean
import com.baidu.ShortcutPermissionDialog
import com.baidu.ShortcutStats
import com.baidu.DeviceRomInfo
import com.baidu.ToastUtil
import com.baidu.AppPrefs.defaultLog
import com.baidu.input_vivo.R
import com.vivo.imesdk.http.NetWorkUtil
import com.baidu.input.shortcut.strategy.WidgetShortcutStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ShortcutFactory {

    /**
     * The counter is read with 0 as its default and both flags with false, so a fresh install
     * starts at attempt 0 with each brand's default strategy.
     */
    private const val MMKV_SHORTCUT_STRATEGY = "mmkv_key_shortcut_strategy"
    private const val MMKV_SHORTCUT_CREATE_RESULT = "mmkv_key_shortcut_create_result"
    private const val MMKV_SHORTCUT_CREATE_COUNT = "mmkv_key_shortcut_create_count"

    fun setStrategy(value: Boolean) {
        defaultLog.putBoolean(MMKV_SHORTCUT_STRATEGY, value).apply()
    }

    fun setCreateCount(value: Int) {
        defaultLog.putInt(MMKV_SHORTCUT_CREATE_COUNT, value).apply()
    }

    fun getCreateCount(): Int {
        return defaultLog.getInt(MMKV_SHORTCUT_CREATE_COUNT, 0)
    }

    fun setCreateResult(value: Boolean) {
        defaultLog.putBoolean(MMKV_SHORTCUT_CREATE_RESULT, value).apply()
    }

    fun isCreateSucceeded(): Boolean {
        return defaultLog.getBoolean(MMKV_SHORTCUT_CREATE_RESULT, false)
    }

    fun isSpecialBrand():Boolean{
        return DeviceRomInfo.isVivo()
    }

    val isSpecialModel
        get() = DeviceRomInfo.isHuawei() ||
                DeviceRomInfo.isHonor() ||
                DeviceRomInfo.isXiaomi() ||
                DeviceRomInfo.isSamsung() ||
                DeviceRomInfo.isOppo()

    val isStrategyEnabled: Boolean
        get() = defaultLog.getBoolean(MMKV_SHORTCUT_STRATEGY, false)


    /**
     * The flag swaps each group's default. With the flag false, Huawei, Honor, Xiaomi, Samsung,
     * Oppo and unlisted devices get the widget strategy and vivo gets the direct one; with the
     * flag true, each gets the other.
     */
    fun createStrategy(): CallbackRegistrar {
        return if (isSpecialModel) {
            if (isStrategyEnabled) {
                DirectShortcutStrategy()
            } else {
                WidgetShortcutStrategy()
            }
        } else if (isSpecialBrand()) {
            if (isStrategyEnabled) {
                WidgetShortcutStrategy()
            } else {
                DirectShortcutStrategy()
            }
        } else {
            if (isStrategyEnabled) {
                DirectShortcutStrategy()
            } else {
                WidgetShortcutStrategy()
            }
        }
    }

    fun tryCreateShortCut(context: Context, shortcutBean: ShortcutBean, requestCode: Int) {

        val application: Application = AppConfig3.getImeApp()
        val networkType: Int = NetWorkUtil.getNetworkType(application)

        // A bean already in ShortcutManager is rejected with a toast. Otherwise it is recorded
        // before any attempt, so a repeated call hits this check.
        if (ShortcutManager.contains(shortcutBean)) {
            ToastUtil.showTextRes(AppConfig3.getImeApp(), R.string.shortcut_has_created, 0)
            return
        }
        ShortcutManager.add(shortcutBean)

        // On vivo, attempts 1 to 3 without a recorded success show the permission dialog when the
        // network type is -1 or 2 and the dialog allows it, and this counts as an attempt.
        // Otherwise the shortcut is created directly.
        if (DeviceRomInfo.isVivo() && getCreateCount() in 1..3 && !isCreateSucceeded()) {
            if ((networkType == -1
                            || networkType == 2)
                    && ShortcutPermissionDialog.instance.shouldShowDialog()) {
                setCreateCount(getCreateCount() + 1)
                Logger.log(
                        "ShortcutFactory",
                        "引导用户授权")
                ShortcutPermissionDialog.instance.showShortcutDialog(context,
                        requestCode)
            } else {
                createShortCut(context,
                        createStrategy(),
                        shortcutBean)
            }
        } else if (getCreateCount() == 1 && !isCreateSucceeded()) {
            // The counter is raised here and raised again inside createShortCut. On non-Xiaomi
            // devices a second call therefore moves it from 1 to 3, and the next call switches
            // strategy.
            setCreateCount(getCreateCount() + 1)
            if (DeviceRomInfo.isXiaomi()) {
                if ((networkType == -1
                                || networkType == 2)
                        && ShortcutPermissionDialog.instance.shouldShowDialog()) {
                    Logger.log(
                            "ShortcutFactory",
                            "引导用户授权")
                    ShortcutPermissionDialog.instance.showShortcutDialog(context,
                            requestCode)
                } else {
                    createShortCut(context,
                            createStrategy(),
                            shortcutBean)
                }
            } else {
                createShortCut(context,
                        createStrategy(),
                        shortcutBean)
            }
        } else if (getCreateCount() == 2) {
            // Reached at count 2, for example after a Xiaomi dialog left the counter at 2, or on
            // vivo once a success is recorded.
            Logger.log(
                    "ShortcutFactory",
                    "授权后，再次尝试创建")
            createShortCut(context,
                    createStrategy(),
                    shortcutBean)
        } else if (getCreateCount() == 3 && !isCreateSucceeded()) {
            Logger.log(
                    "ShortcutFactory",
                    "切换策略后，再次尝试创建")
            // Storing the flag makes createStrategy return the other strategy for this device, now
            // and on later calls. createShortCut then raises the count to 4.
            setStrategy(true)
            createShortCut(context,
                    createStrategy(),
                    shortcutBean)
        } else {
            // Covers count 0, count 4, and counts 1 or 3 once a success is recorded.
            Logger.log(
                    "ShortcutFactory",
                    "尝试创建")
            createShortCut(context,
                    createStrategy(),
                    shortcutBean)
        }
    }

    private fun createShortCut(
            context: Context,
            strategy: CallbackRegistrar,
            shortcutBean: ShortcutBean
    ) {
        strategy.createShortcut(shortcutBean)
        // Counting stops at 4, so later calls stay in the last branch of tryCreateShortCut.
        if (getCreateCount() < 4) {
            setCreateCount(getCreateCount() + 1)
        }
        // Only an AppCompatActivity context gets the delayed check. Any other context makes the
        // receiver null, so nothing is launched.
        with(context as? AppCompatActivity) {
            this?.lifecycleScope?.launch(Dispatchers.IO) {
                delay(3000) //延迟 3 秒后再检查是否添加成功，仅用于统计
                if (!ShortcutManager.contains(shortcutBean)) {
                    //如果没有添加成功
                    ShortcutStats.INSTANCE.logAddFailure(createStrategy(), shortcutBean.shortcutType)
                }
            }
        }
    }
}
