package com.baidu;

import java.util.List;

/**
 * Response for a list of packs: a status code, a message, and a data block with a timestamp and
 * the pack entries.
 */
public class PackResponse{
    @paa("status")
    public int status;

    @paa("msg")
    public String msg;

    @paa("data")
    public PackListData data;

    public PackListData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class PackListData{
        @paa("stm")
        public long timestamp;

        @paa("minfos")
        public List<PackInfo> packInfos;

        public List<PackInfo> getPackInfos() {
            return packInfos;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * One pack entry. packStatus is the only field with a setter, so it can be changed after
         * the response is read.
         */
        public static class PackInfo{
            @paa("mid")
            public String packId;

            @paa("mname")
            public String packName;

            @paa("mtype")
            public int packType;

            @paa("creator")
            public String creator;

            @paa("createTime")
            public long createTime;

            @paa("qrcode")
            public String qrCode;

            @paa("mstatus")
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
