/*
 * Camera preview action callback that ignores its activity argument and does nothing on
 * completion.
 */
package com.baidu;

import com.baidu.input.ime.ocr.ui.OcrCameraActivity;

public class OcrCameraCallback implements PreviewController.ActionCallback {
    public OcrCameraCallback(OcrCameraActivity ocrCameraActivity) {
    }

    @Override
    public void onComplete() {
    }
}
