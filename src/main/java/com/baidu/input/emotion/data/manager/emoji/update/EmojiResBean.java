package com.baidu.input.emotion.data.manager.emoji.update;

/**
 * The emoji resource package that the server offers (parsed by gson): how many emojis it holds,
 * its size as the server words it ("3.2M"), its version and where to fetch it.
 */
public class EmojiResBean {
    public int number;
    public String size;
    public int version;
    public String url;
    public String md5;

    public int getNumber() {
        return number;
    }

    public String getSize() {
        return size;
    }

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
