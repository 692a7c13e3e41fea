package com.baidu.input.shopbase.repository.model

/** The kinds of a dynamic module's item that the page treats apart, by their "type" value. */
enum class DynamicItemDataType(private val value: Int) {
    /** A promoted item, filled from an ad slot (its ad id). */
    ADVERT(2);

    fun getValue(): Int = value
}
