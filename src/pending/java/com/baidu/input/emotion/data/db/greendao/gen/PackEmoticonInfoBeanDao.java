package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.TimedRangeRecord;
import org.greenrobot.greendao.internal.DaoConfig;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.QueryList;
import com.baidu.Dao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.baidu.EmojiDaoSession;
import com.baidu.Property2;
import com.baidu.SqlDatabase;
import com.baidu.KeyValueStore2;

import java.util.List;

/**
 * Maps TimedRangeRecord rows in PACK_EMOTICON_INFO_BEAN. No column is NOT NULL, so every field,
 * PACK_ID included, may be NULL.
 */
public class PackEmoticonInfoBeanDao extends Dao<TimedRangeRecord, Long> {

    public static final String TABLENAME = "PACK_EMOTICON_INFO_BEAN";

    public static class Properties {
        static {
            AppMethodBeat.i(132286);
        }

        public static final Property2 Id = new Property2(0, Long.class, "id", true, "_id");

        public static final Property2 PackId = new Property2(1, Long.class, "packId", false, "PACK_ID");

        public static final Property2 ItemId = new Property2(2, String.class, "itemId", false, "ITEM_ID");

        public static final Property2 Text = new Property2(3, String.class, "text", false, "TEXT");

        static {
            AppMethodBeat.o(132286);
        }
    }


    /**
     * This is created lazily by queryByPackId and then shared by all calls.
     */
    public QueryList<TimedRangeRecord> packQuery;

    public PackEmoticonInfoBeanDao(DaoConfig config, EmojiDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SqlDatabase db, boolean ifNotExists) {
        AppMethodBeat.i(134913);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PACK_ID has no index, so queryByPackId scans the table.
        db.executeSql("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACK_ID\" INTEGER," + // 1: packId
                "\"ITEM_ID\" TEXT," + // 2: itemId
                "\"TEXT\" TEXT);"); // 3: text
        AppMethodBeat.o(134913);
    }

    public static void dropTable(SqlDatabase db, boolean ifExists) {
        AppMethodBeat.i(134914);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.executeSql(sql);
        AppMethodBeat.o(134914);
    }

    @Override
    public final boolean g() {
        return true;
    }

    @Override
    public final void bindValues(KeyValueStore2 stmt, TimedRangeRecord entity) {
        AppMethodBeat.i(134915);
        stmt.commit();

        Long id = entity.a();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns one on insert.
            stmt.putLong(1, id);
        }

        Long packId = entity.c();
        if (packId != null) {
            stmt.putLong(2, packId);
        }

        String itemId = entity.b();
        if (itemId != null) {
            stmt.putString(3, itemId);
        }

        String text = entity.d();
        if (text != null) {
            stmt.putString(4, text);
        }
        AppMethodBeat.o(134915);
    }

    @Override
    public final void bindValuesToStatement(SQLiteStatement stmt, TimedRangeRecord entity) {
        AppMethodBeat.i(134916);
        stmt.clearBindings();

        Long id = entity.a();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long packId = entity.c();
        if (packId != null) {
            stmt.bindLong(2, packId);
        }

        String itemId = entity.b();
        if (itemId != null) {
            stmt.bindString(3, itemId);
        }

        String text = entity.d();
        if (text != null) {
            stmt.bindString(4, text);
        }
        AppMethodBeat.o(134916);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(134917);
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(134917);
        return key;
    }

    @Override
    public TimedRangeRecord readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(134918);
        // Every column is nullable, so each read is null-checked. A NULL PACK_ID comes back as a
        // null Long, not 0.
        TimedRangeRecord entity = new TimedRangeRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // packId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // text
        );
        AppMethodBeat.o(134918);
        return entity;
    }

    @Override
    public final Long getKeyAfterInsert(TimedRangeRecord entity, long rowId) {
        AppMethodBeat.i(134921);
        // The AUTOINCREMENT rowId is passed to the entity and returned as the key.
        entity.a(Long.valueOf(rowId));
        AppMethodBeat.o(134921);
        return rowId;
    }

    @Override
    public Long getKey(TimedRangeRecord entity) {
        AppMethodBeat.i(134923);
        if (entity != null) {
            Long key = entity.a();
            AppMethodBeat.o(134923);
            return key;
        } else {
            AppMethodBeat.o(134923);
            return null;
        }
    }

    public List<TimedRangeRecord> queryByPackId(Long packId) {
        AppMethodBeat.i(134926);
        // The query is built once and reused with a new parameter per call
        synchronized (this) {
            // Only creating packQuery is inside the lock, so concurrent first calls build it once.
            if (packQuery == null) {
                QueryBuilder<TimedRangeRecord> queryBuilder = h();
                // The condition is built with null in place of a pack id. The real value is
                // supplied as parameter 0 on each call.
                queryBuilder.a(Properties.PackId.a((Object) null), new WhereCondition[0]);
                packQuery = queryBuilder.a();
            }
        }
        // The parameter is set on the query returned by packQuery.b(), not on packQuery itself.
        QueryList<TimedRangeRecord> query = packQuery.b();
        query.setParameter(0, packId);
        List<TimedRangeRecord> list = query.c();
        AppMethodBeat.o(134926);
        return list;
    }
}
