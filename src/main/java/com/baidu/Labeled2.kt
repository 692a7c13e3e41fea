package com.baidu

/**
 * A splash ad loader: one of those that a splash request asks.
 */
interface Labeled2 : AdLoader {
    /** How many times the loader may be asked again after a failed load. */
    val maxRetries: Int
        get() = 0
}
