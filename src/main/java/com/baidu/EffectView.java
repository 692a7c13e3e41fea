package com.baidu;

import com.baidu.input.emotion.type.ar.armake.CountDownView;

/**
 * The AR maker's record types and the ids of its three record buttons: the animated picture
 * (recorded for 5 seconds), the picture (no count-down) and the video (10 seconds).
 */
public final class EffectView {
    public static final int RECORD_TYPE_GIF = CountDownView.MODE_GIF;
    public static final int RECORD_TYPE_IMAGE = CountDownView.MODE_PNG;
    public static final int RECORD_TYPE_VIDEO = CountDownView.MODE_VIDEO;

    public static final int ID_COUNTDOWN_5S = RECORD_TYPE_GIF;
    public static final int ID_NO_COUNTDOWN = RECORD_TYPE_IMAGE;
    public static final int ID_COUNTDOWN_10S = RECORD_TYPE_VIDEO;

    private EffectView() {
    }
}
