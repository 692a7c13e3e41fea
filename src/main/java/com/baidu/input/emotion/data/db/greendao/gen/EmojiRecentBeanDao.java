package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.EmojiRecentBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps recently used emoji to rows of EMOJI_RECENT_BEAN.
 */
public class EmojiRecentBeanDao extends AbstractDao<EmojiRecentBean, Long> {
    public static final String TABLENAME = "EMOJI_RECENT_BEAN";

    /** Columns of EMOJI_RECENT_BEAN; the ordinal is the column index in every cursor read. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Text = new Property(1, String.class, "text", false, "TEXT");
        public static final Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
    }

    public EmojiRecentBeanDao(DaoConfig config) {
        super(config);
    }

    public EmojiRecentBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table; ifNotExists adds IF NOT EXISTS. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_RECENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY,"+
                "\"TEXT\" TEXT,"+
                "\"TIME_STAMP\" INTEGER NOT NULL);");
    }

    /** Drops the table; ifExists adds IF EXISTS. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_RECENT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiRecentBean entity) {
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
    protected final void bindValues(SQLiteStatement stmt, EmojiRecentBean entity) {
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
    public EmojiRecentBean readEntity(Cursor cursor, int offset) {
        EmojiRecentBean entity = new EmojiRecentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EmojiRecentBean entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.text = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.timeStamp = cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(EmojiRecentBean entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(EmojiRecentBean entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(EmojiRecentBean entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
