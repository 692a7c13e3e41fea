/*
 * Declares a single getter returning a nullable label, plus an empty companion object.
 */
package com.baidu

interface Labeled {
    fun getLabel(): String?

    companion object
}
