package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public class SentenceWhiteListBean extends VoiceSceneWhiteListBean {
    @Override
    public String toString() {
        AppMethodBeat.i(141654);
        StringBuilder sb = new StringBuilder();
        sb.append("SentenceWhiteListBean{ctrid=");
        sb.append(Arrays.toString(getControlIds()));
        sb.append(", rText='");
        sb.append(getResultText());
        sb.append("', interaction=");
        sb.append(getInteraction());
        sb.append(", action='");
        sb.append(getAction());
        sb.append("', style=");
        sb.append(getStyleId());
        sb.append(", sText='");
        sb.append(getSummaryText());
        sb.append("', screen= ");
        sb.append(getScreenMode());
        sb.append(", mSwitch='");
        sb.append(getSwitchType());
        sb.append("'");
        sb.append('}');
        String sb2 = sb.toString();
        AppMethodBeat.o(141654);
        return sb2;
    }

    /** Words that the text before the cursor must hold for the rule to match (empty: any). */
    @SerializedName("tag")
    public String tag;

    /** The editor types (control ids) that the rule matches, in order. */
    public int[] getPattern() {
        return getControlIds();
    }

    /** The word that the text must hold, or null for none. */
    public String getFilter() {
        return tag;
    }

    /** Where the rule holds: 0 and 3 always, 1 in landscape, 2 in portrait. */
    public int getScene() {
        Integer mode = getScreenMode();
        return mode == null ? 0 : mode;
    }
}
