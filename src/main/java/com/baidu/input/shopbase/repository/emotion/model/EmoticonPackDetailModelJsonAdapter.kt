/*
 * Converts EmoticonPackDetailModel to and from a JSON object with Moshi, mapping snake_case keys
 * such as cnum, img and can_donate onto differently named Kotlin properties. fromJson matches each
 * key against options and reads its value through one of six delegate adapters built in the
 * constructor. For each key it finds, it clears one bit of a 26-bit mask. When every key was
 * present, the model is built directly. Otherwise Kotlin's default-argument constructor is found
 * by reflection, cached in constructorRef, and given the mask so that missing properties take
 * their declared defaults. toJson writes all 26 keys back in the same fixed order.
 */
package com.baidu.input.shopbase.repository.emotion.model

import com.baidu.input.shop.api.ConvertToBoolean
import com.baidu.input.shop.api.model.PriceTagModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ShareOptionItem
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * The delegate adapters are resolved from the given Moshi once, when the adapter is built, so
 * fromJson and toJson do no adapter lookups per call.
 */
public class EmoticonPackDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<EmoticonPackDetailModel>() {
    /**
     * The position of each name here is what selectName returns. It picks both the when branch in
     * fromJson and the mask bit that branch clears: index n clears bit n. So inserting or
     * reordering a name shifts both, and every branch and mask constant must move with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "version",
        "goods_type",
        "title",
        "summary",
        "description",
        "author",
        "author_img",
        "cnum",
        "img",
        "detail_img",
        "channel_title",
        "channel_click_schema",
        "thumbnail",
        "is_lock_all",
        "share_lock",
        "view_video_lock",
        "pay_lock",
        "user_unlock",
        "button_color",
        "price_tag",
        "can_donate",
        "emoticon_infos",
        "share_infos",
        "icon",
        "user_vip")

    /**
     * One String adapter serves every String property; the trailing name only labels Moshi's error
     * message if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Int::class.java resolves to the primitive int type, and this single adapter reads and writes
     * every Int property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * Declared nullable: price_tag, emoticon_infos and share_infos are the only keys whose JSON
     * null fromJson keeps instead of rejecting.
     */
    private val priceTagAdapter: JsonAdapter<PriceTagModel?> = moshi.adapter(
				PriceTagModel::class.java,
				emptySet(), "priceTag")

    /**
     * Types.newParameterizedType builds List<DynamicItemModel> at runtime, so Moshi picks an
     * adapter for the element type rather than for a raw List.
     */
    private val emoticonsAdapter: JsonAdapter<List<DynamicItemModel>?> =
				moshi.adapter(Types.newParameterizedType(List::class.java, DynamicItemModel::class.java),
				emptySet(), "emoticons")

    private val shareInfoAdapter: JsonAdapter<List<ShareOptionItem>?> =
				moshi.adapter(Types.newParameterizedType(List::class.java, ShareOptionItem::class.java
				), emptySet(), "shareInfo")

    // The qualifier annotations are looked up on this field by its name.
    @field:ConvertToBoolean
    private val booleanAtConvertToBooleanAdapter: JsonAdapter<Boolean> =
				moshi.adapter(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(EmoticonPackDetailModelJsonAdapter::class.java,
				"booleanAtConvertToBooleanAdapter"), "userVip")

    @Volatile
    private var constructorRef: Constructor<EmoticonPackDetailModel>? = null

    /**
     * 45 is only the builder's starting capacity; the result is the fixed text
     * GeneratedJsonAdapter(EmoticonPackDetailModel).
     */
    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("EmoticonPackDetailModel")
				.append(')') }

    /**
     * Reads one JSON object. It throws on a JSON null for any non-nullable property. A key
     * repeated in the object keeps its last value, because each branch overwrites its local and
     * clearing a bit twice changes nothing.
     */
    override fun fromJson(reader: JsonReader): EmoticonPackDetailModel {
        // Starts with all 32 bits set; any bit among the low 26 still set at the end means that
        // property's key never appeared.
        var mask: Int = -1
        var id: String? = null
        // These starting values only fill constructor slots. For a key that is never read, its
        // mask bit stays set and the default-argument constructor ignores the passed value and
        // uses the property's declared default.
        var version: Int? = 0
        var goodsType: Int? = 0
        var title: String? = null
        var summary: String? = null
        var description: String? = null
        var author: String? = null
        var authorImg: String? = null
        var cnum: Int? = 0
        var img: String? = null
        var detailImg: String? = null
        var channelTitle: String? = null
        var channelClickSchema: String? = null
        var thumbnail: String? = null
        var isLockAll: Int? = 0
        var shareLock: Int? = 0
        var viewVideoLock: Int? = 0
        var payLock: Int? = 0
        var userUnlock: Int? = 0
        var buttonColor: Int? = 0
        var priceTag: PriceTagModel? = null
        var canDonate: Int? = 0
        var emoticons: List<DynamicItemModel>? = null
        var shareInfo: List<ShareOptionItem>? = null
        var icon: String? = null
        var userVip: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // Util.unexpectedNull builds a JsonDataException naming the Kotlin
                        // property, then the JSON key, with the reader's path. Several pairs
                        // differ, such as subTitle and summary below.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // -2 is every bit except bit 0, so this marks id as seen. Each later branch
                    // ANDs with the complement of the next power of two, e.g. -3 is ~2 and -5 is
                    // ~4.
                    mask = mask and -2
                }
                1 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                    mask = mask and -3
                }
                2 -> {
                    goodsType = intAdapter.fromJson(reader)
                    if (goodsType == null) {
                        throw Util.unexpectedNull("goodsType", "goods_type", reader)
                    }
                    mask = mask and -5
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and -9
                }
                4 -> {
                    summary = stringAdapter.fromJson(reader)
                    if (summary == null) {
                        throw Util.unexpectedNull("subTitle", "summary", reader)
                    }
                    // -17 is ~16, bit 4, which belongs to the subTitle constructor parameter.
                    mask = mask and -17
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                    mask = mask and -33
                }
                6 -> {
                    author = stringAdapter.fromJson(reader)
                    if (author == null) {
                        throw Util.unexpectedNull("author", "author", reader)
                    }
                    mask = mask and -65
                }
                7 -> {
                    authorImg = stringAdapter.fromJson(reader)
                    if (authorImg == null) {
                        throw Util.unexpectedNull("authorAvatar", "author_img", reader)
                    }
                    mask = mask and -129
                }
                8 -> {
                    cnum = intAdapter.fromJson(reader)
                    if (cnum == null) {
                        throw Util.unexpectedNull("downloadAmount", "cnum", reader)
                    }
                    mask = mask and -257
                }
                9 -> {
                    img = stringAdapter.fromJson(reader)
                    if (img == null) {
                        throw Util.unexpectedNull("listImage", "img", reader)
                    }
                    mask = mask and -513
                }
                10 -> {
                    detailImg = stringAdapter.fromJson(reader)
                    if (detailImg == null) {
                        throw Util.unexpectedNull("detailImage", "detail_img", reader)
                    }
                    mask = mask and -1025
                }
                11 -> {
                    channelTitle = stringAdapter.fromJson(reader)
                    if (channelTitle == null) {
                        throw Util.unexpectedNull("channelTitle", "channel_title", reader)
                    }
                    mask = mask and -2049
                }
                12 -> {
                    channelClickSchema = stringAdapter.fromJson(reader)
                    if (channelClickSchema == null) {
                        throw Util.unexpectedNull("channelClickSchema", "channel_click_schema", reader)
                    }
                    mask = mask and -4097
                }
                13 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        throw Util.unexpectedNull("listThumbnail", "thumbnail", reader)
                    }
                    mask = mask and -8193
                }
                14 -> {
                    isLockAll = intAdapter.fromJson(reader)
                    if (isLockAll == null) {
                        throw Util.unexpectedNull("isLockAll", "is_lock_all", reader)
                    }
                    mask = mask and -16385
                }
                15 -> {
                    shareLock = intAdapter.fromJson(reader)
                    if (shareLock == null) {
                        throw Util.unexpectedNull("shareLock", "share_lock", reader)
                    }
                    mask = mask and -32769
                }
                16 -> {
                    viewVideoLock = intAdapter.fromJson(reader)
                    if (viewVideoLock == null) {
                        throw Util.unexpectedNull("viewVideoLock", "view_video_lock", reader)
                    }
                    mask = mask and -65537
                }
                17 -> {
                    payLock = intAdapter.fromJson(reader)
                    if (payLock == null) {
                        throw Util.unexpectedNull("payLock", "pay_lock", reader)
                    }
                    mask = mask and -131073
                }
                18 -> {
                    userUnlock = intAdapter.fromJson(reader)
                    if (userUnlock == null) {
                        throw Util.unexpectedNull("userUnlock", "user_unlock", reader)
                    }
                    mask = mask and -262145
                }
                19 -> {
                    buttonColor = intAdapter.fromJson(reader)
                    if (buttonColor == null) {
                        throw Util.unexpectedNull("buttonColor", "button_color", reader)
                    }
                    mask = mask and -524289
                }
                20 -> {
                    priceTag =
							priceTagAdapter.fromJson(reader)
                    // There is no null check here, so a JSON null still clears the bit and the
                    // model receives null instead of its declared default.
                    mask = mask and -1048577
                }
                21 -> {
                    canDonate = intAdapter.fromJson(reader)
                    if (canDonate == null) {
                        throw Util.unexpectedNull("canReward", "can_donate", reader)
                    }
                    mask = mask and -2097153
                }
                22 -> {
                    emoticons =
							emoticonsAdapter.fromJson(reader)
                    mask = mask and -4194305
                }
                23 -> {
                    shareInfo =
							shareInfoAdapter.fromJson(reader)
                    mask = mask and -8388609
                }
                24 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                    mask = mask and -16777217
                }
                25 -> {
                    // Read through the adapter qualified by ConvertToBoolean, so whatever JSON
                    // form that qualifier's adapter accepts decides how user_vip is parsed.
                    userVip =
							booleanAtConvertToBooleanAdapter.fromJson(reader)
                    if (userVip == null) {
                        throw Util.unexpectedNull("userVip", "user_vip", reader)
                    }
                    // -33554433 is ~(1 shl 25), the highest of the 26 bits.
                    mask = mask and -33554433
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too; skipping only the name would leave it unread
                    // and misalign the next selectName call.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // -67108864 is -1 with bits 0 to 25 cleared, i.e. -(1 shl 26), so every key appeared and
        // the primary constructor needs no defaults. If only icon is missing, bit 24 stays set and
        // mask is -50331648, which takes the reflective path below.
        if (mask == -67108864) {
            return EmoticonPackDetailModel(
                id = id ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                version = version!!,
                goodsType = goodsType!!,
                title = title ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                subTitle = summary ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                description = description ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                author = author ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                authorAvatar = authorImg ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                downloadAmount = cnum!!,
                listImage = img ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                detailImage = detailImg ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                channelTitle = channelTitle ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                channelClickSchema = channelClickSchema ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                listThumbnail = thumbnail ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                isLockAll = isLockAll!!,
                shareLock = shareLock!!,
                viewVideoLock = viewVideoLock!!,
                payLock = payLock!!,
                userUnlock = userUnlock!!,
                buttonColor = buttonColor!!,
                priceTag = priceTag,
                canReward = canDonate!!,
                emoticons = emoticons,
                shareInfo = shareInfo,
                icon = icon ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                userVip = userVip!!
                    )
        }
        // Copied into a local once, so the null check and the use below see the same value even if
        // another thread writes constructorRef in between.
        val localConstructor: Constructor<EmoticonPackDetailModel>? = constructorRef
        // The parameter types are the primary constructor's 26, in order, followed by the Int mask
        // and the marker type that Kotlin adds for default arguments. They must match the model's
        // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
        return (localConstructor ?:
								EmoticonPackDetailModel::class.java.getDeclaredConstructor(String::class.java,
								Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
								String::class.java, String::class.java, String::class.java, String::class.java,
								Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
								String::class.java, String::class.java, Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, PriceTagModel::class.java,
								Int::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java,
								Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
								Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor so that later calls skip the reflective lookup. Two threads
            // racing here may both look it up, and the later write simply replaces the earlier
            // one.
            constructorRef = it
        }).newInstance(id, version, goodsType, title, summary, description, author, authorImg, cnum, img, detailImg,
						channelTitle, channelClickSchema, thumbnail, isLockAll, shareLock, viewVideoLock,
						payLock, userUnlock, buttonColor, priceTag, canDonate, emoticons, shareInfo, icon,
						userVip, mask, null) as EmoticonPackDetailModel
    }

    /**
     * Writes exactly the keys fromJson reads, so a value written here can be read back by this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: EmoticonPackDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 26 keys are always written in options order. Nullable members go to their adapters
        // as null, and the writer's serializeNulls setting decides whether such a key appears.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("goods_type")
        intAdapter.toJson(writer, value.goodsType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("summary")
        // subTitle is written under the key summary, the same name fromJson reads it from.
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("author_img")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("cnum")
        // downloadAmount goes out as cnum, and listImage and listThumbnail below as img and
        // thumbnail.
        intAdapter.toJson(writer, value.downloadAmount)
        writer.name("img")
        stringAdapter.toJson(writer, value.listImage)
        writer.name("detail_img")
        stringAdapter.toJson(writer, value.detailImage)
        writer.name("channel_title")
        stringAdapter.toJson(writer, value.channelTitle)
        writer.name("channel_click_schema")
        stringAdapter.toJson(writer, value.channelClickSchema)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.listThumbnail)
        writer.name("is_lock_all")
        intAdapter.toJson(writer, value.isLockAll)
        writer.name("share_lock")
        intAdapter.toJson(writer, value.shareLock)
        writer.name("view_video_lock")
        intAdapter.toJson(writer, value.viewVideoLock)
        writer.name("pay_lock")
        intAdapter.toJson(writer, value.payLock)
        writer.name("user_unlock")
        intAdapter.toJson(writer, value.userUnlock)
        writer.name("button_color")
        intAdapter.toJson(writer, value.buttonColor)
        writer.name("price_tag")
        priceTagAdapter.toJson(writer, value.priceTag)
        writer.name("can_donate")
        // canReward is written as can_donate, the key fromJson maps back to canReward.
        intAdapter.toJson(writer, value.canReward)
        writer.name("emoticon_infos")
        emoticonsAdapter.toJson(writer, value.emoticons)
        writer.name("share_infos")
        shareInfoAdapter.toJson(writer, value.shareInfo)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("user_vip")
        // Uses the same qualified adapter that fromJson uses, so the JSON form of userVip is
        // decided by that qualifier's adapter in both directions.
        booleanAtConvertToBooleanAdapter.toJson(writer, value.userVip)
        writer.endObject()
    }
}
