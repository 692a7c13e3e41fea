/*
 * Runs one SQL statement with string parameters through a DAO's database. newQuery turns the
 * arguments into strings with toStringArray and asks a Builder, a ThreadQueryPool, for the query
 * of the calling thread; the pool builds it through createQuery and newExecutor. execute checks
 * the thread first and then runs the SQL.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class QueryExecutor<T> extends DaoQuery<T> {
   public QueryExecutor(QueryExecutor.Builder<T> builder, EntityDao<T, ?> dao, String sql, String[] parameters) {
      super(dao, sql, parameters);
   }

   public static <T2> QueryExecutor<T2> newQuery(EntityDao<T2, ?> dao, String sql, Object[] parameters) {
      AppMethodBeat.i(9436);
      QueryExecutor.Builder builder = new QueryExecutor.Builder(dao, sql, toStringArray(parameters));
      QueryExecutor query = (QueryExecutor)builder.getQueryForCurrentThread();
      AppMethodBeat.o(9436);
      return query;
   }

   public void execute() {
      AppMethodBeat.i(9454);
      this.checkThread();
      SqlDatabase database = this.dao.getDatabase();
      // An open database runs the statement directly; otherwise it runs between beginTransaction
      // and endTransaction and is marked successful only if nothing is thrown.
      if(database.isOpen()) {
         SqlDatabase target = this.dao.getDatabase();
         String statement = this.sql;
         Object[] args = (Object[])this.parameters;
         target.executeSqlWithArgs(statement, args);
         AppMethodBeat.o(9454);
      } else {
         database.beginTransaction();

         try {
            SqlDatabase target = this.dao.getDatabase();
            String statement = this.sql;
            Object[] args = (Object[])this.parameters;
            target.executeSqlWithArgs(statement, args);
            database.setTransactionSuccessful();
         } catch (Throwable e) {
            // Ends the transaction before rethrowing, so a failure does not leave it open.
            database.endTransaction();
            AppMethodBeat.o(9454);
            throw e;
         }

         database.endTransaction();
         AppMethodBeat.o(9454);
      }
   }

   public static final class Builder<T2> extends ThreadQueryPool {
      public Builder(EntityDao dao, String sql, String[] parameters) {
         super(dao, sql, parameters);
      }

      public QueryExecutor<T2> newExecutor() {
         AppMethodBeat.i(6905);
         Object[] values = this.parameters;
         // Each executor gets its own copy of the parameter array, so changes through one query
         // never reach the builder's array.
         String[] args = (String[])values.clone();
         QueryExecutor<T2> query = new QueryExecutor<>(this, this.dao, this.sql, args);
         AppMethodBeat.o(6905);
         return query;
      }

      @Override
      public DaoQuery createQuery() {
         AppMethodBeat.i(6908);
         QueryExecutor<T2> query = this.newExecutor();
         AppMethodBeat.o(6908);
         return query;
      }
   }
}
