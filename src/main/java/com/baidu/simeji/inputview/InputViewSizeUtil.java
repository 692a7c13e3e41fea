package com.baidu.simeji.inputview;

/**
 * The size that the Latin keyboards are laid out for.
 */
public final class InputViewSizeUtil {
    private static volatile int inputViewWidth;
    private static volatile int inputViewHeight;

    private InputViewSizeUtil() {
    }

    public static void setInputViewSize(int width, int height) {
        inputViewWidth = width;
        inputViewHeight = height;
    }

    public static int getInputViewWidth() {
        return inputViewWidth;
    }

    public static int getInputViewHeight() {
        return inputViewHeight;
    }
}
