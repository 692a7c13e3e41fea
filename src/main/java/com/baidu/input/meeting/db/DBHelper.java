/*
 * Opens the SQLite file meeting.db at schema version 1 and defines its eight meeting tables:
 * members, notes, audio clips, search history, member-to-note links, sentences, merged sentences
 * and voice-print labels. onCreate builds them on a fresh database through createTables, and
 * onDowngrade wipes them with dropTables and then builds them again. Every statement uses IF NOT
 * EXISTS or IF EXISTS, so either helper can run on a database where some tables already exist or
 * are already gone.
 */
package com.baidu.input.meeting.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * @Description: 数据库帮助类
 */

public class DBHelper extends SQLiteOpenHelper {

    /**
     * 构造方法，创建数据库 meeting.db
     */
    public DBHelper(Context context) {
        // A null cursor factory makes SQLiteOpenHelper use its default cursors; the version 1 is
        // compared with the stored version to choose between onCreate, onUpgrade and onDowngrade.
        super(context, "meeting.db", null, 1);
    }

    /**
     * 创建数据表
     */
    public final void createTables(SQLiteDatabase db) {
        // Composite keys let one sentence id recur across notes in t_sentence and
        // t_merge_sentence, and t_voice_print keeps at most one row per note and sentence. A
        // keyword can appear only once in t_search_history. Times are text columns, new
        // t_member_note rows start with member_status 1, and the t_note flag columns start at 0.
        AppMethodBeat.i(131112);

        // member table
        db.execSQL("CREATE TABLE IF NOT EXISTS t_member ( id varchar PRIMARY KEY, name  varchar )");

        // note table
        db.execSQL("CREATE TABLE IF NOT EXISTS t_note (note_id varchar PRIMARY KEY NOT NULL,  title  varchar , create_time varchar, deleted  INTEGER default 0,  status INTEGER default 0, note_type INTEGER default 0,  auto_save INTEGER default 0, join_url varchar,  title_index INTEGER default 0, expected_num INTEGER)");

        // audio table
        db.execSQL("CREATE TABLE IF NOT EXISTS t_audio ( id  varchar PRIMARY KEY NOT NULL, url varchar   , note_id  varchar ,  stm  varchar , end_time  varchar ) ");

        // search history table
        db.execSQL("CREATE TABLE IF NOT EXISTS t_search_history (id varchar PRIMARY KEY , keyword  varchar UNIQUE, search_time  varchar )");

        // member_note table
        db.execSQL("CREATE TABLE IF NOT EXISTS t_member_note ( member_id  varchar , note_id  varchar, member_status INTEGER default 1, last_sync_time varchar, PRIMARY KEY(member_id, note_id))");
        // sentence table
        db.execSQL("CREATE TABLE IF NOT EXISTS t_sentence (id  varchar, member_id  varchar , note_id  varchar , content varchar , stm varchar, etm varchar, start_time varchar, end_time varchar, PRIMARY KEY(id, note_id))");
        // merge sentence table
        db.execSQL("CREATE TABLE IF NOT EXISTS t_merge_sentence ( id varchar , member_id  varchar , note_id   varchar , content   varchar , stm  varchar , etm varchar,  start_time varchar, end_time varchar, PRIMARY KEY(id, note_id)) ");
        // vp table
        db.execSQL("CREATE TABLE IF NOT EXISTS t_voice_print (sentence_id varchar , note_id varchar,  vp_id  varchar, vp_name varchar, PRIMARY KEY(note_id, sentence_id))");

        AppMethodBeat.o(131112);
    }


    /**
     * 删除数据表
     */
    public final void dropTables(SQLiteDatabase db) {
        // No table declares a foreign key, so the drop order does not matter, and a table that is
        // already missing is simply skipped.
        AppMethodBeat.i(131113);

        // member table
        db.execSQL("drop table if exists t_member");

        // note table
        db.execSQL("drop table if exists t_note");

        // audio table
        db.execSQL("drop table if exists t_audio");

        // search history table
        db.execSQL("drop table if exists t_search_history");

        // member_note table
        db.execSQL("drop table if exists t_member_note");

        // sentence table
        db.execSQL("drop table if exists t_sentence");

        // merge sentence table
        db.execSQL("drop table if exists t_merge_sentence");

        // vp table
        db.execSQL("drop table if exists t_voice_print");

        AppMethodBeat.o(131113);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AppMethodBeat.i(131110);

        // Runs only when the database has no schema yet; SQLiteOpenHelper records version 1 once
        // this returns.
        createTables(db);

        AppMethodBeat.o(131110);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppMethodBeat.i(131111);

        // The tables are dropped before the base call, so their rows are gone whether or not that
        // call throws; they are then made again, empty.
        dropTables(db);
        try {
            // 父类默认实现会抛出异常，此处忽略
            super.onDowngrade(db, oldVersion, newVersion);
        } catch (Exception e) {

        }
        createTables(db);

        AppMethodBeat.o(131111);
    }
}
