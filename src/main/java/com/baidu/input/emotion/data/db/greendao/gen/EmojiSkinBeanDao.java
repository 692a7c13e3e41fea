package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.StatusRecord;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps emoji skin-tone records to rows of EMOJI_SKIN_BEAN.
 */
public class EmojiSkinBeanDao extends AbstractDao<StatusRecord, Long> {
    public static final String TABLENAME = "EMOJI_SKIN_BEAN";

    /** Columns of EMOJI_SKIN_BEAN; the ordinal is the column index in every cursor read. */
    public static class Properties {
        public static final Property CreateTime = new Property(0, Long.class, "createTime", true, "_id");
        public static final Property Count = new Property(1, int.class, "count", false, "COUNT");
        public static final Property Enabled = new Property(2, boolean.class, "enabled", false, "ENABLED");
    }

    public EmojiSkinBeanDao(DaoConfig config) {
        super(config);
    }

    public EmojiSkinBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table; ifNotExists adds IF NOT EXISTS. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_SKIN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY,"+
                "\"COUNT\" INTEGER NOT NULL,"+
                "\"ENABLED\" INTEGER NOT NULL);");
    }

    /** Drops the table; ifExists adds IF EXISTS. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_SKIN_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatusRecord entity) {
        stmt.clearBindings();
        if (entity.createTime != null) {
            stmt.bindLong(1, entity.createTime);
        }
        stmt.bindLong(2, entity.count);
        stmt.bindLong(3, entity.enabled ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatusRecord entity) {
        stmt.clearBindings();
        if (entity.createTime != null) {
            stmt.bindLong(1, entity.createTime);
        }
        stmt.bindLong(2, entity.count);
        stmt.bindLong(3, entity.enabled ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StatusRecord readEntity(Cursor cursor, int offset) {
        StatusRecord entity = new StatusRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StatusRecord entity, int offset) {
        entity.createTime = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.count = cursor.getInt(offset + 1);
        entity.enabled = cursor.getShort(offset + 2) != 0;
    }

    @Override
    protected final Long updateKeyAfterInsert(StatusRecord entity, long rowId) {
        entity.createTime = rowId;
        return rowId;
    }

    @Override
    public Long getKey(StatusRecord entity) {
        return entity != null ? entity.createTime : null;
    }

    @Override
    public boolean hasKey(StatusRecord entity) {
        return entity.createTime != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
