/*
 * Carries an order-creation request as a Gson-mapped value object with value-based equals,
 * hashCode and toString. The constructor fills all nine fields in one call. The fields stay public
 * and mutable afterwards, so changing one after the object is stored in a hash-based collection
 * changes its hash.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Request body for creating an order. Every field is boxed, so any may be null, and SerializedName sets
 * the wire name of each.
 */
public final class OrderCreateRequestData {
	@SerializedName("goods_type")
	public Integer goodsType;

	@SerializedName("goods_token")
	public String goodsToken;

	@SerializedName("current_price")
	public Float currentPrice;

	@SerializedName("tm")
	public Long timestamp;

	@SerializedName("user_coupon_id")
	public Long couponId;

	/**
	 * Gson uses this exact commomParam key for commonParams, so editing either spelling changes
	 * the JSON.
	 */
	@SerializedName("commomParam")
	public String commonParams;

	/**
	 * The wildcard value type lets callers pass a map of any value type; Gson writes its entries
	 * under extra.
	 */
	@SerializedName("extra")
	public Map<String, ? extends Object> extra;

	@SerializedName("use_feedback")
	public Integer useFeedback;

	@SerializedName("svip_product_list_id")
	public Long svipProductListId;

	public OrderCreateRequestData(Integer goodsType, String goodsToken, Float currentPrice,
								  Long timestamp, Long couponId, String commonParams,
								  Map<String, ? extends Object> extra, Integer useFeedback,
								  Long svipProductListId) {
		this.goodsType = goodsType;
		this.goodsToken = goodsToken;
		this.currentPrice = currentPrice;
		this.timestamp = timestamp;
		this.couponId = couponId;
		this.commonParams = commonParams;
		// Stores the caller's map reference, so later edits to that map show up in this request,
		// its hash and its equality.
		this.extra = extra;
		this.useFeedback = useFeedback;
		this.svipProductListId = svipProductListId;
	}

	@Override
	public String toString() {
		AppMethodBeat.i(33570);
		// Uses string concatenation, so null fields print as null.
		String sb = "OrderCreateRequestData(goodsType=" + goodsType + ", goodsToken=" + goodsToken + ", currentPrice=" + currentPrice + ", timestamp=" + timestamp + ", couponId=" + couponId + ", commonParams=" + commonParams + ", extra=" + extra + ", useFeedback=" + useFeedback + ", svipProductListId=" + svipProductListId + ")";
		AppMethodBeat.o(33570);
		return sb;
	}

	@Override
	public int hashCode() {
		AppMethodBeat.i(33598);
		Integer num = this.goodsType;
		// Holds svipProductListId's hash and stays 0 when that field is null, the same way every
		// other null field contributes 0.
		int i = 0;
		int hashCode = num != null ? num.hashCode() : 0;
		String str = this.goodsToken;
		int hashCode2 = str != null ? str.hashCode() : 0;
		Float f = this.currentPrice;
		// Float.hashCode works on the bit pattern, so 0.0f and -0.0f give different hashes.
		int hashCode3 = f != null ? f.hashCode() : 0;
		Long l = this.timestamp;
		int hashCode4 = l != null ? l.hashCode() : 0;
		Long l2 = this.couponId;
		int hashCode5 = l2 != null ? l2.hashCode() : 0;
		String str2 = this.commonParams;
		int hashCode6 = str2 != null ? str2.hashCode() : 0;
		Map<String, ? extends Object> map = this.extra;
		int hashCode7 = map != null ? map.hashCode() : 0;
		Integer num2 = this.useFeedback;
		int hashCode8 = num2 != null ? num2.hashCode() : 0;
		Long l3 = this.svipProductListId;
		if (l3 != null) {
			i = l3.hashCode();
		}
		// Folds the nine hashes in declaration order as h = h * 31 + next, wrapping on int
		// overflow; with only useFeedback = 2 set, the result is 2 * 31 = 62.
		int i2 = (((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + i;
		AppMethodBeat.o(33598);
		return i2;
	}

	@Override
	public boolean equals(Object obj) {
		AppMethodBeat.i(33617);
		if (this == obj) {
			AppMethodBeat.o(33617);
			return true;
		} else if (!(obj instanceof OrderCreateRequestData)) {
			AppMethodBeat.o(33617);
			return false;
		} else {
			OrderCreateRequestData orderCreateRequestData = (OrderCreateRequestData) obj;
			// Fields are checked in declaration order, and the first one Preconditions4.areEqual
			// rejects ends the method with false.
			if (!Preconditions4.areEqual(this.goodsType, orderCreateRequestData.goodsType)) {
				AppMethodBeat.o(33617);
				return false;
			} else if (!Preconditions4.areEqual((Object) this.goodsToken, (Object) orderCreateRequestData.goodsToken)) {
				AppMethodBeat.o(33617);
				return false;
			} else if (!Preconditions4.areEqual(this.currentPrice, orderCreateRequestData.currentPrice)) {
				AppMethodBeat.o(33617);
				return false;
			} else if (!Preconditions4.areEqual(this.timestamp, orderCreateRequestData.timestamp)) {
				AppMethodBeat.o(33617);
				return false;
			} else if (!Preconditions4.areEqual(this.couponId, orderCreateRequestData.couponId)) {
				AppMethodBeat.o(33617);
				return false;
			} else if (!Preconditions4.areEqual((Object) this.commonParams, (Object) orderCreateRequestData.commonParams)) {
				AppMethodBeat.o(33617);
				return false;
			} else if (!Preconditions4.areEqual(this.extra, orderCreateRequestData.extra)) {
				AppMethodBeat.o(33617);
				return false;
			} else if (!Preconditions4.areEqual(this.useFeedback, orderCreateRequestData.useFeedback)) {
				AppMethodBeat.o(33617);
				return false;
			} else if (!Preconditions4.areEqual(this.svipProductListId, orderCreateRequestData.svipProductListId)) {
				AppMethodBeat.o(33617);
				return false;
			} else {
				AppMethodBeat.o(33617);
				return true;
			}
		}
	}
}
