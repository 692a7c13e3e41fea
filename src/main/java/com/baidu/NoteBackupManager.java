/*
 * Saves the repository's notes as a JSON array in one cache file and loads notes from a second
 * cache file back into the repository. backupNotes reads every note, serializes the list with Gson
 * and writes it to the backup path, replacing any earlier file. restoreNotes reads the recovery
 * path, parses it into a Note list and passes it to the repository's onResult. The two paths use
 * different file names, so a restore reads what sits at the recovery path, not what backupNotes
 * wrote.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.note.Note;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class NoteBackupManager {
    /**
     * Created as a NoteStore; restoreNotes casts it to ListResultListener, so the store type must
     * also implement that interface or the cast throws ClassCastException.
     */
    public final NoteRepository noteStorage;

    public NoteBackupManager(Context context) {
        AppMethodBeat.i(148211);
        this.noteStorage = new NoteStore(context);
        AppMethodBeat.o(148211);
    }

    public String getBackupPath() {
        AppMethodBeat.i(148213);
        String str = FilePathManager.getInstance().getInternalCachePath("notebackup.tmp");
        AppMethodBeat.o(148213);
        return str;
    }

    public String getRecoveryPath() {
        AppMethodBeat.i(148214);
        String str = FilePathManager.getInstance().getInternalCachePath("noteRecovery.tmp");
        AppMethodBeat.o(148214);
        return str;
    }

    public boolean hasNoNotes() {
        AppMethodBeat.i(148212);
        boolean bool;
        if (this.noteStorage.count() == 0) {
            bool = true;
        } else {
            bool = false;
        }
        AppMethodBeat.o(148212);
        return bool;
    }

    public void restoreNotes() {
        AppMethodBeat.i(148216);
        // With no recovery file there is nothing to load, and the method returns without touching
        // the repository.
        File outputFile = new File(getRecoveryPath());
        if (!outputFile.exists()) {
            AppMethodBeat.o(148216);
            return;
        }
        String str = FileUtils8.readFileAsString(outputFile);
        // The anonymous TypeToken subclass carries the generic List<Note> type, so Gson builds
        // Note objects rather than generic maps.
        List<Note> listToNotes = (List) new Gson().fromJson(str, new TypeToken<List<Note>>() {
        }.getType());
        ((ListResultListener) noteStorage).onResult(listToNotes);
        AppMethodBeat.o(148216);
    }

    public void backupNotes()
            throws IOException {
        AppMethodBeat.i(148215);
        List<Note> allNotes = noteStorage.getAllNotes();
        String json = new Gson().toJsonTree(allNotes, new TypeToken<List<Note>>() {
        }.getType()).getAsJsonArray().toString();
        String backupPath = getBackupPath();
        // Any earlier backup file is deleted before the new JSON is written.
        if (new File(backupPath).exists()) {
            FileUtils8.forceDelete(backupPath);
        }
        //将笔记列表的json写入备份文件
        BufferedWriter out = new BufferedWriter(new FileWriter(backupPath));
        // The finally closes the writer even when write throws, so the IOException reaches the
        // caller without leaving the file open.
        try {
            out.write(json);
        } finally {
            out.close();
        }
        AppMethodBeat.o(148215);
    }
}
