package com.baidu

/** The shop's user as its pages ask for it: the page mark of the user centre's dynamic page. */
object ShopUserApi {
    private const val USER_CENTER_PAGE = "user_center"

    fun getUserKey(): String = USER_CENTER_PAGE
}
