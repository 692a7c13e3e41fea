package com.baidu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AR music tracks played, as reported to the emoji server in one batch.
 */
public class UsageReport {
    @SerializedName("id")
    public String encodedId;
    @SerializedName("list")
    public List<Record> records;

    public void setEncodedId(String encodedId) {
        this.encodedId = encodedId;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public static class Record {
        @SerializedName("mid")
        public int id;
        @SerializedName("flag")
        public int flag;
        @SerializedName("time")
        public long timestamp;

        public void setId(int id) {
            this.id = id;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
