package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.preference.Preference;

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
 * The backup settings page (settings type 16) holds the row that restores the settings from the
 * account's cloud backup: logged out it opens the account screen; a failed restore says so and
 * leaves the restore allowed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CloudRestoreRowTest {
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
    public void restoreRowLoggedOutOpensTheAccountScreen() throws Exception {
        ImeSubConfigActivity screen = openPage();
        MorePreferenceFragment page = (MorePreferenceFragment) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        Preference restore = page.findPreference(screen.getString(R.string.pref_key_RECOVERYSETTINGS5_2));
        assertEquals("恢复设置", String.valueOf(restore.getTitle()));
        // The row drops clicks within a second of the last one (the first counts from boot).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        restore.performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImeAccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.childLaunched);
    }

    @Test
    public void failedRestoreLeavesTheRestoreAllowed() throws Exception {
        ImeSubConfigActivity screen = openPage();
        RestorePreferenceController restore = ((MorePreferenceFragment) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).restore;
        SettingsBackup.restoreAllowed = false;

        // The step query's reply: the server failed.
        restore.onRequestPermissionsResult(106, new String[] {"false"}, 500);
        ShadowLooper.idleMainLooper();

        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.recovery_fail), shadowOf(failed).getMessage().toString());
        assertFalse(ShadowToast.showedToast(ResourceStrings.infos[102]));
        assertTrue(SettingsBackup.restoreAllowed);
    }
}
