package com.baidu.input.emotion.type.ar.armake.material;

import android.graphics.Bitmap;

import com.baidu.input.emojis.material.ARMaterial;

/**
 * The material made from a photo the user picked for a live photo. It is not one of the
 * server's materials: its id is always -100, which is how the presenters tell it apart.
 */
public class CustomPhotoMaterial extends ARMaterial {
    public static final int ID = -100;

    public CustomPhotoMaterial() {
        this.id = ID;
        this.materialType = 3;
    }

    /** The picked photo's file. */
    public String imagePath;
    /** The photo as adjusted by the user. */
    public Bitmap bitmap;
    /** The photo as the live-photo engine processed it; null until it is processed. */
    public Bitmap data;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setData(Bitmap data) {
        this.data = data;
    }

    /** The live-photo type the engine found for the photo. */
    public void setType(int type) {
        this.type = type;
    }

    /** Whether the engine has processed the photo, so it can be installed at once. */
    public boolean isProcessed() {
        return data != null;
    }
}
