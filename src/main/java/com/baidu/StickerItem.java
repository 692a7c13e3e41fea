package com.baidu;

/**
 * One sticker as the server lists it: its id, name, image and pack.
 */
public class StickerItem {
    public int id;
    public String name;
    public String imageUrl;
    public String packId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
