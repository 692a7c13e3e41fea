package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/** The emoji packages that the keyboard can show: which are there, loaded, and being fetched. */
public interface EmojiPackageSource {
    void setAutoUpdate(boolean enable);

    void release();

    void clearCache();

    boolean loadPackage(Context context, String id, boolean onlyLoad, boolean isOnline, int version, boolean isCache);

    boolean isPackageReady(String packageId, int localOnly);

    boolean isPackageDownloading(String name) throws InterruptedException;

    List<String> listPackageNames();

    List<String> listInstalledPackages();

    List<String> listPendingPackages();

    void removePackage(String pack);

    boolean isEnabled(boolean useCache);

    List<Bitmap> getPreviewImages();
}
