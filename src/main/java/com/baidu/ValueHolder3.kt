/*
 * Holds one nullable value and returns it cast to whatever type the caller asks for.
 */
package com.baidu

class ValueHolder3(@JvmField val value: Any? = null) : AccountInfoState<Any?> {
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(): T {
        return value as T
    }

}
