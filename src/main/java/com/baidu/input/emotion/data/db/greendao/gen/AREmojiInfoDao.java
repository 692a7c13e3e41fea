package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.AREmojiInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AREmojiInfo objects to rows of AREMOJI_INFO, keyed by the local row id (emojiId).
 */
public class AREmojiInfoDao extends AbstractDao<AREmojiInfo, Long> {
    public static final String TABLENAME = "AREMOJI_INFO";

    /** Columns of AREMOJI_INFO; the ordinal is the column index in every cursor read. */
    public static class Properties {
        public static final Property EmojiId = new Property(0, Long.class, "emojiId", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Url = new Property(2, String.class, "url", false, "URL");
        public static final Property ShareIconUrl = new Property(3, String.class, "shareIconUrl", false, "SHARE_ICON_URL");
        public static final Property IconUrl = new Property(4, String.class, "iconUrl", false, "ICON_URL");
        public static final Property MaterialConfig = new Property(5, String.class, "materialConfig", false, "MATERIAL_CONFIG");
        public static final Property IsFight = new Property(6, boolean.class, "fight", false, "IS_FIGHT");
        public static final Property Key = new Property(7, String.class, "key", false, "KEY");
        public static final Property ServerId = new Property(8, long.class, "serverId", false, "SERVER_ID");
        public static final Property IsPublished = new Property(9, boolean.class, "published", false, "IS_PUBLISHED");
        public static final Property Type = new Property(10, int.class, "type", false, "TYPE");
        public static final Property Width = new Property(11, int.class, "width", false, "WIDTH");
        public static final Property Height = new Property(12, int.class, "height", false, "HEIGHT");
        public static final Property Local = new Property(13, boolean.class, "local", false, "LOCAL");
        public static final Property TimeStamp = new Property(14, long.class, "timeStamp", false, "TIME_STAMP");
        public static final Property DefaultSubmitInfo = new Property(15, String.class, "defaultSubmitInfo", false, "DEFAULT_SUBMIT_INFO");
        public static final Property ExtractFrameGifUrl = new Property(16, String.class, "extractFrameGifUrl", false, "EXTRACT_FRAME_GIF_URL");
    }

    public AREmojiInfoDao(DaoConfig config) {
        super(config);
    }

    public AREmojiInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table; ifNotExists adds IF NOT EXISTS. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREMOJI_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY,"+
                "\"NAME\" TEXT,"+
                "\"URL\" TEXT,"+
                "\"SHARE_ICON_URL\" TEXT,"+
                "\"ICON_URL\" TEXT,"+
                "\"MATERIAL_CONFIG\" TEXT,"+
                "\"IS_FIGHT\" INTEGER NOT NULL,"+
                "\"KEY\" TEXT,"+
                "\"SERVER_ID\" INTEGER NOT NULL,"+
                "\"IS_PUBLISHED\" INTEGER NOT NULL,"+
                "\"TYPE\" INTEGER NOT NULL,"+
                "\"WIDTH\" INTEGER NOT NULL,"+
                "\"HEIGHT\" INTEGER NOT NULL,"+
                "\"LOCAL\" INTEGER NOT NULL,"+
                "\"TIME_STAMP\" INTEGER NOT NULL,"+
                "\"DEFAULT_SUBMIT_INFO\" TEXT,"+
                "\"EXTRACT_FRAME_GIF_URL\" TEXT);");
    }

    /** Drops the table; ifExists adds IF EXISTS. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREMOJI_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AREmojiInfo entity) {
        stmt.clearBindings();
        if (entity.emojiId != null) {
            stmt.bindLong(1, entity.emojiId);
        }
        if (entity.name != null) {
            stmt.bindString(2, entity.name);
        }
        if (entity.url != null) {
            stmt.bindString(3, entity.url);
        }
        if (entity.shareIconUrl != null) {
            stmt.bindString(4, entity.shareIconUrl);
        }
        if (entity.iconUrl != null) {
            stmt.bindString(5, entity.iconUrl);
        }
        if (entity.materialConfig != null) {
            stmt.bindString(6, entity.materialConfig);
        }
        stmt.bindLong(7, entity.fight ? 1L : 0L);
        if (entity.key != null) {
            stmt.bindString(8, entity.key);
        }
        stmt.bindLong(9, entity.serverId);
        stmt.bindLong(10, entity.published ? 1L : 0L);
        stmt.bindLong(11, entity.type);
        stmt.bindLong(12, entity.width);
        stmt.bindLong(13, entity.height);
        stmt.bindLong(14, entity.local ? 1L : 0L);
        stmt.bindLong(15, entity.timeStamp);
        if (entity.defaultSubmitInfo != null) {
            stmt.bindString(16, entity.defaultSubmitInfo);
        }
        if (entity.extractFrameGifUrl != null) {
            stmt.bindString(17, entity.extractFrameGifUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AREmojiInfo entity) {
        stmt.clearBindings();
        if (entity.emojiId != null) {
            stmt.bindLong(1, entity.emojiId);
        }
        if (entity.name != null) {
            stmt.bindString(2, entity.name);
        }
        if (entity.url != null) {
            stmt.bindString(3, entity.url);
        }
        if (entity.shareIconUrl != null) {
            stmt.bindString(4, entity.shareIconUrl);
        }
        if (entity.iconUrl != null) {
            stmt.bindString(5, entity.iconUrl);
        }
        if (entity.materialConfig != null) {
            stmt.bindString(6, entity.materialConfig);
        }
        stmt.bindLong(7, entity.fight ? 1L : 0L);
        if (entity.key != null) {
            stmt.bindString(8, entity.key);
        }
        stmt.bindLong(9, entity.serverId);
        stmt.bindLong(10, entity.published ? 1L : 0L);
        stmt.bindLong(11, entity.type);
        stmt.bindLong(12, entity.width);
        stmt.bindLong(13, entity.height);
        stmt.bindLong(14, entity.local ? 1L : 0L);
        stmt.bindLong(15, entity.timeStamp);
        if (entity.defaultSubmitInfo != null) {
            stmt.bindString(16, entity.defaultSubmitInfo);
        }
        if (entity.extractFrameGifUrl != null) {
            stmt.bindString(17, entity.extractFrameGifUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AREmojiInfo readEntity(Cursor cursor, int offset) {
        AREmojiInfo entity = new AREmojiInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AREmojiInfo entity, int offset) {
        entity.emojiId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.shareIconUrl = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.iconUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.materialConfig = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.fight = cursor.getShort(offset + 6) != 0;
        entity.key = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.serverId = cursor.getLong(offset + 8);
        entity.published = cursor.getShort(offset + 9) != 0;
        entity.type = cursor.getInt(offset + 10);
        entity.width = cursor.getInt(offset + 11);
        entity.height = cursor.getInt(offset + 12);
        entity.local = cursor.getShort(offset + 13) != 0;
        entity.timeStamp = cursor.getLong(offset + 14);
        entity.defaultSubmitInfo = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.extractFrameGifUrl = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
    }

    @Override
    protected final Long updateKeyAfterInsert(AREmojiInfo entity, long rowId) {
        entity.emojiId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(AREmojiInfo entity) {
        return entity != null ? entity.emojiId : null;
    }

    @Override
    public boolean hasKey(AREmojiInfo entity) {
        return entity.emojiId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
