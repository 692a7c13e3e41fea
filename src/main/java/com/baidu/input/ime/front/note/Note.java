package com.baidu.input.ime.front.note;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.Md5Util2;

/**
 * One note of the note store: its row id, its text (content) and the text it was taken from
 * (source), the md5 that finds a copy of the same note, when it was created and last updated,
 * what the store last did with it, and whether it is deleted. Parcelable, so that a note can ride
 * in an intent.
 */
public class Note implements Parcelable {

    /** What the store last did with a note: nothing yet, inserted it or updated it. */
    public enum OptType {
        OPT_NONE,
        OPT_INSERTED,
        OPT_UPDATED
    }

    private long _id;
    private String content;
    private String source;
    private String md5;
    private long createdTime;
    private long updatedTime;
    private OptType optType = OptType.OPT_NONE;
    private boolean deleted;

    public Note() {
    }

    protected Note(Parcel in) {
        _id = in.readLong();
        content = in.readString();
        source = in.readString();
        md5 = in.readString();
        createdTime = in.readLong();
        updatedTime = in.readLong();
        optType = OptType.values()[in.readInt()];
        deleted = in.readInt() != 0;
    }

    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };

    public long get_id() {
        return _id;
    }

    public void set_id(long id) {
        this._id = id;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /** Two notes are equal when they have the same row id, md5 and source. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Note)) {
            return false;
        }
        Note other = (Note) o;
        return _id == other._id && TextUtils.equals(getMd5(), other.getMd5()) && TextUtils.equals(source, other.source);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(_id);
        result = 31 * result + (getMd5() == null ? 0 : getMd5().hashCode());
        result = 31 * result + (source == null ? 0 : source.hashCode());
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeString(content);
        dest.writeString(source);
        dest.writeString(md5);
        dest.writeLong(createdTime);
        dest.writeLong(updatedTime);
        dest.writeInt(optType.ordinal());
        dest.writeInt(deleted ? 1 : 0);
    }
}
