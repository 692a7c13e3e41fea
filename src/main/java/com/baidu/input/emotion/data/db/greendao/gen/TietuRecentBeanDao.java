package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.TietuRecentBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps recently sent stickers (TietuRecentBean) to rows of TIETU_RECENT_BEAN, keyed by the name that the store derives from the image path.
 */
public class TietuRecentBeanDao extends AbstractDao<TietuRecentBean, String> {
    public static final String TABLENAME = "TIETU_RECENT_BEAN";

    /** Columns of TIETU_RECENT_BEAN; the ordinal is the column index in every cursor read. */
    public static class Properties {
        public static final Property Name = new Property(0, String.class, "name", true, "NAME");
        public static final Property Type = new Property(1, int.class, "type", false, "TYPE");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public static final Property Size = new Property(4, int.class, "size", false, "SIZE");
        public static final Property Flags = new Property(5, int.class, "flags", false, "FLAGS");
        public static final Property Url = new Property(6, String.class, "url", false, "URL");
        public static final Property Priority = new Property(7, int.class, "priority", false, "PRIORITY");
        public static final Property State = new Property(8, int.class, "state", false, "STATE");
        public static final Property Path = new Property(9, String.class, "path", false, "PATH");
        public static final Property Label = new Property(10, String.class, "label", false, "LABEL");
        public static final Property Tag = new Property(11, String.class, "tag", false, "TAG");
        public static final Property Text = new Property(12, String.class, "text", false, "TEXT");
        public static final Property Code = new Property(13, int.class, "code", false, "CODE");
        public static final Property Message = new Property(14, String.class, "message", false, "MESSAGE");
        public static final Property Token = new Property(15, String.class, "token", false, "TOKEN");
        public static final Property Mode = new Property(16, int.class, "mode", false, "MODE");
        public static final Property TimeStamp = new Property(17, long.class, "timestamp", false, "TIME_STAMP");
    }

    public TietuRecentBeanDao(DaoConfig config) {
        super(config);
    }

    public TietuRecentBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table; ifNotExists adds IF NOT EXISTS. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIETU_RECENT_BEAN\" (" +
                "\"NAME\" TEXT PRIMARY KEY NOT NULL,"+
                "\"TYPE\" INTEGER NOT NULL,"+
                "\"TITLE\" TEXT,"+
                "\"DESCRIPTION\" TEXT,"+
                "\"SIZE\" INTEGER NOT NULL,"+
                "\"FLAGS\" INTEGER NOT NULL,"+
                "\"URL\" TEXT,"+
                "\"PRIORITY\" INTEGER NOT NULL,"+
                "\"STATE\" INTEGER NOT NULL,"+
                "\"PATH\" TEXT,"+
                "\"LABEL\" TEXT,"+
                "\"TAG\" TEXT,"+
                "\"TEXT\" TEXT,"+
                "\"CODE\" INTEGER NOT NULL,"+
                "\"MESSAGE\" TEXT,"+
                "\"TOKEN\" TEXT,"+
                "\"MODE\" INTEGER NOT NULL,"+
                "\"TIME_STAMP\" INTEGER NOT NULL);");
    }

    /** Drops the table; ifExists adds IF EXISTS. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIETU_RECENT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TietuRecentBean entity) {
        stmt.clearBindings();
        if (entity.name != null) {
            stmt.bindString(1, entity.name);
        }
        stmt.bindLong(2, entity.type);
        if (entity.title != null) {
            stmt.bindString(3, entity.title);
        }
        if (entity.description != null) {
            stmt.bindString(4, entity.description);
        }
        stmt.bindLong(5, entity.size);
        stmt.bindLong(6, entity.flags);
        if (entity.url != null) {
            stmt.bindString(7, entity.url);
        }
        stmt.bindLong(8, entity.priority);
        stmt.bindLong(9, entity.state);
        if (entity.path != null) {
            stmt.bindString(10, entity.path);
        }
        if (entity.label != null) {
            stmt.bindString(11, entity.label);
        }
        if (entity.tag != null) {
            stmt.bindString(12, entity.tag);
        }
        if (entity.text != null) {
            stmt.bindString(13, entity.text);
        }
        stmt.bindLong(14, entity.code);
        if (entity.message != null) {
            stmt.bindString(15, entity.message);
        }
        if (entity.token != null) {
            stmt.bindString(16, entity.token);
        }
        stmt.bindLong(17, entity.mode);
        stmt.bindLong(18, entity.timestamp);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TietuRecentBean entity) {
        stmt.clearBindings();
        if (entity.name != null) {
            stmt.bindString(1, entity.name);
        }
        stmt.bindLong(2, entity.type);
        if (entity.title != null) {
            stmt.bindString(3, entity.title);
        }
        if (entity.description != null) {
            stmt.bindString(4, entity.description);
        }
        stmt.bindLong(5, entity.size);
        stmt.bindLong(6, entity.flags);
        if (entity.url != null) {
            stmt.bindString(7, entity.url);
        }
        stmt.bindLong(8, entity.priority);
        stmt.bindLong(9, entity.state);
        if (entity.path != null) {
            stmt.bindString(10, entity.path);
        }
        if (entity.label != null) {
            stmt.bindString(11, entity.label);
        }
        if (entity.tag != null) {
            stmt.bindString(12, entity.tag);
        }
        if (entity.text != null) {
            stmt.bindString(13, entity.text);
        }
        stmt.bindLong(14, entity.code);
        if (entity.message != null) {
            stmt.bindString(15, entity.message);
        }
        if (entity.token != null) {
            stmt.bindString(16, entity.token);
        }
        stmt.bindLong(17, entity.mode);
        stmt.bindLong(18, entity.timestamp);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TietuRecentBean readEntity(Cursor cursor, int offset) {
        TietuRecentBean entity = new TietuRecentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TietuRecentBean entity, int offset) {
        entity.name = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.type = cursor.getInt(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.description = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.size = cursor.getInt(offset + 4);
        entity.flags = cursor.getInt(offset + 5);
        entity.url = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.priority = cursor.getInt(offset + 7);
        entity.state = cursor.getInt(offset + 8);
        entity.path = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.label = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.tag = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.text = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.code = cursor.getInt(offset + 13);
        entity.message = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.token = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.mode = cursor.getInt(offset + 16);
        entity.timestamp = cursor.getLong(offset + 17);
    }

    @Override
    protected final String updateKeyAfterInsert(TietuRecentBean entity, long rowId) {
        return entity.name;
    }

    @Override
    public String getKey(TietuRecentBean entity) {
        return entity != null ? entity.name : null;
    }

    @Override
    public boolean hasKey(TietuRecentBean entity) {
        return entity.name != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
