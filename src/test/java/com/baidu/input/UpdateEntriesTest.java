package com.baidu.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.AppPrefs;
import com.baidu.ImeGlobal;
import com.baidu.UpgradeController;
import com.baidu.input_vivo.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/**
 * The program's own update entries: the settings screen's update row, the keyboard's pending
 * update (ImeUpdateActivity type 7), a download notification's touch (type 18) and the upgrade
 * notification's screen (VivoUpgradeActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class UpdateEntriesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // Each test has a files folder of its own; the file provider keeps the roots it read first.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void settingsUpdateRowShowsTheInstalledVersion() throws Exception {
        ActivityRouter2.navigate(app, (byte) 2, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(ImeMainConfigActivity.class, intent).setup().get();
        RecyclerView list = ((PreferenceFragmentCompat) ((FragmentActivity) settings)
                .getSupportFragmentManager().getFragments().get(0)).getListView();
        TextView update = titled(list, "检查更新");
        TextView sibling = titled(list, "帮助与反馈");
        ScreenShots.draw(settings, "settings-update-row");
        View row = (View) update.getParent();
        ArrayList<View> summary = new ArrayList<>();
        row.findViewsWithText(summary, "V8.5.204.1928", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, summary.size());
        assertEquals(left(sibling), left(update));
    }

    @Test
    public void upgradeNotificationOpensThePromptThatDownloadsAndInstalls() throws Exception {
        UpdateServer server = UpdateServer.start();
        Activity prompt = openPromptFromNotification(server);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("最新版本：99.1.0", text(dialog, R.id.tv_newest_version));
        assertEquals("新的皮肤", text(dialog, R.id.tv_upgrade_desc));
        ScreenShots.draw(dialog, "upgrade-prompt");

        dialog.findViewById(R.id.tv_ok).performClick();
        for (int i = 0; i < 100 && !"安装".equals(text(dialog, R.id.tv_ok)); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("100.00%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_already_downloaded).getVisibility());
        ScreenShots.draw(dialog, "upgrade-prompt-downloaded");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertInstallerGets(server);
        ShadowLooper.idleMainLooper();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void backgroundDownloadEndsInTheNotificationThatOpensTheInstall() throws Exception {
        UpdateServer server = UpdateServer.start();
        Activity prompt = openPromptFromNotification(server);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("后台下载", text(dialog, R.id.tv_ok));
        dialog.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prompt.isFinishing());

        Notification done = waitForNotification(UpgradeController.NOTIFICATION_ID);
        assertEquals("新版本已下载，点击安装", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        done.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(VivoUpgradeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("安装", text(again, R.id.tv_ok));
        ScreenShots.draw(again, "upgrade-prompt-from-background");
        again.findViewById(R.id.tv_ok).performClick();
        assertInstallerGets(server);
    }

    @Test
    public void failedDownloadOffersToDownloadAgain() throws Exception {
        UpdateServer server = UpdateServer.start();
        openPromptFromNotification(server);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The server no longer holds the file that the check named.
        server.clearRelease();
        dialog.findViewById(R.id.tv_ok).performClick();
        for (int i = 0; i < 100 && !"下载中断，请重新下载".equals(text(dialog, R.id.tv_tip)); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("下载中断，请重新下载", text(dialog, R.id.tv_tip));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_tip).getVisibility());
        ScreenShots.draw(dialog, "upgrade-prompt-download-failed");

        server.setRelease(app.getPackageName(), 99999, "99.1.0", "新的皮肤");
        dialog.findViewById(R.id.tv_ok).performClick();
        for (int i = 0; i < 100 && !"安装".equals(text(dialog, R.id.tv_ok)); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        dialog.findViewById(R.id.tv_ok).performClick();
        assertInstallerGets(server);
    }

    /**
     * The server holds a newer version; the network comes back and the daily check posts the
     * upgrade notification, whose touch opens the prompt's screen.
     */
    private Activity openPromptFromNotification(UpdateServer server) throws Exception {
        server.trust();
        server.setRelease(app.getPackageName(), 99999, "99.1.0", "新的皮肤");
        // Installed more than 8 hours ago, not asked today, the user's agreement given.
        AppPrefs.defaultLog.putLong("process_start_time", System.currentTimeMillis() - 9 * 3600_000L).apply();
        AppPrefs.legacyLog.putLong("vivo_upgrade_noti_time", 0L).apply();
        ImeGlobal.abTestConfig.setBoolOption(2439, true);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Notification notification = waitForNotification(UpgradeController.NOTIFICATION_ID);
        assertEquals("新版本 99.1.0 已发布，点击查看",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VivoUpgradeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(VivoUpgradeActivity.class, started).setup().get();
    }

    /** The system's installer was asked to open the downloaded apk, the server's own file. */
    private void assertInstallerGets(UpdateServer server) throws Exception {
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
        File apk = new File(app.getFilesDir(), "upgrade_99999.apk");
        assertArrayEquals(server.getReleaseApk(), Files.readAllBytes(apk.toPath()));
    }

    private Notification waitForNotification(int id) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Notification posted = shadowOf(manager).getNotification(id);
            if (posted != null) {
                return posted;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no notification " + id);
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    private static TextView titled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return (TextView) found.get(0);
            }
        }
        throw new AssertionError("no row titled " + title);
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }
}
