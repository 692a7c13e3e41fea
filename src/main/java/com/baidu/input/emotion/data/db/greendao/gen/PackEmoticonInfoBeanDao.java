package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.TimedRangeRecord;
import org.greenrobot.greendao.internal.DaoConfig;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.baidu.EmojiDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.List;

public class PackEmoticonInfoBeanDao extends AbstractDao<TimedRangeRecord, Long> {

    public static final String TABLENAME = "PACK_EMOTICON_INFO_BEAN";

    public static class Properties {
        static {
            AppMethodBeat.i(132286);
        }

        /**
         * Ordinal 0 is the primary key _id, and ordinal 1 is PACK_ID, the column that
         * queryByPackId filters on.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");

        public static final Property PackId = new Property(1, Long.class, "packId", false, "PACK_ID");

        public static final Property ItemId = new Property(2, String.class, "itemId", false, "ITEM_ID");

        public static final Property Text = new Property(3, String.class, "text", false, "TEXT");

        static {
            AppMethodBeat.o(132286);
        }
    }


    /**
     * Null until the first queryByPackId call, which builds it under the DAO's lock; later calls
     * share it.
     */
    public Query<TimedRangeRecord> packQuery;

    public PackEmoticonInfoBeanDao(DaoConfig config, EmojiDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Only _id is constrained. PACK_ID, ITEM_ID and TEXT accept NULL, which is why readEntity
     * checks every column with isNull.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(134913);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACK_ID\" INTEGER," + // 1: packId
                "\"ITEM_ID\" TEXT," + // 2: itemId
                "\"TEXT\" TEXT);"); // 3: text
        AppMethodBeat.o(134913);
    }

    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(134914);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
        AppMethodBeat.o(134914);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * getStartTime supplies the row id and getEndTime the pack id. A null in either, as with the
     * strings, leaves its parameter NULL after clearBindings, and a NULL _id lets AUTOINCREMENT
     * assign the next id.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TimedRangeRecord entity) {
        AppMethodBeat.i(134915);
        stmt.clearBindings();

        Long id = entity.getStartTime();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long packId = entity.getEndTime();
        if (packId != null) {
            stmt.bindLong(2, packId);
        }

        String itemId = entity.getLabel();
        if (itemId != null) {
            stmt.bindString(3, itemId);
        }

        String text = entity.getValue();
        if (text != null) {
            stmt.bindString(4, text);
        }
        AppMethodBeat.o(134915);
    }

    /**
     * Same order as the DatabaseStatement overload, for the plain SQLiteStatement path, and both
     * must be kept in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TimedRangeRecord entity) {
        AppMethodBeat.i(134916);
        stmt.clearBindings();

        Long id = entity.getStartTime();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long packId = entity.getEndTime();
        if (packId != null) {
            stmt.bindLong(2, packId);
        }

        String itemId = entity.getLabel();
        if (itemId != null) {
            stmt.bindString(3, itemId);
        }

        String text = entity.getValue();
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

    /**
     * Every column is nullable, so each one is checked with isNull before it is read.
     */
    @Override
    public TimedRangeRecord readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(134918);
        TimedRangeRecord entity = new TimedRangeRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // packId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // text
        );
        AppMethodBeat.o(134918);
        return entity;
    }

    /**
     * The generated row id is stored through setStartTime, the accessor that bindValues and getKey
     * read the key from. For row 5, setStartTime(5) is called and 5 is returned.
     */
    @Override
    public final Long updateKeyAfterInsert(TimedRangeRecord entity, long rowId) {
        AppMethodBeat.i(134921);
        entity.setStartTime(Long.valueOf(rowId));
        AppMethodBeat.o(134921);
        return rowId;
    }

    @Override
    public Long getKey(TimedRangeRecord entity) {
        AppMethodBeat.i(134923);
        if (entity != null) {
            Long key = entity.getStartTime();
            AppMethodBeat.o(134923);
            return key;
        } else {
            AppMethodBeat.o(134923);
            return null;
        }
    }

    /**
     * Returns the records whose PACK_ID equals packId; packId 3, for example, yields every stored
     * record of pack 3.
     */
    public List<TimedRangeRecord> queryByPackId(Long packId) {
        AppMethodBeat.i(134926);
        // The query is built once and reused with a new parameter per call
        synchronized (this) {
            // The null check sits inside the lock, so two first callers cannot both build the
            // query. The where clause holds only a placeholder, which each call replaces at
            // parameter index 0.
            if (packQuery == null) {
                QueryBuilder<TimedRangeRecord> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PackId.eq((Object) null), new WhereCondition[0]);
                packQuery = queryBuilder.build();
            }
        }
        // The parameter is set on the query returned by packQuery.forCurrentThread(), not on packQuery itself.
        Query<TimedRangeRecord> query = packQuery.forCurrentThread();
        query.setParameter(0, packId);
        List<TimedRangeRecord> list = query.list();
        AppMethodBeat.o(134926);
        return list;
    }

    /** Whether the entity carries its row id; a fresh, unsaved one does not. */
    @Override
    public boolean hasKey(TimedRangeRecord entity) {
        return entity.getStartTime() != null;
    }

    /** Reads the row at the cursor, columns from offset on, into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, TimedRangeRecord entity, int offset) {
        // The key and the pack id come back through setStartTime and setEndTime, mirroring the
        // getters that bindValues uses.
        entity.setStartTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEndTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }
}
