package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.TimestampedValue;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps the praise state of an AR emoji (id, praised, last change time) to rows of ARPRAISE_BEAN.
 */
public class ARPraiseBeanDao extends AbstractDao<TimestampedValue, Long> {
    public static final String TABLENAME = "ARPRAISE_BEAN";

    /** Columns of ARPRAISE_BEAN; the ordinal is the column index in every cursor read. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "timestamp", true, "_id");
        public static final Property State = new Property(1, boolean.class, "enabled", false, "STATE");
        public static final Property LastModifyTime = new Property(2, long.class, "delay", false, "LAST_MODIFY_TIME");
    }

    public ARPraiseBeanDao(DaoConfig config) {
        super(config);
    }

    public ARPraiseBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table; ifNotExists adds IF NOT EXISTS. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARPRAISE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY,"+
                "\"STATE\" INTEGER NOT NULL,"+
                "\"LAST_MODIFY_TIME\" INTEGER NOT NULL);");
    }

    /** Drops the table; ifExists adds IF EXISTS. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARPRAISE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimestampedValue entity) {
        stmt.clearBindings();
        if (entity.timestamp != null) {
            stmt.bindLong(1, entity.timestamp);
        }
        stmt.bindLong(2, entity.enabled ? 1L : 0L);
        stmt.bindLong(3, entity.delay);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimestampedValue entity) {
        stmt.clearBindings();
        if (entity.timestamp != null) {
            stmt.bindLong(1, entity.timestamp);
        }
        stmt.bindLong(2, entity.enabled ? 1L : 0L);
        stmt.bindLong(3, entity.delay);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimestampedValue readEntity(Cursor cursor, int offset) {
        TimestampedValue entity = new TimestampedValue();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimestampedValue entity, int offset) {
        entity.timestamp = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.enabled = cursor.getShort(offset + 1) != 0;
        entity.delay = cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(TimestampedValue entity, long rowId) {
        entity.timestamp = rowId;
        return rowId;
    }

    @Override
    public Long getKey(TimestampedValue entity) {
        return entity != null ? entity.timestamp : null;
    }

    @Override
    public boolean hasKey(TimestampedValue entity) {
        return entity.timestamp != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
