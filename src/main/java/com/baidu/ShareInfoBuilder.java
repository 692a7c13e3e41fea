/*
 * Builds per-platform share data and fetches remote images before a share runs. execute moves off
 * the main thread, then run picks the ShareContent tagged for shareParam.type and turns its image
 * and thumb into local paths. Remote http/https sources get cache paths and are queued in a
 * DownloadBatch; runShare runs at once or from onBatchFinish after the downloads succeed. The
 * resolved paths are stored back into miniProgramPath and miniProgramId, which getShareInfo reads
 * as the image and thumb paths. Missing data, a failed cache refresh or a failed download ends
 * with notifyShareComplete(false).
 */
package com.baidu;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mint.util.download.RemoteTemplateLoader.Scheme;
import com.baidu.input.layout.share.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareInfoBuilder extends ShareTask implements DownloadBatch.BatchCallback, Runnable {

    /**
     * Stores the callback, context and params in inherited fields that the rest of the class
     * reads.
     */
    public ShareInfoBuilder(ShareUtils.ShareCallback shareCallback, final Context context,
            final ShareManager2.ShareParams shareParam) {
        listener = shareCallback;
        this.context = context;
        this.shareParam = shareParam;
    }

    /**
     * Returns the first entry whose tag equals shareTag, or null when images is null or nothing
     * matches; every entry needs a non-null shareTag.
     */
    public final ShareContent findItem(String shareTag) {
        if (shareParam.images != null) {
            for (ShareContent item : shareParam.images) {
                if (item.shareTag.equals(shareTag)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public ShareInfo getShareInfo(byte shareType) {
        ShareInfo shareInfo = new ShareInfo();
        String shareTag = platformName(shareType);
        shareInfo.setPlatform(shareTag);
        ShareContent shareContent = findItem(shareTag);
        String title = null;
        String desc = null;
        String wxMiniImg = null;
        String wxMiniId = null;
        String webUrl = null;
        if (null != shareContent) {
            // Types 1 and 2 take title, description, url and both paths. Types 3 to 5 put the
            // description followed by the url in the title (the url alone when the description is
            // empty), e.g. "Look" and "U" give "LookU", and take only the image path. Type 6 keeps
            // the title, puts that combined text in the description and takes the image path.
            switch (shareType) {
                case 1:
                    title = shareContent.title;
                    desc = shareContent.description;
                    wxMiniImg = shareContent.miniProgramPath;
                    wxMiniId = shareContent.miniProgramId;
                    webUrl = shareContent.url;
                    break;
                case 2:
                    title = shareContent.title;
                    desc = shareContent.description;
                    wxMiniImg = shareContent.miniProgramPath;
                    wxMiniId = shareContent.miniProgramId;
                    webUrl = shareContent.url;
                    break;
                case 3:
                    title = TextUtils.isEmpty(shareContent.description) ? shareContent.url : shareContent.description + shareContent.url;
                    wxMiniImg = shareContent.miniProgramPath;
                    break;
                case 4:
                    title = TextUtils.isEmpty(shareContent.description) ? shareContent.url : shareContent.description + shareContent.url;
                    wxMiniImg = shareContent.miniProgramPath;
                    break;
                case 5:
                    title = TextUtils.isEmpty(shareContent.description) ? shareContent.url : shareContent.description + shareContent.url;
                    wxMiniImg = shareContent.miniProgramPath;
                    break;
                case 6:
                    title = shareContent.title;
                    desc = TextUtils.isEmpty(shareContent.description) ? shareContent.url : shareContent.description + shareContent.url;
                    wxMiniImg = shareContent.miniProgramPath;
                    break;
            }
        }
        // Other types, or no matching entry, leave every field null except the platform.
        shareInfo.setTitle(title);
        shareInfo.setDescription(desc);
        // After run, miniProgramId holds the thumb path and miniProgramPath the image path.
        shareInfo.setThumbPath(wxMiniId);
        shareInfo.setImagePath(wxMiniImg);
        shareInfo.setUrl(webUrl);
        return shareInfo;
    }

    @Override
    public ShareInfo[] getShareInfos() {
        // Slots 1 to 5 hold types 1 to 5, while slots 0 and 6 each hold a type-6 info relabelled
        // "more" and "sms".
        ShareInfo[] shareInfos = new ShareInfo[7];
        for (byte i = 1; i <= 5; i++) {
            shareInfos[i] = getShareInfo(i);
            ShareContent moreShareContent = findItem(platformName((byte) 6));
            // When a type-6 entry exists, its image and thumb paths replace those of types 1 to 5.
            if (null != moreShareContent) {
                shareInfos[i].setImagePath(moreShareContent.miniProgramPath);
                shareInfos[i].setThumbPath(moreShareContent.miniProgramId);
            }
        }
        ShareInfo moreShareInfo = getShareInfo((byte) 6);
        moreShareInfo.setPlatform("more");
        shareInfos[0] = moreShareInfo;
        ShareInfo smsShareInfo = getShareInfo((byte) 6);
        smsShareInfo.setPlatform("sms");
        shareInfos[6] = smsShareInfo;
        return shareInfos;
    }

    @Override
    public void execute() {
        super.execute();
        // On the main thread the work moves to a new thread so run does not block it; on any other
        // thread run is called inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(this);
            thread.start();
        } else {
            run();
        }
    }

    @Override
    public void run() {
        List<DownloadTask2.DownloadConfig> needDownload = new ArrayList<DownloadTask2.DownloadConfig>();
        ShareContent item = null;
        if (shareParam.images == null) { notifyShareComplete(false); return; }
        // Keeps the last matching entry, whereas findItem returns the first.
        for (ShareContent image : shareParam.images) {
            if (image.shareTag.equals(platformName(shareParam.type))) {
                item = image;
            }
        }
        if (item == null) { notifyShareComplete(false); return; }
        if (!TextUtils.isEmpty(item.image)) {
            String url = item.image;
            Scheme schemes = Scheme.fromUrl(url);
            // http/https images are downloaded to a cache path built from "image" and the type;
            // any other scheme is used directly as the path.
            if (schemes == Scheme.HTTP || schemes == Scheme.HTTPS) {
                item.miniProgramPath = buildCachePath("image", shareParam.type);
                needDownload.add(new DownloadTask2.DownloadConfig(item.image, item.miniProgramPath));
            } else {
                item.miniProgramPath = url;
            }
        }

        if (!TextUtils.isEmpty(item.thumb)) {
            String url = item.thumb;
            Scheme schemes = Scheme.fromUrl(url);
            // Thumbs follow the same rule as images, with a cache path built from "thumb".
            if (schemes == Scheme.HTTP || schemes == Scheme.HTTPS) {
                item.miniProgramId = buildCachePath("thumb", shareParam.type);
                needDownload.add(new DownloadTask2.DownloadConfig(item.thumb, item.miniProgramId));
            } else {
                item.miniProgramId = url;
            }
        }
        DownloadBatch downloadBatch = null;
        // A batch is made only when at least one file needs downloading.
        if (!needDownload.isEmpty()) {
            downloadBatch = new DownloadBatch((byte) 8, needDownload, this);
        }
        // The cache refresh must succeed first; with nothing to fetch runShare runs at once,
        // otherwise it waits for onBatchFinish.
        if (refreshCache()) {
            if (null == downloadBatch) {
                runShare();
            } else {
                downloadBatch.startAll();
            }
        } else {
            notifyShareComplete(false);
        }
    }

    @Override
    public void onBatchFinish(List<DownloadBatch.FileResult> fileResults, boolean success) {
        // Sharing continues only when the batch reports success; otherwise the share ends as
        // failed.
        if (success) {
            runShare();
        } else {
            notifyShareComplete(false);
        }
    }
}
