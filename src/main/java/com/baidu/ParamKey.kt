/*
 * Reads one named entry from a parameter map as type T, and throws if a required entry is absent.
 */
package com.baidu

/**
 * 参数key
 */
internal class ParamKey<T>(private val name: String, private val required: Boolean = false) {

    fun getOrDefault(params: Map<String, Any>, default: T?): T? {
        return get(params) ?: default
    }

    operator fun get(params: Map<String, Any>): T? {
        val value = params[name] ?: if (required) {
            throw IllegalArgumentException("params $name is required, but not provide")
        } else {
            null
        }
        // The cast is unchecked at runtime, so a value of the wrong type fails only where the
        // caller uses it.
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }
}
