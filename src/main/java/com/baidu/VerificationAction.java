/*
 * Value class mapped from the JSON key verification_code; equality, hashing and the string form
 * depend only on that one code.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class VerificationAction {
    @SerializedName("verification_code")
    public String verificationCode;

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(114624);
        // The same reference is equal at once. Otherwise only another VerificationAction whose
        // code Preconditions4.areEqual accepts is equal; other types and null give false.
        if (this != obj) {
            if (!(obj instanceof VerificationAction)) {
                AppMethodBeat.o(114624);
                return false;
            } else if (!Preconditions4.areEqual((Object) this.verificationCode, (Object) ((VerificationAction) obj).verificationCode)) {
                AppMethodBeat.o(114624);
                return false;
            }
        }
        AppMethodBeat.o(114624);
        return true;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(114613);
        // Unlike equals, this calls hashCode on the code directly, so a null verificationCode
        // throws NullPointerException here.
        int hashCode = this.verificationCode.hashCode();
        AppMethodBeat.o(114613);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(114611);
        String str = "Action(verificationCode=" + this.verificationCode + ")";
        AppMethodBeat.o(114611);
        return str;
    }

    public final String getVerificationCode() {
        return this.verificationCode;
    }
}
