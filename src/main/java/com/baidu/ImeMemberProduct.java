/*
 * Holds one purchasable product whose public fields Gson fills from the JSON keys named in the
 * SerializedName annotations, and derives display values from those fields. Integer flags pick the
 * shown price and the promotion icon, and only the value 1 turns a flag on. The old-user feedback
 * offer also needs feedbackMemberCondition to parse into ids and the FeedbackVipChecker service to
 * accept them. Notice text comes from buyNotice, or from string resources when buyNotice is empty,
 * and is then split at {{...}} markers into colored plain runs and LinkSpan links. Every method
 * that calls AppMethodBeat.i passes the same id to AppMethodBeat.o on each of its exits.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.StringResourceIds4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.imemember.api.enums.ProductTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;


/**
 * When Gson fills an instance, a key missing from the JSON leaves that field at its Java default
 * of null, 0 or 0.0f. The methods below read those defaults as "feature off" or "use the
 * fallback", so an incomplete payload still gives usable display values.
 */
public final class ImeMemberProduct {
    /**
     * Acts as the product's identity in toString, where it is printed under the label id, and is
     * the first field folded into equals and hashCode.
     */
    @SerializedName("goods_token")
    public String goodsToken;
    /**
     * When this is 1, the first-purchase promotion wins three ways: getDisplayPrice returns
     * firstBuyPrice, isOldUserFeedbackEligible returns false, and getPriceForDisplay returns price
     * instead of originPrice. Any other value, including 2, counts as off.
     */
    @SerializedName("is_show_first_promotion")
    public int showFirstPromotion;
    /**
     * getPromotionIcon reads this together with firstPromotionIcon, and this pair has the highest
     * priority of the three icon sources.
     */
    @SerializedName("is_show_first_promotion_icon")
    public int showFirstPromotionIcon;
    @SerializedName("promotion_icon")
    public String firstPromotionIcon;
    @SerializedName("is_show_limit_price_promotion")
    public int showLimitPricePromotion;
    /**
     * Together with limitPricePromotionIcon, this is the lowest-priority icon source in
     * getPromotionIcon. It is used only when neither the first-purchase icon nor the feedback icon
     * yields a non-empty value.
     */
    @SerializedName("is_show_limit_price_promotion_icon")
    public int showLimitPricePromotionIcon;
    @SerializedName("limit_price_promotion_icon")
    public String limitPricePromotionIcon;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_desc")
    public String productDesc;
    @SerializedName("buy_button_text")
    public String buyButtonText;
    /**
     * Raw notice text read by getNoticeText, and it may contain {{...}} link markers. When it is
     * null or empty, buildNoticeText composes a default notice instead.
     */
    @SerializedName("buy_notice")
    public String buyNotice;
    @SerializedName("product_type")
    public int productType;
    /**
     * getDisplayPrice returns this unchanged whenever showFirstPromotion is 1, even when the value
     * is 0.
     */
    @SerializedName("first_buy_price")
    public float firstBuyPrice;
    /**
     * buildNoticeText writes this into the default notice, through getPriceForDisplay, when the
     * first-purchase promotion is off.
     */
    @SerializedName("origin_price")
    public float originPrice;
    /**
     * The last fallback of getDisplayPrice. When the first-purchase promotion is on, this is also
     * the price written into the default notice.
     */
    @SerializedName("price")
    public float price;
    @SerializedName("renewal_sub_production_id")
    public String renewalSubProductId;
    /**
     * Picks the period suffix of the default notice. The values 3 and 4 each give their own escape
     * string, while 2 and every other value give the same default suffix.
     */
    @SerializedName("times_expire_type")
    public int timesExpireType;
    /**
     * Compared with ProductTypeEnum.ENERGY's value: on a match, the notice comes from the energy
     * resource string instead of the composed price sentence.
     */
    @SerializedName("goods_type")
    public int goodsType;
    @SerializedName("amount")
    public int amount;
    @SerializedName("expire_days")
    public int expireDays;
    @SerializedName("pay_info")
    public String payInfo;
    /**
     * Only the value 1 lets isOldUserFeedbackEligible go on to parse ids and ask the checker. A
     * first-purchase flag of 1 still overrides it.
     */
    @SerializedName("is_show_old_user_feedback")
    public int showOldUserFeedback;
    /**
     * getDisplayPrice uses this only when the product is feedback-eligible and the value is above
     * zero. A value of 0 or below falls through to price.
     */
    @SerializedName("feedback_price")
    public float feedbackPrice;
    /**
     * This is the second icon source in getPromotionIcon, and it counts only when
     * isOldUserFeedbackEligible also returns true.
     */
    @SerializedName("is_show_old_user_feedback_promotion_icon")
    public int showOldUserFeedbackPromotionIcon;
    @SerializedName("old_user_feedback_promotion_icon")
    public String oldUserFeedbackPromotionIcon;
    @SerializedName("feedback_subtitle_content_member_center")
    public String feedbackSubtitleContentMemberCenter;
    @SerializedName("feedback_subtitle_content_inspiration_center")
    public String feedbackSubtitleContentInspirationCenter;
    @SerializedName("feedback_app_banner")
    public String feedbackAppBanner;
    @SerializedName("feedback_app_banner_button")
    public String feedbackAppBannerButton;
    @SerializedName("feedback_personal_center")
    public String feedbackPersonalCenter;
    @SerializedName("feedback_personal_center_button")
    public String feedbackPersonalCenterButton;
    @SerializedName("feedback_skin_font_detail")
    public String feedbackSkinFontDetail;
    @SerializedName("feedback_skin_font_detail_button")
    public String feedbackSkinFontDetailButton;
    @SerializedName("feedback_products_introduction")
    public String feedbackProductsIntroduction;
    /**
     * Comma-separated integer ids, for example "101,205". parseProductIds turns them into the list
     * handed to the checker.
     */
    @SerializedName("feedback_member_condition")
    public String feedbackMemberCondition;
    /**
     * These four day counts go unchanged, in the order X, Y, X, Y, to FeedbackVipChecker.check.
     * The code here uses them for nothing else.
     */
    @SerializedName("feedback_member_expire_within_x_days")
    public int feedbackMemberExpireWithinXDays;
    @SerializedName("feedback_member_expire_within_y_days")
    public int feedbackMemberExpireWithinYDays;
    @SerializedName("feedback_member_expired_for_x_days")
    public int feedbackMemberExpiredForXDays;
    @SerializedName("feedback_member_expired_for_y_days")
    public int feedbackMemberExpiredForYDays;
    @SerializedName("svip_product_list_id")
    public int svipProductListId;
    @SerializedName("product_desc2")
    public String productDesc2;
    @SerializedName("enter_text")
    public String enterText;
    @SerializedName("feedback_buy_button_text_aftervip")
    public String feedbackBuyButtonTextAfterVip;
    @SerializedName("buy_button_text_single")
    public String buyButtonTextSingle;
    @SerializedName("buy_notice_single")
    public String buyNoticeSingle;
    @SerializedName("lovey_buy_svip_button_text")
    public String loveyBuySvipButtonText;
    @SerializedName("lovey_buy_svip_button_text_aftervip")
    public String loveyBuySvipButtonTextAfterVip;
    @SerializedName("feedback_lovey_buy_svip_button_text_aftervip")
    public String feedbackLoveyBuySvipButtonTextAfterVip;

    /**
     * Returns the styled notice built from buyNotice, and a null notice is passed on as an empty
     * string, which leads to the default text. The callback is forwarded to every LinkSpan
     * created. If it is null, clicking a link opens it in a browser instead.
     */
    public final CharSequence getNoticeText(Context context, Function1<? super String,
      Unit> callback) {
        AppMethodBeat.i(43685);
        Preconditions4.checkParameterNotNull(context, "context");
        String notice = this.buyNotice;
        if (notice == null) {
            notice = "";
        }
        CharSequence noticeText = buildNoticeText(context, notice, callback);
        AppMethodBeat.o(43685);
        return noticeText;
    }

    public final String getFeedbackAppBanner() {
        return this.feedbackAppBanner;
    }

    public final String getFeedbackAppBannerButton() {
        return this.feedbackAppBannerButton;
    }

    public final String getFeedbackMemberCondition() {
        return this.feedbackMemberCondition;
    }

    public final int getFeedbackMemberExpireWithinXDays() {
        return this.feedbackMemberExpireWithinXDays;
    }

    public final int getFeedbackMemberExpireWithinYDays() {
        return this.feedbackMemberExpireWithinYDays;
    }

    public final int getFeedbackMemberExpiredForXDays() {
        return this.feedbackMemberExpiredForXDays;
    }

    public final int getFeedbackMemberExpiredForYDays() {
        return this.feedbackMemberExpiredForYDays;
    }

    public final String getFeedbackSkinFontDetailButton() {
        return this.feedbackSkinFontDetailButton;
    }

    public final float getOriginPrice() {
        return this.originPrice;
    }

    /**
     * Picks the price to display in three steps: firstBuyPrice when the first-purchase promotion
     * is on, else feedbackPrice when the product is eligible and that price is positive, else
     * price. Example: flag 0, eligible, feedbackPrice 9.9 and price 15 gives 9.9. The same product
     * with feedbackPrice 0 gives 15.
     */
    public final float getDisplayPrice() {
        AppMethodBeat.i(43653);
        if (this.showFirstPromotion == 1) {
            float firstPrice = this.firstBuyPrice;
            AppMethodBeat.o(43653);
            return firstPrice;
        }
        // This call may look up the checker service. It returns false when showFirstPromotion is
        // 1, but that case has already returned above.
        if (isOldUserFeedbackEligible()) {
            float feedback = this.feedbackPrice;
            if (feedback > 0.0f) {
                AppMethodBeat.o(43653);
                return feedback;
            }
        }
        float regularPrice = this.price;
        AppMethodBeat.o(43653);
        return regularPrice;
    }

    public final float getPrice() {
        return this.price;
    }

    public final String getProductName() {
        return this.productName;
    }

    /**
     * Unlike getDisplayPrice, this ignores feedback pricing. It returns price under the
     * first-purchase promotion and originPrice otherwise, and buildNoticeText writes the result
     * into the default notice.
     */
    public final float getPriceForDisplay() {
        if (this.showFirstPromotion == 1) {
            return this.price;
        }
        return this.originPrice;
    }

    /**
     * Returns the first non-empty icon from three sources in a fixed order: first-purchase, then
     * old-user feedback, then limit price. A flag of 1 paired with a null or empty icon does not
     * stop the search. For example, showFirstPromotionIcon 1 with an empty firstPromotionIcon,
     * plus showLimitPricePromotionIcon 1 with a set icon, returns the limit-price icon. With no
     * match the result is an empty string, never null.
     */
    public final String getPromotionIcon() {
        AppMethodBeat.i(43644);
        if (this.showFirstPromotionIcon == 1) {
            CharSequence icon = this.firstPromotionIcon;
            if (!(icon == null || icon.length() == 0)) {
                String result = this.firstPromotionIcon;
                AppMethodBeat.o(43644);
                return result;
            }
        }
        // Eligibility is evaluated before the flag, so the checker can be consulted even when
        // showOldUserFeedbackPromotionIcon is not 1.
        if (isOldUserFeedbackEligible() && this.showOldUserFeedbackPromotionIcon == 1) {
            CharSequence icon = this.oldUserFeedbackPromotionIcon;
            if (!(icon == null || icon.length() == 0)) {
                String result = this.oldUserFeedbackPromotionIcon;
                AppMethodBeat.o(43644);
                return result;
            }
        }
        if (this.showLimitPricePromotionIcon == 1) {
            CharSequence icon = this.limitPricePromotionIcon;
            if (!(icon == null || icon.length() == 0)) {
                String result = this.limitPricePromotionIcon;
                AppMethodBeat.o(43644);
                return result;
            }
        }
        AppMethodBeat.o(43644);
        return "";
    }

    /**
     * Decides whether the old-user feedback offer applies. It is false when the first-purchase
     * promotion is on, when showOldUserFeedback is not 1, or when feedbackMemberCondition yields
     * no ids. Otherwise the answer comes from the FeedbackVipChecker obtained through
     * ServiceLocator2. Nothing is cached, so every call repeats the parse and the check.
     */
    public final boolean isOldUserFeedbackEligible() {
        boolean eligible;
        AppMethodBeat.i(43873);
        // Tested first so that the first-purchase promotion rules out the feedback offer before
        // any parsing or service lookup takes place.
        if (this.showFirstPromotion == 1) {
            AppMethodBeat.o(43873);
            return false;
        }
        if (this.showOldUserFeedback == 1) {
            List<Integer> productIds = parseProductIds();
            // An empty list covers a missing condition and a malformed one alike, because
            // parseProductIds returns an empty list for both.
            if (productIds.isEmpty()) {
                AppMethodBeat.o(43873);
                return false;
            }
            // The ids and the four day thresholds go to the checker in declaration order, and its
            // verdict is returned unchanged.
            eligible = ServiceLocator2.get(FeedbackVipChecker.class).check(productIds,
              this.feedbackMemberExpireWithinXDays, this.feedbackMemberExpireWithinYDays, this
                .feedbackMemberExpiredForXDays, this.feedbackMemberExpiredForYDays);
            AppMethodBeat.o(43873);
            return eligible;
        }
        AppMethodBeat.o(43873);
        return false;
    }

    public final int getShowFirstPromotion() {
        return this.showFirstPromotion;
    }

    public final int getShowOldUserFeedback() {
        return this.showOldUserFeedback;
    }

    /**
     * Builds the notice from text, or from a default when text is null or empty, then passes it to
     * buildSpannableText for marker parsing. The default is either the energy resource string or
     * the concatenation tip1 + title + tip2 + price + "/" + period + tip3.
     */
    public final CharSequence buildNoticeText(Context context, String text, Function1<? super String, Unit> callback) {
        AppMethodBeat.i(43720);
        Preconditions4.checkParameterNotNull(context, "context");
        if (text == null || text.length() == 0) {
            // For energy products the price sentence is not built at all; the fixed energy notice
            // is used.
            if (this.goodsType == ProductTypeEnum.ENERGY.getValue()) {
                text = context.getString(StringResourceIds4.ime_member_default_energy_bought_notice);
            } else {
                String tip1 = context.getString(StringResourceIds4.ime_member_vip_protocol_tip1);
                Preconditions4.checkNotNullExpressionValue(tip1, "context.getString(R.stri\u2026member_vip_protocol_tip1)");
                String tip2 = context.getString(StringResourceIds4.ime_member_vip_protocol_tip2);
                Preconditions4.checkNotNullExpressionValue(tip2, "context.getString(R.stri\u2026member_vip_protocol_tip2)");
                String tip3 = context.getString(StringResourceIds4.ime_member_vip_protocol_tip3);
                Preconditions4.checkNotNullExpressionValue(tip3, "context.getString(R.stri\u2026member_vip_protocol_tip3)");
                String title = context.getString(StringResourceIds4.ime_member_vip_protocol_title);
                Preconditions4.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026ember_vip_protocol_title)");
                int expireType = this.timesExpireType;
                // Billing period unit: month by default, quarter for 3, year for 4
                String periodUnit = expireType != 2 ? expireType != 3 ? expireType != 4 ? "\u6708" : "\u5e74" : "\u5b63" : "\u6708";
                text = tip1 + title + tip2 + getPriceForDisplay() + "/" + periodUnit + tip3;
            }
        }
        // The default text goes through the same parser as a server notice, so the resource
        // strings may carry {{...}} link markers too.
        CharSequence spannableText = buildSpannableText(text, context, callback);
        AppMethodBeat.o(43720);
        return spannableText;
    }

    // Text inside {{...}} becomes a clickable link, everything else is appended as plain text.
    public final CharSequence buildSpannableText(String text, Context context, Function1<? super String, Unit> callback) {
        // Each pass splits at the first {{ and the first }} of the text that remains. Trace for
        // "a{{1_b}}c{{d}}": pass one appends plain "a" and link "b", leaving "c{{d}}", which still
        // holds both markers. Pass two appends "c" and link "d", leaving "". The tail step then
        // hands "" to appendPlainSpan, which adds nothing.
        AppMethodBeat.i(43756);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int firstOpen = text.indexOf("{{");
        int firstClose = text.indexOf("}}");
        // Text missing either marker is appended whole as one plain run, so a lone {{ or }} stays
        // visible as literal characters.
        if (firstOpen == -1 || firstClose == -1) {
            appendPlainSpan(spannableStringBuilder, text);
        } else {
            String rest = text;
            // Both markers are searched again in the remaining text, so each pass uses up one
            // {{...}} pair plus the plain text before it.
            while (rest.indexOf("{{") != -1 && rest.indexOf("}}") != -1) {
                int openIndex = rest.indexOf("{{");
                int closeIndex = rest.indexOf("}}");
                // The text before the opening marker becomes a plain run. It is empty when the
                // marker starts the string, and appendPlainSpan then adds nothing.
                String before = rest.substring(0, openIndex);
                Preconditions4.checkNotNullExpressionValue(before, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                appendPlainSpan(spannableStringBuilder, before);
                // The link text starts two characters after the opening marker, which skips the
                // braces. For "x{{ab}}", openIndex 1 gives linkStart 3 and closeIndex is 5, so the
                // link text is "ab".
                int linkStart = openIndex + 2;
                String linkText;
                if (linkStart < rest.length()) {
                    linkText = rest.substring(linkStart, closeIndex);
                    Preconditions4.checkNotNullExpressionValue(linkText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                } else {
                    linkText = "";
                }
                // The same callback goes to every link, so all links in one notice report clicks
                // to the same place.
                appendLinkSpan(spannableStringBuilder, linkText, context, callback);
                // This skips the two closing braces. When }} ends the string, the remainder is set
                // to an empty string.
                int restStart = closeIndex + 2;
                if (restStart < rest.length()) {
                    rest = rest.substring(restStart, rest.length());
                    Preconditions4.checkNotNullExpressionValue(rest, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                } else {
                    rest = "";
                }
                // The tail after the last link is appended here, inside the loop, because the loop
                // condition fails on the next check and nothing after the loop appends it. When
                // both another {{ and a }} lie ahead, the tail is left for the next pass instead,
                // so it is not appended twice.
                if (rest.indexOf("{{") == -1 || rest.indexOf("}}") == -1) {
                    appendPlainSpan(spannableStringBuilder, rest);
                }
            }
        }
        AppMethodBeat.o(43756);
        return spannableStringBuilder;
    }

    /**
     * Appends one link run. A prefix from 0_ to 4_ is stripped from the visible text, and 0_ or no
     * prefix keeps the default page. A prefix outside that range, such as 5_, is neither stripped
     * nor recognized, so it stays visible. Empty text adds nothing.
     */
    public final void appendLinkSpan(SpannableStringBuilder spannableStringBuilder, String text, Context context, Function1<? super String,
      Unit> callback) {
        AppMethodBeat.i(43773);
        if (text.length() > 0) {
            // An optional "N_" prefix picks which rule page the link opens.
            String url = "https://site.example/site/privacy/related/MajorMembersAbout.html";
            // Only one prefix is stripped: "1_2_x" shows "2_x" and opens the page chosen for 1_.
            if (text.startsWith("0_")) {
                text = text.substring(2, text.length());
                Preconditions4.checkNotNullExpressionValue(text, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            } else if (text.startsWith("1_")) {
                text = text.substring(2, text.length());
                Preconditions4.checkNotNullExpressionValue(text, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                url = "https://site.example/site/privacy/related/MajorMembersServices.html";
            } else if (text.startsWith("2_")) {
                text = text.substring(2, text.length());
                Preconditions4.checkNotNullExpressionValue(text, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                url = "https://site.example/site/privacy/related/MajorMembersAutomatic.html";
            } else if (text.startsWith("3_")) {
                text = text.substring(2, text.length());
                Preconditions4.checkNotNullExpressionValue(text, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                url = "https://activity.example/static/activitysrc/energyStationRules/rules.html";
            } else if (text.startsWith("4_")) {
                text = text.substring(2, text.length());
                Preconditions4.checkNotNullExpressionValue(text, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                url = "https://site.example/site/privacy/related/LoveMasterRule.html";
            }
            LinkSpan linkSpan = new LinkSpan(context, url, callback);
            SpannableStringBuilder linkBuilder = SpannableStringBuilder.valueOf(text);
            // The LinkSpan handles clicks and the ForegroundColorSpan sets the run's color. Both
            // cover the whole run with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
            // inserted at either edge later does not join the spans.
            linkBuilder.setSpan(linkSpan, 0, text.length(), 33);
            linkBuilder.setSpan(new ForegroundColorSpan(-5676543), 0, text.length(), 33);
            // The link run is appended after the plain run from the same pass, which keeps the
            // runs in their order in the source text.
            spannableStringBuilder.append(linkBuilder);
        }
        AppMethodBeat.o(43773);
    }

    /**
     * Appends a plain run in a fixed color that differs from the link color. Empty text is
     * skipped, so no zero-length span is ever created.
     */
    public final void appendPlainSpan(SpannableStringBuilder spannableStringBuilder, String text) {
        AppMethodBeat.i(43779);
        if (text.length() > 0) {
            SpannableStringBuilder plainBuilder = SpannableStringBuilder.valueOf(text);
            plainBuilder.setSpan(new ForegroundColorSpan(-8157297), 0, text.length(), 33);
            spannableStringBuilder.append(plainBuilder);
        }
        AppMethodBeat.o(43779);
    }

    /**
     * Turns feedbackMemberCondition into integer ids. Null or empty text gives an empty list, and
     * so does any entry that Integer.parseInt rejects, because the catch block drops partial
     * results. For example, "101,205" gives [101, 205], while "101,abc" or "101, 205" (with its
     * leading space) gives an empty list. The empty results are the immutable
     * Collections.emptyList, so callers must not add to them.
     */
    public final List<Integer> parseProductIds() {
        AppMethodBeat.i(43859);
        try {
            String condition = this.feedbackMemberCondition;
            if (condition == null || condition.length() == 0) {
                List<Integer> empty = Collections.emptyList();
                AppMethodBeat.o(43859);
                return empty;
            }
            // A limit of -1 keeps trailing empty strings, so "101," splits into "101" and "", and
            // the empty entry then fails parseInt.
            List<String> parts = java.util.Arrays.asList(this.feedbackMemberCondition.split(",", -1));
            if (parts == null || parts.isEmpty()) {
                List<Integer> empty = Collections.emptyList();
                AppMethodBeat.o(43859);
                return empty;
            }
            List<Integer> productIds = new ArrayList<>();
            Iterator<String> it = parts.iterator();
            while (it.hasNext()) {
                productIds.add(Integer.valueOf(Integer.parseInt(it.next())));
            }
            AppMethodBeat.o(43859);
            return productIds;
        } catch (Exception unused) {
            List<Integer> empty = Collections.emptyList();
            AppMethodBeat.o(43859);
            return empty;
        }
    }

    /**
     * Compares the fields one by one in declaration order and returns false at the first
     * difference. Each float is boxed before it goes to Preconditions.areEqual. A field added to
     * the class has to be added here and in hashCode, or equal objects could get different hash
     * codes.
     */
    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(44259);
        if (this == obj) {
            AppMethodBeat.o(44259);
            return true;
        }
        if (!(obj instanceof ImeMemberProduct)) {
            AppMethodBeat.o(44259);
            return false;
        }
        ImeMemberProduct imeMemberProduct = (ImeMemberProduct) obj;
        if (!Preconditions.areEqual(this.goodsToken, imeMemberProduct.goodsToken)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.showFirstPromotion != imeMemberProduct.showFirstPromotion) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.showFirstPromotionIcon != imeMemberProduct.showFirstPromotionIcon) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.firstPromotionIcon, imeMemberProduct.firstPromotionIcon)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.showLimitPricePromotion != imeMemberProduct.showLimitPricePromotion) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.showLimitPricePromotionIcon != imeMemberProduct.showLimitPricePromotionIcon) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.limitPricePromotionIcon, imeMemberProduct.limitPricePromotionIcon)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.productName, imeMemberProduct.productName)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.productDesc, imeMemberProduct.productDesc)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.buyButtonText, imeMemberProduct.buyButtonText)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.buyNotice, imeMemberProduct.buyNotice)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.productType != imeMemberProduct.productType) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(Float.valueOf(this.firstBuyPrice), Float.valueOf(imeMemberProduct.firstBuyPrice))) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(Float.valueOf(this.originPrice), Float.valueOf(imeMemberProduct.originPrice))) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(Float.valueOf(this.price), Float.valueOf(imeMemberProduct.price))) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.renewalSubProductId, imeMemberProduct.renewalSubProductId)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.timesExpireType != imeMemberProduct.timesExpireType) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.goodsType != imeMemberProduct.goodsType) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.amount != imeMemberProduct.amount) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.expireDays != imeMemberProduct.expireDays) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.payInfo, imeMemberProduct.payInfo)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.showOldUserFeedback != imeMemberProduct.showOldUserFeedback) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(Float.valueOf(this.feedbackPrice), Float.valueOf(imeMemberProduct.feedbackPrice))) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.showOldUserFeedbackPromotionIcon != imeMemberProduct.showOldUserFeedbackPromotionIcon) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.oldUserFeedbackPromotionIcon, imeMemberProduct.oldUserFeedbackPromotionIcon)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackSubtitleContentMemberCenter, imeMemberProduct.feedbackSubtitleContentMemberCenter)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackSubtitleContentInspirationCenter,
          imeMemberProduct.feedbackSubtitleContentInspirationCenter)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackAppBanner, imeMemberProduct.feedbackAppBanner)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackAppBannerButton, imeMemberProduct.feedbackAppBannerButton)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackPersonalCenter, imeMemberProduct.feedbackPersonalCenter)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackPersonalCenterButton,
          imeMemberProduct.feedbackPersonalCenterButton)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackSkinFontDetail,
          imeMemberProduct.feedbackSkinFontDetail)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackSkinFontDetailButton,
          imeMemberProduct.feedbackSkinFontDetailButton)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackProductsIntroduction,
          imeMemberProduct.feedbackProductsIntroduction)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackMemberCondition, imeMemberProduct.feedbackMemberCondition)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.feedbackMemberExpireWithinXDays != imeMemberProduct.feedbackMemberExpireWithinXDays) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.feedbackMemberExpireWithinYDays != imeMemberProduct.feedbackMemberExpireWithinYDays) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.feedbackMemberExpiredForXDays != imeMemberProduct.feedbackMemberExpiredForXDays) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.feedbackMemberExpiredForYDays != imeMemberProduct.feedbackMemberExpiredForYDays) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (this.svipProductListId != imeMemberProduct.svipProductListId) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.productDesc2, imeMemberProduct.productDesc2)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.enterText, imeMemberProduct.enterText)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.feedbackBuyButtonTextAfterVip,
          imeMemberProduct.feedbackBuyButtonTextAfterVip)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.buyButtonTextSingle, imeMemberProduct.buyButtonTextSingle)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.buyNoticeSingle, imeMemberProduct.buyNoticeSingle)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.loveyBuySvipButtonText,
          imeMemberProduct.loveyBuySvipButtonText)) {
            AppMethodBeat.o(44259);
            return false;
        }
        if (!Preconditions.areEqual(this.loveyBuySvipButtonTextAfterVip,
          imeMemberProduct.loveyBuySvipButtonTextAfterVip)) {
            AppMethodBeat.o(44259);
            return false;
        }
        boolean result = Preconditions.areEqual(this.feedbackLoveyBuySvipButtonTextAfterVip,
          imeMemberProduct.feedbackLoveyBuySvipButtonTextAfterVip);
        AppMethodBeat.o(44259);
        return result;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and counting a
     * null string as 0. A null goodsToken and an empty one both contribute 0 because "".hashCode()
     * is 0, yet equals tells them apart, which the hashCode contract allows.
     */
    @Override
    public int hashCode() {
        AppMethodBeat.i(44189);
        String str = this.goodsToken;
        int result = str == null ? 0 : str.hashCode();
        result = result * 31 + Integer.hashCode(this.showFirstPromotion);
        result = result * 31 + Integer.hashCode(this.showFirstPromotionIcon);
        str = this.firstPromotionIcon;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        result = result * 31 + Integer.hashCode(this.showLimitPricePromotion);
        result = result * 31 + Integer.hashCode(this.showLimitPricePromotionIcon);
        str = this.limitPricePromotionIcon;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.productName;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.productDesc;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.buyButtonText;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.buyNotice;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        result = result * 31 + Integer.hashCode(this.productType);
        result = result * 31 + Float.hashCode(this.firstBuyPrice);
        result = result * 31 + Float.hashCode(this.originPrice);
        result = result * 31 + Float.hashCode(this.price);
        str = this.renewalSubProductId;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        result = result * 31 + Integer.hashCode(this.timesExpireType);
        result = result * 31 + Integer.hashCode(this.goodsType);
        result = result * 31 + Integer.hashCode(this.amount);
        result = result * 31 + Integer.hashCode(this.expireDays);
        str = this.payInfo;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        result = result * 31 + Integer.hashCode(this.showOldUserFeedback);
        result = result * 31 + Float.hashCode(this.feedbackPrice);
        result = result * 31 + Integer.hashCode(this.showOldUserFeedbackPromotionIcon);
        str = this.oldUserFeedbackPromotionIcon;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackSubtitleContentMemberCenter;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackSubtitleContentInspirationCenter;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackAppBanner;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackAppBannerButton;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackPersonalCenter;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackPersonalCenterButton;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackSkinFontDetail;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackSkinFontDetailButton;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackProductsIntroduction;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackMemberCondition;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        result = result * 31 + Integer.hashCode(this.feedbackMemberExpireWithinXDays);
        result = result * 31 + Integer.hashCode(this.feedbackMemberExpireWithinYDays);
        result = result * 31 + Integer.hashCode(this.feedbackMemberExpiredForXDays);
        result = result * 31 + Integer.hashCode(this.feedbackMemberExpiredForYDays);
        result = result * 31 + Integer.hashCode(this.svipProductListId);
        str = this.productDesc2;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.enterText;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackBuyButtonTextAfterVip;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.buyButtonTextSingle;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.buyNoticeSingle;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.loveyBuySvipButtonText;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.loveyBuySvipButtonTextAfterVip;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.feedbackLoveyBuySvipButtonTextAfterVip;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        AppMethodBeat.o(44189);
        return result;
    }

    /**
     * Prints the fields in declaration order, but several labels differ from the field names.
     * goodsToken prints as id, amount as energyAmount, and the show flags get an is prefix. Some
     * labels also reorder words, such as buyButtonTextAfterVipFeedback for
     * feedbackBuyButtonTextAfterVip.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(44098);
        String str = "ImeMemberProduct(id=" + this.goodsToken + ", " +
                "isShowFirstMonthPromotion=" + this
          .showFirstPromotion + ", isShowFirstMonthPromotionIcon=" + this.showFirstPromotionIcon + ", " +
                "firstMonthPromotionIcon=" + this.firstPromotionIcon + ", isShowLimitPricePromotion=" + this.showLimitPricePromotion + ", " +
                "isShowLimitPricePromotionIcon=" + this.showLimitPricePromotionIcon + ", limitPricePromotionIcon=" + this.limitPricePromotionIcon + ", " +
                "productName=" + this.productName + ", productDesc=" + this.productDesc + ", " +
                "buyButtonText=" + this.buyButtonText + ", buyNotice=" + this.buyNotice + ", productType=" + this.productType + ", " +
                "firstBuyPrice=" + this.firstBuyPrice + ", originPrice=" + this.originPrice + ", " +
                "price=" + this.price + ", renewalSubProductId4AndroidAliPay=" + this.renewalSubProductId + ", " +
                "timesExpireType=" + this.timesExpireType + ", goodsType=" + this.goodsType + ", energyAmount=" + this.amount + ", " +
                "expireDays=" + this.expireDays + ", payInfo=" + this.payInfo + ", isShowOldUserFeedback=" + this.showOldUserFeedback + ", " +
                "feedbackPrice=" + this.feedbackPrice + ", isShowOldUserFeedbackPromotionIcon=" + this.showOldUserFeedbackPromotionIcon + ", " +
                "oldUserFeedbackPromotionIcon=" + this.oldUserFeedbackPromotionIcon + ", feedbackSubtitleContentMemberCenter=" + this.feedbackSubtitleContentMemberCenter + ", " +
                "feedbackSubtitleContentInspirationCenter=" + this.feedbackSubtitleContentInspirationCenter + ", feedbackAppBanner=" + this.feedbackAppBanner + ", " +
                "feedbackAppBannerButton=" + this.feedbackAppBannerButton + ", feedbackPersonalCenter=" + this.feedbackPersonalCenter + ", feedbackPersonalCenterButton=" + this.feedbackPersonalCenterButton + ", " +
                "feedbackSkinFontDetail=" + this.feedbackSkinFontDetail + ", feedbackSkinFontDetailButton=" + this.feedbackSkinFontDetailButton + ", feedbackProductsIntroduction=" + this.feedbackProductsIntroduction + ", " +
                "feedbackMemberCondition=" + this.feedbackMemberCondition + ", feedbackMemberExpireWithinXDays=" + this.feedbackMemberExpireWithinXDays + ", " +
                "feedbackMemberExpireWithinYDays=" + this.feedbackMemberExpireWithinYDays + ", feedbackMemberExpiredForXDays=" + this.feedbackMemberExpiredForXDays + ", " +
                "feedbackMemberExpiredForYDays=" + this.feedbackMemberExpiredForYDays + ", svipProductListId=" + this.svipProductListId + ", " +
                "productDesc2=" + this.productDesc2 + ", enterText=" + this.enterText + ", " +
                "buyButtonTextAfterVipFeedback=" + this.feedbackBuyButtonTextAfterVip + ", buyButtonTextSingle=" + this.buyButtonTextSingle + ", buyNoticeSingle=" + this.buyNoticeSingle + ", " +
                "loveyBuySvipButtonText=" + this.loveyBuySvipButtonText + ", loveyBuySvipButtonTextAfterVip=" + this.loveyBuySvipButtonTextAfterVip + ", " +
                "loveyBuySvipButtonTextAfterFeedbackVip=" + this.feedbackLoveyBuySvipButtonTextAfterVip + ')';
        AppMethodBeat.o(44098);
        return str;
    }

    /**
     * A clickable run that carries one URL. A click either reports that URL to the callback or,
     * when there is no callback, opens it in a browser page. When drawn, it keeps the link styling
     * but drops the underline.
     */
    public static final class LinkSpan extends ClickableSpan {
        public final Context context;
        /**
         * May be null, and onClick reads null as a signal to open the browser instead.
         */
        public final Function1<String, Unit> callback;
        public final String url;

        public LinkSpan(Context context, String url, Function1<? super String,
          Unit> callback) {
            super();
            Preconditions4.checkParameterNotNull(context, "context");
            Preconditions4.checkParameterNotNull(url, "url");
            AppMethodBeat.i(42147);
            this.context = context;
            this.url = url;
            // The cast only narrows the declared wildcard type for storage, and invoke is still
            // called with a String.
            this.callback = (Function1<String, Unit>) callback;
            AppMethodBeat.o(42147);
        }

        @Override
        public void onClick(View view) {
            Unit kotlinUnit;
            AppMethodBeat.i(42158);
            Preconditions4.checkParameterNotNull(view, "textView");
            Function1<String, Unit> callback = this.callback;
            if (callback == null) {
                kotlinUnit = null;
            } else {
                callback.invoke(this.url);
                kotlinUnit = Unit.INSTANCE;
            }
            // Without a callback, open the link in the built-in browser.
            if (kotlinUnit == null) {
                Context context = this.context;
                // The browser is opened with the stored url and the context captured when the span
                // was created, not the context of the clicked view.
                BrowseParam.Builder builder = new BrowseParam.Builder(1);
                builder.setUrl(this.url);
                ActionTracker.openBrowser(context, builder.build());
            }
            AppMethodBeat.o(42158);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            AppMethodBeat.i(42162);
            Preconditions4.checkParameterNotNull(textPaint, "ds");
            super.updateDrawState(textPaint);
            // super.updateDrawState applies the default link styling, including the underline, so
            // the underline has to be cleared after that call, not before.
            textPaint.setUnderlineText(false);
            AppMethodBeat.o(42162);
        }
    }
}
