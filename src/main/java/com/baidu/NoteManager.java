/*
 * Note repository that splits writes and reads. Insert, edit, delete, limit and clean requests are
 * packed into Intents and sent with startService to NoteService or RecordService. They return at
 * once with placeholder values, null or 0. Counts, lookups and lists are answered on the calling
 * thread by a NoteStore delegate, so a read right after a write may not see it yet. One shared
 * instance is created lazily by getInstance.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.clipboard.RecordService;
import com.baidu.input.ime.front.note.Note;
import com.baidu.input.ime.front.note.NoteService;

import java.util.List;

public class NoteManager implements NoteRepository<Note>{

    /**
     * Volatile so double-checked locking in getInstance publishes a fully constructed manager.
     */
    public static volatile NoteManager mInstance;

    public final NoteRepository<Note> delegate;

    public final Context appContext;


    public NoteManager(Context context){
        AppMethodBeat.i(90817);
        // Stores the application context so the long-lived singleton does not keep the caller's
        // context for its Intents.
        appContext = context.getApplicationContext();
        delegate = new NoteStore(context);
        AppMethodBeat.o(90817);
    }

    /**
     * The context argument is used only on the first call that creates the instance; later calls
     * ignore it.
     */
    public static NoteManager getInstance(Context context) {
        AppMethodBeat.i(90825);
        if (mInstance == null) {
            synchronized (NoteManager.class) {
                if (mInstance == null) {
                    mInstance = new NoteManager(context);
                }
            }
        }
        NoteManager instance = mInstance;
        AppMethodBeat.o(90825);
        return instance;
    }

    @Override
    public Note insertNote(Note TextNote) {
        AppMethodBeat.i(90829);
        Intent intent = new Intent(appContext, NoteService.class);
        intent.setAction("INSERT_NOTE");
        intent.putExtra("extra_note", TextNote);
        appContext.startService(intent);
        AppMethodBeat.o(90829);
        return null;
    }

    @Override
    public Note editNote(Note textNote) {
        AppMethodBeat.i(90841);
        Intent intent = new Intent(appContext, NoteService.class);
        intent.setAction("EDIT_NOTE");
        intent.putExtra("extra_note", textNote);
        appContext.startService(intent);
        AppMethodBeat.o(90841);
        return null;
    }

    @Override
    public int deleteNotes(Note[] array) {
        AppMethodBeat.i(90851);
        Intent intent = new Intent(appContext, NoteService.class);
        intent.setAction("DELETE_NOTES");
        intent.putExtra("extra_notes", array);
        appContext.startService(intent);
        AppMethodBeat.o(90851);
        return 0;
    }

    @Override
    public void limitRecords(int i) {
        AppMethodBeat.i(90859);
        Intent intent = new Intent(appContext, RecordService.class);
        intent.setAction("LIMIT_RECORDS");
        intent.putExtra("extra_max_count", i);
        appContext.startService(intent);
        AppMethodBeat.o(90859);
    }

    @Override
    public int cleanRecords() {
        AppMethodBeat.i(90866);
        Intent intent = new Intent(appContext, RecordService.class);
        // Sends no extras; like deleteNotes, the returned 0 is not a count of removed records.
        intent.setAction("CLEAN_RECORDS");
        appContext.startService(intent);
        AppMethodBeat.o(90866);
        return 0;
    }

    @Override
    public List<Note> getAllNotes() {
        AppMethodBeat.i(90870);
        // Synchronous read from NoteStore; writes still queued in the services may not be
        // included.
        List<Note> allTextNotes = delegate.getAllNotes();
        AppMethodBeat.o(90870);
        return allTextNotes;
    }

    @Override
    public int count() {
        AppMethodBeat.i(90873);
        int count = delegate.count();
        AppMethodBeat.o(90873);
        return count;
    }

    @Override
    public int getAverageSourceLength() {
        AppMethodBeat.i(90876);
        int limit = delegate.getAverageSourceLength();
        AppMethodBeat.o(90876);
        return limit;
    }

    @Override
    public Note getLatestNote() {
        AppMethodBeat.i(90880);
        Note latest = delegate.getLatestNote();
        AppMethodBeat.o(90880);
        return latest;
    }

    @Override
    public Note get(String id) {
        AppMethodBeat.i(90884);
        Note result = delegate.get(id);
        AppMethodBeat.o(90884);
        return result;
    }

}
