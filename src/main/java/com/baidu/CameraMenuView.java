/*
 * Declares callbacks a camera menu view implements: closing, showing or hiding its top view, and
 * switching icon states.
 */
package com.baidu;

public interface CameraMenuView {
    void close();

    void hideTopView();

    void showTopView();

    void updateActionIconBack();

    void updateActionIconLivePhoto();

    void updateActionIconSelectPicture();

    void updateCameraIconDisable();

    void updateCameraIconEnable();

    void updateEffectIconNormal();
}
