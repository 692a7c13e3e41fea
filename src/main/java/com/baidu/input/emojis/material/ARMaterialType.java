package com.baidu.input.emojis.material;

/**
 * How an AR material is rendered ({@link ARMaterial#getType()}): over the face in the camera, or
 * as a Live2D character.
 */
public final class ARMaterialType {
    public static final int NORMAL = 0;
    public static final int LIVE2D = 1;

    private ARMaterialType() {
    }
}
