package com.baidu.input.emotion.data.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.baidu.EmojiDaoSession;
import com.baidu.PackStickInfoBean;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Maps PackStickInfoBean objects to rows of PACK_STICK_INFO_BEAN. Properties, the CREATE statement
 * and the bind and read methods all rely on the same thirteen column positions, so they must
 * change together.
 */
public class PackStickInfoBeanDao extends AbstractDao {
    /**
     * Must stay equal to the quoted table name inside createTable and dropTable.
     */
    public static final String TABLENAME = "PACK_STICK_INFO_BEAN";
    public Query<PackStickInfoBean> packQuery;

    /**
     * Each property's first argument is its column position. The bind index is position + 1 and
     * the cursor column is offset + position, so OriginWidth at 6 binds to index 7 and is read
     * from i + 6.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property PackId;
        public static final Property EmojiId;
        public static final Property EventId;
        public static final Property Query;
        public static final Property OriginUrl;
        public static final Property OriginWidth;
        public static final Property OriginHeight;
        public static final Property ThumbUrl;
        public static final Property Width;
        public static final Property Height;
        public static final Property Keyword;
        public static final Property Title;

        static {
            AppMethodBeat.i(131891);
            // The key is a nullable Long stored in _id, which is declared INTEGER PRIMARY KEY
            // AUTOINCREMENT, so SQLite supplies a value when it is left unbound.
            Id = new Property(0, Long.class, "id", true, "_id");
            PackId = new Property(1, Long.class, "packId", false, "PACK_ID");
            EmojiId = new Property(2, String.class, "emojiId", false, "EMOJI_ID");
            EventId = new Property(3, String.class, "eventId", false, "EVENT_ID");
            Query = new Property(4, String.class, "query", false, "QUERY");
            OriginUrl = new Property(5, String.class, "originUrl", false, "ORIGIN_URL");
            // Integer.TYPE properties map to NOT NULL columns and are always bound. Long and
            // String properties are nullable and are skipped when null.
            OriginWidth = new Property(6, Integer.TYPE, "originWidth", false, "ORIGIN_WIDTH");
            OriginHeight = new Property(7, Integer.TYPE, "originHeight", false, "ORIGIN_HEIGHT");
            ThumbUrl = new Property(8, String.class, "thumbUrl", false, "THUMB_URL");
            Width = new Property(9, Integer.TYPE, "width", false, "WIDTH");
            Height = new Property(10, Integer.TYPE, "height", false, "HEIGHT");
            Keyword = new Property(11, String.class, "keyword", false, "KEYWORD");
            Title = new Property(12, String.class, "title", false, "TITLE");
            AppMethodBeat.o(131891);
        }
    }

    public PackStickInfoBeanDao(DaoConfig config, EmojiDaoSession emojiDaoSession) {
        super(config, emojiDaoSession);
    }

    @Override
    public final boolean g() {
        return true;
    }

    public static void createTable(Database database, boolean ifNotExists) {
        AppMethodBeat.i(120919);
        // Column order and NOT NULL flags here must agree with Properties and with the bind
        // indexes below.
        database.b("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PACK_STICK_INFO_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PACK_ID\" INTEGER,\"EMOJI_ID\" TEXT,\"EVENT_ID\" TEXT,\"QUERY\" TEXT,\"ORIGIN_URL\" TEXT,\"ORIGIN_WIDTH\" INTEGER NOT NULL ,\"ORIGIN_HEIGHT\" INTEGER NOT NULL ,\"THUMB_URL\" TEXT,\"WIDTH\" INTEGER NOT NULL ,\"HEIGHT\" INTEGER NOT NULL ,\"KEYWORD\" TEXT,\"TITLE\" TEXT);");
        AppMethodBeat.o(120919);
    }

    public static void dropTable(Database database, boolean ifExists) {
        AppMethodBeat.i(120922);
        database.b("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PACK_STICK_INFO_BEAN\"");
        AppMethodBeat.o(120922);
    }

    /**
     * Performs the same bindings as bindEntity through the utc statement, so any change to one
     * must be copied to the other.
     */
    public final void writeEntity(DatabaseStatement databaseStatement, PackStickInfoBean packStickInfoBean) {
        AppMethodBeat.i(120928);
        databaseStatement.c();
        Long id = packStickInfoBean.getId();
        // A null id is left unbound, so an insert gets a generated _id.
        if (id != null) {
            databaseStatement.a(1, id.longValue());
        }
        Long packId = packStickInfoBean.getPackId();
        if (packId != null) {
            databaseStatement.a(2, packId.longValue());
        }
        String emojiId = packStickInfoBean.getEmojiId();
        if (emojiId != null) {
            databaseStatement.a(3, emojiId);
        }
        String eventId = packStickInfoBean.getEventId();
        if (eventId != null) {
            databaseStatement.a(4, eventId);
        }
        String query = packStickInfoBean.getQuery();
        if (query != null) {
            databaseStatement.a(5, query);
        }
        String originUrl = packStickInfoBean.getOriginUrl();
        if (originUrl != null) {
            databaseStatement.a(6, originUrl);
        }
        databaseStatement.a(7, packStickInfoBean.getOriginWidth());
        databaseStatement.a(8, packStickInfoBean.getOriginHeight());
        String thumbUrl = packStickInfoBean.getThumbUrl();
        if (thumbUrl != null) {
            databaseStatement.a(9, thumbUrl);
        }
        databaseStatement.a(10, packStickInfoBean.getWidth());
        databaseStatement.a(11, packStickInfoBean.getHeight());
        String keyword = packStickInfoBean.getKeyword();
        if (keyword != null) {
            databaseStatement.a(12, keyword);
        }
        String title = packStickInfoBean.getTitle();
        if (title != null) {
            databaseStatement.a(13, title);
        }
        AppMethodBeat.o(120928);
    }

    public final void bindEntity(SQLiteStatement sQLiteStatement, PackStickInfoBean packStickInfoBean) {
        AppMethodBeat.i(120937);
        // Bindings persist on a reused statement. Clearing first makes every skipped null field
        // bind as NULL instead of keeping the previous entity's value.
        sQLiteStatement.clearBindings();
        Long id = packStickInfoBean.getId();
        if (id != null) {
            sQLiteStatement.bindLong(1, id.longValue());
        }
        Long packId = packStickInfoBean.getPackId();
        if (packId != null) {
            sQLiteStatement.bindLong(2, packId.longValue());
        }
        String emojiId = packStickInfoBean.getEmojiId();
        if (emojiId != null) {
            sQLiteStatement.bindString(3, emojiId);
        }
        String eventId = packStickInfoBean.getEventId();
        if (eventId != null) {
            sQLiteStatement.bindString(4, eventId);
        }
        String query = packStickInfoBean.getQuery();
        if (query != null) {
            sQLiteStatement.bindString(5, query);
        }
        String originUrl = packStickInfoBean.getOriginUrl();
        if (originUrl != null) {
            sQLiteStatement.bindString(6, originUrl);
        }
        // Primitive getters cannot return null, which matches the NOT NULL width and height
        // columns.
        sQLiteStatement.bindLong(7, packStickInfoBean.getOriginWidth());
        sQLiteStatement.bindLong(8, packStickInfoBean.getOriginHeight());
        String thumbUrl = packStickInfoBean.getThumbUrl();
        if (thumbUrl != null) {
            sQLiteStatement.bindString(9, thumbUrl);
        }
        sQLiteStatement.bindLong(10, packStickInfoBean.getWidth());
        sQLiteStatement.bindLong(11, packStickInfoBean.getHeight());
        String keyword = packStickInfoBean.getKeyword();
        if (keyword != null) {
            sQLiteStatement.bindString(12, keyword);
        }
        String title = packStickInfoBean.getTitle();
        if (title != null) {
            sQLiteStatement.bindString(13, title);
        }
        AppMethodBeat.o(120937);
    }

    public Long readLongKey(Cursor cursor, int i) {
        AppMethodBeat.i(120940);
        // i is the cursor index of this entity's first column. A NULL _id yields null rather than
        // 0.
        Long valueOf = cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0));
        AppMethodBeat.o(120940);
        return valueOf;
    }

    public PackStickInfoBean loadEntity(Cursor cursor, int i) {
        AppMethodBeat.i(120952);
        // Values are passed to the constructor in column order 0 to 12. Nullable columns are
        // checked with isNull so that a NULL PACK_ID becomes null rather than 0. The four int
        // columns are read directly because they cannot be NULL.
        PackStickInfoBean packStickInfoBean = new PackStickInfoBean(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)), cursor.isNull(i + 1) ? null : Long.valueOf(cursor.getLong(i + 1)), cursor.isNull(i + 2) ? null : cursor.getString(i + 2), cursor.isNull(i + 3) ? null : cursor.getString(i + 3), cursor.isNull(i + 4) ? null : cursor.getString(i + 4), cursor.isNull(i + 5) ? null : cursor.getString(i + 5), cursor.getInt(i + 6), cursor.getInt(i + 7), cursor.isNull(i + 8) ? null : cursor.getString(i + 8), cursor.getInt(i + 9), cursor.getInt(i + 10), cursor.isNull(i + 11) ? null : cursor.getString(i + 11), cursor.isNull(i + 12) ? null : cursor.getString(i + 12));
        AppMethodBeat.o(120952);
        return packStickInfoBean;
    }

    public final Long attachKey(PackStickInfoBean packStickInfoBean, long j) {
        AppMethodBeat.i(120970);
        // Writes the generated row id back into the bean, so an entity inserted with a null id
        // carries its key afterwards.
        packStickInfoBean.setId(Long.valueOf(j));
        Long valueOf = Long.valueOf(j);
        AppMethodBeat.o(120970);
        return valueOf;
    }

    public Long entityKey(PackStickInfoBean packStickInfoBean) {
        AppMethodBeat.i(120971);
        // A null entity has no key and yields null.
        if (packStickInfoBean != null) {
            Long id = packStickInfoBean.getId();
            AppMethodBeat.o(120971);
            return id;
        }
        AppMethodBeat.o(120971);
        return null;
    }

    // Untyped entry points; each casts and delegates to the typed method above.
    @Override
    public void a(DatabaseStatement databaseStatement, Object obj) {
        AppMethodBeat.i(120988);
        writeEntity(databaseStatement, (PackStickInfoBean) obj);
        AppMethodBeat.o(120988);
    }

    @Override
    public void a(SQLiteStatement sQLiteStatement, Object obj) {
        AppMethodBeat.i(120984);
        bindEntity(sQLiteStatement, (PackStickInfoBean) obj);
        AppMethodBeat.o(120984);
    }

    @Override
    public Object d(Object obj) {
        AppMethodBeat.i(120981);
        Long entityKey = entityKey((PackStickInfoBean) obj);
        AppMethodBeat.o(120981);
        return entityKey;
    }

    @Override
    public Object a(Cursor cursor, int i) {
        AppMethodBeat.i(120998);
        PackStickInfoBean loadEntity = loadEntity(cursor, i);
        AppMethodBeat.o(120998);
        return loadEntity;
    }

    @Override
    public Object b(Cursor cursor, int i) {
        AppMethodBeat.i(120994);
        Long readLongKey = readLongKey(cursor, i);
        AppMethodBeat.o(120994);
        return readLongKey;
    }

    @Override
    public Object a(Object obj, long j) {
        AppMethodBeat.i(120983);
        Long attachKey = attachKey((PackStickInfoBean) obj, j);
        AppMethodBeat.o(120983);
        return attachKey;
    }

    public List<PackStickInfoBean> findByPackId(Long l) {
        AppMethodBeat.i(120976);
        synchronized (this) {
            try {
                // Query is built once with a placeholder and reused with the actual pack id.
                if (this.packQuery == null) {
                    // The build runs inside the lock so that concurrent first callers do not each
                    // build the query.
                    QueryBuilder<PackStickInfoBean> builder = h();
                    builder.a(Properties.PackId.a((Object) null), new WhereCondition[0]);
                    this.packQuery = builder.a();
                }
            } catch (Throwable th) {
                // Ends the trace on the failure path too, so every i call is matched by an o call
                // with the same number.
                AppMethodBeat.o(120976);
                throw th;
            }
        }
        // Parameter 0 is the PackId placeholder that was set when the query was built.
        Query<PackStickInfoBean> query = this.packQuery.b();
        query.a_7(0, l);
        List<PackStickInfoBean> result = query.c();
        AppMethodBeat.o(120976);
        return result;
    }
}
