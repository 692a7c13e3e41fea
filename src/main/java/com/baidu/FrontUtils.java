/*
 * Static helpers for pixel and colour arithmetic, text cleanup, relative time labels, dialog
 * building, keyboard show and hide, package and intent queries, a contact lookup, and calls into
 * the ImeService held in ImeGlobal.imeService. Two lazily filled static caches, statusBarHeight
 * and previousTimeTexts, are shared by every caller and are read from resources the first time
 * they are needed. Dialogs flow from showMiuiGuideDialog through buildResDialog, which resolves
 * string ids, into buildDialog, which skips any part whose id is -1 or whose text is empty. The
 * ImeService helpers do nothing or return false while no service is set.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.input.ImeService;
import com.baidu.input_vivo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FrontUtils {

    /**
     * -1 means not yet looked up; getStatusBarHeight caches its result here.
     */
    public static int statusBarHeight = -1;

    /**
     * get status bar height.
     *
     * @return status bar height in pixel.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the system dimen once. If the id is not found, the field stays -1 and the next
        // call tries again; an exception stores 0, so later calls return 0 without retrying.
        if (statusBarHeight == -1) {
            try {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                statusBarHeight = 0;
            }
        }
        return statusBarHeight;
    }

    public static int dpToPx(float valueInDp) {
        // Multiplies by AppConfig3.density and truncates toward zero; for example, 10.5 at density
        // 2.75 gives 28.875, which is returned as 28.
        return (int) (AppConfig3.density * valueInDp);
    }

    /**
     * Filled from a string array resource on the first formatRelativeTime call and reused
     * afterwards; formatRelativeTime reads indices 0 to 3.
     */
    public static String[] previousTimeTexts = null;
    /**
     * Cut-off length used by truncateText.
     */
    public static int maxTextLength = 1000;

    public static String replaceNewlines(String originalString) {
        if (TextUtils.isEmpty(originalString)) {
            // Null and empty input are returned unchanged.
            return originalString;
        }

        String result = originalString;
        // The CRLF pair is replaced first so that it becomes one space, not two; "a\r\nb" gives "a
        // b". A lone \r is left as it is.
        if (originalString.contains("\r\n")) {
            result = originalString.replace("\r\n", " ");
        }

        if (result.contains("\n")) {
            result = result.replace("\n", " ");
        }
        return result;
    }

    public static boolean isGoogleBrand() {
        return "google".equalsIgnoreCase(Build.BRAND);
    }

    public static Dialog buildResDialog(final Context ctx, IBinder windowToken, int iconId,
                           int titleId, int messageId, View extraView,
                           int negBTextId, DialogInterface.OnClickListener negClick,
                           int posBTextId, DialogInterface.OnClickListener posClick) {
        // An id of -1 means no title or message; any other id must be a valid string resource.
        CharSequence title = -1 != titleId ? ctx.getString(titleId) : null;
        CharSequence message = -1 != messageId ? ctx.getString(messageId) : null;
        return buildDialog(ctx, windowToken, iconId, title, message, extraView, negBTextId,
                negClick, posBTextId, posClick);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Dialog buildDialog(Context ctx, IBinder windowToken, int iconId,
            CharSequence title, CharSequence message, View extraView, int negBTextId,
            DialogInterface.OnClickListener negClick, int posBTextId,
            DialogInterface.OnClickListener posClick) {
        DialogBuilder builder = new DialogBuilder(ctx);
        // Each optional part is set only when supplied, so an id of -1 or an empty text leaves
        // that part out, and a button with id -1 is dropped along with its listener.
        if (-1 != iconId)
            builder.setIconRes(iconId);
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        if (!TextUtils.isEmpty(message))
            builder.setMessage(message);
        if (-1 != negBTextId)
            builder.setNegativeButton(negBTextId, negClick);
        if (-1 != posBTextId)
            builder.setPositiveButton(posBTextId, posClick);
        if (extraView != null) {
            builder.setCustomViewHolder(extraView);
        }

        Dialog dialog = builder.create();

        return dialog;
    }

    /**
     * 输入框请求焦点并且弹出键盘
     */
    public static void showKeyboard(Context context, final View editText) {
        // The keyboard is requested only if the view took focus; SHOW_IMPLICIT lets the system
        // decline the request.
        if (editText.requestFocus()) {
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static boolean isAppForeground(Context context, String packageName) {
        // Answers false without querying processes unless CtaPermissionManager.isNoneDenied(0) holds.
        if (!CtaPermissionManager.isNoneDenied(0)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am
                .getRunningAppProcesses();
        // An empty process list counts as not in the foreground.
        if (CollectionUtils2.isEmpty(appProcesses)) {
            return false;
        }
        if (!TextUtils.isEmpty(packageName)) {
            // The first process whose name equals packageName decides the answer, true only for
            // IMPORTANCE_FOREGROUND; later processes with the same name are not checked. An empty
            // packageName returns false.
            for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
                // The name of the process that this object is associated with.
                if (packageName.equals(process.processName)) {
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public static void showMiuiGuideDialog(final Context context, IBinder token,
                                           final boolean finishOnDismiss, boolean forNoti) {
        // Does nothing unless this device check passes.
        if (MiuiUtils.isXiaomi()) {
            Dialog dialog;
            int messageId = -1;
            // Uses the notification message when forNoti is true, otherwise the other message.
            if (forNoti) {
                messageId = R.string.front_miui_guide_noti;
            }
            else {
                messageId = R.string.front_miui_guide_other;
            }
            if (-1 != messageId) {
                DialogInterface.OnClickListener openNowListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismisses first, then routes through ActivityRouter2 with code 61.
                        ActivityRouter2.navigate(context, (byte) 61, null);
                    }
                };
                DialogInterface.OnClickListener openLaterListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                dialog = buildResDialog(context, token, R.drawable.icon, R.string.front_miui_title,
                        messageId, null, R.string.bt_open_now, openNowListener,
                        R.string.bt_open_later, openLaterListener);
                // The dismiss listener is attached only for an Activity context, the only case
                // where the cast and finish() are possible. With finishOnDismiss set, any
                // dismissal, from either button or otherwise, finishes the activity.
                if (context instanceof Activity) {
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (finishOnDismiss) {
                                ((Activity) context).finish();
                            }
                        }
                    });
                }
                dialog.show();
            }
        }
    }

    public static String formatRelativeTime(final Context ctx, final long prevTime,
                                            final long currentTime) {
        // These formats use the default locale and time zone, as do both Calendars below.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat fullDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault());

        if (previousTimeTexts == null) {
            previousTimeTexts = ctx.getResources().getStringArray(R.array.front_list_previous_time_list);
        }

        Calendar prevTimeCal = Calendar.getInstance();
        prevTimeCal.setTimeInMillis(prevTime);
        Calendar currentTimeCal = Calendar.getInstance();
        currentTimeCal.setTimeInMillis(currentTime);
        // A negative interval prints the full date. On the same calendar day, text 0 is used under
        // 10 minutes, text 1 with whole minutes under an hour, and text 2 with whole hours
        // otherwise. The previous day gives text 3 with HH:mm, an earlier day in the same year
        // gives MM-dd HH:mm, and anything older gives yy-MM-dd HH:mm.
        long interval = (currentTime - prevTime);

        if (interval < 0) {
            return fullDateFormat.format(prevTimeCal.getTime());
        }

        if (isSameDay(prevTimeCal, currentTimeCal)) {
            if (interval < 10 * 60 * 1000) {
                return previousTimeTexts[0];
            } else if (interval < 60 * 60 * 1000) {
                // For example, 25 minutes 40 seconds apart on one day is 1,540,000 / 60,000 = 25
                // after integer division, formatted into text 1.
                return String.format(previousTimeTexts[1], interval / (60 * 1000));
            } else {
                return String.format(previousTimeTexts[2], interval / (60 * 60 * 1000));
            }
        } else {
            // Yesterday is found by stepping currentTime back one DAY_OF_YEAR, which Calendar
            // carries across month and year borders. Just after a year starts, a time on the last
            // day of the previous year therefore matches here, not the year branch.
            Calendar yesterdayCal = Calendar.getInstance();
            yesterdayCal.setTimeInMillis(currentTime);
            yesterdayCal.add(Calendar.DAY_OF_YEAR, -1);
            if (isSameDay(prevTimeCal, yesterdayCal)) {
                return String.format(previousTimeTexts[3], timeFormat.format(prevTimeCal.getTime()));
            } else if (currentTimeCal.get(Calendar.ERA) == prevTimeCal.get(Calendar.ERA)
                    && currentTimeCal.get(Calendar.YEAR) == prevTimeCal.get(Calendar.YEAR)) {
                return shortDateFormat.format(prevTimeCal.getTime());
            } else {
                return fullDateFormat.format(prevTimeCal.getTime());
            }
        }
    }

    /**
     * True when both calendars share era, year and day of year, each read in its own time zone.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static String truncateText(String text) {
        if (text == null) {
            return "";
        }
        // Keeps the first maxTextLength characters; null becomes an empty string.
        return (text.length() > maxTextLength) ? text.substring(0, maxTextLength) : text;
    }

    public static int scaleAlpha(int color, float factor) {
        // Scales only the alpha byte: 0x80FF0000 with factor 0.5 takes alpha 128 to 64, giving
        // 0x40FF0000. A factor above 1 can push alpha past 255, and setAlphaChannel then keeps
        // only its low 8 bits.
        return setAlphaChannel(color, (int) (((color >> 24) & 0xFF) * factor));
    }

    public static void hideKeyboard(Context context, View editText) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        List<ResolveInfo> resolveInfo = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        // True when at least one activity resolves the intent; a null intent returns false.
        return resolveInfo.size() > 0;
    }

    public static boolean hasPackageHandler(Context c, Intent i,
                                            String packageName) {
        // A null context or intent, or an empty package name, returns false; otherwise the method
        // returns true as soon as one resolved activity belongs to packageName.
        if (i != null && c != null && !TextUtils.isEmpty(packageName)) {
            List<ResolveInfo> list = c.getPackageManager()
                    .queryIntentActivities(i,
                            PackageManager.GET_ACTIVITIES);
            if (list != null && list.size() > 0) {
                for (ResolveInfo info : list) {
                    if (info != null && info.activityInfo != null &&
                            packageName.equals(info.activityInfo.packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isImeCardShowing() {
        ImeService ime = ImeGlobal.imeService;
        // True only when a service exists and its keyboardPopup is present and showing.
        if (ime != null && ime.keyboardPopup != null && ime.keyboardPopup.isShowing()) {
            return true;
        }
        return false;
    }

    public static void sendTextToIme(String text) {
        ImeService ime = ImeGlobal.imeService;
        if (ime != null && ime.appSelectListener != null) {
            // Does nothing when there is no service or no appSelectListener.
            ime.appSelectListener.onAppSelected(text);
        }
    }

    public static void hideImeOnScreen() {
        ImeService ime = ImeGlobal.imeService;
        if (ime != null) {
            // Hides through the running service; does nothing without one.
            ime.hideSoft(true);
        }
    }

    public static int setAlphaChannel(int color, int alpha) {
        // Keeps the RGB bits of color and puts the low byte of alpha on top: 0xFF112233 with alpha
        // 0x180 gives 0x80112233.
        return (alpha & 0xFF) << 24 | (color & 0x00FFFFFF);
    }

    public static int blendColors(int baseColor, int beforeColor, int afterColor) {
        int baseAlpha = baseColor & 0xFF000000;
        int baseR = (baseColor & 0x00FF0000) >> 16;
        int baseG = (baseColor & 0x0000FF00) >> 8;
        int baseB = (baseColor & 0x000000FF);
        int beforeR = (beforeColor & 0x00FF0000) >> 16;
        int beforeG = (beforeColor & 0x0000FF00) >> 8;
        int beforeB = (beforeColor & 0x000000FF);
        int afterR = (afterColor & 0x00FF0000) >> 16;
        int afterG = (afterColor & 0x0000FF00) >> 8;
        int afterB = (afterColor & 0x000000FF);
        // Each channel is base * before / 255 + after in float, truncated to int, and base's alpha
        // is kept. For example, reds of 200, 128 and 10 give 100.39 + 10 = 110. Results are not
        // clamped, so a channel over 255 adds into the next channel through the sum below.
        int newR = (int) (baseR * 1.f * beforeR / 255 + afterR);
        int newG = (int) (baseG * 1.f * beforeG / 255 + afterG);
        int newB = (int) (baseB * 1.f * beforeB / 255 + afterB);
        return baseAlpha + (newR << 16) + (newG << 8) + newB;
    }

    public static String getContactName(final Context context, final String phoneNumber) {
        // Uri.encode escapes the number so it stays a single path segment of the lookup URI.
        final Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = context.getContentResolver().query(uri, new String[]{PhoneLookup._ID,
                PhoneLookup.DISPLAY_NAME}, null, null, null);

        String contactName = null;
        try {
            // Only the first matching row is read; no rows or a null cursor give null, and the
            // cursor is closed either way.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                int index = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
                contactName = cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return contactName;
    }

    /** Opens the in-app browser on the page: same as {@link ActivityRouter2#openBrowse}. */
    public static boolean openBrowse(Context context, com.baidu.input.cocomodule.browser.BrowseParam browseParam) {
        return ActivityRouter2.openBrowse(context, browseParam);
    }

    /** Starts the screen from anywhere: same as {@link ActivityRouter2#startIntent}. */
    public static boolean startIntent(Context context, Intent intent, byte code) {
        return ActivityRouter2.startIntent(context, intent, code);
    }

    /** Types the text into the field being edited; false while no field is being edited. */
    public static boolean commitText(String text) {
        com.baidu.input.ImeService service = ImeGlobal.imeService;
        android.view.inputmethod.InputConnection ic = service != null ? service.getCurrentInputConnection() : null;
        // A new cursor position of 1 places the cursor after the committed text; the result is
        // whatever the connection's commitText returns.
        return ic != null && text != null && ic.commitText(text, 1);
    }
}
