package com.baidu;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.baidu.input.ImeService;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a sticker into the editor that the keyboard serves: the sticker's image is fetched (from
 * the image cache when it is there) and committed as rich content when the editor takes images.
 * The callback hears 1 when the sticker was sent, 0 when there is no editor any more (nothing to
 * do), and -1 when it could not be sent. The flow number says where the send came from (the
 * panel's position, 2 for a popup).
 */
public class StickerSendTask {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Sends the sticker with the source it carries as the flow. */
    public void send(ImageItem sticker, Callback7 callback) {
        send(sticker, sticker == null ? 0 : sticker.getSourceType(), callback);
    }

    public void send(final ImageItem sticker, final int flow, final Callback7 callback) {
        final ImeService service = ImeGlobal.imeService;
        if (sticker == null || service == null || TextUtils.isEmpty(sticker.getOriginUrl())) {
            deliver(callback, sticker == null || service == null ? 0 : -1);
            return;
        }
        final Context context = service.getApplicationContext();
        EXECUTOR.execute(() -> {
            File file = null;
            try {
                file = Glide.with(context).downloadOnly().load(sticker.getOriginUrl()).submit().get();
            } catch (Exception e) {
                file = null;
            }
            final File image = file;
            mainHandler.post(() -> deliver(callback, image == null ? -1 : commit(service, image, sticker)));
        });
    }

    /** Commits the image file to the current editor; 1 sent, 0 no editor, -1 refused. */
    private int commit(ImeService service, File image, ImageItem sticker) {
        InputConnection ic = service.getCurrentInputConnection();
        EditorInfo editorInfo = service.getCurrentInputEditorInfo();
        if (ic == null || editorInfo == null) {
            return 0;
        }
        String mime = sticker.getOriginUrl().toLowerCase().endsWith(".gif") ? "image/gif" : "image/png";
        boolean accepted = false;
        for (String type : EditorInfoCompat.getContentMimeTypes(editorInfo)) {
            if (ClipDescription.compareMimeTypes(mime, type)) {
                accepted = true;
                break;
            }
        }
        if (!accepted) {
            return -1;
        }
        Uri uri = FileProviderUtil.getUriForFile(service, image.getAbsolutePath());
        InputContentInfoCompat info = new InputContentInfoCompat(uri,
                new ClipDescription(sticker.getTitle() != null ? sticker.getTitle() : "sticker", new String[]{mime}), null);
        boolean done = InputConnectionCompat.commitContent(ic, editorInfo, info,
                InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
        return done ? 1 : -1;
    }

    private static void deliver(Callback7 callback, int code) {
        if (callback != null) {
            callback.onResult(code);
        }
    }
}
