package com.baidu.input.shop.domain

import android.content.Context
import com.baidu.PackageNameMapper
import com.baidu.ShareHelper
import com.baidu.input.shopbase.repository.model.ShareOptionItem
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.vivo.imesdk.util.PackageUtil

/**
 * Shares a skin's preview picture through the share module: shareType is the share bar's
 * platform (1 to 5), any other value the system's share sheet, as the store's entries are
 * shared. The skin counts as shared once the share screen has started.
 */
class SkinShareUseCaseImpl : SkinShareUseCase {
    override suspend fun create(context: Context, shareType: Int, skin: SkinLocalInfo?): Int {
        val image = skin?.thumbPath ?: skin?.path ?: return RESULT_FAILED
        val platform = if (shareType in 1..6) shareType else 6
        val packageName = PackageNameMapper.getPackageName(platform)
        if (packageName != null && !PackageUtil.isApplicationExists(context, packageName)) {
            return SkinShareUseCase.RESULT_APP_NOT_INSTALLED
        }
        val started = ShareHelper(context).shareImage(platform, image, null)
        return if (started) SkinShareUseCase.RESULT_SHARED else RESULT_FAILED
    }

    override suspend fun share(context: Context, shareType: Int, options: List<ShareOptionItem>): Int {
        val platform = if (shareType in 1..6) shareType else 6
        val packageName = PackageNameMapper.getPackageName(platform)
        if (packageName != null && !PackageUtil.isApplicationExists(context, packageName)) {
            return SkinShareUseCase.RESULT_APP_NOT_INSTALLED
        }
        val card = options.firstNotNullOfOrNull { it.card?.takeIf { c -> c.link.isNotEmpty() } }
        val image = options.firstNotNullOfOrNull { it.image?.preview?.takeIf { p -> p.isNotEmpty() } }
        val started = when {
            card != null -> ShareHelper(context).shareLink(platform, card.title, card.link, card.subtitle, card.icon, null)
            image != null -> ShareHelper(context).shareImage(platform, image, null)
            else -> return RESULT_FAILED
        }
        return if (started) SkinShareUseCase.RESULT_SHARED else RESULT_FAILED
    }

    private companion object {
        const val RESULT_FAILED = 1
    }
}
