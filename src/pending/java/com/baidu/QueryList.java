/*
 * Query that runs its SQL with bound parameters against the DAO's database and turns the cursor
 * into entities through the entity cache. Each read calls checkThread first. The nested
 * QueryBuilder keeps the SQL, initial parameters, limit and offset. It creates QueryList objects
 * that each hold their own copy of the parameters, and create obtains one through
 * getQueryForCurrentThread.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class QueryList<T> extends AbstractQueryBuilder<T> {
    public final QueryBuilder<T> builder;

    public static <T2> QueryList<T2> create(AbstractDao<T2, ?> dao, String str, Object[] objArr, int i, int i2) {
        AppMethodBeat.i(8734);
        // The arguments are converted to strings before the builder stores them. i becomes the
        // builder's limit and i2 its offset.
        QueryList<T2> createQuery = (QueryList<T2>) new QueryBuilder(dao, str, DaoQuery.toStringArray(objArr), i, i2).getQueryForCurrentThread();
        AppMethodBeat.o(8734);
        return createQuery;
    }

    public QueryList(QueryBuilder<T> queryBuilder, AbstractDao<T, ?> dao, String str, String[] strArr, int i, int i2) {
        super(dao, str, strArr, i, i2);
        this.builder = queryBuilder;
    }

    public QueryList<T> rebuild() {
        AppMethodBeat.i(8745);
        QueryList<T> prepareQuery = this.builder.prepareQuery(this);
        AppMethodBeat.o(8745);
        return prepareQuery;
    }

    public List<T> list() {
        AppMethodBeat.i(8751);
        checkThread();
        List<T> loaded = this.entityCache.loadAll(this.dao.getDatabase().rawQuery(this.sql, this.parameters));
        AppMethodBeat.o(8751);
        return loaded;
    }

    public T unique() {
        AppMethodBeat.i(8772);
        checkThread();
        T loaded = this.entityCache.loadUnique(this.dao.getDatabase().rawQuery(this.sql, this.parameters));
        AppMethodBeat.o(8772);
        return loaded;
    }

    public T uniqueOrThrow() {
        AppMethodBeat.i(8778);
        T unique = unique();
        // A null result from unique becomes a DaoException, so callers get either an entity or an
        // exception.
        if (unique != null) {
            AppMethodBeat.o(8778);
            return unique;
        }
        DaoException daoException = new DaoException("No entity found for query");
        AppMethodBeat.o(8778);
        throw daoException;
    }

    public QueryList<T> setParameter(int i, Object obj) {
        AppMethodBeat.i(8782);
        // Casts the superclass result back to QueryList so chained calls keep the subtype. i is
        // the parameter index as the superclass defines it.
        QueryList<T> queryList = (QueryList) super.setParameter(i, obj);
        AppMethodBeat.o(8782);
        return queryList;
    }

    public static final class QueryBuilder<T2> extends ThreadQueryPool {
        public final int limit;
        public final int offset;

        public QueryBuilder(AbstractDao<T2, ?> dao, String str, String[] strArr, int i, int i2) {
            super(dao, str, strArr);
            this.limit = i;
            this.offset = i2;
        }

        @Override
        public QueryList<T2> createQuery() {
            AppMethodBeat.i(12322);
            // Cloning the parameter array gives each created query its own slots. setParameter on
            // one query then leaves the builder's array and other queries unchanged.
            QueryList<T2> queryList = new QueryList<>(this, this.dao, this.sql, (String[]) this.parameters.clone(), this.limit, this.offset);
            AppMethodBeat.o(12322);
            return queryList;
        }
    }
}
