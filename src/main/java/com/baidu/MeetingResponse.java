/*
 * Holds a meeting response read by Gson: a status code, a message and a MeetingData body with a
 * start timestamp, a meeting file, an identifier, times kept as strings, a name and a member list.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response mapped by SerializedName; each field's wire key is the annotation value, not the field name.
 */
public class MeetingResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public MeetingData data;

    public MeetingData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class MeetingData {

        /**
         * Unlike the other times below, which are strings, stm is read as a number.
         */
        @SerializedName("stm")
        public long startTimestamp;

        @SerializedName("meeting_file")
        public String meetingFile;

        @SerializedName("mid")
        public String mid;

        @SerializedName("create_tm")
        public String createTime;

        @SerializedName("end_tm")
        public String endTime;

        @SerializedName("sum_tm")
        public String sumTime;

        @SerializedName("mname")
        public String mname;

        /**
         * Members are typed as Object, so Gson fills the list with its generic representations,
         * such as maps for JSON objects.
         */
        @SerializedName("member")
        public List<Object> members;

        public String getMeetingFile() {
            return meetingFile;
        }

        public List<Object> getMembers() {
            return members;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }
    }
}
