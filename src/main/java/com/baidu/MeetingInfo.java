/*
 * Plain data holder for a meeting, with each field mapped through @JsonKey to a short wire key
 * such as "mid" or "end_tm". The nested MeetingMember holds one member's uid, nickname, status and
 * join time. On the outer class only members and summary have getters, so every other field is
 * read directly.
 */
package com.baidu;

import java.util.List;

public class MeetingInfo {
    @JsonKey("creator")
    public String creator;
    @JsonKey("end_tm")
    public long endTime;
    @JsonKey("contents")
    public List<Object> mContents;
    @JsonKey("member")
    public List<MeetingMember> mMembers;
    @JsonKey("meeting_file")
    public String mMeetingFile;
    @JsonKey("mid")
    public String mMeetingId;
    @JsonKey("mname")
    public String mMeetingName;
    @JsonKey("mtype")
    public int mMeetingType;
    @JsonKey("mstatus")
    public int meetingStatus;
    @JsonKey("qrcode")
    public String qrcode;
    @JsonKey("summary")
    public List<Sentence> summary;
    @JsonKey("create_tm")
    public long time;
    @JsonKey("sum_tm")
    public long total_len;

    public List<MeetingMember> getMembers() {
        return this.mMembers;
    }

    public List<Sentence> getSummary() {
        return this.summary;
    }

    public static class MeetingMember {
        @JsonKey("jtm")
        public long joinTime;
        @JsonKey("nname")
        public String nname;
        @JsonKey("status")
        public int status;
        @JsonKey("uid")
        public String uid;

        public String getNname() {
            return this.nname;
        }

        public String getUid() {
            return this.uid;
        }
    }
}
