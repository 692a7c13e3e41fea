package com.baidu.input.emotion.type.ar.armake.material;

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
}
