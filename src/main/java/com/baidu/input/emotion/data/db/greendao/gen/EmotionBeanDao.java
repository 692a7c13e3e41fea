/*
 * Maps emotion beans to rows of the EMOTION_BEAN table for greenDAO. The rows are keyed by a
 * string the bean already carries, not by a row id that SQLite generates. createTable and
 * dropTable set up and remove the schema. The Properties ordinals fix each column's position, and
 * bindValues and both readEntity methods walk the columns in that same order, so all of them must
 * change together when a column is added or moved. getKey, hasKey and updateKeyAfterInsert all
 * take the key from d().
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

public class EmotionBeanDao extends AbstractDao<EmotionBean, String> {

    public static final String TABLENAME = "EMOTION_BEAN";

    /**
     * Each Property's ordinal is the zero-based column index that readEntity adds to the cursor
     * offset, and its last argument is the column name used in SQL. Several columns use lowercase
     * names such as original_pic, pic and time_add_collection, and createTable must spell them the
     * same way.
     */
    public static class Properties {
        static {
            AppMethodBeat.i(134032);
        }

        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property EventId = new Property(1, String.class, "eventId", false, "EVENT_ID");
        public static final Property Query = new Property(2, String.class, "query", false, "QUERY");
        public static final Property OriginUrl = new Property(3, String.class, "originUrl", false, "original_pic");
        public static final Property OriginWidth = new Property(4, int.class, "originWidth", false, "o_width");
        public static final Property OriginHeight = new Property(5, int.class, "originHeight", false, "o_height");
        public static final Property ThumbUrl = new Property(6, String.class, "thumbUrl", false, "pic");
        public static final Property Width = new Property(7, int.class, "width", false, "width");
        public static final Property Height = new Property(8, int.class, "height", false, "height");
        public static final Property Keyword = new Property(9, String.class, "keyword", false, "keyword");
        public static final Property CollectTime = new Property(10, long.class, "collectTime", false, "time_add_collection");

        static {
            AppMethodBeat.o(134032);
        }
    }


    public EmotionBeanDao(DaoConfig config, EmojiDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "EMOTION_BEAN" and
     * leaves an existing table alone; with false, a second call fails because the table exists.
     * The four width and height columns and time_add_collection are NOT NULL, and the primitive
     * values that bindValues always binds satisfy that.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(135537);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EVENT_ID\" TEXT," + // 1: eventId
                "\"QUERY\" TEXT," + // 2: query
                "\"original_pic\" TEXT," + // 3: originUrl
                "\"o_width\" INTEGER NOT NULL ," + // 4: originWidth
                "\"o_height\" INTEGER NOT NULL ," + // 5: originHeight
                "\"pic\" TEXT," + // 6: thumbUrl
                "\"width\" INTEGER NOT NULL ," + // 7: width
                "\"height\" INTEGER NOT NULL ," + // 8: height
                "\"keyword\" TEXT," + // 9: keyword
                "\"time_add_collection\" INTEGER NOT NULL );"); // 10: collectTime
        AppMethodBeat.o(135537);
    }

    /**
     * With ifExists false, dropping a missing table makes execSQL fail, so pass true when the
     * table may not be there.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(135538);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
        AppMethodBeat.o(135538);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Statement parameter n is table column n-1, so the value from d() goes to 1 (ID) and the
     * value from a() goes to 11 (time_add_collection). clearBindings runs first because a null
     * string is skipped rather than bound; its parameter then stays NULL instead of keeping the
     * previous entity's value. If d() returns null, ID is left NULL, and the NOT NULL primary key
     * rejects the insert.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, EmotionBean entity) {
        AppMethodBeat.i(135539);
        stmt.clearBindings();

        String id = entity.d();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String eventId = entity.b();
        if (eventId != null) {
            stmt.bindString(2, eventId);
        }

        String query = entity.i();
        if (query != null) {
            stmt.bindString(3, query);
        }

        String originUrl = entity.g();
        if (originUrl != null) {
            stmt.bindString(4, originUrl);
        }
        stmt.bindLong(5, entity.h());
        stmt.bindLong(6, entity.f());

        String thumbUrl = entity.j();
        if (thumbUrl != null) {
            stmt.bindString(7, thumbUrl);
        }
        stmt.bindLong(8, entity.k());
        stmt.bindLong(9, entity.c());

        String keyword = entity.e();
        if (keyword != null) {
            stmt.bindString(10, keyword);
        }
        stmt.bindLong(11, entity.a());
        AppMethodBeat.o(135539);
    }

    /**
     * Binds in the same order as the DatabaseStatement overload, for greenDAO's plain
     * SQLiteStatement path, so a change to one must be made to the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, EmotionBean entity) {
        AppMethodBeat.i(135540);
        stmt.clearBindings();

        String id = entity.d();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String eventId = entity.b();
        if (eventId != null) {
            stmt.bindString(2, eventId);
        }

        String query = entity.i();
        if (query != null) {
            stmt.bindString(3, query);
        }

        String originUrl = entity.g();
        if (originUrl != null) {
            stmt.bindString(4, originUrl);
        }
        stmt.bindLong(5, entity.h());
        stmt.bindLong(6, entity.f());

        String thumbUrl = entity.j();
        if (thumbUrl != null) {
            stmt.bindString(7, thumbUrl);
        }
        stmt.bindLong(8, entity.k());
        stmt.bindLong(9, entity.c());

        String keyword = entity.e();
        if (keyword != null) {
            stmt.bindString(10, keyword);
        }
        stmt.bindLong(11, entity.a());
        AppMethodBeat.o(135540);
    }

    /**
     * The key is the first column of the row, read at offset itself, and a NULL there yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(135541);
        String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(135541);
        return key;
    }

    /**
     * Builds a new bean from eleven consecutive columns starting at offset. The nullable text
     * columns are checked with isNull so they come back as null. The integer columns are read
     * directly because the schema declares them NOT NULL.
     */
    @Override
    public EmotionBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(135542);
        EmotionBean entity = new EmotionBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // eventId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // query
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // originUrl
                cursor.getInt(offset + 4), // originWidth
                cursor.getInt(offset + 5), // originHeight
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thumbUrl
                cursor.getInt(offset + 7), // width
                cursor.getInt(offset + 8), // height
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // keyword
                cursor.getLong(offset + 10) // collectTime
        );
        AppMethodBeat.o(135542);
        return entity;
    }

    /**
     * SQLite does not generate this key, so rowId is ignored and the string from d() is returned
     * unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(EmotionBean entity, long rowId) {
        AppMethodBeat.i(135545);
        String key = entity.d();
        AppMethodBeat.o(135545);
        return key;
    }

    /**
     * A null entity gives a null key. Each branch makes its own AppMethodBeat.o call before
     * returning, so every exit matches the call at entry.
     */
    @Override
    public String getKey(EmotionBean entity) {
        AppMethodBeat.i(135546);
        if (entity != null) {
            String key = entity.d();
            AppMethodBeat.o(135546);
            return key;
        } else {
            AppMethodBeat.o(135546);
            return null;
        }
    }

    /** Whether the bean carries its key; the string id must be set before an insert. */
    @Override
    public boolean hasKey(EmotionBean entity) {
        return entity.d() != null;
    }

    /** Reads the row at the cursor, columns from offset on, into an existing bean. */
    @Override
    public void readEntity(Cursor cursor, EmotionBean entity, int offset) {
        // Assigns the fields directly instead of going through the accessors that bindValues
        // reads, in the same column order as the constructor call above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.eventId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.query = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.originUrl = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.originWidth = cursor.getInt(offset + 4);
        entity.originHeight = cursor.getInt(offset + 5);
        entity.thumbUrl = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.width = cursor.getInt(offset + 7);
        entity.height = cursor.getInt(offset + 8);
        entity.keyword = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.collectTime = cursor.getLong(offset + 10);
    }
}
