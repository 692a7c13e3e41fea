/*
 * Shares ShareInfo content to social platforms through AppSdkManager sessions and keeps a cache
 * directory for files made while sharing. Platforms are byte codes 1 to 6. platformName maps them
 * to the names used in cache file names, and the share methods pass codes 1 to 5 to the session.
 * refreshCache stamps lastShareTime and empties the cache directory, and buildCachePath puts that
 * stamp into each path, so paths built after a refresh differ from earlier ones. notifyShareStart
 * and notifyShareComplete report progress to the optional listener.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.share.ShareParam;
import com.baidu.input.layout.share.ShareInfo;

import java.io.File;

public class BaseTask2 {
    /**
     * The share_cache directory from FilePathManager's external cache. It may be null, and then
     * refreshCache returns false.
     */
    public File cacheDir;

    /**
     * refreshCache resets this to false.
     */
    public boolean sharing;

    /**
     * Millisecond stamp set by refreshCache and appended to every path from buildCachePath. It
     * stays 0 until the first refresh.
     */
    public long lastShareTime;

    /**
     * Optional. Both notify methods do nothing while it is null.
     */
    public ShareUtils.ShareCallback listener;

    public BaseTask2() {
        AppMethodBeat.i(144898);
        this.cacheDir = FilePathManager.getInstance().getExternalCacheFile("share_cache");
        AppMethodBeat.o(144898);
    }

    /**
     * The byte code goes through platformName first. An unknown code such as 9 yields a null name,
     * so the result is then the empty string.
     */
    public String buildCachePath(String fileName, byte platform) {
        AppMethodBeat.i(144900);
        String cachePath = buildCachePath(fileName, platformName(platform));
        AppMethodBeat.o(144900);
        return cachePath;
    }

    /**
     * The time is recorded and the sharing flag cleared before cacheDir is checked, so both happen
     * even when this returns false. It calls forceMkdir and then cleanDirectory. It returns true
     * only if the path afterwards exists and is a directory.
     */
    public boolean refreshCache() {
        AppMethodBeat.i(144899);
        this.lastShareTime = System.currentTimeMillis();
        this.sharing = false;
        boolean success = false;
        if (this.cacheDir == null) {
            AppMethodBeat.o(144899);
            return false;
        }
        FileUtils8.forceMkdir(this.cacheDir);
        FileUtils8.cleanDirectory(this.cacheDir);
        if (this.cacheDir.exists() && this.cacheDir.isDirectory()) {
            success = true;
        }
        AppMethodBeat.o(144899);
        return success;
    }

    /**
     * Returns "" rather than null when either argument is null. Example: fileName "card",
     * platformName "qq" and lastShareTime 1234 give cacheDir/card_qq1234 followed by SkinResourcePaths.extensions[20].
     * There is no separator between the platform name and the time.
     */
    public String buildCachePath(String fileName, String platformName) {
        AppMethodBeat.i(144901);
        if (fileName == null || platformName == null) {
            AppMethodBeat.o(144901);
            return "";
        }
        String cachePath = this.cacheDir + File.separator + fileName + "_" + platformName + this.lastShareTime + SkinResourcePaths.extensions[20];
        AppMethodBeat.o(144901);
        return cachePath;
    }

    public void notifyShareStart() {
        AppMethodBeat.i(144902);
        if (this.listener != null) {
            this.listener.onShareStart();
        }
        AppMethodBeat.o(144902);
    }

    /**
     * The outcome is passed as a one-element array holding "success" or "fail".
     */
    public void notifyShareComplete(boolean success) {
        AppMethodBeat.i(144903);
        if (this.listener != null) {
            if (success) {
                this.listener.onShareComplete(new String[]{"success"});
            } else {
                this.listener.onShareComplete(new String[]{"fail"});
            }
        }
        AppMethodBeat.o(144903);
    }

    /**
     * With a non-empty image URL, the whole ShareParam is shared as platform 3 with share type 2.
     * Otherwise plain text is shared, using the title, or the content when the title is empty. A
     * null info shares nothing.
     */
    public void shareToQq(Context context, ShareInfo info) {
        String content;
        AppMethodBeat.i(144904);
        if (info != null) {
            if (!TextUtils.isEmpty(info.getImageUrl())) {
                ShareParam param = info.toShareParam().setPlatform(3).setShareType(2);
                AppSdkManager.createSession(context).share(param, null);
            } else {
                if (!TextUtils.isEmpty(info.getTitle())) {
                    content = info.getTitle();
                } else {
                    content = info.getContent();
                }
                AppSdkManager.createSession(context).shareText(3, content, null);
            }
        }
        AppMethodBeat.o(144904);
    }

    /**
     * Same flow as shareToQq, with platform code 4.
     */
    public void shareToQzone(Context context, ShareInfo info) {
        String content;
        AppMethodBeat.i(144905);
        if (info != null) {
            if (!TextUtils.isEmpty(info.getImageUrl())) {
                ShareParam param = info.toShareParam().setPlatform(4).setShareType(2);
                AppSdkManager.createSession(context).share(param, null);
            } else {
                if (!TextUtils.isEmpty(info.getTitle())) {
                    content = info.getTitle();
                } else {
                    content = info.getContent();
                }
                AppSdkManager.createSession(context).shareText(4, content, null);
            }
        }
        AppMethodBeat.o(144905);
    }

    /**
     * Same flow as shareToQq, with platform code 5.
     */
    public void shareToWeibo(Context context, ShareInfo info) {
        String content;
        AppMethodBeat.i(144906);
        if (info != null) {
            if (!TextUtils.isEmpty(info.getImageUrl())) {
                ShareParam param = info.toShareParam().setPlatform(5).setShareType(2);
                AppSdkManager.createSession(context).share(param, null);
            } else {
                if (!TextUtils.isEmpty(info.getTitle())) {
                    content = info.getTitle();
                } else {
                    content = info.getContent();
                }
                AppSdkManager.createSession(context).shareText(5, content, null);
            }
        }
        AppMethodBeat.o(144906);
    }

    /**
     * Uses ImeGlobal.imeService as the context. If that is null, nothing is shared.
     */
    public void shareToWeixin(ShareInfo info) {
        AppMethodBeat.i(144907);
        shareToWeixin(info, ImeGlobal.imeService);
        AppMethodBeat.o(144907);
    }

    /**
     * A link share wins when title, content and at least one URL are set. The web URL is preferred
     * over url, and the image path over the image URL for the thumbnail. Example: title "T",
     * content "C", empty url and webUrl "w" share a link to "w". Otherwise an image share is used
     * if either image field is set. With neither, nothing is shared.
     */
    public void shareToWeixin(ShareInfo info, Context context) {
        AppMethodBeat.i(144908);
        if (info != null && context != null) {
            if (!TextUtils.isEmpty(info.getTitle()) && !TextUtils.isEmpty(info.getContent())
                    && (!TextUtils.isEmpty(info.getUrl()) || !TextUtils.isEmpty(info.getWebUrl()))) {
                String thumb = !TextUtils.isEmpty(info.getImagePath()) ? info.getImagePath() : info.getImageUrl();
                AppSdkManager.createSession(context).shareLink(1, info.getTitle(), !TextUtils.isEmpty(info.getWebUrl()) ? info.getWebUrl() : info.getUrl(), info.getContent(), thumb, null);
                // Each return path closes the trace with the same id, so the i and o calls stay
                // paired.
                AppMethodBeat.o(144908);
                return;
            }
            if (!TextUtils.isEmpty(info.getImagePath()) || !TextUtils.isEmpty(info.getImageUrl())) {
                String image = !TextUtils.isEmpty(info.getImagePath()) ? info.getImagePath() : info.getImageUrl();
                AppSdkManager.createSession(context).shareImage(1, image, null);
                AppMethodBeat.o(144908);
                return;
            }
        }
        AppMethodBeat.o(144908);
    }

    public void shareToWeixinCircle(ShareInfo info) {
        AppMethodBeat.i(144909);
        shareToWeixinCircle(info, ImeGlobal.imeService);
        AppMethodBeat.o(144909);
    }

    /**
     * Unlike the other platforms, the text fallback prefers content over title. The image share
     * uses the share overload without a callback argument.
     */
    public void shareToWeixinCircle(ShareInfo info, Context context) {
        String content;
        AppMethodBeat.i(144910);
        if (!(info == null || context == null)) {
            if (!TextUtils.isEmpty(info.getImageUrl())) {
                ShareParam param = info.toShareParam().setPlatform(2).setShareType(2);
                AppSdkManager.createSession(context).share(param);
            } else {
                if (!TextUtils.isEmpty(info.getContent())) {
                    content = info.getContent();
                } else {
                    content = info.getTitle();
                }
                AppSdkManager.createSession(context).shareText(2, content, null);
            }
        }
        AppMethodBeat.o(144910);
    }

    /**
     * Any code outside 1 to 6 returns null, which makes buildCachePath(String, byte) return the
     * empty string.
     */
    public String platformName(byte platform) {
        switch (platform) {
            case 1:
                return "weixin";
            case 2:
                return "weixincircle";
            case 3:
                return "qq";
            case 4:
                return "qzone";
            case 5:
                return "weibo";
            case 6:
                return "system";
            default:
                return null;
        }
    }
}
