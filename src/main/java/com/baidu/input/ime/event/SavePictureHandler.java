/*
 * Saves a base64-encoded image from a web-page message to the device gallery, shows a toast with
 * the outcome and reports {"success": true|false} to the callback. Control passes through a
 * privacy check, JSON parsing, base64 decoding, bitmap decoding and MediaStore insertion. A
 * media-scan broadcast follows only when the saved image's file path can be resolved. Early exits
 * show a failure toast and do not call the callback.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.baidu.JsMessageHandler;
import com.baidu.JsonCallback;
import com.baidu.UriPathUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.SystemModeUtil;
import com.baidu.ToastUtil;
import com.baidu.input_vivo.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存图片
 *
 */
public class SavePictureHandler implements JsMessageHandler {

    public final Context context;

    public SavePictureHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String content, JsonCallback resultCallback) {
        AppMethodBeat.i(137898);
        // When the privacy check returns true, the handler returns at once without a toast or a
        // callback.
        if (SystemModeUtil.startPrivacyCheck(context, null)) {
            AppMethodBeat.o(137898);
            return;
        }
        JSONObject result = null;
        JSONObject paramsObject = null;
        try {
            result = new JSONObject();
            paramsObject = new JSONObject(content);
        } catch (JSONException e) {
        }
        // Only the parse can fail here, because result is created first, so a null paramsObject
        // means the content was not valid JSON.
        if (paramsObject == null) {
            ToastUtil.showText(context, context.getString(R.string.event_save_image_fail), Toast.LENGTH_SHORT);
            AppMethodBeat.o(137898);
            return;
        }
        String base64 = paramsObject.optString("data", "");
        if (TextUtils.isEmpty(base64)) {
            ToastUtil.showText(context, context.getString(R.string.event_save_image_fail), Toast.LENGTH_SHORT);
            AppMethodBeat.o(137898);
            return;
        }
        boolean stateSuccess = false;
        byte[] byte_ = null;
        // Base64.decode throws IllegalArgumentException on malformed input, which leaves byte_
        // null.
        try {
            byte_ = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
        }
        // decodeByteArray returns null for bytes that are not a decodable image; then no toast is
        // shown, but success false is still reported.
        Bitmap bitmap = byte_ == null ? null : BitmapFactory.decodeByteArray(byte_, 0, byte_.length);
        if (bitmap != null) {
            // insertImage returns the new content URI as a string, or null when the insert fails;
            // the title and description are left empty.
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
            if (!TextUtils.isEmpty(url)) {
                ToastUtil.showText(context, context.getString(R.string.event_save_image_success),
                        Toast.LENGTH_SHORT);
                stateSuccess = true;
                Uri uri = Uri.parse(url);
                // Resolves the content URI to a file path; the scan broadcast is sent only when a
                // path comes back.
                String path = UriPathUtil.getFilePath(context, uri);
                if (!TextUtils.isEmpty(path)) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + path));
                    context.sendBroadcast(intent);
                }
            } else {
                stateSuccess = false;
                ToastUtil.showText(context, context.getString(R.string.event_save_image_fail),
                        Toast.LENGTH_SHORT);
            }
        }

        try {
            if (stateSuccess) {
                result.put("success", true);
            } else {
                result.put("success", false);
            }
        } catch (JSONException e) {
        }

        // resultCallback must be non-null here, because this line calls it without a check.
        resultCallback.onResult(result.toString());
        AppMethodBeat.o(137898);
    }
}
