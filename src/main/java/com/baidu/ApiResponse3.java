/*
 * Holds a parsed response whose JSON keys map onto fields through @JsonKey: a status code and
 * message, plus a member group with its id, name, type, status, timestamps, QR code data and
 * member list. The getters only read the public fields, and nothing here parses or validates them.
 * Members can be sorted so that the current session's user leads and the rest follow by user id.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ApiResponse3 {
    @JsonKey("data")
    public MemberGroup data;
    @JsonKey("msg")
    public String msg;
    @JsonKey("status")
    public int status;

    public static class MemberGroup {
        @JsonKey("create_tm")
        public long createTime;
        @JsonKey("mid")
        public String groupId;
        @JsonKey("mname")
        public String groupName;
        @JsonKey("mstatus")
        public int groupStatus;
        @JsonKey("mtype")
        public int groupType;
        @JsonKey("member")
        public List<Member> members;
        @JsonKey("qrcode")
        public String qrCode;
        @JsonKey("qrcode_text")
        public String qrCodeText;
        @JsonKey("stm")
        public long startTime;

        public static class Member implements Comparable {
            @JsonKey("jtm")
            public long joinTime;
            @JsonKey("nname")
            public String nickname;
            @JsonKey("status")
            public int status;
            @JsonKey("uid")
            public String userId;

            @Override
            public int compareTo(Object o) {
                AppMethodBeat.i(53311);
                // Member implements the raw Comparable, so compareTo accepts any Object and casts
                // it; passing anything other than a Member throws ClassCastException.
                int compareMember = compareMember((Member) o);
                AppMethodBeat.o(53311);
                return compareMember;
            }

            public long getJoinTime() {
                return this.joinTime;
            }

            public String getNickname() {
                return this.nickname;
            }

            public int getStatus() {
                return this.status;
            }

            public String getUserId() {
                return this.userId;
            }

            // The current session's member always sorts first.
            public int compareMember(Member other) {
                AppMethodBeat.i(53300);
                // this.userId is checked against the session id before other.userId, so when both
                // ids equal the session id the result is still -1. A null userId throws
                // NullPointerException. Example: with session "u9", members "u3" and "u9" sort as
                // u9, u3.
                if (this.userId.equals(NoteLauncher.getSessionId())) {
                    AppMethodBeat.o(53300);
                    return -1;
                } else if (other.userId.equals(NoteLauncher.getSessionId())) {
                    AppMethodBeat.o(53300);
                    return 1;
                } else {
                    // Without the session id involved, the order is String.compareTo on user ids,
                    // which is case-sensitive, so "a1" sorts before "b2".
                    int compareTo = this.userId.compareTo(other.userId);
                    AppMethodBeat.o(53300);
                    return compareTo;
                }
            }
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public String getQrCodeText() {
            return this.qrCodeText;
        }

        public List<Member> getMembers() {
            return this.members;
        }

        public String getGroupId() {
            return this.groupId;
        }

        public String getGroupName() {
            return this.groupName;
        }

        public int getGroupStatus() {
            return this.groupStatus;
        }

        public int getGroupType() {
            return this.groupType;
        }

        public String getQrCode() {
            return this.qrCode;
        }

        public long getStartTime() {
            return this.startTime;
        }
    }

    public MemberGroup getData() {
        return this.data;
    }

    public int getStatus() {
        return this.status;
    }
}
