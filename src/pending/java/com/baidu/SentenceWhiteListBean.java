package com.baidu;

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
}
