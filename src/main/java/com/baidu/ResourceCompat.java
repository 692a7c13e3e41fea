package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Resource access that works on every API level the app runs on. */
public final class ResourceCompat {
    private ResourceCompat() {
    }

    /** The colour of a resource, in the context's theme. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** The drawable of a resource, in the context's theme. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** Whether the app holds a permission: 0 granted, -1 denied (PackageManager's values). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
