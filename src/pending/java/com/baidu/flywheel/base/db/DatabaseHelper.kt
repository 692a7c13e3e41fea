/*
 * Opens the flywheel database through one shared helper and sets up five tables. onCreate gives
 * nbb.a each table name, true and column-to-spec pairs built from ybb. onUpgrade makes the shorter
 * nbb.a call for the same five names and then reruns onCreate, so both paths end in the same
 * schema. Callers share the instance only by going through getHelper.
 */
package com.baidu.flywheel.base.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.baidu.CacheTable
import com.baidu.ConfigTable
import com.baidu.EventTable
import com.baidu.LogTable
import com.baidu.StatTable
import com.baidu.nbb
import com.baidu.obb
import com.baidu.ybb

class DatabaseHelper(ctx: Context) : obb(
    ctx,
    databaseName,
    null,
    version
) {

    companion object {
        private var instance: DatabaseHelper? = null
        /**
         * These are read when the helper is built, and getHelper keeps the first instance, so
         * later changes never reach it.
         */
        private var databaseName = "flywheel"
        private var version = 6

        fun getHelper(ctx: Context): DatabaseHelper {
            // Locking on the companion means concurrent first calls build only one helper; later
            // calls ignore ctx.
            synchronized(this) {
                if (null == instance) {
                    // The application context keeps the long-lived singleton from holding the
                    // caller's Activity.
                    instance = DatabaseHelper(
                        ctx.applicationContext
                    )
                }
                return instance!!
            }
        }
    }


    override fun onCreate(db: SQLiteDatabase) {
        nbb.a(
            db,
            ConfigTable.tableName,
            true,
            *arrayOf(
                ConfigTable.id to ybb.a().a(
                    ybb.b()
                ),
                ConfigTable.name to ybb.a(),
                ConfigTable.type to ybb.a(),
                ConfigTable.value to ybb.c(),
                ConfigTable.data to ybb.c(),
                ConfigTable.extra to ybb.c(),
                ConfigTable.status to ybb.a()
            )
        )
        // Config alone has a data column, Event keeps status, and Stat, Log and Cache share the
        // same five columns.
        nbb.a(
            db,
            EventTable.tableName,
            true,
            *arrayOf(
                EventTable.id to ybb.a().a(
                    ybb.b()
                ),
                EventTable.name to ybb.a(),
                EventTable.type to ybb.a(),
                EventTable.value to ybb.c(),
                EventTable.extra to ybb.c(),
                EventTable.status to ybb.a()
            )
        )
        nbb.a(
            db,
            StatTable.tableName,
            true,
            *arrayOf(
                StatTable.id to ybb.a().a(
                    ybb.b()
                ),
                StatTable.name to ybb.a(),
                StatTable.type to ybb.a(),
                StatTable.value to ybb.c(),
                StatTable.extra to ybb.c()
            )
        )
        nbb.a(
            db,
            LogTable.tableName, true, *arrayOf(
                LogTable.id to ybb.a().a(
                    ybb.b()
                ),
                LogTable.name to ybb.a(),
                LogTable.type to ybb.a(),
                LogTable.value to ybb.c(),
                LogTable.extra to ybb.c()
            )
        )
        nbb.a(
            db,
            CacheTable.tableName,
            true,
            *arrayOf(
                CacheTable.id to ybb.a().a(
                    ybb.b()
                ),
                CacheTable.name to ybb.a(),
                CacheTable.type to ybb.a(),
                CacheTable.value to ybb.c(),
                CacheTable.extra to ybb.c()
            )
        )
    }



    /**
     * oldVersion and newVersion are never read, so any version change, such as 5 to 6, takes this
     * same path.
     */
    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        // 升级时删除全部表后重建
        nbb.a(db, ConfigTable.tableName, true)
        nbb.a(db, EventTable.tableName, true)
        nbb.a(db, StatTable.tableName, true)
        nbb.a(db, LogTable.tableName, true)
        nbb.a(db, CacheTable.tableName, true)
        // onCreate has to run after the five calls so each table is defined again.
        onCreate(db)
    }

}
