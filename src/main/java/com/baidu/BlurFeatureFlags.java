package com.baidu;

/**
 * Switch of the shader blur. When on, {@link BlurRenderer} blurs through {@link BlurEngine}'s
 * Gaussian shaders; when off it uses pass-through shaders that leave the content unchanged.
 */
public final class BlurFeatureFlags {
    /** Whether the Gaussian blur shaders are used; on by default. */
    public static volatile boolean enabled = true;

    private BlurFeatureFlags() {
    }
}
