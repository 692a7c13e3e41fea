/*
 * Gson model for update info: a client version string, an id, a version code and two TurbonetInfo
 * entries in v7 and v8. Top-level fields use their own names as keys. TurbonetInfo maps md5,
 * fileSize and downloadUrl onto its zip fields and reads soName, soMd5 and soFileSize under their
 * own names. The getters and setters only read and write these public fields.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * turbonet更新信息
 */
public class TurbonetUpdateInfoBean {

    public String clientVersion;

    /**
     * Gson keeps this -1 when the id key is missing, because the class has a no-arg constructor,
     * so -1 tells an absent id apart from a sent 0.
     */
    public int id = -1;

    public TurbonetInfo v7;

    public TurbonetInfo v8;
    /**
     * 版本号
     */
    public int versionCode;

    /**
     * Describes an so file and the zip archive that carries it. A missing key leaves a string null
     * and a size 0.
     */
    public static class TurbonetInfo {
        /**
         * md5
         */
        @SerializedName("md5")
        public String zipMd5;

        /**
         * 文件大小
         */
        @SerializedName("fileSize")
        public int zipFileSize;

        /***
         * so文件名
         */
        public String soName;

        /**
         * so文件md5
         */
        public String soMd5;

        /**
         * so文件大小
         */
        public int soFileSize;

        /**
         * 文件下载链接地址
         */
        @SerializedName("downloadUrl")
        public String zipDownloadUrl;

        public int getSoFileSize() {
            return soFileSize;
        }

        public String getSoMd5() {
            return soMd5;
        }

        public String getSoName() {
            return soName;
        }

        public String getZipDownloadUrl() {
            return zipDownloadUrl;
        }

        /**
         * The size is an int, so values above 2147483647 bytes cannot be held, unlike the long
         * sizes in DownloadInfo.
         */
        public int getZipFileSize() {
            return zipFileSize;
        }

        public String getZipMd5() {
            return zipMd5;
        }

        public void setSoFileSize(int soFileSize) {
            this.soFileSize = soFileSize;
        }

        public void setSoMd5(String soMd5) {
            this.soMd5 = soMd5;
        }

        public void setSoName(String soName) {
            this.soName = soName;
        }

        public void setZipDownloadUrl(String zipDownloadUrl) {
            this.zipDownloadUrl = zipDownloadUrl;
        }

        public void setZipFileSize(int zipFileSize) {
            this.zipFileSize = zipFileSize;
        }

        public void setZipMd5(String zipMd5) {
            this.zipMd5 = zipMd5;
        }
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public int getId() {
        return id;
    }

    public TurbonetInfo getV7() {
        return v7;
    }

    public TurbonetInfo getV8() {
        return v8;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setV7(TurbonetInfo v7) {
        this.v7 = v7;
    }

    public void setV8(TurbonetInfo v8) {
        this.v8 = v8;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
