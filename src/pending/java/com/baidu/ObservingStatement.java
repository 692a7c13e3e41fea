/*
 * Wraps a SqlProgram so that a Room QueryCallback sees each insert or update/delete with its SQL
 * and arguments. Every bind call first records the value in bindArgs at its 1-based slot and then
 * forwards it to the delegate. The execute methods queue the observer on the executor with a
 * snapshot of the arguments, then run the delegate.
 */
package com.baidu;

import androidx.room.RoomDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ObservingStatement implements SqlProgram
{
	public final SqlProgram	delegate;		// 实际执行的 statement
	public final RoomDatabase.QueryCallback	observer;		// 查询回调
	public final String		sql;			// sql 语句
	public final Executor		mExecutor;		// 执行回调的执行器
	public final List<Object>	bindArgs	= new ArrayList<>();	// 绑定参数

	public ObservingStatement(SqlProgram hwEncryptStatement, RoomDatabase.QueryCallback observer, String sql, Executor mExecutor)
	{
		this.delegate = hwEncryptStatement;
		this.observer = observer;
		this.sql = sql;
		this.mExecutor = mExecutor;
	}

	@Override
	public void close() throws IOException
	{
		this.delegate.close();
	}

	@Override
	public void bindNull(int index)
	{
		// A null is recorded too, so each argument keeps its position in the list.
		this.setBindArg(index, null);
		this.delegate.bindNull(index);
	}

	@Override
	public void bindLong(int index, long value)
	{
		this.setBindArg(index, value);
		this.delegate.bindLong(index, value);
	}

	@Override
	public void bindDouble(int index, double value)
	{
		this.setBindArg(index, value);
		this.delegate.bindDouble(index, value);
	}

	@Override
	public void bindString(int index, String value)
	{
		this.setBindArg(index, value);
		this.delegate.bindString(index, value);
	}

	@Override
	public void bindBlob(int index, byte[] value)
	{
		this.setBindArg(index, value);
		this.delegate.bindBlob(index, value);
	}

	@Override
	public long executeInsert()
	{
		// The callback is queued before the statement runs and gets a copy of the bindArgs list.
		final List<Object> args = new ArrayList<>(this.bindArgs);
		this.mExecutor.execute(() -> {
			this.observer.onQuery(this.sql, args);
		});
		return this.delegate.executeInsert();
	}

	@Override
	public int executeUpdateDelete()
	{
		// Same order as executeInsert: the snapshot means later rebinding cannot change what the
		// observer receives.
		final List<Object> args = new ArrayList<>(this.bindArgs);
		this.mExecutor.execute(() -> {
			this.observer.onQuery(this.sql, args);
		});
		return this.delegate.executeUpdateDelete();
	}

	public final void setBindArg(int position, Object argValue)
	{
		// SQL parameters are 1-based. A position of 0 or less gives a negative index, and set then
		// throws IndexOutOfBoundsException.
		int index = position - 1;// 索引从1开始
		if (index >= this.bindArgs.size())
		{
			// Pads with nulls through the target slot. For example, bindLong(3, 7) on an empty
			// list gives [null, null, 7].
			for (int i = this.bindArgs.size(); i <= index; i++)
			{
				this.bindArgs.add(null);
			}
		}
		this.bindArgs.set(index, argValue);
	}
}
