/*
 * Converts between JSON objects and FontRequestModel with Moshi, mapping snake_case keys such as
 * download_link onto the model's 30 properties. The constructor resolves one delegate adapter per
 * property type, and both readModel and toJson use those delegates. readModel walks the object
 * once, keeps each recognised value in a local, rejects explicit nulls and records in a bit mask
 * which keys were present. The mask then picks either a direct constructor call or a reflective
 * call to the constructor that fills in defaults, whose lookup is cached in constructorRef. toJson
 * writes every property back under the same keys, so its output can be read again by readModel.
 */
package com.baidu.input.shopbase.repository.font.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.repository.font.model.FontRequestModel.Gif
import com.baidu.input.shopbase.repository.font.model.FontRequestModel.Image
import com.baidu.input.shopbase.repository.font.model.FontRequestModel.PriceTag
import com.baidu.input.shopbase.repository.font.model.FontRequestModel.ShareInfo
import com.baidu.input.shopbase.repository.font.model.FontRequestModel.Tag
import com.baidu.input.shopbase.repository.font.model.FontRequestModel.Video
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * Besides the delegates, the only state an instance keeps is the cached constructor, so one
 * adapter can serve any number of reads and writes.
 */
class FontRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<FontRequestModel>() {
    /**
     * Key table for selectName. A key's position in this list is its branch number in readModel's
     * when and also its bit in the mask. Inserting or reordering a key shifts every later branch
     * and its mask constant.
     */
    private val options: JsonReader.Options
    /**
     * Shared by all nine string properties, from author to token, for reading and writing.
     */
    private val stringAdapter: JsonAdapter<String>
    /**
     * Shared by all 15 numeric properties. In Kotlin Double::class.java is the primitive double
     * class, so this is Moshi's adapter for primitive doubles.
     */
    private val doubleAdapter: JsonAdapter<Double>
    private val gifAdapter: JsonAdapter<Gif>
    private val imageAdapter: JsonAdapter<Image>
    private val priceTagAdapter: JsonAdapter<PriceTag>
    /**
     * The list adapters are built from parameterized types so that Moshi knows the element type
     * and reads each element as a ShareInfo or a Tag.
     */
    private val shareInfoListAdapter: JsonAdapter<List<ShareInfo>>
    private val tagListAdapter: JsonAdapter<List<Tag>>
    private val videoAdapter: JsonAdapter<Video>

    /**
     * Cache for the reflective constructor lookup in readModel. It is filled on the first read
     * that lacks some key. Volatile makes a stored constructor visible to other threads; two
     * threads racing on the first lookup both store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FontRequestModel>? = null

    /**
     * Every delegate is resolved here once, so the Moshi instance must already be able to build
     * adapters for Gif, Image, PriceTag, Video, ShareInfo and Tag.
     */
    init {
        AppMethodBeat.i(110808)
        // Names are kept in alphabetical order of the JSON keys; readModel's branches 0 to 29
        // follow exactly this order.
        this.options = JsonReader.Options.of("author", "author_avatar", "button_color", "can_donate", "description", "detail_long_img", "download_link", "download_number", "gif", "goods_type", "id", "image", "is_lock_all", "online_time", "pay_lock", "praise", "price_tag", "share_info", "share_lock", "show_type", "summary", "tags", "thumbnail", "title", "token", "type", "user_unlock", "version", "video", "view_video_lock")
        // The third argument names the property that Moshi reports if it cannot build the adapter.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "author")
        this.doubleAdapter = moshi.adapter(Double::class.java, emptySet(), "buttonColor")
        this.gifAdapter = moshi.adapter(Gif::class.java, emptySet(), "gif")
        this.imageAdapter = moshi.adapter(Image::class.java, emptySet(), "image")
        this.priceTagAdapter = moshi.adapter(PriceTag::class.java, emptySet(), "priceTag")
        // Each List adapter is requested once and then reused for every read and write of that
        // property.
        this.shareInfoListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, ShareInfo::class.java), emptySet(), "shareInfo")
        this.tagListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(), "tags")
        this.videoAdapter = moshi.adapter(Video::class.java, emptySet(), "video")
        AppMethodBeat.o(110808)
    }

    /**
     * All parsing is done by readModel. This override only brackets it with the paired
     * AppMethodBeat calls that share one number.
     */
    override fun fromJson(reader: JsonReader): FontRequestModel {
        AppMethodBeat.i(111055)
        val fontRequestModel = readModel(reader)
        AppMethodBeat.o(111055)
        return fontRequestModel
    }

    /**
     * Describes the adapter for debugging and logs.
     */
    override fun toString(): String {
        AppMethodBeat.i(110813)
        // The capacity of 38 matches the result exactly: 21 characters for
        // "GeneratedJsonAdapter(", 16 for "FontRequestModel" and 1 for the closing parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("FontRequestModel").append(')')
        val text = sb.toString()
        AppMethodBeat.o(110813)
        return text
    }

    /**
     * Expects the reader to be positioned at an object. Throws JsonDataException as soon as any
     * known key holds null, before the rest of the object is read. Every return and every throw is
     * preceded by AppMethodBeat.o(110997), which pairs with the i call at the top. A missing key
     * is not an error here; its slot is left for the defaults constructor to fill.
     */
    fun readModel(reader: JsonReader): FontRequestModel {
        AppMethodBeat.i(110997)
        // Numeric locals start at 0.0 rather than null because the reflective constructor takes
        // primitive double parameters. Unboxing a null argument into one of them would fail even
        // though the mask tells the constructor to ignore that slot.
        val defaultDouble = 0.0
        // Opening the object first means that a value which is not an object fails here, before
        // any field is touched.
        reader.beginObject()
        // Each of the 30 low bits stays set while its property has not been read
        var mask = -1
        // These 15 numeric slots stay at 0.0 unless their key appears in the object.
        var buttonColor: Double? = defaultDouble
        var canDonate: Double? = defaultDouble
        var downloadNumber: Double? = defaultDouble
        var goodsType: Double? = defaultDouble
        var id: Double? = defaultDouble
        var isLockAll: Double? = defaultDouble
        var onlineTime: Double? = defaultDouble
        var payLock: Double? = defaultDouble
        var praise: Double? = defaultDouble
        var shareLock: Double? = defaultDouble
        var showType: Double? = defaultDouble
        var type: Double? = defaultDouble
        var userUnlock: Double? = defaultDouble
        var version: Double? = defaultDouble
        var viewVideoLock: Double? = defaultDouble
        // Object and string slots start null, and null is what reaches the defaults constructor
        // when their key is absent.
        var author: String? = null
        var authorAvatar: String? = null
        var description: String? = null
        var detailLongImg: String? = null
        var downloadLink: String? = null
        var gif: Gif? = null
        var image: Image? = null
        var priceTag: PriceTag? = null
        var shareInfo: List<ShareInfo>? = null
        var summary: String? = null
        var tags: List<Tag>? = null
        var thumbnail: String? = null
        var title: String? = null
        var token: String? = null
        var video: Video? = null
        // Keys may arrive in any order. A key that appears twice is read twice, and the later
        // value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                // In every branch the delegate adapter consumes exactly one value before the null
                // check, so the reader is positioned at the next name.
                0 -> {
                    author = stringAdapter.fromJson(reader)
                    if (author == null) {
                        // unexpectedNull builds a JsonDataException that names the property, the
                        // JSON key and the reader's path. It is thrown only after the paired o
                        // call.
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("author", "author", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    // -2 is every bit except bit 0. ANDing with it clears author's bit; a repeated
                    // author key clears the same bit again with no further effect.
                    mask = mask and -2
                }
                
                1 -> {
                    authorAvatar = stringAdapter.fromJson(reader)
                    if (authorAvatar == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("authorAvatar", "author_avatar", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -3
                }
                
                2 -> {
                    buttonColor = doubleAdapter.fromJson(reader)
                    if (buttonColor == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("buttonColor", "button_color", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    // Branch n always ANDs with ~(1 shl n), which is -(2^n)-1. For button_color, n
                    // is 2 and the constant is -5.
                    mask = mask and -5
                }
                
                3 -> {
                    canDonate = doubleAdapter.fromJson(reader)
                    if (canDonate == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("canDonate", "can_donate", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -9
                }
                
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("description", "description", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -17
                }
                
                5 -> {
                    detailLongImg = stringAdapter.fromJson(reader)
                    if (detailLongImg == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("detailLongImg", "detail_long_img", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -33
                }
                
                6 -> {
                    downloadLink = stringAdapter.fromJson(reader)
                    if (downloadLink == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("downloadLink", "download_link", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -65
                }
                
                7 -> {
                    downloadNumber = doubleAdapter.fromJson(reader)
                    if (downloadNumber == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("downloadNumber", "download_number", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -129
                }
                
                8 -> {
                    // Nested objects are read entirely by their own adapters. An explicit null
                    // there fails here, exactly like a null string.
                    gif = gifAdapter.fromJson(reader)
                    if (gif == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("gif", "gif", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -257
                }
                
                9 -> {
                    goodsType = doubleAdapter.fromJson(reader)
                    if (goodsType == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("goodsType", "goods_type", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -513
                }
                
                10 -> {
                    id = doubleAdapter.fromJson(reader)
                    if (id == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("id", "id", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -1025
                }
                
                11 -> {
                    image = imageAdapter.fromJson(reader)
                    if (image == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("image", "image", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -2049
                }
                
                12 -> {
                    isLockAll = doubleAdapter.fromJson(reader)
                    if (isLockAll == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("isLockAll", "is_lock_all", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -4097
                }
                
                13 -> {
                    onlineTime = doubleAdapter.fromJson(reader)
                    if (onlineTime == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("onlineTime", "online_time", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -8193
                }
                
                14 -> {
                    payLock = doubleAdapter.fromJson(reader)
                    if (payLock == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("payLock", "pay_lock", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -16385
                }
                
                15 -> {
                    praise = doubleAdapter.fromJson(reader)
                    if (praise == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("praise", "praise", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -32769
                }
                
                16 -> {
                    priceTag = priceTagAdapter.fromJson(reader)
                    if (priceTag == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("priceTag", "price_tag", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -65537
                }
                
                17 -> {
                    // The whole array is read through the List adapter. An empty array is accepted
                    // and counts as present.
                    shareInfo = shareInfoListAdapter.fromJson(reader)
                    if (shareInfo == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("shareInfo", "share_info", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -131073
                }
                
                18 -> {
                    shareLock = doubleAdapter.fromJson(reader)
                    if (shareLock == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("shareLock", "share_lock", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -262145
                }
                
                19 -> {
                    showType = doubleAdapter.fromJson(reader)
                    if (showType == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("showType", "show_type", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -524289
                }
                
                20 -> {
                    summary = stringAdapter.fromJson(reader)
                    if (summary == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("summary", "summary", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -1048577
                }
                
                21 -> {
                    tags = tagListAdapter.fromJson(reader)
                    if (tags == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("tags", "tags", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -2097153
                }
                
                22 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("thumbnail", "thumbnail", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -4194305
                }
                
                23 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("title", "title", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -8388609
                }
                
                24 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("token", "token", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -16777217
                }
                
                25 -> {
                    type = doubleAdapter.fromJson(reader)
                    if (type == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("type", "type", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -33554433
                }
                
                26 -> {
                    userUnlock = doubleAdapter.fromJson(reader)
                    if (userUnlock == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("userUnlock", "user_unlock", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -67108865
                }
                
                27 -> {
                    version = doubleAdapter.fromJson(reader)
                    if (version == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("version", "version", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -134217729
                }
                
                28 -> {
                    video = videoAdapter.fromJson(reader)
                    if (video == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("video", "video", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    mask = mask and -268435457
                }
                
                29 -> {
                    viewVideoLock = doubleAdapter.fromJson(reader)
                    if (viewVideoLock == null) {
                        val unexpectedNull: JsonDataException = Util.unexpectedNull("viewVideoLock", "view_video_lock", reader)
                        AppMethodBeat.o(110997)
                        throw unexpectedNull
                    }
                    // Bit 29 is the last one used; bits 30 and 31 are never cleared and stay set
                    // in every mask.
                    mask = mask and -536870913
                }
                
            }
        }
        // endObject requires that every name in the object has been consumed. The loop above
        // ensures this, because each branch reads its value and unknown keys are skipped.
        reader.endObject()
        // All 30 properties were read: use the primary constructor, otherwise the one that fills in defaults
        if (mask == -1073741824) {
            // Each cast and each !! here holds because every branch throws on null before clearing
            // its bit. A fully cleared mask therefore means every local holds a non-null value.
            val fontRequestModel = FontRequestModel(author as String, authorAvatar as String, buttonColor!!, canDonate!!, description as String, detailLongImg as String, downloadLink as String, downloadNumber!!, gif as Gif, goodsType!!, id!!, image as Image, isLockAll!!, onlineTime!!, payLock!!, praise!!, priceTag as PriceTag, shareInfo as List<ShareInfo>, shareLock!!, showType!!, summary as String, tags as List<Tag>, thumbnail as String, title as String, token as String, type!!, userUnlock!!, version!!, video as Video, viewVideoLock!!)
            AppMethodBeat.o(110997)
            return fontRequestModel
        }
        // A local copy is read once from the volatile field, so the null check and the call below
        // use the same reference.
        var constructor: Constructor<FontRequestModel>? = this.constructorRef
        if (constructor == null) {
            // The parameter list is the model's 30 property types in options order, followed by an
            // int for the mask and Moshi's DEFAULT_CONSTRUCTOR_MARKER type. This matches the shape
            // Kotlin uses for a constructor with default arguments. Both List slots are given the
            // raw List class, because reflection sees erased types.
            constructor = FontRequestModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Double::class.java, Double::class.java, String::class.java, String::class.java, String::class.java, Double::class.java, Gif::class.java, Double::class.java, Double::class.java, Image::class.java, Double::class.java, Double::class.java, Double::class.java, Double::class.java, PriceTag::class.java, List::class.java, Double::class.java, Double::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, Double::class.java, Double::class.java, Double::class.java, Video::class.java, Double::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Argument order must match the lookup above. In the mask, a set bit asks for that
        // parameter's default and a cleared bit keeps the value passed in. If the object held only
        // author and id, the mask is -1 & -2 & -1025 = -1026, so only bits 0 and 10 are cleared.
        // The final null fills the marker parameter.
        val instance = constructor!!.newInstance(
            author, 
            authorAvatar, 
            buttonColor, 
            canDonate, 
            description, 
            detailLongImg, 
            downloadLink, 
            downloadNumber, 
            gif, 
            goodsType, 
            id, 
            image, 
            isLockAll, 
            onlineTime, 
            payLock, 
            praise, 
            priceTag, 
            shareInfo, 
            shareLock, 
            showType, 
            summary, 
            tags, 
            thumbnail, 
            title, 
            token, 
            type, 
            userUnlock, 
            version, 
            video, 
            viewVideoLock, 
            Integer.valueOf(mask), 
            null)
        // newInstance wraps any exception from the model's constructor in
        // InvocationTargetException, which propagates out of this method.
        val result: FontRequestModel = instance
        AppMethodBeat.o(110997)
        return result
    }

    /**
     * Unlike readModel, this writes all 30 properties every time; no key is left out because it
     * holds a default value.
     */
    override fun toJson(writer: JsonWriter, value: FontRequestModel?) {
        AppMethodBeat.i(111053)
        // A null model is rejected rather than written as JSON null. Callers that need null
        // support must wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            val nullPointerException = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            AppMethodBeat.o(111053)
            throw nullPointerException
        }
        // Keys are written in the same alphabetical order as the options table, using the same
        // snake_case names, so readModel can read this output back unchanged.
        writer.beginObject()
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("button_color")
        doubleAdapter.toJson(writer, value.buttonColor)
        writer.name("can_donate")
        doubleAdapter.toJson(writer, value.canDonate)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("detail_long_img")
        stringAdapter.toJson(writer, value.detailLongImg)
        writer.name("download_link")
        stringAdapter.toJson(writer, value.downloadLink)
        writer.name("download_number")
        doubleAdapter.toJson(writer, value.downloadNumber)
        writer.name("gif")
        // Nested values go through the same delegates that readModel uses, so their JSON form on
        // output matches what is accepted on input.
        gifAdapter.toJson(writer, value.gif)
        writer.name("goods_type")
        doubleAdapter.toJson(writer, value.goodsType)
        writer.name("id")
        doubleAdapter.toJson(writer, value.id)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("is_lock_all")
        doubleAdapter.toJson(writer, value.isLockAll)
        writer.name("online_time")
        doubleAdapter.toJson(writer, value.onlineTime)
        writer.name("pay_lock")
        doubleAdapter.toJson(writer, value.payLock)
        writer.name("praise")
        doubleAdapter.toJson(writer, value.praise)
        writer.name("price_tag")
        priceTagAdapter.toJson(writer, value.priceTag)
        writer.name("share_info")
        shareInfoListAdapter.toJson(writer, value.shareInfo)
        writer.name("share_lock")
        doubleAdapter.toJson(writer, value.shareLock)
        writer.name("show_type")
        doubleAdapter.toJson(writer, value.showType)
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("tags")
        tagListAdapter.toJson(writer, value.tags)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("type")
        doubleAdapter.toJson(writer, value.type)
        writer.name("user_unlock")
        doubleAdapter.toJson(writer, value.userUnlock)
        writer.name("version")
        doubleAdapter.toJson(writer, value.version)
        writer.name("video")
        videoAdapter.toJson(writer, value.video)
        writer.name("view_video_lock")
        doubleAdapter.toJson(writer, value.viewVideoLock)
        // Closing the object after the 30th property completes it; the o call then pairs with the
        // i(111053) at the top.
        writer.endObject()
        AppMethodBeat.o(111053)
    }
}
