/*
 * Gson-mapped model of account privacy information, where each top-level property is a Data
 * holding five ItemData entries. The @SerializedName keys set the JSON field names, so renaming a
 * property is harmless but changing a key breaks parsing.
 */
package com.baidu

import com.google.gson.annotations.SerializedName

/**
 * Eighteen categories with no defaults; e.g. JSON "astro" fills constellation and "facecnt" fills
 * facialFeature.
 */
data class PrivacyAccountInfoModel(

    @SerializedName("nickname")
    var nickName: Data,

    @SerializedName("sign")
    var sign: Data,

    @SerializedName("birth")
    var birth: Data,

    @SerializedName("gender")
    var gender: Data,

    @SerializedName("age")
    var age: Data,

    @SerializedName("astro")
    var constellation: Data,

    @SerializedName("city")
    var city: Data,

    @SerializedName("username")
    var userName: Data,

    @SerializedName("email")
    var email: Data,

    @SerializedName("phonenum")
    var phone: Data,

    @SerializedName("portrait")
    var avatar: Data,

    @SerializedName("passwd")
    var password: Data,

    @SerializedName("realname")
    var realName: Data,

    @SerializedName("identify")
    var identify: Data,

    @SerializedName("addr")
    var address: Data,

    @SerializedName("devicenum")
    var deviceNum: Data,

    @SerializedName("facecnt")
    var facialFeature: Data,

    @SerializedName("third")
    var third: Data
) {

    /**
     * Five aspects of one category, each parsed into an ItemData.
     */
    data class Data(

        @SerializedName("name")
        var name: ItemData,

        @SerializedName("purpose")
        var purpose: ItemData,

        @SerializedName("scene")
        var scene: ItemData,

        @SerializedName("amount")
        var amount: ItemData,

        @SerializedName("details")
        var details: ItemData
    ) {

        /**
         * The JSON key "type", not "name", fills name; all three fields default to an empty
         * string.
         */
        data class ItemData(
            @SerializedName("type")
            val name: String = "",
            @SerializedName("title")
            val title: String = "",
            @SerializedName("schema")
            val schema: String = ""
        ) {
            /** The text shown for the item. */
            fun text(): String = title
        }
    }
}
