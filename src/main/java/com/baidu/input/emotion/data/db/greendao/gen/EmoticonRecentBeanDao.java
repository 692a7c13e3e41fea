package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.EmoticonRecentBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps recently used emoticons (text faces) to rows of EMOTICON_RECENT_BEAN.
 */
public class EmoticonRecentBeanDao extends AbstractDao<EmoticonRecentBean, Long> {
    public static final String TABLENAME = "EMOTICON_RECENT_BEAN";

    /** Columns of EMOTICON_RECENT_BEAN; the ordinal is the column index in every cursor read. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Text = new Property(1, String.class, "text", false, "TEXT");
        public static final Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
    }

    public EmoticonRecentBeanDao(DaoConfig config) {
        super(config);
    }

    public EmoticonRecentBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table; ifNotExists adds IF NOT EXISTS. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMOTICON_RECENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY,"+
                "\"TEXT\" TEXT,"+
                "\"TIME_STAMP\" INTEGER NOT NULL);");
    }

    /** Drops the table; ifExists adds IF EXISTS. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOTICON_RECENT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmoticonRecentBean entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.text != null) {
            stmt.bindString(2, entity.text);
        }
        stmt.bindLong(3, entity.timeStamp);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmoticonRecentBean entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.text != null) {
            stmt.bindString(2, entity.text);
        }
        stmt.bindLong(3, entity.timeStamp);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EmoticonRecentBean readEntity(Cursor cursor, int offset) {
        EmoticonRecentBean entity = new EmoticonRecentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EmoticonRecentBean entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.text = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.timeStamp = cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(EmoticonRecentBean entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(EmoticonRecentBean entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(EmoticonRecentBean entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
