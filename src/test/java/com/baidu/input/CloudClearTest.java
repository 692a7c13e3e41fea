package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import androidx.preference.Preference;

import com.baidu.ClearDataPreference;
import com.baidu.MorePreferenceFragment;
import com.baidu.ResourceStrings;
import com.baidu.SettingsBackup;
import com.baidu.input_vivo.R;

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
 * The backup settings page (settings type 16) holds the row that clears the account's cloud
 * backup: logged out it opens the account screen; the clear ends only when both the settings and
 * the corpus have answered, and fails when either part fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CloudClearTest {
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
    public void clearRowLoggedOutOpensTheAccountScreen() throws Exception {
        ImeSubConfigActivity screen = openPage();
        MorePreferenceFragment page = (MorePreferenceFragment) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        Preference clear = page.findPreference(screen.getString(R.string.pref_key_CLEARSETTINGS5_2));
        assertEquals("清除云端数据", String.valueOf(clear.getTitle()));
        // The row drops clicks within a second of the last one (the first counts from boot).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        clear.performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImeAccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.childLaunched);
    }

    @Test
    public void clearEndsOnlyWhenBothPartsAnswered() throws Exception {
        ImeSubConfigActivity screen = openPage();
        ClearDataPreference clear = ((MorePreferenceFragment) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).clearData;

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
        ClearDataPreference clear = ((MorePreferenceFragment) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).clearData;

        clear.onResult(false);
        clear.onRequestPermissionsResult(17, new String[] {"true"}, 200);
        ShadowLooper.idleMainLooper();
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.clear_fail), shadowOf(failed).getMessage().toString());
        assertFalse(ShadowToast.showedToast(ResourceStrings.infos[103]));
    }
}
