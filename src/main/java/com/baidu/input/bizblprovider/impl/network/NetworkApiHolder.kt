/*
 * Creates the BanPackageApi through ConfigHolder on first read of api2, then returns that same
 * instance.
 */
package com.baidu.input.bizblprovider.impl.network

import com.baidu.ConfigHolder
import com.baidu.BanPackageApi

object NetworkApiHolder {
    private val apiLazy =
        lazy {
            ConfigHolder.getInstance().create(BanPackageApi::class.java)
        }

    val api2: BanPackageApi
        get() = apiLazy.value
}
