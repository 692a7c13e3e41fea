package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.baidu.AppInitializer;
import com.baidu.NickNameDialog;
import com.baidu.input.meeting.ui.activity.NoteActivity;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The notes screen, opened from the float settings' "my notes", lists the voice notes and meetings
 * of the notes' store: a new note opens its page, where the nick name dialog renames the user; the
 * list shows the note and deletes it after the hint dialog's confirm.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class NoteListScreenTest {
    @Test
    public void aNewNoteIsListedRenamedAndDeleted() throws Exception {
        ImeNoteListActivity screen = openNotes();
        assertEquals(0, screen.notes.size());

        screen.addButton.performClick();
        NoteActivity page = nextNotePage(screen);
        assertEquals("语音便签", page.titleView.getText().toString());
        assertEquals("我的昵称：我", page.nickView.getText().toString());

        page.nickView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname_eidt)).setText("小王");
        dialog.findViewById(R.id.ok_btn).performClick();
        assertEquals("我的昵称：小王", page.nickView.getText().toString());
        assertEquals("小王", page.note.getMembers().valueAt(0).getName());
        ScreenShots.draw(page, "screen-note-page");

        Robolectric.buildActivity(ImeNoteListActivity.class).setup();
        screen.loadNotes();
        assertEquals(1, screen.listView.getCount());
        assertEquals("语音便签", ((TextView) screen.listView.getAdapter().getView(0, null, screen.listView)
                .findViewById(R.id.note_content)).getText().toString());
        ScreenShots.draw(screen, "screen-notes");

        // A tap opens the note's page again, on the same note.
        screen.listView.performItemClick(null, 0, 0);
        assertEquals(page.note.getNoteId(), nextNotePage(screen).note.getNoteId());

        screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, null, 0, 0);
        screen.deleteDialog.dialog.findViewById(R.id.ok).performClick();
        assertEquals(0, screen.listView.getCount());
    }

    @Test
    public void anEmptyNickNameIsRefusedAndTheDialogStays() throws Exception {
        ImeNoteListActivity screen = openNotes();
        screen.addButton.performClick();
        NoteActivity page = nextNotePage(screen);
        new NickNameDialog().setNickName("老李");
        page.nickView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.nickname_eidt);
        assertEquals("老李", edit.getText().toString());
        edit.setText("");
        dialog.findViewById(R.id.ok_btn).performClick();

        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.nick_name_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("老李", new NickNameDialog().getNickName());
    }

    private static ImeNoteListActivity openNotes() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();

        Intent settings = new Intent().putExtra("settype", (byte) 15);
        ImeSubConfigActivity config = Robolectric.buildActivity(ImeSubConfigActivity.class, settings).setup().get();
        ShadowLooper.idleMainLooper();
        Preference entry = null;
        for (Fragment fragment : config.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceFragmentCompat) {
                entry = ((PreferenceFragmentCompat) fragment).findPreference(config.getString(R.string.pref_key_front_mynotes));
            }
        }
        assertNotNull(entry);
        entry.performClick();
        Intent opened = shadowOf(config).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ImeNoteListActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ImeNoteListActivity.class, opened).setup().get();
    }

    /** The note page that the screen started (after the network check, for a new note). */
    private static NoteActivity nextNotePage(ImeNoteListActivity screen) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            started = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(NoteActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NoteActivity.class, started).setup().get();
    }
}
