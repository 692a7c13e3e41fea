package com.baidu;

/**
 * A sticker listed under a tag: its id, name and image.
 */
public class StickerTagItem {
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
