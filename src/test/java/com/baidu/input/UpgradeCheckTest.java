package com.baidu.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.UpgradeManager;
import com.baidu.input_vivo.R;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.NetChangeAndChargingReceiver;
import com.torviria.widget.dialog.VDialog;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

/**
 * The update check from the settings screen's "检查更新" row, against the update server's
 * replacement: a newer release shows the upgrade dialog, whose update button downloads the apk
 * and hands it to the system's installer; no newer release and a server that is down each end
 * with the toast the library shows for them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class UpgradeCheckTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // Each test has an application and a files dir of its own; the library is to take them.
        UpgradeManager.initialized = false;
        AppFileManagerHolder.pathManager.downloadPath = "";
    }

    @Test
    public void newerVersionShowsDialogDownloadsAndInstalls() throws Exception {
        UpdateServer server = UpdateServer.start();
        server.trust();
        server.setRelease(app.getPackageName(), 99999, "99.1.0", "新的皮肤\n更快的输入");
        clickUpdate(openSettings());

        Intent started = waitForStart();
        assertEquals(VivoUpgradeActivityDialog.class.getName(), started.getComponent().getClassName());
        Activity dialogActivity = Robolectric.buildActivity(VivoUpgradeActivityDialog.class, started).setup().get();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("新版本：99.1.0", text(dialog, R.id.vivo_upgrade_version));
        assertEquals("新的皮肤\n更快的输入", text(dialog, R.id.vivo_upgrade_desc));
        ScreenShots.draw(dialog, "upgrade-dialog");

        dialog.findViewById(R.id.vivo_upgrade_btn_positive).performClick();
        Intent install = waitForStart();
        ProgressBar progress = dialog.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(100, progress.getProgress());
        assertEquals("100%", text(dialog, R.id.vivo_upgrade_progress_text));
        ScreenShots.draw(dialog, "upgrade-dialog-downloaded");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content uri's "upgrade" root is the app's files/Download/upgrade (xml/vivo_upgrade_file_paths).
        assertEquals("/upgrade/" + app.getPackageName(), install.getData().getPath());
        File apk = new File(app.getFilesDir(), "Download/upgrade/" + app.getPackageName());
        assertArrayEquals(server.getReleaseApk(), Files.readAllBytes(apk.toPath()));
        dialogActivity.finish();
    }

    /**
     * On OS 13 the dialog is the UI kit's (CommonVDialog): its title, the version line and the
     * notes, and its update button downloads the apk, whose progress takes the buttons' place.
     */
    @Test
    public void osThirteenShowsTheKitsDialog() throws Exception {
        ShadowSystemProperties.override("ro.vivo.os.version", "13.0");
        UpdateServer server = UpdateServer.start();
        server.trust();
        server.setRelease(app.getPackageName(), 99999, "99.1.0", "新的皮肤\n更快的输入");
        clickUpdate(openSettings());

        Intent started = waitForStart();
        Activity dialogActivity = Robolectric.buildActivity(VivoUpgradeActivityDialog.class, started).setup().get();
        VDialog dialog = (VDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // The version and the apk's size share the line under the title.
        String line = dialog.getSubTitleView().getText().toString();
        assertTrue(line, line.startsWith("新版本：99.1.0  大小："));
        assertTrue(dialog.getSubTitleView().isShown());
        ArrayList<View> notes = new ArrayList<>();
        root.findViewsWithText(notes, "新的皮肤\n更快的输入", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, notes.size());
        assertTrue(notes.get(0).isShown());
        ScreenShots.draw(root, "upgrade-vdialog");

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = waitForStart();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The progress row: the bar at 100 and its text.
        ArrayList<View> progress = new ArrayList<>();
        root.findViewsWithText(progress, "100", View.FIND_VIEWS_WITH_TEXT);
        TextView percent = null;
        for (View view : progress) {
            if ("100".equals(((TextView) view).getText().toString())) {
                percent = (TextView) view;
            }
        }
        assertNotNull(percent);
        ViewGroup row = (ViewGroup) percent.getParent();
        assertEquals(100, ((ProgressBar) row.getChildAt(0)).getProgress());
        assertEquals(View.VISIBLE, ((View) row.getParent()).getVisibility());
        ScreenShots.draw(root, "upgrade-vdialog-downloaded");
        dialogActivity.finish();
    }

    /**
     * A release handed out to be installed silently on Wi-Fi and charging: after its download the
     * network and charging receiver waits for the phone to charge, and switches itself off when
     * the install starts.
     */
    @Test
    public void silentReleaseWaitsForWifiAndCharging() throws Exception {
        UpdateServer server = UpdateServer.start();
        server.trust();
        server.setRelease(app.getPackageName(), 99999, "99.1.0", "新的皮肤");
        server.setSilentRelease(10, 4);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        setBattery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        clickUpdate(openSettings());

        ComponentName receiver = new ComponentName(app, NetChangeAndChargingReceiver.class);
        PackageManager pm = app.getPackageManager();
        for (int i = 0; i < 100 && pm.getComponentEnabledSetting(receiver) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));

        // A network change while the phone does not charge leaves the package waiting.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));

        // Plugged in: the broadcast reaches the receiver, whose work installs and switches it off.
        setBattery(BatteryManager.BATTERY_STATUS_CHARGING);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        for (int i = 0; i < 100 && pm.getComponentEnabledSetting(receiver) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(receiver));
    }

    private void setBattery(int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @Test
    public void noNewerVersionSaysCurrent() throws Exception {
        UpdateServer.start().trust();
        UpdateServer.start().clearRelease();
        Activity settings = openSettings();
        clickUpdate(settings);
        assertEquals("当前已是最新版本", waitForToast());
        ScreenShots.draw(settings, "upgrade-settings-current");
    }

    @Test
    public void serverDownReportsNetworkError() throws Exception {
        UpdateServer.stop();
        clickUpdate(openSettings());
        assertEquals("检查更新失败，请检查网络后重试", waitForToast());
    }

    /** The settings screen, opened as the keyboard's menu opens it (router code 2). */
    private Activity openSettings() {
        ActivityRouter2.navigate(app, (byte) 2, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeMainConfigActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ImeMainConfigActivity.class, intent).setup().get();
    }

    /** Touches the settings row titled "检查更新". */
    private static void clickUpdate(Activity settings) {
        // Only the toasts from the check count: the app's start showed its name.
        ShadowToast.reset();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) ((FragmentActivity) settings)
                .getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, "检查更新", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("the settings screen has no update row");
    }

    /** The check and the download run on their own threads and answer on the main thread. */
    private Intent waitForStart() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError("nothing was started");
    }

    private static String waitForToast() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        assertTrue(view.isShown());
        return view.getText().toString();
    }
}
