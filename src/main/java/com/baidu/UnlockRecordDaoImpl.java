/*
 * Room data access for unlock records: it inserts a record and lists a user's records for one
 * resource that are not marked deleted. The constructor prepares an insertion adapter that binds
 * each UnlockRecord field to the insert statement in column order. insert runs that adapter inside
 * a transaction and returns the new row id. queryActiveRecords builds a pooled query, binds its
 * three arguments and maps each cursor row back to an UnlockRecord.
 */
package com.baidu;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnlockRecordDaoImpl implements UnlockRecordDao {
    /**
     * Shared by both operations for transactions and queries.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<UnlockRecord> insertAdapter;

    public UnlockRecordDaoImpl(RoomDatabase _db) {
        AppMethodBeat.i(83121);
        this.database = _db;
        this.insertAdapter = new EntityInsertionAdapter<UnlockRecord>(_db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. OR ABORT makes a constraint violation
                // fail the statement with an exception.
                return "INSERT OR ABORT INTO `UnlockRecord` (`id`,`user_id`,`res_type`,`res_identifier`,`mode`,`time_created`,`time_deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnlockRecord value) {
                AppMethodBeat.i(83071);
                // Bind indexes follow the column list in the query, and null strings are bound as
                // SQL NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                if (value.getResType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getResType());
                }
                if (value.getResIdentifier() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResIdentifier());
                }
                stmt.bindLong(5, value.getUnlockMode());
                stmt.bindLong(6, value.getTimeCreated());
                stmt.bindLong(7, value.getTimeDeleted());
                AppMethodBeat.o(83071);
            }
        };
        new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE UnlockRecord SET time_deleted = ? where id = ?";
                return _query;
            }
        };
        AppMethodBeat.o(83121);
    }

    @Override
    public long insert(final UnlockRecord record) {
        AppMethodBeat.i(83125);
        // Room forbids this blocking call inside a suspending transaction. endTransaction in
        // finally commits only if setTransactionSuccessful was reached, so an exception from the
        // adapter rolls the insert back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result = insertAdapter.insertAndReturnId(record);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            AppMethodBeat.o(83125);
        }
    }

    @Override
    public List<UnlockRecord> queryActiveRecords(long userId, String resourceType, String resourceIdentifier
    ) {
        AppMethodBeat.i(83162);
        // Only rows with time_deleted equal to 0 count as active. A null resourceType or
        // resourceIdentifier is bound as NULL, and since SQL = never matches NULL, such calls
        // return an empty list.
        final String _sql = "SELECT * FROM UnlockRecord WHERE user_id = (?) AND res_type = (?) AND res_identifier = (?) AND time_deleted == 0";
        // acquire takes a query object sized for three arguments from Room's shared pool, and
        // release in finally returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (resourceType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceType);
        }
        _argIndex = 3;
        if (resourceIdentifier == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceIdentifier);
        }
        this.database.assertNotSuspendingTransaction();
        // The query runs without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "res_type");
            final int _cursorIndexOfResIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "res_identifier");
            final int _cursorIndexOfUnlockMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "time_created");
            final int _cursorIndexOfTimeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "time_deleted");
            // The list is presized to the row count. Each row is read into locals and passed to
            // the UnlockRecord constructor in column order.
            final List<UnlockRecord> _result = new ArrayList<UnlockRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UnlockRecord _item;
                final long _tmpRecordId;
                _tmpRecordId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpResType;
                // Nullable string columns are checked with isNull so that NULL stays null.
                if (_cursor.isNull(_cursorIndexOfResType)) {
                    _tmpResType = null;
                } else {
                    _tmpResType = _cursor.getString(_cursorIndexOfResType);
                }
                final String _tmpResIdentifier;
                if (_cursor.isNull(_cursorIndexOfResIdentifier)) {
                    _tmpResIdentifier = null;
                } else {
                    _tmpResIdentifier = _cursor.getString(_cursorIndexOfResIdentifier);
                }
                final int _tmpUnlockMode;
                _tmpUnlockMode = _cursor.getInt(_cursorIndexOfUnlockMode);
                final long _tmpTimeCreated;
                _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
                final long _tmpTimeDeleted;
                _tmpTimeDeleted = _cursor.getLong(_cursorIndexOfTimeDeleted);
                _item = new UnlockRecord(_tmpRecordId, _tmpUserId, _tmpResType, _tmpResIdentifier, _tmpUnlockMode, _tmpTimeCreated, _tmpTimeDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            AppMethodBeat.o(83162);
        }
    }

    /**
     * Reports no entity classes; the returned list is immutable.
     */
    public static List<Class<?>> getEntityClasses() {
        AppMethodBeat.i(83166);
        List<Class<?>> emptyList = Collections.emptyList();
        AppMethodBeat.o(83166);
        return emptyList;
    }
}
