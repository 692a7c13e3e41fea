/*
 * Keeps search data in two SQLite tables opened through a helper from DatabaseHelperFactory.
 * saveIndex writes search_index and searchIndex queries it by substring. addHistory keeps
 * search_history to about maxHistory recent keywords, and queryHistory returns them newest first.
 * Database errors are swallowed: writers return quietly and readers return null. Among the
 * ItemStore methods, add goes to saveIndex, addAll to insertAll, get and loadItem to findItem, and
 * getLast to createItem; most of the rest return null or zero without touching the database.
 */
package com.baidu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class SearchDatabase implements ItemStore{
    /**
     * Public and mutable, so changing it moves both the history trim threshold in addHistory and
     * the value getCapacity reports.
     */
    public static long maxHistory = 10L;
    public final SQLiteOpenHelper dbHelper;
    public SearchDatabase(Context context) {
        AppMethodBeat.i(150740);
        dbHelper = DatabaseHelperFactory.create(context);
        AppMethodBeat.o(150740);
    }

    public SearchEntry saveIndex(SearchEntry searchEntry){
        AppMethodBeat.i(150741);
        SQLiteDatabase database = null;
        try{
            database = dbHelper.getReadableDatabase();
            final String idx_searchindex = "search_index";
            ContentValues contentValues = EntryValuesMapper.toContentValues(searchEntry);
            // On a unique-constraint conflict the old row is replaced by the new one; any failure
            // is swallowed by the catch below.
            database.replaceOrThrow(idx_searchindex, null, contentValues);
        }catch(Exception ignored){
        }finally {
            if(database != null){
                database.close();
            }
            AppMethodBeat.o(150741);
        }
        // Returns null whether or not the write succeeded, so add also returns null.
        return null;
    }

    /**
     * search Database
     * @param key
     * @return cursor
     */
    public Cursor searchIndex(String key){
        AppMethodBeat.i(150742);
        // The key is escaped before it is inlined into the SQL literal, because no bind arguments
        // are used.
        String newKey = escapeLike(key);
        Cursor cursor;

        String sql = buildSearchQuery(newKey);

        try{
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // The cursor is returned open, so the caller must close it.
            cursor = database.rawQuery(sql, null);
        }catch(Exception e){
            AppMethodBeat.o(150742);
            return null;
        }

        if(cursor == null){
            AppMethodBeat.o(150742);
            return null;
        }

        AppMethodBeat.o(150742);
        return cursor;
    }

    public final String buildSearchQuery(String key){
        AppMethodBeat.i(150744);
        final String table = "search_index";
        final String rankOrder = " ASC ";
        final String levelOrder = " ASC ";
        final String wildcard = "%";

        StringBuilder sb = new StringBuilder();
        // Example: key "a_b" escapes to "a/_b", giving SELECT * FROM search_index WHERE title LIKE
        // '%a/_b%' escape '/' ORDER BY level ASC ,rank ASC, a substring match on title sorted by
        // level and then rank.
        sb.append("SELECT * ")
                .append("FROM ").append(table).append(" ")
                .append("WHERE ").append("title")
                .append(" LIKE ").append("'").append(wildcard).append(key).append(wildcard)
                .append("'").append(" escape ").append("'/'")
                .append(" ORDER BY ")
                .append("level").append(levelOrder).append(" ,").append("rank").append(rankOrder);

        String sql = sb.toString();
        AppMethodBeat.o(150744);
        return sql;
    }

    /**
     * 获取搜索历史记录
     *
     * @return 历史记录;可能返回null
     */
    public Cursor queryHistory() {
        AppMethodBeat.i(150745);
        Cursor cursor;
        // Rows come back newest first, ordered by the timestamp written in addHistory.
        final String sql = "SELECT * FROM search_history ORDER BY timestamp DESC ;";
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            cursor = database.rawQuery(sql, null);
        } catch (Exception e) {
            AppMethodBeat.o(150745);
            return null;
        }
        AppMethodBeat.o(150745);
        return cursor;
    }

    /**
     * 加入历史
     *
     * @param keyword 关键词
     */
    public void addHistory(String keyword) {
        AppMethodBeat.i(150746);
        // Null or empty keywords are ignored and nothing is written.
        if (TextUtils.isEmpty(keyword)) {
            AppMethodBeat.o(150746);
            return;
        }

        final String table = "search_history";
        final String dateColumn = "date";
        final String timeColumns = "timestamp";
        ContentValues contentValues = new ContentValues();
        // The keyword itself goes into the column named date; the time goes into timestamp.
        contentValues.put(dateColumn, keyword);
        long currentTimeMillis = System.currentTimeMillis();
        contentValues.put(timeColumns, currentTimeMillis);

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // Deleting any older row for the same keyword first keeps each keyword once and moves
            // it to the newest position.
            database.delete(table, dateColumn + " = ?", new String[]{keyword});//首先删除旧的
            long rowid = database.insertOrThrow(table, null, contentValues);
            // Trims by rowid. Example: with maxHistory 10 and a new rowid of 25, added is 15 and
            // rows with rowid up to 15 are deleted, leaving rowids 16 to 25. Earlier deletes can
            // leave gaps, so fewer than ten rows may remain.
            final long added = rowid - maxHistory;
            if (added > 0) {
                String sql = "rowId <= ?";
                database.delete(table, sql, new String[]{Long.toString(added)});
            }

        } catch (Exception ignored) {
        }

        AppMethodBeat.o(150746);
    }

    /**
     * close database
     */
    public void close(){
        AppMethodBeat.i(150747);
        dbHelper.close();
        AppMethodBeat.o(150747);
    }

    /**
     * 给 %/_/(/)/中括号加escape
     * @param key
     * @return
     */
    public static String escapeLike(String key) {
        AppMethodBeat.i(150743);
        // Slashes are doubled first so the slashes added below are not doubled again. A single
        // quote is doubled for the SQL literal rather than slash-escaped. Example: "50%_off"
        // becomes "50/%/_off". A null key throws NullPointerException.
        key = key.replace("/", "//").replace("'", "''");
        key = key.replace("[", "/[");
        key = key.replace("]", "/]");
        key = key.replace("%", "/%");
        key = key.replace("&", "/&");
        key = key.replace("_", "/_");
        key = key.replace("(", "/(");
        key = key.replace(")", "/)");
        AppMethodBeat.o(150743);
        return key;
    }

    public SearchEntry findItem(SearchEntry searchEntry) {
        return null;
    }

    public int insertAll(SearchEntry[] searchEntries) {
        return 0;
    }

    @Override
    public int addAll(Object[] items) {
        AppMethodBeat.i(150751);
        // The array's own runtime type must be SearchEntry[]; an Object[] holding SearchEntry
        // objects still throws ClassCastException.
        int result = insertAll((SearchEntry[]) items);
        AppMethodBeat.o(150751);
        return result;
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public List<SearchEntry> getItems() {
        return null;
    }

    @Override
    public Object getLast() {
        AppMethodBeat.i(150750);
        // createItem returns null, so getLast returns null.
        SearchEntry searchEntry = createItem();
        AppMethodBeat.o(150750);
        return searchEntry;
    }

    @Override
    public void removeAt(int index) {
    }

    /** The index entry under {@code key}, as {@link #findItem} gives it. */
    @Override
    public Object get(String key) {
        SearchEntry probe = new SearchEntry();
        probe.key = key;
        return findItem(probe);
    }

    /** The number of search words that the history keeps. */
    @Override
    public int getCapacity() {
        return (int) maxHistory;
    }

    @Override
    public Object remove(Object item) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }

    public SearchEntry createItem() {
        return null;
    }

    public Object loadItem(Object item) {
        AppMethodBeat.i(150752);
        SearchEntry itemFromStore = findItem((SearchEntry) item);
        AppMethodBeat.o(150752);
        return itemFromStore;
    }

    @Override
    public Object add(Object item) {
        AppMethodBeat.i(150753);
        SearchEntry o = saveIndex((SearchEntry) item);
        AppMethodBeat.o(150753);
        return o;
    }
}
