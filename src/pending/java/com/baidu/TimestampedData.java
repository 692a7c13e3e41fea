package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a DataPayload with a timestamps value; the paa keys match the field names.
 */
public class TimestampedData {


    @SerializedName("timestamps")
    public long timestamps;
    @SerializedName("data")
    public DataPayload data;

    public DataPayload getData() {
        return data;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setData(DataPayload data) {
        this.data = data;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }
}
