/*
 * Declares a nested generic key type that keeps its string key as a property.
 */
package com.baidu

open class ConfigKeys {
    class Key2<T>(val key: String, defVal: T? = null)
}
