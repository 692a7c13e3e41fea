package com.baidu.input.shopbase.repository.exception

import java.io.IOException

/** The shop server answered, but with a failure (or without the data asked for). */
class ImeShopServerException(message: String) : IOException(message)
