package com.baidu.input.shop.domain

import android.content.Context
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

    companion object {
        const val RESULT_SHARED = 0
        const val RESULT_APP_NOT_INSTALLED = 2
    }
}
