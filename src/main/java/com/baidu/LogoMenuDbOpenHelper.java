package com.baidu;

import android.content.Context;

import com.baidu.input.db.LogoActivitiesExposeRecordV2Dao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/** Opens the logo menu's database, creating its exposure table on first use. */
public class LogoMenuDbOpenHelper extends DatabaseOpenHelper {
    public LogoMenuDbOpenHelper(Context context, String name) {
        super(context, name, 1);
    }

    @Override
    public void onCreate(Database db) {
        LogoActivitiesExposeRecordV2Dao.createTable(db, false);
    }
}
