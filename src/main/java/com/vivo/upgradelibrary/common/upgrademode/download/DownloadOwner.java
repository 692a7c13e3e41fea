package com.vivo.upgradelibrary.common.upgrademode.download;

/**
 * The upgrade mode a download belongs to: asked to prepare the download (remind the user, or
 * start it when forced) when no usable package is on disk, and told when a patch cannot be
 * combined into a full package.
 */
public interface DownloadOwner {
    void prepareUpgrade(boolean forceDownload);

    void onPatchCombineFailed(int resultCode);
}
