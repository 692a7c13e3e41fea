package com.baidu.input.shop.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter of plain Boolean properties that the server may send as a string ("true", "1")
 * or a number as well as a JSON boolean; writes a JSON boolean.
 */
class StringToBooleanAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            JsonReader.Token.STRING -> reader.nextString().let { it == "1" || it.equals("true", ignoreCase = true) }
            JsonReader.Token.NUMBER -> reader.nextDouble() != 0.0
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
    fun toJson(writer: JsonWriter, value: Boolean) {
        writer.value(value)
    }
}
