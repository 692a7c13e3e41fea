/*
 * Holds gradient settings, shared through one static slot: three identical default stops, a
 * sharpness of 0.04 and a value range of 0 to 1.
 */
package com.baidu;

import android.annotation.SuppressLint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class GradientConfig {
    public static GradientConfig instance;
    public List<IndexedScale> stopList;
    public IndexedScale[] stops = {new IndexedScale(0, new int[]{255, 255, 255}, 0.0f), new IndexedScale(0, new int[]{255, 255, 255}, 0.0f), new IndexedScale(0, new int[]{255, 255, 255}, 0.0f)};
    public float sharpness = 0.04f;
    public float minValue = 0.0f;
    public float maxValue = 1.0f;
    public int index = 0;

    public GradientConfig() {
        AppMethodBeat.i(96609);
        AppMethodBeat.o(96609);
    }

    /**
     * Returns whatever setInstance stored, or null before it is first called; nothing is created
     * lazily.
     */
    @SuppressLint({"SecDev_Quality_DR_43"})
    public static GradientConfig getInstance() {
        return instance;
    }

    public static void setInstance(GradientConfig gradientConfig) {
        instance = gradientConfig;
    }
}
