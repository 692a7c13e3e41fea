/*
 * Maps each DynamicResourceClickType to one binder instance and returns that binder by type.
 * getParser looks the type up in the companion map. For a type with no entry, it logs an error and
 * returns a DynamicItemBinder, the same class used for NONE. The map is built once with the
 * companion, so every caller asking for a mapped type gets the same shared object.
 */
package com.baidu

import android.util.Log
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.base.resource.DynamicResourceClickType

/**
 * 用于根据类型获取ResourceParser
 */
class ResourceParserGetter {

    companion object {

        val tag = "ResourceParserGetter"

        fun getParser(type: DynamicResourceClickType): DynamicItemBinderBase<out Any> {
            AppMethodBeat.i(88955)
            var parser = parsers[type]
            // The fallback is created on each call and never stored, so an unmapped type gets a
            // new binder every time.
            if (parser == null) {
                Log.e(tag, java.lang.String.format("No corresponding resource parser for type %s", type.name))
                parser = DynamicItemBinder()
            }
            AppMethodBeat.o(88955)
            return parser
        }

        /**
         * The setter is private, so only code inside the companion can replace the map. The map
         * itself is read-only because it comes from mapOf.
         */
        var parsers = mapOf<DynamicResourceClickType, DynamicItemBinderBase<out Any>>(
            DynamicResourceClickType.NONE to DynamicItemBinder(),
            DynamicResourceClickType.DOWNLOAD to
                DownloadResourceItemMapper(),
            DynamicResourceClickType.APP_DETAILS to
                AppDetailsResourceParser(),
            DynamicResourceClickType.CLIENT_URL to
                ClientUrlItemParser(),
            DynamicResourceClickType.CUSTOM_PAGE to
                CustomPageItemHandler(),
            DynamicResourceClickType.CLIENT_PAGE to
                ClientPageDynamicParser(),
            DynamicResourceClickType.SKIN_DETAILS to
                SkinResourceConverter(),
            DynamicResourceClickType.FONT_DETAILS to
                FontResourceConverter(),
            DynamicResourceClickType.STICKER_DETAILS to
                StickerDetailItemConverter(),
            DynamicResourceClickType.STICKER_PACK_DETAILS to
                StickerPackDetailProcessor(),
            DynamicResourceClickType.EMOTICON_DETAILS to
                EmoticonDetailsResourceParser(),
            DynamicResourceClickType.FEED_AD to
                FeedAdItemConverter()
        )
            private set
    }
}
