/*
 * Gson-mapped envelope for note-backup server replies: errno and error carry the status and data
 * carries a typed payload. The nested classes are two payload shapes, an existence flag (is_exist)
 * and a backup URL. isExist is a boxed Integer, so a reply without that field leaves it null and
 * not 0. Each toString renders the fields as text, including the nested payload through its own
 * toString.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NoteBackupResponse<T> {
    @SerializedName("data")
    public T data;
    @SerializedName("error")
    public String error;
    @SerializedName("errno")
    public int errno;

    public static class NoteExistResponse {
        @SerializedName("is_exist")
        public Integer isExist;

        public Integer getIsExist() {
            return this.isExist;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(150861);
            String text = "NoteExist{is_exist=" + this.isExist + '}';
            AppMethodBeat.o(150861);
            return text;
        }
    }

    public static class NoteBackupUrl {
        @SerializedName("url")
        public String url;

        public String getUrl() {
            return this.url;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(153504);
            String text = "NoteBackupUrl{url=" + this.url + '}';
            AppMethodBeat.o(153504);
            return text;
        }
    }

    public T getData() {
        return this.data;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(72963);
        String text = "NoteBackupBean{errno=" + this.errno + ", error='" + this.error + '\'' + ", data=" + this.data + '}';
        AppMethodBeat.o(72963);
        return text;
    }
}
