package com.baidu;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.baidu.input.shortcut.strategy.ShortcutResultReceiver;
import com.baidu.input.shortcut.util.ShortcutUtils;
import com.baidu.input_vivo.R;

/**
 * Creates a shortcut as a pinned launcher shortcut: the launcher asks the user, and on success
 * ShortcutResultReceiver hears it.
 */
public class DirectShortcutStrategy implements CallbackRegistrar {
    @Override
    public void createShortcut(ShortcutBean shortcutBean) {
        Context context = AppConfig3.getApplication();
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            Logger5.log("ShortcutFactory", "pinned shortcuts are not supported");
            return;
        }
        Bitmap icon = BitmapFactory.decodeFile(shortcutBean.getIconCachePath());
        IconCompat iconCompat = icon != null ? IconCompat.createWithBitmap(icon)
                : IconCompat.createWithResource(context, R.drawable.icon);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context,
                ShortcutUtils.INSTANCE.shortcutId(shortcutBean.getShortcutType()))
                .setShortLabel(shortcutBean.getIconName())
                .setIcon(iconCompat)
                .setIntent(shortcutBean.toIntent())
                .build();
        PendingIntent created = PendingIntent.getBroadcast(context, shortcutBean.getIconType(),
                new Intent(context, ShortcutResultReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ShortcutCache.INSTANCE.saveShortcutKey(shortcutBean);
        ShortcutManagerCompat.requestPinShortcut(context, info, created.getIntentSender());
    }
}
