/*
 * Tells the system messaging app that a verification message was read, but only if that app's
 * manifest meta-data declares support. The check reads a boolean flag from the com.android.mms
 * application info. The notice is a ContentResolver.call on a fixed provider URI, with the message
 * type and id in a Bundle. Exceptions from the package lookup and from the provider call are
 * caught, and the first is ignored while the second is logged.
 */
package com.baidu.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class VerifyMarkReadUtils {
    public static final String CALL_METHOD_VERIFY_MARK_READ = "call_method_verify_mark_read";
    public static final String META_DATA_SUPPORT_KEY = "support.input.verify.mark.read";
    public static final String MMS_PACKAGE_NAME = "com.android.mms";
    public static final Uri NOTIFY_URI;

    static {
        AppMethodBeat.i(95999);
        NOTIFY_URI = Uri.parse("content://com.vivo.mms.extendsmsprovider");
        AppMethodBeat.o(95999);
    }

    public static boolean isSupportInputVerifyMarkRead(Context context) {
        boolean supported = false;
        AppMethodBeat.i(95997);
        if (context == null) {
            AppMethodBeat.o(95997);
            return false;
        }
        try {
            // 128 is PackageManager.GET_META_DATA. A missing package, or null metaData when the
            // app declares none, throws inside the try and leaves the result false.
            supported = context.getPackageManager().getApplicationInfo(MMS_PACKAGE_NAME, 128).metaData.getBoolean(META_DATA_SUPPORT_KEY, false);
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(95997);
        return supported;
    }

    public static void notifyMessageMarkAsRead(Context context, boolean isSms, String msgId) {
        AppMethodBeat.i(95998);
        boolean isSupportInputVerifyMarkRead = isSupportInputVerifyMarkRead(context);
        String tag = "bdvivoime";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("notifyMessageMarkAsRead isSms=");
        stringBuilder.append(isSms);
        stringBuilder.append(" msgId is null ");
        // Only whether msgId is empty is logged, never the id itself.
        boolean isEmpty = TextUtils.isEmpty(msgId);
        stringBuilder.append(isEmpty);
        stringBuilder.append(" supportMarkRead=");
        stringBuilder.append(isSupportInputVerifyMarkRead);
        Log.i(tag, stringBuilder.toString());
        // A null context also stops here, because the support check returns false for it.
        if (isSupportInputVerifyMarkRead && !isEmpty) {
            try {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSms", isSms);
                bundle.putString("msgId", msgId);
                // The extras string argument is null; the data travels only in the Bundle, under
                // the keys isSms and msgId.
                context.getContentResolver().call(NOTIFY_URI, CALL_METHOD_VERIFY_MARK_READ, null, bundle);
            } catch (Exception e) {
                String errorTag = "bdvivoime";
                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append("notifyMessageMarkAsRead ERROR ");
                errorBuilder.append(e.getMessage());
                Log.e(errorTag, errorBuilder.toString());
            }
            AppMethodBeat.o(95998);
            return;
        }
        AppMethodBeat.o(95998);
    }
}
