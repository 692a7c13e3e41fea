/*
 * Holds one key/value pair that Gson maps from the JSON fields exinfo_key and exinfo_val. It
 * provides value-based equals, hashCode and toString. Either field may be null. Equality compares
 * both fields through Preconditions.areEqual, and the hash counts a null field as 0.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

public final class ExInfo {
    /**
     * The Java field names differ from the JSON names, so renaming these fields leaves the JSON
     * unchanged, while editing the annotations changes which JSON keys are read.
     */
    @SerializedName("exinfo_key")
    public String exctrKey;
    @SerializedName("exinfo_val")
    public String exctrVal;

    public final String getExctrKey() {
        return this.exctrKey;
    }

    public final String getExctrVal() {
        return this.exctrVal;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(51016);
        if (this == obj) {
            AppMethodBeat.o(51016);
            return true;
        } else if (!(obj instanceof ExInfo)) {
            AppMethodBeat.o(51016);
            return false;
        } else {
            ExInfo exInfo = (ExInfo) obj;
            // The key is compared first, and the value is checked only when the keys match.
            if (!Preconditions.areEqual(this.exctrKey, exInfo.exctrKey)) {
                AppMethodBeat.o(51016);
                return false;
            } else if (!Preconditions.areEqual(this.exctrVal, exInfo.exctrVal)) {
                AppMethodBeat.o(51016);
                return false;
            } else {
                AppMethodBeat.o(51016);
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(51008);
        // Like equals, this accepts nulls; a null key or value hashes to 0.
        // The result is key.hashCode() × 31 + val.hashCode().
        int hashCode = ((this.exctrKey == null ? 0 : this.exctrKey.hashCode()) * 31)
                + (this.exctrVal == null ? 0 : this.exctrVal.hashCode());
        AppMethodBeat.o(51008);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(51005);
        StringBuilder sb = new StringBuilder("ExInfo(exctrKey=");
        sb.append(this.exctrKey);
        sb.append(", exctrVal=");
        String value = this.exctrVal;
        sb.append(value);
        sb.append(')');
        String result = sb.toString();
        AppMethodBeat.o(51005);
        return result;
    }
}
