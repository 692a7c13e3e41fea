/*
 * Converts StickerListItem to and from a JSON object keyed "sticker" and "sticker_pack". Reading
 * walks the object once, maps each key through the options to a branch, parses the value with one
 * shared list adapter and clears that key's bit in a mask. When both keys appeared the primary
 * constructor is called directly; otherwise the Kotlin default-argument constructor, found once by
 * reflection and cached, fills the gaps. Writing emits both keys and rejects a null item. Each
 * public entry brackets its work with AppMethodBeat i/o calls.
 */
package com.baidu.input.shop.repository.emotion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class StickerListItemJsonAdapter(moshi: Moshi) : JsonAdapter<StickerListItem>() {

    /**
     * Index order matters: selectName returns 0 for "sticker" and 1 for "sticker_pack", matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sticker", "sticker_pack")
    private val stickerListAdapter: JsonAdapter<List<DynamicItemModel>>
    @Volatile
    private var constructorRef: Constructor<StickerListItem>? = null

    init {
        AppMethodBeat.i(12699)
        val stickerListType = Types.newParameterizedType(List::class.java, DynamicItemModel::class.java)
        // One adapter serves both fields because both are List<DynamicItemModel>; no qualifier
        // annotations apply.
        stickerListAdapter = moshi.adapter<List<DynamicItemModel>>(stickerListType, emptySet(), "stickerList")
        AppMethodBeat.o(12699)
    }

    override fun fromJson(reader: JsonReader): StickerListItem {
        AppMethodBeat.i(12776)
        val stickerListItem = readStickerListItem(reader)
        AppMethodBeat.o(12776)
        return stickerListItem
    }

    override fun toString(): String {
        AppMethodBeat.i(12709)
        // Capacity 37 is the exact length of "GeneratedJsonAdapter(StickerListItem)": 21 + 15 + 1
        // characters.
        val sb = StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("StickerListItem")
            .append(')')
            .toString()
        AppMethodBeat.o(12709)
        return sb
    }

    override fun toJson(writer: JsonWriter, value: StickerListItem?) {
        AppMethodBeat.i(12780)
        writeStickerListItem(writer, value)
        AppMethodBeat.o(12780)
    }

    fun readStickerListItem(reader: JsonReader): StickerListItem {
        AppMethodBeat.i(12762)
        reader.beginObject()
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        var stickerList: List<DynamicItemModel>? = null
        var stickerPackList: List<DynamicItemModel>? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra keys are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stickerList = stickerListAdapter.fromJson(reader)
                    if (stickerList == null) {
                        // An explicit JSON null under a present key is an error, not a fallback to
                        // the default; the exit trace call comes first so it still pairs with the
                        // entry.
                        val throwable = Util.unexpectedNull("stickerList", "sticker", reader)
                        AppMethodBeat.o(12762)
                        throw throwable
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    stickerPackList = stickerListAdapter.fromJson(reader)
                    if (stickerPackList == null) {
                        val throwable = Util.unexpectedNull("stickerPackList", "sticker_pack", reader)
                        AppMethodBeat.o(12762)
                        throw throwable
                    }
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1 with all bits set, clearing bits 0 and 1 leaves binary ...11111100,
        // which is -4.
        if (mask == -4) {
            // Both fields were read, so the primary constructor can be used
            if (stickerList == null) {
                val throwable = NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.baidu.input.shopbase.repository.model.DynamicItemModel>")
                AppMethodBeat.o(12762)
                throw throwable
            }
            if (stickerPackList == null) {
                val throwable = NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.baidu.input.shopbase.repository.model.DynamicItemModel>")
                AppMethodBeat.o(12762)
                throw throwable
            }
            val stickerListItem = StickerListItem(stickerList, stickerPackList)
            AppMethodBeat.o(12762)
            return stickerListItem
        } else {
            // Missing fields fall back to their defaults via the synthetic constructor
            var constructor = constructorRef
            if (constructor == null) {
                constructor = StickerListItem::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // Set bits in mask tell the synthetic constructor which arguments to replace with
            // defaults; e.g. only "sticker" present gives mask -2, bit 1 still set, so the null
            // stickerPackList becomes emptyList().
            val stickerListItem = constructor.newInstance(stickerList, stickerPackList, mask, null) as StickerListItem
            AppMethodBeat.o(12762)
            return stickerListItem
        }
    }

    /**
     * A null item throws instead of writing JSON null; both lists are written even when empty.
     */
    fun writeStickerListItem(writer: JsonWriter, item: StickerListItem?) {
        AppMethodBeat.i(12771)
        if (item == null) {
            val throwable = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            AppMethodBeat.o(12771)
            throw throwable
        } else {
            writer.beginObject()
            writer.name("sticker")
            stickerListAdapter.toJson(writer, item.stickerList)
            writer.name("sticker_pack")
            stickerListAdapter.toJson(writer, item.stickerPackList)
            writer.endObject()
            AppMethodBeat.o(12771)
        }
    }
}
