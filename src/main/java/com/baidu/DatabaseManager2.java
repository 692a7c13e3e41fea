package com.baidu;

/**
 * Holds the one greenDAO session over the emoji and emotion tables (EmojiDaoSession). The database
 * is opened through EmojiDatabaseHelper on first use, which creates or upgrades the schema.
 */
public final class DatabaseManager2 {
    /** File name of the emoji and emotion database. */
    public static final String DB_NAME = "emotion.db";

    private static volatile DatabaseManager2 instance;

    private EmojiDaoSession session;

    private DatabaseManager2() {
    }

    public static DatabaseManager2 getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager2.class) {
                if (instance == null) {
                    instance = new DatabaseManager2();
                }
            }
        }
        return instance;
    }

    /**
     * The session, opened on the first call with the application context.
     */
    public synchronized EmojiDaoSession getSession() {
        if (session == null) {
            EmojiDatabaseHelper helper = new EmojiDatabaseHelper(AppConfig3.getAppContext(), DB_NAME);
            session = new EmojiDaoMaster(helper.getWritableDb()).newSession();
        }
        return session;
    }
}
