package com.baidu.input.shop.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter of [ConvertToBoolean] properties: reads 1/0, "1"/"0", "true"/"false" or a JSON
 * boolean as a Boolean (any other number but 0 is true), and writes 1 or 0.
 */
class IntToBooleanAdapter {
    @FromJson
    @ConvertToBoolean
    fun fromJson(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            JsonReader.Token.NUMBER -> reader.nextDouble() != 0.0
            JsonReader.Token.STRING -> reader.nextString().let { it == "1" || it.equals("true", ignoreCase = true) }
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                false
            }
            else -> {
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @ConvertToBoolean value: Boolean) {
        writer.value(if (value) 1L else 0L)
    }
}
