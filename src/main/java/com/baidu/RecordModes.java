package com.baidu;

import com.baidu.input.emotion.type.ar.armake.CountDownView;

/**
 * What the AR maker's record button makes: an animated picture, one picture or a video.
 */
public final class RecordModes {
    public static final int GIF = CountDownView.MODE_GIF;
    public static final int IMAGE = CountDownView.MODE_PNG;
    public static final int VIDEO = CountDownView.MODE_VIDEO;

    private RecordModes() {
    }
}
