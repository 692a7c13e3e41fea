package com.baidu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.input.common.share.ShareParam;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The system share: each share type becomes an ACTION_SEND (or ACTION_SEND_MULTIPLE) intent. When
 * the param's platform has an app package (PackageNameMapper) the intent goes to that app, else
 * to the system chooser. Local files are passed as content uris with read permission. Returns
 * true once the intent is started; false (with onShareFailed) when there is nothing to share (1)
 * or no app takes it (2).
 */
public class FallbackShareChannel implements ShareChannel {

    @Override
    public boolean shareText(Context context, ShareParam shareParam, ShareCallback2 callback) {
        if (TextUtils.isEmpty(shareParam.getText())) {
            return fail(callback, 1);
        }
        return sendText(context, shareParam, shareParam.getText(), callback);
    }

    @Override
    public boolean shareImage(Context context, ShareParam shareParam, ShareCallback2 callback) {
        String path = firstNonEmpty(shareParam.getImagePath(), shareParam.getGifPath());
        if (path != null && new File(path).exists()) {
            return sendFile(context, shareParam, path, "image/*", callback);
        }
        String url = firstNonEmpty(shareParam.getImageUrl(), shareParam.getImage());
        if (url == null) {
            return fail(callback, 1);
        }
        return sendText(context, shareParam, url, callback);
    }

    @Override
    public boolean shareMusic(Context context, ShareParam shareParam, ShareCallback2 callback) {
        return sendLinkText(context, shareParam, shareParam.getMusicUrl(), callback);
    }

    @Override
    public boolean shareLink(Context context, ShareParam shareParam, ShareCallback2 callback) {
        return sendLinkText(context, shareParam, firstNonEmpty(shareParam.getUrl(), shareParam.getTargetUrl()), callback);
    }

    @Override
    public boolean shareVideo(Context context, ShareParam shareParam, ShareCallback2 callback) {
        String path = shareParam.getVideoPath();
        if (path != null && new File(path).exists()) {
            return sendFile(context, shareParam, path, "video/*", callback);
        }
        return sendLinkText(context, shareParam, shareParam.getVideoUrl(), callback);
    }

    @Override
    public boolean shareFile(Context context, ShareParam shareParam, ShareCallback2 callback) {
        String path = shareParam.getFilePath();
        if (path == null || !new File(path).exists()) {
            return fail(callback, 1);
        }
        return sendFile(context, shareParam, path, "*/*", callback);
    }

    /** Several local images at once (the param's image paths). */
    @Override
    public boolean shareExtended(Context context, ShareParam shareParam, ShareCallback2 callback) {
        List<String> paths = shareParam.getImagePaths();
        if (paths == null || paths.isEmpty()) {
            return shareImage(context, shareParam, callback);
        }
        String pkg = PackageNameMapper.getPackageName(shareParam.getPlatform());
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            if (path == null || !new File(path).exists()) {
                continue;
            }
            Uri uri = ShareUtils2.getUriForFile(context, path);
            if (pkg != null) {
                ShareUtils2.grantUriPermissionTo(context, pkg, uri);
            }
            uris.add(uri);
        }
        if (uris.isEmpty()) {
            return fail(callback, 1);
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return start(context, shareParam, intent, callback);
    }

    private boolean sendLinkText(Context context, ShareParam shareParam, String url, ShareCallback2 callback) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{shareParam.getTitle(), shareParam.getDescription(), url}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        if (text.length() == 0) {
            return fail(callback, 1);
        }
        return sendText(context, shareParam, text.toString(), callback);
    }

    private boolean sendText(Context context, ShareParam shareParam, String text, ShareCallback2 callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (!TextUtils.isEmpty(shareParam.getTitle())) {
            intent.putExtra(Intent.EXTRA_SUBJECT, shareParam.getTitle());
        }
        return start(context, shareParam, intent, callback);
    }

    private boolean sendFile(Context context, ShareParam shareParam, String path, String mime, ShareCallback2 callback) {
        Uri uri = ShareUtils2.getUriForFile(context, path);
        String pkg = PackageNameMapper.getPackageName(shareParam.getPlatform());
        if (pkg != null) {
            ShareUtils2.grantUriPermissionTo(context, pkg, uri);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return start(context, shareParam, intent, callback);
    }

    /** Sends to the platform's app (its share activity when known), else through the chooser. */
    private boolean start(Context context, ShareParam shareParam, Intent intent, ShareCallback2 callback) {
        String pkg = PackageNameMapper.getPackageName(shareParam.getPlatform());
        Intent launch = intent;
        if (pkg != null) {
            String activity = ShareUtils2.getShareActivityName(context, intent, shareParam.getPlatform());
            if (activity != null) {
                intent.setClassName(pkg, activity);
            } else {
                intent.setPackage(pkg);
            }
        } else {
            launch = Intent.createChooser(intent, shareParam.getTitle());
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(launch);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return fail(callback, 2);
        }
    }

    private static boolean fail(ShareCallback2 callback, int code) {
        if (callback != null) {
            callback.onShareFailed(code);
        }
        return false;
    }

    private static String firstNonEmpty(String a, String b) {
        if (!TextUtils.isEmpty(a)) {
            return a;
        }
        return TextUtils.isEmpty(b) ? null : b;
    }
}
