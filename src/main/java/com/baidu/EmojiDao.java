/*
 * Stores AR emoji records in the SQLite table ar_emoji and reads them back as AREmojiInfo lists.
 * Each operation first calls ensureDatabase, which opens the writable database lazily and reuses
 * it while it stays open. When opening fails, the query methods give their callback an empty list
 * instead of throwing. Row reads go through readEmojis, which builds objects only for rows whose
 * url and icon files still exist and deletes the other rows as it goes, so a query can shrink the
 * table. Each callback is invoked synchronously, before the query method returns.
 */
package com.baidu;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class EmojiDao {
    public Context context;
    public EmojiDbHelper dbHelper;
    /**
     * Null until the first successful ensureDatabase call, and replaced whenever it is found
     * closed.
     */
    public SQLiteDatabase database;

    public EmojiDao(Context context) {
        AppMethodBeat.i(131158);
        this.context = context;
        // Only the helper is built here; the database is not opened until the first operation.
        this.dbHelper = new EmojiDbHelper(this.context);
        AppMethodBeat.o(131158);
    }

    public void insert(AREmojiInfo emojiInfo) {
        AppMethodBeat.i(131160);
        // A null record or an unopenable database makes insert a silent no-op.
        if (emojiInfo == null) {
            AppMethodBeat.o(131160);
            return;
        } else if (!ensureDatabase(null)) {
            AppMethodBeat.o(131160);
            return;
        } else {
            // The eleven column names match objArr below in order, so adding a column means
            // changing the format string, the placeholders and the array size together. The id
            // column is not written here.
            String insertCmd = String.format("insert into %1$s( %2$s, %3$s, %4$s, %5$s, %6$s, %7$s, %8$s, %9$s, %10$s, %11$s, %12$s) values(?,?,?,?,?,?,?,?,?,?,?);", "ar_emoji", "name", "url", "icon_url", "share_icon_url", "key", "fight", "submit", "time_stamp", "width", "height", "type");
            SQLiteDatabase sQLiteDatabase = this.database;
            Object[] objArr = new Object[11];
            objArr[0] = emojiInfo.name;
            objArr[1] = emojiInfo.url;
            objArr[2] = emojiInfo.iconUrl;
            objArr[3] = emojiInfo.shareIconUrl;
            objArr[4] = emojiInfo.key;
            // readEmojis reads this back as an int and treats only 1 as true, and queryRandom
            // matches it against the string "1".
            objArr[5] = Boolean.valueOf(emojiInfo.fight);
            objArr[6] = emojiInfo.defaultSubmitInfo;
            objArr[7] = Long.valueOf(emojiInfo.timeStamp);
            objArr[8] = Integer.valueOf(emojiInfo.width);
            objArr[9] = Integer.valueOf(emojiInfo.height);
            objArr[10] = Integer.valueOf(emojiInfo.type);
            sQLiteDatabase.execSQL(insertCmd, objArr);
            AppMethodBeat.o(131160);
        }
    }

    public void queryRandom(ItemCallback<AREmojiInfo> callback) {
        AppMethodBeat.i(131161);
        if (callback == null) {
            AppMethodBeat.o(131161);
        } else if (!ensureDatabase(callback)) {
            AppMethodBeat.o(131161);
        } else {
            // The limit of 3 applies before readEmojis drops rows whose files are missing, so
            // fewer than three emojis can come back even when more rows match.
            String queryCmd = String.format("select * from %1$s where %2$s = ? order by random() limit 3;", "ar_emoji", "fight");
            Cursor cursor = this.database.rawQuery(queryCmd, new String[]{"1"});
            List<AREmojiInfo> data = readEmojis(cursor);
            // readEmojis has already copied each row into an object, so the cursor can be closed
            // before the callback runs.
            cursor.close();
            callback.onResult(data);
            AppMethodBeat.o(131161);
        }
    }

    public void queryAll(ItemCallback<AREmojiInfo> callback) {
        AppMethodBeat.i(131165);
        if (callback == null) {
            AppMethodBeat.o(131165);
        } else if (!ensureDatabase(callback)) {
            AppMethodBeat.o(131165);
        } else {
            // Newest first by time_stamp, with no limit: every row whose files exist is returned.
            String queryCmd = String.format("select * from %1$s order by %2$s desc;", "ar_emoji", "time_stamp");
            Cursor cursor = this.database.rawQuery(queryCmd, null);
            List<AREmojiInfo> data = readEmojis(cursor);
            cursor.close();
            callback.onResult(data);
            AppMethodBeat.o(131165);
        }
    }

    /**
     * The method is generic so that each caller's callback receives an empty list of its own
     * element type when opening fails. It returns true when the database is open after the call;
     * any exception from getWritableDatabase is logged and turns into false.
     */
    public final <T> boolean ensureDatabase(ItemCallback<T> callback) {
        AppMethodBeat.i(131183);
        try {
            if (this.database == null || !this.database.isOpen()) {
                this.database = this.dbHelper.getWritableDatabase();
            }
            AppMethodBeat.o(131183);
            return true;
        } catch (Exception e) {
            logError(e);
            if (callback != null) {
                // Every caller returns right after a false result, so this empty list is the only
                // answer its callback gets.
                callback.onResult(new ArrayList<T>());
            }
            AppMethodBeat.o(131183);
            return false;
        }
    }

    /**
     * Checks only whether any row exists, without checking that its files exist as the query
     * methods do.
     */
    public boolean hasEmoji() {
        AppMethodBeat.i(131163);
        boolean hasEmoji = false;
        if (!ensureDatabase(null)) {
            AppMethodBeat.o(131163);
            return false;
        }
        // With limit 1 the cursor has at most one row, so getCount is 0 or 1.
        String queryCmd = String.format("select %1$s from %2$s limit 1", new Object[]{"id", "ar_emoji"});
        Cursor cursor = this.database.rawQuery(queryCmd, null);
        try {
            // If getCount throws, the empty catch leaves the answer false.
            if (cursor.getCount() > 0) {
                hasEmoji = true;
            }
        } catch (Exception e) {
        }
        cursor.close();
        AppMethodBeat.o(131163);
        return hasEmoji;
    }

    public void queryByName(String emojiName, ItemCallback<AREmojiInfo> callback) {
        AppMethodBeat.i(131166);
        // A null or empty name returns without ever calling the callback, whereas a database
        // failure delivers an empty list.
        if (callback == null || TextUtils.isEmpty(emojiName)) {
            AppMethodBeat.o(131166);
        } else if (!ensureDatabase(callback)) {
            AppMethodBeat.o(131166);
        } else {
            String queryCmd = String.format("select * from %1$s where %2$s = ? order by %3$s desc;", new Object[]{"ar_emoji", "name", "time_stamp"});
            Cursor cursor = this.database.rawQuery(queryCmd, new String[]{emojiName});
            List<AREmojiInfo> data = readEmojis(cursor);
            cursor.close();
            callback.onResult(data);
            AppMethodBeat.o(131166);
        }
    }

    public void searchByKey(int count, String searchKey, ItemCallback<AREmojiInfo> callback) {
        String queryCmd;
        AppMethodBeat.i(131168);
        if (callback == null || TextUtils.isEmpty(searchKey)) {
            AppMethodBeat.o(131168);
        } else if (!ensureDatabase(callback)) {
            AppMethodBeat.o(131168);
        } else {
            // count is written into the SQL text as the limit: count 5 gives "limit 5". Because
            // the four tests are OR-ed in one where clause, a row that matches several patterns
            // still appears once.
            queryCmd = String.format("select * from %1$s where %2$s = ? or %3$s like ? or %4$s like ? or %5$s like ? order by %6$s desc limit %7$s;", new Object[]{"ar_emoji", "key", "key", "key", "key", "time_stamp", String.valueOf(count)});
            // Keys are stored as a '|'-separated list, so match the key alone or at any position in it.
            String[] keyData = {searchKey, "%|" + searchKey, searchKey + "|%", "%|" + searchKey + "|%"};
            try {
                Cursor cursor = this.database.rawQuery(queryCmd, keyData);
                // Unlike the other queries, an empty result reaches the callback as null, because
                // filterVisible returns null for an empty list. Any exception during the query
                // also gives null.
                List<AREmojiInfo> data = filterVisible(readEmojis(cursor));
                cursor.close();
                callback.onResult(data);
            } catch (Exception e) {
                callback.onResult(null);
            }
            AppMethodBeat.o(131168);
        }
    }

    /**
     * Keeps, in their original order, the entries whose isTypePublished() is false. It returns
     * null when CollectionUtils2.isEmpty reports the input empty, and an empty list when every
     * entry is filtered out.
     */
    public final List<AREmojiInfo> filterVisible(List<AREmojiInfo> list) {
        AppMethodBeat.i(131170);
        if (CollectionUtils2.isEmpty(list)) {
            AppMethodBeat.o(131170);
            return null;
        }
        ArrayList<AREmojiInfo> newList = new ArrayList<>();
        for (AREmojiInfo infoBean : list) {
            if (!infoBean.isTypePublished()) {
                newList.add(infoBean);
            }
        }
        AppMethodBeat.o(131170);
        return newList;
    }

    public final List<AREmojiInfo> readEmojis(Cursor cursor) {
        AppMethodBeat.i(131171);
        List<AREmojiInfo> emojis = new ArrayList<>();
        // Without this permission no row is read or cleaned up. Every query that uses readEmojis
        // then gets an empty list, and searchByKey gets null.
        if (!PermissionUtils4.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE")) {
            AppMethodBeat.o(131171);
            return emojis;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String iconUrl = cursor.getString(cursor.getColumnIndex("icon_url"));
            String shareIconUrl = cursor.getString(cursor.getColumnIndex("share_icon_url"));
            // A row is kept only if FileUtils8.exists4 accepts both url and icon_url;
            // share_icon_url is not checked, though it is deleted with the others.
            if (FileUtils8.exists4(url) && FileUtils8.exists4(iconUrl)) {
                String searchKey = cursor.getString(cursor.getColumnIndex("key"));
                int fight = cursor.getInt(cursor.getColumnIndex("fight"));
                String submit = cursor.getString(cursor.getColumnIndex("submit"));
                long time_stamp = cursor.getLong(cursor.getColumnIndex("time_stamp"));
                int width = cursor.getInt(cursor.getColumnIndex("width"));
                int height = cursor.getInt(cursor.getColumnIndex("height"));
                int effectId = cursor.getInt(cursor.getColumnIndex("type"));
                AREmojiInfo.AREmojiInfoBuilder infoBuilder = new AREmojiInfo.AREmojiInfoBuilder();
                infoBuilder.setEmojiId(name);
                infoBuilder.setName(url);
                infoBuilder.setUrl(iconUrl);
                infoBuilder.setShareIconUrl(shareIconUrl);
                infoBuilder.setKey(searchKey);
                infoBuilder.setFight(fight == 1);
                infoBuilder.setDefaultSubmitInfo(submit);
                infoBuilder.setTimeStamp(time_stamp);
                // Every object built here is marked local, since it comes from this table.
                infoBuilder.setLocal(true);
                infoBuilder.setWidth(width);
                infoBuilder.setHeight(height);
                infoBuilder.setType(effectId);
                AREmojiInfo infoBean = infoBuilder.build();
                emojis.add(infoBean);
            } else {
                // The emoji files are gone: remove what is left of them and drop the row.
                FileUtils8.forceDelete(shareIconUrl);
                FileUtils8.forceDelete(url);
                FileUtils8.forceDelete(iconUrl);
                // This deletes every row with that name, not only the current one, and it runs on
                // the same database while the cursor over the table is still open.
                deleteByName(name);
            }
        }
        AppMethodBeat.o(131171);
        return emojis;
    }

    public void queryKeys(ItemCallback<String> callback) {
        AppMethodBeat.i(131173);
        if (callback == null) {
            AppMethodBeat.o(131173);
        } else if (!ensureDatabase(callback)) {
            AppMethodBeat.o(131173);
        } else {
            List<String> keyList = new ArrayList<>();
            // distinct removes duplicate key strings, but each value is the whole stored string,
            // so a '|'-separated list comes back as one entry. Rows are not checked for missing
            // files here.
            String queryCmd = String.format("select distinct %1$s from %2$s;", new Object[]{"key", "ar_emoji"});
            Cursor cursor = this.database.rawQuery(queryCmd, new String[0]);
            while (cursor.moveToNext()) {
                keyList.add(cursor.getString(cursor.getColumnIndex("key")));
            }
            cursor.close();
            callback.onResult(keyList);
            AppMethodBeat.o(131173);
        }
    }

    public void updateTimeStamp(String name, long timeStamp) {
        AppMethodBeat.i(131174);
        // Names that are null or empty and timestamps of zero or less are ignored. A valid call
        // updates every row with that name.
        if (TextUtils.isEmpty(name) || timeStamp <= 0) {
            AppMethodBeat.o(131174);
        } else if (!ensureDatabase(null)) {
            AppMethodBeat.o(131174);
        } else {
            this.database.execSQL(String.format("update %1$s set %2$s =? where %3$s =?;", new Object[]{"ar_emoji", "time_stamp", "name"}), new Object[]{Long.valueOf(timeStamp), name});
            AppMethodBeat.o(131174);
        }
    }

    public void deleteByName(String name) {
        AppMethodBeat.i(131179);
        if (TextUtils.isEmpty(name)) {
            AppMethodBeat.o(131179);
        } else if (!ensureDatabase(null)) {
            AppMethodBeat.o(131179);
        } else {
            // Removes every row that has this name.
            this.database.execSQL(String.format("delete from %1$s where %2$s = ?;", new Object[]{"ar_emoji", "name"}), new Object[]{name});
            AppMethodBeat.o(131179);
        }
    }

    /**
     * The full exception is logged only when DebugFlags2.isDebug is set; the message is always
     * passed to Logger9.
     */
    public final void logError(Exception e) {
        AppMethodBeat.i(131182);
        if (DebugFlags2.isDebug) {
            Logger11.logException(e);
        }
        Logger9.logError(1803, e.getMessage());
        AppMethodBeat.o(131182);
    }
}
