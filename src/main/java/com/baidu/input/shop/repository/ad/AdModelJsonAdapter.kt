/*
 * Converts AdModel to and from JSON with Moshi. fromJson and toJson delegate to readAdModel and
 * writeAdModel, and wrap each call in AppMethodBeat.i and AppMethodBeat.o with matching numbers.
 * While reading, a bit mask records which of the three fields appeared. When all three appear, the
 * plain constructor is used. Otherwise a reflected Kotlin default-argument constructor, cached in
 * constructorRef, fills in the declared defaults. Writing always emits all three fields in a fixed
 * order.
 */
package com.baidu.input.shop.repository.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * [AdModel]的序列化处理类
 */
class AdModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdModel>() {
    /**
     * The index order here (0 description, 1 mark, 2 items) must match the branches of the when in
     * readAdModel.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of(
                    "description",
                    "mark",
                    "items"
            )

    /**
     * This single String adapter serves both description and mark.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
            .adapter<String>(
                    String::class.java,
                    kotlin.collections.emptySet(),
                    "description"
            )

    private val itemsAdapter: JsonAdapter<List<DynamicItemModel
    .DynamicItemData>> = moshi
            .adapter<List<DynamicItemModel.DynamicItemData>>(
                    Types.newParameterizedType(
                            List::class.java,
                            DynamicItemModel.DynamicItemData::class.java
                    ),
                    kotlin.collections.emptySet(),
                    "items"
            )

    /**
     * Volatile so that a constructor looked up on one thread is visible to others; two threads
     * racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdModel>? = null

    override fun toString(): String {
        AppMethodBeat.i(16629)
        // Produces the text GeneratedJsonAdapter(AdModel).
        val r = StringBuilder(29).append("GeneratedJsonAdapter(").append("AdModel")
        .append(')')
                .toString()
        AppMethodBeat.o(16629)
        return r
    }

    override fun fromJson(reader: JsonReader): AdModel {
        AppMethodBeat.i(16700)
        val adModel = readAdModel(reader)
        AppMethodBeat.o(16700)
        return adModel
    }

    fun readAdModel(reader: JsonReader): AdModel {
        AppMethodBeat.i(16675)
        var description: String? = null
        var mark: String? = null
        var items: List<DynamicItemModel.DynamicItemData>? = null
        // All bits start set, and each field read clears its own bit: bit 0 for description, bit 1
        // for mark and bit 2 for items.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the empty
                    // default.
                    description = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mark = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("mark", "mark", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    items = itemsAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -8 means the low three bits are all cleared, so every field was present. For
        // example, -1 and ~1 and ~2 and ~4 gives -8. If items is missing, the mask stays -4 and
        // the branch below is taken.
        if (mask0 == -8) {
            val adModel = AdModel(
                    description = description as String,
                    mark = mark as String,
                    items = items as List<DynamicItemModel.DynamicItemData>
            )
            AppMethodBeat.o(16675)
            return adModel
        }
        // The synthetic constructor takes the mask and a marker after the real parameters. Each
        // bit still set tells Kotlin to use that parameter's default. For example, a mask of -4
        // leaves items as emptyList().
        val constructor = constructorRef ?:
        AdModel::class.java.getDeclaredConstructor(String::class.java, String::class
        .java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // Null is passed for the marker slot, and missing fields arrive as null but are replaced
        // by their defaults.
        val adModel = constructor.newInstance(description, mark, items, mask0, null)
        AppMethodBeat.o(16675)
        return adModel
    }

    override fun toJson(writer: JsonWriter, value: AdModel?) {
        AppMethodBeat.i(16708)
        writeAdModel(writer, value)
        AppMethodBeat.o(16708)
    }

    fun writeAdModel(writer: JsonWriter, value: AdModel?) {
        AppMethodBeat.i(16694)
        // AppMethodBeat.o runs before the throw so the trace pair stays balanced; callers needing
        // null support wrap this adapter with nullSafe.
        if (value == null) {
            AppMethodBeat.o(16694)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("mark")
        stringAdapter.toJson(writer, value.mark)

        writer.name("items")
        itemsAdapter.toJson(writer, value.items)

        writer.endObject()
        AppMethodBeat.o(16694)
    }
}
