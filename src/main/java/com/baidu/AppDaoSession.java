package com.baidu;

import com.baidu.input.db.LogoActivitiesExposeRecordV2Dao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** One greenDAO session over the logo menu's exposure records. */
public class AppDaoSession extends AbstractDaoSession {
    public final LogoActivitiesExposeRecordV2Dao logoActivitiesExposeRecordV2Dao;

    public AppDaoSession(Database db) {
        super(db);
        DaoConfig config = new DaoConfig(db, LogoActivitiesExposeRecordV2Dao.class);
        config.initIdentityScope(IdentityScopeType.Session);
        this.logoActivitiesExposeRecordV2Dao = new LogoActivitiesExposeRecordV2Dao(config, this);
        registerDao(DatedRecord.class, this.logoActivitiesExposeRecordV2Dao);
    }
}
