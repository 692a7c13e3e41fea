/*
 * Writes and reads typed values in one SharedPreferences file, held in a static field that every
 * caller shares. init or a constructor call must run before putValue or getValue, because both
 * dereference that field and it stays null until a constructor sets it. putValue picks an editor
 * method from the runtime class of the value. getValue picks a getter from the class of its
 * default, so a key is read back as its stored type only when the default has that same class.
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SapiPreferences implements EmptyMarker19 {
    public static SapiPreferences instance;
    /**
     * Every constructor call, including a direct one outside init, replaces this shared field.
     * Building an instance with another file name redirects all later static reads and writes to
     * that file.
     */
    public static SharedPreferences preferences;

    public SapiPreferences(Context context, String str) {
        AppMethodBeat.i(6177);
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(str, 0);
        // The returned application context is discarded, so no context is kept by this object.
        context.getApplicationContext();
        AppMethodBeat.o(6177);
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance. Later calls
     * ignore their context and keep the file named sapi_system.
     */
    public static synchronized void init(Context context) {
        AppMethodBeat.i(6179);
        if (instance == null) {
            instance = new SapiPreferences(context, "sapi_system");
        }
        AppMethodBeat.o(6179);
    }

    /**
     * Returns true when a put call ran without throwing. A null obj throws NullPointerException at
     * getClass, outside the try, and the exception propagates to the caller.
     */
    public static boolean putValue(String str, Object obj) {
        AppMethodBeat.i(6245);
        SharedPreferences.Editor edit = preferences.edit();
        String simpleName = obj.getClass().getSimpleName();
        boolean success = false;
        try {
            // 0 = Boolean, 1 = Long, 2 = Float, 3 = Integer, -1 = stored as String
            int type;
            // hashCode picks a candidate name and equals confirms it, since distinct strings can
            // share a hash. A name that matches only by hash falls to -1.
            switch (simpleName.hashCode()) {
                case -672261858:
                    if (simpleName.equals("Integer")) {
                        type = 3;
                        break;
                    }
                    type = -1;
                    break;
                case 67973692:
                    if (simpleName.equals("Float")) {
                        type = 2;
                        break;
                    }
                    type = -1;
                    break;
                case 1729365000:
                    if (simpleName.equals("Boolean")) {
                        type = 0;
                        break;
                    }
                    type = -1;
                    break;
                case 2374300:
                    if (simpleName.equals("Long")) {
                        type = 1;
                        break;
                    }
                    type = -1;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0:
                    edit.putBoolean(str, (Boolean) obj);
                    break;
                case 1:
                    edit.putLong(str, (Long) obj);
                    break;
                case 2:
                    edit.putFloat(str, (Float) obj);
                    break;
                case 3:
                    edit.putInt(str, (Integer) obj);
                    break;
                default:
                    // Any other class reaches this String cast. For example, a Double throws
                    // ClassCastException here, nothing is put, and the method returns false.
                    edit.putString(str, (String) obj);
                    break;
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failed put, in which case the editor holds no change. apply writes
        // asynchronously and is not awaited, so a true result does not mean the value has reached
        // disk.
        edit.apply();
        AppMethodBeat.o(6245);
        return success;
    }

    /**
     * The default's class decides which getter runs and what type is returned. A null default
     * throws NullPointerException outside the try. Any exception inside it, such as the key
     * holding another type, returns the default.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(String str, T t) {
        AppMethodBeat.i(6276);
        T t2 = null;
        String simpleName = t.getClass().getSimpleName();
        try {
            int type;
            switch (simpleName.hashCode()) {
                case -672261858:
                    if (simpleName.equals("Integer")) {
                        type = 3;
                        break;
                    }
                    type = -1;
                    break;
                case 67973692:
                    if (simpleName.equals("Float")) {
                        type = 2;
                        break;
                    }
                    type = -1;
                    break;
                case 1729365000:
                    if (simpleName.equals("Boolean")) {
                        type = 0;
                        break;
                    }
                    type = -1;
                    break;
                case 2374300:
                    if (simpleName.equals("Long")) {
                        type = 1;
                        break;
                    }
                    type = -1;
                    break;
                default:
                    type = -1;
                    break;
            }
            // The nested conditional maps types 0 to 3 to the boolean, long, float and int
            // getters, boxing each result, and -1 falls to getString. Example: getValue("k", 5)
            // returns the stored Integer when k holds an int, and 5 when k is absent. A Double
            // default fails the String cast and comes back unchanged.
            t2 = type != 0 ? type != 1 ? type != 2 ? type != 3 ? (T) preferences.getString(str, (String) t) : (T) Integer.valueOf(preferences.getInt(str, ((Integer) t).intValue())) : (T) Float.valueOf(preferences.getFloat(str, ((Float) t).floatValue())) : (T) Long.valueOf(preferences.getLong(str, ((Long) t).longValue())) : (T) Boolean.valueOf(preferences.getBoolean(str, ((Boolean) t).booleanValue()));
        } catch (Exception e) {
            e.printStackTrace();
            t2 = t;
        }
        AppMethodBeat.o(6276);
        return t2;
    }
}
