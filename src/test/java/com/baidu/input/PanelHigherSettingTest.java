package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.baidu.AppConfig3;
import com.baidu.AppPrefs;
import com.baidu.PanelHeight;
import com.baidu.PrefKeys;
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

/**
 * The keyboard settings' "键盘加高" switch opens its dialog; "立即开启" raises the keyboard's
 * panel and the switch shows the choice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PanelHigherSettingTest {
    @Test
    public void switchOpensDialogAndRaisesThePanel() throws Exception {
        TwoStatePreference higher = openSwitch(R.string.pref_key_panel_higher);
        assertEquals(0, PanelHeight.getBottomHeight());

        tapSwitch("键盘加高");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(higher.isChecked());
        ImeOnField.draw(dialog.getWindow().getDecorView(), "panel-higher-dialog");
        Button open = null;
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null && "立即开启".contentEquals(button.getText())) {
                open = button;
            }
        }
        open.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(AppPrefs.legacyLog.getBoolean("PANEL_HIGHER", false));
        assertTrue(PanelHeight.getBottomHeight() > 0);
        assertFalse(dialog.isShowing());
        assertTrue(higher.isChecked());
    }

    /**
     * "验证码识别" turned on without the SMS permission: the refusal turns the switch back off and
     * the stored flag stays off with it.
     */
    @Test
    public void refusedSmsCodeSwitchStaysOff() throws Exception {
        TwoStatePreference sms = openSwitch(R.string.pref_key_sms_code);
        assertFalse(sms.isChecked());

        tapSwitch("验证码识别");

        assertFalse(AppPrefs.legacyLog.getBoolean(PrefKeys.smsCodeKey, false));
        assertFalse(sms.isChecked());
    }

    /**
     * "回车键发送" asks in a dialog with both of its buttons; "切换" closes it and frees the app's
     * dialog slot.
     */
    @Test
    public void autoSendDialogOffersBothButtons() throws Exception {
        TwoStatePreference autoSend = openSwitch(R.string.pref_key_auto_send);

        tapSwitch("回车键发送");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button confirm = null;
        Button gotIt = null;
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null && button.getVisibility() == View.VISIBLE && "切换".contentEquals(button.getText())) {
                confirm = button;
            }
            if (button != null && button.getVisibility() == View.VISIBLE && "知道了".contentEquals(button.getText())) {
                gotIt = button;
            }
        }
        assertNotNull(gotIt);
        assertNotNull(confirm);
        confirm.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertNull(AppConfig3.currentDialog);
    }

    private PreferenceFragmentCompat page;

    /** Opens the keyboard settings from the main screen and scrolls to the switch of key. */
    private TwoStatePreference openSwitch(int key) throws Exception {
        ImeOnField.start();
        // The settings are opened from the main screen, which loads the app's resource tables.
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImeSubConfigActivity.class)
                .putExtra("settype", (byte) 2);
        ImeSubConfigActivity screen = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        page = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        TwoStatePreference preference = page.findPreference(screen.getString(key));
        page.getListView().scrollToPosition(preference.getOrder());
        ShadowLooper.idleMainLooper();
        return preference;
    }

    /** Taps the switch of the settings row titled title. */
    private void tapSwitch(String title) {
        View row = null;
        ViewGroup list = page.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), title)) {
                row = list.getChildAt(i);
            }
        }
        ImeOnField.find(row, CompoundButton.class).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
