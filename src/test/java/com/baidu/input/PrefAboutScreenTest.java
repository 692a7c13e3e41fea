package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.baidu.DeviceIdFormatter;
import com.baidu.input.pref.PrefAboutDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The about dialog screen opened by its intent shows the experience dialog; its copy button puts
 * the device's CD code on the clipboard, and closing the dialog finishes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PrefAboutScreenTest {

    @Test
    public void theAboutDialogShowsTheCodesAndCopiesTheCdCode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PrefAboutDialogActivity.class);
        PrefAboutDialogActivity screen = Robolectric.buildActivity(PrefAboutDialogActivity.class, intent).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImeOnField.draw(dialog.getWindow().getDecorView(), 1080, 900, "screen-pref-about");
        String shown = allText(dialog.getWindow().getDecorView());
        // the platform dialog builder shows the last message set: the experience texts
        String[] texts = app.getResources().getStringArray(com.baidu.input_vivo.R.array.user_experience_text);
        assertTrue(shown, shown.contains(texts[6] + "\n" + texts[7]));
        assertTrue(shown, shown.contains(app.getString(com.baidu.input_vivo.R.string.click_copy_cd_code)));

        // the copy button (the dialog's confirming button)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DeviceIdFormatter.formatDeviceId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        dialog.dismiss();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }

    private static String allText(android.view.View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(allText(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
