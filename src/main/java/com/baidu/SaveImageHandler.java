/*
 * Handles a JavaScript request to save an image. It reads 'url' from the JSON body, loads the
 * image through ImageLoader, and stores the file via MediaStoreHelper under a
 * millisecond-timestamp '.png' name. A JSON object with 'success' and 'status' is then reported to
 * the callback.
 */
package com.baidu;

import com.baidu.JsMessageHandler;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.ImageType;
import com.baidu.input_vivo.R;

import java.io.File;

import org.json.JSONObject;

public class SaveImageHandler implements JsMessageHandler {
    public final Context context;

    public SaveImageHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String message, final JsonCallback callback) {
        AppMethodBeat.i(148306);
        // A true privacy check ends the call without invoking the callback.
        if (SystemModeUtil.startPrivacyCheck(context, null)) {
            AppMethodBeat.o(148306);
            return;
        }
        // Below Android R without storage permission, write permission is requested and this
        // message is dropped with no callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !PermissionUtils4.isStorageGranted()) {
            PermissionManager.getInstance().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2, null);
            AppMethodBeat.o(148306);
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            JSONObject bodyObj = new JSONObject(message);
            final String url = bodyObj.optString("url");
            // An empty url shows the failure toast but also never calls the callback.
            if (TextUtils.isEmpty(url)) {
                ToastUtil.showText(context, context.getString(R.string.event_save_image_fail), Toast.LENGTH_SHORT);
                AppMethodBeat.o(148306);
                return;
            }

            // Failure values go in before loading, so onImageFailed and a failed save both report
            // success false with status '0'.
            result.put("success", false);
            result.put("status", "0");

            ImageLoader.RequestBuilder request = ImageLoader.with(context);
            request.setTag(url);
            request.setOptions(ImageLoadOptions.createDefault());
            request.load(new ImageLoadCallback() {
                @Override
                public void onImageReady(File file, ImageType type) {
                    AppMethodBeat.i(87924);
                    try {
                        // If saving throws, the success fields and toast are skipped, and the
                        // callback below still sends the failure values.
                        MediaStoreHelper.saveFile(file, AppConfig3.getApplication(), System.currentTimeMillis() + ".png");

                        result.put("success", true);
                        result.put("status", "1");
                        ToastUtil.showText(context, context.getString(R.string.event_save_image_success), Toast.LENGTH_SHORT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.onResult(result.toString());
                    AppMethodBeat.o(87924);
                }

                @Override
                public void onImageFailed() {
                    AppMethodBeat.i(87926);
                    ToastUtil.showText(context, context.getString(R.string.event_save_image_fail), Toast.LENGTH_SHORT);
                    callback.onResult(result.toString());
                    AppMethodBeat.o(87926);
                }
            });
        } catch (Exception e) {
            // A malformed body fails before any field is put, so the callback receives '{}'.
            callback.onResult(result.toString());
        }
        AppMethodBeat.o(148306);
    }
}
