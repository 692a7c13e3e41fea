/*
 * Declares the rendering contract used with an ArEngine: layers are added, refreshed, drawn and
 * removed per engine, text and effects are set on a layer, bitmaps and textures are drawn with
 * result callbacks, and release ends the renderer's use. renderFrame takes raw frame bytes and
 * returns a PointHolder.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.input.aremotion.framework.RenderType;

public interface ArRenderer {
    void addLayer(ArEngine arEngine);

    void drawBitmap(Bitmap bitmap, FaceAdjustCallback faceAdjustCallback, int i);

    void drawLayer(ArEngine arEngine, RecordStartListener startListener, PixelReadListener pixelReadListener, StopListener stopListener, int i, int i2, int i3, boolean enabled);

    void drawNamedTexture(String str, Bitmap bitmap, String str2, String str3, KeyValueCallback callback, KeyValueCallback secondCallback);

    void drawTexture(String str, Bitmap bitmap, KeyValueCallback callback, KeyValueCallback secondCallback);

    RenderType getRenderType();

    void refreshLayer(ArEngine arEngine);

    void release();

    /**
     * Takes a caller-supplied PointHolder and returns one; whether the same instance comes back is
     * left to the implementation.
     */
    PointHolder renderFrame(byte[] data, int i, int i2, int i3, int i4, ArEngine arEngine, Bitmap bitmap, FrameListener frameListener, PointHolder pointHolder);

    void removeLayer(ArEngine arEngine);

    void setLayerText(ArEngine arEngine, String str);

    void setLayerTextEffect(ArEngine arEngine, String str, ArPackageLoadCallback arPackageLoadCallback);

    void setLayerTextStyle(ArEngine arEngine, String str, ArPackageCallback arPackageCallback);

    void setOverlayBitmap(AudioPacket audioPacket, Bitmap bitmap);
}
