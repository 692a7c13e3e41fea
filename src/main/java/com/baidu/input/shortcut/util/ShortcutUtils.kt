package com.baidu.input.shortcut.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.content.pm.ShortcutManagerCompat
import com.baidu.AppConfig3
import com.baidu.EmptyLifecycleListener
import com.baidu.ShortcutBean
import com.baidu.input.shortcut.ShortcutFactory
import com.baidu.input.shortcut.model.ShortcutType
import com.baidu.input.shortcut.strategy.WidgetShortcutStrategy
import com.baidu.input.spdownload.store.DownloadInfo

/**
 * Helpers of the home-screen shortcuts: whether one can be and has been created, its icon.
 */
object ShortcutUtils {

    fun dpConvertPx(dp: Int): Int = AppConfig3.dpToPx(dp.toFloat())

    /** The id of the pinned launcher shortcut of a type. */
    fun shortcutId(type: ShortcutType): String = "shortcut_" + type.typeId

    /** Whether the launcher can pin a shortcut of the way the app creates them now. */
    fun isSupported(type: ShortcutType): Boolean {
        val context: Context = AppConfig3.getApplication()
        return if (ShortcutFactory.createStrategy() is WidgetShortcutStrategy) {
            AppWidgetManager.getInstance(context)?.isRequestPinAppWidgetSupported == true
        } else {
            ShortcutManagerCompat.isRequestPinShortcutSupported(context)
        }
    }

    /** Whether a shortcut of the type is on the home screen (a placed widget or a pinned shortcut). */
    fun isAdded(type: ShortcutType): Boolean {
        val context: Context = AppConfig3.getApplication()
        val manager = AppWidgetManager.getInstance(context)
        if (manager != null &&
            manager.getAppWidgetIds(ComponentName(context, AppWidgetUtil.providerOf(type))).isNotEmpty()
        ) {
            return true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcuts = context.getSystemService(ShortcutManager::class.java) ?: return false
            return shortcuts.pinnedShortcuts.any { it.id == shortcutId(type) }
        }
        return false
    }

    fun isShortcutExist(type: ShortcutType): Boolean = isAdded(type)

    /** Decodes the picture at path, scaled down by powers of two to no less than reqWidth wide. */
    fun decodeSampledBitmapFromFile(path: String, reqWidth: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (reqWidth > 0 && bounds.outWidth / (sample * 2) >= reqWidth) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** Fetches the shortcut's icon to its cache path; onReady runs once it is there. */
    fun makeupIconPath(bean: ShortcutBean, onReady: () -> Unit) {
        val cachePath = bean.getIconCachePath()
        if (cachePath.isEmpty()) {
            return
        }
        DownloadInfo.Builder().url(bean.iconPath).path(cachePath).build()
            .start(object : EmptyLifecycleListener() {
                override fun onComplete() {
                    onReady()
                }

                override fun onProgress(curSize: Long, totalSize: Long) {
                }

                override fun onError(e: Exception?) {
                }
            })
    }
}
