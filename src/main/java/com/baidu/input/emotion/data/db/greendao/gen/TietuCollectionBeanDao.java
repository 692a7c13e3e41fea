/*
 * Lets greenDAO store TietuCollectionBean objects in the TIETU_COLLECTION_BEAN table, keyed by a
 * string id that the caller supplies rather than a generated row id. Writes enter through the
 * bindValues overloads, which pass the bean to writeEntity or bindEntity to fill eighteen
 * statement parameters in column order. Reads enter through readEntity and readKey, which use
 * loadEntity and readStringKey to pull the same columns from a cursor. Properties, createTable and
 * the bind and read methods share one column order, so adding or moving a column means changing
 * all of them together. Because the key is a string, an insert gives the bean no new key.
 */
package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.EmojiDaoSession;
import com.baidu.TietuCollectionBean;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String type argument is the key type, matching the TEXT primary key column ID.
 */
public class TietuCollectionBeanDao extends AbstractDao<TietuCollectionBean, String> {
    /**
     * Table name; createTable and dropTable repeat it word for word in their SQL, so a rename has
     * to change all three.
     */
    public static final String TABLENAME = "TIETU_COLLECTION_BEAN";

    /**
     * Property ordinals 0 to 17 are the cursor offsets from i used when reading, and one less than
     * the bind indexes used when writing. Field names often differ from column names: OriginWidth
     * maps to o_width, Width to t_width, and TietuId through Order to columns prefixed
     * tietu_info_.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property Type;
        public static final Property OriginId;
        public static final Property OriginUrl;
        public static final Property OriginWidth;
        public static final Property OriginHeight;
        public static final Property ThumbUrl;
        public static final Property Width;
        public static final Property Height;
        public static final Property Keyword;
        public static final Property TietuId;
        public static final Property Name;
        public static final Property Cand;
        public static final Property CandType;
        public static final Property Size;
        public static final Property Desc;
        public static final Property Order;
        public static final Property TimeStamp;

        static {
            AppMethodBeat.i(136711);
            // Id is the only primary-key property and it is a String, so the table's hidden SQLite
            // rowid never serves as the key.
            Id = new Property(0, String.class, "id", true, "ID");
            Type = new Property(1, Integer.TYPE, "type", false, "TYPE");
            OriginId = new Property(2, String.class, "originId", false, "origin_id");
            OriginUrl = new Property(3, String.class, "originUrl", false, "origin_url");
            OriginWidth = new Property(4, Integer.TYPE, "originWidth", false, "o_width");
            OriginHeight = new Property(5, Integer.TYPE, "originHeight", false, "o_height");
            ThumbUrl = new Property(6, String.class, "thumbUrl", false, "thumb_url");
            Width = new Property(7, Integer.TYPE, "width", false, "t_width");
            Height = new Property(8, Integer.TYPE, "height", false, "t_height");
            Keyword = new Property(9, String.class, "keyword", false, "keyword");
            TietuId = new Property(10, String.class, "tietuId", false, "tietu_info_id");
            Name = new Property(11, String.class, "name", false, "tietu_info_name");
            Cand = new Property(12, String.class, "cand", false, "tietu_info_cand");
            CandType = new Property(13, Integer.TYPE, "candType", false, "tietu_info_cand_type");
            Size = new Property(14, String.class, "size", false, "tietu_info_size");
            Desc = new Property(15, String.class, "desc", false, "tietu_info_desc");
            Order = new Property(16, Integer.TYPE, "order", false, "tietu_info_order");
            // TimeStamp is the only Long.TYPE property, read with getLong and bound as a long. The
            // other primitive properties are ints.
            TimeStamp = new Property(17, Long.TYPE, "timeStamp", false, "time_stamp");
            AppMethodBeat.o(136711);
        }
    }

    public TietuCollectionBeanDao(DaoConfig config, EmojiDaoSession emojiDaoSession) {
        super(config, emojiDaoSession);
    }

    /**
     * Returning true lets greenDAO issue UPDATE statements for beans of this table.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the table with ID as TEXT PRIMARY KEY NOT NULL, so every row needs its id before
     * insertion, and a plain insert reusing an existing id breaks the key constraint. The seven
     * int columns and time_stamp are also NOT NULL, which is why they are bound and read without
     * null checks. With ifNotExists true, an existing table is left as it is instead of raising an
     * error.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        AppMethodBeat.i(131459);
        database.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TIETU_COLLECTION_BEAN\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"TYPE\" INTEGER NOT NULL ,\"origin_id\" TEXT,\"origin_url\" TEXT,\"o_width\" INTEGER NOT NULL ,\"o_height\" INTEGER NOT NULL ,\"thumb_url\" TEXT,\"t_width\" INTEGER NOT NULL ,\"t_height\" INTEGER NOT NULL ,\"keyword\" TEXT,\"tietu_info_id\" TEXT,\"tietu_info_name\" TEXT,\"tietu_info_cand\" TEXT,\"tietu_info_cand_type\" INTEGER NOT NULL ,\"tietu_info_size\" TEXT,\"tietu_info_desc\" TEXT,\"tietu_info_order\" INTEGER NOT NULL ,\"time_stamp\" INTEGER NOT NULL );");
        AppMethodBeat.o(131459);
    }

    /**
     * With ifExists true, dropping a table that is not there does nothing instead of making
     * execSQL fail.
     */
    public static void dropTable(Database database, boolean ifExists) {
        AppMethodBeat.i(131460);
        database.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIETU_COLLECTION_BEAN\"");
        AppMethodBeat.o(131460);
    }

    /**
     * Fills the eighteen 1-based bind slots in column order. For example, getCandType (ordinal 13)
     * goes to index 14, and getTimeStamp (ordinal 17) goes to index 18. Strings are bound only
     * when non-null; the primitive getters are bound every time.
     */
    public final void writeEntity(DatabaseStatement databaseStatement, TietuCollectionBean tietuCollectionBean) {
        AppMethodBeat.i(131463);
        // The statement is reused, so clearing first means a null string leaves its slot NULL,
        // rather than keeping the value bound for a previous bean.
        databaseStatement.clearBindings();
        String id = tietuCollectionBean.getId();
        // A null id leaves slot 1 as NULL, which the NOT NULL primary key rejects on insert.
        if (id != null) {
            databaseStatement.bindString(1, id);
        }
        databaseStatement.bindLong(2, tietuCollectionBean.getType());
        String originId = tietuCollectionBean.getOriginId();
        if (originId != null) {
            databaseStatement.bindString(3, originId);
        }
        String originUrl = tietuCollectionBean.getOriginUrl();
        if (originUrl != null) {
            databaseStatement.bindString(4, originUrl);
        }
        databaseStatement.bindLong(5, tietuCollectionBean.getOriginWidth());
        databaseStatement.bindLong(6, tietuCollectionBean.getOriginHeight());
        String thumbUrl = tietuCollectionBean.getThumbUrl();
        if (thumbUrl != null) {
            databaseStatement.bindString(7, thumbUrl);
        }
        databaseStatement.bindLong(8, tietuCollectionBean.getWidth());
        databaseStatement.bindLong(9, tietuCollectionBean.getHeight());
        String keyword = tietuCollectionBean.getKeyword();
        if (keyword != null) {
            databaseStatement.bindString(10, keyword);
        }
        String tietuId = tietuCollectionBean.getTietuId();
        if (tietuId != null) {
            databaseStatement.bindString(11, tietuId);
        }
        String name = tietuCollectionBean.getName();
        if (name != null) {
            databaseStatement.bindString(12, name);
        }
        String cand = tietuCollectionBean.getCand();
        if (cand != null) {
            databaseStatement.bindString(13, cand);
        }
        // Candidate type fills the NOT NULL tietu_info_cand_type column, so it is bound without a
        // null check, as are the widths and heights above.
        databaseStatement.bindLong(14, tietuCollectionBean.getCandType());
        String size = tietuCollectionBean.getSize();
        if (size != null) {
            databaseStatement.bindString(15, size);
        }
        String desc = tietuCollectionBean.getDesc();
        if (desc != null) {
            databaseStatement.bindString(16, desc);
        }
        databaseStatement.bindLong(17, tietuCollectionBean.getOrder());
        // getTimeStamp goes to the last slot, matching the long time_stamp column that loadEntity
        // reads at offset i+17.
        databaseStatement.bindLong(18, tietuCollectionBean.getTimeStamp());
        AppMethodBeat.o(131463);
    }

    /**
     * Same eighteen binds as writeEntity, but for Android's SQLiteStatement. The two sequences
     * must stay identical, or rows written through one path would read back shifted.
     */
    public final void bindEntity(SQLiteStatement sQLiteStatement, TietuCollectionBean tietuCollectionBean) {
        AppMethodBeat.i(131465);
        sQLiteStatement.clearBindings();
        String id = tietuCollectionBean.getId();
        if (id != null) {
            sQLiteStatement.bindString(1, id);
        }
        sQLiteStatement.bindLong(2, tietuCollectionBean.getType());
        String originId = tietuCollectionBean.getOriginId();
        if (originId != null) {
            sQLiteStatement.bindString(3, originId);
        }
        String originUrl = tietuCollectionBean.getOriginUrl();
        if (originUrl != null) {
            sQLiteStatement.bindString(4, originUrl);
        }
        sQLiteStatement.bindLong(5, tietuCollectionBean.getOriginWidth());
        sQLiteStatement.bindLong(6, tietuCollectionBean.getOriginHeight());
        String thumbUrl = tietuCollectionBean.getThumbUrl();
        if (thumbUrl != null) {
            sQLiteStatement.bindString(7, thumbUrl);
        }
        sQLiteStatement.bindLong(8, tietuCollectionBean.getWidth());
        sQLiteStatement.bindLong(9, tietuCollectionBean.getHeight());
        String keyword = tietuCollectionBean.getKeyword();
        if (keyword != null) {
            sQLiteStatement.bindString(10, keyword);
        }
        String tietuId = tietuCollectionBean.getTietuId();
        if (tietuId != null) {
            sQLiteStatement.bindString(11, tietuId);
        }
        String name = tietuCollectionBean.getName();
        if (name != null) {
            sQLiteStatement.bindString(12, name);
        }
        String cand = tietuCollectionBean.getCand();
        if (cand != null) {
            sQLiteStatement.bindString(13, cand);
        }
        sQLiteStatement.bindLong(14, tietuCollectionBean.getCandType());
        String size = tietuCollectionBean.getSize();
        if (size != null) {
            sQLiteStatement.bindString(15, size);
        }
        String desc = tietuCollectionBean.getDesc();
        if (desc != null) {
            sQLiteStatement.bindString(16, desc);
        }
        sQLiteStatement.bindLong(17, tietuCollectionBean.getOrder());
        sQLiteStatement.bindLong(18, tietuCollectionBean.getTimeStamp());
        AppMethodBeat.o(131465);
    }

    /**
     * Reads the string key from the row's first column at offset i and returns null when that
     * column is NULL.
     */
    public String readStringKey(Cursor cursor, int i) {
        AppMethodBeat.i(131467);
        String string = cursor.isNull(i + 0) ? null : cursor.getString(i + 0);
        AppMethodBeat.o(131467);
        return string;
    }

    /**
     * Creates a new bean through its eighteen-argument constructor in column order, with i as the
     * offset of the first column. With i = 0, the key comes from column 0 and time_stamp from
     * column 17. isNull guards only the TEXT columns; the NOT NULL ints and the long are read
     * directly.
     */
    public TietuCollectionBean loadEntity(Cursor cursor, int i) {
        AppMethodBeat.i(131471);
        TietuCollectionBean tietuCollectionBean = new TietuCollectionBean(cursor.isNull(i + 0) ? null : cursor.getString(i + 0), cursor.getInt(i + 1), cursor.isNull(i + 2) ? null : cursor.getString(i + 2), cursor.isNull(i + 3) ? null : cursor.getString(i + 3), cursor.getInt(i + 4), cursor.getInt(i + 5), cursor.isNull(i + 6) ? null : cursor.getString(i + 6), cursor.getInt(i + 7), cursor.getInt(i + 8), cursor.isNull(i + 9) ? null : cursor.getString(i + 9), cursor.isNull(i + 10) ? null : cursor.getString(i + 10), cursor.isNull(i + 11) ? null : cursor.getString(i + 11), cursor.isNull(i + 12) ? null : cursor.getString(i + 12), cursor.getInt(i + 13), cursor.isNull(i + 14) ? null : cursor.getString(i + 14), cursor.isNull(i + 15) ? null : cursor.getString(i + 15), cursor.getInt(i + 16), cursor.getLong(i + 17));
        AppMethodBeat.o(131471);
        return tietuCollectionBean;
    }

    // The key is a string id, so the inserted row id is ignored.
    public final String attachKey(TietuCollectionBean tietuCollectionBean, long j) {
        AppMethodBeat.i(131474);
        // Returns the id already on the bean, so a bean saved without an id gets back a null key.
        String id = tietuCollectionBean.getId();
        AppMethodBeat.o(131474);
        return id;
    }

    /**
     * A null bean yields a null key instead of an exception.
     */
    public String entityKey(TietuCollectionBean tietuCollectionBean) {
        AppMethodBeat.i(131476);
        if (tietuCollectionBean != null) {
            String id = tietuCollectionBean.getId();
            AppMethodBeat.o(131476);
            return id;
        }
        AppMethodBeat.o(131476);
        return null;
    }

    // AbstractDao's entry points, each delegating to the typed method above.
    @Override
    public void bindValues(DatabaseStatement databaseStatement, TietuCollectionBean obj) {
        AppMethodBeat.i(131487);
        writeEntity(databaseStatement, obj);
        AppMethodBeat.o(131487);
    }

    @Override
    public void bindValues(SQLiteStatement sQLiteStatement, TietuCollectionBean obj) {
        AppMethodBeat.i(131485);
        bindEntity(sQLiteStatement, obj);
        AppMethodBeat.o(131485);
    }

    @Override
    public String getKey(TietuCollectionBean obj) {
        AppMethodBeat.i(131482);
        String entityKey = entityKey(obj);
        AppMethodBeat.o(131482);
        return entityKey;
    }

    @Override
    public TietuCollectionBean readEntity(Cursor cursor, int i) {
        AppMethodBeat.i(131491);
        TietuCollectionBean loadEntity = loadEntity(cursor, i);
        AppMethodBeat.o(131491);
        return loadEntity;
    }

    @Override
    public String readKey(Cursor cursor, int i) {
        AppMethodBeat.i(131489);
        String readStringKey = readStringKey(cursor, i);
        AppMethodBeat.o(131489);
        return readStringKey;
    }

    /**
     * greenDAO calls this after an insert; the row id in j goes to attachKey, which returns the
     * bean's own string id.
     */
    @Override
    public String updateKeyAfterInsert(TietuCollectionBean obj, long j) {
        AppMethodBeat.i(131483);
        String attachKey = attachKey(obj, j);
        AppMethodBeat.o(131483);
        return attachKey;
    }

    /** Whether the bean carries its key; the string id must be set before an insert. */
    @Override
    public boolean hasKey(TietuCollectionBean obj) {
        return obj.getId() != null;
    }

    /** Reads the row at the cursor, columns from offset i on, into an existing bean. */
    @Override
    public void readEntity(Cursor cursor, TietuCollectionBean obj, int i) {
        TietuCollectionBean bean = obj;
        // Unlike loadEntity, this overwrites every field of the given bean from offsets i to i+17,
        // in the same order as the constructor arguments.
        bean.setId(cursor.isNull(i + 0) ? null : cursor.getString(i + 0));
        bean.setType(cursor.getInt(i + 1));
        bean.setOriginId(cursor.isNull(i + 2) ? null : cursor.getString(i + 2));
        bean.setOriginUrl(cursor.isNull(i + 3) ? null : cursor.getString(i + 3));
        bean.setOriginWidth(cursor.getInt(i + 4));
        bean.setOriginHeight(cursor.getInt(i + 5));
        bean.setThumbUrl(cursor.isNull(i + 6) ? null : cursor.getString(i + 6));
        bean.setWidth(cursor.getInt(i + 7));
        bean.setHeight(cursor.getInt(i + 8));
        bean.setKeyword(cursor.isNull(i + 9) ? null : cursor.getString(i + 9));
        bean.setTietuId(cursor.isNull(i + 10) ? null : cursor.getString(i + 10));
        bean.setName(cursor.isNull(i + 11) ? null : cursor.getString(i + 11));
        bean.setCand(cursor.isNull(i + 12) ? null : cursor.getString(i + 12));
        // The candidate type and, below, the order and timestamp come from NOT NULL columns, so
        // they are read without isNull checks.
        bean.setCandType(cursor.getInt(i + 13));
        bean.setSize(cursor.isNull(i + 14) ? null : cursor.getString(i + 14));
        bean.setDesc(cursor.isNull(i + 15) ? null : cursor.getString(i + 15));
        bean.setOrder(cursor.getInt(i + 16));
        // time_stamp is read with getLong, matching its Long.TYPE property and the long bound at
        // index 18.
        bean.setTimeStamp(cursor.getLong(i + 17));
    }
}
