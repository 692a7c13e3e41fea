package com.baidu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input_vivo.R;

/**
 * Opens the address that a scheme link carries (openscheme, openpackage, opensysbrowser ...) with
 * the app that answers it, in the named package when the link names one. When no app answers, a
 * web address opens in the app's browser ({@link #TYPE_DEFAULT}); a link that must open in its
 * package ({@link #TYPE_PACKAGE_ONLY}) says that the app is not installed.
 */
public final class OpenSchemeResult extends AbsSchemeHandler {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_PACKAGE_ONLY = 2;

    public final String packageName;
    public final String url;
    public final int type;

    public OpenSchemeResult(Uri uri, String packageName, String url) {
        this(uri, packageName, url, TYPE_DEFAULT);
    }

    public OpenSchemeResult(Uri uri, String packageName, String url, int type) {
        super(uri);
        this.packageName = packageName;
        this.url = url;
        this.type = type;
    }

    @Override
    public void handleDefault(Activity activity) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (type != TYPE_PACKAGE_ONLY && URLUtil.isNetworkUrl(url)) {
                BrowseParam.Builder builder = new BrowseParam.Builder(1);
                builder.setUrl(url);
                ActionTracker.openBrowser(activity, builder.build());
            } else {
                String text = activity.getString(R.string.app_not_install);
                if (!TextUtils.isEmpty(packageName)) {
                    text = text + " ( " + packageName + " ) ";
                }
                ToastUtil.showText(activity, text, Toast.LENGTH_SHORT);
            }
        }
    }
}
