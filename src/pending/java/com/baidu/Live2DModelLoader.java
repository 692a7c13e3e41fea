/*
 * Operations a Live2D model host must provide: loading a model, binding textures by number,
 * reading asset bytes and logging.
 */
package com.baidu;

import jp.telvifen.ALive2DModel;
import jp.telvifen.error.Live2DException;

public interface Live2DModelLoader {
    ALive2DModel loadModel(String src) throws Live2DException;

    void bindTexture(ALive2DModel model, int textureNo, String src);

    byte[] readAsset(String src);

    void log(String msg);
}
