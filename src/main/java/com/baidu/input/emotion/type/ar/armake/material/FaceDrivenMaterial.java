package com.baidu.input.emotion.type.ar.armake.material;

import com.baidu.input.emojis.material.ARMaterial;

/**
 * The live photo's face-driven slot: the material that moves the picked photo with the face
 * the camera sees. It is not one of the server's materials and has no file of its own.
 */
public class FaceDrivenMaterial extends ARMaterial {
    public FaceDrivenMaterial() {
        this.materialType = 1;
        this.downloaded = true;
    }
}
