/*
 * Converts between JSON objects with the keys items, page_current_num, page_title and
 * page_total_num and FontTagSearchModel instances, delegating each property to a nested Moshi
 * adapter fetched once in the constructor. fromJson reads keys in any order, skips unknown ones
 * and clears a bit in an Int mask for each property it reads. When all four were read it calls the
 * primary constructor; otherwise it reflectively calls the default-argument constructor so the
 * class's own defaults fill the gaps. toJson writes all four keys in a fixed order.
 */
package com.baidu.input.shopbase.repository.font.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [FontTagSearchModel].
 */
class FontTagSearchModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FontTagSearchModel>() {
    /**
     * Key order fixes the indices selectName returns, so the when branches in fromJson must follow
     * it: items 0, page_current_num 1, page_title 2, page_total_num 3.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("items", "page_current_num", "page_title", "page_total_num")

    private val itemsAdapter: JsonAdapter<List<FontTagSearchModel.FontGoodsItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FontTagSearchModel.FontGoodsItem::class.java),
            emptySet(), "items"
        )

    /**
     * One primitive int adapter serves both page_current_num and page_total_num.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "pageCurrentNum"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "pageTitle"
        )

    @Volatile
    private var constructorRef: Constructor<FontTagSearchModel>? = null

    override fun toString(): String {
        AppMethodBeat.i(112435)
        // Capacity 40 is exactly the result length: 21 characters of prefix, 18 of class name and
        // 1 closing parenthesis.
        val append = StringBuilder(40).append("GeneratedJsonAdapter(")
            .append("FontTagSearchModel").append(')')
        val toString = append.toString()
        AppMethodBeat.o(112435)
        return toString
    }

    override fun fromJson(reader: JsonReader): FontTagSearchModel {
        AppMethodBeat.i(112480)
        reader.beginObject()
        var items: List<FontTagSearchModel.FontGoodsItem>? = null
        // Ints start at 0 rather than null because newInstance cannot pass null into the
        // constructor's primitive int parameters when a key is absent.
        var pageCurrentNum: Int? = 0
        var pageTitle: String? = null
        var pageTotalNum: Int? = 0
        // All bits start set, and each property read clears its bit (1, 2, 4, 8 in key order), so
        // the low bits still set mark absent keys.
        var mask: Int = -1
        loop@ while (reader.hasNext()) {
            val a = reader.selectName(options)
            // Unknown keys lose both name and value, so extra fields never fail the parse.
            if (-1 == a) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (a) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    // A JSON null for a present key fails the parse instead of falling back to the
                    // default; a repeated key just overwrites the earlier value.
                    if (items == null) {
                        val exception = Util.unexpectedNull(
                            "items",
                            "items", reader
                        )
                        AppMethodBeat.o(112480)
                        throw exception
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    pageCurrentNum = intAdapter.fromJson(reader)
                    if (pageCurrentNum == null) {
                        val exception = Util.unexpectedNull(
                            "pageCurrentNum",
                            "page_current_num", reader
                        )
                        AppMethodBeat.o(112480)
                        throw exception
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    pageTitle = stringAdapter.fromJson(reader)
                    if (pageTitle == null) {
                        val exception = Util.unexpectedNull(
                            "pageTitle", "page_title",
                            reader
                        )
                        AppMethodBeat.o(112480)
                        throw exception
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    pageTotalNum = intAdapter.fromJson(reader)
                    if (pageTotalNum == null) {
                        val exception = Util.unexpectedNull(
                            "pageTotalNum", "page_total_num",
                            reader
                        )
                        AppMethodBeat.o(112480)
                        throw exception
                    }
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: the primary constructor can be used directly
        if (mask == -16) {
            // Clearing the low four bits of -1 gives -16, so every variable was assigned and these
            // casts and assertions cannot fail.
            @Suppress("UNCHECKED_CAST")
            val _items: List<FontTagSearchModel.FontGoodsItem> =
                items as List<FontTagSearchModel.FontGoodsItem>
            val _pageCurrentNum: Int = pageCurrentNum!!
            val _pageTitle: String = pageTitle as String
            val _pageTotalNum: Int = pageTotalNum!!

            val instance = FontTagSearchModel(_items, _pageCurrentNum, _pageTitle, _pageTotalNum)
            AppMethodBeat.o(112480)
            return instance
        } else {
            // Missing properties: the synthetic constructor fills defaults for the bits left in mask
            @Suppress("UNCHECKED_CAST")
            val ctor = constructorRef ?: kotlin.run {
                // Parameter types of the default-argument constructor: the four properties in
                // primary-constructor order, then an int for the mask and the marker type.
                val cs = arrayOf(List::class.java,
                                 Integer.TYPE, String::class.java, Integer.TYPE,
                                 Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                val tmp = FontTagSearchModel::class.java
                    .getDeclaredConstructor(*cs)
                constructorRef = tmp
                tmp
            }
            // Example: a payload with only items and page_title leaves mask = -1 & ~1 & ~4 = -6,
            // so bits 2 and 8 stay set and the constructor uses defaults for both page numbers,
            // ignoring the zeros passed.
            val instance = ctor.newInstance(items, pageCurrentNum, pageTitle, pageTotalNum, mask,
                                            null)
            AppMethodBeat.o(112480)
            return instance as FontTagSearchModel
        }
    }

    override fun toJson(writer: JsonWriter, value: FontTagSearchModel?) {
        AppMethodBeat.i(112496)
        // Nullable output needs this adapter wrapped with nullSafe(); a bare null is rejected
        // here.
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            AppMethodBeat.o(112496)
            throw exception
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("page_current_num")
        intAdapter.toJson(writer, Integer.valueOf(value.pageCurrentNum.toInt()))
        writer.name("page_title")
        stringAdapter.toJson(writer, value.pageTitle)
        writer.name("page_total_num")
        intAdapter.toJson(writer, Integer.valueOf(value.pageTotalNum.toInt()))
        writer.endObject()
        AppMethodBeat.o(112496)
    }
}
