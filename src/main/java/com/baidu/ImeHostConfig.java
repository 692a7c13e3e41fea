/*
 * Declares what a host must expose about its keyboard: width, height and vertical padding measured
 * against a Context, the key array with per-key labels and enabled state, theme, split, visibility
 * and candidate state, plus setters for keyboard mode and touch points.
 */
package com.baidu;

import android.content.Context;

import com.android.inputmethod.keyboard.Key;

public interface ImeHostConfig {
    String getChannel();

    int getKeyboardHeight(Context context);

    int getKeyboardPaddingBottom(Context context);

    int getKeyboardPaddingTop(Context context);

    int getKeyboardType();

    int getKeyboardWidth(Context context);

    Key[] getKeys();

    String getLabelFor(String str);

    String getName();

    String getVersion();

    boolean isDarkTheme();

    boolean isKeyEnabled(int i);

    boolean isShowingCandidates();

    boolean isSplit();

    boolean isVisible();

    void setKeyboardMode(int i);

    void setTouchPoints(float[][] points);
}
