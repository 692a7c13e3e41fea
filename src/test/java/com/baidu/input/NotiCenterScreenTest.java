package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.baidu.ImeGlobal;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.NotiDetailView;
import com.baidu.NotiListView;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import updateserver.UpdateServer;

/**
 * The notice centre: showing the keyboard fetches the update server's hot words message, which
 * becomes a notice with a notification; a touch on it opens the notice centre at the notice's
 * page, its return shows the list, and a touch on the list's notice opens its page again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class NotiCenterScreenTest {

    @Test
    public void theServersNoticeIsListedAndOpens() throws Exception {
        // the server's own notices (an earlier test may have held others under their keys)
        UpdateServer.start().holdOwnNotices();
        ImeOnField ime = ImeOnField.start();
        ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
        ImeGlobal.abTestConfig.setBoolOption(2439, true);
        ImeGlobal.timestampArray[1] = 0;
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        ime.showWindow();
        ime.service.showWindow(true);

        // the notice's notification
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = null;
        long end = System.currentTimeMillis() + 30000;
        while (notice == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
                if ("热词更新".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                    notice = n;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("the notice is posted", notice);

        // its touch opens the notice centre at the notice's page
        notice.contentIntent.send();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ImeNotiCenterActivity.class.getName(), opened.getComponent().getClassName());
        ImeNotiCenterActivity screen = Robolectric.buildActivity(ImeNotiCenterActivity.class, opened).setup().get();
        ViewFlipper flipper = screen.findViewById(R.id.noti_flipper);
        NotiDetailView detail = (NotiDetailView) flipper.getCurrentView();
        assertEquals("热词更新", detail.getInfo().title);
        assertTrue(allText(detail).contains("热词更新"));
        String page = Shadows.shadowOf((android.webkit.WebView) detail.getChildAt(1)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("围炉煮茶"));
        ScreenShots.draw(screen, "screen-noti-detail");

        // the return button shows the list with the notice
        screen.findViewById(R.id.noti_return).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        NotiListView list = (NotiListView) flipper.getCurrentView();
        assertTrue(list.getNotiCount() >= 1);
        ScreenShots.draw(screen, "screen-noti-list");
        ListView rows = (ListView) list.getChildAt(0);
        View row = rows.getChildAt(0);
        assertTrue(allText(row), allText(row).contains("热词更新") && allText(row).contains("城市漫步"));

        // a touch on the notice opens its page
        rows.performItemClick(row, 0, rows.getItemIdAtPosition(0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(detail, flipper.getCurrentView());
        assertEquals("热词更新", detail.getInfo().title);

        // back on the list, the menu's select mode deletes the checked notice for good
        screen.findViewById(R.id.noti_return).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        int held = list.getNotiCount();
        Shadows.shadowOf(screen).clickMenuItem(1);
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        ((android.widget.Button) list.getChildAt(2)).performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(held - 1, list.getNotiCount());
        com.baidu.NotiManager.getInstance().setEnabled(false);
        com.baidu.NotiManager.getInstance().load();
        assertEquals(-1, com.baidu.NotiManager.getInstance().indexOf(detail.getInfo().key));
    }

    @Test
    public void aRefreshWithoutNetworkTellsOfTheNetworkError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        com.baidu.ActionTracker.openByKey(app, -1);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        ImeNotiCenterActivity screen = Robolectric.buildActivity(ImeNotiCenterActivity.class, opened).setup().get();
        ViewFlipper flipper = screen.findViewById(R.id.noti_flipper);
        assertTrue(flipper.getCurrentView() instanceof NotiListView);

        Shadows.shadowOf(screen).clickMenuItem(2);
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.network_err),
                Shadows.shadowOf(dialog).getMessage().toString());
    }

    private static String allText(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(allText(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
