package com.baidu.input.emotion.type.ar.armake;

/**
 * The record modes of the AR maker's record button, and the button's callbacks.
 */
public final class CountDownView {
    /** An animated picture. */
    public static final int MODE_GIF = 0;
    /** One picture. */
    public static final int MODE_PNG = 1;
    /** A video with sound. */
    public static final int MODE_VIDEO = 2;
    /** The count-down before recording starts. */
    public static final int TYPE_COUNT_DOWN = 3;
    /** The count-down choices: none, 3 and 5 seconds. */
    public static final int I = 0;
    public static final int J = 3;
    public static final int K = 5;

    private CountDownView() {
    }

    /** The record button's events: a tap (a picture), a recording started, stopped, finished, canceled. */
    public interface OnCountDownListener {
        void onClick();

        boolean onStart();

        void onStop();

        void onFinish();

        void onCancel();
    }
}
