package com.baidu;

/**
 * Holds a DataPayload with a timestamps value; the paa keys match the field names.
 */
public class TimestampedData {


    @paa("timestamps")
    public long timestamps;
    @paa("data")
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
