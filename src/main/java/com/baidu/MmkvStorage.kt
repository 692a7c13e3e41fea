/*
 * Implements PrefEditor on top of one MMKV instance. String-keyed reads and writes go straight to
 * MMKV, so each write takes effect immediately. Int-keyed calls keep nothing. The init block does
 * process-wide MMKV setup on first use, then picks the process mode and instance. A name equal to
 * StorageNames.getMmkvName() opens the default instance, while any other name opens an instance
 * with that ID.
 */
package com.baidu

import android.content.Context
import com.baidu.input.common.storage.sp.Mode
import com.tencent.mmkv.MMKV

class MmkvStorage constructor(context: Context, name: String, mode: Mode, errorListener: ErrorListener?) : PrefEditor {
    /**
     * This field is assigned only in the init block, before any accessor can run.
     */
    private var mmkv: MMKV

    override fun getInt(key: String, default: Int): Int {
        return mmkv.decodeInt(key, default)
    }

    override fun putInt(key: String, value: Int): PrefEditor {
        mmkv.encode(key, value)
        return this
    }

    override fun getLong(key: String, default: Long): Long {
        return mmkv.decodeLong(key, default)
    }

    override fun putLong(key: String, value: Long): PrefEditor {
        mmkv.encode(key, value)
        return this
    }

    override fun getFloat(key: String, default: Float): Float {
        return mmkv.decodeFloat(key, default)
    }

    override fun putFloat(key: String, value: Float): PrefEditor {
        mmkv.encode(key, value)
        return this
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return mmkv.decodeBool(key, default)
    }

    override fun putBoolean(key: String, value: Boolean): PrefEditor {
        mmkv.encode(key, value)
        return this
    }

    /**
     * Returns default when the key is absent.
     */
    override fun getString(key: String, default: String?): String? {
        return mmkv.decodeString(key, default)
    }

    override fun putString(key: String, value: String?): PrefEditor {
        mmkv.encode(key, value)
        return this
    }

    override fun remove(key: String): PrefEditor {
        mmkv.removeValueForKey(key)
        return this
    }

    override fun contains(key: String): Boolean {
        return mmkv.containsKey(key)
    }

    /**
     * Since MMKV writes on each encode, there is nothing to flush here, and commit always reports
     * success.
     */
    override fun apply() {

    }

    override fun commit(): Boolean {
        return true
    }

    override fun isEmpty(): Boolean {
       // MMKV counts keys as a Long, hence the 0L comparison.
       return mmkv.count() == 0L
    }

    companion object {
        /**
         * This flag is shared by all instances. Only the first instance's context and
         * errorListener are used for initialization and handler registration. Listeners passed to
         * later instances are never registered.
         */
        private var initialized = false
    }

    init {
        if (!initialized) {
            MMKV.initialize(context)
            registerErrorHandler(errorListener)
            // The flag is set only after both calls return, so if either throws, the next instance
            // retries the setup.
            initialized = true
        }
        // SINGLE_PROCESS maps to single-process mode; every other Mode value maps to multi-process
        // mode.
        val m: Int = if (mode == Mode.SINGLE_PROCESS) {
            MMKV.SINGLE_PROCESS_MODE
        } else {
            MMKV.MULTI_PROCESS_MODE
        }

        mmkv = if (name == StorageNames.getMmkvName()) {
            MMKV.defaultMMKV(m, null)
        } else {
            MMKV.mmkvWithID(name, m)
        }
    }

    private fun registerErrorHandler(errorListener: ErrorListener?) {
        if (errorListener == null) {
            return
        }
        MMKV.registerHandler(MmkvHandler(errorListener))
    }

    override fun setKeyAdapter(keyAdapter: KeyAdapter) {

    }

    override fun clear(): PrefEditor {
        // This clears every key in the chosen instance, which is the shared default instance when
        // the name matched.
        mmkv.clearAll()
        return this
    }

    // Integer keys are not backed by MMKV: reads return the given default, writes do nothing.
    override fun getInt(key: Int, default: Int): Int {
        return default
    }

    override fun getLong(key: Int, default: Long): Long {
        return default
    }

    /**
     * This is not an override, and it changes nothing, as does unlock.
     */
    fun lock(key: Int): PrefEditor {
        return this
    }

    override fun putByte(key: Int, value: Byte): PrefEditor {
        return this
    }

    override fun putFloat(key: Int, value: Float): PrefEditor {
        return this
    }

    override fun putShort(key: Int, value: Short): PrefEditor {
        return this
    }

    override fun putBoolean(key: Int, value: Boolean): PrefEditor {
        return this
    }

    override fun getString(key: Int, default: String?): String? {
        return default
    }

    override fun getByte(key: Int, default: Byte): Byte {
        return default
    }

    override fun getFloat(key: Int, default: Float): Float {
        return default
    }

    fun unlock(key: Int): PrefEditor {
        return this
    }

    override fun putInt(key: Int, value: Int): PrefEditor {
        return this
    }

    override fun putLong(key: Int, value: Long): PrefEditor {
        return this
    }

    override fun putString(key: Int, value: String?): PrefEditor {
        return this
    }

    override fun getShort(key: Int, default: Short): Short {
        return default
    }

    override fun getBoolean(key: Int, default: Boolean): Boolean {
        return default
    }

    override fun contains(key: Int): Boolean {
        return false
    }

    override fun remove(key: Int): PrefEditor {
        return this
    }

    /** Int keys keep nothing here (as putByte), so there is nothing to count up. */
    override fun incrementByte(key: Int): PrefEditor {
        return this
    }

    /** Int keys keep nothing here (as putShort), so there is nothing to count up. */
    override fun incrementShort(key: Int): PrefEditor {
        return this
    }
}
