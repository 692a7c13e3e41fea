/*
 * Holds one ad strategy as Gson maps it from JSON: identifying integers plus two lists of
 * BiddingData, one under bidding_data and one under pd_data. Each BiddingData entry carries a
 * source type, a code and an optional price, and getSourceTypeCode turns the received source type
 * into another code. Both classes define value equality over all their fields, so instances
 * compare by content.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * 竞价、pd 信息
 */
public final class StrategyData {
    /**
     * SerializedName ties each field to its JSON key, so the Java name can change without
     * affecting parsing, but the string must match the key in the data.
     */
    @SerializedName(value = "id")
    public final int strategyId;
    @SerializedName(value = "adv_type")
    public final int advType;
    @SerializedName(value = "adv_pos")
    public final int advPos;
    @SerializedName(value = "strategy_type")
    public final int strategyType;
    @SerializedName(value = "bidding_data")
    public final List<BiddingData> biddingData;
    @SerializedName(value = "pd_data")
    public final List<BiddingData> pdData;

    /**
     * Only biddingData is rejected when null; pdData may be null, and equals and hashCode handle
     * that case.
     */
    public StrategyData(int strategyId, int advType, int advPos, int strategyType, List<BiddingData> biddingData, List<BiddingData> pdData) {
        Intrinsics.checkNotNullParameter(biddingData, "biddingData");
        AppMethodBeat.i(29238);
        this.strategyId = strategyId;
        this.advType = advType;
        this.advPos = advPos;
        this.strategyType = strategyType;
        this.biddingData = biddingData;
        this.pdData = pdData;
        AppMethodBeat.o(29238);
    }

    public final int getAdvPos() {
        return this.advPos;
    }

    public final int getAdvType() {
        return this.advType;
    }

    public final List<BiddingData> getBiddingData() {
        return this.biddingData;
    }

    public final int getStrategyId() {
        return this.strategyId;
    }

    public final List<BiddingData> getPdData() {
        return this.pdData;
    }

    public final int getStrategyType() {
        return this.strategyType;
    }

    /**
     * 竞价信息
     */
    public static final class BiddingData {
        /**
         * Holds the raw ad_src_type value; code that needs the mapped value reads it through
         * getSourceTypeCode.
         */
        @SerializedName(value = "ad_src_type")
        public final int advSourceType;
        @SerializedName(value = "adv_code")
        public final String advCode;
        /**
         * Boxed so it can be null; equals, hashCode and toString each handle a null price.
         */
        @SerializedName(value = "price")
        public final Integer price;

        public BiddingData(int advSourceType, String advCode, Integer price) {
            this.advSourceType = advSourceType;
            this.advCode = advCode;
            this.price = price;
        }

        // Maps the source type sent by the server to the local source type code.
        public final int getSourceTypeCode() {
            // Fixed table: 0 becomes 2, 1 becomes 3, 2 becomes 4, 3 becomes 1, 4 becomes 5 and 5
            // becomes 9. Any other value, negatives included, maps to itself plus one, so 7 gives
            // 8 and -1 gives 0, while Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
            int m = this.advSourceType;
            int n;
            if (m != 0) {
                if (m != 1) {
                    if (m != 2) {
                        if (m != 3) {
                            if (m != 4) {
                                if (m != 5) {
                                    n = m + 1;
                                } else {
                                    n = 9;
                                }
                            } else {
                                n = 5;
                            }
                        } else {
                            n = 1;
                        }
                    } else {
                        n = 4;
                    }
                } else {
                    n = 3;
                }
            } else {
                n = 2;
            }
            return n;
        }

        public final String getAdvCode() {
            return this.advCode;
        }

        public final Integer getPrice() {
            return this.price;
        }

        /**
         * Compares source type, code and price; code and price use null-safe equality, so two
         * entries with null prices are equal when their other fields match.
         */
        @Override
        public boolean equals(Object otherObject) {
            AppMethodBeat.i(26180);
            if (this == otherObject) {
                AppMethodBeat.o(26180);
                return true;
            }
            if (!(otherObject instanceof BiddingData)) {
                AppMethodBeat.o(26180);
                return false;
            }
            BiddingData biddingData = (BiddingData) otherObject;
            if (this.advSourceType != biddingData.advSourceType) {
                AppMethodBeat.o(26180);
                return false;
            }
            if (!Intrinsics.areEqual(this.advCode, biddingData.advCode)) {
                AppMethodBeat.o(26180);
                return false;
            }
            if (!Intrinsics.areEqual(this.price, biddingData.price)) {
                AppMethodBeat.o(26180);
                return false;
            }
            AppMethodBeat.o(26180);
            return true;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(26171);
            // Combines the three fields with the multiplier 31, counting null as 0; for example,
            // source type 1 with a null code and a null price gives 1, then 31, then 961.
            int typeHash = Integer.hashCode(this.advSourceType);
            String code = this.advCode;
            int withCode = (typeHash * 31) + (code == null ? 0 : code.hashCode());
            Integer priceValue = this.price;
            int withPrice = (withCode * 31) + (priceValue != null ? priceValue.hashCode() : 0);
            AppMethodBeat.o(26171);
            return withPrice;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(26162);
            String str = "BiddingData(advSourceType=" + this.advSourceType + ", advCode=" + ((Object) this.advCode) + ", price=" + this.price + ')';
            AppMethodBeat.o(26162);
            return str;
        }
    }

    /**
     * The lists are compared with List equality through a null-safe check, so order matters: the
     * same BiddingData entries in another order make two strategies unequal.
     */
    @Override
    public boolean equals(Object otherObject) {
        AppMethodBeat.i(29857);
        if (this == otherObject) {
            AppMethodBeat.o(29857);
            return true;
        }
        if (!(otherObject instanceof StrategyData)) {
            AppMethodBeat.o(29857);
            return false;
        }
        StrategyData strategyData = (StrategyData) otherObject;
        if (this.strategyId != strategyData.strategyId) {
            AppMethodBeat.o(29857);
            return false;
        }
        if (this.advType != strategyData.advType) {
            AppMethodBeat.o(29857);
            return false;
        }
        if (this.advPos != strategyData.advPos) {
            AppMethodBeat.o(29857);
            return false;
        }
        if (this.strategyType != strategyData.strategyType) {
            AppMethodBeat.o(29857);
            return false;
        }
        if (!Intrinsics.areEqual(this.biddingData, strategyData.biddingData)) {
            AppMethodBeat.o(29857);
            return false;
        }
        if (!Intrinsics.areEqual(this.pdData, strategyData.pdData)) {
            AppMethodBeat.o(29857);
            return false;
        }
        AppMethodBeat.o(29857);
        return true;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(29834);
        // biddingData.hashCode is called directly, relying on the constructor's null check, while
        // a null pdData adds 0; the fields combine in declaration order with 31 as the multiplier.
        int partialHash = ((((((((Integer.hashCode(this.strategyId) * 31) + Integer.hashCode(this.advType)) * 31) + Integer.hashCode(this.advPos)) * 31) + Integer.hashCode(this.strategyType)) * 31) + this.biddingData.hashCode()) * 31;
        List<BiddingData> list = this.pdData;
        int result = partialHash + (list == null ? 0 : list.hashCode());
        AppMethodBeat.o(29834);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(29318);
        // Labels strategyId as id, matching its JSON key.
        String str = "StrategyData(id=" + this.strategyId + ", advType=" + this.advType + ", advPos=" + this.advPos + ", strategyType=" + this.strategyType + ", biddingData=" + this.biddingData + ", pdData=" + this.pdData + ')';
        AppMethodBeat.o(29318);
        return str;
    }
}
