/*
 * Uploads an AR emoji's files through MaterialRepository under the current account user name, and
 * reports the result to an optional UploadCallback. A null context or emojiInfo makes upload
 * return without doing anything. When the upload completes, the server id is stored on emojiInfo
 * whether or not it succeeded, and a failure also shows a toast.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class EmotionUploader {

    public interface UploadCallback {
        void onUploadFailure(AREmojiInfo aREmojiInfo);

        void onUploadSuccess(AREmojiInfo aREmojiInfo);
    }

    public static void upload(final Context context, final AREmojiInfo emojiInfo, final UploadCallback callback) {
        AppMethodBeat.i(126393);
        if (context == null || emojiInfo == null) {
            AppMethodBeat.o(126393);
            return;
        }
        // The three files come from emojiInfo's url, iconUrl and extractFrameGifUrl paths. If any
        // of those is null, the File constructor throws NullPointerException.
        MaterialRepository.getInstance(context).upload(emojiInfo, AccountUtils2.getUserName(), new File(emojiInfo.url), new File(emojiInfo.iconUrl), new File(emojiInfo.extractFrameGifUrl), new Callback<UploadInfo>() {
            public void call(UploadInfo uploadInfo) {
                AppMethodBeat.i(126412);
                emojiInfo.setServerId(uploadInfo.getServerId());
                if (uploadInfo.isSuccess()) {
                    if (callback != null) {
                        callback.onUploadSuccess(emojiInfo);
                    }
                } else {
                    ToastUtil.showText(context, context.getString(StringResourceIds3.emotion_upload_failure), 0);
                    if (callback != null) {
                        callback.onUploadFailure(emojiInfo);
                    }
                }
                AppMethodBeat.o(126412);
            }
        });
        AppMethodBeat.o(126393);
    }
}
