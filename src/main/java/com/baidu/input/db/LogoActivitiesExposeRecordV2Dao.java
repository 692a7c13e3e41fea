package com.baidu.input.db;

import android.database.Cursor;

import com.baidu.DatedRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * Maps the logo menu's exposure records (DatedRecord: the activity's id in count, the exposure's
 * date) to rows of LOGO_ACTIVITIES_EXPOSE_RECORD_V2.
 */
public class LogoActivitiesExposeRecordV2Dao extends AbstractDao<DatedRecord, Long> {
    public static final String TABLENAME = "LOGO_ACTIVITIES_EXPOSE_RECORD_V2";

    /** Columns of LOGO_ACTIVITIES_EXPOSE_RECORD_V2; the ordinal is the column index in every cursor read. */
    public static class Properties {
        public static final Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public static final Property Id = new Property(1, int.class, "count", false, "ID");
        public static final Property ExposeDate = new Property(2, Date.class, "date", false, "EXPOSE_DATE");
    }

    public LogoActivitiesExposeRecordV2Dao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table; ifNotExists adds IF NOT EXISTS. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGO_ACTIVITIES_EXPOSE_RECORD_V2\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ID\" INTEGER NOT NULL," +
                "\"EXPOSE_DATE\" INTEGER);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DatedRecord entity) {
        stmt.clearBindings();
        if (entity.recordId != null) {
            stmt.bindLong(1, entity.recordId);
        }
        stmt.bindLong(2, entity.count);
        if (entity.date != null) {
            stmt.bindLong(3, entity.date.getTime());
        }
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, DatedRecord entity) {
        stmt.clearBindings();
        if (entity.recordId != null) {
            stmt.bindLong(1, entity.recordId);
        }
        stmt.bindLong(2, entity.count);
        if (entity.date != null) {
            stmt.bindLong(3, entity.date.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DatedRecord readEntity(Cursor cursor, int offset) {
        DatedRecord entity = new DatedRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DatedRecord entity, int offset) {
        entity.recordId = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.count = cursor.getInt(offset + 1);
        entity.date = cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DatedRecord entity, long rowId) {
        entity.recordId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DatedRecord entity) {
        return entity != null ? entity.recordId : null;
    }

    @Override
    public boolean hasKey(DatedRecord entity) {
        return entity.recordId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
