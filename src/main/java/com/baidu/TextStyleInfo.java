/*
 * Holds result text, summary text, style id and screen mode under the JSON names given to Gson's
 * SerializedName. A new instance starts with style id 1, and a missing screen mode reads as 3.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TextStyleInfo {

    @SerializedName("r_text")
    public String resultText;

    @SerializedName("s_text")
    public String summaryText;

    @SerializedName("style")
    public Integer styleId;

    @SerializedName("screen")
    public Integer screenMode;

    public TextStyleInfo() {
        AppMethodBeat.i(35406);
        this.styleId = 1;
        AppMethodBeat.o(35406);
    }

    /**
     * Returns the value it just stored, so a caller can assign and use it in one expression.
     */
    public Integer setScreenMode(Integer num) {
        this.screenMode = num;
        return num;
    }

    public void setStyleId(Integer num) {
        this.styleId = num;
    }

    public Integer getScreenMode() {
        AppMethodBeat.i(35412);
        // A null field, for example when the JSON has no "screen" key, yields 3 without storing
        // it.
        Integer num = this.screenMode == null ? 3 : this.screenMode;
        AppMethodBeat.o(35412);
        return num;
    }

    public Integer getStyleId() {
        return this.styleId;
    }

    public String getResultText() {
        return this.resultText;
    }

    public String getSummaryText() {
        return this.summaryText;
    }

    public void setSummaryText(String str) {
        this.summaryText = str;
    }
}
