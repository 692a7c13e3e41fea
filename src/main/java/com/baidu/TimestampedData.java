package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the splash ClientInfo with a timestamps value; the JSON keys match the field names.
 */
public class TimestampedData {


    @SerializedName("timestamps")
    public long timestamps;
    @SerializedName("data")
    public ClientInfo data;

    public ClientInfo getData() {
        return data;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setData(ClientInfo data) {
        this.data = data;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }
}
