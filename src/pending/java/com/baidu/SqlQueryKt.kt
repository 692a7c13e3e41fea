/*
 * Adds helpers for running Anko-parsed queries on TableQueryBase, clearing tables and turning maps
 * into pair arrays.
 */
package com.baidu

import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.parseList
import org.jetbrains.anko.db.parseSingle

fun <T> TableQueryBase.selectList(parser: (Map<String, Any?>) -> T?): List<T?> {
    val rowParser = object : MapConverter<T?> {
        override fun convert(data: Map<String, Any?>): T? {
            return parser.invoke(data)
        }
    }
    // The cursor is closed in finally even when parsing throws, and any error from close is
    // dropped.
    val cursor = this.queryCursor()
    return try {
        cursor.parseList(rowParser)
    } finally {
        try {
            cursor.close()
        } catch (e: Exception) {
        }
    }
}

fun <T> TableQueryBase.selectSingle(parser: (Map<String, Any?>) -> T?): T? {
    val rowParser = object : MapConverter<T?> {
        override fun convert(data: Map<String, Any?>): T? {
            return parser.invoke(data)
        }
    }
    val cursor = this.queryCursor()
    return try {
        // Anko's parseSingle throws unless the cursor holds exactly one row; the cursor still
        // closes afterwards.
        cursor.parseSingle(rowParser)
    } finally {
        try {
            cursor.close()
        } catch (e: Exception) {
        }
    }
}

fun SQLiteDatabase.clearTable(tableName: String) {
    this.execSQL("delete from $tableName")
}

fun TableQueryBase.filterByHash(hash: Int): TableQueryBase {
    // The hash is bound in its string form, and the same query is returned so that calls can
    // chain.
    this.whereArgs("hash = ?", "$hash")
    return this
}
fun <K, V> 	Map<K, V>.toPairs(): Array<Pair<K, V>> {
    // A null value throws at the !! check.
    val pair = this.map { Pair(it.key, it.value!!) }
        .toTypedArray()
    return pair
}
