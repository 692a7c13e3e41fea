package com.baidu.input.ime.front.clipboard;

import android.text.TextUtils;

import com.baidu.Md5Util2;

import java.io.Serializable;

/**
 * One clipboard record: its row id, the copied text and that text's md5 (the key that finds a
 * copy of the same text), its cloud key, when it was created and last updated, what the store last
 * did with it, and whether it is the system clipboard's current text and whether it came from the
 * clipboard at all. Serializable, so that a record can ride in an intent to RecordService.
 */
public class Record implements Serializable, Comparable<Record> {

    private static final long serialVersionUID = 1L;

    /**
     * What the store last did with a record: nothing yet, inserted it or updated it. The code is
     * what the database keeps.
     */
    public enum OptType {
        OPT_NONE(0),
        OPT_INSERTED(1),
        OPT_UPDATED(2);

        private final int code;

        OptType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * The type that a stored code stands for; an unknown code reads as OPT_NONE.
         */
        public static OptType fromCode(int code) {
            for (OptType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return OPT_NONE;
        }
    }

    private long id;
    private String content;
    private String md5;
    private String cloudKey;
    private long createdTime;
    private long updatedTime;
    private OptType optType = OptType.OPT_NONE;
    private boolean systemClipboard;
    private boolean fromClipboard;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Sets the text; the md5 then follows the new text.
     */
    public void setContent(String content) {
        this.content = content;
        this.md5 = null;
    }

    /**
     * The md5 of the content, worked out from it unless one was set; null without content.
     */
    public String getMd5() {
        if (md5 == null && !TextUtils.isEmpty(content)) {
            md5 = Md5Util2.md5Utf8(content);
        }
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getCloudKey() {
        return cloudKey;
    }

    public void setCloudKey(String cloudKey) {
        this.cloudKey = cloudKey;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public OptType getOptType() {
        return optType;
    }

    public void setOptType(OptType optType) {
        this.optType = optType == null ? OptType.OPT_NONE : optType;
    }

    public boolean isSystemClipboard() {
        return systemClipboard;
    }

    public void setSystemClipboard(boolean systemClipboard) {
        this.systemClipboard = systemClipboard;
    }

    public boolean isFromClipboard() {
        return fromClipboard;
    }

    public void setFromClipboard(boolean fromClipboard) {
        this.fromClipboard = fromClipboard;
    }

    @Override
    public String toString() {
        return "Record{id=" + id + ", content=" + content + ", md5=" + md5 + ", cloudKey=" + cloudKey
                + ", createdTime=" + createdTime + ", updatedTime=" + updatedTime + ", optType=" + optType
                + ", systemClipboard=" + systemClipboard + ", fromClipboard=" + fromClipboard + "}";
    }

    /** Orders the newest first: by update time, then by creation time, both descending. */
    @Override
    public int compareTo(Record other) {
        int byUpdate = Long.compare(other.updatedTime, updatedTime);
        return byUpdate != 0 ? byUpdate : Long.compare(other.createdTime, createdTime);
    }
}
