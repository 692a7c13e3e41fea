package com.baidu;

import android.content.Context;

import com.baidu.input_vivo.R;

/**
 * Grain noise shader for the light-effect particles and scan bars (raw/noise_grain.agsl): a random
 * grey level per cell of {@link #setScale scale} pixels, mixed with flat white by
 * {@link #setStrength strength} and scaled by {@link #setIntensity intensity}.
 */
public class NoiseShader extends AssetShader {

    public NoiseShader(Context context) {
        super(context, R.raw.noise_grain);
        setStrength(1f);
        setIntensity(1f);
        setScale(1f);
    }

    /** 0 gives flat white, 1 the full noise. */
    public void setStrength(float strength) {
        setFloatUniform("uStrength", strength);
    }

    /** Overall brightness and opacity factor. */
    public void setIntensity(float intensity) {
        setFloatUniform("uIntensity", intensity);
    }

    /** Size in pixels of one noise cell. */
    public void setScale(float scale) {
        setFloatUniform("uScale", scale);
    }
}
