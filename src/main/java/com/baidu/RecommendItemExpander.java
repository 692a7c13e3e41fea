package com.baidu;

import com.baidu.input.emotion2.StickerBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splits sticker categories into the rows that the panels show. A grid category (item type 2)
 * becomes one category per row of {@link DimenUtils#getColumnCount()} stickers; only the first row
 * keeps the first-line flag. Other categories (packs, banners, empty rows) stay one row.
 */
public final class RecommendItemExpander {

    private RecommendItemExpander() {
    }

    public static List<StickerCategoryBean> expand(StickerCategoryBean category) {
        return expand(category, Integer.MAX_VALUE);
    }

    /** As {@link #expand(StickerCategoryBean)}, with at most maxRows rows. */
    public static List<StickerCategoryBean> expand(StickerCategoryBean category, int maxRows) {
        List<StickerCategoryBean> rows = new ArrayList<>();
        if (category == null || maxRows <= 0) {
            return rows;
        }
        List<StickerBean> stickers = category.getStickerBeans();
        if (category.getItemType() != 2 || stickers == null || stickers.isEmpty()) {
            rows.add(category);
            return rows;
        }
        boolean first = true;
        for (List<StickerBean> chunk : expand(stickers)) {
            if (rows.size() >= maxRows) {
                break;
            }
            StickerCategoryBean row = category.copy();
            row.setStickerBeans(chunk);
            row.setFirstLine(first);
            first = false;
            rows.add(row);
        }
        return rows;
    }

    /** The stickers in rows of the grid's column count, in order. */
    public static List<List<StickerBean>> expand(List<StickerBean> stickers) {
        if (stickers == null || stickers.isEmpty()) {
            return Collections.emptyList();
        }
        int columns = Math.max(1, DimenUtils.getColumnCount());
        List<List<StickerBean>> rows = new ArrayList<>();
        for (int i = 0; i < stickers.size(); i += columns) {
            rows.add(new ArrayList<>(stickers.subList(i, Math.min(stickers.size(), i + columns))));
        }
        return rows;
    }
}
