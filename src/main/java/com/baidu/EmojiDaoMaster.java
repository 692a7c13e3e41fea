/*
 * Defines the greenDAO schema for the emoji and emoticon database at version 4 and lists its
 * twelve DAOs in three places. createAllTables and dropAllTables run the same twelve DAO table
 * operations in the same order. The constructor registers the same DAO classes with the base
 * registry, and newSession hands the owned database and those handlers to an EmojiDaoSession. The
 * nested helper creates every table when the database is first created. Adding or removing a DAO
 * means changing all three lists together.
 */
package com.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.AREmojiInfoDao;
import com.baidu.input.emotion.data.db.greendao.gen.ARPraiseBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiRecentBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkinBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmoticonCollectionBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmoticonRecentBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionPackInfoBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.PackEmoticonInfoBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.PackStickInfoBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.TietuCollectionBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.TietuRecentBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class EmojiDaoMaster extends ProcessorRegistry {
  /**
   * Opens the database at schema version 4, matching the version the constructor passes to super.
   * Only table creation is handled here; other lifecycle callbacks are left to subclasses.
   */
  public static abstract class CreateTablesOpenHelper extends DatabaseOpenHelper {
    public CreateTablesOpenHelper(Context context, String str) {
      super(context, str, 4);
    }

    @Override
    public void onCreate(Database db) {
      Log.i("greenDAO", "Creating tables for schema version 4");
      // Passing false omits IF NOT EXISTS, which fits a freshly created database; a table that
      // already existed would make the create fail.
      createAllTables(db, false);
    }
  }

  /**
   * ifNotExists is passed through to each DAO, so true lets this run again on a database where
   * some tables already exist.
   */
  public static void createAllTables(Database db, boolean ifNotExists) {
    AppMethodBeat.i(133062);
    AREmojiInfoDao.createTable(db, ifNotExists);
    ARPraiseBeanDao.createTable(db, ifNotExists);
    EmojiRecentBeanDao.createTable(db, ifNotExists);
    EmojiSkinBeanDao.createTable(db, ifNotExists);
    EmoticonCollectionBeanDao.createTable(db, ifNotExists);
    EmoticonRecentBeanDao.createTable(db, ifNotExists);
    EmotionBeanDao.createTable(db, ifNotExists);
    EmotionPackInfoBeanDao.createTable(db, ifNotExists);
    PackEmoticonInfoBeanDao.createTable(db, ifNotExists);
    PackStickInfoBeanDao.createTable(db, ifNotExists);
    TietuCollectionBeanDao.createTable(db, ifNotExists);
    TietuRecentBeanDao.createTable(db, ifNotExists);
    AppMethodBeat.o(133062);
  }

  /**
   * Mirror of createAllTables; passing ifExists as true lets it run even when some tables are
   * missing.
   */
  public static void dropAllTables(Database db, boolean ifExists) {
    AppMethodBeat.i(133063);
    AREmojiInfoDao.dropTable(db, ifExists);
    ARPraiseBeanDao.dropTable(db, ifExists);
    EmojiRecentBeanDao.dropTable(db, ifExists);
    EmojiSkinBeanDao.dropTable(db, ifExists);
    EmoticonCollectionBeanDao.dropTable(db, ifExists);
    EmoticonRecentBeanDao.dropTable(db, ifExists);
    EmotionBeanDao.dropTable(db, ifExists);
    EmotionPackInfoBeanDao.dropTable(db, ifExists);
    PackEmoticonInfoBeanDao.dropTable(db, ifExists);
    PackStickInfoBeanDao.dropTable(db, ifExists);
    TietuCollectionBeanDao.dropTable(db, ifExists);
    TietuRecentBeanDao.dropTable(db, ifExists);
    AppMethodBeat.o(133063);
  }

  /**
   * Registers the twelve DAO classes under schema version 4, in the same order as createAllTables.
   */
  public EmojiDaoMaster(Database db) {
    super(db, 4);
    AppMethodBeat.i(133067);
    registerHandler(AREmojiInfoDao.class);
    registerHandler(ARPraiseBeanDao.class);
    registerHandler(EmojiRecentBeanDao.class);
    registerHandler(EmojiSkinBeanDao.class);
    registerHandler(EmoticonCollectionBeanDao.class);
    registerHandler(EmoticonRecentBeanDao.class);
    registerHandler(EmotionBeanDao.class);
    registerHandler(EmotionPackInfoBeanDao.class);
    registerHandler(PackEmoticonInfoBeanDao.class);
    registerHandler(PackStickInfoBeanDao.class);
    registerHandler(TietuCollectionBeanDao.class);
    registerHandler(TietuRecentBeanDao.class);
    AppMethodBeat.o(133067);
  }

  /**
   * Each call builds a new session with a Session identity scope, so entity caching is per session
   * rather than shared between sessions.
   */
  public EmojiDaoSession newSession() {
    AppMethodBeat.i(133068);
    EmojiDaoSession emojiDaoSession = new EmojiDaoSession(owner, IdentityScopeType.Session, handlers);
    AppMethodBeat.o(133068);
    return emojiDaoSession;
  }
}
