/*
 * Wraps a map-backed record, storing isNative in the map as 1 or 0, while the active and
 * native-enabled flags live only in this object.
 */
package com.baidu

class NativeModeSettings : MapRecord {

    private var nativeEnabled: Boolean = false
    private val propertyMap = map
    /**
     * Starts true, so a new instance counts as active until setActive(false) is called.
     */
    private var active = true

    internal constructor(map: MutableMap<String, Any>) : super(map)

    /**
     * Converts the boolean to 1 or 0 and sets hash from main's hashCode.
     */
    internal constructor(main: String, native: Boolean) : super(main) {
        this.isNative = if (native) 1 else 0
        hash = main.hashCode()
    }

    fun isActive(): Boolean = active

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isNativeEnabled(): Boolean = nativeEnabled

    fun setNativeEnabled(nativeEnabled: Boolean) {
        this.nativeEnabled = nativeEnabled
    }

    // Stored in the record's map under the key "isNative".
    var isNative: Int by propertyMap
}
