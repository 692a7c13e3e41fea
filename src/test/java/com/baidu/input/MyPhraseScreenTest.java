package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.baidu.AppInitializer;
import com.baidu.MyPhraseGroupView;
import com.baidu.PhraseItemView;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The custom phrases screen, opened from the phrase settings' entry: a new group is added through
 * its dialog and listed, opened, and given a phrase, which its list then shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class MyPhraseScreenTest {
    @Test
    public void addsAGroupAndAPhrase() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The settings are opened from the main screen, which loads the app's resource tables.
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();

        Intent settings = new Intent().putExtra("settype", (byte) 11);
        ImeSubConfigActivity config = Robolectric.buildActivity(ImeSubConfigActivity.class, settings).setup().get();
        ShadowLooper.idleMainLooper();
        Preference entry = null;
        for (Fragment fragment : config.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceFragmentCompat) {
                entry = ((PreferenceFragmentCompat) fragment).findPreference(config.getString(R.string.pref_key_ci_edit));
            }
        }
        assertNotNull(entry);
        entry.performClick();
        Intent opened = shadowOf(config).getNextStartedActivity();
        assertEquals(ImeMyPhraseActivity.class.getName(), opened.getComponent().getClassName());

        ImeMyPhraseActivity screen = Robolectric.buildActivity(ImeMyPhraseActivity.class, opened).setup().get();
        screen.addButton.performClick();
        screen.groupView.editText.setText("常用");
        clickConfirm();
        assertEquals(1, screen.groups.size());
        ViewGroup rows = (ViewGroup) screen.groupView.getChildAt(0);
        PhraseItemView row = (PhraseItemView) rows.getChildAt(0);
        assertEquals("常用", row.title);

        row.performClick();
        screen.addButton.performClick();
        screen.phraseListView.codeEdit.setText("dz");
        screen.phraseListView.contentEdit.setText("北京市海淀区");
        clickConfirm();
        assertEquals(1, screen.phraseList.size());
        assertEquals("dz=北京市海淀区", ((TextView) screen.phraseListView.getAdapter()
                .getView(0, null, screen.phraseListView)).getText().toString());

        screen.onBackPressed();
        assertEquals(screen.groupView, screen.container.getChildAt(0));
        assertTrue(((PhraseItemView) ((ViewGroup) screen.groupView.getChildAt(0)).getChildAt(0)).subtitle.endsWith("1"));
        ScreenShots.draw(screen, "screen-my-phrase");
    }

    /** Confirms the dialog in front (its confirm button). */
    static void clickConfirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
