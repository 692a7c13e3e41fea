package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VoiceAddressWhiteListBean extends TextStyleInfo {
    /**
     * Boxed, so an absent "ctrid" stays null and toString prints ctrid=null.
     */
    @SerializedName("ctrid")
    public Integer ctrId;

    public Integer getCtrId() {
        return ctrId;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(16531);
        String obj = "VoiceAddressWhiteListBean{ctrid=" + this.ctrId + ", rText='" + getResultText() + "', style=" + getStyleId() +
                ", sText='" + getSummaryText() + "', screen= " + getScreenMode() + '}';
        AppMethodBeat.o(16531);
        return obj;
    }

    /** Keyword that the text of the field must hold for the entry to match; may be empty. */
    @SerializedName("tag")
    public String tag;

    public String getTag() {
        return tag;
    }
}
