/*
 * Implements PrefEditor by forwarding every read, write and query to a content provider through
 * the ContentResolver. Each call goes through query2, which builds a URI from the store type, the
 * store name and the method name. It passes the key and the value as text selection arguments and
 * reads the reply from the cursor's extras under "return". When no reply arrives, the value handed
 * in comes back, so getters yield their default. Integer keys are first turned into string keys,
 * through the key adapter for XML and MMKV stores, so setKeyAdapter should be called before those
 * overloads are used.
 */
package com.baidu

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.net.Uri
import com.baidu.SharedPreferenceManager.PreferenceConfig
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.common.storage.provider.MultiProcessStorageProvider
import com.baidu.input.common.storage.sp.PreferenceType

/**
 * config supplies the type, name, path and data length that go into every request URI; context
 * serves both the resolver query and the authority lookup.
 */
internal class MultiProcessPreferences(private val context: Context, private val config: PreferenceConfig) :
    PrefEditor {
    /**
     * Read only by the Int-key overloads of XML and MMKV stores; while it is null those keys fall
     * back to an empty string key.
     */
    private var keyAdapter: KeyAdapter? = null

    override fun setKeyAdapter(keyAdapter: KeyAdapter) {
        AppMethodBeat.i(80247)
        this.keyAdapter = keyAdapter
        AppMethodBeat.o(80247)
    }

    /**
     * apply, clear and the put and remove methods send a request and ignore its reply, so they
     * return normally even when the provider cannot be reached.
     */
    override fun apply() {
        AppMethodBeat.i(80341)
        query2("apply")
        AppMethodBeat.o(80341)
    }

    /**
     * No value is sent here, so a missing reply comes back as null, and the comparison with true
     * turns that into false.
     */
    override fun contains(key: String): Boolean {
        AppMethodBeat.i(80252)
        val result = query2("contains", key) as Boolean? == true
        AppMethodBeat.o(80252)
        return result
    }

    /**
     * Other store types answer false without contacting the provider, unlike the getters, which
     * fall back to the decimal key text.
     */
    override fun contains(key: Int): Boolean {
        AppMethodBeat.i(80263)
        val result = when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV -> contains(keyAdapter?.getKey(key) ?: "")
            else -> false
        }
        AppMethodBeat.o(80263)
        return result
    }

    override fun clear(): PrefEditor {
        AppMethodBeat.i(80345)
        query2("clear")
        AppMethodBeat.o(80345)
        return this
    }

    /**
     * With no value passed, a missing reply or an unresolved authority yields null, which becomes
     * false.
     */
    override fun commit(): Boolean {
        AppMethodBeat.i(80344)
        val result = query2("commit") as Boolean? ?: false
        AppMethodBeat.o(80344)
        return result
    }

    /**
     * def is both sent to the provider and used as the fallback: if the provider returns nothing,
     * query2 hands def back.
     */
    override fun getBoolean(key: String, def: Boolean): Boolean {
        AppMethodBeat.i(80272)
        val result = query2("getBoolean", key, def) as Boolean? ?: def
        AppMethodBeat.o(80272)
        return result
    }

    /**
     * Same key mapping as in every Int overload below: XML and MMKV use the key adapter's string,
     * and every other type uses the decimal text, so key 42 becomes "42".
     */
    override fun getBoolean(key: Int, def: Boolean): Boolean {
        AppMethodBeat.i(80278)
        val result = when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                getBoolean(keyAdapter?.getKey(key) ?: "", def)
            else -> getBoolean(key.toString(), def)
        }
        AppMethodBeat.o(80278)
        return result
    }

    override fun getFloat(key: String, def: Float): Float {
        AppMethodBeat.i(80284)
        val result = query2("getFloat", key, def) as Float? ?: def
        AppMethodBeat.o(80284)
        return result
    }

    override fun getFloat(key: Int, def: Float): Float {
        AppMethodBeat.i(80293)
        val result = when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                getFloat(keyAdapter?.getKey(key) ?: "", def)
            else -> getFloat(key.toString(), def)
        }
        AppMethodBeat.o(80293)
        return result
    }

    override fun getInt(key: String, def: Int): Int {
        AppMethodBeat.i(80299)
        val result = query2("getInt", key, def) as Int? ?: def
        AppMethodBeat.o(80299)
        return result
    }

    override fun getInt(key: Int, def: Int): Int {
        AppMethodBeat.i(80310)
        val result = when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                getInt(keyAdapter?.getKey(key) ?: "", def)
            else -> getInt(key.toString(), def)
        }
        AppMethodBeat.o(80310)
        return result
    }

    override fun getLong(key: String, def: Long): Long {
        AppMethodBeat.i(80316)
        val result = query2("getLong", key, def) as Long? ?: def
        AppMethodBeat.o(80316)
        return result
    }

    override fun getLong(key: Int, def: Long): Long {
        AppMethodBeat.i(80325)
        val result = when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                getLong(keyAdapter?.getKey(key) ?: "", def)
            else -> getLong(key.toString(), def)
        }
        AppMethodBeat.o(80325)
        return result
    }

    /**
     * No elvis is needed because query2 already returns def when there is no reply; a null def
     * then gives null.
     */
    override fun getString(key: String, def: String?): String? {
        AppMethodBeat.i(80329)
        val result: String? = query2("getString", key, def) as String?
        AppMethodBeat.o(80329)
        return result
    }

    override fun getString(key: Int, def: String?): String? {
        AppMethodBeat.i(80338)
        val result: String? = when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                getString(keyAdapter?.getKey(key) ?: "", def)
            else -> getString(key.toString(), def)
        }
        AppMethodBeat.o(80338)
        return result
    }

    /**
     * A missing reply reports false, meaning not empty.
     */
    override fun isEmpty(): Boolean {
        AppMethodBeat.i(80422)
        val result = query2("isEmpty") as Boolean? ?: false
        AppMethodBeat.o(80422)
        return result
    }

    /**
     * The value travels as its toString text, e.g. true becomes "true" and 1.5f becomes "1.5";
     * only the method segment of the URI tells which type it is.
     */
    override fun putBoolean(key: String, value: Boolean): PrefEditor {
        AppMethodBeat.i(80351)
        query2("putBoolean", key, value)
        AppMethodBeat.o(80351)
        return this
    }

    override fun putBoolean(key: Int, value: Boolean): PrefEditor {
        AppMethodBeat.i(80356)
        when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                putBoolean(keyAdapter?.getKey(key) ?: "", value)
            else -> putBoolean(key.toString(), value)
        }
        AppMethodBeat.o(80356)
        return this
    }

    override fun putFloat(key: String, value: Float): PrefEditor {
        AppMethodBeat.i(80359)
        query2("putFloat", key, value)
        AppMethodBeat.o(80359)
        return this
    }

    override fun putFloat(key: Int, value: Float): PrefEditor {
        AppMethodBeat.i(80368)
        when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                putFloat(keyAdapter?.getKey(key) ?: "", value)
            else -> putFloat(key.toString(), value)
        }
        AppMethodBeat.o(80368)
        return this
    }

    override fun putInt(key: String, value: Int): PrefEditor {
        AppMethodBeat.i(80375)
        query2("putInt", key, value)
        AppMethodBeat.o(80375)
        return this
    }

    override fun putInt(key: Int, value: Int): PrefEditor {
        AppMethodBeat.i(80382)
        when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                putInt(keyAdapter?.getKey(key) ?: "", value)
            else -> putInt(key.toString(), value)
        }
        AppMethodBeat.o(80382)
        return this
    }

    override fun putLong(key: String, value: Long): PrefEditor {
        AppMethodBeat.i(80389)
        query2("putLong", key, value)
        AppMethodBeat.o(80389)
        return this
    }

    override fun putLong(key: Int, value: Long): PrefEditor {
        AppMethodBeat.i(80397)
        when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                putLong(keyAdapter?.getKey(key) ?: "", value)
            else -> putLong(key.toString(), value)
        }
        AppMethodBeat.o(80397)
        return this
    }

    override fun putString(key: String, value: String?): PrefEditor {
        AppMethodBeat.i(80403)
        query2("putString", key, value)
        AppMethodBeat.o(80403)
        return this
    }

    override fun putString(key: Int, value: String?): PrefEditor {
        AppMethodBeat.i(80408)
        when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                putString(keyAdapter?.getKey(key) ?: "", value)
            else -> putString(key.toString(), value)
        }
        AppMethodBeat.o(80408)
        return this
    }

    /**
     * Only the key is sent; the second selection argument stays null.
     */
    override fun remove(key: String): PrefEditor {
        AppMethodBeat.i(80412)
        query2("remove", key)
        AppMethodBeat.o(80412)
        return this
    }

    override fun remove(key: Int): PrefEditor {
        AppMethodBeat.i(80418)
        when (config.type) {
            PreferenceType.XML, PreferenceType.MMKV ->
                remove(keyAdapter?.getKey(key) ?: "")
            else -> remove(key.toString())
        }
        AppMethodBeat.o(80418)
        return this
    }

    /**
     * The Byte and Short methods always send the decimal key text and skip the key adapter
     * whatever the store type, so key 7 is sent as "7".
     */
    override fun getByte(key: Int, def: Byte): Byte {
        AppMethodBeat.i(80446)
        val result = query2("getByte", key.toString(), def) as Byte? ?: def
        AppMethodBeat.o(80446)
        return result
    }

    override fun putByte(key: Int, value: Byte): PrefEditor {
        AppMethodBeat.i(80429)
        query2("putByte", key.toString(), value)
        AppMethodBeat.o(80429)
        return this
    }

    override fun getShort(key: Int, def: Short): Short {
        AppMethodBeat.i(80451)
        val result = query2("getShort", key.toString(), def) as Short? ?: def
        AppMethodBeat.o(80451)
        return result
    }

    override fun putShort(key: Int, value: Short): PrefEditor {
        AppMethodBeat.i(80437)
        query2("putShort", key.toString(), value)
        AppMethodBeat.o(80437)
        return this
    }

    /**
     * Only the key is sent, under the incrementByte method name, and the reply is ignored.
     */
    override fun incrementByte(key: Int): PrefEditor {
        AppMethodBeat.i(80460)
        query2("incrementByte", key.toString())
        AppMethodBeat.o(80460)
        return this
    }

    override fun incrementShort(key: Int): PrefEditor {
        AppMethodBeat.i(80467)
        query2("incrementShort", key.toString())
        AppMethodBeat.o(80467)
        return this
    }

    /**
     * Central request path for every operation. It returns the provider's reply, or value when
     * there is none, so callers pass their default as value to get it back on failure.
     */
    private fun query2(method: String, key: String? = null, value: Any? = null): Any? {
        AppMethodBeat.i(80491)
        // The authority is cached in the companion object; a failed lookup leaves it null, so the
        // next call tries again.
        if (authority == null) {
            authority = resolveAuthority(context)
        }
        // Without an authority no request is made, and the caller's value comes straight back.
        if (authority == null) {
            AppMethodBeat.o(80491)
            return value
        }
        // For type XML, name "settings", method "getInt" and a null path, the URI ends in
        // /storage/XML/settings/getInt?path=&length= followed by the data length.
        // appendEncodedPath adds each segment as already encoded.
        val uri = Uri.parse("content://$authority/storage")
                .buildUpon()
                .appendEncodedPath(config.type.name)
                .appendEncodedPath(config.name)
                .appendEncodedPath(method)
                .appendQueryParameter("path", config.path ?: "")
                .appendQueryParameter("length", config.dataLength.toString())
                .build()

        // Slot 0 carries the key and slot 1 the value as text; either may be null, and for apply
        // both are.
        val selectionArgs = arrayOfNulls<String>(2)
        selectionArgs[0] = key
        selectionArgs[1] = value?.toString()
        // Only the URI and the selection arguments are passed; projection, selection and sort
        // order are null.
        val cursor = context.contentResolver.query(
                uri, null, null, selectionArgs, null)
        var result: Any? = null
        // A null cursor skips this block and leaves result null. The extras are cleared after
        // reading, and the cursor is closed even when reading them throws.
        cursor?.run {
            try {
                extras?.run {
                    result = get("return")
                    clear()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            close()
        }
        // A null reply cannot be told apart from no reply; both yield the caller's value.
        val data = result ?: value
        AppMethodBeat.o(80491)
        return data
    }

    /**
     * Returns the authority declared for MultiProcessStorageProvider in this package; failing
     * that, it builds one from the package name and the provider's simple class name. It returns
     * null only when the package lookup throws NameNotFoundException.
     */
    private fun resolveAuthority(context: Context): String? {
        AppMethodBeat.i(80509)
        try {
            // Unwraps one level of ContextWrapper, so the package manager and package name come
            // from the base context.
            val ctx = if (context is ContextWrapper && context.baseContext != null)
                context.baseContext
            else
                context

            ctx.packageManager?.getPackageInfo(ctx.packageName, PackageManager.GET_PROVIDERS)?.run {
                providers?.forEach {
                    // Providers are matched by their fully qualified class name.
                    if (it.name == MultiProcessStorageProvider::class.java.name) {
                        val authority = it.authority
                        AppMethodBeat.o(80509)
                        return authority
                    }
                }
            }

            // Fallback when no declared provider matches; for example, package a.b gives
            // "a.b.MultiProcessStorageProvider".
            val authority = "${ctx.packageName}.${MultiProcessStorageProvider::class.java.simpleName}"
            AppMethodBeat.o(80509)
            return authority
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            AppMethodBeat.o(80509)
            return null
        }
    }

    /**
     * Holds the resolved authority for all instances in the process, so the package lookup repeats
     * only until it first succeeds.
     */
    companion object {
        @JvmStatic
        private var authority: String? = null
    }
}
