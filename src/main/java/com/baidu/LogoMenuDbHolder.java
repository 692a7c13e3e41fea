/*
 * Singleton that lazily opens the writable "LogoMenuDBV2" database through the IME application and
 * caches a single AppDaoSession over it in a static field.
 */
package com.baidu;

import android.app.Application;

import org.greenrobot.greendao.database.Database;

public final class LogoMenuDbHolder {
    public static final LogoMenuDbHolder INSTANCE;
    public static AppDaoSession session;

    static {
        INSTANCE = new LogoMenuDbHolder();
    }

    /**
     * The first call does the database open, which may touch disk; later calls return the cached
     * session.
     */
    public final AppDaoSession getSession() {
        if (session == null) {
            session = createSession();
        }
        return session;
    }

    public final AppDaoSession createSession() {
        Application application = AppConfig3.getImeApp();
        Database database = new LogoMenuDbOpenHelper(application, "LogoMenuDBV2").getWritableDb();
        return new AppDaoSession(database);
    }
}
