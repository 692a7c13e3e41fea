package com.baidu.input.ime.front.note;

import android.app.IntentService;
import android.content.Intent;
import android.os.Parcelable;

import com.baidu.Logger11;
import com.baidu.NoteRepository;
import com.baidu.NoteStore;

/**
 * Runs the note store's writes off the caller's thread. NoteManager sends it intents:
 * INSERT_NOTE and EDIT_NOTE carry one note in "extra_note", DELETE_NOTES an array in
 * "extra_notes". After each write that changed the store, ACTION_NOTES_CHANGED is broadcast
 * within the app, so that a notes list on screen reads the store again.
 */
public class NoteService extends IntentService {

    public static final String ACTION_INSERT_NOTE = "INSERT_NOTE";
    public static final String ACTION_EDIT_NOTE = "EDIT_NOTE";
    public static final String ACTION_DELETE_NOTES = "DELETE_NOTES";
    public static final String ACTION_NOTES_CHANGED = "com.baidu.input.NOTES_CHANGED";

    public static final String EXTRA_NOTE = "extra_note";
    public static final String EXTRA_NOTES = "extra_notes";

    private NoteRepository<Note> store;

    public NoteService() {
        super("NoteService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        store = new NoteStore(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        boolean changed = false;
        try {
            switch (intent.getAction()) {
                case ACTION_INSERT_NOTE: {
                    Note note = intent.getParcelableExtra(EXTRA_NOTE);
                    changed = note != null && store.insertNote(note) != null;
                    break;
                }
                case ACTION_EDIT_NOTE: {
                    Note note = intent.getParcelableExtra(EXTRA_NOTE);
                    changed = note != null && store.editNote(note) != null;
                    break;
                }
                case ACTION_DELETE_NOTES:
                    changed = store.deleteNotes(readNotes(intent)) > 0;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger11.logException(e);
        }
        if (changed) {
            sendBroadcast(new Intent(ACTION_NOTES_CHANGED).setPackage(getPackageName()));
        }
    }

    /**
     * The notes in "extra_notes"; entries that are not notes are skipped.
     */
    private static Note[] readNotes(Intent intent) {
        Parcelable[] items = intent.getParcelableArrayExtra(EXTRA_NOTES);
        if (items == null) {
            return new Note[0];
        }
        int n = 0;
        Note[] notes = new Note[items.length];
        for (Parcelable item : items) {
            if (item instanceof Note) {
                notes[n++] = (Note) item;
            }
        }
        Note[] result = new Note[n];
        System.arraycopy(notes, 0, result, 0, n);
        return result;
    }
}
