/*
 * Helpers for sharing content to other apps. They find which activity of a target package handles
 * an intent, check whether a share target is installed, and produce a thumbnail bitmap that they
 * cache as a PNG in the external cache. They also turn file paths into content URIs that another
 * package can be granted access to. The thumbnail path runs saveShareThumbnail, then
 * getShareThumbnail, with loadAppIconBitmap and drawableToBitmap as fallbacks.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

public class ShareUtils2 {
    public static String findActivityNameForPackage(Context context, Intent intent, String packageName) {
        AppMethodBeat.i(5943);
        PackageManager pm = context.getPackageManager();
        Iterator<ResolveInfo> it = pm.queryIntentActivities(intent, 0).iterator();
        while (it.hasNext()) {
            ResolveInfo info = it.next();
            String tmpPckName = info.activityInfo.packageName;
            String activityName = info.activityInfo.name;
            // Only the resolved package name is trimmed, and the first match in query order wins.
            // With no match, or a null packageName, the result is null.
            if (tmpPckName.trim().equals(packageName)) {
                AppMethodBeat.o(5943);
                return activityName;
            }
        }
        AppMethodBeat.o(5943);
        return null;
    }

    public static Bitmap getShareThumbnail(Context context) {
        AppMethodBeat.i(5955);
        int thumbId = AppSdkManager.getProvider().getShareThumbResId();
        Bitmap thumb = null;
        // A resource id of 0 means none is configured, and a failed decode also leaves thumb null.
        // Both cases fall back to the application icon, which can itself be null.
        if (thumbId != 0) {
            thumb = BitmapFactory.decodeResource(context.getResources(), thumbId);
        }
        if (thumb == null) {
            thumb = loadAppIconBitmap(context);
        }
        AppMethodBeat.o(5955);
        return thumb;
    }

    public static String saveShareThumbnail(Context context) {
        AppMethodBeat.i(5977);
        String fileName = context.getExternalCacheDir().getAbsolutePath() + File.separator + "default_share_thumb.png";
        File file = new File(fileName);
        // An existing file is returned as it is, without rewriting, so the cached thumbnail is
        // written at most once per file.
        if (!file.exists()) {
            Bitmap thumb = getShareThumbnail(context);
            if (thumb == null) {
                AppMethodBeat.o(5977);
                return null;
            }
            FileOutputStream fileOutputStream = null;
            boolean written = false;
            try {
                fileOutputStream = new FileOutputStream(file);
                written = thumb.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e) {
                Logger11.logException(e);
            } catch (Throwable th) {
                IoUtils4.closeQuietly(fileOutputStream);
                file.delete();
                AppMethodBeat.o(5977);
                throw th;
            }
            IoUtils4.closeQuietly(fileOutputStream);
            if (!written) {
                file.delete();
                AppMethodBeat.o(5977);
                return null;
            }
        }
        AppMethodBeat.o(5977);
        return fileName;
    }

    public static Bitmap loadAppIconBitmap(Context context) {
        AppMethodBeat.i(5949);
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup is only printed, so the method returns null instead of throwing.
        if (applicationInfo != null) {
            Bitmap drawableToBitmap = drawableToBitmap(applicationInfo.loadIcon(packageManager));
            AppMethodBeat.o(5949);
            return drawableToBitmap;
        }
        AppMethodBeat.o(5949);
        return null;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        AppMethodBeat.i(5985);
        // The bitmap takes the drawable's intrinsic size, so a drawable reporting zero or less for
        // either side makes Bitmap.createBitmap throw.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        AppMethodBeat.o(5985);
        return bitmap;
    }

    public static boolean isHttpUrl(String url) {
        AppMethodBeat.i(5991);
        boolean isHttp = url.startsWith("http://") || url.startsWith("https://");
        AppMethodBeat.o(5991);
        return isHttp;
    }

    public static boolean isAppAvailableForType(Context context, int type) {
        AppMethodBeat.i(6000);
        // Type 6 is reported as available without querying the package manager.
        if (type == 6) {
            AppMethodBeat.o(6000);
            return true;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            AppMethodBeat.o(6000);
            return false;
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.addCategory("android.intent.category.DEFAULT");
        shareIntent.setType("*/*");
        Iterator<ResolveInfo> it = pm.queryIntentActivities(shareIntent, 0).iterator();
        while (it.hasNext()) {
            ResolveInfo resolveInfo = it.next();
            // Installed package names are lowercased before comparison, so the mapped name must be
            // lowercase to match. TextUtils.equals also treats two nulls as equal.
            String packageName = resolveInfo.activityInfo.packageName.toLowerCase();
            boolean result = TextUtils.equals(packageName, PackageNameMapper.getPackageName(type));
            if (result) {
                AppMethodBeat.o(6000);
                return true;
            }
        }
        AppMethodBeat.o(6000);
        return false;
    }

    public static String getShareActivityName(Context context, Intent intent, int type) {
        String shareActivityName;
        AppMethodBeat.i(6002);
        // Types 2 and 5 get a fixed activity name without any check that it is installed. Other
        // types search the intent's handlers for the mapped package and may yield null.
        if (type == 2) {
            AppMethodBeat.o(6002);
            return "com.tencent.mm.ui.tools.ShareToTimeLineUI";
        } else if (type == 5) {
            AppMethodBeat.o(6002);
            return "com.sina.weibo.composerinde.ComposerDispatchActivity";
        } else {
            String packageName = PackageNameMapper.getPackageName(type);
            shareActivityName = findActivityNameForPackage(context, intent, packageName);
            AppMethodBeat.o(6002);
            return shareActivityName;
        }
    }

    public static void grantUriPermissionTo(Context context, String packageName, Uri uri) {
        AppMethodBeat.i(6008);
        context.grantUriPermission(packageName, uri, 1);
        AppMethodBeat.o(6008);
    }

    public static Uri getUriForFile(Context context, String path) {
        AppMethodBeat.i(6016);
        File file = new File(path);
        // A configured FileUriProvider takes precedence and gets the same File for both file
        // arguments. Otherwise FileProvider builds the URI, and it throws IllegalArgumentException
        // when the file lies outside the authority's configured paths.
        FileUriProvider fileUriProvider = AppSdkManager.getProvider().getFileUriProvider();
        if (fileUriProvider != null) {
            Uri uri = fileUriProvider.getFileUri(context, AppSdkManager.getProvider().getFileProviderAuthority(), file, file);
            AppMethodBeat.o(6016);
            return uri;
        }
        Uri uriForFile = FileProvider.getUriForFile(context, AppSdkManager.getProvider().getFileProviderAuthority(), file);
        AppMethodBeat.o(6016);
        return uriForFile;
    }
}
