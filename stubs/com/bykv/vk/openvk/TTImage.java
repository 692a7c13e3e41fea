/*
 * Stand-in for com.bykv.vk.openvk.TTImage of the bykv "openvk" ad SDK, which cannot be had here:
 * one image of an ad's material.
 */
package com.bykv.vk.openvk;

public class TTImage {
    private final int width;
    private final int height;
    private final String imageUrl;

    public TTImage(int width, int height, String imageUrl) {
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
