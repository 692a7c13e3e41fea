package com.baidu.input.shop.api

import com.squareup.moshi.JsonQualifier

/**
 * Moshi qualifier for a Boolean property that the server sends as a number or a string
 * (1/0, "1"/"0", true/false): the adapter registered for it turns that value into a Boolean.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
@JsonQualifier
annotation class ConvertToBoolean
