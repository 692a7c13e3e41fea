/*
 * Holds one interstitial ad rule read from JSON (an id, start and end times, and a per-day count)
 * as an immutable value. equals, hashCode and toString all use the same four fields.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

public final class InterstitialAdConfig {

    /**
     * The SerializedName keys map the JSON fields id, stime, etime and cnt_perday onto these
     * fields.
     */
    @SerializedName("id")
    public final int id;

    @SerializedName("stime")
    public final long startTime;

    @SerializedName("etime")
    public final long endTime;

    @SerializedName("cnt_perday")
    public final int cntPerday;

    public InterstitialAdConfig(int id, long startTime, long endTime, int cntPerday) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cntPerday = cntPerday;
    }

    // 获取每日广告投放次数
    public final int getCntPerday() {
        return this.cntPerday;
    }

    // 获取广告结束时间
    public final long getEndTime() {
        return this.endTime;
    }

    // 获取广告ID
    public final int getId() {
        return this.id;
    }

    // 获取广告开始时间
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof InterstitialAdConfig)) {
            return false;
        }
        InterstitialAdConfig other = (InterstitialAdConfig) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.startTime != other.startTime) {
            return false;
        }
        if (this.endTime != other.endTime) {
            return false;
        }
        return this.cntPerday == other.cntPerday;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(14836);
        // Each field's hash is folded in with a multiplier of 31. Example: id 1, both times 0 and
        // count 2 give ((1*31+0)*31+0)*31+2 = 29793. Equal configs therefore share a hash, as
        // equals requires.
        int result = ((((Integer.valueOf(id).hashCode()) * 31) + Long.valueOf(startTime).hashCode()) * 31) + Long.valueOf(endTime).hashCode();
        result = (result * 31) + Integer.valueOf(cntPerday).hashCode();
        AppMethodBeat.o(14836);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(14823);
        // The text lists all four fields in constructor order, so two configs that print the same
        // are equal.
        String config_data = "InterstitialAdConfig(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", cntPerday=" + this.cntPerday + ")";
        AppMethodBeat.o(14823);
        return config_data;
    }
}
