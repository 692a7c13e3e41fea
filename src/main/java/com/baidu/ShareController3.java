/*
 * Builds share content for a share action from a server response, with a fallback when the
 * response is empty. execute sends a ShareRequest whose result comes back through toUI: an empty
 * result switches to offline mode and shares at once, while JSON is parsed by parsePlatforms into
 * per-platform ShareContent entries and may queue image downloads. When downloads are queued,
 * sharing waits for onBatchFinish; otherwise it runs directly. getShareInfo and getShareInfos then
 * read either the parsed entries or shareParam, depending on the offline flag.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.share.ShareInfo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

public class ShareController3 extends ShareTask implements UiCallback, DownloadBatch.BatchCallback {
    /**
     * Parsed entries in response order; parsing adds to this list without clearing it, and
     * findPlatform returns the first entry with a matching tag.
     */
    public List<ShareContent> platforms;
    /**
     * Non-null only when parsing queued at least one download for the current share type.
     */
    public DownloadBatch platformLoader;

    /**
     * Set when the response is null or empty; getShareInfo then builds text from shareParam and a
     * string resource.
     */
    public boolean offline;

    public ShareController3(ShareUtils.ShareCallback callback, Context context, ShareManager2.ShareParams param) {
        AppMethodBeat.i(149144);
        platforms = new ArrayList<>();
        shareParam = param;
        this.context = context;
        this.listener = callback;
        new ShareInfo();
        AppMethodBeat.o(149144);
    }

    @Override
    public void onBatchFinish(List<DownloadBatch.FileResult> files, boolean succ) {
        AppMethodBeat.i(149147);
        // Called when the queued downloads end; sharing continues only if the batch succeeded.
        if (succ) {
            runShare();
        } else {
            notifyShareComplete(false);
        }
        AppMethodBeat.o(149147);
    }

    /**
     * The top-level text must be a JSON object or JSONException is thrown; platform entries that
     * are not objects or have an empty name are skipped.
     */
    public final void parsePlatforms(String string) throws JSONException {
        AppMethodBeat.i(149148);
        JSONObject object = new JSONObject(string);
        JSONArray array = object.optJSONArray("platform");
        List<DownloadTask2.DownloadConfig> configs = new ArrayList<>();
        if (array != null && array.length() > 0) {
            ShareContent shareContent;
            for (int index = 0; index < array.length(); index++) {
                JSONObject _object = array.optJSONObject(index);
                if (_object != null) {
                    String tag = _object.optString("name");
                    if (!TextUtils.isEmpty(tag)) {
                        shareContent = new ShareContent();
                        shareContent.shareTag = tag;
                        JSONObject contentObject = _object.optJSONObject("content");
                        if (contentObject != null) {
                            shareContent.parseFromJson(contentObject);
                        }
                        platforms.add(shareContent);
                        // Every entry with an image gets a cache path, but a download is queued
                        // only for the entry whose name matches the current share type's platform
                        // name; the thumb below is handled the same way.
                        if (!TextUtils.isEmpty(shareContent.image)) {
                            shareContent.miniProgramPath = buildCachePath("image", shareParam.type);
                            if (tag.equals(platformName(shareParam.type))) {
                                DownloadTask2.DownloadConfig downloadConfig = new DownloadTask2.DownloadConfig(shareContent.image, shareContent.miniProgramPath);
                                configs.add(downloadConfig);
                            }
                        }
                        if (!TextUtils.isEmpty(shareContent.thumb)) {
                            shareContent.miniProgramId = buildCachePath("image", shareParam.type);
                            if (tag.equals(platformName(shareParam.type))) {
                                DownloadTask2.DownloadConfig downloadConfig = new DownloadTask2.DownloadConfig(shareContent.thumb, shareContent.miniProgramId);
                                configs.add(downloadConfig);
                            }
                        }
                    }
                }
            }
        }
        // With nothing to download, platformLoader is null and toUI shares right away.
        if (!configs.isEmpty()) {
            platformLoader = new DownloadBatch((byte) 8, configs, this);
        } else {
            platformLoader = null;
        }
        AppMethodBeat.o(149148);
    }

    @Override
    public ShareInfo getShareInfo(byte platform) {
        AppMethodBeat.i(149149);
        String title = null;
        String description = null;
        String id = null;
        String path = null;
        String url = null;
        // Offline, the resource string is formatted with shareParam.title; platforms 1 and 2 also
        // get the title and shareParam.text as url, and every other platform has shareParam.text
        // appended to the description.
        if (offline) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setPlatform(platformName(platform));
            Resources resources = AppConfig3.getApplication().getResources();
            String _tmp = resources.getString(R.string.browse_share);
            switch (platform) {
                case 1:
                    title = shareParam.title;
                    description = String.format(_tmp, title);
                    url = shareParam.text;
                    break;
                case 2:
                    title = shareParam.title;
                    description = String.format(_tmp, title);
                    url = shareParam.text;
                    break;
                case 3:
                case 4:
                case 5:
                    description = String.format(_tmp, shareParam.title) + shareParam.text;
                    break;
                default:
                    description = String.format(_tmp, shareParam.title) + shareParam.text;
                    break;
            }
            shareInfo.setTitle(title);
            shareInfo.setDescription(description);
            // Platform 3 gets no mini-program fields; every other platform gets shareParam.link
            // for both.
            if (platform != 3) {
                shareInfo.setMiniProgramId(shareParam.link);
                shareInfo.setMiniProgramPath(shareParam.link);
            }
            shareInfo.setUrl(url);
            AppMethodBeat.o(149149);
            return shareInfo;
        } else {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setPlatform(platformName(platform));
            // Online, a platform without a parsed entry reads from an empty ShareContent.
            ShareContent shareContent = findPlatform(platformName(platform));
            if (shareContent == null) {
                shareContent = new ShareContent();
            }
            switch (platform) {
                case 1:
                    title = shareContent.title;
                    description = shareContent.description;
                    path = shareContent.miniProgramPath;
                    id = shareContent.miniProgramId;
                    url = shareParam.text;
                    break;
                case 2:
                    title = shareContent.title;
                    description = shareContent.description;
                    path = shareContent.miniProgramPath;
                    id = shareContent.miniProgramId;
                    url = shareParam.text;
                    break;
                case 3:
                    // Platforms 3 to 5 put the text in the title: shareParam.text alone when the
                    // entry has no description, otherwise the description followed by it.
                    title = TextUtils.isEmpty(shareContent.description) ? shareParam.text : shareContent.description + shareParam.text;
                    path = shareContent.miniProgramPath;
                    break;
                case 4:
                    title = TextUtils.isEmpty(shareContent.description) ? shareParam.text : shareContent.description + shareParam.text;
                    path = shareContent.miniProgramPath;
                    break;
                case 5:
                    title = TextUtils.isEmpty(shareContent.description) ? shareParam.text : shareContent.description + shareParam.text;
                    path = shareContent.miniProgramPath;
                    break;
                case 6:
                    title = shareContent.title;
                    // Platform 6 keeps the entry title and builds its description the same way as
                    // the titles of 3 to 5.
                    description = TextUtils.isEmpty(shareContent.description) ? shareParam.text : shareContent.description + shareParam.text;
                    path = shareContent.miniProgramPath;
                    break;
                // Any other platform leaves every field null except the platform name.
                default:
                    break;
            }
            shareInfo.setTitle(title);
            shareInfo.setDescription(description);
            shareInfo.setMiniProgramId(id);
            shareInfo.setMiniProgramPath(path);
            shareInfo.setUrl(url);

            AppMethodBeat.o(149149);
            return shareInfo;
        }
    }

    @Override
    public ShareInfo[] getShareInfos() {
        AppMethodBeat.i(149151);
        // Slots 0 and 6 are both built from platform 6 and renamed to more and sms; slots 1 to 5
        // hold platforms 1 to 5.
        ShareInfo[] shareInfos = new ShareInfo[7];
        ShareContent moreContent = findPlatform(platformName((byte) 6));
        for (byte i = 1; i <= 5; i++) {
            shareInfos[i] = getShareInfo(i);
            if (!offline && moreContent != null) {
                // Online, platforms 1 to 5 take the mini-program path and id from platform 6's
                // entry, when present, overwriting their own.
                shareInfos[i].setMiniProgramPath(moreContent.miniProgramPath);
                shareInfos[i].setMiniProgramId(moreContent.miniProgramId);
            }
        }
        //分享到更多
        shareInfos[0] = getShareInfo((byte) 6);
        shareInfos[0].setPlatform("more");
        //分享短信
        shareInfos[6] = getShareInfo((byte) 6);
        shareInfos[6].setPlatform("sms");
        AppMethodBeat.o(149151);
        return shareInfos;
    }

    @Override
    public void execute() {
        AppMethodBeat.i(149145);
        super.execute();
        // The low four bits of channelFlags choose the path, e.g. 0x10 gives 0 and the ad path,
        // 0x3 the activity path; count becomes the id at the end of the url.
        new ShareRequest(this, (byte) 0, shareParam.channelFlags & 0xf, shareParam.count).execute();
        AppMethodBeat.o(149145);
    }

    @Override
    public void toUI(int type, String[] extra) {
        AppMethodBeat.i(149146);
        // An empty response is not a failure: it switches to offline content and shares.
        if (extra == null || TextUtils.isEmpty(extra[0])) {
            offline = true;
            runShare();
            AppMethodBeat.o(149146);
            return;
        }
        try {
            parsePlatforms(extra[0]);
            // Sharing goes on only when refreshCache returns true; a false result or bad JSON
            // reports the share as failed.
            if (refreshCache()) {
                if (platformLoader == null) {
                    runShare();
                } else {
                    platformLoader.startAll();
                }
            } else {
                notifyShareComplete(false);
            }
        } catch (JSONException e) {
            notifyShareComplete(false);
        }

        AppMethodBeat.o(149146);
    }

    /**
     * Returns the first entry whose shareTag equals tag, or null; tag must be non-null since
     * equals is called on it.
     */
    public final ShareContent findPlatform(String tag) {
        AppMethodBeat.i(149150);
        if (platforms != null) {
            for (ShareContent content : platforms) {
                if (tag.equals(content.shareTag)) {
                    AppMethodBeat.o(149150);
                    return content;
                }
            }
        }
        AppMethodBeat.o(149150);
        return null;
    }

    /**
     * Fetches share data for one ad or activity id and passes the body text, or null on failure,
     * to the callback with type 0.
     */
    public static class ShareRequest {
        public UiCallback callback;
        public String url;

        public ShareRequest(UiCallback callback, byte type, int flags, int activiy_id) {
            AppMethodBeat.i(146422);
            this.callback = callback;
            String from = flags == 0 ? "ad" : "activity";
            url = ResourceStrings.uris[21] + from + "/data/" + activiy_id;
            AppMethodBeat.o(146422);
        }

        public void execute() {
            AppMethodBeat.i(146423);
            NetworkApi.fetchByToken(url).subscribeOn(ThreadPools.getExecutor()).
                    enqueue(new ResponseCallback2<ResponseBody>() {
                        @Override
                        public void onSuc(ResponseBody value) {
                            AppMethodBeat.i(140535);
                            try {
                                if (value == null) {
                                    callback.toUI(0, null);
                                } else {
                                    // Any exception here, including one thrown by the callback
                                    // while handling the text, leads to a second toUI call with
                                    // null.
                                    parseResponse(value.bytes());
                                }
                            } catch (Exception e) {
                                callback.toUI(0, null);
                            }
                            AppMethodBeat.o(140535);
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            AppMethodBeat.i(140534);
                            callback.toUI(0, null);
                            AppMethodBeat.o(140534);
                        }
                    });
            AppMethodBeat.o(146423);
        }

        public void parseResponse(byte[] bytes) throws Exception {
            AppMethodBeat.i(146424);
            // The body is decoded as UTF-8 and passed as the only element of extra.
            String jsonData = new String(bytes, "UTF-8");
            String[] extra = new String[]{jsonData};
            callback.toUI(0, extra);
            AppMethodBeat.o(146424);
        }
    }
}
