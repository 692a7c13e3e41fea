/*
 * Holds a membership product list and its display texts, each field filled from the JSON key named
 * in its @JsonKey annotation. getSelectedProduct returns the product at defaultSelectIndex, or
 * null when that index is out of range. equals and hashCode both cover all seven fields in
 * declaration order. The non-accessor methods wrap their bodies in matching AppMethodBeat i/o
 * calls that share one id.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class ImeMemberProducts {

    @JsonKey("productList")
    public List<ImeMemberProduct> productList;

    @JsonKey("subTitle4FirstMonthPromotion")
    public String subTitle4FirstMonthPromotion;

    @JsonKey("subTitle")
    public String subTitle;

    /**
     * Index into productList of the preselected product; getSelectedProduct treats a negative or
     * too-large value as no selection.
     */
    @JsonKey("defaultSelectIndex")
    public int defaultSelectIndex;

    @JsonKey("app_bottom_banner_bubble_first_month")
    public String appBottomBannerBubbleFirstMonth;

    @JsonKey("app_bottom_banner_bubble_old_user_feedback")
    public String appBottomBannerBubbleOldUserFeedback;

    @JsonKey("list_id")
    public int listId;

    public final ImeMemberProduct getSelectedProduct() {
        AppMethodBeat.i(42741);
        // The bounds check guards get(): with 3 products, index 3 or -1 yields null. productList
        // itself must be non-null, or size() throws NullPointerException.
        ImeMemberProduct product = this.defaultSelectIndex >= 0 && this.defaultSelectIndex < this.productList.size() ? this.productList.get(this.defaultSelectIndex) : null;
        AppMethodBeat.o(42741);
        return product;
    }

    public final String getAppBottomBannerBubbleFirstMonth() {
        return this.appBottomBannerBubbleFirstMonth;
    }

    public final String getAppBottomBannerBubbleOldUserFeedback() {
        return this.appBottomBannerBubbleOldUserFeedback;
    }

    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(42824);
        if (this == other) {
            AppMethodBeat.o(42824);
            return true;
        } else if (!(other instanceof ImeMemberProducts)) {
            AppMethodBeat.o(42824);
            return false;
        } else {
            ImeMemberProducts that = (ImeMemberProducts) other;
            // Fields are compared in declaration order, and the first mismatch returns false; the
            // two int fields use plain ==.
            if (!Preconditions4.areEqual(this.productList, that.productList)) {
                AppMethodBeat.o(42824);
                return false;
            } else if (!Preconditions4.areEqual(this.subTitle4FirstMonthPromotion, that.subTitle4FirstMonthPromotion)) {
                AppMethodBeat.o(42824);
                return false;
            } else if (!Preconditions4.areEqual(this.subTitle, that.subTitle)) {
                AppMethodBeat.o(42824);
                return false;
            } else if (this.defaultSelectIndex != that.defaultSelectIndex) {
                AppMethodBeat.o(42824);
                return false;
            } else if (!Preconditions4.areEqual(this.appBottomBannerBubbleFirstMonth, that.appBottomBannerBubbleFirstMonth)) {
                AppMethodBeat.o(42824);
                return false;
            } else if (!Preconditions4.areEqual(this.appBottomBannerBubbleOldUserFeedback, that.appBottomBannerBubbleOldUserFeedback)) {
                AppMethodBeat.o(42824);
                return false;
            } else {
                int listId = this.listId;
                int otherListId = that.listId;
                AppMethodBeat.o(42824);
                return listId == otherListId;
            }
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(42809);
        // productList, subTitle4FirstMonthPromotion and subTitle are dereferenced directly, so
        // hashCode throws NullPointerException if any of them is null, while the two banner-bubble
        // strings contribute 0 when null.
        int result = this.productList.hashCode();
        // This is a 31-multiplier fold, so field order changes the value: for hashes 1, 2 and 3
        // the first three fields give (1*31+2)*31+3 = 964.
        result = (result * 31 + this.subTitle4FirstMonthPromotion.hashCode()) * 31 + this.subTitle.hashCode();
        // The trailing * 31 prepares the slot that the first-month bubble hash is added to on the
        // next line.
        result = (result * 31 + Integer.hashCode(this.defaultSelectIndex)) * 31;
        String firstMonth = this.appBottomBannerBubbleFirstMonth;
        result = (result + (firstMonth == null ? 0 : firstMonth.hashCode())) * 31;
        String oldUserFeedback = this.appBottomBannerBubbleOldUserFeedback;
        result = (result + (oldUserFeedback == null ? 0 : oldUserFeedback.hashCode())) * 31 + Integer.hashCode(this.listId);
        AppMethodBeat.o(42809);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(42794);
        // Null fields print as "null" through string concatenation.
        String text = "ImeMemberProductsDTO(productList=" + this.productList + ", subTitle4FirstMonthPromotion=" + this.subTitle4FirstMonthPromotion + ", subTitle=" + this.subTitle + ", defaultSelectIndex=" + this.defaultSelectIndex + ", appBottomBannerBubbleFirstMonth=" + this.appBottomBannerBubbleFirstMonth + ", appBottomBannerBubbleOldUserFeedback=" + this.appBottomBannerBubbleOldUserFeedback + ", listId=" + this.listId + ')';
        AppMethodBeat.o(42794);
        return text;
    }
}
