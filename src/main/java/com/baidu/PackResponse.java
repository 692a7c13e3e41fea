/*
 * Gson model of a pack-list response, where @SerializedName maps short JSON keys such as mid,
 * mname and stm onto readable fields. The top level holds status, msg and data, and data holds a
 * timestamp and the list of pack entries.
 */
package com.baidu;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class PackResponse{
    @SerializedName("status")
    public int status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public PackListData data;

    public PackListData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class PackListData{
        @SerializedName("stm")
        public long timestamp;

        /**
         * Null when the response has no minfos array.
         */
        @SerializedName("minfos")
        public List<PackInfo> packInfos;

        public List<PackInfo> getPackInfos() {
            return packInfos;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public static class PackInfo{
            @SerializedName("mid")
            public String packId;

            @SerializedName("mname")
            public String packName;

            @SerializedName("mtype")
            public int packType;

            @SerializedName("creator")
            public String creator;

            @SerializedName("createTime")
            public long createTime;

            @SerializedName("qrcode")
            public String qrCode;

            /**
             * The only field with a setter, so a pack's status can be changed after parsing.
             */
            @SerializedName("mstatus")
            public int packStatus;

            public String getPackId() {
                return packId;
            }

            public int getPackStatus() {
                return packStatus;
            }

            public void setPackStatus(int packStatus) {
                this.packStatus = packStatus;
            }

        }

    }

}
