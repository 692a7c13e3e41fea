/*
 * Reads one boolean from is_high_performance_phone, which stays false when the key is missing.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

public class PerformanceBean {

    /**
     * 是否是高性能手机
     */
    @SerializedName("is_high_performance_phone")
    public boolean isHighPerformancePhone;

    /**
     * Returns one-line debug text; this is not a toString override.
     */
    public String string() {
        AppMethodBeat.i(143857);
        String string = "PerformanceBean : { isHighPerformancePhone = " + isHighPerformancePhone + "}";
        AppMethodBeat.o(143857);
        return string;
    }
}
