/*
 * Reads and writes StickerListItem as a JSON object with the keys "sticker" and "sticker_pack",
 * using one list adapter for both. fromJson and toJson hand off to private JsonReader and
 * JsonWriter extensions. While reading, a bit mask records which keys were seen. If both keys
 * appeared, the primary constructor is called directly. Otherwise the Kotlin defaults constructor
 * is found by reflection and cached in a volatile field shared across calls, so any missing list
 * falls back to emptyList().
 */
package com.baidu.input.shopbase.repository.emotion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class StickerListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerListItem>() {
    /**
     * Order matters here: selectName returns 0 for "sticker" and 1 for "sticker_pack", which must
     * match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sticker", "sticker_pack")

    /**
     * Both fields share the element type, so one adapter serves both; "stickerList" only names the
     * field in lookup errors.
     */
    private val stickerListAdapter: JsonAdapter<List<DynamicItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DynamicItemModel::class.java,
            ),
            emptySet(),
            "stickerList"
        )

    /**
     * Filled on first use; if two threads parse at once, each may look the constructor up, and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<StickerListItem>? = null

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("StickerListItem").append(')')
        }

    override fun fromJson(reader: JsonReader): StickerListItem = reader.readStickerListItem()

    override fun toJson(writer: JsonWriter, value: StickerListItem?) {
        writer.writeStickerListItem(value)
    }

    private fun JsonReader.readStickerListItem(): StickerListItem {
        var stickerList: List<DynamicItemModel>? = null
        var stickerPackList: List<DynamicItemModel>? = null
        // Each bit stays set while the matching parameter is still missing and needs its default
        var firstParameterMask: Int = -1
        this.beginObject()
        while (this.hasNext()) {
            // A result of -1 means an unknown key, so its name and value are skipped and extra
            // server fields don't break parsing.
            when (this.selectName(options)) {
                -1 -> {
                    this.skipName()
                    this.skipValue()
                }
                0x0000 -> {
                    // An explicit JSON null is rejected here rather than being treated as an
                    // absent key that gets the default.
                    stickerList = stickerListAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("stickerList", "sticker", this)
                    // Clearing bit 0 marks stickerList as supplied, so it won't be given its
                    // default.
                    firstParameterMask = firstParameterMask and 0x0001.inv()
                }
                0x0001 -> {
                    stickerPackList = stickerListAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("stickerPackList", "sticker_pack", this)
                    firstParameterMask = firstParameterMask and 0x0002.inv()
                }
                else -> {
                }
            }
        }
        this.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read; if only
        // "sticker" was seen, the mask stays 0xfffffffe and parsing falls through to the defaults
        // constructor.
        if (firstParameterMask == 0xfffffffc.toInt()) {
            if (stickerList == null) {
                throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.baidu.input.shopbase.repository.model.DynamicItemModel>")
            }
            if (stickerPackList == null) {
                throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.baidu.input.shopbase.repository.model.DynamicItemModel>")
            }
            return StickerListItem(stickerList, stickerPackList)
        }
        // The synthetic constructor takes both lists, the mask and a marker argument; each set bit
        // in the mask tells it to use that parameter's default.
        val localConstructor: Constructor<StickerListItem> = constructorRef
            ?: StickerListItem::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker slot; a list left null with its bit still set becomes
        // emptyList().
        return localConstructor.newInstance(stickerList, stickerPackList, firstParameterMask, null)
    }

    /**
     * Always writes both keys in the same order, even when a list is empty.
     */
    private fun JsonWriter.writeStickerListItem(value_: StickerListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        this.beginObject()
        this.name("sticker")
        stickerListAdapter.toJson(this, value_.stickerList)
        this.name("sticker_pack")
        stickerListAdapter.toJson(this, value_.stickerPackList)
        this.endObject()
    }
}
