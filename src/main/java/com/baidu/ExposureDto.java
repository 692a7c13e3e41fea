package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * Exposure limits of a logo menu entry: how often it may be shown per day and in total.
 */
public final class ExposureDto {
    @SerializedName("daily")
    public int daily;
    @SerializedName("total")
    public int total;

    public final int getDaily() {
        return this.daily;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExposureDto)) {
            return false;
        }
        ExposureDto other = (ExposureDto) object;
        return this.daily == other.daily && this.total == other.total;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.daily) * 31 + Integer.hashCode(this.total);
    }

    @Override
    public String toString() {
        return "ExposureDto(daily=" + this.daily + ", total=" + this.total + ')';
    }
}
