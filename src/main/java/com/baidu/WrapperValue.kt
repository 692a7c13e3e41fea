/*
 * Wraps one nullable value behind Marker8 and hands it back as whatever type the caller asks for.
 */
package com.baidu

class WrapperValue(private val value: Any? = null) : Marker8 {
    fun <T> getValue(): T? {
        // Because of type erasure, no type check happens here; a wrong T surfaces as a
        // ClassCastException where the caller uses the result.
        return value as T
    }
}
