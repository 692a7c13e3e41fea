package com.baidu.input.ime.searchservice.card.module;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.ModuleModel;
import com.baidu.NamedItem5;
import com.baidu.ResultWrapper;

/**
 * The app module of the search cards: tells whether an app is installed and opens an app, or a
 * link with the app that handles it.
 */
public class AppTools implements NamedItem5 {
    private final Context context;

    public AppTools(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "apptools";
    }

    /** The model holds the package name. */
    public boolean isInstalled(ResultWrapper<ModuleModel> model) {
        String packageName = first(model);
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The model holds a package name or a link (a scheme of an app, or a web address). */
    public boolean open(ResultWrapper<ModuleModel> model) {
        String target = first(model);
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        Intent intent = target.contains(":")
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(target))
                : context.getPackageManager().getLaunchIntentForPackage(target);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    static String first(ResultWrapper<ModuleModel> model) {
        if (model == null || model.size() == 0 || model.get(0) == null) {
            return null;
        }
        return model.get(0).getValue();
    }
}
