/*
 * Lets other processes read and write key-value preference stores through a ContentProvider, with
 * every operation sent as a query call. attachInfo registers one URI pattern for each pairing of
 * storage type and operation name, and packs both positions into a single integer match code.
 * query decodes that code and finds the named store, or registers it on first use through
 * KvStoreRegistry. It runs the operation with selectionArgs[0] as the key and selectionArgs[1] as
 * the value, applies the store, and returns the result in a Bundle carried by a cursor with no
 * columns. insert, update, delete and getType do no storage work.
 */
package com.baidu.input.common.storage.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle

import com.baidu.KvStoreRegistry
import com.baidu.PreferenceStore
import com.baidu.input.common.storage.sp.Mode
import com.baidu.input.common.storage.sp.PreferenceType

/**
 * 多进程共享数据的ContentProvider
 */
class MultiProcessStorageProvider : ContentProvider() {
    // 操作类型表
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * A type's position in this list is the hundreds part of the match code, and query gets it
     * back with code / 100.
     */
    private val storageTypes =
        listOf(PreferenceType.XML.name, PreferenceType.BYTE.name, PreferenceType.MMKV.name)
    /**
     * A name's position is the remainder of the match code, and query gets it back with code %
     * 100. The scheme stays unambiguous only while the list holds fewer than 100 names; it has 23
     * now.
     */
    private val operationNames = listOf(
        "setKeyAdapter", "contains", "getBoolean", "getFloat", "getInt", "getLong",
        "getString", "putBoolean", "putFloat", "putInt", "putLong", "putString",
        "remove", "apply", "commit", "clear", "isEmpty",
        "putByte", "putShort", "getByte", "getShort", "incrementByte", "incrementShort"
    )

    /**
     * Returns the store already registered under name. If getPreference throws
     * IllegalStateException, it registers the store in multi-process mode from the uri's query
     * parameters and looks it up again. An exception from that second lookup propagates out of
     * query.
     */
    private fun getStorage(storageType: String, name: String, uri: Uri): PreferenceStore {
        return try {
            KvStoreRegistry.manager.getPreference(name)
        } catch (ise: IllegalStateException) {
            // Not registered in this process yet: register it from the uri's parameters
            val path = uri.getQueryParameter("path")
            // A missing or non-numeric length parameter becomes 0.
            val length = uri.getQueryParameter("length")?.toIntOrNull() ?: 0

            // Maps the type name from the URI back to the enum. Any name other than BYTE or MMKV
            // falls back to XML.
            val type = when (storageType) {
                PreferenceType.BYTE.name -> PreferenceType.BYTE
                PreferenceType.MMKV.name -> PreferenceType.MMKV
                else -> PreferenceType.XML
            }
            // The path parameter decides which addPreference overload is used. Only the overload
            // that takes a path also receives the length.
            if (path != null) {
                KvStoreRegistry.manager.addPreference(
                    name,
                    path,
                    length,
                    false,
                    type,
                    Mode.MULTY_PROCESS,
                    null
                )
            } else {
                KvStoreRegistry.manager.addPreference(name, null, false, type, Mode.MULTY_PROCESS, null)
            }
            KvStoreRegistry.manager.getPreference(name)
        }
    }

    override fun attachInfo(context: Context?, info: ProviderInfo) {
        super.attachInfo(context, info)
        val baseUri = Uri.parse("content://${info.authority}/storage")
        // Match code = storage type index * 100 + operation index
        storageTypes.forEachIndexed { storageIndex, storageType ->
            operationNames.forEachIndexed { operationIndex, operationName ->
                uriMatcher.addURI(
                    info.authority,
                    "storage/$storageType/*/$operationName",
                    (storageIndex * 100) + operationIndex
                )
            }

        }
    }

    /**
     * Does no setup here, because stores are resolved lazily in getStorage when a query first
     * names them.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val name = uri.pathSegments[2]
        // The key comes from the first selection argument, and it is empty when selectionArgs is
        // null.
        val key = selectionArgs?.get(0).orEmpty()
        // A numeric key selects the Int-indexed overloads. For example, "12" calls contains(12),
        // while "theme" calls contains("theme").
        val index = key.toIntOrNull()
        // The second selection argument is the default for getters and the payload for putters. It
        // is then overwritten with the operation's result, which query returns.
        var value: Any? = selectionArgs?.get(1)

        val code = uriMatcher.match(uri)
        val bundle = Bundle()
        // An unmatched URI gives NO_MATCH (-1), so the caller gets a cursor whose extras are
        // empty.
        if (code < 0) return BundleCursor(bundle)
        // Code 204 splits into operation index 4 (getInt) and type index 2 (MMKV). An out-of-range
        // type index leaves storage null, and an unknown operation falls through to the else
        // branch.
        var storage: PreferenceStore? = operationNames.getOrNull(code % 100).let { operationName ->
            storageTypes.getOrNull(code / 100)
                ?.let { storageType ->

                    getStorage(storageType, name, uri).also { preferenceStore ->
                        value = when (operationName) {
                            "setKeyAdapter" -> {
                                // This exception propagates to the caller. No bundle is returned.
                                throw UnsupportedOperationException("setKeyAdapter")
                            }

                            "contains" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.contains(index)
                                } else {
                                    preferenceStore.contains(key)
                                }
                            } else {
                                // An empty key answers false without touching the store.
                                false
                            }

                            "getBoolean" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.getBoolean(
                                        index,
                                        value?.toString().toBoolean()
                                    )
                                } else {
                                    preferenceStore.getBoolean(
                                        key,
                                        value?.toString().toBoolean()
                                    )
                                }
                            } else {
                                // With an empty key, the default itself is returned. toBoolean is
                                // true only for "true", ignoring case, and false for any other
                                // string or null.
                                value?.toString().toBoolean()
                            }

                            "getFloat" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.getFloat(
                                        index,
                                        value?.toString()?.toFloatOrNull() ?: 0f
                                    )
                                } else {
                                    preferenceStore.getFloat(
                                        key,
                                        value?.toString()?.toFloatOrNull() ?: 0f
                                    )
                                }
                            } else {
                                // Unparsable or missing numeric defaults become 0, here and in the
                                // other numeric getters and putters.
                                value?.toString()?.toFloatOrNull() ?: 0f
                            }

                            "getInt" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.getInt(index, value?.toString()?.toIntOrNull() ?: 0)
                                } else {
                                    preferenceStore.getInt(key, value?.toString()?.toIntOrNull() ?: 0)
                                }
                            } else {
                                value?.toString()?.toIntOrNull() ?: 0
                            }


                            "getLong" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.getLong(
                                        index,
                                        value?.toString()?.toLongOrNull() ?: 0L
                                    )
                                } else {
                                    preferenceStore.getLong(key, value?.toString()?.toLongOrNull() ?: 0L)
                                }
                            } else {
                                value?.toString()?.toLongOrNull() ?: 0L
                            }

                            "getString" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.getString(index, value?.toString())
                                } else {
                                    preferenceStore.getString(key, value?.toString())
                                }
                            } else {
                                // With an empty key, the raw second argument is returned
                                // unchanged, and it can be null.
                                value
                            }

                            "putBoolean" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    // Whatever the store's put method returns becomes value. It
                                    // reaches the Bundle only if it is one of the seven primitive
                                    // or String types handled below.
                                    preferenceStore.putBoolean(index, value?.toString().toBoolean())
                                } else {
                                    preferenceStore.putBoolean(key, value?.toString().toBoolean())
                                }
                            } else {
                                // An empty key makes every put and remove a no-op. Value becomes
                                // the store object, so the Bundle gets no "return" entry.
                                preferenceStore
                            }

                            "putFloat" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.putFloat(
                                        index,
                                        value?.toString()?.toFloatOrNull() ?: 0f
                                    )
                                } else {
                                    preferenceStore.putFloat(
                                        key,
                                        value?.toString()?.toFloatOrNull() ?: 0f
                                    )
                                }
                            } else {
                                preferenceStore
                            }

                            "putInt" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.putInt(index, value?.toString()?.toIntOrNull() ?: 0)
                                } else {
                                    preferenceStore.putInt(key, value?.toString()?.toIntOrNull() ?: 0)
                                }
                            } else {
                                preferenceStore
                            }


                            "putLong" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.putLong(
                                        index,
                                        value?.toString()?.toLongOrNull() ?: 0L
                                    )
                                } else {
                                    preferenceStore.putLong(key, value?.toString()?.toLongOrNull() ?: 0L)
                                }
                            } else {
                                preferenceStore
                            }

                            "putString" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.putString(index, value?.toString())
                                } else {
                                    preferenceStore.putString(key, value?.toString())
                                }
                            } else {
                                preferenceStore
                            }

                            "remove" -> if (key.isNotEmpty()) {
                                if (index != null) {
                                    preferenceStore.remove(index)
                                } else {
                                    preferenceStore.remove(key)
                                }
                            } else {
                                preferenceStore
                            }

                            "clear" -> preferenceStore.clear()
                            "isEmpty" -> preferenceStore.isEmpty()
                            "putByte" -> if (index != null) {
                                preferenceStore.putByte(
                                    index,
                                    value?.toString()?.toByteOrNull() ?: 0
                                )
                                // Returning the store means a put never produces a "return" entry.
                                preferenceStore
                            } else {
                                preferenceStore
                            }

                            "getByte" -> if (index != null) {
                                preferenceStore.getByte(
                                    index,
                                    value?.toString()?.toByteOrNull() ?: 0
                                )
                            } else {
                                // With a non-numeric key, the parsed default is returned, or 0 as
                                // a Byte.
                                value?.toString()?.toByteOrNull() ?: 0.toByte()
                            }

                            "putShort" -> if (index != null) {
                                preferenceStore.putShort(
                                    index,
                                    value?.toString()?.toShortOrNull() ?: 0
                                )
                                preferenceStore
                            } else {
                                preferenceStore
                            }

                            "getShort" -> if (index != null) {
                                preferenceStore.getShort(
                                    index,
                                    value?.toString()?.toShortOrNull() ?: 0
                                )
                            } else {
                                // With a non-numeric key, the parsed default is returned, or 0 as
                                // a Short.
                                value?.toString()?.toShortOrNull() ?: 0.toShort()
                            }

                            "commit" -> preferenceStore.commit()
                            "apply" -> preferenceStore.apply()
                            "incrementByte" -> if (index != null) {
                                // The result of incrementByte is put in the Bundle only if it is
                                // one of the handled types.
                                preferenceStore.incrementByte(
                                    index
                                )
                            } else {
                                preferenceStore
                            }

                            "incrementShort" -> if (index != null) {
                                // The result of incrementShort is treated the same way as
                                // incrementByte's.
                                preferenceStore.incrementShort(
                                    index
                                )
                            } else {
                                preferenceStore
                            }

                            else -> preferenceStore
                        }
                    }
                }
        }
        // Every handled query, reads included, ends with the store's own apply(), so writes
        // persist without a separate apply or commit request. The no-argument apply() resolves to
        // the PreferenceStore member, not to Kotlin's scope function.
        storage?.apply {
            apply()
            // Only these seven types are written under "return". A null, Unit or store result
            // leaves the Bundle empty, so the caller has to handle a missing key.
            when (value) {
                is Boolean -> bundle.putBoolean("return", value as Boolean)
                is String -> bundle.putString("return", value as String)
                is Long -> bundle.putLong("return", value as Long)
                is Float -> bundle.putFloat("return", value as Float)
                is Int -> bundle.putInt("return", value as Int)
                is Short -> bundle.putShort("return", value as Short)
                is Byte -> bundle.putByte("return", value as Byte)
            }
        }
        // The caller reads the result from cursor.getExtras(), not from rows.
        return BundleCursor(bundle)
    }

    override fun getType(uri: Uri): String? {
        // No MIME type is declared for any URI.
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Nothing is stored, and the given uri is echoed back.
        return uri
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // No rows are affected, and query's "remove" and "clear" operations do the actual
        // deleting.
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // No rows are affected, and query's put operations do the actual writing.
        return 0
    }

    /**
     * A cursor with zero columns and zero rows that exists only to carry a Bundle across the
     * process boundary through its extras.
     */
    class BundleCursor(private var extras: Bundle) :
        MatrixCursor(emptyArray(), 0) {
        override fun getExtras(): Bundle {
            return extras
        }

        override fun respond(extras: Bundle): Bundle {
            // respond replaces the carried extras with the caller's Bundle and returns that
            // Bundle.
            this.extras = extras
            return this.extras
        }
    }

}
