package com.baidu;

import android.content.Context;
import android.graphics.Rect;

/**
 * Sends the search's pictures (AI配图 cards) into the editor and keeps them in the sticker
 * collection: a picture is a sticker found by its share url. A sent picture joins the recent
 * stickers, as the sticker panel's sends do.
 */
public class EmotionSender implements ThemeResourceSource {
    private final TaskQueue stickers;
    private final StickerSendTask sendTask = new StickerSendTask();

    public EmotionSender(TaskQueue stickers) {
        this.stickers = stickers;
    }

    private static ImageItem toSticker(String searchWord, String shareUrl, int width, int height) {
        ImageItem sticker = new ImageItem();
        sticker.setOriginUrl(shareUrl);
        sticker.setThumbnail(shareUrl);
        sticker.setKeyword(searchWord);
        sticker.setWidth(width);
        sticker.setHeight(height);
        return sticker;
    }

    @Override
    public void applyResource(String searchWord, String shareUrl, int width, int height) {
        loadResourceAsync(searchWord, shareUrl, width, height, 0, 0, 0, 0, null);
    }

    /** The callback hears the send's code: 1 sent, 0 no editor, -1 not sent. */
    @Override
    public void loadResourceAsync(String searchWord, String shareUrl, int width, int height, int containerId, int containerId2, int offsetX, int offsetY, final ResourceCallback callback) {
        final ImageItem sticker = toSticker(searchWord, shareUrl, width, height);
        this.sendTask.send(sticker, code -> {
            if (code == 1) {
                this.stickers.addTask(sticker);
            }
            if (callback != null) {
                callback.onIntResult(code);
            }
        });
    }

    @Override
    public boolean isCollected(String shareUrl) {
        return this.stickers.containsTask(toSticker(null, shareUrl, 0, 0));
    }

    /** The collection's code: 0 added, 2 already there, 3 the collection is full. */
    @Override
    public int addCollection(String searchWord, String shareUrl, int width, int height) {
        return this.stickers.getTaskPriority(toSticker(searchWord, shareUrl, width, height));
    }

    /** 0 removed, 5 not in the collection. */
    @Override
    public int removeCollection(String shareUrl) {
        return this.stickers.getTaskIndex(toSticker(null, shareUrl, 0, 0));
    }

    @Override
    public int findResource(String resourceName, String fileName, int offsetX, int offsetY) {
        throw new UnsupportedOperationException("findResource");
    }

    @Override
    public int getResourceId(String fileName) {
        throw new UnsupportedOperationException("getResourceId");
    }

    @Override
    public boolean hasResource(String fileName) {
        throw new UnsupportedOperationException("hasResource");
    }

    @Override
    public void loadSkinArea(Context context, String skinPath, Rect target) {
        throw new UnsupportedOperationException("loadSkinArea");
    }
}
