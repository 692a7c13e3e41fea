package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.baidu.ImeGlobal;
import com.baidu.input_vivo.R;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/**
 * The word library page's 云优化策略 syncs the user's dictionary with the cloud: the server
 * agrees when it holds the version the input method knows, the data file goes up and the page
 * says it is done.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CloudOptimizationTest {
    @Test
    public void cloudOptimizationRowSyncsWithTheCloud() throws Exception {
        UpdateServer server = UpdateServer.start();
        ImeOnField.start();
        server.setCloudVersion(ImeGlobal.getCacheManager().getCloudVersion());
        // A normal permission, which the system grants at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImeSubConfigActivity.class)
                .putExtra("settype", (byte) 5);
        ImeSubConfigActivity page = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ((PreferenceFragmentCompat) page.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .findPreference(page.getString(R.string.pref_key_CLOUDOPTIMIZATION)).performClick();

        Dialog done = null;
        for (int i = 0; i < 100 && !isShowing(done); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            done = ShadowDialog.getLatestDialog();
            if (done instanceof AlertDialog && done.isShowing()
                    && !page.getString(R.string.cloud_sync_success).equals(message(done))) {
                done = null;
            }
        }
        assertNotNull(done);
        assertTrue(done.isShowing());
        assertEquals(page.getString(R.string.cloud_sync_success), message(done));
        ScreenShots.draw(done.getWindow().getDecorView(), "cloud-optimization-done");
    }

    private static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    private static String message(Dialog dialog) {
        TextView view = dialog.findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }
}
