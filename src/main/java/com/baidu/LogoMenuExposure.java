package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logo menu resources shown last, kept in the app's preferences so that the next pick can
 * skip them: one last-shown id for resource type 1, one for type 2 and one shared by types 3 to
 * 7, and the id of the resource whose exposure was refreshed last. An id that was never saved
 * reads as -1.
 */
public final class LogoMenuExposure {
    private static final String PREFS_NAME = "logo_menu_exposure";
    private static final String KEY_FIRST_TYPE = "last_shown_type1_id";
    private static final String KEY_SECOND_TYPE = "last_shown_type2_id";
    private static final String KEY_OTHER_TYPE = "last_shown_other_type_id";
    private static final String KEY_LAST_EXPOSED = "last_exposed_id";
    private static final int NONE = -1;

    private LogoMenuExposure() {
    }

    private static SharedPreferences prefs() {
        return AppConfig3.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The last-shown key for a resource type, or null for a type that keeps none. */
    private static String keyForType(int resType) {
        if (resType == 1) {
            return KEY_FIRST_TYPE;
        }
        if (resType == 2) {
            return KEY_SECOND_TYPE;
        }
        if (resType >= 3 && resType < 8) {
            return KEY_OTHER_TYPE;
        }
        return null;
    }

    /** The id of the type-1 resource shown last. */
    public static int getLastShownFirstTypeId() {
        return prefs().getInt(KEY_FIRST_TYPE, NONE);
    }

    /** The id of the type-2 resource shown last. */
    public static int getLastShownSecondTypeId() {
        return prefs().getInt(KEY_SECOND_TYPE, NONE);
    }

    /** The id of the resource of types 3 to 7 shown last. */
    public static int getLastShownOtherTypeId() {
        return prefs().getInt(KEY_OTHER_TYPE, NONE);
    }

    /** The id of the resource whose exposure was refreshed last. */
    public static int getLastExposedId() {
        return prefs().getInt(KEY_LAST_EXPOSED, NONE);
    }

    /** Records that a banner showed this resource: it becomes the last shown of its type. */
    public static void report(LogoMenuData data) {
        if (data == null) {
            return;
        }
        String key = keyForType(data.getResType());
        if (key != null) {
            prefs().edit().putInt(key, data.getId()).apply();
        }
    }

    /**
     * Records that the menu exposed this resource: it becomes the last exposed one and the last
     * shown of its type.
     */
    public static void refreshExposure(LogoMenuData resource) {
        if (resource == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs().edit().putInt(KEY_LAST_EXPOSED, resource.getId());
        String key = keyForType(resource.getResType());
        if (key != null) {
            editor.putInt(key, resource.getId());
        }
        editor.apply();
    }
}
