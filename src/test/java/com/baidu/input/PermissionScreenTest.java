package com.baidu.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.PermissionManager;
import com.baidu.input.mpermissions.ImePermissionActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The permission screen that the permission manager opens: it explains the permissions in its
 * reason dialog, then asks the system, and when the user refuses a permission the system no longer
 * asks for, it offers the app's settings and closes once answered.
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

        ActivityController<ImePermissionActivity> controller = Robolectric.buildActivity(ImePermissionActivity.class, opened).setup();
        ImePermissionActivity screen = controller.get();
        // The reason dialog comes first: the contacts' icon and reason under its own title.
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        assertNull(shadowOf(screen).getLastRequestedPermission());
        ScreenShots.draw(reason.getWindow().getDecorView(), "screen-permission-reason");
        assertTrue(texts(reason.getWindow().getDecorView()).contains(screen.getString(com.baidu.input_vivo.R.string.permission_title2)));
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(reason.isShowing());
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
        controller.destroy();
    }

    @Test
    public void turningTheReasonDownRefusesAndTakesTheNextRequest() {
        Application app = RuntimeEnvironment.getApplication();
        boolean[][] answer = new boolean[1][];
        PermissionManager.getInstance().requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 8,
                (results, permissions) -> answer[0] = results);
        ActivityController<ImePermissionActivity> controller = Robolectric.buildActivity(ImePermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ImePermissionActivity screen = controller.get();
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        reason.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new boolean[]{false}, answer[0]);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getLastRequestedPermission());

        // Once the screen is gone the manager opens it for the next request.
        controller.destroy();
        PermissionManager.getInstance().requestPermissions(new String[]{"android.permission.CAMERA"}, 16, null);
        assertEquals(ImePermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
