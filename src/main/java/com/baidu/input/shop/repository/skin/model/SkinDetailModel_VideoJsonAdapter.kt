/*
 * Converts SkinDetailModel.Video to and from JSON, mapping three string keys and three flag keys
 * onto six properties. fromJson walks the object once, routing each key by its index in options to
 * a shared string adapter or a shared boolean adapter carrying the ConvertToBoolean qualifier, and
 * clears one mask bit per property read. When all six were read it calls the primary constructor;
 * otherwise it calls the mask-taking constructor, looked up once by reflection and cached. Every
 * property has a default, so any subset of keys, even an empty object, parses. toJson writes every
 * key in options order.
 */
package com.baidu.input.shop.repository.skin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.input.shop.api.ConvertToBoolean
import com.baidu.input.shop.repository.skin.model.SkinDetailModel.Video
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class SkinDetailModel_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {

    /**
     * Index order drives the when branches: 0 en_key_26, 1 its flag, 2 key_26, 3 its flag, 4
     * key_9, 5 its flag; each index is also the mask bit cleared for that key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en_key_26", "en_key_26_is_double_cand",
        "key_26", "key_26_is_double_cand", "key_9", "key_9_is_double_cand")

    /**
     * One string adapter is shared by enKey26, key26 and key9.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
            .adapter<String>(String::class.java, emptySet(), "enKey26")

    // The qualifier is looked up on this field by its name
    @field:ConvertToBoolean
    private val booleanAtConvertToBooleanAdapter: JsonAdapter<Boolean> = moshi
            .adapter<Boolean>(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(SkinDetailModel_VideoJsonAdapter::class.java,
        "booleanAtConvertToBooleanAdapter"), "enKey26IsDoubleCand")

    /**
     * Cached reflective constructor; volatile so a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<Video>? = null

    override fun fromJson(reader: JsonReader): Video {
        var enKey26: String? = null
        // Flags start false rather than null, so an absent flag reaches the constructor as false;
        // the mask bit, not this value, decides whether the default is used.
        var enKey26IsDoubleCand: Boolean = false
        var key26: String? = null
        var key26IsDoubleCand: Boolean = false
        var key9: String? = null
        var key9IsDoubleCand: Boolean = false
        // Bits 0 to 5 track the six properties in options order; a bit still set means that key
        // was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws even though the property has a default; only an absent
                    // key gets the default. A repeated key overwrites the earlier value.
                    enKey26 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enKey26", "en_key_26",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Each flag is read through the qualified adapter, so the accepted JSON form
                    // is whatever the ConvertToBoolean adapter registered on moshi accepts; a null
                    // result throws.
                    enKey26IsDoubleCand = booleanAtConvertToBooleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("enKey26IsDoubleCand", "en_key_26_is_double_cand", reader)
                    // 0xfffffffd clears bit 1; the later branches clear bits 2, 3, 4 and 5 in
                    // turn.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    key26 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key26", "key_26",
                        reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    key26IsDoubleCand = booleanAtConvertToBooleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("key26IsDoubleCand", "key_26_is_double_cand", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    key9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key9", "key_9",
                        reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    key9IsDoubleCand = booleanAtConvertToBooleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("key9IsDoubleCand", "key_9_is_double_cand", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Every parameter with a default was read, so the primary constructor is enough
        if (mask0 == 0xffffffc0.toInt()) {
            // Reached only when mask0 is 0xffffffc0, with all six low bits cleared, so every
            // string was assigned and the null checks cannot fire; named arguments make the order
            // here irrelevant.
            return Video(
                enKey26 = enKey26 ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                enKey26IsDoubleCand = enKey26IsDoubleCand,
                key26 = key26 ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                key9IsDoubleCand = key9IsDoubleCand,
                key9 = key9 ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                key26IsDoubleCand = key26IsDoubleCand
            )
        }
        // The synthetic constructor fills in defaults for the bits still set in the mask
        val localConstructor: Constructor<Video>? = constructorRef ?:
                Video::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java,
                String::class.java, Boolean::class.java, String::class.java, Boolean::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Example: if only key_26 and key_9 arrive, clearing bits 2 and 4 from -1 gives
        // 0xffffffeb, so the constructor uses defaults for enKey26 and the three flags and ignores
        // the null and false values passed for them.
        return localConstructor!!.newInstance(enKey26, enKey26IsDoubleCand, key26, key26IsDoubleCand,
            key9, key9IsDoubleCand, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, including values equal to their defaults.
        writer.beginObject()
        writer.name("en_key_26")
        stringAdapter.toJson(writer, value_.enKey26)
        writer.name("en_key_26_is_double_cand")
        // Flags are written through the same qualified adapter used for reading, so that adapter
        // sets their output form.
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.enKey26IsDoubleCand)
        writer.name("key_26")
        stringAdapter.toJson(writer, value_.key26)
        writer.name("key_26_is_double_cand")
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.key26IsDoubleCand)
        writer.name("key_9")
        stringAdapter.toJson(writer, value_.key9)
        writer.name("key_9_is_double_cand")
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.key9IsDoubleCand)
        writer.endObject()
    }

    /**
     * The capacity 43 is exactly the length of the resulting string.
     */
    override fun toString(): String = StringBuilder(43)
            .append("GeneratedJsonAdapter").append('(').append("SkinDetailModel.Video")
            .append(')').toString()
}
