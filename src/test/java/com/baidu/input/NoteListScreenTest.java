package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.baidu.AppInitializer;
import com.baidu.NoteManager;
import com.baidu.input.ime.front.note.NoteService;
import com.baidu.input_vivo.R;

import java.lang.reflect.Method;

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

/**
 * The notes screen, opened from the float settings' "my notes": notes are added and listed, the
 * latest first, one is edited and one deleted after the hint dialog's confirm.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class NoteListScreenTest {
    @Test
    public void addsEditsAndDeletesNotes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The store's manager keeps the first application that asked for it.
        NoteManager.mInstance = null;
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

        ImeNoteListActivity screen = Robolectric.buildActivity(ImeNoteListActivity.class, opened).setup().get();
        assertEquals(0, screen.notes.size());
        addNote(screen, "买牛奶");
        addNote(screen, "周五交报告");
        assertEquals(2, screen.listView.getCount());
        assertEquals("周五交报告", contentAt(screen, 0));
        assertEquals("买牛奶", contentAt(screen, 1));

        // The same text again refreshes the stored note (same md5) instead of listing it twice.
        addNote(screen, "买牛奶");
        assertEquals(2, screen.listView.getCount());
        assertEquals("买牛奶", contentAt(screen, 0));

        // A tap edits the note in place.
        screen.listView.performItemClick(null, 0, screen.listView.getItemIdAtPosition(0));
        findEditText().setText("买牛奶和面包");
        confirm();
        assertEquals(2, screen.listView.getCount());
        assertEquals("买牛奶和面包", contentAt(screen, 0));

        // A long press asks, and the hint dialog's confirm deletes.
        screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, null, 1, screen.listView.getItemIdAtPosition(1));
        screen.deleteDialog.dialog.findViewById(R.id.ok).performClick();
        deliverNoteService();
        assertEquals(1, screen.listView.getCount());
        assertEquals("买牛奶和面包", contentAt(screen, 0));
        ScreenShots.draw(screen, "screen-notes");
    }

    private static void addNote(ImeNoteListActivity screen, String text) throws Exception {
        screen.addButton.performClick();
        findEditText().setText(text);
        confirm();
    }

    private static EditText findEditText() {
        return ImeOnField.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
    }

    private static void confirm() throws Exception {
        // Each write gets a later time than the one before it.
        Thread.sleep(5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        deliverNoteService();
    }

    private static String contentAt(ImeNoteListActivity screen, int position) {
        return ((TextView) screen.listView.getAdapter().getView(position, null, screen.listView)
                .findViewById(R.id.note_content)).getText().toString();
    }

    /** As the system does: the writes that the screen sent to NoteService are run, and its broadcast delivered. */
    private static void deliverNoteService() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && NoteService.class.getName().equals(intent.getComponent().getClassName())) {
                NoteService service = Robolectric.buildIntentService(NoteService.class, intent).create().get();
                Method onHandleIntent = NoteService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                onHandleIntent.setAccessible(true);
                onHandleIntent.invoke(service, intent);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
