/*
 * Adds only a debug string to the voice scene white-list bean, listing its inherited values under
 * short labels.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public class LazySceneWhiteListBean extends VoiceSceneWhiteListBean {
    @Override
    public String toString() {
        AppMethodBeat.i(142543);
        // Arrays.toString prints the contents of the control id array rather than its reference,
        // and prints "null" for a null array.
        String str = "LazySceneWhiteListBean{" +
                "ctrid=" + Arrays.toString(getControlIds()) +
                ", rText='" + getResultText() + '\'' +
                ", interaction=" + getInteraction() +
                ", action='" + getAction() + '\'' +
                ", style=" + getStyleId() +
                ", sText='" + getSummaryText() + '\'' +
                ", screen= " + getScreenMode() +
                ", mSwitch='" + getSwitchType() +
                '}';
        AppMethodBeat.o(142543);
        return str;
    }
}
