package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Dao;
import com.baidu.EmojiDaoSession;
import com.baidu.Property2;
import com.baidu.SqlDatabase;
import com.baidu.KeyValueStore2;
import com.baidu.RecordEntity;

/**
 * Maps RecordEntity rows in EMOTION_PACK_INFO_BEAN under an autoincrement Long key. Each read or
 * attached entity is given the session.
 */
public class EmotionPackInfoBeanDao extends Dao<RecordEntity, Long> {

    public static final String TABLENAME = "EMOTION_PACK_INFO_BEAN";

    public static class Properties {
        static {
            AppMethodBeat.i(134860);
        }

        /**
         * "_id" is an INTEGER PRIMARY KEY, which aliases the SQLite rowid. That is why
         * getKeyAfterInsert can return rowId as the key.
         */
        public static final Property2 Id = new Property2(0, Long.class, "id", true, "_id");

        public static final Property2 ResourceId = new Property2(1, String.class, "resourceId", false, "RESOURCE_ID");

        public static final Property2 Type = new Property2(2, int.class, "type", false, "TYPE");

        public static final Property2 Title = new Property2(3, String.class, "title", false, "TITLE");//标题

        public static final Property2 Icon = new Property2(4, String.class, "icon", false, "ICON");

        public static final Property2 Version = new Property2(5, long.class, "version", false, "VERSION");

        public static final Property2 InstallTimeStamp = new Property2(6, long.class, "installTimeStamp", false, "INSTALL_TIME_STAMP");

        public static final Property2 OrderTimeStamp = new Property2(7, long.class, "orderTimeStamp", false, "ORDER_TIME_STAMP");

        static {
            AppMethodBeat.o(134860);
        }
    }


    /**
     * Kept so attachEntity can hand the same session to every entity.
     */
    public EmojiDaoSession session;

    public EmotionPackInfoBeanDao(DaoConfig config, EmojiDaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    public static void createTable(SqlDatabase db, boolean ifNotExists) {
        AppMethodBeat.i(138520);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.executeSql("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RESOURCE_ID\" TEXT," + // 1: resourceId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TITLE\" TEXT," + // 3: title
                "\"ICON\" TEXT," + // 4: icon
                "\"VERSION\" INTEGER NOT NULL ," + // 5: version
                "\"INSTALL_TIME_STAMP\" INTEGER NOT NULL ," + // 6: installTimeStamp
                "\"ORDER_TIME_STAMP\" INTEGER NOT NULL );"); // 7: orderTimeStamp
        // This uses the same IF NOT EXISTS choice as the table. A second row with an equal
        // RESOURCE_ID and TYPE pair is rejected, though SQLite treats NULL RESOURCE_ID values as
        // distinct.
        db.executeSql("CREATE UNIQUE INDEX " + constraint + "IDX_EMOTION_PACK_INFO_BEAN_RESOURCE_ID_TYPE"
                + " ON \"" + TABLENAME + "\" (\"RESOURCE_ID\" ASC,\"TYPE\" ASC);");
        AppMethodBeat.o(138520);
    }

    public static void dropTable(SqlDatabase db, boolean ifExists) {
        AppMethodBeat.i(138522);
        // SQLite drops the unique index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.executeSql(sql);
        AppMethodBeat.o(138522);
    }

    @Override
    public final boolean g() {
        return true;
    }

    @Override
    public final void bindValues(KeyValueStore2 stmt, RecordEntity entity) {
        AppMethodBeat.i(138524);
        stmt.commit();

        Long id = entity.c();
        // A null id leaves the _id slot unbound, so SQLite assigns the next AUTOINCREMENT value on
        // insert.
        if (id != null) {
            stmt.putLong(1, id);
        }

        String resourceId = entity.f();
        if (resourceId != null) {
            stmt.putString(2, resourceId);
        }
        // The type int goes to index 3. Indexes 6 to 8 carry version and the two timestamps, in
        // column order.
        stmt.putLong(3, entity.i());

        String title = entity.h();
        if (title != null) {
            stmt.putString(4, title);
        }

        String icon = entity.b();
        if (icon != null) {
            stmt.putString(5, icon);
        }
        stmt.putLong(6, entity.j());
        stmt.putLong(7, entity.d());
        stmt.putLong(8, entity.e());
        AppMethodBeat.o(138524);
    }

    @Override
    public final void bindValuesToStatement(SQLiteStatement stmt, RecordEntity entity) {
        AppMethodBeat.i(138526);
        stmt.clearBindings();

        Long id = entity.c();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String resourceId = entity.f();
        if (resourceId != null) {
            stmt.bindString(2, resourceId);
        }
        stmt.bindLong(3, entity.i());

        String title = entity.h();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String icon = entity.b();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
        stmt.bindLong(6, entity.j());
        stmt.bindLong(7, entity.d());
        stmt.bindLong(8, entity.e());
        AppMethodBeat.o(138526);
    }

    @Override
    public final void attachEntity(RecordEntity entity) {
        AppMethodBeat.i(138528);
        // The base attach step runs first, then the session is passed to the entity.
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

    @Override
    public final Long getKeyAfterInsert(RecordEntity entity, long rowId) {
        AppMethodBeat.i(138536);
        // The new rowId is passed to the entity and also returned as the key.
        entity.a(Long.valueOf(rowId));
        AppMethodBeat.o(138536);
        return rowId;
    }

    @Override
    public Long getKey(RecordEntity entity) {
        AppMethodBeat.i(138537);
        if (entity != null) {
            Long key = entity.c();
            AppMethodBeat.o(138537);
            return key;
        } else {
            AppMethodBeat.o(138537);
            return null;
        }
    }
}
