/*
 * Holds a parsed API response: a status code, a message and a data block. The data block nests a
 * time pair, a member record with its entry list, and an untyped contents list. Gson fills the
 * fields by their SerializedName keys; keys absent from the JSON leave numbers at 0 and references
 * at null, so getters such as getData and getMembers can return null.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response model mapped by SerializedName names, which differ from the field names. For example, status
 * maps to code and msg maps to message.
 */
public class ApiResponse2 {

    @SerializedName("status")
    public int code;
    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class ResponseData {

        /**
         * Times are kept as the raw longs that were sent; this class does no unit conversion.
         */
        @SerializedName("stm")
        public long startTime;
        @SerializedName("detm")
        public long detailTime;
        @SerializedName("minfo")
        public MemberInfo memberInfo;

        /**
         * Declared as Object, so Gson builds generic maps, lists, strings, doubles or booleans for
         * its elements.
         */
        @SerializedName("contents")
        public List<Object> contents;


        public long getDetailTime() {
            return detailTime;
        }

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }

        public static class MemberInfo {

            @SerializedName("mname")
            public String memberName;
            @SerializedName("mid")
            public String memberId;
            /**
             * These are raw integers from the payload; nothing here maps them to named states.
             */
            @SerializedName("mtype")
            public int memberType;
            @SerializedName("mstatus")
            public int memberStatus;
            @SerializedName("qcode")
            public String qrCode;
            @SerializedName("create_tm")
            public long createTime;

            @SerializedName("member")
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

            public static class MemberEntry {

                @SerializedName("uid")
                public String userId;
                @SerializedName("nname")
                public String nickName;
                /**
                 * The key "status" here belongs to the entry and is distinct from the top-level
                 * "status" that is mapped to code.
                 */
                @SerializedName("status")
                public int status;
                @SerializedName("jtm")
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
