/*
 * Looks up the ad for a key by calling fetchSolidWindowAd on AdApi2 and returns the unpacked
 * AdModel, which may be null.
 */
package com.baidu.input.shop.repository.ad

import com.baidu.AdApi2
import com.baidu.EmptyHolder
import com.baidu.flywheel.trace.core.AppMethodBeat

/**
 * <pre>
 * 描述       :Ad相关repository
</pre> *
 */
class AdRepository(private val api: AdApi2, localSource: EmptyHolder) {
    suspend fun fetchAd(key: String): AdModel? {
        AppMethodBeat.i(18529)
        val result = api.fetchSolidWindowAd(key).unpack()
        AppMethodBeat.o(18529)
        return result
    }
}
