/*
 * Data holder for one downloadable file: name, size, URL, version, md5, type and local path, plus
 * two OfflineVoiceSoInfo entries named v7 and v8 and an isSoInstallDelay flag. Top-level fields
 * are read under their own names. The nested class renames its keys so that the same md5,
 * downloadUrl and fileSize key names describe its zip archive.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DownloadInfo {
    public String name;
    public long fileSize; // 文件大小
    public String description; // 描述
    public String downloadUrl; // 下载地址
    /**
     * Gson keeps these explicit 0 initializers when the key is absent, because the class has a
     * no-arg constructor.
     */
    public int versionCode = 0; // 版本号
    public String id;
    public String md5; // md5
    public int fileType = 0;
    public String path; // 文件存放地址

    public OfflineVoiceSoInfo v7;
    public OfflineVoiceSoInfo v8;
    public int isSoInstallDelay;

    /**
     * Describes an so file and the zip that carries it. soMd5 is the only field read under its own
     * name; every other key is renamed.
     */
    public static class OfflineVoiceSoInfo {
        @SerializedName("soFileName")
        public String soName;
        public String soMd5;
        @SerializedName("soFileSize")
        public long soSize;
        @SerializedName("md5")
        public String zipMd5;
        @SerializedName("downloadUrl")
        public String zipDownloadUrl;
        /**
         * Sizes are long here, so values above 2147483647 bytes are held without overflow.
         */
        @SerializedName("fileSize")
        public long zipSize;

        public String getSoMd5() {
            return soMd5;
        }

        public String getSoName() {
            return soName;
        }

        public long getSoSize() {
            return soSize;
        }

        public String getZipDownloadUrl() {
            return zipDownloadUrl;
        }

        public String getZipMd5() {
            return zipMd5;
        }

        public long getZipSize() {
            return zipSize;
        }

        public void setSoMd5(String soMd5) {
            this.soMd5 = soMd5;
        }

        public void setSoName(String soName) {
            this.soName = soName;
        }

        public void setSoSize(long soSize) {
            this.soSize = soSize;
        }

        public void setZipDownloadUrl(String zipDownloadUrl) {
            this.zipDownloadUrl = zipDownloadUrl;
        }

        public void setZipMd5(String zipMd5) {
            this.zipMd5 = zipMd5;
        }

        public void setZipSize(long zipSize) {
            this.zipSize = zipSize;
        }
    }

    /**
     * The text leaves out id, path, v7, v8 and isSoInstallDelay.
     */
    public String string() {
        AppMethodBeat.i(132816);
        String str = "DownloadInfo{" +
                "name='" + name + '\'' +
                ", fileSize=" + fileSize +
                ", description='" + description + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", versionCode=" + versionCode +
                ", md5='" + md5 + '\'' +
                ", fileType=" + fileType +
                '}';
        AppMethodBeat.o(132816);
        return str;
    }
}
