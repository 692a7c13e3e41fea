package com.baidu.input.shop.domain

import android.content.Context
import com.baidu.input.shopbase.repository.model.ShareOptionItem
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo

/**
 * Shares a skin to another app; the share module serves it (see Injection).
 */
interface SkinShareUseCase {
    /**
     * Shares skin to the app of shareType: 0 when shared, 2 when that app is not installed, any
     * other value when sharing failed.
     */
    suspend fun create(context: Context, shareType: Int, skin: SkinLocalInfo?): Int

    /**
     * Shares a shop item to the app of shareType by the share options the server gave it (a card
     * link or a picture); the results are those of [create].
     */
    suspend fun share(context: Context, shareType: Int, options: List<ShareOptionItem>): Int

    companion object {
        const val RESULT_SHARED = 0
        const val RESULT_APP_NOT_INSTALLED = 2
    }
}
