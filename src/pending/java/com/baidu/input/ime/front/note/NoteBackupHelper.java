/*
 * Saves every stored note as a JSON array to a backup file, and adds notes parsed from a separate
 * recovery file. The two file names differ, so restoreNotes does not read what backupNotes wrote.
 * backupNotes reads the notes from a LocalNoteStore, serializes them under the List<Note> type and
 * replaces any earlier backup file. restoreNotes returns quietly when no recovery file exists;
 * otherwise it parses the file and hands the whole list to the store in one addNotes call.
 */
package com.baidu.input.ime.front.note;

import android.content.Context;

import com.baidu.BatchNoteStore;
import com.baidu.ConfigManager;
import com.baidu.FileWriteUtils;
import com.baidu.JsonConverter;
import com.baidu.LocalNoteStore;
import com.baidu.NoteStore;
import com.baidu.TypeCapture;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 笔记的备份恢复
 */
public class NoteBackupHelper {
    /**
     * restoreNotes casts this store to BatchNoteStore. Swapping in a store that is not one would
     * make restore throw ClassCastException.
     */
    public final NoteStore noteStore;

    public NoteBackupHelper(Context context) {
        AppMethodBeat.i(137803);
        noteStore = new LocalNoteStore(context);
        AppMethodBeat.o(137803);
    }

    public String getBackupPath() {
        AppMethodBeat.i(137805);
        String b = ConfigManager.getInstance().getPath("notebackup.tmp");
        AppMethodBeat.o(137805);
        return b;
    }

    public String getRecoveryPath() {
        AppMethodBeat.i(137806);
        String b = ConfigManager.getInstance().getPath("noteRecovery.tmp");
        AppMethodBeat.o(137806);
        return b;
    }

    public boolean hasNoNotes() {
        AppMethodBeat.i(137804);
        // True only when the store reports a count of zero.
        boolean z = noteStore.count() == 0;
        AppMethodBeat.o(137804);
        return z;
    }

    public void restoreNotes() {
        AppMethodBeat.i(137808);
        File recoveryFile = new File(getRecoveryPath());
        if (!recoveryFile.exists()) {
            AppMethodBeat.o(137808);
            return;
        }
        String fileContent = FileWriteUtils.readText(recoveryFile);
        JsonConverter gson = new JsonConverter();
        // The anonymous subclass keeps the full generic type List<Note> available at runtime,
        // which type erasure would otherwise lose.
        Type listOfNoteType = new TypeCapture<List<Note>>() {
        }.getType();
        List<Note> notes = (List<Note>) gson.fromJson(fileContent, listOfNoteType);

        // The parsed notes are passed in together in one call instead of being added one by one.
        BatchNoteStore backup = (BatchNoteStore) noteStore;
        backup.addNotes(notes);

        AppMethodBeat.o(137808);
    }

    public void backupNotes() throws IOException {
        AppMethodBeat.i(137807);
        JsonConverter gson = new JsonConverter();
        Type listOfNoteType = new TypeCapture<List<Note>>() {
        }.getType();
        List<Note> notes = noteStore.getNotes();
        // The tree is converted to an array and then to text, so the file always holds a top-level
        // JSON array.
        String jsonString = gson.toJsonTree(notes, listOfNoteType).asArray().toString();

        String location = getBackupPath();
        File backupFile = new File(location);

        // Any earlier backup is deleted before the new one is written.
        if (backupFile.exists()) {
            FileWriteUtils.delete(location);
        }

        // The finally block closes the writer even when write throws; the IOException still
        // reaches the caller.
        BufferedWriter writer = new BufferedWriter(new FileWriter(location));
        try {
            writer.write(jsonString);
        } finally {
            writer.close();
        }
        AppMethodBeat.o(137807);
    }
}
