package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.baidu.PermissionManager;
import com.baidu.input.mpermissions.ImePermissionActivity;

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

/**
 * The permission screen that the permission manager opens: it asks the system, and when the
 * user refuses a permission the system no longer asks for, it offers the app's settings and
 * closes once answered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PermissionScreenTest {
    @Test
    public void refusedPermissionOffersTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean[] answered = new boolean[1];
        // As the contacts import asks for its permission.
        PermissionManager.getInstance().requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 64,
                (results, permissions) -> answered[0] = true);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImePermissionActivity.class.getName(), opened.getComponent().getClassName());

        ImePermissionActivity screen = Robolectric.buildActivity(ImePermissionActivity.class, opened).setup().get();
        assertEquals("android.permission.READ_CONTACTS",
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(64, new String[]{"android.permission.READ_CONTACTS"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(answered[0]);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(com.baidu.input_vivo.R.string.btn_settings),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(screen.isFinishing());
        ScreenShots.draw(dialog.getWindow().getDecorView(), "screen-permission");

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
    }
}
