package com.baidu.input.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ClickListener2
import com.baidu.ContextTextListener
import com.baidu.DynamicClickAction
import com.baidu.EmoticonDetailListener
import com.baidu.IntentExtraKeys
import com.baidu.LoadCallback2
import com.baidu.OnSceneEventListener
import com.baidu.PageParamKeys
import com.baidu.PageResourceCallback
import com.baidu.ShopItemKeys
import com.baidu.StickerDetailCallback
import com.baidu.input.api.font.FontDetailRouter
import com.baidu.input.shop.api.model.EmoticonDetailModel
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity

/**
 * The actions behind the clicks of the dynamic pages' resources ([com.baidu.ClickEventHub] holds
 * one a click type): each opens the resource's page in the shop.
 */
class DynamicClickActionModule {

    /** A client page resource opens the page its route names. */
    fun providePageResourceCallback(): PageResourceCallback =
        PageResourceCallback { context, key, model ->
            val path = if (key.isNullOrBlank()) model?.clientPage else key
            if (!path.isNullOrBlank()) {
                ARouter.getInstance().build(path).navigation(context)
            }
        }

    /** A custom page resource opens the dynamic page of its page mark, under its title. */
    fun provideClickAction(): ClickListener2 =
        ClickListener2 { context, pageMark, title ->
            ARouter.getInstance().build("/shop_base/custom_dynamic")
                .withString(PageParamKeys.pageMarkKey.key, pageMark)
                .withString(ShopItemKeys.TITLE.key, title)
                .navigation(context)
        }

    /** An emoticon opens the detail of the pack that holds it. */
    fun d(): EmoticonDetailListener =
        EmoticonDetailListener { context, model: EmoticonDetailModel? ->
            if (model != null) {
                openEmoticonPack(context, model.emoticonPackId, model.title)
            }
        }

    /** A font opens its detail page by its token. */
    fun provideContextTextListener(): ContextTextListener =
        ContextTextListener { context, fontToken ->
            ARouter.getInstance().build("/shop_font/detail")
                .withString(FontDetailRouter.fontToken.key, fontToken)
                .navigation(context)
        }

    /** A skin opens its detail page by its id or token. */
    fun provideLoadCallback(): LoadCallback2 =
        LoadCallback2 { context, skinId, skinToken ->
            val intent = SkinDetailActivity.createRouteRequest(context, skinId, skinToken, false)
                .createIntent(context, emptyMap())
            start(context, intent)
        }

    /** A sticker opens its detail page, with the model when the item holds it. */
    fun provideStickerDetailCallback(): StickerDetailCallback =
        StickerDetailCallback { context, stickerId, model ->
            start(context, StickerDetailActivity.buildLauncher(context, stickerId ?: "", model).intent)
        }

    /** A sticker pack opens its detail page. */
    fun create(): DynamicClickAction =
        DynamicClickAction { context, packId, packTitle ->
            ARouter.getInstance().build("/shop_sticker/sticker-pack-detail")
                .withString(ShopItemKeys.ID.key, packId)
                .withString(ShopItemKeys.TITLE.key, packTitle)
                .navigation(context)
        }

    /** An emoticon pack opens its detail page. */
    fun provideOnSceneEventListener(): OnSceneEventListener =
        OnSceneEventListener { context, packId, packTitle ->
            openEmoticonPack(context, packId, packTitle)
        }

    /** An AI avatar opens the shop's AI avatar page (the skin tab's avatar sub-tab). */
    fun provideAiAvatarListener(): ContextTextListener =
        ContextTextListener { context, _ ->
            ARouter.getInstance().build("/shop/main")
                .withString(IntentExtraKeys.instance.tabKey.key, "skin_shop")
                .withString(IntentExtraKeys.instance.subTabKey.key, "ai_avatar")
                .navigation(context)
        }

    private fun openEmoticonPack(context: Context, packId: Int, title: String?) {
        ARouter.getInstance().build("/shop_sticker/emoticon-pack-detail")
            .withString(ShopItemKeys.ID.key, packId.toString())
            .withString(ShopItemKeys.TITLE.key, title)
            .navigation(context)
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
