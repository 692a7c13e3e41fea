/*
 * Stores and loads meeting notes in SQLite through one shared instance. Notes live in t_note,
 * members in t_member, note–member links in t_member_note, audio in t_audio, and per-member and
 * merged sentences in t_sentence and t_merge_sentence; voice-print records and the SQL text come
 * from NoteSqlQueries. The data methods get a database from dbHelper and run either a query or an
 * upsert (select by key, then update or insert), closing their cursors on the normal and failure
 * paths. getNoteDetail builds a full note by calling the read helpers inside one transaction, and
 * getNoteList labels each listed note with sentence content. Most methods lock on the instance,
 * and nested calls re-enter the same monitor.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.db.DBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Built only by InstanceHolder; callers use getInstance so that appContext is set before the
 * constructor reads it.
 */
public class NoteRepository2 {

    /**
     * Source of every database handle, created once in the constructor. Many methods close the
     * handle they receive, but getNote, getMembers, getAudios, getVoicePrints, querySentenceList
     * and saveMemberNote leave it open, which lets getNoteDetail and saveMember call them in the
     * middle of their own work.
     */
    public DBHelper dbHelper;
    /**
     * Reassigned on each getInstance call, but the constructor reads it just once, when
     * InstanceHolder first builds the instance, so later values do not reach dbHelper.
     */
    public static Context appContext;

    static {
        // Records only a matched AppMethodBeat i/o pair and creates no state; every method below
        // pairs i and o with one number on each exit path.
        AppMethodBeat.i(133994);
        AppMethodBeat.o(133994);
    }

    /**
     * The order matters: appContext is set first, and only then is InstanceHolder touched. The
     * holder's static initializer runs on that first access and constructs the repository with
     * this context. Later calls just return the same instance.
     */
    public static final NoteRepository2 getInstance() {
        AppMethodBeat.i(133886);
        appContext = AppConfig3.getApplication();
        NoteRepository2 instance = InstanceHolder.getInstance();
        AppMethodBeat.o(133886);
        return instance;
    }

    /**
     * Private, so InstanceHolder is the sole creator; depends on getInstance having set appContext
     * before the holder class initializes.
     */
    private NoteRepository2() {
        AppMethodBeat.i(133885);
        dbHelper = new DBHelper(appContext);
        AppMethodBeat.o(133885);
    }

    /**
     * Loads one note row by note id. It returns null when the id is empty, when no database is
     * available or when no row matches. The database handle is left open, so getNoteDetail can
     * call this inside its transaction.
     */
    public synchronized NoteInfo getNote(String str) {
        synchronized (this) {
            AppMethodBeat.i(133889);
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133889);
                return null;
            }
            Cursor cursor = null;
            NoteInfo noteInfo = null;
            try {
                SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
                if (readableDatabase == null) {
                    closeCursor((Cursor) null);
                    AppMethodBeat.o(133889);
                    return null;
                }
                // Reads at most one row; any further rows matched by selectNote are not visited.
                cursor = readableDatabase.rawQuery(NoteSqlQueries.selectNote(), new String[]{str});
                if (cursor.moveToNext()) {
                    noteInfo = new NoteInfo();
                    noteInfo.setNoteId(cursor.getString(cursor.getColumnIndex("note_id")));
                    noteInfo.setNoteTitle(cursor.getString(cursor.getColumnIndex("title")));
                    // create_time is stored as text and turned back into a number. For example
                    // "1700" gives 1700, while null or "abc" gives -1.
                    noteInfo.setCreateTime(parseTimestamp(cursor.getString(cursor.getColumnIndex("create_time"))));
                    noteInfo.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                    noteInfo.setNoteType(cursor.getInt(cursor.getColumnIndex("note_type")));
                    // Integer flags count as true only when they equal 1, so a stored 2 reads as
                    // false.
                    noteInfo.setDeleted(cursor.getInt(cursor.getColumnIndex("deleted")) == 1);
                    noteInfo.setJoinMeetingUrl(cursor.getString(cursor.getColumnIndex("join_url")));
                    // Here auto_save equal to 1 means enabled; queryNotes reads the same column
                    // with the test == 0.
                    noteInfo.setEnabled(cursor.getInt(cursor.getColumnIndex("auto_save")) == 1);
                    noteInfo.setMemberCount(cursor.getInt(cursor.getColumnIndex("expected_num")));
                    // title_index feeds the record state, and expected_num above feeds the member
                    // count; saveNote writes these two columns only when it inserts a new note.
                    noteInfo.setRecordState(cursor.getInt(cursor.getColumnIndex("title_index")));
                }
            } catch (Exception e) {
                // a partly read note is still returned
            } catch (Throwable th) {
                closeCursor(cursor);
                AppMethodBeat.o(133889);
                throw th;
            }
            closeCursor(cursor);
            AppMethodBeat.o(133889);
            return noteInfo;
        }
    }

    /**
     * Lists the members linked to a note, with each member's sync time and status taken from the
     * join query in NoteSqlQueries.selectNoteMembers. It leaves the database open so that
     * getNoteDetail and attachMembers can use it mid-transaction.
     */
    public synchronized List<ConfigEntry> getMembers(String str) {
        AppMethodBeat.i(133916);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(133916);
            return null;
        }
        Cursor cursor = null;
        List<ConfigEntry> list = null;
        try {
            SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
            if (readableDatabase == null) {
                closeCursor((Cursor) null);
                AppMethodBeat.o(133916);
                return null;
            }
            cursor = readableDatabase.rawQuery(NoteSqlQueries.selectNoteMembers(), new String[]{str});
            // The list is created only after the query runs. A null result therefore means the id
            // was empty or no database was available, while an empty list means the note has no
            // members.
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                ConfigEntry configEntry = new ConfigEntry();
                configEntry.setId(cursor.getString(cursor.getColumnIndex("id")));
                configEntry.setName(cursor.getString(cursor.getColumnIndex("name")));
                configEntry.setLastSyncTime(parseTimestamp(cursor.getString(cursor.getColumnIndex("last_sync_time"))));
                // member_status of 1 marks the member enabled; saveMember and saveNote write 1 or
                // 0 from isMemberEnabled.
                configEntry.setMemberEnabled(cursor.getInt(cursor.getColumnIndex("member_status")) == 1);
                list.add(configEntry);
            }
        } catch (Exception e) {
            // the members read so far are returned
        } catch (Throwable th) {
            closeCursor(cursor);
            AppMethodBeat.o(133916);
            throw th;
        }
        closeCursor(cursor);
        AppMethodBeat.o(133916);
        return list;
    }

    /**
     * Tests whether selectNote finds a row for the id. Any exception counts as absent, and both
     * the cursor and the database are closed on every path.
     */
    public synchronized boolean hasNote(String str) {
        synchronized (this) {
            AppMethodBeat.i(133891);
            boolean z = false;
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133891);
                return false;
            }
            Cursor cursor = null;
            SQLiteDatabase readableDatabase = null;
            try {
                readableDatabase = this.dbHelper.getReadableDatabase();
                if (readableDatabase == null) {
                    closeCursor((Cursor) null);
                    // closeDatabase ignores null, so this call does nothing and keeps the cleanup
                    // steps the same on every exit.
                    closeDatabase(readableDatabase);
                    AppMethodBeat.o(133891);
                    return false;
                }
                cursor = readableDatabase.rawQuery(NoteSqlQueries.selectNote(), new String[]{str});
                if (cursor.moveToNext()) {
                    z = true;
                }
            } catch (Exception e) {
                closeCursor(cursor);
                closeDatabase(readableDatabase);
                AppMethodBeat.o(133891);
                return false;
            } catch (Throwable th) {
                closeCursor(cursor);
                closeDatabase(readableDatabase);
                AppMethodBeat.o(133891);
                throw th;
            }
            closeCursor(cursor);
            closeDatabase(readableDatabase);
            AppMethodBeat.o(133891);
            return z;
        }
    }

    /**
     * Sets the note title through SQL built by NoteSqlQueries.updateNoteTitle. Both the id and the
     * title must be non-empty.
     */
    public synchronized boolean updateNoteField(String str, String str2) {
        synchronized (this) {
            AppMethodBeat.i(133893);
            if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
                AppMethodBeat.o(133893);
                return false;
            }
            SQLiteDatabase sQLiteDatabase = null;
            try {
                sQLiteDatabase = this.dbHelper.getWritableDatabase();
                if (sQLiteDatabase == null) {
                    closeDatabase(sQLiteDatabase);
                    AppMethodBeat.o(133893);
                    return false;
                }
                // execSQL reports no row count, so true means the statement ran without an
                // exception, even if no note has this id.
                sQLiteDatabase.execSQL(NoteSqlQueries.updateNoteTitle(str, str2));
            } catch (Exception e) {
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133893);
                return false;
            } catch (Throwable th) {
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133893);
                throw th;
            }
            closeDatabase(sQLiteDatabase);
            AppMethodBeat.o(133893);
            return true;
        }
    }

    /**
     * Updates auto_save for one note. The boolean is mapped inversely: z false is written as 1 and
     * z true as 0.
     */
    public synchronized boolean setNoteAutoSave(String str, boolean z) {
        synchronized (this) {
            AppMethodBeat.i(133895);
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133895);
                return false;
            }
            SQLiteDatabase sQLiteDatabase = null;
            try {
                sQLiteDatabase = this.dbHelper.getWritableDatabase();
                if (sQLiteDatabase == null) {
                    closeDatabase(sQLiteDatabase);
                    AppMethodBeat.o(133895);
                    return false;
                }
                sQLiteDatabase.execSQL(NoteSqlQueries.updateNoteAutoSave(str, !z ? 1 : 0));
            } catch (Exception e) {
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133895);
                return false;
            } catch (Throwable th) {
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133895);
                throw th;
            }
            closeDatabase(sQLiteDatabase);
            AppMethodBeat.o(133895);
            return true;
        }
    }

    /**
     * Builds a full note: its row, its members keyed by id, audio, one member's sentences (chosen
     * by str2) and voice-print labels keyed by sentence id. It returns null for an empty id, a
     * missing database or an unknown note. If a step throws, the catch returns the note as built
     * so far.
     */
    public synchronized NoteInfo getNoteDetail(String str, String str2) {
        String str3 = str;
        synchronized (this) {
            AppMethodBeat.i(133896);
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133896);
                return null;
            }
            SQLiteDatabase sQLiteDatabase = null;
            NoteInfo note = null;
            try {
                sQLiteDatabase = this.dbHelper.getReadableDatabase();
                if (sQLiteDatabase == null) {
                    if (sQLiteDatabase != null) {
                        sQLiteDatabase.endTransaction();
                    }
                    closeCursor((Cursor) null);
                    closeDatabase(sQLiteDatabase);
                    AppMethodBeat.o(133896);
                    return null;
                }
                // The transaction wraps the read helpers, which open no handle of their own to
                // close. Commit happens at endTransaction once setTransactionSuccessful has run.
                sQLiteDatabase.beginTransaction();
                // getNote and the other synchronized helpers re-enter this instance's monitor,
                // which is already held here, so the nested calls do not block.
                note = getNote(str);
                if (note != null) {
                    List<ConfigEntry> members = getMembers(str);
                    if (!(members == null || members.isEmpty())) {
                        ArrayMap<String, ConfigEntry> arrayMap2 = new ArrayMap<>();
                        for (ConfigEntry configEntry : members) {
                            if (configEntry != null) {
                                // Marks the member whose id equals the current session id as the
                                // focus. An entry with a null id throws at equals, and the catch
                                // then returns the partly built note.
                                if (configEntry.getId().equals(NoteLauncher.getSessionId())) {
                                    note.setFocusMembersId(NoteLauncher.getSessionId());
                                }
                                arrayMap2.put(configEntry.getId(), configEntry);
                            }
                        }
                        note.setMembers(arrayMap2);
                    }
                    // attachMembers queries the members again and, if there are any, replaces the
                    // map set just above with a new one holding the same ids; the focus id already
                    // set on the note stays.
                    attachMembers(str3, note);
                    note.setAudioInfos(getAudios(str));
                    // Runs after the member map exists, because attachSentences does nothing when
                    // the note has no members map.
                    attachSentences(str3, str2, note);
                    attachVoicePrints(str3, note);
                }
                // If any step above throws, this is skipped and endTransaction in the catch ends
                // the transaction without marking it successful.
                sQLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.endTransaction();
                }
                closeCursor((Cursor) null);
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133896);
                return note;
            } catch (Throwable th) {
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.endTransaction();
                }
                closeCursor((Cursor) null);
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133896);
                throw th;
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.endTransaction();
            }
            closeCursor((Cursor) null);
            closeDatabase(sQLiteDatabase);
            AppMethodBeat.o(133896);
            return note;
        }
    }

    /**
     * Copies each voice-print record for the note into a new ConfigRecord and stores it by
     * sentence id as the note's extra infos. The loop needs a non-null list from getVoicePrints;
     * getNoteDetail reaches this point only with a non-empty note id.
     */
    public final void attachVoicePrints(String str, NoteInfo noteInfo) {
        AppMethodBeat.i(133897);
        List<ConfigRecord> voicePrints = getVoicePrints(str);
        ArrayMap<String, ConfigRecord> arrayMap2 = new ArrayMap<>();
        for (ConfigRecord configRecord : voicePrints) {
            ConfigRecord configRecord2 = new ConfigRecord();
            configRecord2.setNoteId(configRecord.getNoteId());
            configRecord2.setSentenceId(configRecord.getSentenceId());
            configRecord2.setVoicePrintId(configRecord.getVoicePrintId());
            configRecord2.setVoicePrintName(configRecord.getVoicePrintName());
            // Keys are sentence ids, so two records for the same sentence leave only the later one
            // in the map.
            arrayMap2.put(configRecord.getSentenceId(), configRecord2);
        }
        noteInfo.setExtraInfos(arrayMap2);
        AppMethodBeat.o(133897);
    }

    /**
     * Gives one member, the one whose key equals str2, their sentence list and a map of those
     * sentences by id. It does nothing when the note has no members map or str2 is empty. If no
     * member key matches, the fetched sentences are dropped. Example: with members "a" and "b" and
     * str2 "b", only "b" receives them.
     */
    public final void attachSentences(String str, String str2, NoteInfo noteInfo) {
        AppMethodBeat.i(133899);
        if (!(noteInfo.getMembers() == null || TextUtils.isEmpty(str2))) {
            List<Sentence> sentencesByMember = getSentencesByMember(str, str2);
            ArrayMap<String, Sentence> mapSentencesById = mapSentencesById(sentencesByMember);
            for (Map.Entry<String, ConfigEntry> next : noteInfo.getMembers().entrySet()) {
                if (str2.equals(next.getKey())) {
                    next.getValue().setSentences(sentencesByMember);
                    next.getValue().setSentenceMap(mapSentencesById);
                }
            }
        }
        AppMethodBeat.o(133899);
    }

    /**
     * Indexes sentences by sentence id. A null or empty list gives an empty map, and a repeated id
     * keeps the later sentence.
     */
    public final ArrayMap<String, Sentence> mapSentencesById(List<Sentence> list) {
        AppMethodBeat.i(133900);
        ArrayMap<String, Sentence> arrayMap2 = new ArrayMap<>();
        if (CollectionUtils2.isEmpty(list)) {
            AppMethodBeat.o(133900);
            return arrayMap2;
        }
        for (Sentence sentence : list) {
            arrayMap2.put(sentence.getSentenceId(), sentence);
        }
        AppMethodBeat.o(133900);
        return arrayMap2;
    }

    /**
     * Replaces the note's member map with one built from a fresh getMembers query, skipping null
     * entries. When the query returns null or no rows, the note's existing map is left as it was.
     */
    public final void attachMembers(String str, NoteInfo noteInfo) {
        AppMethodBeat.i(133901);
        List<ConfigEntry> members = getMembers(str);
        if (!(members == null || members.isEmpty())) {
            ArrayMap<String, ConfigEntry> arrayMap2 = new ArrayMap<>();
            for (ConfigEntry configEntry : members) {
                if (configEntry != null) {
                    arrayMap2.put(configEntry.getId(), configEntry);
                }
            }
            noteInfo.setMembers(arrayMap2);
        }
        AppMethodBeat.o(133901);
    }

    /**
     * Counts sentences for the note with a mode value of -1, which is passed on to
     * NoteSqlQueries.countNotes.
     */
    public synchronized int getSentenceCount(String str) {
        int countSentences;
        AppMethodBeat.i(133902);
        countSentences = countSentences(str, -1);
        AppMethodBeat.o(133902);
        return countSentences;
    }

    /**
     * Runs the counting SQL chosen by NoteSqlQueries.countNotes(i) and reads its "count" column.
     * It returns 0 for an empty id, a missing database, no row or any failure.
     */
    public synchronized int countSentences(String str, int i) {
        synchronized (this) {
            AppMethodBeat.i(133903);
            int i3 = 0;
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133903);
                return 0;
            }
            String countNotes = NoteSqlQueries.countNotes(i);
            // The arguments are the id and the text "0" whatever i is, so each query variant that
            // countNotes returns must take exactly these two placeholders.
            String[] strArr = {str, String.valueOf(0)};
            Cursor cursor = null;
            SQLiteDatabase readableDatabase = null;
            try {
                readableDatabase = this.dbHelper.getReadableDatabase();
                if (readableDatabase == null) {
                    closeCursor((Cursor) null);
                    closeDatabase(readableDatabase);
                    AppMethodBeat.o(133903);
                    return 0;
                }
                cursor = readableDatabase.rawQuery(countNotes, strArr);
                if (cursor.moveToNext()) {
                    i3 = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                closeCursor(cursor);
                closeDatabase(readableDatabase);
                AppMethodBeat.o(133903);
                return i3;
            } catch (Throwable th) {
                closeCursor(cursor);
                closeDatabase(readableDatabase);
                AppMethodBeat.o(133903);
                throw th;
            }
            closeCursor(cursor);
            closeDatabase(readableDatabase);
            AppMethodBeat.o(133903);
            return i3;
        }
    }

    /**
     * Reads the title_index column from the SQL returned by queryMaxTitleIndex(i), with 0 for an
     * empty id, no database, no row or a failure.
     */
    public synchronized int getTitleIndex(String str, int i) {
        synchronized (this) {
            AppMethodBeat.i(133905);
            int i3 = 0;
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133905);
                return 0;
            }
            String queryMaxTitleIndex = NoteSqlQueries.queryMaxTitleIndex(i);
            // i is bound only when it is non-negative. For example, i=3 gives {id, "3"} and i=-1
            // gives {id}, so the query for a negative i must have a single placeholder.
            String[] strArr = i >= 0 ? new String[]{str, String.valueOf(i)} : new String[]{str};
            Cursor cursor = null;
            SQLiteDatabase readableDatabase = null;
            try {
                readableDatabase = this.dbHelper.getReadableDatabase();
                if (readableDatabase == null) {
                    closeCursor((Cursor) null);
                    closeDatabase(readableDatabase);
                    AppMethodBeat.o(133905);
                    return 0;
                }
                cursor = readableDatabase.rawQuery(queryMaxTitleIndex, strArr);
                if (cursor.moveToNext()) {
                    i3 = cursor.getInt(cursor.getColumnIndex("title_index"));
                }
            } catch (Exception e) {
                closeCursor(cursor);
                closeDatabase(readableDatabase);
                AppMethodBeat.o(133905);
                return i3;
            } catch (Throwable th) {
                closeCursor(cursor);
                closeDatabase(readableDatabase);
                AppMethodBeat.o(133905);
                throw th;
            }
            closeCursor(cursor);
            closeDatabase(readableDatabase);
            AppMethodBeat.o(133905);
            return i3;
        }
    }

    /**
     * Marks a note deleted by setting its deleted flag to 1 through NoteSqlQueries; this method
     * does not remove the row.
     */
    public synchronized boolean deleteNote(String str) {
        synchronized (this) {
            AppMethodBeat.i(133908);
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133908);
                return false;
            }
            String updateSql = NoteSqlQueries.updateNoteDeletedFlag(1, str);
            SQLiteDatabase sQLiteDatabase = null;
            try {
                sQLiteDatabase = this.dbHelper.getWritableDatabase();
                if (sQLiteDatabase == null) {
                    closeDatabase(sQLiteDatabase);
                    AppMethodBeat.o(133908);
                    return false;
                }
                sQLiteDatabase.execSQL(updateSql);
            } catch (Exception e) {
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133908);
                return false;
            } catch (Throwable th) {
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133908);
                throw th;
            }
            closeDatabase(sQLiteDatabase);
            AppMethodBeat.o(133908);
            return true;
        }
    }

    /**
     * Runs the markNoteDeleted statement once per id, binding 1 and the id. There is no
     * transaction, so if one id fails, the ids before it stay written and the method returns
     * false. A null id makes bindString throw IllegalArgumentException, which also ends in false.
     */
    public synchronized boolean addNoteIds(List<String> list) {
        synchronized (this) {
            AppMethodBeat.i(133909);
            if (list == null || list.isEmpty()) {
                AppMethodBeat.o(133909);
                return false;
            }
            SQLiteDatabase sQLiteDatabase = null;
            SQLiteStatement sQLiteStatement = null;
            try {
                sQLiteDatabase = this.dbHelper.getWritableDatabase();
                if (sQLiteDatabase == null) {
                    closeDatabase(sQLiteDatabase);
                    AppMethodBeat.o(133909);
                    return false;
                }
                sQLiteStatement = sQLiteDatabase.compileStatement(NoteSqlQueries.markNoteDeleted());
                for (int i = 0; i < list.size(); i++) {
                    String str = list.get(i);
                    sQLiteStatement.bindLong(1, 1L);
                    sQLiteStatement.bindString(2, str);
                    // executeInsert runs the compiled statement whatever its kind; the row id it
                    // returns is not used.
                    sQLiteStatement.executeInsert();
                }
            } catch (Exception e) {
                if (sQLiteStatement != null) {
                    sQLiteStatement.close();
                }
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133909);
                return false;
            } catch (Throwable th) {
                if (sQLiteStatement != null) {
                    sQLiteStatement.close();
                }
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133909);
                throw th;
            }
            if (sQLiteStatement != null) {
                sQLiteStatement.close();
            }
            closeDatabase(sQLiteDatabase);
            AppMethodBeat.o(133909);
            return true;
        }
    }

    /**
     * Saves only the t_member row; the null note id makes the two-argument version skip the note
     * link.
     */
    public synchronized boolean saveMember(ConfigEntry configEntry) {
        AppMethodBeat.i(133910);
        boolean saved = saveMember(null, configEntry);
        AppMethodBeat.o(133910);
        return saved;
    }

    /**
     * Upserts the member by id. An existing row gets only its name updated, and a missing one is
     * inserted with its id and name. When str is non-empty, the member is also linked to that note
     * through saveMemberNote, which keeps the database open for the closeDatabase below.
     */
    public synchronized boolean saveMember(String str, ConfigEntry configEntry) {
        AppMethodBeat.i(133911);
        boolean z = false;
        if (configEntry == null) {
            AppMethodBeat.o(133911);
            return false;
        }
        SQLiteDatabase writableDatabase = null;
        Cursor cursor = null;
        try {
            writableDatabase = this.dbHelper.getWritableDatabase();
            if (writableDatabase == null) {
                closeCursor((Cursor) null);
                closeDatabase(writableDatabase);
                AppMethodBeat.o(133911);
                return false;
            }
            String selectSql = NoteSqlQueries.selectMember();
            String[] strArr = {configEntry.getId()};
            cursor = writableDatabase.rawQuery(selectSql, strArr);
            ContentValues contentValues = new ContentValues();
            // The update reuses strArr, so memberIdCondition must have exactly one placeholder,
            // for the member id.
            if (cursor.moveToNext()) {
                String memberIdCondition = NoteSqlQueries.memberIdCondition();
                contentValues.put("name", configEntry.getName());
                writableDatabase.update("t_member", contentValues, memberIdCondition, strArr);
            } else {
                contentValues.put("id", configEntry.getId());
                contentValues.put("name", configEntry.getName());
                writableDatabase.insert("t_member", null, contentValues);
            }
            // also links the member to the note when a note id is given
            if (!TextUtils.isEmpty(str)) {
                // The result of saveMemberNote is not checked, so a true return from this method
                // covers the member row only.
                saveMemberNote(configEntry.getId(), str, configEntry.isMemberEnabled() ? 1 : 0, configEntry.getLastSyncTime());
            }
            z = true;
        } catch (Exception e) {
            // failure is reported through the false result
        } catch (Throwable th) {
            closeCursor(cursor);
            closeDatabase(writableDatabase);
            AppMethodBeat.o(133911);
            throw th;
        }
        closeCursor(cursor);
        closeDatabase(writableDatabase);
        AppMethodBeat.o(133911);
        return z;
    }

    /**
     * Writes a status value for one note through SQL built by updateNoteStatus. True means the
     * statement ran, not that a row changed.
     */
    public synchronized boolean updateNoteStatus(String str, int i) {
        synchronized (this) {
            AppMethodBeat.i(133912);
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133912);
                return false;
            }
            SQLiteDatabase sQLiteDatabase = null;
            try {
                sQLiteDatabase = this.dbHelper.getWritableDatabase();
                if (sQLiteDatabase == null) {
                    closeDatabase(sQLiteDatabase);
                    AppMethodBeat.o(133912);
                    return false;
                }
                sQLiteDatabase.execSQL(NoteSqlQueries.updateNoteStatus(str, i));
            } catch (Exception e) {
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133912);
                return false;
            } catch (Throwable th) {
                closeDatabase(sQLiteDatabase);
                AppMethodBeat.o(133912);
                throw th;
            }
            closeDatabase(sQLiteDatabase);
            AppMethodBeat.o(133912);
            return true;
        }
    }

    /**
     * Upserts a note and its members in one transaction, so the note row and every member link are
     * committed together or not at all. A null note returns false without touching the database.
     */
    public synchronized boolean saveNote(NoteInfo noteInfo) {
        synchronized (this) {
            AppMethodBeat.i(133888);
            boolean z2 = false;
            if (noteInfo == null) {
                AppMethodBeat.o(133888);
                return false;
            }
            SQLiteDatabase writableDatabase = null;
            SQLiteStatement sQLiteStatement = null;
            SQLiteStatement sQLiteStatement2 = null;
            Cursor cursor = null;
            try {
                writableDatabase = this.dbHelper.getWritableDatabase();
                if (writableDatabase == null) {
                    if (writableDatabase != null) {
                        writableDatabase.endTransaction();
                    }
                    closeCursor((Cursor) null);
                    closeDatabase(writableDatabase);
                    AppMethodBeat.o(133888);
                    return false;
                }
                writableDatabase.beginTransaction();
                cursor = writableDatabase.rawQuery(NoteSqlQueries.selectNote(), new String[]{noteInfo.getNoteId()});
                ContentValues contentValues = new ContentValues();
                // On an existing row only the title, status, type, deleted, auto_save and join_url
                // columns change. create_time, title_index and expected_num are written only in
                // the insert branch below.
                if (cursor.moveToNext()) {
                    String str = NoteSqlQueries.noteIdCondition();
                    contentValues.put("title", noteInfo.getNoteTitle());
                    contentValues.put("status", Integer.valueOf(noteInfo.getStatus()));
                    contentValues.put("note_type", Integer.valueOf(noteInfo.getNoteType()));
                    // Booleans are stored as 1 or 0, and getNote reads them back with == 1.
                    contentValues.put("deleted", Integer.valueOf(!noteInfo.isDeleted() ? 0 : 1));
                    contentValues.put("auto_save", Integer.valueOf(!noteInfo.isEnabled() ? 0 : 1));
                    contentValues.put("join_url", noteInfo.getJoinMeetingUrl());
                    writableDatabase.update("t_note", contentValues, str, new String[]{noteInfo.getNoteId()});
                } else {
                    contentValues.put("note_id", noteInfo.getNoteId());
                    // create_time is stored as decimal text, for example 1700 becomes "1700",
                    // which parseTimestamp turns back into a number.
                    contentValues.put("create_time", String.valueOf(noteInfo.getCreateTime()));
                    contentValues.put("title", noteInfo.getNoteTitle());
                    contentValues.put("status", Integer.valueOf(noteInfo.getStatus()));
                    contentValues.put("note_type", Integer.valueOf(noteInfo.getNoteType()));
                    contentValues.put("deleted", Integer.valueOf(!noteInfo.isDeleted() ? 0 : 1));
                    contentValues.put("auto_save", Integer.valueOf(!noteInfo.isEnabled() ? 0 : 1));
                    contentValues.put("join_url", noteInfo.getJoinMeetingUrl());
                    contentValues.put("title_index", Integer.valueOf(noteInfo.getRecordState()));
                    contentValues.put("expected_num", Integer.valueOf(noteInfo.getMemberCount()));
                    writableDatabase.insert("t_note", null, contentValues);
                }
                // Released before the member loop; the closeCursor calls on the exit paths also
                // receive this cursor.
                cursor.close();
                ArrayMap<String, ConfigEntry> members = noteInfo.getMembers();
                if (members != null && !members.isEmpty()) {
                    // Both statements are compiled once and rebound for each member. Each non-null
                    // member gives one insertMember run with (id, name) and one insertMemberNote
                    // run with (member id, note id, status, sync time).
                    sQLiteStatement = writableDatabase.compileStatement(NoteSqlQueries.insertMember());
                    sQLiteStatement2 = writableDatabase.compileStatement(NoteSqlQueries.insertMemberNote());
                    for (Map.Entry<String, ConfigEntry> entry : members.entrySet()) {
                        ConfigEntry configEntry = entry.getValue();
                        if (configEntry != null) {
                            sQLiteStatement.bindString(1, configEntry.getId());
                            // A null id or name makes bindString throw, and the catch then ends
                            // the transaction unsuccessfully and returns false.
                            sQLiteStatement.bindString(2, configEntry.getName());
                            sQLiteStatement.executeInsert();
                            sQLiteStatement2.bindString(1, configEntry.getId());
                            sQLiteStatement2.bindString(2, noteInfo.getNoteId());
                            sQLiteStatement2.bindLong(3, configEntry.isMemberEnabled() ? 1L : 0L);
                            // The sync time is stored as text, the same form saveMemberNote writes
                            // and getMembers parses.
                            sQLiteStatement2.bindString(4, String.valueOf(configEntry.getLastSyncTime()));
                            sQLiteStatement2.executeInsert();
                        }
                    }
                }
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                if (sQLiteStatement != null) {
                    sQLiteStatement.close();
                }
                if (sQLiteStatement2 != null) {
                    sQLiteStatement2.close();
                }
                if (writableDatabase != null) {
                    writableDatabase.endTransaction();
                }
                closeCursor(cursor);
                closeDatabase(writableDatabase);
                AppMethodBeat.o(133888);
                // z2 is still false here, so any exception inside the transaction reports failure.
                return z2;
            } catch (Throwable th) {
                if (sQLiteStatement != null) {
                    sQLiteStatement.close();
                }
                if (sQLiteStatement2 != null) {
                    sQLiteStatement2.close();
                }
                if (writableDatabase != null) {
                    writableDatabase.endTransaction();
                }
                closeCursor(cursor);
                closeDatabase(writableDatabase);
                AppMethodBeat.o(133888);
                throw th;
            }
            if (sQLiteStatement != null) {
                sQLiteStatement.close();
            }
            if (sQLiteStatement2 != null) {
                sQLiteStatement2.close();
            }
            if (writableDatabase != null) {
                writableDatabase.endTransaction();
            }
            closeCursor(cursor);
            closeDatabase(writableDatabase);
            z2 = true;
            AppMethodBeat.o(133888);
            return z2;
        }
    }

    /**
     * Sets a voice-print name through SQL built from the name str3, the note id str and str2. The
     * note id and the name must be non-empty, while str2 may be empty.
     */
    public synchronized boolean updateMemberSentence(String str, String str2, String str3) {
        AppMethodBeat.i(133984);
        boolean z = false;
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str3)) {
            AppMethodBeat.o(133984);
            return false;
        }
        SQLiteDatabase sQLiteDatabase = null;
        try {
            sQLiteDatabase = this.dbHelper.getWritableDatabase();
            if (sQLiteDatabase == null) {
                // This early return still passes through finally, which records the trace exit and
                // calls closeDatabase with null.
                return false;
            }
            sQLiteDatabase.execSQL(NoteSqlQueries.updateVoicePrintName(str3, str, str2));
            z = true;
        } catch (Exception e) {
            // failure is reported through the false result
        } finally {
            closeDatabase(sQLiteDatabase);
            AppMethodBeat.o(133984);
        }
        return z;
    }

    /**
     * Parses decimal text into a long. Null, empty or non-numeric text, such as "12.5", gives -1
     * instead of an exception, so -1 stands for a missing or unreadable time.
     */
    public final long parseTimestamp(String str) {
        long j;
        AppMethodBeat.i(133991);
        try {
            j = Long.parseLong(str);
        } catch (Exception e) {
            AppMethodBeat.o(133991);
            return -1L;
        }
        AppMethodBeat.o(133991);
        return j;
    }

    /**
     * Reads the per-member table; an empty str2 drops the member filter in querySentences and
     * returns all of the note's sentences.
     */
    public List<Sentence> getSentencesByMember(String str, String str2) {
        AppMethodBeat.i(133945);
        List<Sentence> querySentences = querySentences(str, str2, "t_sentence");
        AppMethodBeat.o(133945);
        return querySentences;
    }

    /**
     * Passes a null member, which selects every merged sentence of the note.
     */
    public List<Sentence> getMergedSentences(String str) {
        AppMethodBeat.i(133947);
        List<Sentence> mergedSentencesFor = getMergedSentencesFor(str, (String) null);
        AppMethodBeat.o(133947);
        return mergedSentencesFor;
    }

    public List<Sentence> getMergedSentencesFor(String str, String str2) {
        AppMethodBeat.i(133948);
        List<Sentence> querySentences = querySentences(str, str2, "t_merge_sentence");
        AppMethodBeat.o(133948);
        return querySentences;
    }

    /**
     * Chooses between the note-only and the note-plus-member query for table str3. For example,
     * ("n1", "", t) binds {"n1"}, while ("n1", "m2", t) binds {"n1", "m2"}. An empty note id
     * returns null.
     */
    public final synchronized List<Sentence> querySentences(String str, String str2, String str3) {
        List<Sentence> querySentenceList;
        synchronized (this) {
            AppMethodBeat.i(133949);
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133949);
                return null;
            }
            String str4 = TextUtils.isEmpty(str2) ? NoteSqlQueries.selectByNote(str3) : NoteSqlQueries.selectByNoteAndMember(str3);
            String[] strArr = TextUtils.isEmpty(str2) ? new String[]{str} : new String[]{str, str2};
            querySentenceList = querySentenceList(str4, strArr);
            AppMethodBeat.o(133949);
        }
        return querySentenceList;
    }

    /**
     * Maps every sentence row, drops empty sentences through NoteLauncher.removeEmptySentences,
     * and sorts the rest by Sentence's natural order. It returns null when no database is
     * available, and the handle is left open.
     */
    public synchronized List<Sentence> querySentenceList(String str, String[] strArr) {
        AppMethodBeat.i(133950);
        List<Sentence> list = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
            if (readableDatabase == null) {
                closeCursor((Cursor) null);
                AppMethodBeat.o(133950);
                return null;
            }
            cursor = readableDatabase.rawQuery(str, strArr);
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                Sentence sentence = new Sentence();
                sentence.setSentenceId(cursor.getString(cursor.getColumnIndex("id")));
                sentence.setContent(cursor.getString(cursor.getColumnIndex("content")));
                // Both local and server times are stored as text; unreadable values become -1.
                sentence.setStartTime(parseTimestamp(cursor.getString(cursor.getColumnIndex("start_time"))));
                sentence.setServerStartTime(parseTimestamp(cursor.getString(cursor.getColumnIndex("stm"))));
                sentence.setServerEndTime(parseTimestamp(cursor.getString(cursor.getColumnIndex("etm"))));
                sentence.setEndTime(parseTimestamp(cursor.getString(cursor.getColumnIndex("end_time"))));
                sentence.setUserId(cursor.getString(cursor.getColumnIndex("member_id")));
                list.add(sentence);
            }
        } catch (Exception e) {
            // the sentences read so far are still cleaned up and returned
        } catch (Throwable th) {
            closeCursor(cursor);
            AppMethodBeat.o(133950);
            throw th;
        }
        closeCursor(cursor);
        // Runs after the cursor is closed and also after a caught failure, so a partly read list
        // is filtered in the same way.
        NoteLauncher.removeEmptySentences(list);
        if (list != null && !list.isEmpty()) {
            // Collections.sort uses Sentence's own compareTo, so the order comes from that class,
            // not from the query.
            Collections.sort(list);
        }
        AppMethodBeat.o(133950);
        return list;
    }

    /**
     * Upserts the link between member str and note str2 with its status and sync time. Both ids
     * must be non-empty. The database stays open so that saveMember can close it afterwards.
     */
    public synchronized boolean saveMemberNote(String str, String str2, int i, long j) {
        synchronized (this) {
            AppMethodBeat.i(133951);
            if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
                AppMethodBeat.o(133951);
                return false;
            }
            Cursor cursor = null;
            try {
                SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
                if (writableDatabase == null) {
                    closeCursor((Cursor) null);
                    AppMethodBeat.o(133951);
                    return false;
                }
                String selectSql = NoteSqlQueries.selectMemberNote();
                // The order is note id, then member id, both for the lookup and for the update, so
                // noteMemberCondition must bind the same way.
                String[] strArr = {str2, str};
                cursor = writableDatabase.rawQuery(selectSql, strArr);
                ContentValues contentValues = new ContentValues();
                if (cursor.moveToNext()) {
                    String noteMemberCondition = NoteSqlQueries.noteMemberCondition();
                    contentValues.put("member_status", Integer.valueOf(i));
                    // Stored as text; for example, 1500 becomes "1500".
                    contentValues.put("last_sync_time", String.valueOf(j));
                    writableDatabase.update("t_member_note", contentValues, noteMemberCondition, strArr);
                } else {
                    contentValues.put("note_id", str2);
                    contentValues.put("member_id", str);
                    contentValues.put("member_status", Integer.valueOf(i));
                    contentValues.put("last_sync_time", String.valueOf(j));
                    writableDatabase.insert("t_member_note", null, contentValues);
                }
            } catch (Exception e) {
                closeCursor(cursor);
                AppMethodBeat.o(133951);
                return false;
            } catch (Throwable th) {
                closeCursor(cursor);
                AppMethodBeat.o(133951);
                throw th;
            }
            closeCursor(cursor);
            AppMethodBeat.o(133951);
            return true;
        }
    }

    /**
     * Saves voice-print labels one record at a time, updating first and inserting when nothing was
     * updated. There is no transaction, so a failure part-way leaves the earlier records written
     * and returns false. An empty list writes nothing and returns true.
     */
    public synchronized boolean saveVoicePrints(List<ConfigRecord> list) {
        AppMethodBeat.i(133981);
        boolean z = false;
        if (list == null) {
            AppMethodBeat.o(133981);
            return false;
        }
        SQLiteDatabase writableDatabase = null;
        SQLiteStatement sQLiteStatement = null;
        SQLiteStatement sQLiteStatement2 = null;
        try {
            writableDatabase = this.dbHelper.getWritableDatabase();
            if (writableDatabase == null) {
                closeDatabase(writableDatabase);
                AppMethodBeat.o(133981);
                return false;
            }
            // The update binds name, voice-print id, sentence id and note id, in that order.
            sQLiteStatement = writableDatabase.compileStatement(NoteSqlQueries.updateVoicePrintNameById());
            for (int i = 0; i < list.size(); i++) {
                sQLiteStatement.bindString(1, list.get(i).getVoicePrintName());
                sQLiteStatement.bindString(2, list.get(i).getVoicePrintId());
                sQLiteStatement.bindString(3, list.get(i).getSentenceId());
                sQLiteStatement.bindString(4, list.get(i).getNoteId());
                // insert only when no existing row was updated
                if (sQLiteStatement.executeUpdateDelete() <= 0) {
                    if (sQLiteStatement2 == null) {
                        // The insert statement is compiled lazily, when the first record needs it,
                        // and then reused. Example: for three records where only the second
                        // exists, the update changes one row for it, while the first and third
                        // each get an insert.
                        sQLiteStatement2 = writableDatabase.compileStatement(NoteSqlQueries.insertVoicePrint());
                    }
                    sQLiteStatement2.bindString(1, list.get(i).getSentenceId());
                    sQLiteStatement2.bindString(2, list.get(i).getNoteId());
                    sQLiteStatement2.bindString(3, list.get(i).getVoicePrintId());
                    sQLiteStatement2.bindString(4, list.get(i).getVoicePrintName());
                    sQLiteStatement2.executeInsert();
                }
            }
            // Reached only when every record was written; a null field makes bindString throw and
            // skips this line.
            z = true;
        } catch (Exception e) {
            // failure is reported through the false result
        } catch (Throwable th) {
            if (sQLiteStatement2 != null) {
                sQLiteStatement2.close();
            }
            if (sQLiteStatement != null) {
                sQLiteStatement.close();
            }
            closeDatabase(writableDatabase);
            AppMethodBeat.o(133981);
            throw th;
        }
        if (sQLiteStatement2 != null) {
            sQLiteStatement2.close();
        }
        if (sQLiteStatement != null) {
            sQLiteStatement.close();
        }
        closeDatabase(writableDatabase);
        AppMethodBeat.o(133981);
        return z;
    }

    /**
     * Lists the voice-print records of a note. It returns null for an empty id or no database, and
     * an empty list when the note has none. The handle stays open for getNoteDetail's transaction.
     */
    public List<ConfigRecord> getVoicePrints(String str) {
        AppMethodBeat.i(133985);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(133985);
            return null;
        }
        Cursor cursor = null;
        List<ConfigRecord> arrayList = null;
        try {
            SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
            if (readableDatabase == null) {
                closeCursor((Cursor) null);
                AppMethodBeat.o(133985);
                return null;
            }
            cursor = readableDatabase.rawQuery(NoteSqlQueries.selectVoicePrintByNote(), new String[]{str});
            arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                ConfigRecord configRecord = new ConfigRecord();
                configRecord.setVoicePrintId(cursor.getString(cursor.getColumnIndex("vp_id")));
                configRecord.setVoicePrintName(cursor.getString(cursor.getColumnIndex("vp_name")));
                configRecord.setSentenceId(cursor.getString(cursor.getColumnIndex("sentence_id")));
                // The note id comes from the argument, not from a column, so every record carries
                // the id that was asked for.
                configRecord.setNoteId(str);
                arrayList.add(configRecord);
            }
        } catch (Exception e) {
            // the records read so far are returned
        } catch (Throwable th) {
            closeCursor(cursor);
            AppMethodBeat.o(133985);
            throw th;
        }
        closeCursor(cursor);
        AppMethodBeat.o(133985);
        return arrayList;
    }

    /**
     * Upserts one audio record by audio id under note str. An existing row gets a new url, note id
     * and duration but keeps its stored start time; a new row is inserted with all columns.
     */
    public synchronized boolean saveAudio(String str, AudioInfo audioInfo) {
        synchronized (this) {
            AppMethodBeat.i(133923);
            if (audioInfo == null || TextUtils.isEmpty(str)) {
                AppMethodBeat.o(133923);
                return false;
            }
            SQLiteDatabase writableDatabase = null;
            Cursor cursor = null;
            try {
                writableDatabase = this.dbHelper.getWritableDatabase();
                if (writableDatabase == null) {
                    closeCursor((Cursor) null);
                    closeDatabase(writableDatabase);
                    AppMethodBeat.o(133923);
                    return false;
                }
                String selectSql = NoteSqlQueries.selectAudioById();
                String[] strArr = {audioInfo.getAudioId()};
                cursor = writableDatabase.rawQuery(selectSql, strArr);
                ContentValues contentValues = new ContentValues();
                if (cursor.moveToNext()) {
                    contentValues.put("url", audioInfo.getAudioPath());
                    contentValues.put("note_id", str);
                    contentValues.put("end_time", String.valueOf(audioInfo.getDuration()));
                    // The update reuses strArr, so idCondition must have a single placeholder, for
                    // the audio id.
                    writableDatabase.update("t_audio", contentValues, NoteSqlQueries.idCondition(), strArr);
                } else {
                    contentValues.put("id", audioInfo.getAudioId());
                    contentValues.put("url", audioInfo.getAudioPath());
                    contentValues.put("note_id", str);
                    contentValues.put("stm", String.valueOf(audioInfo.getStartTime()));
                    // The end_time column holds the duration, and getAudios reads it back into
                    // setDuration.
                    contentValues.put("end_time", String.valueOf(audioInfo.getDuration()));
                    writableDatabase.insert("t_audio", null, contentValues);
                }
            } catch (Exception e) {
                closeCursor(cursor);
                closeDatabase(writableDatabase);
                AppMethodBeat.o(133923);
                return false;
            } catch (Throwable th) {
                closeCursor(cursor);
                closeDatabase(writableDatabase);
                AppMethodBeat.o(133923);
                throw th;
            }
            closeCursor(cursor);
            closeDatabase(writableDatabase);
            AppMethodBeat.o(133923);
            return true;
        }
    }

    /**
     * Lists a note's audio records. It returns null for an empty id or no database, and an empty
     * list when there are none. It leaves the handle open for getNoteDetail.
     */
    public synchronized List<AudioInfo> getAudios(String str) {
        AppMethodBeat.i(133926);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(133926);
            return null;
        }
        List<AudioInfo> list = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
            if (readableDatabase == null) {
                closeCursor((Cursor) null);
                AppMethodBeat.o(133926);
                return null;
            }
            cursor = readableDatabase.rawQuery(NoteSqlQueries.selectAudioByNote(), new String[]{str});
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                AudioInfo audioInfo = new AudioInfo();
                audioInfo.setAudioId(cursor.getString(cursor.getColumnIndex("id")));
                audioInfo.setAudioPath(cursor.getString(cursor.getColumnIndex("url")));
                audioInfo.setStartTime(parseTimestamp(cursor.getString(cursor.getColumnIndex("stm"))));
                // Text that cannot be parsed gives a duration of -1.
                audioInfo.setDuration(parseTimestamp(cursor.getString(cursor.getColumnIndex("end_time"))));
                list.add(audioInfo);
            }
        } catch (Exception e) {
            // the audio records read so far are returned
        } catch (Throwable th) {
            closeCursor(cursor);
            AppMethodBeat.o(133926);
            throw th;
        }
        closeCursor(cursor);
        AppMethodBeat.o(133926);
        return list;
    }

    /**
     * Mode 0 writes to t_sentence and requires a non-empty member id in str2.
     */
    public synchronized boolean saveSentence(Sentence sentence, String str, String str2) {
        AppMethodBeat.i(133931);
        boolean upsertSentence = upsertSentence(sentence, str, str2, 0);
        AppMethodBeat.o(133931);
        return upsertSentence;
    }

    /**
     * Mode 1 writes to t_merge_sentence and takes the member from the sentence's own user id, so
     * str2 is ignored.
     */
    public synchronized boolean saveMergedSentence(Sentence sentence, String str, String str2) {
        AppMethodBeat.i(133932);
        boolean upsertSentence = upsertSentence(sentence, str, str2, 1);
        AppMethodBeat.o(133932);
        return upsertSentence;
    }

    /**
     * Upserts one sentence in t_sentence (i == 0) or t_merge_sentence (any other i). A null
     * sentence or an empty note id returns false, and so does mode 0 without a member id. A
     * missing database makes rawQuery throw, which the catch also turns into false.
     */
    public final synchronized boolean upsertSentence(Sentence sentence, String str, String str2, int i) {
        String str3;
        AppMethodBeat.i(133937);
        if (sentence == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(133937);
            return false;
        } else if (i == 0) {
            if (TextUtils.isEmpty(str2)) {
                AppMethodBeat.o(133937);
                return false;
            }
            str3 = "t_sentence";
        } else {
            str3 = "t_merge_sentence";
        }
        Cursor cursor = null;
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = this.dbHelper.getWritableDatabase();
            String selectSql = NoteSqlQueries.selectFromTable(str3, i);
            // Mode 1 binds {sentence id, note id}; mode 0 adds the member id.
            // buildNoteFilterCondition(i) reuses this array, so its placeholder count must match.
            String[] strArr = i == 1 ? new String[]{sentence.getSentenceId(), str} : new String[]{sentence.getSentenceId(), str, str2};
            cursor = writableDatabase.rawQuery(selectSql, strArr);
            ContentValues contentValues = new ContentValues();
            if (cursor.moveToNext()) {
                String buildNoteFilterCondition = NoteSqlQueries.buildNoteFilterCondition(i);
                contentValues.put("content", sentence.getContent());
                // An existing row has only its content replaced, even when the new content is
                // empty.
                writableDatabase.update(str3, contentValues, buildNoteFilterCondition, strArr);
            } else if (!TextUtils.isEmpty(sentence.getContent())) {
                contentValues.put("id", sentence.getSentenceId());
                contentValues.put("content", sentence.getContent());
                if (i == 1) {
                    contentValues.put("member_id", sentence.getUserId());
                } else {
                    contentValues.put("member_id", str2);
                }
                contentValues.put("note_id", str);
                // All four times are stored as decimal text, which querySentenceList parses back
                // with parseTimestamp.
                contentValues.put("stm", String.valueOf(sentence.getServerStartTime()));
                contentValues.put("etm", String.valueOf(sentence.getServerEndTime()));
                contentValues.put("start_time", String.valueOf(sentence.getStartTime()));
                contentValues.put("end_time", String.valueOf(sentence.getEndTime()));
                writableDatabase.insert(str3, null, contentValues);
            }
        } catch (Exception e) {
            closeCursor(cursor);
            closeDatabase(writableDatabase);
            AppMethodBeat.o(133937);
            return false;
        } catch (Throwable th) {
            closeCursor(cursor);
            closeDatabase(writableDatabase);
            AppMethodBeat.o(133937);
            throw th;
        }
        closeCursor(cursor);
        closeDatabase(writableDatabase);
        AppMethodBeat.o(133937);
        return true;
    }

    /**
     * Batch form of saveSentence for t_sentence; str2 must be a non-empty member id.
     */
    public synchronized boolean saveSentences(List<Sentence> list, String str, String str2) {
        boolean upsertSentences;
        AppMethodBeat.i(133939);
        upsertSentences = upsertSentences(list, str, str2, 0);
        AppMethodBeat.o(133939);
        return upsertSentences;
    }

    /**
     * Passes an empty member id, which mode 1 does not use.
     */
    public synchronized boolean saveMergedSentences(List<Sentence> list, String str) {
        boolean upsertSentences;
        AppMethodBeat.i(133929);
        upsertSentences = upsertSentences(list, str, "", 1);
        AppMethodBeat.o(133929);
        return upsertSentences;
    }

    /**
     * Writes a batch of sentences into one table in a single transaction, so either all qualifying
     * sentences are written or none are. A null or empty list, or an empty note id, returns false,
     * and so does mode 0 without a member id.
     */
    public final synchronized boolean upsertSentences(List<Sentence> list, String str, String str2, int i) {
        String str3;
        AppMethodBeat.i(133941);
        if (list == null || list.isEmpty() || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(133941);
            return false;
        }
        if (i == 1) {
            str3 = "t_merge_sentence";
        } else if (TextUtils.isEmpty(str2)) {
            AppMethodBeat.o(133941);
            return false;
        } else {
            str3 = "t_sentence";
        }
        SQLiteStatement sQLiteStatement = null;
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = this.dbHelper.getWritableDatabase();
            if (writableDatabase == null) {
                if (writableDatabase != null) {
                    writableDatabase.endTransaction();
                }
                closeDatabase(writableDatabase);
                AppMethodBeat.o(133941);
                return false;
            }
            writableDatabase.beginTransaction();
            // The statement takes eight values in this order: id, member id, note id, content,
            // server start, server end, start and end.
            sQLiteStatement = writableDatabase.compileStatement(NoteSqlQueries.insertIgnoreIntoTable(str3));
            for (int i2 = 0; i2 < list.size(); i2++) {
                Sentence sentence = list.get(i2);
                // Null sentences and sentences with empty content are skipped and do not fail the
                // batch.
                if (!(sentence == null || TextUtils.isEmpty(sentence.getContent()))) {
                    sQLiteStatement.bindString(1, sentence.getSentenceId());
                    if (i == 1) {
                        // bindString rejects null, so a missing user id is bound as an empty
                        // string.
                        sQLiteStatement.bindString(2, TextUtils.isEmpty(sentence.getUserId()) ? "" : sentence.getUserId());
                    } else {
                        sQLiteStatement.bindString(2, str2);
                    }
                    sQLiteStatement.bindString(3, str);
                    sQLiteStatement.bindString(4, sentence.getContent());
                    sQLiteStatement.bindString(5, String.valueOf(sentence.getServerStartTime()));
                    sQLiteStatement.bindString(6, String.valueOf(sentence.getServerEndTime()));
                    sQLiteStatement.bindString(7, String.valueOf(sentence.getStartTime()));
                    sQLiteStatement.bindString(8, String.valueOf(sentence.getEndTime()));
                    sQLiteStatement.executeInsert();
                }
            }
            // Skipped when any bind or insert throws; endTransaction in the catch then ends the
            // transaction without it, so nothing from this batch is committed.
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            if (writableDatabase != null) {
                writableDatabase.endTransaction();
            }
            if (sQLiteStatement != null) {
                sQLiteStatement.close();
            }
            closeDatabase(writableDatabase);
            AppMethodBeat.o(133941);
            return false;
        } catch (Throwable th) {
            if (writableDatabase != null) {
                writableDatabase.endTransaction();
            }
            if (sQLiteStatement != null) {
                sQLiteStatement.close();
            }
            closeDatabase(writableDatabase);
            AppMethodBeat.o(133941);
            throw th;
        }
        if (writableDatabase != null) {
            writableDatabase.endTransaction();
        }
        if (sQLiteStatement != null) {
            sQLiteStatement.close();
        }
        closeDatabase(writableDatabase);
        AppMethodBeat.o(133941);
        return true;
    }

    /**
     * Writes a status for each pack through updateNoteStatusByParam, binding the pack status and
     * pack id in one transaction. A failure for any item leaves none written and returns false; a
     * null or empty list returns false without touching the database.
     */
    public synchronized boolean saveSentenceItems(List<PackResponse.PackListData.PackInfo> list) {
        synchronized (this) {
            AppMethodBeat.i(133913);
            if (list == null || list.isEmpty()) {
                AppMethodBeat.o(133913);
                return false;
            }
            SQLiteStatement sQLiteStatement = null;
            SQLiteDatabase writableDatabase = null;
            try {
                writableDatabase = this.dbHelper.getWritableDatabase();
                if (writableDatabase == null) {
                    if (writableDatabase != null) {
                        writableDatabase.endTransaction();
                    }
                    closeDatabase(writableDatabase);
                    AppMethodBeat.o(133913);
                    return false;
                }
                writableDatabase.beginTransaction();
                sQLiteStatement = writableDatabase.compileStatement(NoteSqlQueries.updateNoteStatusByParam());
                for (int i = 0; i < list.size(); i++) {
                    PackResponse.PackListData.PackInfo packInfo = list.get(i);
                    sQLiteStatement.bindLong(1, packInfo.getPackStatus());
                    sQLiteStatement.bindString(2, packInfo.getPackId());
                    // executeInsert runs the compiled statement whatever its kind; the returned
                    // row id is ignored.
                    sQLiteStatement.executeInsert();
                }
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                if (writableDatabase != null) {
                    writableDatabase.endTransaction();
                }
                if (sQLiteStatement != null) {
                    sQLiteStatement.close();
                }
                closeDatabase(writableDatabase);
                AppMethodBeat.o(133913);
                return false;
            } catch (Throwable th) {
                if (writableDatabase != null) {
                    writableDatabase.endTransaction();
                }
                if (sQLiteStatement != null) {
                    sQLiteStatement.close();
                }
                closeDatabase(writableDatabase);
                AppMethodBeat.o(133913);
                throw th;
            }
            if (writableDatabase != null) {
                writableDatabase.endTransaction();
            }
            if (sQLiteStatement != null) {
                sQLiteStatement.close();
            }
            closeDatabase(writableDatabase);
            AppMethodBeat.o(133913);
            return true;
        }
    }

    /**
     * Lists the notes for member str and sets each note's label from its sentence content. Notes
     * whose index is 1 get their label from merged sentences first, and any left over fall back to
     * t_sentence. Other notes read t_sentence directly. A failure in the labelling still returns
     * the list, with the labels set so far.
     */
    public synchronized List<MediaItemInfo> getNoteList(String str) {
        AppMethodBeat.i(133960);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(133960);
            return null;
        }
        SQLiteDatabase readableDatabase = null;
        List<MediaItemInfo> list = null;
        try {
            readableDatabase = this.dbHelper.getReadableDatabase();
            if (readableDatabase == null) {
                return null;
            }
            list = queryNotes(str, readableDatabase);
            if (list == null || list.isEmpty()) {
                return list;
            }
            List<MediaItemInfo> arrayList = new ArrayList<>();
            List<MediaItemInfo> arrayList2 = new ArrayList<>();
            for (MediaItemInfo mediaItemInfo : list) {
                // queryNotes copies note_type into the index, so this split is by note type.
                if (mediaItemInfo.getIndex() == 1) {
                    arrayList.add(mediaItemInfo);
                } else {
                    arrayList2.add(mediaItemInfo);
                }
            }
            if (!arrayList.isEmpty()) {
                // Both calls write labels into the items of list, so the returned list carries the
                // labels.
                syncSentences(readableDatabase, list, arrayList);
            }
            if (!arrayList2.isEmpty()) {
                mergeSentenceIds(list, arrayList2, readableDatabase, "t_sentence", buildIdList(arrayList2).toString());
            }
        } catch (Exception e) {
            // the notes read so far are returned
        } finally {
            // Runs on every exit, including the early returns above; closeDatabase ignores null.
            closeDatabase(readableDatabase);
            AppMethodBeat.o(133960);
        }
        return list;
    }

    /**
     * Labels list2's notes from t_merge_sentence, then retries t_sentence for the items that the
     * first pass returned as unlabelled. The second pass runs only when that returned list is
     * non-empty, because buildIdList needs at least one item.
     */
    public final void syncSentences(SQLiteDatabase sQLiteDatabase, List<MediaItemInfo> list, List<MediaItemInfo> list2) {
        AppMethodBeat.i(133962);
        List<MediaItemInfo> mergeSentenceIds = mergeSentenceIds(list, list2, sQLiteDatabase, "t_merge_sentence", buildIdList(list2).toString());
        if (!mergeSentenceIds.isEmpty()) {
            mergeSentenceIds(list, mergeSentenceIds, sQLiteDatabase, "t_sentence", buildIdList(mergeSentenceIds).toString());
        }
        AppMethodBeat.o(133962);
    }

    /**
     * Builds a parenthesised SQL list of the items' names as quoted literals for an IN clause.
     * appendEscapedSQLString quotes each name and doubles embedded quotes. For names n1 and it's,
     * the builder holds "( 'n1','it''s'," before the last comma is removed, giving "( 'n1','it''s'
     * )".
     */
    public final StringBuilder buildIdList(List<MediaItemInfo> list) {
        AppMethodBeat.i(133972);
        StringBuilder sb = new StringBuilder();
        sb.append("( ");
        for (MediaItemInfo mediaItemInfo : list) {
            if (mediaItemInfo != null) {
                // String.valueOf turns a null name into the text null, so such an item becomes the
                // literal 'null'.
                DatabaseUtils.appendEscapedSQLString(sb, String.valueOf(mediaItemInfo.getName()));
                sb.append(",");
            }
        }
        // Removes the trailing comma. If the list has no non-null item, there is no comma,
        // lastIndexOf returns -1 and deleteCharAt throws, so callers pass lists with at least one
        // item.
        sb.deleteCharAt(sb.lastIndexOf(","));
        StringBuilder result = sb.append(" )");
        AppMethodBeat.o(133972);
        return result;
    }

    /**
     * Runs the summary query for table str over the id list str2, with no bound arguments, and
     * copies each row's content into the label of the first item in list whose name equals the
     * row's note id. It returns the list2 items left after the cursor runs out, matched by
     * position. Example: a list2 of three with two rows returns list2's third item, whichever
     * notes the two rows belonged to.
     */
    public final List<MediaItemInfo> mergeSentenceIds(List<MediaItemInfo> list, List<MediaItemInfo> list2, SQLiteDatabase sQLiteDatabase, String str, String str2) {
        AppMethodBeat.i(133969);
        Cursor rawQuery = sQLiteDatabase.rawQuery(NoteSqlQueries.selectNoteContentSummary(str, str2), null);
        List<MediaItemInfo> arrayList = new ArrayList<>();
        // Reads at most list2.size() rows; extra rows from the query are not visited.
        for (int i = 0; i < list2.size(); i++) {
            if (rawQuery.moveToNext()) {
                String string = rawQuery.getString(rawQuery.getColumnIndex("note_id"));
                String string2 = rawQuery.getString(rawQuery.getColumnIndex("content"));
                for (MediaItemInfo next : list) {
                    if (next != null && !TextUtils.isEmpty(next.getName())) {
                        boolean z;
                        // Items with null or empty names are skipped. The break stops at the first
                        // name match, so a note id that appears twice in list labels only its
                        // first item.
                        if (next.getName().equals(string)) {
                            next.setLabel(string2);
                            z = true;
                        } else {
                            z = false;
                        }
                        if (!z) {
                            continue;
                        }
                        break;
                    }
                }
            } else {
                // Collects the items at the positions where the cursor had no more rows; this is
                // the list syncSentences passes to its t_sentence pass.
                arrayList.add(list2.get(i));
            }
        }
        rawQuery.close();
        AppMethodBeat.o(133969);
        return arrayList;
    }

    /**
     * Reads the member's note list with NoteSqlQueries.selectNoteListForMember onto MediaItemInfo:
     * name is the note id, url the title, count the status, index the note type and timestamp the
     * create time. A failure returns an empty LinkedList rather than null.
     */
    public final List<MediaItemInfo> queryNotes(String str, SQLiteDatabase sQLiteDatabase) {
        List<MediaItemInfo> linkedList;
        AppMethodBeat.i(133965);
        Cursor cursor = null;
        try {
            List<MediaItemInfo> arrayList = new ArrayList<>();
            cursor = sQLiteDatabase.rawQuery(NoteSqlQueries.selectNoteListForMember(), new String[]{str});
            while (cursor.moveToNext()) {
                MediaItemInfo mediaItemInfo = new MediaItemInfo();
                mediaItemInfo.setName(cursor.getString(cursor.getColumnIndex("note_id")));
                mediaItemInfo.setUrl(cursor.getString(cursor.getColumnIndex("title")));
                mediaItemInfo.setCount(cursor.getInt(cursor.getColumnIndex("status")));
                mediaItemInfo.setIndex(cursor.getInt(cursor.getColumnIndex("note_type")));
                mediaItemInfo.setTimestamp(parseTimestamp(cursor.getString(cursor.getColumnIndex("create_time"))));
                // Here enabled is true when auto_save is 0, which is the opposite of getNote's
                // test on the same column.
                mediaItemInfo.setEnabled(cursor.getInt(cursor.getColumnIndex("auto_save")) == 0);
                arrayList.add(mediaItemInfo);
            }
            if (cursor != null) {
                cursor.close();
            }
            AppMethodBeat.o(133965);
            return arrayList;
        } catch (Exception e) {
            linkedList = new LinkedList<>();
            if (cursor != null) {
                cursor.close();
            }
            AppMethodBeat.o(133965);
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            AppMethodBeat.o(133965);
            throw th;
        }
        return linkedList;
    }

    /**
     * Null-tolerant, so exit paths can call it even when no database was obtained.
     */
    public final void closeDatabase(SQLiteDatabase sQLiteDatabase) {
        AppMethodBeat.i(133987);
        if (sQLiteDatabase != null) {
            sQLiteDatabase.close();
        }
        AppMethodBeat.o(133987);
    }

    /**
     * Null-tolerant, so exit paths can call it whether or not the query ran.
     */
    public final void closeCursor(Cursor cursor) {
        AppMethodBeat.i(133989);
        if (cursor != null) {
            cursor.close();
        }
        AppMethodBeat.o(133989);
    }

    /**
     * Holds the single repository. Its static initializer runs on first use of the class, which
     * the JVM does once and thread-safely, so getInstance needs no lock of its own.
     */
    public static class InstanceHolder {
        public static final NoteRepository2 instance;

        static {
            AppMethodBeat.i(137275);
            // Runs the private constructor, which reads appContext; getInstance sets that field
            // before it first touches this class.
            instance = new NoteRepository2();
            AppMethodBeat.o(137275);
        }

        public static NoteRepository2 getInstance() {
            return instance;
        }
    }
}
