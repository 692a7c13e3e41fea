package com.baidu.input.ime.searchservice.card.module;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.ClickableSharer;
import com.baidu.ModuleModel;
import com.baidu.NamedItem5;
import com.baidu.ResultWrapper;
import com.baidu.ShareActions;
import com.baidu.ShareCallback2;
import com.baidu.ShareHelper;
import com.baidu.input.common.share.ShareParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The share module of the search cards: shares a card's video link, or a card captured as an
 * image or gif, through the system share (platform 6), and releases the card's share panel once
 * the share is handed over.
 */
public class Sharer extends ClickableSharer implements ShareActions, NamedItem5 {

    /** Platform 6: the system share sheet. */
    private static final int PLATFORM_MORE = 6;

    private final Context context;

    public Sharer(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "sharer";
    }

    /** shareInfo is the card's "share_info" JSON (title, url, description, image). */
    @Override
    public void shareVideo(String shareInfo) {
        String title = null;
        String url = shareInfo;
        String description = null;
        String image = null;
        try {
            JSONObject json = new JSONObject(shareInfo);
            title = json.optString("title", null);
            url = json.optString("url", json.optString("link", null));
            description = json.optString("description", json.optString("desc", null));
            image = json.optString("image", json.optString("img", null));
        } catch (JSONException e) {
            // Not JSON: the text itself is the link.
        }
        if (TextUtils.isEmpty(url)) {
            notifyReleased();
            return;
        }
        new ShareHelper(context).shareLink(PLATFORM_MORE, title, url, description, image, releaseCallback());
    }

    /** The model holds {"gif": path} or {"image": path}. */
    @Override
    public void shareInImage(ResultWrapper<ModuleModel> model) {
        if (model == null || model.size() == 0 || model.get(0) == null) {
            notifyReleased();
            return;
        }
        ShareParam param = new ShareParam().setPlatform(PLATFORM_MORE).setShareType(2);
        try {
            JSONObject json = new JSONObject(model.get(0).getValue());
            String gif = json.optString("gif", null);
            if (!TextUtils.isEmpty(gif)) {
                param.setGifPath(gif);
                param.setImagePath(gif);
            } else {
                param.setImagePath(json.optString("image", null));
            }
        } catch (JSONException e) {
            notifyReleased();
            return;
        }
        new ShareHelper(context).share(param, releaseCallback());
    }

    @Override
    public void closeShareView() {
        notifyReleased();
    }

    private ShareCallback2 releaseCallback() {
        return new ShareCallback2() {
            @Override
            public void onShareStart() {
                notifyReleased();
            }

            @Override
            public void onShareFailed(int errCode) {
            }

            @Override
            public void onShareComplete() {
            }
        };
    }
}
