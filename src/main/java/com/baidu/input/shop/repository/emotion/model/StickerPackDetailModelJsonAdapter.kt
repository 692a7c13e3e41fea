/*
 * Converts sticker pack detail JSON to and from StickerPackDetailModel with Moshi. It builds one
 * shared adapter per value type in the constructor. fromJson matches each key against a fixed name
 * table and stores the value in a local. For every parameter that has a default and was read, it
 * clears one bit of an int mask. When all such keys appeared it calls the primary constructor
 * directly; otherwise it calls Kotlin's synthetic defaults constructor through cached reflection,
 * passing the mask so missing parameters take their defaults. toJson writes all 29 keys back in
 * table order, and each method brackets its work with AppMethodBeat.i/o using its own number.
 */
package com.baidu.input.shop.repository.emotion.model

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
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * Kotlin Adapter.
 */
class StickerPackDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<StickerPackDetailModel>() {
    /**
     * Key table for selectName. A key's position here is the index that the when in fromJson
     * branches on, so inserting, removing or reordering a name shifts every later branch and the
     * mask bit it clears; index 0 is "id" and index 28 is "icon".
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "sticker_pack_type", "version", "goods_type",
        "title", "summary", "description", "author", "author_img", "cnum", "img",
        "channel_title", "channel_click_schema", "thumbnail",
        "pt_detail_img", "rg_detail_img", "rg_detail_long_img", "tl_detail_long_img",
        "is_lock_all", "share_lock", "view_video_lock", "pay_lock", "user_unlock",
        "button_color", "price_tag", "can_donate",
        "sticker_infos", "share_infos",
        "icon"
    )

    /**
     * One instance serves every String property in both directions; the last argument only names
     * the property in Moshi's messages, so it can still be used for title, the image keys and
     * icon.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Built for the primitive int class and shared by type, version, goodsType, downloadAmount,
     * buttonColor and canDonate.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "type")

    // The qualifier annotation is read back from this field by its name
    @field:ConvertToBoolean
    @JvmField
    val booleanAtConvertToBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        Types.getFieldJsonQualifierAnnotations(StickerPackDetailModelJsonAdapter::class.java,
            "booleanAtConvertToBooleanAdapter"), "isLockAll")

    /**
     * Used for price_tag, the only object-valued key; fromJson keeps whatever it returns,
     * including null, with no check and no mask bit.
     */
    @JvmField
    val priceTagAdapter: JsonAdapter<PriceTagModel> = moshi.adapter(
        PriceTagModel::class.java,
        emptySet(), "priceTag")

    /**
     * Built from a parameterized List type so Moshi resolves the DynamicItemModel element adapter;
     * fromJson accepts a null result from it.
     */
    @JvmField
    val stickersAdapter: JsonAdapter<List<DynamicItemModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DynamicItemModel::class.java),
        emptySet(), "stickers")

    /**
     * Same pattern for share_infos with ShareOptionItem elements, also accepted as null.
     */
    @JvmField
    val shareInfoAdapter: JsonAdapter<List<ShareOptionItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ShareOptionItem::class.java),
        emptySet(), "shareInfo")

    @Volatile
    @JvmField
    var constructorRef: Constructor<StickerPackDetailModel>? = null

    override fun toString(): String {
        AppMethodBeat.i(35239)
        // Capacity 44 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 22 for the model name and 1 for the closing parenthesis.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("StickerPackDetailModel")
            .append(')')
        val result = sb.toString()
        AppMethodBeat.o(35239)
        return result
    }

    /**
     * Every branch that throws calls AppMethodBeat.o(35451) first, so each return or throw closes
     * the trace opened here. A repeated key overwrites the earlier value and clears a bit that is
     * already clear.
     */
    override fun fromJson(reader: JsonReader): StickerPackDetailModel {
        AppMethodBeat.i(35451)
        var id: String? = null
        // Non-null Int and Boolean locals start at 0 or false only as placeholders. If their key
        // never appears, their bit stays set and the defaults constructor ignores the placeholder
        // and computes the declared default.
        var type: Int? = 0
        var version: Int? = 0
        var goodsType: Int? = 0
        var title: String? = null
        var subTitle: String? = null
        var description: String? = null
        var author: String? = null
        var authorAvatar: String? = null
        var downloadAmount: Int? = 0
        var listImage: String? = null
        var channelTitle: String? = null
        var channelClickSchema: String? = null
        var listThumbnail: String? = null
        var image: String? = null
        var regengDetailImage: String? = null
        var regengLongImage: String? = null
        var taoluLongImage: String? = null
        var isLockAll: Boolean? = false
        var isShareLock: Boolean? = false
        var isViewVideoLock: Boolean? = false
        var isPayLock: Boolean? = false
        var isUserUnlock: Boolean? = false
        var buttonColor: Int? = 0
        var priceTag: PriceTagModel? = null
        var canDonate: Int? = 0
        var stickers: List<DynamicItemModel>? = null
        var shareInfo: List<ShareOptionItem>? = null
        var icon: String? = null
        // Bit n stands for constructor parameter n. All bits start set, meaning "use the default",
        // and reading a key clears its bit. The 29 parameters fit in one int, so a single mask is
        // enough.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a non-null property is rejected with a
                        // JsonDataException naming both the Kotlin property and the JSON key.
                        // Every branch that clears a bit repeats this check before clearing.
                        val e = Util.unexpectedNull("id", "id", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    // 1.inv() is all ones except bit 0, so the and clears only the id bit.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        val e = Util.unexpectedNull("type", "sticker_pack_type", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        val e = Util.unexpectedNull("version", "version", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    goodsType = intAdapter.fromJson(reader)
                    if (goodsType == null) {
                        val e = Util.unexpectedNull("goodsType", "goods_type", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        val e = Util.unexpectedNull("title", "title", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    if (subTitle == null) {
                        val e = Util.unexpectedNull("subTitle", "summary", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        val e = Util.unexpectedNull("description", "description", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    author = stringAdapter.fromJson(reader)
                    if (author == null) {
                        val e = Util.unexpectedNull("author", "author", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    authorAvatar = stringAdapter.fromJson(reader)
                    if (authorAvatar == null) {
                        val e = Util.unexpectedNull("authorAvatar", "author_img", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    downloadAmount = intAdapter.fromJson(reader)
                    if (downloadAmount == null) {
                        val e = Util.unexpectedNull("downloadAmount",
                            "cnum", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    listImage = stringAdapter.fromJson(reader)
                    if (listImage == null) {
                        val e = Util.unexpectedNull("listImage", "img", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    channelTitle = stringAdapter.fromJson(reader)
                    if (channelTitle == null) {
                        val e = Util.unexpectedNull("channelTitle",
                            "channel_title", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    channelClickSchema = stringAdapter.fromJson(reader)
                    if (channelClickSchema == null) {
                        val e = Util.unexpectedNull("channelClickSchema",
                            "channel_click_schema", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    listThumbnail = stringAdapter.fromJson(reader)
                    if (listThumbnail == null) {
                        val e = Util.unexpectedNull("listThumbnail",
                            "thumbnail", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        val e = Util.unexpectedNull("image", "pt_detail_img", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    regengDetailImage = stringAdapter.fromJson(reader)
                    if (regengDetailImage == null) {
                        val e = Util.unexpectedNull("regengImage",
                            "rg_detail_img", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    // From bit 15 on the literals are written as negatives: -0x8001 equals
                    // 0x8000.inv(), every bit set except bit 15. The same form continues up to
                    // -0x10000001 for bit 28.
                    mask0 = mask0 and -0x8001
                }
                16 -> {
                    regengLongImage = stringAdapter.fromJson(reader)
                    if (regengLongImage == null) {
                        val e = Util.unexpectedNull("regengLongImage",
                            "rg_detail_long_img", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and -0x10001
                }
                17 -> {
                    taoluLongImage = stringAdapter.fromJson(reader)
                    if (taoluLongImage == null) {
                        val e = Util.unexpectedNull("taoluLongImage",
                            "tl_detail_long_img", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and -0x20001
                }
                18 -> {
                    isLockAll = booleanAtConvertToBooleanAdapter.fromJson(reader)
                    if (isLockAll == null) {
                        val e = Util.unexpectedNull("isLockAll",
                            "is_lock_all", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and -0x40001
                }
                19 -> {
                    isShareLock = booleanAtConvertToBooleanAdapter.fromJson(reader)
                    if (isShareLock == null) {
                        val e = Util.unexpectedNull("shareLock",
                            "share_lock", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and -0x80001
                }
                20 -> {
                    isViewVideoLock = booleanAtConvertToBooleanAdapter.fromJson(reader)
                    if (isViewVideoLock == null) {
                        val e = Util.unexpectedNull("viewVideoLock",
                            "view_video_lock", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and -0x100001
                }
                21 -> {
                    isPayLock = booleanAtConvertToBooleanAdapter.fromJson(reader)
                    if (isPayLock == null) {
                        val e = Util.unexpectedNull("payLock", "pay_lock", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and -0x200001
                }
                22 -> {
                    isUserUnlock = booleanAtConvertToBooleanAdapter.fromJson(reader)
                    if (isUserUnlock == null) {
                        val e = Util.unexpectedNull("userUnlock",
                            "user_unlock", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and -0x400001
                }
                23 -> {
                    buttonColor = intAdapter.fromJson(reader)
                    if (buttonColor == null) {
                        val e = Util.unexpectedNull("buttonColor",
                            "button_color", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    mask0 = mask0 and -0x800001
                }
                // priceTag, stickers and shareInfo (indices 24, 26 and 27) have no null check and
                // clear no bit, so bits 24, 26 and 27 stay set whatever the input.
                24 -> priceTag = priceTagAdapter.fromJson(reader)
                25 -> {
                    canDonate = intAdapter.fromJson(reader)
                    if (canDonate == null) {
                        val e = Util.unexpectedNull("canReward",
                            "can_donate", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    // -0x2000001 clears bit 25, passing over bit 24, which belongs to price_tag
                    // and is never cleared.
                    mask0 = mask0 and -0x2000001
                }
                26 -> stickers = stickersAdapter.fromJson(reader)
                27 -> shareInfo = shareInfoAdapter.fromJson(reader)
                28 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        val e = Util.unexpectedNull("icon", "icon", reader)
                        AppMethodBeat.o(35451)
                        throw e
                    }
                    // Bit 28 is the last parameter bit; bits 29 to 31 are never touched.
                    mask0 = mask0 and -0x10000001
                }
                -1 -> {
                    // An unknown key is skipped together with its value, including nested objects
                    // or arrays, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The hasNext loop has consumed every name and value, which endObject requires before it
        // closes the object.
        reader.endObject()
        // Every parameter that has a default value was present in the JSON
        if (mask0 == -318767104) {
            // Clearing bits 0 to 23, 25 and 28 from -1 leaves bits 24, 26, 27, 29, 30 and 31 set.
            // That is 0xED000000, or -318767104 as a signed int. On this path each defaulted local
            // passed its null check before its bit was cleared, so the casts and !! cannot fail.
            val instance = StickerPackDetailModel(
                id as String, type!!, version!!, goodsType!!, title as String, subTitle as String,
                description as String, author as String, authorAvatar as String, downloadAmount!!, listImage as String,
                channelTitle as String, channelClickSchema as String, listThumbnail as String, image as String,
                regengDetailImage as String,
                regengLongImage as String, taoluLongImage as String, isLockAll!!, isShareLock!!, isViewVideoLock!!,
                isPayLock!!, isUserUnlock!!, buttonColor!!, priceTag, canDonate!!, stickers,
                shareInfo, icon as String)
            AppMethodBeat.o(35451)
            return instance
        } else {
            // The volatile field is read once into a local so the null check and the later use see
            // the same reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This is the signature of Kotlin's synthetic defaults constructor: the 29
                // property types in declaration order, with primitives for Int and Boolean, then
                // an int mask and the DefaultConstructorMarker. It must match the model's
                // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = StickerPackDetailModel::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, PriceTagModel::class.java,
                    Int::class.javaPrimitiveType, List::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Publishes the constructor so later calls that miss a defaulted key skip the
                // reflective lookup.
                constructorRef = localConstructor
            }
            // The Int and Boolean locals are boxed for the varargs call and unboxed by reflection.
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot. Example: if only "icon" is missing, bit 28 also
            // stays set, giving 0xFD000000 = -50331648, and icon takes its declared default.
            val instance = localConstructor.newInstance(id, type,
                version, goodsType, title, subTitle, description,
                author, authorAvatar, downloadAmount, listImage, channelTitle, channelClickSchema,
                listThumbnail, image, regengDetailImage, regengLongImage,
                taoluLongImage, isLockAll, isShareLock, isViewVideoLock,
                isPayLock, isUserUnlock, buttonColor, priceTag,
                canDonate, stickers, shareInfo, icon, mask0, null)
                as StickerPackDetailModel
            AppMethodBeat.o(35451)
            return instance
        }
    }

    /**
     * Writes every property under its JSON key in the same order as options. No mask is involved
     * here: all 29 keys are always emitted, including properties that hold default values.
     */
    override fun toJson(writer: JsonWriter, value: StickerPackDetailModel?) {
        AppMethodBeat.i(35506)
        // A null model is refused, and the trace is closed before the throw.
        if (value == null) {
            val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            AppMethodBeat.o(35506)
            throw e
        } else {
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
            intAdapter.toJson(writer, value.copyCount)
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
            // The five lock flags use the ConvertToBoolean-qualified adapter in this direction as
            // well, matching the adapter fromJson reads them with.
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
            // priceTag, stickerInfos and shareInfos are passed straight to their adapters, so any
            // null they hold reaches those adapters unchanged.
            priceTagAdapter.toJson(writer, value.priceTag)
            writer.name("can_donate")
            intAdapter.toJson(writer, value.canDonate)
            writer.name("sticker_infos")
            stickersAdapter.toJson(writer, value.stickerInfos)
            writer.name("share_infos")
            shareInfoAdapter.toJson(writer, value.shareInfos)
            writer.name("icon")
            stringAdapter.toJson(writer, value.icon)
            writer.endObject()
            AppMethodBeat.o(35506)
        }
    }
}
