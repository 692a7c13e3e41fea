/*
 * Room database with a single UnlockRecord table at version 1, handed out as one process-wide
 * instance through getDatabase.
 */
package com.baidu.input.shopbase.unlock.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.baidu.UnlockRecord
import com.baidu.UnlockRecordDao

/**
 * 解锁表数据库
 */
@Database(
    entities = [UnlockRecord::class], version = 1, exportSchema = false
)
abstract class UnlockDB : RoomDatabase() {
    abstract fun getUnlockRecordDao(): UnlockRecordDao

    companion object {
        @Volatile
        private var instance: UnlockDB? = null

        fun getDatabase(context: Context): UnlockDB {
            // The lock keeps concurrent first calls from building two databases, and the
            // application context keeps any Activity from being held.
            synchronized(this) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context.applicationContext, UnlockDB::class.java, "unlock_record_database"
                    ).build()
                }
            }
            // Non-null here, because the block above assigns it whenever it was null.
            return instance!!
        }
    }
}
