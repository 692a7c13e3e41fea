package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.baidu.ResourceStrings;
import com.baidu.input_vivo.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A settings row that resets one kind of data (key pref_key_reset2) opens the update screen with
 * type 12, whose installer asks and, on the reset button, clears that data's files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class DataResetTest {
    @Test
    public void resetRowClearsItsData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImeOnField.start();
        File first = new File(app.getFilesDir(), ResourceStrings.sysFiles[1]);
        File second = new File(app.getFilesDir(), ResourceStrings.sysFiles[2]);
        assertTrue(first.createNewFile() && second.createNewFile());

        Intent settings = new Intent(app, ImeSubConfigActivity.class).putExtra("settype", (byte) 5);
        ImeSubConfigActivity page = Robolectric.buildActivity(ImeSubConfigActivity.class, settings).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) page.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        Preference row = new Preference(fragment.getPreferenceManager().getContext());
        row.setKey(page.getString(R.string.pref_key_reset2));
        row.setTitle("重置用户词");
        page.onPreferenceTreeClick(fragment.getPreferenceScreen(), row);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ImeUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((byte) 12, next.getByteExtra("type", (byte) 0));

        Robolectric.buildActivity(ImeUpdateActivity.class, next).setup().visible();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ScreenShots.draw(ask.getWindow().getDecorView(), "data-reset-ask");
        // Nothing is cleared before the user agrees.
        assertTrue(first.exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && (first.exists() || second.exists()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(first.exists());
        assertFalse(second.exists());
    }
}
