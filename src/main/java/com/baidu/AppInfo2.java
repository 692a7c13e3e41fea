package com.baidu;

/** The app's part of an ad request; gson writes it under these field names. */
public class AppInfo2 {
    public String value;
    public String title;
    public long timestamp;
    public boolean flag;
    public int type;
    public String packageName;

    public void setValue(String value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
