package com.baidu.input.shop.repository.skin

/**
 * The failure that a skin-shop request reports: the error code that the skin service gave and its
 * message.
 */
class SkinException(val errorCode: Int, message: String) : Exception(message)
