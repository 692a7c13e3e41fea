package com.baidu;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A SQLite query with optional bind arguments.
 */
@SuppressWarnings("WeakerAccess")
public final class SqlQuery implements SupportSQLiteQuery {
    public final String sql;
    public final Object[] bindArgs;

    /**
     * A Query with no arguments.
     *
     * @param sql The query text to bind.
     */
    public SqlQuery(String sql) {
        this(sql, null);
    }

    /**
     * A Query with optional arguments.
     *
     * @param sql The query text to bind.
     * @param bindArgs The query arguments. Must be one of the following types: {@code null},
     * {@code byte[]}, {@code float}, {@code double}, {@code long}, {@code int}, {@code short},
     * {@code byte}, {@code boolean} or {@link String}.
     */
    public SqlQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        // The SQL text alone is the id, so two queries that differ only in their arguments share
        // one id.
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        bindArgs(statement, bindArgs);
    }

    @Override
    public int getArgCount() {
        return bindArgs == null ? 0 : bindArgs.length;
    }

    /**
     * A null array means no arguments, and nothing is bound.
     */
    public static void bindArgs(SupportSQLiteProgram statement, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }
        // The pre-increment makes binding positions 1-based, as SQLite expects: element 0 goes to
        // index 1, and element 2 to index 3.
        for (int i = 0, size = bindArgs.length; i < size; ) {
            Object arg = bindArgs[i];
            bindArg(statement, ++i, arg);
        }
    }

    /**
     * Float widens to double, and int, short and byte widen to long. Any other type throws
     * IllegalArgumentException naming the value and the index.
     */
    public static void bindArg(SupportSQLiteProgram statement, int index, Object arg) {
        if (arg == null) {
            statement.bindNull(index);
        } else if (arg instanceof byte[]) {
            statement.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            statement.bindDouble(index, (Float) arg);
        } else if (arg instanceof Double) {
            statement.bindDouble(index, (Double) arg);
        } else if (arg instanceof Long) {
            statement.bindLong(index, (Long) arg);
        } else if (arg instanceof Integer) {
            statement.bindLong(index, (Integer) arg);
        } else if (arg instanceof Short) {
            statement.bindLong(index, (Short) arg);
        } else if (arg instanceof Byte) {
            statement.bindLong(index, (Byte) arg);
        } else if (arg instanceof String) {
            statement.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            // Boolean values are bound as longs: 1 for true, 0 for false.
            statement.bindLong(index,((Boolean) arg) ? 1 : 0);
        } else {
            throw new IllegalArgumentException("Cannot bind "
                + arg
                + " at index "
                + index
                + " Supported types: null, byte[], float, double, long, int, short, byte,"
                + " string");
        }
    }
}
