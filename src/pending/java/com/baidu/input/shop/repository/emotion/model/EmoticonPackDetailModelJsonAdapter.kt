/*
 * Converts EmoticonPackDetailModel to and from JSON with Moshi, mapping 25 snake_case JSON keys
 * onto the model's properties. fromJson and toJson only delegate to fromJsonReader and writeModel,
 * wrapping each in AppMethodBeat.i and AppMethodBeat.o calls that share one number and run on
 * entry and on every exit, thrown errors included. Reading matches each key against the options
 * table and decodes its value with one of five delegate adapters built once in init. It records
 * the keys it saw in a bitmask, and the mask then picks between the primary constructor and a
 * reflective defaults constructor that is looked up once and cached. Writing emits all 25 keys in
 * the same order as the options table.
 */
package com.baidu.input.shop.repository.emotion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.api.model.PriceTagModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ShareOptionItem
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * The only field that changes after construction is constructorRef; the key table and the five
 * delegate adapters are set once in init and only read afterwards.
 */
class EmoticonPackDetailModelJsonAdapter(moshi: Moshi): JsonAdapter<EmoticonPackDetailModel>() {

    @Volatile private var constructorRef: Constructor<EmoticonPackDetailModel>? = null
    /**
     * A key's position in this table is both its case number in fromJsonReader and its bit in the
     * mask, so reordering keys means renumbering the cases and the mask constants together.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val intAdapter: JsonAdapter<Int>
    /**
     * Unlike the String and Int adapters, the values returned by this adapter and the two list
     * adapters below are never checked for null when read.
     */
    private val priceTagAdapter: JsonAdapter<PriceTagModel?>
    private val emoticonInfosAdapter: JsonAdapter<List<DynamicItemModel>?>
    private val shareInfosAdapter: JsonAdapter<List<ShareOptionItem>?>

    /**
     * Builds each delegate adapter once; the third argument to moshi.adapter is the Kotlin
     * property name, which Moshi uses when reporting errors for that field.
     */
    init {
        AppMethodBeat.i(47395)
        // Several JSON keys differ from the property they fill: summary goes to subTitle, cnum to
        // downloadAmount, img to listImage, can_donate to canReward, emoticon_infos to emoticons
        // and share_infos to shareInfo.
        val options = JsonReader.Options.of("id", "version", "goods_type", "title", "summary", "description", "author", "author_img", "cnum", "img", "detail_img", "channel_title", "channel_click_schema", "thumbnail", "is_lock_all", "share_lock", "view_video_lock", "pay_lock", "user_unlock", "button_color", "price_tag", "can_donate", "emoticon_infos", "share_infos", "icon")
        this.options = options
        // One String adapter serves all 12 String properties; id is only the label it is requested
        // under.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        // Integer.TYPE asks for the primitive int adapter, which serves all 10 Int properties,
        // from version through canReward.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet(), "version")
        this.priceTagAdapter = moshi.adapter(PriceTagModel::class.java, emptySet(), "priceTag")
        // List element types are erased at run time, so a parameterized List<DynamicItemModel>
        // type is built for Moshi to find the element adapter.
        val type2 = Types.newParameterizedType(List::class.java, DynamicItemModel::class.java)
        this.emoticonInfosAdapter = moshi.adapter(type2, emptySet(), "emoticons")
        val type3 = Types.newParameterizedType(List::class.java, ShareOptionItem::class.java)
        this.shareInfosAdapter = moshi.adapter(type3, emptySet(), "shareInfo")
        AppMethodBeat.o(47395)
    }

    /**
     * Never returns null; a JSON null in any of the 22 non-nullable keys ends in a
     * JsonDataException thrown from fromJsonReader.
     */
    override fun fromJson(reader: JsonReader): EmoticonPackDetailModel {
        AppMethodBeat.i(47693)
        val model = fromJsonReader(reader)
        AppMethodBeat.o(47693)
        return model
    }

    override fun toString(): String {
        AppMethodBeat.i(47404)
        // The result is GeneratedJsonAdapter(EmoticonPackDetailModel), which is 20 + 1 + 23 + 1 =
        // 45 characters, so a builder of capacity 45 never needs to grow.
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter")
        sb.append("(")
        sb.append("EmoticonPackDetailModel")
        sb.append(')')
        val sb2 = sb.toString()
        AppMethodBeat.o(47404)
        return sb2
    }

    /**
     * A null value is not written as JSON null: writeModel throws NullPointerException for it.
     */
    override fun toJson(writer: JsonWriter, value: EmoticonPackDetailModel?) {
        AppMethodBeat.i(47697)
        writeModel(writer, value)
        AppMethodBeat.o(47697)
    }

    /**
     * Reads one JSON object in a single pass: each known key overwrites its local and clears its
     * bit in mask, unknown keys are skipped, and after endObject the mask decides which
     * constructor builds the model. A repeated key keeps its last value; clearing its bit a second
     * time changes nothing.
     */
    fun fromJsonReader(reader: JsonReader): EmoticonPackDetailModel {
        AppMethodBeat.i(47647)
        // Int properties start at their default value 0, the rest at null
        var version: Int? = 0
        reader.beginObject()
        // Each bit that stays set marks a property left at its default value
        var mask = -1
        // The locals are nullable so each adapter result can be checked; a key that never appears
        // leaves its placeholder here, which then reaches only the defaults constructor.
        var goodsType: Int? = 0
        var downloadAmount: Int? = 0
        var isLockAll: Int? = 0
        var shareLock: Int? = 0
        var viewVideoLock: Int? = 0
        var payLock: Int? = 0
        var userUnlock: Int? = 0
        var buttonColor: Int? = 0
        var canReward: Int? = 0
        var id: String? = null
        var title: String? = null
        var subTitle: String? = null
        var description: String? = null
        var author: String? = null
        var authorAvatar: String? = null
        var listImage: String? = null
        var detailImage: String? = null
        var channelTitle: String? = null
        var channelClickSchema: String? = null
        var listThumbnail: String? = null
        var priceTag: PriceTagModel? = null
        var emoticons: List<DynamicItemModel>? = null
        var shareInfo: List<ShareOptionItem>? = null
        var icon: String? = null
        // Runs until the reader reaches this object's closing brace; every value is fully consumed
        // by an adapter or by skipValue, so nested objects inside a value never end the loop
        // early.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options, so the name and its whole
                    // value, nested or not, are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For a non-nullable String, a JSON null makes unexpectedNull build a
                    // JsonDataException naming the property, the JSON key and the reader's path;
                    // o(47647) runs before the throw so this exit is still paired with the entry
                    // call.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        val m = Util.unexpectedNull("id", "id", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    // -2 is all ones except bit 0, so this clears the bit of key index 0; case n
                    // always uses the complement of 2^n, for example case 8 uses -257, which is
                    // ~256.
                    mask = mask and -2
                }
                1 -> {
                    // Same pattern for Int keys: the value is checked for null before its bit is
                    // cleared, so a null never marks the key as present.
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        val m = Util.unexpectedNull("version", "version", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -3
                }
                2 -> {
                    goodsType = intAdapter.fromJson(reader)
                    if (goodsType == null) {
                        val m = Util.unexpectedNull("goodsType", "goods_type", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -5
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        val m = Util.unexpectedNull("title", "title", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -9
                }
                4 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    if (subTitle == null) {
                        val m = Util.unexpectedNull("subTitle", "summary", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -17
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        val m = Util.unexpectedNull("description", "description", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -33
                }
                6 -> {
                    author = stringAdapter.fromJson(reader)
                    if (author == null) {
                        val m = Util.unexpectedNull("author", "author", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -65
                }
                7 -> {
                    authorAvatar = stringAdapter.fromJson(reader)
                    if (authorAvatar == null) {
                        val m = Util.unexpectedNull("authorAvatar", "author_img", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -129
                }
                8 -> {
                    downloadAmount = intAdapter.fromJson(reader)
                    if (downloadAmount == null) {
                        val m = Util.unexpectedNull("downloadAmount", "cnum", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -257
                }
                9 -> {
                    listImage = stringAdapter.fromJson(reader)
                    if (listImage == null) {
                        val m = Util.unexpectedNull("listImage", "img", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -513
                }
                10 -> {
                    detailImage = stringAdapter.fromJson(reader)
                    if (detailImage == null) {
                        val m = Util.unexpectedNull("detailImage", "detail_img", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -1025
                }
                11 -> {
                    channelTitle = stringAdapter.fromJson(reader)
                    if (channelTitle == null) {
                        val m = Util.unexpectedNull("channelTitle", "channel_title", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -2049
                }
                12 -> {
                    channelClickSchema = stringAdapter.fromJson(reader)
                    if (channelClickSchema == null) {
                        val m = Util.unexpectedNull("channelClickSchema", "channel_click_schema", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -4097
                }
                13 -> {
                    listThumbnail = stringAdapter.fromJson(reader)
                    if (listThumbnail == null) {
                        val m = Util.unexpectedNull("listThumbnail", "thumbnail", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -8193
                }
                14 -> {
                    isLockAll = intAdapter.fromJson(reader)
                    if (isLockAll == null) {
                        val m = Util.unexpectedNull("isLockAll", "is_lock_all", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -16385
                }
                15 -> {
                    shareLock = intAdapter.fromJson(reader)
                    if (shareLock == null) {
                        val m = Util.unexpectedNull("shareLock", "share_lock", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -32769
                }
                16 -> {
                    viewVideoLock = intAdapter.fromJson(reader)
                    if (viewVideoLock == null) {
                        val m = Util.unexpectedNull("viewVideoLock", "view_video_lock", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -65537
                }
                17 -> {
                    payLock = intAdapter.fromJson(reader)
                    if (payLock == null) {
                        val m = Util.unexpectedNull("payLock", "pay_lock", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -131073
                }
                18 -> {
                    userUnlock = intAdapter.fromJson(reader)
                    if (userUnlock == null) {
                        val m = Util.unexpectedNull("userUnlock", "user_unlock", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -262145
                }
                19 -> {
                    buttonColor = intAdapter.fromJson(reader)
                    if (buttonColor == null) {
                        val m = Util.unexpectedNull("buttonColor", "button_color", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -524289
                }
                20 -> {
                    // price_tag may be JSON null: the value is stored without a check and bit 20
                    // is still cleared, so an explicit null counts as present and reaches the
                    // model as null.
                    priceTag = priceTagAdapter.fromJson(reader)
                    mask = mask and -1048577
                }
                21 -> {
                    canReward = intAdapter.fromJson(reader)
                    if (canReward == null) {
                        val m = Util.unexpectedNull("canReward", "can_donate", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    mask = mask and -2097153
                }
                22 -> {
                    // As with price_tag, a null list is accepted and bit 22 is cleared anyway.
                    emoticons = emoticonInfosAdapter.fromJson(reader)
                    mask = mask and -4194305
                }
                23 -> {
                    shareInfo = shareInfosAdapter.fromJson(reader)
                    mask = mask and -8388609
                }
                24 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        val m = Util.unexpectedNull("icon", "icon", reader)
                        AppMethodBeat.o(47647)
                        throw m
                    }
                    // Bit 24 belongs to the last of the 25 keys; bits 25 to 31 are never cleared
                    // and stay set in every outcome.
                    mask = mask and -16777217
                }
                else -> {
                }
            }
        }
        // Consumes the closing brace; it is reached only once hasNext reports no further names.
        reader.endObject()
        // -33554432 is -1 with bits 0 to 24 cleared, that is -(2^25), so it holds only when all 25
        // keys were seen and the casts below cannot fail. If only icon is missing, bit 24 stays
        // set, mask is -16777216 and the else branch runs.
        if (mask == -33554432) {
            // Every property was present, so the primary constructor can be used
            val emoticonPackDetailModel: EmoticonPackDetailModel = EmoticonPackDetailModel(id as String, version as Int, goodsType as Int, title as String, subTitle as String, description as String, author as String, authorAvatar as String, downloadAmount as Int, listImage as String, detailImage as String, channelTitle as String, channelClickSchema as String, listThumbnail as String, isLockAll as Int, shareLock as Int, viewVideoLock as Int, payLock as Int, userUnlock as Int, buttonColor as Int, priceTag, canReward as Int, emoticons, shareInfo, icon as String)
            AppMethodBeat.o(47647)
            return emoticonPackDetailModel
        }
        else {
            // Some properties were missing: use the synthetic defaults constructor with the mask
            val constructor2: Constructor<EmoticonPackDetailModel> = this.constructorRef ?: EmoticonPackDetailModel::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Integer.TYPE, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, PriceTagModel::class.java, Integer.TYPE, List::class.java, List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor found just above, whose parameters are the 25 property
                // types in declaration order plus an Int for the mask and the
                // DefaultConstructorMarker; two threads reaching this at once may each look it up
                // and store an equivalent Constructor.
                this.constructorRef = it
            }
            // Passes the 25 locals in order, then mask and null for the marker; for each bit still
            // set, Kotlin's defaults constructor ignores the placeholder passed (0 or null) and
            // evaluates that parameter's default. For example, a payload without cnum leaves bit 8
            // set, so downloadAmount takes the model's default.
            val emoticonPackDetailModel2: EmoticonPackDetailModel = constructor2.newInstance(id, version, goodsType, title, subTitle, description, author, authorAvatar, downloadAmount, listImage, detailImage, channelTitle, channelClickSchema, listThumbnail, isLockAll, shareLock, viewVideoLock, payLock, userUnlock, buttonColor, priceTag, canReward, emoticons, shareInfo, icon, mask, null)
            AppMethodBeat.o(47647)
            return emoticonPackDetailModel2
        }
    }

    /**
     * Writes every property on each call, defaults included, with keys in the same order and
     * spelling as the options table.
     */
    fun writeModel(writer: JsonWriter, model: EmoticonPackDetailModel?) {
        AppMethodBeat.i(47690)
        // The null check throws before beginObject, so nothing is written to the writer for a null
        // model.
        if (model == null) {
            val nullPointerException = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            AppMethodBeat.o(47690)
            throw nullPointerException
        }
        else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, model.id)
            writer.name("version")
            // Int properties are boxed with Integer.valueOf because intAdapter is a
            // JsonAdapter<Int> and takes an object.
            intAdapter.toJson(writer, Integer.valueOf(model.version))
            writer.name("goods_type")
            intAdapter.toJson(writer, Integer.valueOf(model.goodsType))
            writer.name("title")
            stringAdapter.toJson(writer, model.title)
            writer.name("summary")
            stringAdapter.toJson(writer, model.subTitle)
            writer.name("description")
            stringAdapter.toJson(writer, model.description)
            writer.name("author")
            stringAdapter.toJson(writer, model.author)
            writer.name("author_img")
            stringAdapter.toJson(writer, model.authorAvatar)
            writer.name("cnum")
            intAdapter.toJson(writer, Integer.valueOf(model.downloadAmount))
            writer.name("img")
            stringAdapter.toJson(writer, model.listImage)
            writer.name("detail_img")
            stringAdapter.toJson(writer, model.detailImage)
            writer.name("channel_title")
            stringAdapter.toJson(writer, model.channelTitle)
            writer.name("channel_click_schema")
            stringAdapter.toJson(writer, model.channelClickSchema)
            writer.name("thumbnail")
            stringAdapter.toJson(writer, model.listThumbnail)
            writer.name("is_lock_all")
            intAdapter.toJson(writer, Integer.valueOf(model.isLockAll))
            writer.name("share_lock")
            intAdapter.toJson(writer, Integer.valueOf(model.shareLock))
            writer.name("view_video_lock")
            intAdapter.toJson(writer, Integer.valueOf(model.viewVideoLock))
            writer.name("pay_lock")
            intAdapter.toJson(writer, Integer.valueOf(model.payLock))
            writer.name("user_unlock")
            intAdapter.toJson(writer, Integer.valueOf(model.userUnlock))
            writer.name("button_color")
            intAdapter.toJson(writer, Integer.valueOf(model.buttonColor))
            writer.name("price_tag")
            // priceTag, emoticons and shareInfo are handed to their adapters as they are, possibly
            // null, with no check here.
            priceTagAdapter.toJson(writer, model.priceTag)
            writer.name("can_donate")
            intAdapter.toJson(writer, Integer.valueOf(model.canReward))
            writer.name("emoticon_infos")
            emoticonInfosAdapter.toJson(writer, model.emoticons)
            writer.name("share_infos")
            shareInfosAdapter.toJson(writer, model.shareInfo)
            writer.name("icon")
            stringAdapter.toJson(writer, model.icon)
            // Closes the object opened by beginObject; o(47690) then pairs with the entry call
            // before returning.
            writer.endObject()
            AppMethodBeat.o(47690)
            return
        }
    }
}
