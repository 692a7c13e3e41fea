/*
 * Stores RecordEntity objects in the EMOTION_PACK_INFO_BEAN table for greenDAO, keyed by a numeric
 * row id that SQLite generates. A unique index covers resource id and type. bindValues writes each
 * entity and the readEntity methods rebuild it in Properties ordinal order, and after an insert
 * updateKeyAfterInsert puts the new row id on the entity. The session passed to the constructor is
 * kept and handed to each entity greenDAO attaches. Accessor names differ from column names
 * (getTitle feeds RESOURCE_ID), so the pairings in bindValues and readEntity must be kept in step.
 */
package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.greenrobot.greendao.AbstractDao;
import com.baidu.EmojiDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import com.baidu.RecordEntity;

public class EmotionPackInfoBeanDao extends AbstractDao<RecordEntity, Long> {

    public static final String TABLENAME = "EMOTION_PACK_INFO_BEAN";

    public static class Properties {
        static {
            AppMethodBeat.i(134860);
        }

        /**
         * The key is a boxed Long in column _id, so a null id marks a row that has not been
         * inserted yet.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");

        public static final Property ResourceId = new Property(1, String.class, "resourceId", false, "RESOURCE_ID");

        public static final Property Type = new Property(2, int.class, "type", false, "TYPE");

        public static final Property Title = new Property(3, String.class, "title", false, "TITLE");//标题

        public static final Property Icon = new Property(4, String.class, "icon", false, "ICON");

        public static final Property Version = new Property(5, long.class, "version", false, "VERSION");

        public static final Property InstallTimeStamp = new Property(6, long.class, "installTimeStamp", false, "INSTALL_TIME_STAMP");

        public static final Property OrderTimeStamp = new Property(7, long.class, "orderTimeStamp", false, "ORDER_TIME_STAMP");

        static {
            AppMethodBeat.o(134860);
        }
    }


    /**
     * Set once by the constructor and passed to each entity in attachEntity.
     */
    public EmojiDaoSession session;

    public EmotionPackInfoBeanDao(DaoConfig config, EmojiDaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * When ifNotExists is true, the same "IF NOT EXISTS " prefix is applied to the unique index as
     * well, so repeated calls leave both the table and the index untouched.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(138520);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RESOURCE_ID\" TEXT," + // 1: resourceId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TITLE\" TEXT," + // 3: title
                "\"ICON\" TEXT," + // 4: icon
                "\"VERSION\" INTEGER NOT NULL ," + // 5: version
                "\"INSTALL_TIME_STAMP\" INTEGER NOT NULL ," + // 6: installTimeStamp
                "\"ORDER_TIME_STAMP\" INTEGER NOT NULL );"); // 7: orderTimeStamp
        // Inserting a second row with the same RESOURCE_ID and TYPE, such as ("a", 1) twice,
        // fails. SQLite treats NULLs as distinct in a unique index, so rows whose RESOURCE_ID is
        // NULL never collide with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EMOTION_PACK_INFO_BEAN_RESOURCE_ID_TYPE"
                + " ON \"" + TABLENAME + "\" (\"RESOURCE_ID\" ASC,\"TYPE\" ASC);");
        AppMethodBeat.o(138520);
    }

    /**
     * Only the table is dropped explicitly; SQLite removes its index along with it.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(138522);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
        AppMethodBeat.o(138522);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Parameter n matches column n-1. getTitle goes to RESOURCE_ID, getStatus to TYPE, getUrl to
     * TITLE and getLabel to ICON. getCreatedAt, getStartTime and getEndTime go to VERSION,
     * INSTALL_TIME_STAMP and ORDER_TIME_STAMP. A null id leaves parameter 1 NULL after
     * clearBindings, and AUTOINCREMENT then assigns the next row id.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, RecordEntity entity) {
        AppMethodBeat.i(138524);
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String resourceId = entity.getTitle();
        if (resourceId != null) {
            stmt.bindString(2, resourceId);
        }
        stmt.bindLong(3, entity.getStatus());

        String title = entity.getUrl();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String icon = entity.getLabel();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindLong(6, entity.getCreatedAt());
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
        AppMethodBeat.o(138524);
    }

    /**
     * Mirrors the DatabaseStatement overload for the plain SQLiteStatement path, and the two must
     * stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RecordEntity entity) {
        AppMethodBeat.i(138526);
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String resourceId = entity.getTitle();
        if (resourceId != null) {
            stmt.bindString(2, resourceId);
        }
        stmt.bindLong(3, entity.getStatus());

        String title = entity.getUrl();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String icon = entity.getLabel();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindLong(6, entity.getCreatedAt());
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
        AppMethodBeat.o(138526);
    }

    /**
     * The base class attaches the entity first, and then the entity receives the session stored by
     * the constructor.
     */
    @Override
    public final void attachEntity(RecordEntity entity) {
        AppMethodBeat.i(138528);
        super.attachEntity(entity);
        entity.attachSession(session);
        AppMethodBeat.o(138528);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(138529);
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(138529);
        return key;
    }

    /**
     * Passes eight columns from offset to the constructor in table order. The four NOT NULL
     * integer columns are read without an isNull check.
     */
    @Override
    public RecordEntity readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(138532);
        RecordEntity entity = new RecordEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // resourceId
                cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
                cursor.getLong(offset + 5), // version
                cursor.getLong(offset + 6), // installTimeStamp
                cursor.getLong(offset + 7) // orderTimeStamp
        );
        AppMethodBeat.o(138532);
        return entity;
    }

    /**
     * For example, an entity inserted with a null id that SQLite stores as row 12 gets setId(12),
     * and 12 is returned as its key.
     */
    @Override
    public final Long updateKeyAfterInsert(RecordEntity entity, long rowId) {
        AppMethodBeat.i(138536);
        entity.setId(Long.valueOf(rowId));
        AppMethodBeat.o(138536);
        return rowId;
    }

    @Override
    public Long getKey(RecordEntity entity) {
        AppMethodBeat.i(138537);
        if (entity != null) {
            Long key = entity.getId();
            AppMethodBeat.o(138537);
            return key;
        } else {
            AppMethodBeat.o(138537);
            return null;
        }
    }

    /** Whether the entity carries its row id; a fresh, unsaved one does not. */
    @Override
    public boolean hasKey(RecordEntity entity) {
        return entity.getId() != null;
    }

    /** Reads the row at the cursor, columns from offset on, into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, RecordEntity entity, int offset) {
        // Uses the setter that matches each getter read in bindValues, so a row read here and
        // written back binds the same values to the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatedAt(cursor.getLong(offset + 5));
        entity.setStartTime(cursor.getLong(offset + 6));
        entity.setEndTime(cursor.getLong(offset + 7));
    }
}
