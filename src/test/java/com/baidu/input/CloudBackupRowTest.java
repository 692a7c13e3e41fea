package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.preference.Preference;

import com.baidu.AccountBackupPreference;
import com.baidu.MorePreferenceFragment;
import com.baidu.ResourceStrings;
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
 * The backup settings page (settings type 16) holds the row that backs the settings up to the
 * account's cloud: logged out it opens the account screen and, once logged in there, asks to back
 * up; a failed upload says so and keeps the changes for the next backup.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CloudBackupRowTest {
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

    @Test
    public void backupRowLoggedOutLogsInThenAsksToBackUp() throws Exception {
        ImeSubConfigActivity screen = openPage();
        MorePreferenceFragment page = (MorePreferenceFragment) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        Preference backup = page.findPreference(screen.getString(R.string.pref_key_BACKUPSETTINGS5_2));
        assertEquals("备份设置", String.valueOf(backup.getTitle()));
        // The page as it shows: target/cloud-backup-page.png.
        KeyboardOnField.draw(screen.getWindow().getDecorView(), "cloud-backup-page");
        // The row drops clicks within a second of the last one (the first counts from boot).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        backup.performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImeAccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.childLaunched);

        // The user logged in there: back on the page, the row asks to back up.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("result", true));
        ShadowLooper.idleMainLooper();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ResourceStrings.infos[98], shadowOf(ask).getMessage().toString());
        assertEquals(screen.getString(R.string.btn_backup), ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void failedUploadKeepsTheChangesPending() throws Exception {
        ImeSubConfigActivity screen = openPage();
        AccountBackupPreference backup = ((MorePreferenceFragment) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).backup;
        SettingsBackup.enabled = false;

        // The upload's reply: it failed with a server error.
        backup.onRequestPermissionsResult(107, new String[] {"false"}, 500);
        ShadowLooper.idleMainLooper();

        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.backup_fail), shadowOf(failed).getMessage().toString());
        assertFalse(ShadowToast.showedToast(ResourceStrings.infos[101]));
        assertTrue(SettingsBackup.enabled);
    }
}
