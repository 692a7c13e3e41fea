package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public class LazySceneWhiteListBean extends VoiceSceneWhiteListBean {
    @Override
    public String toString() {
        AppMethodBeat.i(142543);
        String str = "LazySceneWhiteListBean{" +
                "ctrid=" + Arrays.toString(getControlIds()) +
                ", rText='" + getRText() + '\'' +
                ", interaction=" + getInteraction() +
                ", action='" + getAction() + '\'' +
                ", style=" + getStyle() +
                ", sText='" + getSText() + '\'' +
                ", screen= " + getScreen() +
                ", mSwitch='" + getSwitchType() +
                '}';
        AppMethodBeat.o(142543);
        return str;
    }
}
