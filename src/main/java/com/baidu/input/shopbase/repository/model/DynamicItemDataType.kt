package com.baidu.input.shopbase.repository.model

import com.baidu.input.shopbase.dynamic.base.resource.DynamicResourceClickType

/**
 * The kinds of a dynamic module's item that the page treats apart, by their "type" value (the
 * value of the item's click type, [DynamicResourceClickType]).
 */
enum class DynamicItemDataType(private val value: Int) {
    /** A promoted item, filled from an ad slot (its ad id): the feed ad's click type. */
    ADVERT(DynamicResourceClickType.FEED_AD.value);

    fun getValue(): Int = value
}
