package com.baidu

/**
 * Each property is bound by its JSON key, so a property can be renamed freely, while changing a
 * key breaks parsing.
 */
data class PrivacyAccountInfoModel(

    @JsonName("nickname")
    var nickName: Data,

    @JsonName("sign")
    var sign: Data,

    @JsonName("birth")
    var birth: Data,

    @JsonName("gender")
    var gender: Data,

    @JsonName("age")
    var age: Data,

    @JsonName("astro")
    var constellation: Data,

    @JsonName("city")
    var city: Data,

    @JsonName("username")
    var userName: Data,

    @JsonName("email")
    var email: Data,

    @JsonName("phonenum")
    var phone: Data,

    @JsonName("portrait")
    var avatar: Data,

    @JsonName("passwd")
    var password: Data,

    @JsonName("realname")
    var realName: Data,

    @JsonName("identify")
    var identify: Data,

    @JsonName("addr")
    var address: Data,

    @JsonName("devicenum")
    var deviceNum: Data,

    @JsonName("facecnt")
    var facialFeature: Data,

    @JsonName("third")
    var third: Data
) {

    /**
     * Every field lacks a default, so all five items must be supplied.
     */
    data class Data(

        @JsonName("name")
        var name: ItemData,

        @JsonName("purpose")
        var purpose: ItemData,

        @JsonName("scene")
        var scene: ItemData,

        @JsonName("amount")
        var amount: ItemData,

        @JsonName("details")
        var details: ItemData
    ) {

        /**
         * Defaults let an item be built empty. Note that name reads the "type" key.
         */
        data class ItemData(
            @JsonName("type")
            val name: String = "",
            @JsonName("title")
            val title: String = "",
            @JsonName("schema")
            val schema: String = ""
        )
    }
}
