package com.baidu;

import android.text.TextUtils;

import com.baidu.input.layout.share.ShareInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a share description in JSON into a ShareInfo: "title", "content", "description", "url",
 * "image" (the picture; a local path is also the image path), "thumb" and "gif" (the
 * animation's local path). Keys that are missing or empty leave their field unset.
 */
public class ShareInfoParser {

    /**
     * @throws JSONException when the text is no JSON object
     */
    public ShareInfo parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        ShareInfo info = new ShareInfo();
        String title = object.optString("title");
        if (!TextUtils.isEmpty(title)) {
            info.setTitle(title);
        }
        String content = object.optString("content");
        if (!TextUtils.isEmpty(content)) {
            info.setContent(content);
        }
        String description = object.optString("description");
        if (!TextUtils.isEmpty(description)) {
            info.setDescription(description);
        }
        String url = object.optString("url");
        if (!TextUtils.isEmpty(url)) {
            info.setUrl(url);
        }
        String image = object.optString("image");
        if (!TextUtils.isEmpty(image)) {
            info.setImageUrl(image);
            if (!ShareUtils2.isHttpUrl(image)) {
                info.setImagePath(image);
            }
        }
        String thumb = object.optString("thumb");
        if (!TextUtils.isEmpty(thumb)) {
            info.setThumbPath(thumb);
        }
        String gif = object.optString("gif");
        if (!TextUtils.isEmpty(gif)) {
            info.setAnimationPath(gif);
        }
        return info;
    }
}
