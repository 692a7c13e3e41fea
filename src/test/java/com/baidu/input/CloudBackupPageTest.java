package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.preference.Preference;

import com.baidu.AccountBackupPreference;
import com.baidu.ClearDataPreference;
import com.baidu.MorePreferenceFragment;
import com.baidu.ResourceStrings;
import com.baidu.RestorePreferenceController;
import com.baidu.SettingsBackup;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The backup settings page (settings type 16) holds the rows that back the settings up to the
 * account's cloud, restore them and clear the cloud backup. Logged out, each row opens the account
 * screen; once logged in there, the backup row asks to back up. A failed upload keeps the changes
 * for the next backup, a failed restore leaves the restore allowed, and the clear ends only when
 * both the settings and the corpus have answered, failing when either part fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CloudBackupPageTest {
    private ImeSubConfigActivity openPage() throws Exception {
        ImeOnField.start();
        // The settings are opened from the main screen, which loads the app's resource tables.
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImeSubConfigActivity.class)
                .putExtra("settype", (byte) 16);
        ImeSubConfigActivity screen = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static MorePreferenceFragment page(ImeSubConfigActivity screen) {
        return (MorePreferenceFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the row titled {@code title} logged out: the account screen opens. */
    private static Intent clickLoggedOut(ImeSubConfigActivity screen, int key, String title) {
        Preference row = page(screen).findPreference(screen.getString(key));
        assertEquals(title, String.valueOf(row.getTitle()));
        // The rows drop clicks within a second of the last one (the first counts from boot).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImeAccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.childLaunched);
        return next;
    }

    @Test
    public void backupRowLoggedOutLogsInThenAsksToBackUp() throws Exception {
        ImeSubConfigActivity screen = openPage();
        // The page as it shows: target/cloud-backup-page.png.
        KeyboardOnField.draw(screen.getWindow().getDecorView(), "cloud-backup-page");
        Intent next = clickLoggedOut(screen, R.string.pref_key_BACKUPSETTINGS5_2, "备份设置");

        // The user logged in there: back on the page, the row asks to back up.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("result", true));
        ShadowLooper.idleMainLooper();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ResourceStrings.infos[98], shadowOf(ask).getMessage().toString());
        assertEquals(screen.getString(R.string.btn_backup), ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void restoreAndClearRowsLoggedOutOpenTheAccountScreen() throws Exception {
        ImeSubConfigActivity screen = openPage();
        clickLoggedOut(screen, R.string.pref_key_RECOVERYSETTINGS5_2, "恢复设置");
        clickLoggedOut(screen, R.string.pref_key_CLEARSETTINGS5_2, "清除云端数据");
    }

    @Test
    public void failedUploadAndRestoreKeepTheirState() throws Exception {
        ImeSubConfigActivity screen = openPage();
        AccountBackupPreference backup = page(screen).backup;
        SettingsBackup.enabled = false;

        // The upload's reply: it failed with a server error.
        backup.onRequestPermissionsResult(107, new String[] {"false"}, 500);
        ShadowLooper.idleMainLooper();
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.backup_fail), shadowOf(failed).getMessage().toString());
        assertFalse(ShadowToast.showedToast(ResourceStrings.infos[101]));
        assertTrue(SettingsBackup.enabled);
        failed.dismiss();

        RestorePreferenceController restore = page(screen).restore;
        SettingsBackup.restoreAllowed = false;
        // The step query's reply: the server failed.
        restore.onRequestPermissionsResult(106, new String[] {"false"}, 500);
        ShadowLooper.idleMainLooper();
        failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.recovery_fail), shadowOf(failed).getMessage().toString());
        assertFalse(ShadowToast.showedToast(ResourceStrings.infos[102]));
        assertTrue(SettingsBackup.restoreAllowed);
    }

    @Test
    public void clearEndsOnlyWhenBothPartsAnswered() throws Exception {
        ImeSubConfigActivity screen = openPage();
        ClearDataPreference clear = page(screen).clearData;

        // The settings answered; the corpus has not, so nothing is reported yet.
        clear.onRequestPermissionsResult(17, new String[] {"true"}, 200);
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowToast.showedToast(ResourceStrings.infos[103]));
        assertNull(ShadowDialog.getLatestDialog());

        clear.onResult(true);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast(ResourceStrings.infos[103]));
        assertTrue(SettingsBackup.enabled);
    }

    @Test
    public void clearFailsWhenTheCorpusFails() throws Exception {
        ImeSubConfigActivity screen = openPage();
        ClearDataPreference clear = page(screen).clearData;

        clear.onResult(false);
        clear.onRequestPermissionsResult(17, new String[] {"true"}, 200);
        ShadowLooper.idleMainLooper();
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.clear_fail), shadowOf(failed).getMessage().toString());
        assertFalse(ShadowToast.showedToast(ResourceStrings.infos[103]));
    }
}
