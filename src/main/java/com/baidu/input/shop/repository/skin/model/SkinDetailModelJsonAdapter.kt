/*
 * Converts a skin-detail JSON object to and from SkinDetailModel with Moshi. The constructor
 * builds a table of JSON keys and one delegate adapter for each distinct property type and
 * qualifier. fromJson matches each incoming key to its table index, reads the value through the
 * matching delegate, and clears a bit in one of two masks for every key it saw. If every masked
 * key was seen, it calls the primary constructor. Otherwise it calls Kotlin's defaults constructor
 * by reflection and caches it in constructorRef. toJson writes the same keys in the same order
 * through the same delegates, and every return or throw path calls AppMethodBeat.o before leaving.
 */
package com.baidu.input.shop.repository.skin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.api.ConvertToBoolean
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * An instance holds only delegate adapters and one cached constructor, so it can be reused for any
 * number of reads and writes. The Moshi passed in must supply adapters for every nested model
 * type, because each lookup in init happens up front.
 */
class SkinDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<SkinDetailModel>() {
    @Volatile
    @JvmField
    var constructorRef: Constructor<SkinDetailModel>? = null

    /**
     * The order of names here fixes the index that selectName returns, and so the case numbers in
     * fromJson: "id" is 0, "silent_up" is 31, "adv_share_lock_priority" is 53. Inserting or
     * reordering a name shifts every later case and its mask bit.
     */
    @JvmField
    val options: JsonReader.Options

    /**
     * Non-null String delegate shared by id, token, achievement, author and every other required
     * string key; fromJson treats a null result from it as an error.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    /**
     * Used for keys whose property may hold null, such as title, remarks and share_url; fromJson
     * stores a null from it as is and never throws.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Primitive Int delegate shared by can_donate, download_number, goods_type and praise.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int>

    /**
     * Only the gif key uses this; a null from it makes fromJson throw.
     */
    @JvmField
    val gifAdapter: JsonAdapter<SkinDetailModel.Gif>

    @JvmField
    val imageAdapter: JsonAdapter<SkinDetailModel.Image>

    // Looked up by name to read the @ConvertToBoolean qualifier
    @field:ConvertToBoolean
    @JvmField
    val booleanAtConvertToBooleanAdapter: JsonAdapter<Boolean>

    /**
     * Built for the boxed Integer type (javaObjectType), so a JSON null comes back as null. Used
     * for is_vibrates, status, adv_conf_id and the three adv counters at the end of options.
     */
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?>

    @JvmField
    val priceTagAdapter: JsonAdapter<SkinDetailModel.PriceTag>

    /**
     * Built from the parameterized List<ShareInfo> type, so Moshi decodes each element with its
     * ShareInfo adapter.
     */
    @JvmField
    val shareInfoListAdapter: JsonAdapter<List<SkinDetailModel.ShareInfo>>

    /**
     * Declared with a nullable element type; fromJson keeps a null from it without a check.
     */
    @JvmField
    val sharePicPastePositionAdapter: JsonAdapter<SkinDetailModel.SharePicPastePosition?>

    /**
     * Parameterized List<Tag> delegate for tags; unlike most mask1 keys, a null list is rejected.
     */
    @JvmField
    val listOfTagAdapter: JsonAdapter<List<SkinDetailModel.Tag>>

    @JvmField
    val videoAdapter: JsonAdapter<SkinDetailModel.Video>

    /**
     * Boxed Boolean delegate, used only for is_thumbuped, so that key can decode to null.
     */
    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    /**
     * Plain Boolean delegate without the ConvertToBoolean qualifier, used only for is_adv_locked.
     * The other lock and flag keys go through the qualified adapter.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean>

    init {
        AppMethodBeat.i(40742)
        // Each string must match the server key exactly. An unmatched key falls to the -1 case and
        // its value is skipped silently.
        options = JsonReader.Options.of("id", "title", "token", "achievement", "author", "can_donate", "content_text", "detail_show_diy_type", "download_link", "download_number", "first_recommend", "first_recommend_background", "gif", "goods_type", "image", "is_lock", "is_lock_all", "is_vibrates", "online_time", "pay_lock", "praise", "price_tag", "remarks", "share_bg_pic", "share_info", "share_pic", "share_pic_paste_position", "share_qrcode", "share_text", "share_type", "share_url", "silent_up", "single_preview_show_type", "skin_file_type", "skin_type", "status", "summary", "tags", "type", "user_unlock", "video", "view_number", "view_video_lock", "is_thumbuped", "is_adv_locked", "is_show_adv", "adv_code_id", "csj_adv_code_id", "adv_code", "adv_conf_id", "user_vip", "adv_view_times", "adv_expire_day", "adv_share_lock_priority")
        // The last argument only names a property in Moshi's lookup error messages. The adapter
        // returned is then reused for every property of the same type: this one, labelled "id",
        // also reads token, author and the other required strings.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "title")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "canDonate")
        gifAdapter = moshi.adapter(SkinDetailModel.Gif::class.java, emptySet(), "gif")
        imageAdapter = moshi.adapter(SkinDetailModel.Image::class.java, emptySet(), "image")
        // Types.getFieldJsonQualifierAnnotations reads the qualifier annotations off the field
        // whose name is given as a string, so renaming that field requires changing the string
        // too. Moshi then returns whatever adapter it has registered for Boolean with
        // ConvertToBoolean.
        booleanAtConvertToBooleanAdapter = moshi.adapter(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(SkinDetailModelJsonAdapter::class.java, "booleanAtConvertToBooleanAdapter"), "shareLock")
        // javaObjectType asks for the boxed Integer adapter instead of the primitive one; this is
        // what lets nullableIntAdapter return null.
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "isVibrates")
        priceTagAdapter = moshi.adapter(SkinDetailModel.PriceTag::class.java, emptySet(), "priceTag")
        shareInfoListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, SkinDetailModel.ShareInfo::class.java), emptySet(), "shareInfo")
        sharePicPastePositionAdapter = moshi.adapter(SkinDetailModel.SharePicPastePosition::class.java, emptySet(), "sharePicPastePosition")
        listOfTagAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, SkinDetailModel.Tag::class.java), emptySet(), "tags")
        videoAdapter = moshi.adapter(SkinDetailModel.Video::class.java, emptySet(), "video")
        // Same boxed-type choice as for nullableIntAdapter, here for Boolean.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLiked")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "advLock")
        AppMethodBeat.o(40742)
    }

    /**
     * Returns a fixed label naming the model type, so this adapter can be identified in logs and
     * in Moshi's adapter chain.
     */
    override fun toString(): String {
        AppMethodBeat.i(40755)
        val str = "GeneratedJsonAdapter(" + "SkinDetailModel" + ')'
        AppMethodBeat.o(40755)
        return str
    }

    /**
     * Primitive locals start at 0 or false and reference locals at null, so a key missing from the
     * input leaves that starting value in place. If a key appears twice, the later value
     * overwrites the earlier one, because each case simply assigns its local.
     */
    override fun fromJson(reader: JsonReader): SkinDetailModel {
        AppMethodBeat.i(41100)
        var downloadNumber = 0
        var shareLock = false
        reader.beginObject()
        // All 32 bits start set. The case for key index i, from 0 to 31, clears bit i by ANDing
        // with its complement: -2 clears bit 0 for "id", -33 clears bit 5 for "can_donate", and
        // -1073741825 clears bit 30 for "share_url".
        var mask0 = -1
        var goodsType = 0
        var praise = 0
        var canDonate = 0
        var isLockAll = false
        var payLock = false
        var userUnlock = false
        var viewVideoLock = false
        var advLock = false
        var isShowBannerAdv = false
        var userVip = false
        var id: String? = null
        var title: String? = null
        var token: String? = null
        var achievement: String? = null
        var author: String? = null
        var contentText: String? = null
        var detailShowDiyType: String? = null
        var downloadLink: String? = null
        var firstRecommend: String? = null
        var firstRecommendBackground: String? = null
        var gif: SkinDetailModel.Gif? = null
        var image: SkinDetailModel.Image? = null
        var isVibrates: Int? = null
        var onlineTime: String? = null
        var priceTag: SkinDetailModel.PriceTag? = null
        var remarks: String? = null
        var shareBgPic: String? = null
        var shareInfo: List<SkinDetailModel.ShareInfo>? = null
        var sharePic: String? = null
        var sharePicPastePosition: SkinDetailModel.SharePicPastePosition? = null
        var shareQrcode: String? = null
        var shareText: String? = null
        var shareType: String? = null
        var shareUrl: String? = null
        var silentUp: String? = null
        var singlePreviewShowType: String? = null
        var skinFileType: String? = null
        var skinType: String? = null
        var status: Int? = null
        var summary: String? = null
        var tags: List<SkinDetailModel.Tag>? = null
        var type: String? = null
        var video: SkinDetailModel.Video? = null
        var viewNumber: String? = null
        var isLiked: Boolean? = null
        var advCodeId: String? = null
        var csjAdvCodeId: String? = null
        var advCode: String? = null
        var advConfId: Int? = null
        var advViewTimes: Int? = null
        var advExpireDay: Int? = null
        var advShareLockPriority: Int? = null
        // Does the same for keys 32 to 50, which clear bits 0 to 18: index 32
        // "single_preview_show_type" uses -2, and index 50 "user_vip" uses -262145, which clears
        // bit 18.
        var mask1 = -1
        // Keys are matched by name, so their order in the input does not matter; the loop ends at
        // the closing brace of the object.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value are skipped, nested objects and arrays
                    // included, so extra server keys do not stop parsing. On a reader with
                    // failOnUnknown set, skipValue throws instead.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Util.unexpectedNull builds an exception naming both the property and the
                    // JSON key. AppMethodBeat.o runs before the throw so the trace gets its exit
                    // even on failure; every required key below repeats this pattern.
                    id = stringAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("id", "id", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -2
                }
                1 -> {
                    // For nullable keys, even an explicit JSON null clears the bit. The
                    // constructor then receives null rather than applying its own default.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    token = stringAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("token", "token", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -5
                }
                3 -> {
                    achievement = stringAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("achievement", "achievement", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -9
                }
                4 -> {
                    author = stringAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("author", "author", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -17
                }
                5 -> {
                    // The primitive delegate's result is still passed through the elvis check; the
                    // key name in the message ("can_donate") differs from the property name.
                    canDonate = intAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("canDonate", "can_donate", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -33
                }
                6 -> {
                    contentText = stringAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("contentText", "content_text", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -65
                }
                7 -> {
                    detailShowDiyType = stringAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("detailShowDiyType", "detail_show_diy_type", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -129
                }
                8 -> {
                    downloadLink = stringAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("downloadLink", "download_link", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -257
                }
                9 -> {
                    downloadNumber = intAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("downloadNumber", "download_number", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -513
                }
                10 -> {
                    firstRecommend = stringAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("firstRecommend", "first_recommend", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -1025
                }
                11 -> {
                    firstRecommendBackground = stringAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("firstRecommendBackground", "first_recommend_background", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -2049
                }
                12 -> {
                    gif = gifAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("gif", "gif", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -4097
                }
                13 -> {
                    goodsType = intAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("goodsType", "goods_type", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -8193
                }
                14 -> {
                    image = imageAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("image", "image", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -16385
                }
                15 -> {
                    // The key is "is_lock" but the value lands in shareLock, decoded by the
                    // ConvertToBoolean-qualified delegate.
                    shareLock = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("shareLock", "is_lock", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -32769
                }
                16 -> {
                    isLockAll = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("isLockAll", "is_lock_all", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -65537
                }
                17 -> {
                    // is_vibrates may be absent or null; the boxed delegate keeps that distinction
                    // for the constructor.
                    isVibrates = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    onlineTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    payLock = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("payLock", "pay_lock", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -524289
                }
                20 -> {
                    praise = intAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("praise", "praise", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    priceTag = priceTagAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("priceTag", "price_tag", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    shareBgPic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    shareInfo = shareInfoListAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("shareInfo", "share_info", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    sharePic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    // sharePicPastePosition is nullable, so a null from its delegate is kept and
                    // still counts as read.
                    sharePicPastePosition = sharePicPastePositionAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }
                27 -> {
                    shareQrcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -134217729
                }
                28 -> {
                    shareText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    shareType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1073741825
                }
                31 -> {
                    silentUp = nullableStringAdapter.fromJson(reader)
                    // Int.MAX_VALUE has every bit except bit 31 set, so this clears only bit 31.
                    // Only after this key has been read can mask0 reach 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                32 -> {
                    singlePreviewShowType = nullableStringAdapter.fromJson(reader)
                    // mask1 numbering starts again at bit 0 for key index 32.
                    mask1 = mask1 and -2
                }
                33 -> {
                    skinFileType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -3
                }
                34 -> {
                    skinType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -5
                }
                35 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -9
                }
                36 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -17
                }
                37 -> {
                    // tags is required like the other lists: a JSON null throws instead of
                    // reaching the constructor.
                    tags = listOfTagAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("tags", "tags", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask1 = mask1 and -33
                }
                38 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -65
                }
                39 -> {
                    userUnlock = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("userUnlock", "user_unlock", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask1 = mask1 and -129
                }
                40 -> {
                    video = videoAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("video", "video", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask1 = mask1 and -257
                }
                41 -> {
                    viewNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -513
                }
                42 -> {
                    viewVideoLock = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("viewVideoLock", "view_video_lock", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask1 = mask1 and -1025
                }
                43 -> {
                    // "is_thumbuped" feeds isLiked, and a null there is allowed.
                    isLiked = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and -2049
                }
                44 -> {
                    // The plain Boolean delegate reads "is_adv_locked" into advLock, not the
                    // ConvertToBoolean one.
                    advLock = booleanAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("advLock", "is_adv_locked", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask1 = mask1 and -4097
                }
                45 -> {
                    // "is_show_adv" feeds isShowBannerAdv, through the qualified delegate.
                    isShowBannerAdv = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("isShowBannerAdv", "is_show_adv", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask1 = mask1 and -8193
                }
                46 -> {
                    advCodeId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -16385
                }
                47 -> {
                    csjAdvCodeId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -32769
                }
                48 -> {
                    advCode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -65537
                }
                49 -> {
                    advConfId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -131073
                }
                50 -> {
                    // This is the last key that clears a mask bit (bit 18 of mask1).
                    userVip = booleanAtConvertToBooleanAdapter.fromJson(reader) ?: run {
                        val e = Util.unexpectedNull("userVip", "user_vip", reader)
                        AppMethodBeat.o(41100)
                        throw e
                    }
                    mask1 = mask1 and -262145
                }
                // These last three keys are read as nullable ints and change neither mask, so the
                // fast-path test below depends only on keys 0 to 50.
                51 -> advViewTimes = nullableIntAdapter.fromJson(reader)
                52 -> advExpireDay = nullableIntAdapter.fromJson(reader)
                53 -> advShareLockPriority = nullableIntAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace; the reader must be positioned at it, which the loop
        // guarantees once hasNext returns false.
        reader.endObject()
        // Every field that has a default was read, so the primary constructor can be called directly
        if (mask0 == 0 && mask1 == -524288) {
            // Each cast below succeeds. mask0 == 0 and the mask1 test show every required key was
            // read, and a null for any of them has already thrown.
            val skinDetailModel = SkinDetailModel(
                id as String, title, token as String, achievement as String, author as String, canDonate,
                contentText as String, detailShowDiyType as String, downloadLink as String, downloadNumber,
                firstRecommend as String, firstRecommendBackground as String, gif as SkinDetailModel.Gif, goodsType,
                image as SkinDetailModel.Image, shareLock, isLockAll, isVibrates, onlineTime, payLock, praise,
                priceTag as SkinDetailModel.PriceTag, remarks, shareBgPic, shareInfo as List<SkinDetailModel.ShareInfo>,
                sharePic, sharePicPastePosition, shareQrcode, shareText, shareType, shareUrl, silentUp,
                singlePreviewShowType, skinFileType, skinType, status, summary, tags as List<SkinDetailModel.Tag>,
                type, userUnlock, video as SkinDetailModel.Video, viewNumber, viewVideoLock, isLiked, advLock,
                isShowBannerAdv, advCodeId, csjAdvCodeId, advCode, advConfId, userVip, advViewTimes, advExpireDay,
                advShareLockPriority
            )
            // Closes the trace before returning, matching the i call at entry.
            AppMethodBeat.o(41100)
            return skinDetailModel
        }
        // Otherwise use the synthetic defaults constructor; the masks tell it which fields were read
        val constructor: Constructor<SkinDetailModel> = this.constructorRef ?: SkinDetailModel::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, SkinDetailModel.Gif::class.java,
            Int::class.javaPrimitiveType, SkinDetailModel.Image::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, SkinDetailModel.PriceTag::class.java,
            String::class.java, String::class.java, List::class.java, String::class.java,
            SkinDetailModel.SharePicPastePosition::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, String::class.java, List::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, SkinDetailModel.Video::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The lookup above asks for the constructor whose parameter types are the 54 property
        // types in options order, then two primitive ints, then the marker class. If that list
        // drifts from the model's constructor, getDeclaredConstructor throws
        // NoSuchMethodException. The arguments here follow the same order, ending with mask0,
        // mask1 and null for the marker. A set bit means the matching parameter was not read.
        // Exceptions thrown inside the model's constructor reach the caller wrapped in
        // InvocationTargetException.
        val instance = constructor.newInstance(
            id, title, token, achievement, author, canDonate, contentText, detailShowDiyType, downloadLink,
            downloadNumber, firstRecommend, firstRecommendBackground, gif, goodsType, image, shareLock, isLockAll,
            isVibrates, onlineTime, payLock, praise, priceTag, remarks, shareBgPic, shareInfo, sharePic,
            sharePicPastePosition, shareQrcode, shareText, shareType, shareUrl, silentUp, singlePreviewShowType,
            skinFileType, skinType, status, summary, tags, type, userUnlock, video, viewNumber, viewVideoLock,
            isLiked, advLock, isShowBannerAdv, advCodeId, csjAdvCodeId, advCode, advConfId, userVip, advViewTimes,
            advExpireDay, advShareLockPriority, mask0, mask1, null
        )
        // Same exit call as on the fast path, so each successful return is traced once.
        AppMethodBeat.o(41100)
        return instance
    }

    /**
     * Writes one JSON object with every key in options order. Because fromJson matches by name,
     * this order only affects how the output looks. Nullable properties go through the nullable
     * delegates; whether a null then appears in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: SkinDetailModel?) {
        AppMethodBeat.i(41216)
        // A null model is rejected instead of written as JSON null. Callers that need that must
        // wrap this adapter with nullSafe(), which handles null before calling here.
        if (value_ == null) {
            val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            AppMethodBeat.o(41216)
            throw e
        }
        // Every writer.name call below must be followed by exactly one value write, or the writer
        // throws on the next name or on endObject.
        writer.beginObject()
        // These key strings repeat the ones in options. A misspelt key here would still be
        // written, but fromJson would skip it as unknown when reading it back.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("achievement")
        stringAdapter.toJson(writer, value_.achievement)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("can_donate")
        // Primitive ints are written through intAdapter, matching how fromJson reads them.
        intAdapter.toJson(writer, value_.canDonate)
        writer.name("content_text")
        stringAdapter.toJson(writer, value_.contentText)
        writer.name("detail_show_diy_type")
        stringAdapter.toJson(writer, value_.detailShowDiyType)
        writer.name("download_link")
        stringAdapter.toJson(writer, value_.downloadLink)
        writer.name("download_number")
        intAdapter.toJson(writer, value_.downloadNumber)
        writer.name("first_recommend")
        stringAdapter.toJson(writer, value_.firstRecommend)
        writer.name("first_recommend_background")
        stringAdapter.toJson(writer, value_.firstRecommendBackground)
        writer.name("gif")
        gifAdapter.toJson(writer, value_.gif)
        writer.name("goods_type")
        intAdapter.toJson(writer, value_.goodsType)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("is_lock")
        // The property shareLock is written under "is_lock", in whatever form the
        // ConvertToBoolean-qualified delegate produces.
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.shareLock)
        writer.name("is_lock_all")
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.isLockAll)
        writer.name("is_vibrates")
        nullableIntAdapter.toJson(writer, value_.isVibrates)
        writer.name("online_time")
        nullableStringAdapter.toJson(writer, value_.onlineTime)
        writer.name("pay_lock")
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.payLock)
        writer.name("praise")
        intAdapter.toJson(writer, value_.praise)
        writer.name("price_tag")
        // priceTag is read as required, so it always goes through the non-null PriceTag delegate.
        priceTagAdapter.toJson(writer, value_.priceTag)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("share_bg_pic")
        nullableStringAdapter.toJson(writer, value_.shareBgPic)
        writer.name("share_info")
        // The list is written element by element by Moshi's List adapter, using the ShareInfo
        // adapter for each entry.
        shareInfoListAdapter.toJson(writer, value_.shareInfo)
        writer.name("share_pic")
        nullableStringAdapter.toJson(writer, value_.sharePic)
        writer.name("share_pic_paste_position")
        sharePicPastePositionAdapter.toJson(writer, value_.sharePicPastePosition)
        writer.name("share_qrcode")
        nullableStringAdapter.toJson(writer, value_.shareQrcode)
        writer.name("share_text")
        nullableStringAdapter.toJson(writer, value_.shareText)
        writer.name("share_type")
        nullableStringAdapter.toJson(writer, value_.shareType)
        writer.name("share_url")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("silent_up")
        nullableStringAdapter.toJson(writer, value_.silentUp)
        writer.name("single_preview_show_type")
        nullableStringAdapter.toJson(writer, value_.singlePreviewShowType)
        writer.name("skin_file_type")
        nullableStringAdapter.toJson(writer, value_.skinFileType)
        writer.name("skin_type")
        nullableStringAdapter.toJson(writer, value_.skinType)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("tags")
        // tags, like share_info, is written through its parameterized list delegate.
        listOfTagAdapter.toJson(writer, value_.tags)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("user_unlock")
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.userUnlock)
        writer.name("video")
        videoAdapter.toJson(writer, value_.video)
        writer.name("view_number")
        nullableStringAdapter.toJson(writer, value_.viewNumber)
        writer.name("view_video_lock")
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.viewVideoLock)
        writer.name("is_thumbuped")
        // isLiked goes out under "is_thumbuped", the key fromJson reads it from.
        nullableBooleanAdapter.toJson(writer, value_.isLiked)
        writer.name("is_adv_locked")
        // is_adv_locked uses the unqualified Boolean delegate, matching fromJson.
        booleanAdapter.toJson(writer, value_.advLock)
        writer.name("is_show_adv")
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.isShowBannerAdv)
        writer.name("adv_code_id")
        // Read and write names differ here: "adv_code_id" is written from rewardAdPlaceId, while
        // fromJson reads the same key into its advCodeId local. Renaming either side must keep
        // both tied to this key.
        nullableStringAdapter.toJson(writer, value_.rewardAdPlaceId)
        writer.name("csj_adv_code_id")
        // "csj_adv_code_id" is written from csjAdCodeId; fromJson reads it into csjAdvCodeId.
        nullableStringAdapter.toJson(writer, value_.csjAdCodeId)
        writer.name("adv_code")
        // "adv_code" is written from bannerAdPlaceId; fromJson reads it into advCode.
        nullableStringAdapter.toJson(writer, value_.bannerAdPlaceId)
        writer.name("adv_conf_id")
        // "adv_conf_id" is written from adConfId, through the boxed Int delegate so a null stays
        // null.
        nullableIntAdapter.toJson(writer, value_.adConfId)
        writer.name("user_vip")
        booleanAtConvertToBooleanAdapter.toJson(writer, value_.userVip)
        writer.name("adv_view_times")
        nullableIntAdapter.toJson(writer, value_.advViewTimes)
        writer.name("adv_expire_day")
        nullableIntAdapter.toJson(writer, value_.advExpireDay)
        writer.name("adv_share_lock_priority")
        // "adv_share_lock_priority" is written from advLockPriority; fromJson reads it into
        // advShareLockPriority.
        nullableIntAdapter.toJson(writer, value_.advLockPriority)
        // Closes the object opened at the start of toJson; the exit trace follows only on success,
        // since no throw path exists after the null check.
        writer.endObject()
        AppMethodBeat.o(41216)
    }
}
