/*
 * Builds an Android RuntimeShader from raw shader text that FileUtils6 reads, and exposes setters
 * for its two float uniforms, uShadowIntensity and uShadowSize.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

public class ShadowShader extends RuntimeShader {

    public ShadowShader(Context context) {
        super(FileUtils6.readRawText(context, ShaderIds.flow_full_random_shadow));
    }

    public void setShadowIntensity(float intensity) {
        setFloatUniform("uShadowIntensity", intensity);
    }

    public void setShadowSize(float size) {
        setFloatUniform("uShadowSize", size);
    }

}
