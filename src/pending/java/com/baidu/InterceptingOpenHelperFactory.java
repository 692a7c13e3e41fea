/*
 * Wraps every open helper made by the delegate factory in a QueryInterceptingOpenHelper. That
 * wrapper receives the query callback and executor.
 */
package com.baidu;

import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

public final class InterceptingOpenHelperFactory
  implements SupportOpenHelper.Factory
{
  public final SupportOpenHelper.Factory delegate;
  public final RoomDatabase.e queryCallback;
  public final Executor queryExecutor;
  
  public InterceptingOpenHelperFactory(SupportOpenHelper.Factory delegate, RoomDatabase.e queryCallback, Executor queryExecutor)
  {
    this.delegate = delegate;
    this.queryCallback = queryCallback;
    this.queryExecutor = queryExecutor;
  }
  
  @Override
  public SupportOpenHelper create(SupportOpenHelper.Configuration configuration)
  {
    // Each call makes a new delegate helper with the given configuration and wraps it.
    return new QueryInterceptingOpenHelper(this.delegate.create(configuration), this.queryCallback, this.queryExecutor);
  }
}
