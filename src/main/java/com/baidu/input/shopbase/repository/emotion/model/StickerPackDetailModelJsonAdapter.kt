/*
 * Converts between JSON objects and StickerPackDetailModel with Moshi, mapping snake_case keys
 * such as author_img, cnum or can_donate onto the model's properties. Reading walks the object
 * once: it matches each key against a fixed options table, hands the value to an adapter for its
 * type, and records in a bitmask which properties were seen. Writing emits all thirty keys in the
 * same order as that table. When every tracked property was read, the primary constructor is
 * called directly. Otherwise a defaults constructor is found by reflection, cached in a volatile
 * field, and given the mask so that absent properties take their declared defaults.
 */
package com.baidu.input.shopbase.repository.emotion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.api.ConvertToBoolean
import com.baidu.input.shop.api.model.PriceTagModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ShareOptionItem
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved from the given Moshi instance once, while the fields
 * initialise. One instance then serves every read and write. The AppMethodBeat.i call in the first
 * init block and the o call in the last one carry the same number, so every field initialiser runs
 * between them.
 */
class StickerPackDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<StickerPackDetailModel>() {
    init {
        AppMethodBeat.i(105137)
    }

    /**
     * The position of each name in this list is the number that selectName returns, and therefore
     * the case in the when of readStickerPackDetailModel. It is also the bit that case clears in
     * the mask: "id" is index 0 and bit 0, "user_vip" is index 29 and bit 29. Reordering,
     * inserting or removing a name means shifting the when cases, the mask constants and the
     * expected mask together.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "sticker_pack_type", "version", "goods_type", "title",
        "summary", "description", "author", "author_img", "cnum",
        "img", "channel_title", "channel_click_schema", "thumbnail", "pt_detail_img",
        "rg_detail_img", "rg_detail_long_img", "tl_detail_long_img", "is_lock_all", "share_lock",
        "view_video_lock", "pay_lock", "user_unlock", "button_color", "price_tag",
        "can_donate", "sticker_infos", "share_infos", "icon", "user_vip")

    /**
     * A single String adapter is shared by every string property. The third argument is only the
     * property name Moshi uses in its messages, so "id" stands for all of them.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * A single Int adapter is shared by sticker_pack_type, version, goods_type, cnum, button_color
     * and can_donate. "type" is only the name reported in Moshi's messages.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "type")

    // The qualifier annotation is read back from this field by its name.
    @field:ConvertToBoolean
    val booleanAtConvertToBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        Types.getFieldJsonQualifierAnnotations(StickerPackDetailModelJsonAdapter::class.java,
            "booleanAtConvertToBooleanAdapter"), "isLockAll")

    /**
     * Unlike most properties here, a JSON null for price_tag is accepted and stored as null
     * without throwing.
     */
    val priceTagAdapter: JsonAdapter<PriceTagModel> = moshi.adapter(
        PriceTagModel::class.java, emptySet(),
        "priceTag")

    /**
     * The element type is built at runtime as List<DynamicItemModel>, because a Class literal
     * cannot carry generic arguments.
     */
    val stickersAdapter: JsonAdapter<List<DynamicItemModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DynamicItemModel::class.java), emptySet(),
        "stickers")

    /**
     * As with stickersAdapter, the list type is built with Types.newParameterizedType. A null
     * value read through it is kept as null.
     */
    val shareInfoAdapter: JsonAdapter<List<ShareOptionItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ShareOptionItem::class.java), emptySet(),
        "shareInfo")

    init {
        AppMethodBeat.o(105137)
    }

    /**
     * The constructor is found by reflection on the first read that lacks some property, then
     * reused. It is volatile so that a thread sees a reference another thread already stored. Two
     * threads racing on the first lookup each store their own result.
     */
    @Volatile
    var constructorRef: Constructor<StickerPackDetailModel>? = null

    override fun toString(): String {
        AppMethodBeat.i(105138)
        // The capacity 44 matches the final text exactly: "GeneratedJsonAdapter(" is 21
        // characters, the model name is 22 and ')' is 1.
        val temVal = buildString(44) {
            append("GeneratedJsonAdapter(").append(
                "StickerPackDetailModel").append(')')
        }
        AppMethodBeat.o(105138)
        return temVal
    }

    /**
     * Never returns null. readStickerPackDetailModel always builds an object or throws. A
     * top-level JSON null fails in beginObject instead of becoming null.
     */
    override fun fromJson(reader: JsonReader): StickerPackDetailModel? {
        AppMethodBeat.i(105169)
        val temVal = readStickerPackDetailModel(reader)
        AppMethodBeat.o(105169)
        return temVal
    }

    /**
     * Delegates to writeStickerPackDetailModel, which rejects a null value instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: StickerPackDetailModel?) {
        AppMethodBeat.i(105170)
        writeStickerPackDetailModel(writer, value)
        AppMethodBeat.o(105170)
    }

    /**
     * Each key's value is decoded into a local variable, and that key's mask bit is cleared. After
     * the object closes, the mask decides between the primary constructor and the defaults
     * constructor. A key that appears twice overwrites the earlier value; clearing its bit again
     * changes nothing. On every exit, including throws, an AppMethodBeat.o call with the same
     * number as the opening i call runs first.
     */
    fun readStickerPackDetailModel(reader: JsonReader): StickerPackDetailModel {
        AppMethodBeat.i(105164)
        // -1 has all 32 bits set. A set bit means the property was not read, and the defaults
        // constructor reads it that way too.
        var mask = -1
        var stickerInfos: List<DynamicItemModel>? = null
        var shareInfo: List<ShareOptionItem>? = null
        var id: String? = null

        // These zero, false and null starting values are only placeholders. Whenever one is still
        // in place, its mask bit is still set, so the defaults constructor replaces it with the
        // property's declared default.
        var stickerPackType: Int = 0
        var version: Int = 0
        var goodsType: Int = 0
        var title: String? = null
        var subTitle: String? = null
        var description: String? = null
        var author: String? = null
        var authorAvatar: String? = null
        var downloadAmount: Int = 0
        var listImage: String? = null
        var channelTitle: String? = null
        var channelClickSchema: String? = null
        var listThumbnail: String? = null
        var image: String? = null
        var regengImage: String? = null
        var regengLongImage: String? = null
        var taoluLongImage: String? = null
        var isLockAll: Boolean = false
        var isShareLock: Boolean = false
        var isViewVideoLock: Boolean = false
        var isPayLock: Boolean = false
        var isUserUnlock: Boolean = false
        var buttonColor: Int = 0
        var priceTag: PriceTagModel? = null
        var canReward: Int = 0
        var icon: String? = null
        var userVip: Boolean = false
        // beginObject fails if the current token is not an object, for example an array or a bare
        // string.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any name not
            // in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be consumed. Otherwise the next hasNext and selectName would see the unknown
                    // value's tokens.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property throws Util.unexpectedNull,
                    // naming both the property and the JSON key. A missing key does not throw
                    // here; it only leaves the bit set.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader).also { AppMethodBeat.o(105164) }
                    // 0xfffffffe has only bit 0 clear, so the AND clears the bit for "id". Each
                    // later case clears the bit equal to its own index, for example 0xfffffffd for
                    // bit 1.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    stickerPackType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "sticker_pack_type", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    goodsType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsType",
                        "goods_type", reader
                    ).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subTitle", "summary", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "author", "author", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    authorAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authorAvatar", "author_img", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    downloadAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "downloadAmount", "cnum", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    listImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "listImage", "img", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    channelTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelTitle", "channel_title", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    channelClickSchema = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channelClickSchema", "channel_click_schema", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    listThumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "listThumbnail", "thumbnail", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "image", "pt_detail_img", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    regengImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "regengImage", "rg_detail_img", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    regengLongImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "regengLongImage", "rg_detail_long_img", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    taoluLongImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "taoluLongImage", "tl_detail_long_img", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    // The five lock flags and user_vip all go through the qualified Boolean
                    // adapter, so their JSON form is whatever the ConvertToBoolean adapter reads
                    // and writes. A JSON null there still throws.
                    isLockAll = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isLockAll", "is_lock_all", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    isShareLock = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shareLock", "share_lock", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    isViewVideoLock = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewVideoLock", "view_video_lock", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    isPayLock = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payLock",
                        "pay_lock", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    isUserUnlock = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userUnlock", "user_unlock", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xffbfffff.toInt()
                }
                23 -> {
                    buttonColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonColor",
                        "button_color", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xff7fffff.toInt()
                }
                // price_tag has index 24, but no bit is cleared here, and a null result is stored
                // as it is.
                24 -> priceTag = priceTagAdapter.fromJson(reader)
                25 -> {
                    canReward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canReward",
                        "can_donate", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xfdffffff.toInt()
                }
                // sticker_infos and share_infos have indices 26 and 27. Like price_tag, their bits
                // are never cleared and a null value is kept.
                26 -> stickerInfos = stickersAdapter.fromJson(reader)
                27 -> shareInfo = shareInfoAdapter.fromJson(reader)
                28 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                        reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xefffffff.toInt()
                }
                29 -> {
                    userVip = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVip",
                        "user_vip", reader).also { AppMethodBeat.o(105164) }
                    mask = mask and 0xdfffffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xcd000000 has bits 24, 26, 27, 30 and 31 set. Bits 24, 26 and 27 belong to the three
        // properties that never clear a bit, and 30 and 31 have no property. All 27 other bits
        // must be cleared. Example: if "icon" is absent, bit 28 stays set, the mask becomes
        // 0xdd000000, and the reflective branch runs.
        return if (mask == 0xcd000000.toInt()) {
            // All parameters present, we can invoke primary constructor directly.
            val temVal =
                StickerPackDetailModel(
                id = id as String,
                stickerPackType = stickerPackType,
                version = version,
                goodsType = goodsType,
                title = title as String,
                subTitle = subTitle as String,
                description = description as String,
                author = author as String,
                authorAvatar = authorAvatar as String,
                cnum = downloadAmount,
                listImage = listImage as String,
                channelTitle = channelTitle as String,
                channelClickSchema = channelClickSchema as String,
                listThumbnail = listThumbnail as String,
                image = image as String,
                regengImage = regengImage as String,
                regengLongImage = regengLongImage as String,
                taoluLongImage = taoluLongImage as String,
                lockAll = isLockAll,
                shareLock = isShareLock,
                viewVideoLock = isViewVideoLock,
                payLock = isPayLock,
                userUnlock = isUserUnlock,
                buttonColor = buttonColor,
                priceTag = priceTag,
                canDonate = canReward,
                stickerInfos = stickerInfos,
                shareInfos = shareInfo,
                icon = icon as String,
                userVip = userVip
            )
                // The String casts in the argument list all succeed, because a string's bit is
                // cleared only after a non-null value was assigned to it.
                AppMethodBeat.o(105164)
            temVal
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<StickerPackDetailModel> =
                this.constructorRef
                    ?: StickerPackDetailModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    PriceTagModel::class.java,
                    Int::class.javaPrimitiveType,
                    MutableList::class.java,
                    MutableList::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The parameter types must match the constructor's declared ones exactly. The
                    // list after the thirty property types is one Int for the mask and the
                    // DEFAULT_CONSTRUCTOR_MARKER type, so a property added to the model has to be
                    // added here too.
                    this.constructorRef = it
                }
            // Arguments follow the declared order. Properties whose bit is still set in mask
            // receive their declared defaults in place of the placeholder passed here; the final
            // null fills the marker parameter. Example: if only "icon" is missing, mask is
            // 0xdd000000 and icon is passed as null with bit 28 set.
            val temVal =
                localConstructor.newInstance(
                id, stickerPackType, version, goodsType, title, subTitle,
                description, author, authorAvatar, downloadAmount, listImage, channelTitle,
                channelClickSchema,
                listThumbnail, image, regengImage, regengLongImage, taoluLongImage, isLockAll,
                isShareLock, isViewVideoLock, isPayLock, isUserUnlock, buttonColor, priceTag,
                canReward, stickerInfos, shareInfo, icon, userVip, mask, null
            )
                // Any exception from newInstance, such as a failure inside the model's
                // constructor, passes out without the matching o call.
                AppMethodBeat.o(105164)
            temVal
        }
    }

    /**
     * Writes every property every time, in the same key order as options. An absent or default
     * value is written as its actual value, never omitted.
     */
    fun writeStickerPackDetailModel(writer: JsonWriter, value: StickerPackDetailModel?) {
        AppMethodBeat.i(105168)
        // A null model is rejected instead of being written as JSON null. The existing message
        // points to nullSafe() for callers that need nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.").also { AppMethodBeat.o(105168) }
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sticker_pack_type")
        intAdapter.toJson(writer, value.stickerPackType)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("goods_type")
        intAdapter.toJson(writer, value.goodsType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("author_img")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("cnum")
        intAdapter.toJson(writer, value.cnum)
        writer.name("img")
        stringAdapter.toJson(writer, value.listImage)
        writer.name("channel_title")
        stringAdapter.toJson(writer, value.channelTitle)
        writer.name("channel_click_schema")
        stringAdapter.toJson(writer, value.channelClickSchema)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.listThumbnail)
        writer.name("pt_detail_img")
        stringAdapter.toJson(writer, value.image)
        writer.name("rg_detail_img")
        stringAdapter.toJson(writer, value.regengImage)
        writer.name("rg_detail_long_img")
        stringAdapter.toJson(writer, value.regengLongImage)
        writer.name("tl_detail_long_img")
        stringAdapter.toJson(writer, value.taoluLongImage)
        writer.name("is_lock_all")
        booleanAtConvertToBooleanAdapter.toJson(writer, value.lockAll)
        writer.name("share_lock")
        booleanAtConvertToBooleanAdapter.toJson(writer, value.shareLock)
        writer.name("view_video_lock")
        booleanAtConvertToBooleanAdapter.toJson(writer, value.viewVideoLock)
        writer.name("pay_lock")
        booleanAtConvertToBooleanAdapter.toJson(writer, value.payLock)
        writer.name("user_unlock")
        booleanAtConvertToBooleanAdapter.toJson(writer, value.userUnlock)
        writer.name("button_color")
        intAdapter.toJson(writer, value.buttonColor)
        writer.name("price_tag")
        // priceTag, stickerInfos and shareInfos can be null, because the reader stores null for
        // them. How a null is written depends on these delegate adapters.
        priceTagAdapter.toJson(writer, value.priceTag)
        writer.name("can_donate")
        intAdapter.toJson(writer, value.canDonate)
        writer.name("sticker_infos")
        stickersAdapter.toJson(writer, value.stickerInfos)
        writer.name("share_infos")
        shareInfoAdapter.toJson(writer, value.shareInfos)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("user_vip")
        booleanAtConvertToBooleanAdapter.toJson(writer, value.userVip)
        // endObject closes the object opened at beginObject. Every name written above has been
        // followed by exactly one value, which JsonWriter requires before the object can close.
        writer.endObject()
        AppMethodBeat.o(105168)
    }
}
