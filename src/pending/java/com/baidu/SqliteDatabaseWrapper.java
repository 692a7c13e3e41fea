/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface by forwarding each call to it,
 * wrapping compiled statements in SqliteStatementWrapper and returning the raw database from
 * getDatabase.
 */
package com.baidu;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SqliteDatabaseWrapper
  implements SqlDatabase
{
  public final SQLiteDatabase database;
  
  public SqliteDatabaseWrapper(SQLiteDatabase database)
  {
    this.database = database;
  }
  
  /**
   * Follows SQLiteDatabase's pattern of begin, setTransactionSuccessful, then endTransaction;
   * ending without the success mark rolls the work back.
   */
  @Override
  public void beginTransaction()
  {
    AppMethodBeat.i(13264);
    this.database.beginTransaction();
    AppMethodBeat.o(13264);
  }
  
  @Override
  public KeyValueStore2 compileStatement(String sql)
  {
    AppMethodBeat.i(13284);
    SqliteStatementWrapper statement = new SqliteStatementWrapper(this.database.compileStatement(sql));
    AppMethodBeat.o(13284);
    return statement;
  }
  
  @Override
  public void endTransaction()
  {
    AppMethodBeat.i(13270);
    this.database.endTransaction();
    AppMethodBeat.o(13270);
  }
  
  @Override
  public void executeSql(String sql)
      throws SQLException
  {
    AppMethodBeat.i(13258);
    this.database.execSQL(sql);
    AppMethodBeat.o(13258);
  }
  
  /**
   * bindArgs fill the ? placeholders in sql, in order.
   */
  @Override
  public void executeSqlWithArgs(String sql, Object[] bindArgs)
      throws SQLException
  {
    AppMethodBeat.i(13281);
    this.database.execSQL(sql, bindArgs);
    AppMethodBeat.o(13281);
  }
  
  @Override
  public Object getDatabase()
  {
    return this.database;
  }
  
  /**
   * Returns isDbLockedByCurrentThread, so the result is true only while the current thread holds
   * the database lock.
   */
  @Override
  public boolean isOpen()
  {
    AppMethodBeat.i(13288);
    boolean locked = this.database.isDbLockedByCurrentThread();
    AppMethodBeat.o(13288);
    return locked;
  }
  
  /**
   * The caller owns the returned Cursor and must close it.
   */
  @Override
  public Cursor rawQuery(String sql, String[] selectionArgs)
  {
    AppMethodBeat.i(13249);
    Cursor cursor = this.database.rawQuery(sql, selectionArgs);
    AppMethodBeat.o(13249);
    return cursor;
  }
  
  @Override
  public void setTransactionSuccessful()
  {
    AppMethodBeat.i(13278);
    this.database.setTransactionSuccessful();
    AppMethodBeat.o(13278);
  }
}
