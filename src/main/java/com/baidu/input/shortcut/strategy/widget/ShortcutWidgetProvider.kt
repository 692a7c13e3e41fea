/*
 * Renders a shortcut as a home-screen widget, and holds lifecycle helpers that subclasses call
 * with their ShortcutType. onUpdateWidget loads the ShortcutBean from ShortcutCache and makes sure
 * a cache entry exists for it. It then builds RemoteViews for each widget id: one per reported
 * size on API 31 and above, or a single fixed-size view otherwise. createRemoteViews makes a tap
 * open ImeUserExperienceActivity with the bean's intent, draws the cached icon, and shows the
 * label only when enough height is left below the icon.
 */
package com.baidu.input.shortcut.strategy.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import com.baidu.AppConfig3
import com.baidu.DirectShortcutStrategy
import com.baidu.Logger5
import com.baidu.input_vivo.R
import com.baidu.ShortcutBean
import com.baidu.ShortcutCache
import com.baidu.WidgetToggleHelper
import com.baidu.input.shortcut.ShortcutFactory
import com.baidu.input.shortcut.model.ShortcutType
import com.baidu.input.shortcut.strategy.icon.IconShortcutManager
import com.baidu.input.shortcut.util.ShortcutUtils
import java.io.File
import kotlin.math.min

abstract class ShortcutWidgetProvider : AppWidgetProvider() {

    /**
     * Calls the framework callback, then logs for the three known types; any other type is not
     * logged.
     */
    fun onDeletedWidget(context: Context?, ids: IntArray?, shortcutType: ShortcutType) {
        super.onDeleted(context, ids)
        when (shortcutType) {
            ShortcutType.AILook -> {
                Log.d("widget", "onDeleted: 删除了「AI侃侃」小组件")
            }
            ShortcutType.GuQuan -> {
                Log.d("widget", "onDeleted: 删除了「谷圈」小组件")
            }
            ShortcutType.BaiduInput -> {
                Log.d("widget", "onDeleted: 删除了「示例键盘」小组件")
            }
            else -> {
            }
        }
    }

    fun onDisabledWidget(context: Context?, shortcutType: ShortcutType) {
        super.onDisabled(context)
        when (shortcutType) {
            ShortcutType.AILook -> {
                Log.d("widget", "onDisabled: 「AI侃侃」小组件")
            }
            ShortcutType.GuQuan -> {
                Log.d("widget", "onDisabled: 「谷圈」小组件")
            }
            ShortcutType.BaiduInput -> {
                Log.d("widget", "onDisabled: 「示例键盘」小组件")
            }
            else -> {
            }
        }
        // Clears the enabled flag stored for this type's typeId. The log line above still runs
        // when context is null, but the elvis returns before the flag is touched.
        WidgetToggleHelper.setWidgetEnableByType(
            context ?: return,
            shortcutType.typeId,
            false
        )
    }

    /**
     * Only calls the framework callback and logs; no flag is written here.
     */
    fun onEnabledWidget(context: Context?, shortcutType: ShortcutType) {
        super.onEnabled(context)
        when (shortcutType) {
            ShortcutType.AILook -> {
                Log.d("widget", "onEnabled: 「AI侃侃」小组件")
            }
            ShortcutType.GuQuan -> {
                Log.d("widget", "onEnabled: 「谷圈」小组件")
            }
            ShortcutType.BaiduInput -> {
                Log.d("widget", "onEnabled: 「示例键盘」小组件")
            }
            else -> {
            }
        }
    }

    fun onUpdateWidget(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        ids: IntArray?,
        shortcutType: ShortcutType
    ) {
        // A null argument or a missing bean ends the update without changing any widget.
        ids ?: return
        context ?: return
        appWidgetManager ?: return
        val sa = ShortcutCache.INSTANCE.getShortcutBean(shortcutType) ?: return
        // The kind of strategy decides how the cache entry is keyed: by the bean for the direct
        // strategy, otherwise by shortcut type. An existing entry is never overwritten.
        if (ShortcutFactory.createStrategy() is DirectShortcutStrategy) {
            if (ShortcutCache.INSTANCE.getShortcutValue(sa) == null) {
                ShortcutCache.INSTANCE.saveShortcutKey(sa)
            }
        } else {
            if (ShortcutCache.INSTANCE.getWidgetShortcutValue(sa.shortcutType) == null) {
                ShortcutCache.INSTANCE.saveWidgetShortcut(sa)
            }
        }
        for (appWidgetId in ids) {
            val newOps = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val sizeList =
                newOps.getParcelableArrayList<SizeF>(AppWidgetManager.OPTION_APPWIDGET_SIZES)
            // The per-size path needs API 31 (S) and at least one reported size. Otherwise one
            // view is built for 54×80 dp, converted to px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !sizeList.isNullOrEmpty()
            ) {
                updateAppWidgetBySize(
                    context,
                    appWidgetManager,
                    appWidgetId,
                    newOps,
                    sa
                )
            } else {
                appWidgetManager.updateAppWidget(
                    appWidgetId,
                    createRemoteViews(
                        context,
                        sa,
                        ShortcutUtils.dpConvertPx(54),
                        ShortcutUtils.dpConvertPx(80)
                    )
                )
            }
        }
    }

    companion object {

        @RequiresApi(Build.VERSION_CODES.S)
        fun updateAppWidgetBySize(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            newOps: Bundle,
            sa: ShortcutBean?
        ) {
            // The sizes are read again because this method is public and can be called with any
            // options bundle. An empty list or a null bean returns without updating.
            val listSize =
                newOps.getParcelableArrayList<SizeF>(AppWidgetManager.OPTION_APPWIDGET_SIZES)
            if (listSize.isNullOrEmpty() || sa == null) {
                return
            }
            // Each SizeF is in dp. It is converted to px so that icon decoding and the label check
            // work in pixels like the fallback path.
            val map = ArrayMap<SizeF, RemoteViews>()
            listSize.forEach {
                map[it] = createRemoteViews(
                    context,
                    sa,
                    AppConfig3.dpToPx(it.width),
                    AppConfig3.dpToPx(it.height)
                )
            }

            // This map-based constructor lets the launcher pick the layout that best fits the
            // widget's current size.
            val views = RemoteViews(map)

            // Update.
            appWidgetManager.updateAppWidget(
                appWidgetId,
                views
            )
        }

        fun createRemoteViews(
            context: Context,
            sa: ShortcutBean,
            w: Int,
            h: Int
        ): RemoteViews {
            Logger5.d(
                "ShortcutWidgetProvider",
                "set router to ImeUserExperienceActivity"
            )
            val intent = sa.toIntent()
            val packageName = context.packageName
            intent.setClassName(
                packageName,
                "com.baidu.input.ImeUserExperienceActivity"
            )
            // Using the bean's hashCode as request code gives distinct beans their own
            // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
            val pi = PendingIntent.getActivity(
                context,
                sa.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val views =
                RemoteViews(context.packageName, R.layout.layout_shortcut_widget)
            views.setOnClickPendingIntent(R.id.widget_icon, pi)
            val iconPath = sa.getIconCachePath()
            val imageFile = File(iconPath)
            var bitmap: Bitmap? = null
            if (imageFile.exists()) {
                // The icon is decoded sampled to the target width w, which keeps large cached
                // files from being loaded at full size.
                bitmap = ShortcutUtils.decodeSampledBitmapFromFile(iconPath, w)
                views.setImageViewBitmap(R.id.widget_icon, bitmap)
            } else {
                // The icon is not cached yet; set it once it has been prepared.
                ShortcutUtils.makeupIconPath(sa, {
                    // The callback decodes the icon from the now-prepared path into the same views
                    // object and bitmap variable.
                    bitmap = ShortcutUtils.decodeSampledBitmapFromFile(sa.getIconCachePath(), w)
                    views.setImageViewBitmap(R.id.widget_icon, bitmap)
                })
            }
            // Copying the captured var into a val lets Kotlin smart-cast it to non-null below.
            val iconBitmap = bitmap
            // Height of the icon when scaled to a display width of min(icon size, bitmap width).
            // For example, a 200×100 bitmap with an icon size of 144 gives 100/200×144 = 72. No
            // bitmap counts as 0.
            val iconHeight = if (iconBitmap == null) {
                0
            } else {
                (iconBitmap.height.toFloat() / iconBitmap.width *
                        min(IconShortcutManager.provideIconImageSize(), iconBitmap.width)).toInt()
            }
            // The label is shown only if at least 25 dp of height remains. For example, with h =
            // 80 and iconHeight = 72, only 8 px remain at density 1, so the label is hidden.
            if (h - iconHeight >= ShortcutUtils.dpConvertPx(25)) {
                views.setViewVisibility(R.id.widget_text, View.VISIBLE)
                views.setTextViewText(R.id.widget_text, sa.getIconName())
                // The content description is set only when the label is visible.
                views.setContentDescription(R.id.widget_icon, sa.getIconName())
            } else {
                views.setViewVisibility(R.id.widget_text, View.GONE)
            }
            return views
        }
    }
}
