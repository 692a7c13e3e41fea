package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UrlOpener {
    public static void openUrl(Context context, String str) {
        AppMethodBeat.i(6146);
        if (context == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(6146);
            return;
        }
        Uri parse = Uri.parse(str);
        context.startActivity(new Intent("android.intent.action.VIEW", parse));
        AppMethodBeat.o(6146);
    }
}
