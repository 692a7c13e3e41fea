package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares what a web page asks to share: its share call (title, description, url, image and the
 * platform under "type") goes to ShareManager2 as share parameters. The platform defaults to the
 * one the task was made with; a local image path may be given beside the call.
 */
public class ShareTask3 implements JsBridgeCommand.Cancelable {
    public final Context context;
    public final ShareUtils.ShareCallback callback;
    public final byte defaultType;
    public final ShareManager2 shareManager = new ShareManager2();
    public boolean cancelled;

    public ShareTask3(Context context, ShareUtils.ShareCallback callback, byte defaultType) {
        this.context = context;
        this.defaultType = defaultType;
        this.callback = callback != null ? callback : new ShareUtils.ShareCallback() {
            @Override
            public void onShareComplete(String[] target) {
            }

            @Override
            public void onShareStart() {
            }
        };
    }

    /** Shares the page's call (a JSON text); a malformed call shares nothing. */
    public void execute(String params, String imagePath) {
        if (cancelled || TextUtils.isEmpty(params)) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(params);
        } catch (JSONException e) {
            return;
        }
        ShareTask.ShareContent content = new ShareTask.ShareContent();
        content.parseFromJson(json);
        ShareManager2.ShareParams shareParams = new ShareManager2.ShareParams();
        shareParams.type = (byte) json.optInt("type", defaultType);
        shareParams.title = content.title;
        shareParams.text = content.description;
        shareParams.link = content.url;
        shareParams.imagePath = imagePath != null ? imagePath : "";
        shareManager.share(context, callback, shareParams);
    }

    @Override
    public void cancel() {
        cancelled = true;
        shareManager.cancelShare();
    }
}
