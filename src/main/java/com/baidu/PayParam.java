/*
 * Carries the parameters of one payment request: goods token, price and type, plus an optional
 * coupon, extra map, channel, feedback flag and product list id. The constructor rejects a null
 * goodsToken through Preconditions4.checkNotNull and stores everything else as given, so the other
 * object fields may be null. equals, hashCode and toString cover all eight fields. channel and
 * useFeedback remain assignable, so changing either one after the object has been used as a hash
 * key changes its hash.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

public final class PayParam extends PopupBase {
    /**
     * Never null, because the constructor checks it first; that is why hashCode calls its hashCode
     * without a null test.
     */
    public final String goodsToken;
    public final float goodsPrice;
    public final int goodsType;
    public final Long couponId;
    public final Map<String, Object> extra;
    /**
     * Unlike most fields this one is not final, yet equals and hashCode read it.
     */
    public PayChannel channel;
    /**
     * This one is also assignable and also takes part in equals and hashCode.
     */
    public Boolean useFeedback;
    public final Long svipProductListId;

    public PayParam(String goodsToken, float goodsPrice, int goodsType, Long couponId, Map<String, ? extends Object> extra, PayChannel channel, Boolean useFeedback, Long svipProductListId) {
        super();
        // Checked before AppMethodBeat.i runs, so a null token throws before any field is
        // assigned.
        Preconditions4.checkNotNull(goodsToken, "goodsToken");
        AppMethodBeat.i(21365);
        this.goodsToken = goodsToken;
        this.goodsPrice = goodsPrice;
        this.goodsType = goodsType;
        this.couponId = couponId;
        // An unchecked cast of the wildcard map; the same map reference is stored, not a copy, so
        // later changes to that map show up in equals and hashCode.
        this.extra = (Map<String, Object>) extra;
        this.channel = channel;
        this.useFeedback = useFeedback;
        this.svipProductListId = svipProductListId;
        AppMethodBeat.o(21365);
    }

    public final PayChannel getChannel() {
        return this.channel;
    }

    public final Long getCouponId() {
        return this.couponId;
    }

    public final Map<String, Object> getExtra() {
        return this.extra;
    }

    public final float getGoodsPrice() {
        return this.goodsPrice;
    }

    public final String getGoodsToken() {
        return this.goodsToken;
    }

    public final int getGoodsType() {
        return this.goodsType;
    }

    public final Long getSvipProductListId() {
        return this.svipProductListId;
    }

    public final Boolean getUseFeedback() {
        return this.useFeedback;
    }

    public PayParam(String goodsToken, float goodsPrice, int goodsType) {
        // Shorthand constructor: coupon, extra, channel and product list id are null, and
        // useFeedback is false.
        this(goodsToken, goodsPrice, goodsType, null, null, null, Boolean.valueOf(false), null);
        AppMethodBeat.i(21419);
        AppMethodBeat.o(21419);
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(21546);
        // Every return path below calls AppMethodBeat.o with the same id before returning.
        if (this == obj) {
            AppMethodBeat.o(21546);
            return true;
        } else if (!(obj instanceof PayParam)) {
            AppMethodBeat.o(21546);
            return false;
        } else {
            PayParam payParam = (PayParam) obj;
            if (!Preconditions4.areEqual((Object) this.goodsToken, (Object) payParam.goodsToken)) {
                AppMethodBeat.o(21546);
                return false;
            } else if (!Preconditions4.areEqual((Object) Float.valueOf(this.goodsPrice), (Object) Float.valueOf(payParam.goodsPrice))) {
                AppMethodBeat.o(21546);
                return false;
            } else if (this.goodsType != payParam.goodsType) {
                AppMethodBeat.o(21546);
                return false;
            } else if (!Preconditions4.areEqual((Object) this.couponId, (Object) payParam.couponId)) {
                AppMethodBeat.o(21546);
                return false;
            } else if (!Preconditions4.areEqual((Object) this.extra, (Object) payParam.extra)) {
                AppMethodBeat.o(21546);
                return false;
            } else if (!Preconditions4.areEqual((Object) this.channel, (Object) payParam.channel)) {
                AppMethodBeat.o(21546);
                return false;
            } else if (!Preconditions4.areEqual((Object) this.useFeedback, (Object) payParam.useFeedback)) {
                AppMethodBeat.o(21546);
                return false;
            } else if (!Preconditions4.areEqual((Object) this.svipProductListId, (Object) payParam.svipProductListId)) {
                AppMethodBeat.o(21546);
                return false;
            } else {
                AppMethodBeat.o(21546);
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(21523);
        // Folds the fields in declaration order with a multiplier of 31, and a null optional field
        // contributes 0. With the three-argument constructor, for example, couponId, extra and
        // channel add 0, useFeedback adds Boolean.FALSE.hashCode() = 1237, and svipProductListId
        // adds 0.
        int hashCode = ((((((this.goodsToken.hashCode() * 31) + Float.hashCode(this.goodsPrice)) * 31) + Integer.hashCode(this.goodsType)) * 31) + (this.couponId == null ? 0 : this.couponId.hashCode())) * 31;
        Map<String, Object> map = this.extra;
        int i = 0;
        int hashCode2 = (hashCode + (map == null ? 0 : map.hashCode())) * 31;
        PayChannel payChannel = this.channel;
        int hashCode3 = (hashCode2 + (payChannel == null ? 0 : payChannel.hashCode())) * 31;
        Boolean bool = this.useFeedback;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Long l2 = this.svipProductListId;
        if (l2 != null) {
            i = l2.hashCode();
        }
        int i2 = hashCode4 + i;
        AppMethodBeat.o(21523);
        return i2;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(21492);
        // Lists all eight fields in declaration order; null fields print as "null".
        String str = "PayParam(goodsToken=" + this.goodsToken + ", goodsPrice=" + this.goodsPrice + ", goodsType=" + this.goodsType + ", couponId=" + this.couponId + ", extra=" + this.extra + ", channel=" + this.channel + ", useFeedback=" + this.useFeedback + ", svipProductListId=" + this.svipProductListId + ")";
        AppMethodBeat.o(21492);
        return str;
    }
}
