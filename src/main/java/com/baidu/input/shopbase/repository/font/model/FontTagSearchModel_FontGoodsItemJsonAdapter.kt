/*
 * Converts between the thirteen-key JSON object of one font goods item and
 * FontTagSearchModel.FontGoodsItem, reusing one nested Moshi adapter per distinct property type: a
 * string adapter for four keys, an int adapter for five, and one adapter each for the gif, image,
 * price_tag and video objects. fromJson reads keys in any order, skips unknown ones, rejects JSON
 * nulls and tracks which properties it read with one mask bit each. A complete object goes through
 * the primary constructor; an incomplete one goes through the default-argument constructor, looked
 * up reflectively once and cached. toJson writes every property under its JSON key in the same
 * order as the options list.
 */
package com.baidu.input.shopbase.repository.font.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.repository.font.model.FontTagSearchModel.FontGoodsItem.Gif
import com.baidu.input.shopbase.repository.font.model.FontTagSearchModel.FontGoodsItem.Image
import com.baidu.input.shopbase.repository.font.model.FontTagSearchModel.FontGoodsItem.PriceTag
import com.baidu.input.shopbase.repository.font.model.FontTagSearchModel.FontGoodsItem.Video
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [FontTagSearchModel.FontGoodsItem].
 */
class FontTagSearchModel_FontGoodsItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<FontTagSearchModel.FontGoodsItem>() {
    /**
     * Index in this list is the value selectName returns and the branch number in fromJson, so
     * inserting or reordering a key means renumbering every branch and mask bit after it.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "gif", "id", "image", "is_lock_all", "pay_lock", "price_tag",
            "share_lock", "show_type", "single_preview_show_type", "title", "token",
            "video", "view_video_lock"
        )

    private val gifAdapter: JsonAdapter<FontTagSearchModel.FontGoodsItem.Gif> =
        moshi.adapter(
            Gif::class.java,
            emptySet(), "gif"
        )

    /**
     * Shared by id, single_preview_show_type, title and token even though it was requested under
     * the name id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "id"
        )

    private val imageAdapter: JsonAdapter<FontTagSearchModel.FontGoodsItem.Image> =
        moshi.adapter(
            Image::class.java,
            emptySet(), "image"
        )

    /**
     * Shared by is_lock_all, pay_lock, share_lock, show_type and view_video_lock.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "isLockAll"
    )

    private val priceTagAdapter:
            JsonAdapter<FontTagSearchModel.FontGoodsItem.PriceTag> = moshi.adapter(
        PriceTag::class.java,
        emptySet(), "priceTag"
    )

    private val videoAdapter:
            JsonAdapter<FontTagSearchModel.FontGoodsItem.Video> = moshi.adapter(
        Video::class.java,
        emptySet(), "video"
    )

    @Volatile
    private var constructorRef:
            Constructor<FontTagSearchModel.FontGoodsItem>? = null

    override fun toString(): String {
        AppMethodBeat.i(112554)
        // Capacity 54 is exactly the result length: 21 characters of prefix, 32 of qualified class
        // name and 1 closing parenthesis.
        val append = StringBuilder(54).append("GeneratedJsonAdapter(")
            .append("FontTagSearchModel.FontGoodsItem").append(')')
        val toString = append.toString()
        AppMethodBeat.o(112554)
        return toString
    }

    override fun fromJson(reader: JsonReader): FontTagSearchModel.FontGoodsItem {
        AppMethodBeat.i(112568)
        reader.beginObject()
        // Bit n stands for key n of options, from 1 for gif up to 4096 for view_video_lock; a set
        // bit after the loop means that key was never read.
        var mask: Int = -1
        var gif: Gif? = null
        var _id: String? = null
        var image: Image? = null
        // The int properties start at 0 so newInstance never receives null for a primitive int
        // parameter when their keys are absent; their set mask bits make the constructor ignore
        // these zeros.
        var isLockAll: Int? = 0
        var payLock: Int? = 0
        var priceTag: PriceTag? = null
        var shareLock: Int? = 0
        var showType: Int? = 0
        var singlePreviewShowType: String? = null
        var title: String? = null
        var token: String? = null
        var video: Video? = null
        var viewVideoLock: Int? = 0
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gif = gifAdapter.fromJson(reader)
                    // A present key whose value is JSON null fails the whole parse with the Kotlin
                    // and JSON names, rather than being treated as absent.
                    if (gif == null) {
                        val exception = Util.unexpectedNull("gif", "gif",
                                                        reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    // Reading the same key twice keeps the later value; clearing an already
                    // cleared bit changes nothing.
                    mask = mask and 1.inv()
                }
                1 -> {
                    _id = stringAdapter.fromJson(reader)
                    if (_id == null) {
                        val exception = Util.unexpectedNull("id", "id", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    image = imageAdapter.fromJson(reader)
                    if (image == null) {
                        val exception = Util.unexpectedNull("image", "image",
                                                        reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    isLockAll = intAdapter.fromJson(reader)
                    if (isLockAll == null) {
                        val exception = Util.unexpectedNull("isLockAll", "is_lock_all", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    payLock = intAdapter.fromJson(reader)
                    if (payLock == null) {
                        val exception = Util.unexpectedNull("payLock", "pay_lock", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    priceTag = priceTagAdapter.fromJson(reader)
                    if (priceTag == null) {
                        val exception = Util.unexpectedNull("priceTag", "price_tag",
                                                        reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    shareLock = intAdapter.fromJson(reader)
                    if (shareLock == null) {
                        val exception = Util.unexpectedNull("shareLock", "share_lock", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    showType = intAdapter.fromJson(reader)
                    if (showType == null) {
                        val exception = Util.unexpectedNull("showType", "show_type", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    singlePreviewShowType = stringAdapter.fromJson(reader)
                    if (singlePreviewShowType == null) {
                        val exception = Util.unexpectedNull("singlePreviewShowType",
                                                        "single_preview_show_type", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        val exception = Util.unexpectedNull("title","title", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        val exception = Util.unexpectedNull("token","token", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 1024.inv()
                }
                11 -> {
                    video = videoAdapter.fromJson(reader)
                    if (video == null) {
                        val exception = Util.unexpectedNull("video","video", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 2048.inv()
                }
                12 -> {
                    viewVideoLock = intAdapter.fromJson(reader)
                    if (viewVideoLock == null) {
                        val exception = Util.unexpectedNull("viewVideoLock", "view_video_lock", reader)
                        AppMethodBeat.o(112568)
                        throw exception
                    }
                    mask = mask and 4096.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: the primary constructor can be used directly
        if (mask == -8192) {
            // Arguments follow the primary constructor's parameter order, which matches the
            // options order.
            val instance = FontTagSearchModel.FontGoodsItem(gif as Gif,
                                                            _id as String, image as Image, isLockAll!!, payLock!!,
                                                            priceTag as PriceTag, shareLock!!, showType!!,
                                                            singlePreviewShowType as String, title as String,
                                                            token as String, video as Video, viewVideoLock!!)
            AppMethodBeat.o(112568)
            return instance
        } else {
            // Missing properties: the synthetic constructor fills defaults for the bits left in mask
            @Suppress("UNCHECKED_CAST")
            val ctor = constructorRef ?: kotlin.run {
                // Fifteen types: the thirteen properties in constructor order, one more int for
                // the mask and the marker type; this must match the class's default-argument
                // constructor exactly or getDeclaredConstructor throws.
                val cs = arrayOf(
                    Gif::class.java, String::class.java,
                    Image::class.java, Integer.TYPE, Integer.TYPE,
                    com.baidu.input.shopbase.repository.font.model.FontTagSearchModel.FontGoodsItem.PriceTag::class.java,
                    Integer.TYPE, Integer.TYPE, String::class.java, String::class.java,
                    String::class.java, com.baidu.input.shopbase.repository.font.model.FontTagSearchModel.FontGoodsItem.Video::class.java,
                    Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The lookup runs only when some key was missing, so fully populated payloads
                // never touch reflection.
                val tmp = FontTagSearchModel.FontGoodsItem::class.java
                    .getDeclaredConstructor(*cs)
                constructorRef = tmp
                tmp
            }
            // Example: a payload with only id and title clears bits 2 and 512, leaving mask =
            // -515; the constructor takes those two values and uses defaults for the other eleven,
            // and the trailing null fills the marker parameter.
            val instance = ctor.newInstance(gif, _id, image, isLockAll, payLock, priceTag, shareLock, showType, singlePreviewShowType, title, token, video, viewVideoLock, mask, null)
            AppMethodBeat.o(112568)
            return instance as FontTagSearchModel.FontGoodsItem
        }
    }

    override fun toJson(writer: JsonWriter, value: FontTagSearchModel.FontGoodsItem?) {
        AppMethodBeat.i(112588)
        // Writing a null item is refused; callers needing nullable output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            val exception = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            AppMethodBeat.o(112588)
            throw exception
        }
        // All thirteen keys are written every time, including values that came from defaults when
        // parsing, so output can contain keys the input lacked.
        writer.beginObject()
        writer.name("gif")
        gifAdapter.toJson(writer, value.gif)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("is_lock_all")
        // Each Int property is boxed because intAdapter is a generic JsonAdapter<Int>.
        intAdapter.toJson(writer, Integer.valueOf(value.isLockAll.toInt()))
        writer.name("pay_lock")
        intAdapter.toJson(writer, Integer.valueOf(value.payLock.toInt()))
        writer.name("price_tag")
        priceTagAdapter.toJson(writer, value.priceTag)
        writer.name("share_lock")
        intAdapter.toJson(writer, Integer.valueOf(value.shareLock.toInt()))
        writer.name("show_type")
        intAdapter.toJson(writer, Integer.valueOf(value.showType.toInt()))
        writer.name("single_preview_show_type")
        stringAdapter.toJson(writer, value.singlePreviewShowType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("video")
        videoAdapter.toJson(writer, value.video)
        writer.name("view_video_lock")
        intAdapter.toJson(writer, Integer.valueOf(value.viewVideoLock.toInt()))
        writer.endObject()
        AppMethodBeat.o(112588)
    }
}
