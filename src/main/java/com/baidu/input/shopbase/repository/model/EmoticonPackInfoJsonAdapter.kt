/*
 * Converts EmoticonPackInfo to and from JSON with Moshi, mapping seven snake_case keys to its
 * properties. fromJson and toJson only delegate to readEmoticonPackInfo and writeEmoticonPackInfo.
 * Reading records which keys appeared in a bit mask. When all seven appear, it builds the object
 * directly. Otherwise it uses a default-argument constructor, found by reflection and cached in
 * constructorRef. Every method pairs an AppMethodBeat.i call with an o call carrying the same
 * number, and o is also called before each throw.
 */
package com.baidu.input.shopbase.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.api.ConvertToBoolean
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

public class EmoticonPackInfoJsonAdapter(moshi: Moshi) : JsonAdapter<EmoticonPackInfo>() {
  /**
   * Init blocks and property initializers run in textual order, so this i/o pair brackets the
   * building of options and both adapters.
   */
  init {
    AppMethodBeat.i(116398)
  }

  /**
   * A key's position in this list is the index selectName returns and the bit cleared in mask0, so
   * reordering it means changing the when branches and mask constants too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "share_lock", "view_video_lock",
      "is_lock_all", "pay_lock", "user_unlock")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  @field:ConvertToBoolean
  private val booleanAtConvertToBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(EmoticonPackInfoJsonAdapter::class.java,
      "booleanAtConvertToBooleanAdapter"), "shareLock")

  init {
    AppMethodBeat.o(116398)
  }

  /**
   * Filled on the first read that lacks a key; concurrent first reads may each look it up, which
   * only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<EmoticonPackInfo>? = null

  override fun toString(): String {
    AppMethodBeat.i(116408)
    // Capacity 38 is the exact length of the result: 20 for GeneratedJsonAdapter, 1 for the
    // opening parenthesis, 16 for EmoticonPackInfo and 1 for the closing one.
    val stringBuilder = StringBuilder(38)
    stringBuilder.append("GeneratedJsonAdapter(").append("EmoticonPackInfo").append(')')
    val string = stringBuilder.toString()
    AppMethodBeat.o(116408)
    return string
  }

  fun readEmoticonPackInfo(reader: JsonReader): EmoticonPackInfo {
    AppMethodBeat.i(116484)
    reader.beginObject()
    // Each bit still set marks a property that was absent from the JSON.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    // The flags start as false rather than null, so the !! below cannot fail; a missing flag's
    // false is still passed on, but its set bit makes the constructor use the default.
    var shareLock: Boolean? = false
    var viewVideoLock: Boolean? = false
    var isLockAll: Boolean? = false
    var payLock: Boolean? = false
    var userUnlock: Boolean? = false
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.stringAdapter.fromJson(reader)
          if (id == null) {
            // A JSON null for a non-null property fails the read here, and o is called first so
            // the trace pair stays matched.
            val exception = Util.unexpectedNull("id", "id", reader)
            AppMethodBeat.o(116484)
            throw exception
          }
          // Clears bit 0, and option n clears bit n in the same way; for example, 0xfffffffd
          // clears bit 1 for title.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = this.stringAdapter.fromJson(reader)
          if (title == null) {
            val exception = Util.unexpectedNull("title", "title", reader)
            AppMethodBeat.o(116484)
            throw exception
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shareLock = this.booleanAtConvertToBooleanAdapter.fromJson(reader)
          if (shareLock == null) {
            val exception = Util.unexpectedNull("shareLock", "share_lock", reader)
            AppMethodBeat.o(116484)
            throw exception
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          viewVideoLock = this.booleanAtConvertToBooleanAdapter.fromJson(reader)
          if (viewVideoLock == null) {
            val exception = Util.unexpectedNull("viewVideoLock", "view_video_lock", reader)
            AppMethodBeat.o(116484)
            throw exception
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isLockAll = this.booleanAtConvertToBooleanAdapter.fromJson(reader)
          if (isLockAll == null) {
            val exception = Util.unexpectedNull("isLockAll", "is_lock_all", reader)
            AppMethodBeat.o(116484)
            throw exception
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          payLock = this.booleanAtConvertToBooleanAdapter.fromJson(reader)
          if (payLock == null) {
            val exception = Util.unexpectedNull("payLock", "pay_lock", reader)
            AppMethodBeat.o(116484)
            throw exception
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          userUnlock = this.booleanAtConvertToBooleanAdapter.fromJson(reader)
          if (userUnlock == null) {
            val exception = Util.unexpectedNull("userUnlock", "user_unlock", reader)
            AppMethodBeat.o(116484)
            throw exception
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // With bits 0 to 6 all cleared, -1 becomes -128, meaning every key was seen. If only id and
    // title came, mask0 is -4 and the constructor path below runs.
    if (mask0 == -128) {
      val emoticonPackInfo = EmoticonPackInfo(
          id as String, title as String, shareLock!!, viewVideoLock!!, isLockAll!!, payLock!!, userUnlock!!)
      AppMethodBeat.o(116484)
      return emoticonPackInfo
    }
    // Some properties were missing: go through the synthetic constructor that applies the defaults.
    var constructor = constructorRef
    if (constructor == null) {
      // Seven property types, then the Int mask and the marker parameter that Kotlin adds to
      // default-argument constructors.
      constructor = EmoticonPackInfo::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType!!,
          Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
          Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
    }
    // The trailing null fills the marker slot; mask0 tells the constructor which arguments to
    // replace with defaults.
    val emoticonPackInfo = constructor.newInstance(id, title, shareLock, viewVideoLock, isLockAll,
        payLock, userUnlock, mask0, null)
    AppMethodBeat.o(116484)
    return emoticonPackInfo
  }

  fun writeEmoticonPackInfo(writer: JsonWriter, emoticonPackInfo: EmoticonPackInfo?) {
    AppMethodBeat.i(116498)
    if (emoticonPackInfo == null) {
      val exception = NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
      AppMethodBeat.o(116498)
      throw exception
    }
    // All seven keys are always written under the names the reader accepts, so output read back
    // takes the all-present path.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, emoticonPackInfo.id)
    writer.name("title")
    this.stringAdapter.toJson(writer, emoticonPackInfo.title)
    writer.name("share_lock")
    this.booleanAtConvertToBooleanAdapter.toJson(writer, emoticonPackInfo.shareLock)
    writer.name("view_video_lock")
    this.booleanAtConvertToBooleanAdapter.toJson(writer, emoticonPackInfo.viewVideoLock)
    writer.name("is_lock_all")
    this.booleanAtConvertToBooleanAdapter.toJson(writer, emoticonPackInfo.isLockAll)
    writer.name("pay_lock")
    this.booleanAtConvertToBooleanAdapter.toJson(writer, emoticonPackInfo.payLock)
    writer.name("user_unlock")
    this.booleanAtConvertToBooleanAdapter.toJson(writer, emoticonPackInfo.userUnlock)
    writer.endObject()
    AppMethodBeat.o(116498)
  }

  public override fun fromJson(reader: JsonReader): EmoticonPackInfo {
    AppMethodBeat.i(116501)
    val read: EmoticonPackInfo = readEmoticonPackInfo(reader)
    AppMethodBeat.o(116501)
    return read
  }

  public override fun toJson(writer: JsonWriter, value: EmoticonPackInfo?): Unit {
    AppMethodBeat.i(116505)
    writeEmoticonPackInfo(writer, value)
    AppMethodBeat.o(116505)
  }
}
