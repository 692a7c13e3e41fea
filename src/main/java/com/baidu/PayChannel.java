/*
 * Holds one payment option as Gson reads it from JSON: each annotated field takes the value under
 * the key its SerializedName names, and drawableIcon carries a further int. equals, hashCode and
 * toString all cover the same sixteen fields in declaration order. The final getters expose a few
 * of those fields, which all stay public and writable.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

public final class PayChannel {

    /**
     * Most keys here are snake_case, but selectedColor, flow, needAgreementGuide and alreadySigned
     * use camelCase keys, so JSON keys must match each annotation exactly.
     */
    @SerializedName("display_name")
    public String displayName;

    @SerializedName("pay_channel")
    public String payChannel;

    @SerializedName("pay_text")
    public String payText;

    @SerializedName("error_text")
    public String errorText;

    @SerializedName("icon")
    public String icon;

    /**
     * The flags from is_fold through enable are ints rather than booleans, so the JSON carries
     * them as numbers; a missing key leaves a field at 0.
     */
    @SerializedName("is_fold")
    public int isFold;

    @SerializedName("is_selected")
    public int isSelected;

    @SerializedName("is_private")
    public int isPrivate;

    @SerializedName("free_pay")
    public int freePay;

    @SerializedName("enable")
    public int enable;

    @SerializedName("display_color")
    public String displayColor;

    @SerializedName("selectedColor")
    public String selectedColor;

    /**
     * These three fields are booleans, and a missing key leaves them false.
     */
    @SerializedName("flow")
    public boolean flow;

    @SerializedName("needAgreementGuide")
    public boolean needAgreementGuide;

    @SerializedName("alreadySigned")
    public boolean alreadySigned;

    /**
     * Unlike the fields above it has no SerializedName annotation, yet it still takes part in
     * equals, hashCode and toString.
     */
    public int drawableIcon;

    /**
     * The getters return fields directly, and those fields can still be written in place. hashCode
     * reads them, so an instance changed after being placed in a hash-based collection may no
     * longer be found there.
     */
    public final String getPayChannel() {
        return this.payChannel;
    }

    public final String getPayText() {
        return this.payText;
    }

    public final int getDrawableIcon() {
        return this.drawableIcon;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getIcon() {
        return this.icon;
    }

    /**
     * Checks the sixteen fields in declaration order and returns false at the first one that
     * differs. Strings go through Preconditions4.areEqual, ints and booleans through ==. Every
     * return path calls AppMethodBeat.o with the same id that was passed to i on entry.
     */
    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(20823);
        // The same reference counts as equal without reading any field.
        if (this == other) {
            boolean b = true;
            AppMethodBeat.o(20823);
            return b;
        }
        boolean b;
        // Anything that is not a PayChannel, null included, falls through to the final false.
        if (other instanceof PayChannel) {
            if (Preconditions4.areEqual(this.displayName, ((PayChannel) other).displayName)) {
                if (Preconditions4.areEqual(this.payChannel, ((PayChannel) other).payChannel)) {
                    if (Preconditions4.areEqual(this.payText, ((PayChannel) other).payText)) {
                        if (Preconditions4.areEqual(this.errorText, ((PayChannel) other).errorText)) {
                            if (Preconditions4.areEqual(this.icon, ((PayChannel) other).icon)) {
                                // From here the five int flags are compared with ==.
                                if (this.isFold == ((PayChannel) other).isFold) {
                                    if (this.isSelected == ((PayChannel) other).isSelected) {
                                        if (this.isPrivate == ((PayChannel) other).isPrivate) {
                                            if (this.freePay == ((PayChannel) other).freePay) {
                                                if (this.enable == ((PayChannel) other).enable) {
                                                    if (Preconditions4.areEqual(this.displayColor, ((PayChannel) other).displayColor)) {
                                                        if (Preconditions4.areEqual(this.selectedColor, ((PayChannel) other).selectedColor)) {
                                                            // The three boolean fields come next, still in
                                                            // declaration order.
                                                            if (this.flow == ((PayChannel) other).flow) {
                                                                if (this.needAgreementGuide == ((PayChannel) other).needAgreementGuide) {
                                                                    if (this.alreadySigned == ((PayChannel) other).alreadySigned) {
                                                                        // Once the first fifteen fields match, drawableIcon
                                                                        // alone decides the result.
                                                                        b = this.drawableIcon == ((PayChannel) other).drawableIcon;
                                                                        AppMethodBeat.o(20823);
                                                                        return b;
                                                                    }
                                                                    // Each false return below belongs to the check whose
                                                                    // block it closes, working outward from
                                                                    // alreadySigned back to displayName.
                                                                    b = false;
                                                                    AppMethodBeat.o(20823);
                                                                    return b;
                                                                }
                                                                b = false;
                                                                AppMethodBeat.o(20823);
                                                                return b;
                                                            }
                                                            b = false;
                                                            AppMethodBeat.o(20823);
                                                            return b;
                                                        }
                                                        b = false;
                                                        AppMethodBeat.o(20823);
                                                        return b;
                                                    }
                                                    b = false;
                                                    AppMethodBeat.o(20823);
                                                    return b;
                                                }
                                                b = false;
                                                AppMethodBeat.o(20823);
                                                return b;
                                            }
                                            b = false;
                                            AppMethodBeat.o(20823);
                                            return b;
                                        }
                                        b = false;
                                        AppMethodBeat.o(20823);
                                        return b;
                                    }
                                    b = false;
                                    AppMethodBeat.o(20823);
                                    return b;
                                }
                                b = false;
                                AppMethodBeat.o(20823);
                                return b;
                            }
                            b = false;
                            AppMethodBeat.o(20823);
                            return b;
                        }
                        b = false;
                        AppMethodBeat.o(20823);
                        return b;
                    }
                    b = false;
                    AppMethodBeat.o(20823);
                    return b;
                }
                b = false;
                AppMethodBeat.o(20823);
                return b;
            }
            b = false;
            AppMethodBeat.o(20823);
            return b;
        }
        // Reached only when other is not a PayChannel.
        b = false;
        AppMethodBeat.o(20823);
        return b;
    }

    /**
     * Folds the same sixteen fields as equals into one int. Each step adds the next field's hash
     * to the running total and multiplies by 31, and int overflow wraps silently. A null string
     * counts as 0 and a boolean as 1 or 0. With every field null, 0 or false except drawableIcon =
     * 5, the result is 5; with only alreadySigned true, it is 1 * 31 = 31.
     */
    @Override
    public int hashCode() {
        AppMethodBeat.i(20788);
        int hash1 = this.displayName != null ? this.displayName.hashCode() : 0;
        int result1 = hash1 * 31;
        int result2 = this.payChannel != null ? this.payChannel.hashCode() : 0;
        int result3 = (result1 + result2) * 31;
        int result4 = this.payText != null ? this.payText.hashCode() : 0;
        int result5 = (result3 + result4) * 31;
        int result6 = this.errorText != null ? this.errorText.hashCode() : 0;
        int result7 = (result5 + result6) * 31;
        int result8 = this.icon != null ? this.icon.hashCode() : 0;
        int tempResult = (result7 + result8) * 31;
        // From here isFold is reused as a scratch slot for each remaining field's hash, not just
        // for the isFold field.
        int isFold = Integer.hashCode(this.isFold);
        tempResult = (tempResult + isFold) * 31;
        isFold = Integer.hashCode(this.isSelected);
        tempResult = (tempResult + isFold) * 31;
        isFold = Integer.hashCode(this.isPrivate);
        tempResult = (tempResult + isFold) * 31;
        isFold = Integer.hashCode(this.freePay);
        tempResult = (tempResult + isFold) * 31;
        isFold = Integer.hashCode(this.enable);
        tempResult = (tempResult + isFold) * 31;
        isFold = this.displayColor != null ? this.displayColor.hashCode() : 0;
        tempResult = (tempResult + isFold) * 31;
        isFold = this.selectedColor != null ? this.selectedColor.hashCode() : 0;
        tempResult = (tempResult + isFold) * 31;
        isFold = this.flow ? 1 : 0;
        tempResult = (tempResult + isFold) * 31;
        isFold = this.needAgreementGuide ? 1 : 0;
        tempResult = (tempResult + isFold) * 31;
        isFold = this.alreadySigned ? 1 : 0;
        tempResult = (tempResult + isFold) * 31;
        // drawableIcon is added last with no further multiply, so it ends the chain unscaled.
        result1 = Integer.hashCode(this.drawableIcon);
        AppMethodBeat.o(20788);
        return tempResult + result1;
    }

    /**
     * Prints all sixteen fields in declaration order; a null string field appears as the text
     * null.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(20749);
        String str =
                "PayChannel(displayName=" + this.displayName + ", payChannel=" + this.payChannel + ", payText=" + this.payText + ", errorText=" + this.errorText + ", icon=" + this.icon + ", isFold=" + this.isFold + ", isSelected=" + this.isSelected + ", isPrivate=" + this.isPrivate + ", freePay=" + this.freePay + ", enable=" + this.enable + ", displayColor=" + this.displayColor + ", selectedColor=" + this.selectedColor + ", flow=" + this.flow + ", needAgreementGuide=" + this.needAgreementGuide + ", alreadySigned=" + this.alreadySigned + ", drawableIcon=" + this.drawableIcon + ")";
        AppMethodBeat.o(20749);
        return str;
    }

    /**
     * Returns the raw int flag without mapping it to a boolean.
     */
    public final int getIsSelected() {
        return this.isSelected;
    }
}
