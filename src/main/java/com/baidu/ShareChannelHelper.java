package com.baidu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.input.common.share.ShareParam;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares an emotion ShareParam straight into one app with a send intent: the param's package, or
 * the current host app when the param names none. The files (ShareModule2.collectShareTargets)
 * go as content uris granted to that package: a video for type 3, images otherwise.
 */
public final class ShareChannelHelper {

    private ShareChannelHelper() {
    }

    /** Whether the param's package has an activity that takes this share. */
    public static boolean canShare(ShareParam shareParam) {
        String pkg = shareParam.getPackageName();
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        List<String> paths = ShareModule2.collectShareTargets(shareParam);
        Intent intent = new Intent(paths.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType(mimeType(shareParam));
        intent.setPackage(pkg);
        PackageManager pm = AppConfig3.getApplication().getPackageManager();
        return !pm.queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Sends the param's files to its package (else to the host app). Returns false when there is
     * no file to send or no activity takes the intent.
     */
    public static boolean shareDirect(ShareParam shareParam, Context context) {
        String pkg = shareParam.getPackageName();
        if (TextUtils.isEmpty(pkg)) {
            pkg = AppConfig3.getPackageName2();
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : ShareModule2.collectShareTargets(shareParam)) {
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                continue;
            }
            Uri uri = ShareUtils2.getUriForFile(context, path);
            if (!TextUtils.isEmpty(pkg)) {
                ShareUtils2.grantUriPermissionTo(context, pkg, uri);
            }
            uris.add(uri);
        }
        if (uris.isEmpty()) {
            return false;
        }
        Intent intent;
        if (uris.size() > 1) {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        }
        intent.setType(mimeType(shareParam));
        if (!TextUtils.isEmpty(pkg)) {
            intent.setPackage(pkg);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    private static String mimeType(ShareParam shareParam) {
        return shareParam.getType() == 3 ? "video/*" : "image/*";
    }
}
