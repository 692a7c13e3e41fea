/*
 * Order record whose ten fields are filled from JSON by Gson, using the keys given in the
 * annotations, and read through plain getters. equals, hashCode and toString all use every field
 * in the same declaration order, so two records that are equal on each field also produce the same
 * hash. Each method pairs an AppMethodBeat.i call on entry with an AppMethodBeat.o call carrying
 * the same number before every return.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class OrderInfo {
    @SerializedName("appKey")
    public String appKey;
    @SerializedName("dealId")
    public String dealId;
    @SerializedName("dealTitle")
    public String dealTitle;
    @SerializedName("nativeAppId")
    public String nativeAppId;
    @SerializedName("rsaSign")
    public String rsaSign;
    /**
     * A JSON document that lacks this key, or the totalAmount key, leaves the int at 0 because the
     * class keeps Java's default field values.
     */
    @SerializedName("signFieldsRange")
    public int signFieldsRange;
    @SerializedName("totalAmount")
    public int totalAmount;
    @SerializedName("tpOrderId")
    public String tpOrderId;
    @SerializedName("notifyUrl")
    public String notifyUrl;
    @SerializedName("agreementDetail")
    public String agreementDetail;

    public final String getAgreementDetail() {
        return this.agreementDetail;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getDealId() {
        return this.dealId;
    }

    public final String getDealTitle() {
        return this.dealTitle;
    }

    public final String getNativeAppId() {
        return this.nativeAppId;
    }

    public final String getNotifyUrl() {
        return this.notifyUrl;
    }

    public final String getRsaSign() {
        return this.rsaSign;
    }

    public final int getSignFieldsRange() {
        return this.signFieldsRange;
    }

    public final int getTotalAmount() {
        return this.totalAmount;
    }

    public final String getTpOrderId() {
        return this.tpOrderId;
    }

    @Override
    public boolean equals(Object obj) {
        // Every exit below calls AppMethodBeat.o(32044) before returning, so the trace pair stays
        // matched whichever field decides the result.
        AppMethodBeat.i(32044);
        if (this == obj) {
            AppMethodBeat.o(32044);
            return true;
        }
        if (!(obj instanceof OrderInfo)) {
            AppMethodBeat.o(32044);
            return false;
        }
        // The string fields go through Preconditions4.areEqual and the two ints through !=. The
        // first field that differs returns false, so later fields are not compared.
        OrderInfo orderInfo = (OrderInfo) obj;
        if (!Preconditions4.areEqual((Object) this.appKey, (Object) orderInfo.appKey)) {
            AppMethodBeat.o(32044);
            return false;
        } else if (!Preconditions4.areEqual((Object) this.dealId, (Object) orderInfo.dealId)) {
            AppMethodBeat.o(32044);
            return false;
        } else if (!Preconditions4.areEqual((Object) this.dealTitle, (Object) orderInfo.dealTitle)) {
            AppMethodBeat.o(32044);
            return false;
        } else if (!Preconditions4.areEqual((Object) this.nativeAppId, (Object) orderInfo.nativeAppId)) {
            AppMethodBeat.o(32044);
            return false;
        } else if (!Preconditions4.areEqual((Object) this.rsaSign, (Object) orderInfo.rsaSign)) {
            AppMethodBeat.o(32044);
            return false;
        } else if (this.signFieldsRange != orderInfo.signFieldsRange) {
            AppMethodBeat.o(32044);
            return false;
        } else if (this.totalAmount != orderInfo.totalAmount) {
            AppMethodBeat.o(32044);
            return false;
        } else if (!Preconditions4.areEqual((Object) this.tpOrderId, (Object) orderInfo.tpOrderId)) {
            AppMethodBeat.o(32044);
            return false;
        } else if (!Preconditions4.areEqual((Object) this.notifyUrl, (Object) orderInfo.notifyUrl)) {
            AppMethodBeat.o(32044);
            return false;
        } else if (!Preconditions4.areEqual((Object) this.agreementDetail, (Object) orderInfo.agreementDetail)) {
            AppMethodBeat.o(32044);
            return false;
        } else {
            AppMethodBeat.o(32044);
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hashCode;
        AppMethodBeat.i(32024);
        // Folds nine fields with the usual multiply-by-31 chain, which wraps on int overflow.
        // Objects.hashCode gives 0 for a null string and Integer.hashCode returns the int itself.
        // With every field null or 0 the result is 0.
        int hashCode2 = ((((((((((((((((Objects.hashCode(this.appKey) * 31) + Objects.hashCode(this.dealId)) * 31) + Objects.hashCode(this.dealTitle)) * 31) + Objects.hashCode(this.nativeAppId)) * 31) + Objects.hashCode(this.rsaSign)) * 31) + Integer.hashCode(this.signFieldsRange)) * 31) + Integer.hashCode(this.totalAmount)) * 31) + Objects.hashCode(this.tpOrderId)) * 31) + Objects.hashCode(this.notifyUrl)) * 31;
        String str = this.agreementDetail;
        // A null agreementDetail contributes 0, the same value Objects.hashCode would give. For
        // example, if only agreementDetail is "a", whose hash is 97, the result is 97.
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        hashCode2 += hashCode;
        AppMethodBeat.o(32024);
        return hashCode2;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(32004);
        // Prints all ten fields as they are, including rsaSign. A null field shows as the text
        // "null".
        String str = "OrderInfo(appKey=" + this.appKey + ", dealId=" + this.dealId + ", dealTitle=" + this.dealTitle + ", nativeAppId=" + this.nativeAppId + ", rsaSign=" + this.rsaSign + ", signFieldsRange=" + this.signFieldsRange + ", totalAmount=" + this.totalAmount + ", tpOrderId=" + this.tpOrderId + ", notifyUrl=" + this.notifyUrl + ", agreementDetail=" + this.agreementDetail + ')';
        AppMethodBeat.o(32004);
        return str;
    }
}
