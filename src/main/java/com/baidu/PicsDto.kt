/*
 * Holds three optional image URLs that Gson fills from the android_720, android_1080 and
 * android_img JSON keys. Equality, hashing and the text form are written by hand over the same
 * three fields.
 */
package com.baidu

import com.google.gson.annotations.SerializedName

import com.baidu.flywheel.trace.core.AppMethodBeat

data class PicsDto(
    @field:SerializedName("android_720") var url720: String? = null,
    @field:SerializedName("android_1080") var url1080: String? = null,
    @field:SerializedName("android_img") var urlImg: String? = null
) {
    /**
     * Equal only to another PicsDto whose three URLs match field by field; two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(140441);
        if (this === other) {
            AppMethodBeat.o(140441);
            return true
        }
        if (other !is PicsDto) {
            AppMethodBeat.o(140441);
            return false
        }
        if (url720 != other.url720) {
            AppMethodBeat.o(140441);
            return false
        }
        if (url1080 != other.url1080) {
            AppMethodBeat.o(140441);
            return false
        }
        if (urlImg != other.urlImg) {
            AppMethodBeat.o(140441);
            return false
        }
        AppMethodBeat.o(140441);
        return true
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(140440);
        // Kotlin's nullable hashCode gives 0 for null. All-null fields therefore hash to 0, and
        // with only urlImg = "a" set the hash is 31*(31*0+0)+97 = 97.
        var result = url720.hashCode()
        result = 31 * result + url1080.hashCode()
        result = 31 * result + urlImg.hashCode()
        AppMethodBeat.o(140440);
        return result
    }

    override fun toString(): String {
        AppMethodBeat.i(140439);
        val sb = StringBuilder()
        sb.append("PicsDTO(")
        sb.append("androidXXHdip=$url720, ")
        sb.append("androidXXXHdpi=$url1080, ")
        sb.append("androidImg=$urlImg)")
        val s = sb.toString()
        AppMethodBeat.o(140439);
        return s
    }
}
