package com.baidu.input.layout.store.boutique;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One boutique app that a store page offers for download: its package, names, pictures, version
 * and download address, handed between screens as "boutique_info".
 */
public class BoutiqueDownload implements Parcelable {
    public final String id;
    public final String packageName;
    public final String displayName;
    public final String summary;
    public final String storeIconUrl;
    public final String thumbLeftUrl;
    public final String thumbRightUrl;
    public final boolean storeRecommend;
    public final String description;
    public final String versionName;
    public final String downloadUrl;
    public final int size;
    public final String timestamp;

    public BoutiqueDownload(String id, String packageName, String displayName, String summary,
                            String storeIconUrl, String thumbLeftUrl, String thumbRightUrl,
                            boolean storeRecommend, String description, String versionName,
                            String downloadUrl, int size, String timestamp) {
        this.id = id;
        this.packageName = packageName;
        this.displayName = displayName;
        this.summary = summary;
        this.storeIconUrl = storeIconUrl;
        this.thumbLeftUrl = thumbLeftUrl;
        this.thumbRightUrl = thumbRightUrl;
        this.storeRecommend = storeRecommend;
        this.description = description;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.size = size;
        this.timestamp = timestamp;
    }

    protected BoutiqueDownload(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readByte() != 0, in.readString(), in.readString(),
                in.readString(), in.readInt(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(packageName);
        dest.writeString(displayName);
        dest.writeString(summary);
        dest.writeString(storeIconUrl);
        dest.writeString(thumbLeftUrl);
        dest.writeString(thumbRightUrl);
        dest.writeByte((byte) (storeRecommend ? 1 : 0));
        dest.writeString(description);
        dest.writeString(versionName);
        dest.writeString(downloadUrl);
        dest.writeInt(size);
        dest.writeString(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BoutiqueDownload> CREATOR = new Creator<BoutiqueDownload>() {
        @Override
        public BoutiqueDownload createFromParcel(Parcel in) {
            return new BoutiqueDownload(in);
        }

        @Override
        public BoutiqueDownload[] newArray(int size) {
            return new BoutiqueDownload[size];
        }
    };
}
