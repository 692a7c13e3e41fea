/*
 * Implements EmojiPackageSource with fixed answers and keeps no state. The loading and readiness
 * checks report true, the update and download checks report false, the list and package getters
 * return null, and the remaining calls do nothing. Two static helpers build a package file name
 * from its parts and pick the external files folder for a package kind.
 */
package com.baidu.input.emotion.data.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.EmojiPackageSource;
import com.baidu.EmojiStoreData.EmojiPackage;
import com.baidu.FilePathManager;

import java.util.List;

public class EmojiPkgManager implements EmojiPackageSource {
    public EmojiPkgManager(Context context) {
    }

    /**
     * Joins preId, name, an optional underscore-prefixed type and the extension. For example,
     * preId "p", name "n", ext "png" and type "big" give "pn_big.png", and with type null or ""
     * the result is "pn.png". Returns null when preId, name or ext is null.
     */
    public static String buildFileName(String preId, String name, String ext, String type) {
        AppMethodBeat.i(126767);
        String separator = null;
        if (preId != null && name != null && ext != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(preId);
            sb.append(name);
            sb.append((type == null || type.equals("")) ? "" : "_" + type);
            sb.append(".");
            sb.append(ext);
            separator = sb.toString();
        }
        AppMethodBeat.o(126767);
        return separator;
    }

    /**
     * The folder that the packages of a kind are installed in (0 emoji packages, 1 symbol
     * packages), each package in a folder of its id.
     */
    public static String getPackageDir(String packageId, int kind) {
        // The result depends only on kind, because packageId is not read: 1 selects the "sym"
        // folder, and every other value, 0 included, selects "emoji".
        return FilePathManager.getInstance().getExternalFilesPath(kind == 1 ? "sym" : "emoji");
    }

    @Override // com.baidu.EmojiPackageSource
    public void setAutoUpdate(boolean enable) {
    }

    @Override // com.baidu.EmojiPackageSource
    public void release() {
    }

    @Override // com.baidu.EmojiPackageSource
    public void clearCache() {
    }

    @Override // com.baidu.EmojiPackageSource
    public synchronized boolean loadPackage(Context context, String id, boolean onlyLoad, boolean isOnline, int version, boolean isCache) {
        return true;
    }

    public boolean hasUpdate() {
        return false;
    }

    @Override // com.baidu.EmojiPackageSource
    public synchronized boolean isPackageReady(String packageId, int localOnly) {
        return true;
    }

    @Override // com.baidu.EmojiPackageSource
    public boolean isPackageDownloading(String name) throws InterruptedException {
        return false;
    }

    @Override // com.baidu.EmojiPackageSource
    public List<String> listPackageNames() {
        // Returns null, not an empty list, so callers must check for null before iterating; the
        // other list getters here do the same.
        return null;
    }

    @Override // com.baidu.EmojiPackageSource
    public List<String> listInstalledPackages() {
        return null;
    }

    @Override // com.baidu.EmojiPackageSource
    public List<String> listPendingPackages() {
        return null;
    }

    public EmojiPackage getCurrentPackage() {
        return null;
    }

    @Override // com.baidu.EmojiPackageSource
    public void removePackage(String pack) {
    }

    @Override // com.baidu.EmojiPackageSource
    public boolean isEnabled(boolean useCache) {
        return true;
    }

    @Override // com.baidu.EmojiPackageSource
    public List<Bitmap> getPreviewImages() {
        return null;
    }
}
