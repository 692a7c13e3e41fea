package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.baidu.AppConfig3;
import com.baidu.AppPrefs;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The keyboard offers to turn the contacts permission on once, when it is first drawn: the
 * dialog tells which permission is off and goes to the app's settings; later drawings within the
 * week leave it alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ContactImportGuideTest {
    @Test
    public void theKeyboardOffersTheContactsPermissionOnce() throws Exception {
        KeyboardOnField kb = KeyboardOnField.start();
        guideNeverShown();
        View keys = kb.service.keyboardView.getContainerView();
        drawKeys(keys);
        AlertDialog guide = (AlertDialog) AppConfig3.currentDialog;
        assertNotNull(guide);
        assertTrue(guide.isShowing());
        ScreenShots.draw(guide.getWindow().getDecorView(), "keyboard-contact-guide");
        TextView message = guide.findViewById(R.id.permission_content);
        assertTrue(message.getText().toString(), message.getText().toString().contains("通讯录"));
        TextView goTo = guide.findViewById(R.id.ok_btn);
        assertEquals("去开启", goTo.getText().toString());

        // Drawn again the keyboard keeps the dialog it showed and shows no other.
        drawKeys(keys);
        assertSame(guide, AppConfig3.currentDialog);

        // Its button opens the app's page of the system settings, where the permission is turned on.
        goTo.performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertFalse(guide.isShowing());
    }

    @Test
    public void refusingTheGuideOpensNoSettings() throws Exception {
        KeyboardOnField kb = KeyboardOnField.start();
        guideNeverShown();
        drawKeys(kb.service.keyboardView.getContainerView());
        AlertDialog guide = (AlertDialog) AppConfig3.currentDialog;
        assertNotNull(guide);
        TextView refuse = guide.findViewById(R.id.cancel_btn);
        assertEquals("拒绝", refuse.getText().toString());
        refuse.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(guide.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The key-value store outlives a test: the guide starts with no showing recorded. */
    private static void guideNeverShown() {
        AppPrefs.defaultLog.putInt("import_contact_noti_times", 0);
        AppPrefs.defaultLog.putLong("import_contact_clock", 0L);
        AppPrefs.defaultLog.apply();
    }

    private static void drawKeys(View keys) {
        if (keys.getWidth() == 0) {
            keys.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            keys.layout(0, 0, keys.getMeasuredWidth(), keys.getMeasuredHeight());
        }
        keys.draw(new Canvas(Bitmap.createBitmap(keys.getWidth(), keys.getHeight(), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }
}
