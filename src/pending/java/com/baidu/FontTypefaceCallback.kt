/*
 * FontLoadListener that forwards a typeface load result to FontManagerModule.onTypefaceLoaded,
 * along with the captured font manager, font info, name and apply flag, and the success and retry
 * refs that the caller shares.
 */
package com.baidu

import android.graphics.Typeface
import com.baidu.input.api.font.model.ShopFontLocalInfo
import com.baidu.input.cocomodule.font.FontManagerModule
import com.baidu.input.ime.font.FontInfo
import kotlin.jvm.internal.Ref

class FontTypefaceCallback(
    private val fontManager: FontManagerModule,
    private val fontInfo: FontInfo,
    private val localFontInfo: ShopFontLocalInfo,
    private val fontName: String,
    private val applyFlag: Boolean,
    private val successFlag: Ref.BooleanRef,
    private val retryCount: Ref.IntRef
) : FontLoadListener {
    /**
     * result is cast to Typeface?, so any other non-null type throws ClassCastException.
     */
    override fun onResult(code: Int, result: Any?) {
        FontManagerModule.onTypefaceLoaded(
            fontManager, fontInfo, localFontInfo, fontName, applyFlag, successFlag, retryCount, code,
            result as Typeface?
        )
    }
}
