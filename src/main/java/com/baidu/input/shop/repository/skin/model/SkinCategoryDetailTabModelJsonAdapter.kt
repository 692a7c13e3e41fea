/*
 * Converts SkinCategoryDetailTabModel to and from JSON with Moshi, mapping "children", "id" and
 * "name" onto tabs, id and name. fromJson walks the object once, hands each value to an adapter
 * built in the constructor, and records in a bit mask whether the defaulted tabs parameter was
 * read. If tabs arrived it calls the primary constructor; otherwise it calls the mask-taking
 * constructor, looked up once by reflection and cached in a volatile field. toJson writes all
 * three keys in a fixed order.
 */
package com.baidu.input.shop.repository.skin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.input.shop.repository.skin.model.SkinCategoryDetailTabModel.Tab
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class SkinCategoryDetailTabModelJsonAdapter(moshi: Moshi) : JsonAdapter<SkinCategoryDetailTabModel>() {

    /**
     * selectName returns a key's index in this list (0 children, 1 id, 2 name) or -1, so the when
     * branches in fromJson must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("children", "id", "name")

    /**
     * The type is built with Types.newParameterizedType so Moshi resolves an adapter for List<Tab>
     * rather than a raw List.
     */
    private val tabsAdapter: JsonAdapter<List<Tab>> = moshi
            .adapter<List<Tab>>(Types.newParameterizedType(List::class.java, Tab::class.java), emptySet(), "tabs")

    private val idAdapter: JsonAdapter<Int> = moshi
            .adapter<Int>(Int::class.java, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi
            .adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Cached reflective constructor; volatile so a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<SkinCategoryDetailTabModel>? = null

    override fun fromJson(reader: JsonReader): SkinCategoryDetailTabModel {
        var tabs: List<Tab>? = null
        var id: Int? = null
        var name: String? = null
        // Each set bit marks a defaulted parameter not yet read; bit 0 is tabs, and -1 starts with
        // every bit set.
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
                    // A JSON null throws even though tabs has a default; only an absent key gets
                    // the default. A repeated key overwrites the earlier value.
                    tabs = tabsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabs", "children", reader)
                    // Clears bit 0, so after reading children mask0 is 0xfffffffe, the value
                    // tested after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // id has no default and takes no mask bit; if the key never appears, the
                    // constructor call below throws missingProperty.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // Every parameter with a default was read, so the primary constructor is enough
        if (mask0 == 0xfffffffe.toInt()
        ) {
            // The cast cannot fail because the mask test proves tabs was assigned a non-null list.
            @Suppress("UNCHECKED_CAST")
            return SkinCategoryDetailTabModel(
                tabs = tabs as List<Tab>,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
            )
        }
        // The synthetic constructor fills in defaults for the bits still set in the mask
        val localConstructor: Constructor<SkinCategoryDetailTabModel>? = constructorRef
                ?: SkinCategoryDetailTabModel::class.java.getDeclaredConstructor(List::class.java,
                Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // Arguments follow the parameter order, then mask0 and a null marker. With bit 0 still
        // set, for example mask0 -1 when children is absent, the null tabs passed here is replaced
        // by its default.
        return localConstructor!!.newInstance(
            tabs,
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SkinCategoryDetailTabModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, tabs included even when it equals its default.
        writer.beginObject()
        writer.name("children")
        tabsAdapter.toJson(writer, value_.tabs)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity 48 is exactly the length of the resulting string.
     */
    override fun toString(): String = StringBuilder(48)
            .append("GeneratedJsonAdapter").append('(').append("SkinCategoryDetailTabModel")
            .append(')').toString()
}
