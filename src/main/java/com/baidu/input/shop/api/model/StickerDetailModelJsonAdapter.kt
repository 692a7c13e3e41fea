/*
 * Reads and writes StickerDetailModel as a JSON object through Moshi, mapping 25 snake_case keys
 * to the model's constructor parameters. fromJson matches each key against options and decodes it
 * with one of five delegate adapters. It also clears that key's bit in a 25-bit mask, and the mask
 * then decides between a direct constructor call and a reflective call to the constructor overload
 * that takes the mask. toJson writes the same keys in the same order from the model's properties.
 * The reflective constructor is looked up once and cached in constructorRef. On every normal
 * return, each AppMethodBeat.i call is matched by an o call with the same number.
 */
package com.baidu.input.shop.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/**
 * Apart from the lazily filled constructorRef, the adapter keeps no per-call state. The delegate
 * adapters are resolved from the given Moshi once, when the adapter is built.
 */
class StickerDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<StickerDetailModel>() {

    init {
        // Property initializers and init blocks run in source order, so this call comes before the
        // adapter lookups below, and the matching o call in the second init block comes after
        // them.
        AppMethodBeat.i(59775)
    }

    /**
     * Each name's position is the index selectName returns and the when branch in fromJson that
     * handles it. Index n also owns mask bit 1 shl n; for example, "cnum" is index 15 and bit
     * 0x8000. Inserting or reordering a name shifts every later index, branch and bit together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "title", "summary", "description", "source_type", "goods_type", "width", "height", "thumbnail", "o_width", "o_height", "img", "query", "keyword", "event_id", "cnum", "is_lock_all", "share_lock", "view_video_lock", "pay_lock", "user_unlock", "button_color", "price_tag", "can_donate", "sticker_pack_info")

    /**
     * Shared by all ten string keys, not only id: id, title, summary, description, thumbnail, img,
     * query, keyword, event_id and cnum.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by the nine integer keys: source_type, goods_type, the five lock and unlock keys,
     * button_color and can_donate.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sourceType")

    /**
     * Shared by the four dimension keys: width, height, o_width and o_height.
     */
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "width")

    /**
     * price_tag and sticker_pack_info are the only keys whose decoded value is not null-checked,
     * so a JSON null is stored as null.
     */
    val priceTagAdapter: JsonAdapter<PriceTagModel> = moshi.adapter(PriceTagModel::class.java, emptySet(), "priceTag")

    val briefStickerPackAdapter: JsonAdapter<StickerDetailModel.BriefStickerPackModel> = moshi.adapter(StickerDetailModel.BriefStickerPackModel::class.java, emptySet(), "pack")

    init {
        AppMethodBeat.o(59775)
    }

    /**
     * Cached lookup of the mask-taking constructor. Two threads may both find it null and both
     * look it up; each stores the same constructor, so the last write simply wins.
     */
    @Volatile
    var constructorRef: Constructor<StickerDetailModel>? = null

    /**
     * Reads one object, then builds the model directly when all 25 keys were seen, or reflectively
     * otherwise. Unknown keys are skipped, and a JSON null for any key except price_tag or
     * sticker_pack_info throws.
     */
    override fun fromJson(reader: JsonReader): StickerDetailModel {
        AppMethodBeat.i(59900);
        val sticker = reader.run {
            AppMethodBeat.i(59880);
            var stickerId: String? = null
            var title: String? = null
            var subTitle: String? = null
            var desc: String? = null
            // Numeric locals start at 0 rather than null, so the !! conversions below never meet
            // null. A numeric key missing from the JSON is passed as 0 with its mask bit still
            // set. String locals start null and stay null only when their bit is set.
            var sourceType: Int? = 0
            var goodsType: Int? = 0
            var width: Double? = 0.0
            var height: Double? = 0.0
            var thumbnail: String? = null
            var originalW: Double? = 0.0
            var originalH: Double? = 0.0
            var image: String? = null
            var query: String? = null
            var keyword: String? = null
            var eventId: String? = null
            var downloadAmount: String? = null
            var lockAll: Int? = 0
            var shareLock: Int? = 0
            var videoLock: Int? = 0
            var payLock: Int? = 0
            var userUnlock: Int? = 0
            var btColor: Int? = 0
            var priceTag: PriceTagModel? = null
            var canReward: Int? = 0
            var pack: StickerDetailModel.BriefStickerPackModel? = null
            // One bit per field; a cleared bit means the field was read from the JSON
            var amount: Int = -1
            // The reader must be positioned at a JSON object; the loop consumes name-value pairs
            // until the closing brace.
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // selectName returns -1 without consuming an unmatched name, so the name
                        // is skipped before its value, whatever shape that value has.
                        skipName()
                        skipValue()
                    }
                    // Each branch decodes the value, throws Util.unexpectedNull with the property
                    // name and JSON key on null, and closes trace 59880 just before that throw. A
                    // repeated key overwrites the earlier value; its bit is already clear.
                    0 -> stickerId = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x1.inv() }
                    1 -> title = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x2.inv() }
                    2 -> subTitle = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "summary", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x4.inv() }
                    3 -> desc = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x8.inv() }
                    4 -> sourceType = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceType", "source_type", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x10.inv() }
                    5 -> goodsType = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsType", "goods_type", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x20.inv() }
                    6 -> width = (doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x40.inv() }
                    7 -> height = (doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x80.inv() }
                    8 -> thumbnail = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x100.inv() }
                    9 -> originalW = (doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalWidth", "o_width", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x200.inv() }
                    10 -> originalH = (doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalHeight", "o_height", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x400.inv() }
                    11 -> image = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "img", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x800.inv() }
                    12 -> query = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x1000.inv() }
                    13 -> keyword = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyword", "keyword", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x2000.inv() }
                    14 -> eventId = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x4000.inv() }
                    15 -> downloadAmount = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadAmount", "cnum", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x8000.inv() }
                    16 -> lockAll = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLockAll", "is_lock_all", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x10000.inv() }
                    17 -> shareLock = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareLock", "share_lock", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x20000.inv() }
                    18 -> videoLock = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewVideoLock", "view_video_lock", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x40000.inv() }
                    19 -> payLock = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payLock", "pay_lock", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x80000.inv() }
                    20 -> userUnlock = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUnlock", "user_unlock", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x100000.inv() }
                    21 -> btColor = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonColor", "button_color", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x200000.inv() }
                    // An explicit null clears the bit just as a value does, so "price_tag": null
                    // reaches the constructor as a supplied null, while an absent key leaves bit
                    // 0x400000 set.
                    22 -> priceTag = priceTagAdapter.fromJson(reader).also { amount = amount and 0x400000.inv() }
                    23 -> canReward = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canReward", "can_donate", reader).also { AppMethodBeat.o(59880) }).also { amount = amount and 0x800000.inv() }
                    24 -> pack = briefStickerPackAdapter.fromJson(reader).also { amount = amount and 0x1000000.inv() }
                }
            }
            this.endObject()
            // amount starts at -1 with all 32 bits set. Clearing the 25 field bits 0x1 through
            // 0x1000000 leaves 0xFE000000, which is -0x2000000 as a signed Int. If only "keyword"
            // is absent, bit 0x2000 stays set, amount is -0x1FFE000, and the reflective branch
            // runs.
            if (amount == -0x2000000) {
                val maker = StickerDetailModel.CREATOR
                // All bits being clear means every string local was assigned a non-null value, so
                // each as String cast succeeds, and the numeric !! calls act on values that were
                // either read or left at 0.
                val result = StickerDetailModel(stickerId as String, title as String, subTitle as String, desc as String, sourceType!!.toInt(), goodsType!!.toInt(), width!!.toDouble(), height!!.toDouble(), thumbnail as String, originalW!!.toDouble(), originalH!!.toDouble(), image as String, query as String, keyword as String, eventId as String, downloadAmount as String, lockAll!!.toInt(), shareLock!!.toInt(), videoLock!!.toInt(), payLock!!.toInt(), userUnlock!!.toInt(), btColor!!.toInt(), priceTag, canReward!!.toInt(), pack)
                AppMethodBeat.o(59880)
                return@run result
            } else {
                // The first call that sees a missing key pays for the reflective lookup; later
                // calls reuse the cached constructor.
                var ref = constructorRef
                if (ref == null) {
                    // The 25 field types must match StickerDetailModel's constructor order
                    // exactly. They are followed by an Int for the mask and one parameter of type
                    // Util.DEFAULT_CONSTRUCTOR_MARKER. Any change to the model's fields must be mirrored here and in the
                    // newInstance call.
                    ref = StickerDetailModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, PriceTagModel::class.java, Integer.TYPE, StickerDetailModel.BriefStickerPackModel::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    constructorRef = ref
                }
                // Arguments follow the parameter order of the lookup above. The mask is boxed so
                // the overload can tell supplied parameters from absent ones (a set bit marks a
                // value that was not read), and the final marker parameter is passed as null.
                val instance = ref.newInstance(stickerId, title, subTitle, desc, sourceType, goodsType, width, height, thumbnail, originalW, originalH, image, query, keyword, eventId, downloadAmount, lockAll, shareLock, videoLock, payLock, userUnlock, btColor, priceTag, canReward, pack, Integer.valueOf(amount), null)
                AppMethodBeat.o(59880)
                return@run instance
            }
        }
        AppMethodBeat.o(59900)
        return sticker
    }

    override fun toString(): String {
        AppMethodBeat.i(59779)
        // The builder's capacity of 40 equals the result's length: 21 characters for
        // "GeneratedJsonAdapter(", 18 for the model name and 1 for the closing parenthesis.
        val str = StringBuilder(40).append("GeneratedJsonAdapter(").append("StickerDetailModel").append(')').toString()
        AppMethodBeat.o(59779)
        return str
    }

    /**
     * Writes all 25 keys in options order, always including price_tag and sticker_pack_info even
     * when those properties are null. A null model is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, stickerDetailModel: StickerDetailModel?) {
        AppMethodBeat.i(59902)
        AppMethodBeat.i(59899)
        // The only accepted input is a non-null model; null falls through to the
        // NullPointerException below, whose message points callers to nullSafe().
        if (stickerDetailModel != null) {
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, stickerDetailModel.id)
            writer.name("title")
            this.stringAdapter.toJson(writer, stickerDetailModel.title)
            writer.name("summary")
            this.stringAdapter.toJson(writer, stickerDetailModel.subTitle)
            writer.name("description")
            this.stringAdapter.toJson(writer, stickerDetailModel.description)
            writer.name("source_type")
            // Int and Double properties are boxed because the delegate adapters take nullable
            // object values.
            this.intAdapter.toJson(writer, Integer.valueOf(stickerDetailModel.sourceType))
            writer.name("goods_type")
            this.intAdapter.toJson(writer, Integer.valueOf(stickerDetailModel.goodsType))
            writer.name("width")
            this.doubleAdapter.toJson(writer, java.lang.Double.valueOf(stickerDetailModel.width))
            writer.name("height")
            this.doubleAdapter.toJson(writer, java.lang.Double.valueOf(stickerDetailModel.height))
            writer.name("thumbnail")
            this.stringAdapter.toJson(writer, stickerDetailModel.thumbnail)
            writer.name("o_width")
            this.doubleAdapter.toJson(writer, java.lang.Double.valueOf(stickerDetailModel.originalWidth))
            writer.name("o_height")
            this.doubleAdapter.toJson(writer, java.lang.Double.valueOf(stickerDetailModel.originalHeight))
            writer.name("img")
            this.stringAdapter.toJson(writer, stickerDetailModel.image)
            writer.name("query")
            this.stringAdapter.toJson(writer, stickerDetailModel.query)
            writer.name("keyword")
            this.stringAdapter.toJson(writer, stickerDetailModel.keyword)
            writer.name("event_id")
            this.stringAdapter.toJson(writer, stickerDetailModel.eventId)
            writer.name("cnum")
            this.stringAdapter.toJson(writer, stickerDetailModel.downloadAmount)
            writer.name("is_lock_all")
            this.intAdapter.toJson(writer, Integer.valueOf(stickerDetailModel.lockAll))
            writer.name("share_lock")
            this.intAdapter.toJson(writer, Integer.valueOf(stickerDetailModel.shareLock))
            writer.name("view_video_lock")
            this.intAdapter.toJson(writer, Integer.valueOf(stickerDetailModel.viewVideoLock))
            writer.name("pay_lock")
            this.intAdapter.toJson(writer, Integer.valueOf(stickerDetailModel.payLock))
            writer.name("user_unlock")
            this.intAdapter.toJson(writer, Integer.valueOf(stickerDetailModel.userUnlock))
            writer.name("button_color")
            this.intAdapter.toJson(writer, Integer.valueOf(stickerDetailModel.buttonColor))
            writer.name("price_tag")
            // priceTag and stickerPackInfo are handed to their adapters as they are, with no null
            // check here.
            this.priceTagAdapter.toJson(writer, stickerDetailModel.priceTag)
            writer.name("can_donate")
            this.intAdapter.toJson(writer, Integer.valueOf(stickerDetailModel.canDonate))
            writer.name("sticker_pack_info")
            this.briefStickerPackAdapter.toJson(writer, stickerDetailModel.stickerPackInfo)
            writer.endObject()
            AppMethodBeat.o(59899)
            AppMethodBeat.o(59902)
            return
        }
        val nullPointerException = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        AppMethodBeat.o(59899)
        throw nullPointerException
    }

}
