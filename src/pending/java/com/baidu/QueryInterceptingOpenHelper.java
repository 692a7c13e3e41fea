/*
 * Wraps another SupportOpenHelper so that each database it hands out is a
 * QueryInterceptingDatabase built with the Room query callback and executor. Closing, the database
 * name and write-ahead logging go straight to the delegate.
 */
package com.baidu;

import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

public final class QueryInterceptingOpenHelper implements SupportOpenHelper, DelegatingOpenHelper {
    public final SupportOpenHelper delegate;
    public final RoomDatabase.QueryCallback queryCallback;
    public final Executor queryExecutor;

    /**
     * All three arguments are stored as given and shared by every wrapper this helper creates.
     */
    public QueryInterceptingOpenHelper(SupportOpenHelper delegate, RoomDatabase.QueryCallback queryCallback, Executor queryExecutor) {
        this.delegate = delegate;
        this.queryCallback = queryCallback;
        this.queryExecutor = queryExecutor;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SupportOpenHelper getDelegate() {
        return this.delegate;
    }

    /**
     * A new wrapper is created on each call, so repeated calls return distinct objects around
     * whatever the delegate returns.
     */
    @Override
    public DatabaseWrapper getReadableDatabase() {
        return new QueryInterceptingDatabase(this.delegate.getReadableDatabase(), this.queryCallback, this.queryExecutor);
    }

    @Override
    public DatabaseWrapper getWritableDatabase() {
        return new QueryInterceptingDatabase(this.delegate.getWritableDatabase(), this.queryCallback, this.queryExecutor);
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
