/*
 * Opens the emoji database through the generated create-tables open helper and, when its schema
 * version changes, hands the whole upgrade to DaoMigrationHelper. The migration gets two callbacks
 * that create or drop every table through EmojiDaoMaster, plus the twelve DAO classes whose tables
 * it carries across.
 */
package com.baidu;

import android.content.Context;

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

public class EmojiDatabaseHelper extends EmojiDaoMaster.CreateTablesOpenHelper {
    public EmojiDatabaseHelper(Context context, String str) {
        super(context, str);
    }

    @Override
    public void onUpgrade(Database database, int i, int i2) {
        AppMethodBeat.i(118804);
        // The anonymous callback keeps no state of its own: its two methods pass the database and
        // the boolean flag unchanged to EmojiDaoMaster, and DaoMigrationHelper decides when to
        // drop and when to recreate.
        DaoMigrationHelper.migrate(database, new DaoMigrationHelper.TableCallback() {
            @Override
            public void onCreateAllTables(Database db, boolean z) {
                AppMethodBeat.i(131619);
                EmojiDaoMaster.createAllTables(db, z);
                AppMethodBeat.o(131619);
            }

            @Override
            public void onDropAllTables(Database db, boolean z) {
                AppMethodBeat.i(131620);
                EmojiDaoMaster.dropAllTables(db, z);
                AppMethodBeat.o(131620);
            }
        }, new Class[]{EmotionBeanDao.class, TietuRecentBeanDao.class, ARPraiseBeanDao.class, TietuCollectionBeanDao.class, AREmojiInfoDao.class, EmojiSkinBeanDao.class, EmojiRecentBeanDao.class, EmotionPackInfoBeanDao.class, PackStickInfoBeanDao.class, PackEmoticonInfoBeanDao.class, EmoticonRecentBeanDao.class, EmoticonCollectionBeanDao.class});
        AppMethodBeat.o(118804);
    }
}
