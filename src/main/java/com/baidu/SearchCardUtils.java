/*
 * Static helpers for search cards: template checks on id strings, and pixel sizes read from
 * dimension resources and combined into list and editor heights. A card is supported when its
 * template id is "1" or "2"; isSpecialTemplate matches a different id and is separate from that
 * check. The list background is a nine-patch loaded through DrawableLoader3.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.NinePatchDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.CardBean;
import com.baidu.input_vivo.R;

/**
 * 搜索卡片工具方法
 *
 */
public class SearchCardUtils {

    /**
     * 是否是支持的卡片模板
     * */
    public static boolean isSupportedCard(CardBean card) {
        AppMethodBeat.i(149186);
        // card must not be null; its template id alone decides the result.
        boolean supported = isSupportedTemplate(card.getTemplateId());
        AppMethodBeat.o(149186);
        return supported;
    }

    public static boolean isSupportedTemplate(String templateId) {
        AppMethodBeat.i(149188);
        // Calling equals on the literals means a null id is simply reported as unsupported.
        boolean supported = "1".equals(templateId) || "2".equals(templateId);
        AppMethodBeat.o(149188);
        return supported;
    }

    public static int getCardMarginTop(Context context) {
        AppMethodBeat.i(149191);
        // getDimensionPixelSize converts the dimension to whole pixels for the current display.
        int marginTop = context.getResources().getDimensionPixelSize(R.dimen.search_service_margin_top);
        AppMethodBeat.o(149191);
        return marginTop;
    }

    public static boolean isSpecialTemplate(String templateId) {
        AppMethodBeat.i(149189);
        // "1028" is not one of the supported ids, so a special template on its own fails
        // isSupportedTemplate.
        boolean special = "1028".equals(templateId);
        AppMethodBeat.o(149189);
        return special;
    }

    public static int getCardHeight(Context context) {
        AppMethodBeat.i(149190);
        int cardHeight = context.getResources().getDimensionPixelSize(R.dimen.search_service_card_height);
        AppMethodBeat.o(149190);
        return cardHeight;
    }

    public static int getCardMarginBottom(Context context) {
        AppMethodBeat.i(149192);
        int marginBottom = context.getResources().getDimensionPixelSize(R.dimen.search_service_margin_bottom);
        AppMethodBeat.o(149192);
        return marginBottom;
    }

    public static int getEditorTotalHeight(Context context) {
        AppMethodBeat.i(149194);
        int editorHeight = context.getResources().getDimensionPixelSize(R.dimen.search_service_editor_height);
        int marginBottom = context.getResources().getDimensionPixelSize(R.dimen.search_service_editor_margin_bottom);
        // Example: an editor of 100 px with a 12 px bottom margin gives 112.
        int totalHeight = editorHeight + marginBottom;
        AppMethodBeat.o(149194);
        return totalHeight;
    }

    public static int getListHeight(Context context) {
        AppMethodBeat.i(149193);
        // Example: a 300 px card with a 10 px top margin and a 20 px bottom margin leaves 270 px
        // for the list; there is no floor at zero, so margins larger than the card give a negative
        // height.
        int listHeight = getCardHeight(context) - getCardMarginTop(context) - getCardMarginBottom(context);
        AppMethodBeat.o(149193);
        return listHeight;
    }

    public static NinePatchDrawable getListBackground(Resources resources) {
        AppMethodBeat.i(149197);
        NinePatchDrawable drawable = DrawableLoader3.loadNinePatch(resources, R.drawable.search_service_list_bg);
        AppMethodBeat.o(149197);
        return drawable;
    }
}
