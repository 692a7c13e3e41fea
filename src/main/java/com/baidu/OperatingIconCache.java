/*
 * Caches the icon and title of one operating entry, sized to the current AppConfig3 text-size
 * multiplier. loadIcon decodes the icon file, scales it to a height of 24 times that multiplier,
 * and stores the multiplier and resulting width in the static fields. loadCachedBitmap instead
 * returns the file unscaled, after checking it against the bean's chunk size. Both store results
 * in one LruMap keyed by file path. The width and text helpers read the shared static bean, scale
 * and iconWidth.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.baidu.input.ime.event.OperatingBean;

public class OperatingIconCache {

    public static final Object lock = new Object();

    /**
     * Holds two bitmaps at most, keyed by icon file path, and is shared by both load methods.
     */
    public static final LruMap<String, Bitmap> bitmapCache = new LruMap<>(2);

    /**
     * 当前字体大小倍率
     */
    public static float scale;

    public static int iconWidth;

    public static OperatingBean operatingBean;

    public static boolean hasBean() {
        return operatingBean != null;
    }

    public static OperatingBean getBean() {
        return operatingBean;
    }

    public static void setBean(OperatingBean operatingBean) {
        OperatingIconCache.operatingBean = operatingBean;
    }

    public static boolean isScaleChanged() {
        // True when the stored multiplier differs from the current one by more than 0.1, e.g. 1.0
        // against 1.2. scale starts at 0, so the first check reports a change for any text size
        // above 0.1.
        return Float.compare(Math.abs(scale - AppConfig3.getTextSize()), 0.1f) > 0;
    }

    public final static Bitmap loadIcon(final OperatingBean bean) {
        Bitmap bitmap;
        String key;
        if (!isScaleChanged()) {
            key = OperatingFileManager.getFilePath((byte) 2, bean.getIconUrl());
            bitmap = bitmapCache.get(key);
            if (bitmap != null) {
                return bitmap;
            }
        }
        // Reached on a cache miss or after a scale change; the file is decoded again and its
        // scaled result replaces the cached entry.
        key = OperatingFileManager.getFilePath((byte) 2, bean.getIconUrl());
        if ((bitmap = BitmapFactory.decodeFile(key)) == null) {
            return null;
        }

        scale = AppConfig3.getTextSize();
        final int height = getIconHeight();
        // Keeps the aspect ratio at the new height: with multiplier 1.0 and a 48x24 file, the
        // width is 48 and the height 24.
        iconWidth = (int) (scale * 24f * bitmap.getWidth() / bitmap.getHeight());
        Bitmap rtnBitmap = Bitmap.createBitmap(iconWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rtnBitmap);
        Matrix matrix = new Matrix();
        // This local shadows the field; it is the ratio of target height to source height, 24/24 =
        // 1 in that example.
        float scale = (float) rtnBitmap.getHeight() / (float) bitmap.getHeight();
        matrix.setScale(scale, scale);
        canvas.drawBitmap(bitmap, matrix, new Paint());
        // The decoded source is recycled once drawn, so only the scaled copy is kept.
        bitmap.recycle();
        bitmap = rtnBitmap;
        synchronized (lock) {
            bitmapCache.put(key, bitmap);
        }
        return bitmap;
    }

    public final static Bitmap loadCachedBitmap(OperatingBean bean) {
        Bitmap bitmap;
        String key;
        key = OperatingFileManager.getFilePath((byte) 2, bean.getIconUrl());
        bitmap = bitmapCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = BitmapFactory.decodeFile(key);
        if (bitmap == null) {
            return null;
        }
        OperatingBean.Chunk chunk = bean.getChunk();
        // A missing or invalid chunk, or one whose image size differs from the decoded file, drops
        // the icon's record from OperatingFileManager, flushes it and returns null.
        if (chunk == null || !chunk.isValid() ||
                (chunk.getImageWidth() != bitmap.getWidth() || chunk.getImageHeight() != bitmap.getHeight())
        ) {
            OperatingFileManager.getInstance().remove((bean.getIconUrl()));
            OperatingFileManager.getInstance().flush();
            bitmap.recycle();
            return null;
        }
        synchronized (lock) {
            bitmapCache.put(key, bitmap);
        }
        return bitmap;
    }

    public final static String getText() {
        String originText = operatingBean != null ? operatingBean.getTitle() : "";
        if (!TextUtils.isEmpty(originText)) {
            // Titles longer than 8 characters are cut to 8 plus "...", e.g. "ABCDEFGHIJ" becomes
            // "ABCDEFGH...".
            if (originText.length() > 8) {
                originText = originText.substring(0, 8) + "...";
            }
        } else {
            originText = "";
        }
        return originText;
    }

    public final static int getIconWidth() {
        if (!isScaleChanged()) {
            // Uses the width saved by the last loadIcon while the multiplier is unchanged;
            // otherwise loadIcon runs again and updates it.
            return iconWidth;
        }
        Bitmap bitmap;
        if (operatingBean != null && (bitmap = loadIcon(operatingBean)) != null) {
            return bitmap.getWidth();
        }
        return 0;
    }

    public final static int getTextWidth(Paint textPaint) {
        // The chunk's horizontal offset is scaled by the current text size over
        // AppConfig3.baseSize, then added to the measured title width.
        return (int) (getChunkOffsetX() * AppConfig3.getTextSize() / AppConfig3.baseSize + textPaint.measureText(getText()));
    }

    public final static int getTextHeight(Paint textPaint) {
        return (int) (getChunkOffsetY() * AppConfig3.getTextSize() / AppConfig3.baseSize + textPaint.getTextSize());
    }

    public final static int getChunkOffsetX() {
        int offsetX = 0;
        if (operatingBean != null) {
            OperatingBean.Chunk chunk = operatingBean.getChunk();
            if (chunk != null && chunk.isValid()) {
                // Zero when there is no bean, or when its chunk is missing or invalid.
                offsetX = chunk.w + chunk.x1 - chunk.x2;
            }
        }
        return offsetX;
    }

    public final static int getChunkOffsetY() {
        int offsetY = 0;
        if (operatingBean != null) {
            OperatingBean.Chunk chunk = operatingBean.getChunk();
            if (chunk != null && chunk.isValid()) {
                offsetY = chunk.h + chunk.y1 - chunk.y2;
            }
        }
        return offsetY;
    }

    public final static int getIconHeight() {
        return (int) (24 * AppConfig3.getTextSize());
    }

    public static int getBeanType() {
        return operatingBean != null ? operatingBean.getType() : -1;
    }

}
