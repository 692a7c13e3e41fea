/*
 * Immutable value describing one page of skins for a rank tab. It holds two lists of
 * DynamicItemModel, highlight and items, plus four paging counters and a last-page flag. The
 * constructor parameters carry the snake_case JSON keys, and the flag carries the ConvertToBoolean
 * qualifier, so SkinRankTabSkinsModelJsonAdapter builds instances from JSON and writes them back.
 * equals, hashCode and toString all cover the same seven fields in the same order.
 */
package com.baidu.input.shop.repository.skin.model;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.ConvertToBoolean;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 皮肤榜单tab对应皮肤列表信息模型
 *
 */
@JsonClass(generateAdapter = true)
public final class SkinRankTabSkinsModel {
    /**
     * The list reference is kept exactly as passed in. If that list is changed later, equals and
     * hashCode of this object change with it.
     */
    public final List<DynamicItemModel> highlight;
    /**
     * Read from the JSON key is_last_page through the qualified boolean adapter rather than a
     * plain boolean one.
     */
    public final boolean isLastPage;
    public final List<DynamicItemModel> items;
    public final int itemsCount;
    public final int pageCount;
    public final int pageNum;
    public final int pageSize;

    /**
     * highlight and items must be non-null. The four ints take any value without range checks; for
     * example, pageNum is not compared with pageCount.
     */
    public SkinRankTabSkinsModel(@Json(name = "highlight") List<DynamicItemModel> highlight, @ConvertToBoolean @Json(name = "is_last_page") boolean isLastPage, @Json(name = "items") List<DynamicItemModel> items, @Json(name = "items_count") int itemsCount, @Json(name = "page_count") int pageCount, @Json(name = "page_num") int pageNum, @Json(name = "pagesize") int pageSize) {
        Intrinsics.checkNotNullParameter(highlight, "highlight");
        Intrinsics.checkNotNullParameter(items, "items");
        AppMethodBeat.i(67528);
        this.highlight = highlight;
        this.isLastPage = isLastPage;
        this.items = items;
        this.itemsCount = itemsCount;
        this.pageCount = pageCount;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        AppMethodBeat.o(67528);
    }

    public final List<DynamicItemModel> getHighlight() {
        return this.highlight;
    }

    public final List<DynamicItemModel> getItems() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.itemsCount;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final int getPageNum() {
        return this.pageNum;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final boolean getIsLastPage() {
        return this.isLastPage;
    }

    /**
     * Returns a new instance with all seven values given explicitly. The lists are shared with the
     * arguments, not duplicated.
     */
    public final SkinRankTabSkinsModel copy(@Json(name = "highlight") List<DynamicItemModel> highlight, @ConvertToBoolean @Json(name = "is_last_page") boolean isLastPage, @Json(name = "items") List<DynamicItemModel> items, @Json(name = "items_count") int itemsCount, @Json(name = "page_count") int pageCount, @Json(name = "page_num") int pageNum, @Json(name = "pagesize") int pageSize) {
        AppMethodBeat.i(67563);
        Intrinsics.checkNotNullParameter(highlight, "highlight");
        Intrinsics.checkNotNullParameter(items, "items");
        SkinRankTabSkinsModel skinRankTabSkins = new SkinRankTabSkinsModel(highlight, isLastPage, items, itemsCount, pageCount, pageNum, pageSize);
        AppMethodBeat.o(67563);
        return skinRankTabSkins;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(67588);
        if (this == obj) {
            AppMethodBeat.o(67588);
            return true;
        }
        if (!(obj instanceof SkinRankTabSkinsModel)) {
            AppMethodBeat.o(67588);
            return false;
        }
        SkinRankTabSkinsModel skinRankTabSkins = (SkinRankTabSkinsModel) obj;
        // Intrinsics.areEqual falls back to List.equals, so two pages match when their lists hold
        // equal elements in the same order.
        if (!Intrinsics.areEqual(this.highlight, skinRankTabSkins.highlight)) {
            AppMethodBeat.o(67588);
            return false;
        }
        if (this.isLastPage != skinRankTabSkins.isLastPage) {
            AppMethodBeat.o(67588);
            return false;
        }
        if (!Intrinsics.areEqual(this.items, skinRankTabSkins.items)) {
            AppMethodBeat.o(67588);
            return false;
        }
        if (this.itemsCount != skinRankTabSkins.itemsCount) {
            AppMethodBeat.o(67588);
            return false;
        }
        if (this.pageCount != skinRankTabSkins.pageCount) {
            AppMethodBeat.o(67588);
            return false;
        }
        if (this.pageNum != skinRankTabSkins.pageNum) {
            AppMethodBeat.o(67588);
            return false;
        }
        if (this.pageSize != skinRankTabSkins.pageSize) {
            AppMethodBeat.o(67588);
            return false;
        }
        AppMethodBeat.o(67588);
        return true;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(67576);
        // Each field's hash is added and the running total is multiplied by 31, with the flag
        // counted as 1 or 0. For example, empty highlight and items (hash 1 each), isLastPage true
        // and all four ints 0 give ((1*31+1)*31+1)*31^4 = 993*923521 = 917056353.
        int hashCode = this.highlight.hashCode() * 31;
        int hashCode2 = (((((hashCode + (this.isLastPage ? 1 : 0)) * 31) + this.items.hashCode()) * 31) + Integer.hashCode(this.itemsCount)) * 31;
        int hashCode3 = Integer.hashCode(this.pageCount);
        int i = (hashCode2 + hashCode3) * 31;
        int hashCode4 = Integer.hashCode(this.pageNum);
        int i2 = (i + hashCode4) * 31;
        int hashCode5 = Integer.hashCode(this.pageSize);
        int result = i2 + hashCode5;
        AppMethodBeat.o(67576);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(67571);
        // The capacity 34 is only a starting size; the builder grows to fit longer list contents.
        String sb = new StringBuilder(34).append("SkinRankTabSkinsModel(highlight=").append(this.highlight).append(", isLastPage=").append(this.isLastPage).append(", items=").append(this.items).append(", itemsCount=").append(this.itemsCount).append(", pageCount=").append(this.pageCount).append(", pageNum=").append(this.pageNum).append(", pageSize=").append(this.pageSize).append(')').toString();
        AppMethodBeat.o(67571);
        return sb;
    }
}
