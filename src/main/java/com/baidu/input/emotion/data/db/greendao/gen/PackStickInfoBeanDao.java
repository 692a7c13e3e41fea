/*
 * Lets greenDAO store ReportRecord objects in the PACK_STICK_INFO_BEAN table and read them back,
 * and adds a lookup of all rows for one pack id. Writes enter through the two bindValues
 * overloads, which pass the bean to writeEntity or bindEntity to fill a prepared statement column
 * by column. Reads enter through readEntity and readKey, which use loadEntity or readLongKey to
 * pull the same columns from a cursor at an offset. After an insert, greenDAO passes the new row
 * id to updateKeyAfterInsert so the bean gains its key. The only state this class adds is the
 * cached packQuery, which findByPackId creates once under the DAO's lock.
 */
package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.EmojiDaoSession;
import com.baidu.ReportRecord;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Maps sticker rows (ReportRecord objects: userId is the row id, sessionId the pack id) to rows of PACK_STICK_INFO_BEAN. Properties, the CREATE statement
 * and the bind and read methods all rely on the same thirteen column positions, so they must
 * change together.
 */
public class PackStickInfoBeanDao extends AbstractDao<ReportRecord, Long> {
    /**
     * Table name for greenDAO; createTable and dropTable write the name out in their SQL instead
     * of using this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "PACK_STICK_INFO_BEAN";
    /**
     * Cached pack-id query, null until the first findByPackId call and reused by every later call.
     */
    public Query<ReportRecord> packQuery;

    /**
     * Column metadata. The first argument of each Property is its ordinal. That ordinal is the
     * cursor offset from i used in loadEntity and readEntity, and it is one less than the bind
     * index used in writeEntity and bindEntity. Only Id is marked as the primary key.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property PackId;
        public static final Property EmojiId;
        public static final Property EventId;
        public static final Property Query;
        public static final Property OriginUrl;
        public static final Property OriginWidth;
        public static final Property OriginHeight;
        public static final Property ThumbUrl;
        public static final Property Width;
        public static final Property Height;
        public static final Property Keyword;
        public static final Property Title;

        static {
            AppMethodBeat.i(131891);
            // _id is the INTEGER PRIMARY KEY column, so in SQLite it aliases the rowid that an
            // insert returns.
            Id = new Property(0, Long.class, "id", true, "_id");
            PackId = new Property(1, Long.class, "packId", false, "PACK_ID");
            EmojiId = new Property(2, String.class, "emojiId", false, "EMOJI_ID");
            EventId = new Property(3, String.class, "eventId", false, "EVENT_ID");
            Query = new Property(4, String.class, "query", false, "QUERY");
            OriginUrl = new Property(5, String.class, "originUrl", false, "ORIGIN_URL");
            // The four Integer.TYPE properties match the NOT NULL INTEGER columns, which is why
            // they are bound and read with no null checks, unlike the Long and String columns.
            OriginWidth = new Property(6, Integer.TYPE, "originWidth", false, "ORIGIN_WIDTH");
            OriginHeight = new Property(7, Integer.TYPE, "originHeight", false, "ORIGIN_HEIGHT");
            ThumbUrl = new Property(8, String.class, "thumbUrl", false, "THUMB_URL");
            Width = new Property(9, Integer.TYPE, "width", false, "WIDTH");
            Height = new Property(10, Integer.TYPE, "height", false, "HEIGHT");
            Keyword = new Property(11, String.class, "keyword", false, "KEYWORD");
            Title = new Property(12, String.class, "title", false, "TITLE");
            AppMethodBeat.o(131891);
        }
    }

    public PackStickInfoBeanDao(DaoConfig config, EmojiDaoSession emojiDaoSession) {
        super(config, emojiDaoSession);
    }

    /**
     * Returning true lets greenDAO run UPDATE statements for this entity, not only inserts and
     * deletes.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds the schema in Property order. With ifNotExists true, calling this on an existing
     * table does nothing instead of failing. AUTOINCREMENT stops SQLite from reusing the id of a
     * deleted row for a new one.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        AppMethodBeat.i(120919);
        database.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PACK_STICK_INFO_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PACK_ID\" INTEGER,\"EMOJI_ID\" TEXT,\"EVENT_ID\" TEXT,\"QUERY\" TEXT,\"ORIGIN_URL\" TEXT,\"ORIGIN_WIDTH\" INTEGER NOT NULL ,\"ORIGIN_HEIGHT\" INTEGER NOT NULL ,\"THUMB_URL\" TEXT,\"WIDTH\" INTEGER NOT NULL ,\"HEIGHT\" INTEGER NOT NULL ,\"KEYWORD\" TEXT,\"TITLE\" TEXT);");
        AppMethodBeat.o(120919);
    }

    /**
     * With ifExists false, dropping a table that is not there makes execSQL fail; with true it
     * does nothing.
     */
    public static void dropTable(Database database, boolean ifExists) {
        AppMethodBeat.i(120922);
        database.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PACK_STICK_INFO_BEAN\"");
        AppMethodBeat.o(120922);
    }

    /**
     * Fills a greenDAO DatabaseStatement for an insert or update. Bind indexes are 1-based, so
     * getErrorCode, for ordinal 6 (ORIGIN_WIDTH), goes to index 7. Getters are matched by
     * position, not by name: getAppVersion fills EMOJI_ID, getDeviceModel EVENT_ID, getOsVersion
     * QUERY, getChannel ORIGIN_URL, getMessage THUMB_URL, getStackTrace KEYWORD and getExtra
     * TITLE.
     */
    public final void writeEntity(DatabaseStatement databaseStatement, ReportRecord packStickInfoBean) {
        AppMethodBeat.i(120928);
        // The statement is reused, so old bindings are cleared first. A null field then skips its
        // bind and is stored as NULL, rather than keeping the value bound for the previous bean.
        databaseStatement.clearBindings();
        Long id = packStickInfoBean.getUserId();
        // A null id leaves index 1 as NULL, so SQLite assigns the next rowid on insert.
        if (id != null) {
            databaseStatement.bindLong(1, id.longValue());
        }
        Long packId = packStickInfoBean.getSessionId();
        if (packId != null) {
            databaseStatement.bindLong(2, packId.longValue());
        }
        String emojiId = packStickInfoBean.getAppVersion();
        if (emojiId != null) {
            databaseStatement.bindString(3, emojiId);
        }
        String eventId = packStickInfoBean.getDeviceModel();
        if (eventId != null) {
            databaseStatement.bindString(4, eventId);
        }
        String query = packStickInfoBean.getOsVersion();
        if (query != null) {
            databaseStatement.bindString(5, query);
        }
        String originUrl = packStickInfoBean.getChannel();
        if (originUrl != null) {
            databaseStatement.bindString(6, originUrl);
        }
        // getErrorCode and getRetryCount fill the NOT NULL ORIGIN_WIDTH and ORIGIN_HEIGHT columns,
        // so they are bound with no null check.
        databaseStatement.bindLong(7, packStickInfoBean.getErrorCode());
        databaseStatement.bindLong(8, packStickInfoBean.getRetryCount());
        String thumbUrl = packStickInfoBean.getMessage();
        if (thumbUrl != null) {
            databaseStatement.bindString(9, thumbUrl);
        }
        // getPriority and getFlags fill the NOT NULL WIDTH and HEIGHT columns at indexes 10 and
        // 11.
        databaseStatement.bindLong(10, packStickInfoBean.getPriority());
        databaseStatement.bindLong(11, packStickInfoBean.getFlags());
        String keyword = packStickInfoBean.getStackTrace();
        if (keyword != null) {
            databaseStatement.bindString(12, keyword);
        }
        String title = packStickInfoBean.getExtra();
        if (title != null) {
            databaseStatement.bindString(13, title);
        }
        AppMethodBeat.o(120928);
    }

    /**
     * Same column mapping as writeEntity, but for Android's SQLiteStatement. Both sequences must
     * stay identical, or rows written by one path would read back differently.
     */
    public final void bindEntity(SQLiteStatement sQLiteStatement, ReportRecord packStickInfoBean) {
        AppMethodBeat.i(120937);
        sQLiteStatement.clearBindings();
        Long id = packStickInfoBean.getUserId();
        if (id != null) {
            sQLiteStatement.bindLong(1, id.longValue());
        }
        Long packId = packStickInfoBean.getSessionId();
        if (packId != null) {
            sQLiteStatement.bindLong(2, packId.longValue());
        }
        String emojiId = packStickInfoBean.getAppVersion();
        if (emojiId != null) {
            sQLiteStatement.bindString(3, emojiId);
        }
        String eventId = packStickInfoBean.getDeviceModel();
        if (eventId != null) {
            sQLiteStatement.bindString(4, eventId);
        }
        String query = packStickInfoBean.getOsVersion();
        if (query != null) {
            sQLiteStatement.bindString(5, query);
        }
        String originUrl = packStickInfoBean.getChannel();
        if (originUrl != null) {
            sQLiteStatement.bindString(6, originUrl);
        }
        sQLiteStatement.bindLong(7, packStickInfoBean.getErrorCode());
        sQLiteStatement.bindLong(8, packStickInfoBean.getRetryCount());
        String thumbUrl = packStickInfoBean.getMessage();
        if (thumbUrl != null) {
            sQLiteStatement.bindString(9, thumbUrl);
        }
        sQLiteStatement.bindLong(10, packStickInfoBean.getPriority());
        sQLiteStatement.bindLong(11, packStickInfoBean.getFlags());
        String keyword = packStickInfoBean.getStackTrace();
        if (keyword != null) {
            sQLiteStatement.bindString(12, keyword);
        }
        String title = packStickInfoBean.getExtra();
        if (title != null) {
            sQLiteStatement.bindString(13, title);
        }
        AppMethodBeat.o(120937);
    }

    /**
     * Reads the key from the row's first column at offset i and returns null when that column is
     * NULL.
     */
    public Long readLongKey(Cursor cursor, int i) {
        AppMethodBeat.i(120940);
        Long valueOf = cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0));
        AppMethodBeat.o(120940);
        return valueOf;
    }

    /**
     * Creates a new bean through ReportRecord's thirteen-argument constructor in column order.
     * Offsets i+0 to i+12 follow the Property ordinals, so with i = 0, TITLE comes from column 12.
     * Nullable columns go through isNull and become null. The NOT NULL int columns at i+6, i+7,
     * i+9 and i+10 are read with getInt directly.
     */
    public ReportRecord loadEntity(Cursor cursor, int i) {
        AppMethodBeat.i(120952);
        ReportRecord packStickInfoBean = new ReportRecord(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)), cursor.isNull(i + 1) ? null : Long.valueOf(cursor.getLong(i + 1)), cursor.isNull(i + 2) ? null : cursor.getString(i + 2), cursor.isNull(i + 3) ? null : cursor.getString(i + 3), cursor.isNull(i + 4) ? null : cursor.getString(i + 4), cursor.isNull(i + 5) ? null : cursor.getString(i + 5), cursor.getInt(i + 6), cursor.getInt(i + 7), cursor.isNull(i + 8) ? null : cursor.getString(i + 8), cursor.getInt(i + 9), cursor.getInt(i + 10), cursor.isNull(i + 11) ? null : cursor.getString(i + 11), cursor.isNull(i + 12) ? null : cursor.getString(i + 12));
        AppMethodBeat.o(120952);
        return packStickInfoBean;
    }

    /**
     * Called after an insert with the row id SQLite returned. It stores that id on the bean so
     * later updates and deletes can find the row, and returns the same value as the key.
     */
    public final Long attachKey(ReportRecord packStickInfoBean, long j) {
        AppMethodBeat.i(120970);
        packStickInfoBean.setUserId(Long.valueOf(j));
        Long valueOf = Long.valueOf(j);
        AppMethodBeat.o(120970);
        return valueOf;
    }

    /**
     * A null bean yields a null key instead of an exception.
     */
    public Long entityKey(ReportRecord packStickInfoBean) {
        AppMethodBeat.i(120971);
        if (packStickInfoBean != null) {
            Long id = packStickInfoBean.getUserId();
            AppMethodBeat.o(120971);
            return id;
        }
        AppMethodBeat.o(120971);
        return null;
    }

    // AbstractDao's entry points, each delegating to the typed method above.
    @Override
    public void bindValues(DatabaseStatement databaseStatement, ReportRecord obj) {
        AppMethodBeat.i(120988);
        writeEntity(databaseStatement, obj);
        AppMethodBeat.o(120988);
    }

    @Override
    public void bindValues(SQLiteStatement sQLiteStatement, ReportRecord obj) {
        AppMethodBeat.i(120984);
        bindEntity(sQLiteStatement, obj);
        AppMethodBeat.o(120984);
    }

    @Override
    public Long getKey(ReportRecord obj) {
        AppMethodBeat.i(120981);
        Long entityKey = entityKey(obj);
        AppMethodBeat.o(120981);
        return entityKey;
    }

    @Override
    public ReportRecord readEntity(Cursor cursor, int i) {
        AppMethodBeat.i(120998);
        ReportRecord loadEntity = loadEntity(cursor, i);
        AppMethodBeat.o(120998);
        return loadEntity;
    }

    @Override
    public Long readKey(Cursor cursor, int i) {
        AppMethodBeat.i(120994);
        Long readLongKey = readLongKey(cursor, i);
        AppMethodBeat.o(120994);
        return readLongKey;
    }

    @Override
    public Long updateKeyAfterInsert(ReportRecord obj, long j) {
        AppMethodBeat.i(120983);
        Long attachKey = attachKey(obj, j);
        AppMethodBeat.o(120983);
        return attachKey;
    }

    /** Whether the bean carries its key (the row id), which a fresh, unsaved bean does not. */
    @Override
    public boolean hasKey(ReportRecord obj) {
        return obj.getUserId() != null;
    }

    /** Reads the row at the cursor, columns from offset i on, into an existing bean. */
    @Override
    public void readEntity(Cursor cursor, ReportRecord obj, int i) {
        ReportRecord bean = obj;
        // Unlike loadEntity, this overwrites every field of the given bean. The setter order must
        // match the column offsets exactly as the constructor arguments do.
        bean.setUserId(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)));
        bean.setSessionId(cursor.isNull(i + 1) ? null : Long.valueOf(cursor.getLong(i + 1)));
        bean.setAppVersion(cursor.isNull(i + 2) ? null : cursor.getString(i + 2));
        bean.setDeviceModel(cursor.isNull(i + 3) ? null : cursor.getString(i + 3));
        bean.setOsVersion(cursor.isNull(i + 4) ? null : cursor.getString(i + 4));
        bean.setChannel(cursor.isNull(i + 5) ? null : cursor.getString(i + 5));
        bean.setErrorCode(cursor.getInt(i + 6));
        bean.setRetryCount(cursor.getInt(i + 7));
        bean.setMessage(cursor.isNull(i + 8) ? null : cursor.getString(i + 8));
        bean.setPriority(cursor.getInt(i + 9));
        bean.setFlags(cursor.getInt(i + 10));
        bean.setStackTrace(cursor.isNull(i + 11) ? null : cursor.getString(i + 11));
        bean.setExtra(cursor.isNull(i + 12) ? null : cursor.getString(i + 12));
    }

    /**
     * Returns every row whose PACK_ID equals l, fully loaded by list(). Only the query's creation
     * is synchronized. After that, each call works on a per-thread copy.
     */
    public List<ReportRecord> findByPackId(Long l) {
        AppMethodBeat.i(120976);
        synchronized (this) {
            try {
                // Query is built once with a placeholder and reused with the actual pack id.
                if (this.packQuery == null) {
                    QueryBuilder<ReportRecord> builder = queryBuilder();
                    builder.where(Properties.PackId.eq((Object) null), new WhereCondition[0]);
                    this.packQuery = builder.build();
                }
            } catch (Throwable th) {
                AppMethodBeat.o(120976);
                throw th;
            }
        }
        // forCurrentThread gives this thread its own copy of the cached query, so setting the
        // parameter below does not change a query another thread is running.
        Query<ReportRecord> query = this.packQuery.forCurrentThread();
        // Index 0 is the only parameter, the PACK_ID value in the where clause.
        query.setParameter(0, l);
        List<ReportRecord> result = query.list();
        AppMethodBeat.o(120976);
        return result;
    }
}
