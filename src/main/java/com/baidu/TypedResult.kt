/*
 * Pairs an integer kind with an optional value returned through an unchecked cast.
 */
package com.baidu

class TypedResult(val kind : Int,  private val value: Any? = null) : FontOperationResult {

        fun <T> getValue(): T {
        return value as T
    }
}
