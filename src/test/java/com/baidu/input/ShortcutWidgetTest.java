package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.AppPrefs;
import com.baidu.ShortcutBean;
import com.baidu.ShortcutCache;
import com.baidu.ShortcutSettings;
import com.baidu.input.shortcut.ShortcutFactory;
import com.baidu.input.shortcut.ShortcutManager;
import com.baidu.input.shortcut.model.ShortcutType;
import com.baidu.input.shortcut.strategy.ShortcutResultReceiver;
import com.baidu.input.shortcut.util.AppWidgetUtil;
import com.baidu.input_vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A shortcut offered to the user becomes a home-screen widget of its type: its provider is
 * switched on, the launcher's answer counts it as created, and the placed widget shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetEarlierShortcuts() {
        // the stores and the shortcuts asked for outlive one test's application in this process
        AppPrefs.defaultLog.clear().commit();
        ShortcutManager.INSTANCE.clearPending();
        ShortcutManager.INSTANCE.clearCache();
    }

    private static ShortcutBean bean(ShortcutType type) {
        return new ShortcutBean("键盘 " + type.getTypeId(), "http://127.0.0.1:9/icon" + type.getTypeId() + ".png",
                type.getTypeId(), 1, "baiduinput://open");
    }

    @Test
    public void launcherAnswerCountsTheShortcutCreated() {
        ShortcutSettings.setShortcutSwitch(true);
        ShortcutBean offered = bean(ShortcutType.GuQuan);
        ShortcutFactory.INSTANCE.tryCreateShortCut(app, offered, 0);
        assertSame(offered, ShortcutManager.INSTANCE.getPendingShortcut());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, AppWidgetUtil.INSTANCE.providerOf(ShortcutType.GuQuan))));
        assertFalse(ShortcutFactory.INSTANCE.isCreateSucceeded());

        // the launcher placed it and answers through the pending intent it was given
        app.sendBroadcast(new Intent(app, ShortcutResultReceiver.class));
        ShadowLooper.idleMainLooper();
        assertTrue(ShortcutFactory.INSTANCE.isCreateSucceeded());
        assertEquals(app.getString(R.string.shortcut_create_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placedBaiduInputWidgetDrawsItsShortcut() {
        placedWidgetDrawsItsOfferedShortcut(ShortcutType.BaiduInput);
    }

    @Test
    public void placedGuQuanWidgetDrawsItsShortcut() {
        placedWidgetDrawsItsOfferedShortcut(ShortcutType.GuQuan);
    }

    @Test
    public void placedAILookWidgetDrawsItsShortcut() {
        placedWidgetDrawsItsOfferedShortcut(ShortcutType.AILook);
    }

    private void placedWidgetDrawsItsOfferedShortcut(ShortcutType type) {
        ShortcutSettings.setShortcutSwitch(true);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        @SuppressWarnings("unchecked")
        Class<? extends AppWidgetProvider> provider =
                (Class<? extends AppWidgetProvider>) AppWidgetUtil.INSTANCE.providerOf(type);
        int widgetId = shadowOf(manager).createWidget(provider, R.layout.layout_shortcut_widget);
        ShortcutBean offered = bean(type);
        ShortcutFactory.INSTANCE.tryCreateShortCut(app, offered, 0);

        // the start's refresh sends the widget's update through the system
        AppWidgetUtil.INSTANCE.refreshWidgets(app);
        ShadowLooper.idleMainLooper();
        TextView label = shadowOf(manager).getViewFor(widgetId).findViewById(R.id.widget_text);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(offered.getIconName(), label.getText().toString());
        assertNotNull(ShortcutCache.INSTANCE.getWidgetShortcutValue(type));
    }
}
