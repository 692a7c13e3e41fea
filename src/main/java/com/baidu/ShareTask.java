/*
 * Shares content to social targets chosen by a numeric type in shareParam. Subclasses build the
 * ShareInfo objects, and the methods here route them to a per-target send. execute resets the
 * stopped flag, reports the start and prepares the cache directory, reporting failure if that step
 * fails. runShare reports success, then either opens ImeUserExperienceActivity with an array of
 * images (type 6) or dispatches a single ShareInfo through shareByType. ShareContent separately
 * fills its text fields from a JSON object.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.common.share.ShareParam;
import com.baidu.input.layout.share.ShareInfo;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 分享服务基类
 */
public abstract class ShareTask extends BaseTask2 {
    /**
     * Cleared by execute and set by cancel.
     */
    public boolean stopped;
    public Context context;
    public ShareManager2.ShareParams shareParam;
    /**
     * Prefers text, then a local file, then an image URL. Only the first non-empty one is sent,
     * and a null or fully empty ShareInfo sends nothing.
     */
    @Override
    public void shareToWeixinCircle(ShareInfo shareInfo) {
        if(shareInfo == null){
            return;
        }
        if (!TextUtils.isEmpty(shareInfo.getContent())) {
            String msg = shareInfo.getContent();
            if (TextUtils.isEmpty(msg)) {
                msg = shareInfo.getFilePath();
            }
            // Scene 2 is the same scene value that shareByType routes to this method for type 2.
            AppSdkManager.createSession(context).shareText(2, msg, null);
        } else if (!TextUtils.isEmpty(shareInfo.getFilePath())) {
            // A file path is converted to a ShareParam with scene 2 and share type 4, rather than
            // being sent as text.
            ShareParam params = shareInfo.toShareParam().setScene(2).setShareType(4);
            AppSdkManager.createSession(context).share(params);
        } else if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
            AppSdkManager.createSession(context).shareImage(2, shareInfo.getImageUrl(), null);
        }
    }

    public void shareWithImages(){
        ShareInfo[] shareInfos = getShareInfos();
        launchShareActivity(shareInfos);
    }

    /**
     * Nothing happens unless context is an Activity. The launch is posted to that Activity's UI
     * thread, so this method may be called from any thread.
     */
    public void launchShareActivity(final ShareInfo[] shareInfos){
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AppMethodBeat.i(148956);
                    // A null array from getShareInfos ends the run without starting the activity.
                    if(shareInfos != null){
                        Intent intent = new Intent();
                        intent.setClass(context, ImeUserExperienceActivity.class);
                        // The "key", "action" and "wx_stay_text" extras are read by
                        // ImeUserExperienceActivity to pick the image-share screen.
                        intent.putExtra("key", 9);
                        intent.putExtra("wx_stay_text", false);
                        intent.putExtra("action", (byte) 8);
                        //单独图片分享
                        intent.putExtra("common_share_param", shareInfos);
                        context.startActivity(intent);
                    }
                    AppMethodBeat.o(148956);
                }
            });
        }
    }

    /**
     * Subclass hook that builds the single ShareInfo for the given type; shareByType passes it
     * shareParam.type.
     */
    public abstract ShareInfo getShareInfo(byte type);
    public abstract ShareInfo[] getShareInfos();

    /**
     * Completion is reported as successful before any share is attempted, so the callback does not
     * reflect the target's result.
     */
    public void runShare() {
        notifyShareComplete(true);
        if(shareParam.type == 6){
            shareWithImages();
        } else {
            shareByType();
        }
    }

    /**
     * Maps type 1 to WeChat, 2 to WeChat Moments, 3 to QQ, 4 to Qzone and 5 to Weibo. Any other
     * value builds the ShareInfo but sends nothing; for example, type 3 calls shareToQq.
     */
    public void shareByType() {
        ShareInfo shareInfo = getShareInfo(shareParam.type);
        switch(shareParam.type){
            case 1:
                shareToWeixin(shareInfo, context);
                break;
            case 2:
                shareToWeixinCircle(shareInfo);
                break;
            case 3:
                shareToQq(context, shareInfo);
                break;
            case 4:
                shareToQzone(context, shareInfo);
                break;
            case 5:
                shareToWeibo(context, shareInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Only prepares the cache; runShare is not called from here.
     */
    public void execute(){
        stopped = false;
        notifyShareStart();
        if(!refreshCache()){
            notifyShareComplete(false);
        }
    }

    public void cancel(){
        stopped = true;
    }

    /**
     * Records the time and clears the sharing flag first, so they are updated even when cacheDir
     * is null and false is returned.
     */
    @Override
    public boolean refreshCache() {
        lastShareTime = System.currentTimeMillis();
        sharing = false;
        if(cacheDir == null){
            return false;
        }
        FileUtils8.forceMkdir(cacheDir);
        // shareParam and its imagePath must be non-null here, because File's constructor rejects a
        // null path.
        final File imgFile = new File(shareParam.imagePath);
        if (!imgFile.exists()) {
            // When the expected image is missing, all cached files are removed.
            FileUtils8.cleanDirectory(cacheDir);
        }
        return cacheDir.exists() && cacheDir.isDirectory();
    }

    /**
     * Holds share text fields. Only five of them are set by parseFromJson; miniProgramPath,
     * miniProgramId and shareTag keep whatever was assigned elsewhere.
     */
    public static class ShareContent {
        public String miniProgramPath;
        public String title;
        public String description;
        public String url;
        public String image;
        public String thumb;
        public String miniProgramId;
        public String shareTag;

        /**
         * Keys or values that are empty are skipped, so they never overwrite a previously set
         * field. For example, {"title":"a","url":""} sets only title.
         */
        public void parseFromJson(JSONObject paramsJson) {
            AppMethodBeat.i(148801);
            if (paramsJson != null) {
                Iterator<String> keys = paramsJson.keys();
                String key = "";
                while (keys.hasNext()) {
                    key = keys.next();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String value = paramsJson.optString(key);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    if ("title".equals(key)) {
                        title = value;
                    } else if ("description".equals(key)) {
                        description = value;
                    } else if ("url".equals(key)) {
                        url = value;
                    } else if ("image".equals(key)) {
                        image = value;
                    } else if("thumb".equals(key)){
                        thumb = value;
                    }
                }
            }
            AppMethodBeat.o(148801);
        }
    }

}
