package com.baidu;

import java.util.List;

/**
 * Response model mapped by JsonField names, which differ from the field names. For example, status
 * maps to code and msg maps to message.
 */
public class ApiResponse2 {

    @JsonField("status")
    public int code;
    @JsonField("msg")
    public String message;
    @JsonField("data")
    public ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Payload under data. startTime and contents have no getter and are read through the public
     * fields.
     */
    public static class ResponseData {

        @JsonField("stm")
        public long startTime;
        @JsonField("detm")
        public long detailTime;
        @JsonField("minfo")
        public MemberInfo memberInfo;

        @JsonField("contents")
        public List<Object> contents;


        public long getDetailTime() {
            return detailTime;
        }

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }

        /**
         * Member info under minfo. The entry list comes from the member key.
         */
        public static class MemberInfo {

            @JsonField("mname")
            public String memberName;
            @JsonField("mid")
            public String memberId;
            @JsonField("mtype")
            public int memberType;
            @JsonField("mstatus")
            public int memberStatus;
            @JsonField("qcode")
            public String qrCode;
            @JsonField("create_tm")
            public long createTime;

            @JsonField("member")
            public List<MemberEntry> members;


            public List<MemberEntry> getMembers() {
                return members;
            }

            public String getMemberName() {
                return memberName;
            }

            public int getMemberStatus() {
                return memberStatus;
            }

            /**
             * One entry of the member list, read from uid, nname, status and jtm.
             */
            public static class MemberEntry {

                @JsonField("uid")
                public String userId;
                @JsonField("nname")
                public String nickName;
                @JsonField("status")
                public int status;
                @JsonField("jtm")
                public long joinTime;


                public long getJoinTime() {
                    return joinTime;
                }

                public String getNickName() {
                    return nickName;
                }


                public int getStatus() {
                    return status;
                }


                public String getUserId() {
                    return userId;
                }
            }
        }
    }

}
