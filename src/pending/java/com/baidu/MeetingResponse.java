package com.baidu;

import java.util.List;

/**
 * Response mapped by JsonName; each field's wire key is the annotation value, not the field name.
 */
public class MeetingResponse {

    @JsonName("status")
    public int status;

    @JsonName("msg")
    public String msg;

    @JsonName("data")
    public MeetingData data;

    public MeetingData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class MeetingData {

        /**
         * Only stm is numeric; the other time fields are declared as strings.
         */
        @JsonName("stm")
        public long startTimestamp;

        @JsonName("meeting_file")
        public String meetingFile;

        @JsonName("mid")
        public String mid;

        @JsonName("create_tm")
        public String createTime;

        @JsonName("end_tm")
        public String endTime;

        @JsonName("sum_tm")
        public String sumTime;

        @JsonName("mname")
        public String mname;

        /**
         * Members are plain Objects with no element type.
         */
        @JsonName("member")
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
