/*
 * Records which requested permissions are denied with no rationale to show, then after the request
 * decides whether to finish the activity at once or to show a dialog explaining them.
 * onRequestPermissions must run first, because onRequestPermissionsWithRationale only considers
 * permissions that the earlier call stored in deniedPermissions. The dialog text is built by
 * formatPermissionList and joinPermissionNames from per-permission labels and usage texts. Every
 * path through the second call ends in finishing the activity, either directly or after a 360 ms
 * delay.
 */
package com.baidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.mpermissions.ImePermissionActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionDenialHandler implements PermissionRequester {
    /**
     * Keys are permissions that were denied with no rationale when onRequestPermissions last ran.
     * This class stores only true and reads only key membership.
     */
    public final Map<String, Boolean> deniedPermissions;

    public PermissionDenialHandler() {
        AppMethodBeat.i(58255);
        this.deniedPermissions = new HashMap();
        AppMethodBeat.o(58255);
    }

    @Override
    public boolean onRequestPermissions(Activity activity, ArrayList<String> permissions, int requestCode) {
        AppMethodBeat.i(58263);
        // Clearing first means only the latest request counts, so permissions from an earlier call
        // never reach the dialog.
        this.deniedPermissions.clear();
        for (String next : permissions) {
            // A permission is recorded only when the check returns -1 and no rationale is to be
            // shown. Granted permissions and those with a rationale pending are left out.
            if (ResourceCompat.checkSelfPermission(activity, next) == -1 && !shouldShowRationale(activity, next)) {
                this.deniedPermissions.put(next, true);
            }
        }
        AppMethodBeat.o(58263);
        return false;
    }

    /**
     * Collects the usage text of each permission, skipping those for which getPermissionUsage
     * returns "". Entries are joined with character 12289; for example, CAMERA plus an unlisted
     * permission gives only the camera usage, with no separator.
     */
    public String joinPermissionNames(Context context, List<String> permissions) {
        AppMethodBeat.i(58282);
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < permissions.size()) {
            String toast = getPermissionUsage(context, permissions.get(i));
            if (!TextUtils.isEmpty(toast)) {
                // The separator goes in only after something is already appended, so it never
                // leads or trails, and skipped entries leave no doubled separators.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append((char) 12289);
                }
                stringBuilder.append(toast);
            }
            i++;
        }
        String stringBuilder2 = stringBuilder.toString();
        AppMethodBeat.o(58282);
        return stringBuilder2;
    }

    /**
     * Keeps the permissions recorded earlier that still have no rationale, then either finishes
     * the activity immediately or shows the refusal dialog. It returns true on both paths and does
     * not read requestCode or disabled.
     */
    @Override
    public boolean onRequestPermissionsWithRationale(final Activity activity, List<String> permissions,
            int requestCode, boolean disabled) {
        Dialog dialog;
        Runnable finishActivity;
        AppMethodBeat.i(58272);
        final List arrayList = new ArrayList();
        for (String str : permissions) {
            if (this.deniedPermissions.containsKey(str) && !shouldShowRationale(activity, str)) {
                arrayList.add(str);
            }
        }
        // If nothing is left, or the list contains POST_NOTIFICATIONS, no dialog is shown. For
        // example, recorded CAMERA plus POST_NOTIFICATIONS just finishes the activity.
        if (arrayList.size() <= 0 || arrayList.contains("android.permission.POST_NOTIFICATIONS")) {
            activity.finish();
        } else {
            // One finishing action is shared by the settings button, the cancel button and dialog
            // cancellation.
            finishActivity = new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(58308);
                    activity.finish();
                    AppMethodBeat.o(58308);
                }
            };
            DialogBuilder dialogBuilder = new DialogBuilder(activity, -2);
            dialogBuilder.setTitleRes(R.string.vivo_permission_refuse_dialog_title);
            // The message takes two arguments, the quoted labels and the usage texts, both built
            // from the same filtered list.
            dialogBuilder.setMessageText(activity.getString(R.string.vivo_permission_refuse_dialog_message,
                    formatPermissionList(activity, arrayList),
                    joinPermissionNames(activity, arrayList)));
            dialogBuilder.setMessage(activity.getString(R.string.vivo_permission_refuse_suffix));
            // The negative slot holds the settings button. After 360 ms, posted on the content
            // view so it runs on the UI thread, it finishes the activity and then opens the
            // permission settings, in that order.
            dialogBuilder.setNegativeButton(R.string.btn_settings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppMethodBeat.i(143345);
                    activity.findViewById(android.R.id.content).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(143346);
                            finishActivity.run();
                            PermissionUtils4.openPermissionSettings();
                            AppMethodBeat.o(143346);
                        }
                    }, 360);
                    AppMethodBeat.o(143345);
                }
            });
            // The positive slot holds the cancel button, which only finishes the activity after
            // the same 360 ms delay.
            dialogBuilder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel,
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppMethodBeat.i(143188);
                    activity.findViewById(android.R.id.content).postDelayed(finishActivity, 360);
                    AppMethodBeat.o(143188);
                }
            });
            dialog = dialogBuilder.create();
            // Cancelling the dialog, for example with the back key, also finishes the activity, so
            // no path leaves it open.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    AppMethodBeat.i(151945);
                    activity.findViewById(android.R.id.content).postDelayed(finishActivity, 360);
                    AppMethodBeat.o(151945);
                }
            });
            dialog.show();
        }
        AppMethodBeat.o(58272);
        return true;
    }

    /**
     * Maps a permission to its short label. The three location permissions share one label, and
     * any unlisted permission returns "", which the formatters treat as "skip". Every branch calls
     * AppMethodBeat.o with 58293 before returning, and new cases keep that pairing.
     */
    public final String getPermissionLabel(Context context, String str) {
        AppMethodBeat.i(58293);
        String string;
        switch (str) {
            case "android.permission.GET_ACCOUNTS":
                string = context.getString(R.string.cta_account);
                AppMethodBeat.o(58293);
                return string;
            case "android.permission.READ_CONTACTS":
                string = context.getString(R.string.cta_contract);
                AppMethodBeat.o(58293);
                return string;
            case "android.permission.READ_PHONE_STATE":
                string = context.getString(R.string.cta_phone);
                AppMethodBeat.o(58293);
                return string;
            case "android.permission.RECORD_AUDIO":
                string = context.getString(R.string.cta_audio);
                AppMethodBeat.o(58293);
                return string;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                string = context.getString(R.string.cta_storage);
                AppMethodBeat.o(58293);
                return string;
            default:
                switch (str) {
                    case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    case "android.permission.ACCESS_COARSE_LOCATION":
                    case "android.permission.ACCESS_FINE_LOCATION":
                        string = context.getString(R.string.cta_location);
                        AppMethodBeat.o(58293);
                        return string;
                    default:
                        switch (str) {
                            case "android.permission.CAMERA":
                                string = context.getString(R.string.cta_camera);
                                AppMethodBeat.o(58293);
                                return string;
                            case "android.permission.READ_SMS":
                                string = context.getString(R.string.cta_sms);
                                AppMethodBeat.o(58293);
                                return string;
                            default:
                                AppMethodBeat.o(58293);
                                return "";
                        }
                }
        }
    }

    /**
     * An ImePermissionActivity answers through its own shouldShowRequestPermissionRationaleSys,
     * and any other activity goes through ActivityCompat. Both the recording step and the dialog
     * step use this method, so they apply the same test.
     */
    public final boolean shouldShowRationale(Activity activity, String str) {
        AppMethodBeat.i(58274);
        if (activity instanceof ImePermissionActivity) {
            boolean shouldShowRequestPermissionRationaleSys =
                    ((ImePermissionActivity) activity).shouldShowRequestPermissionRationaleSys(str);
            AppMethodBeat.o(58274);
            return shouldShowRequestPermissionRationaleSys;
        }
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                str);
        AppMethodBeat.o(58274);
        return shouldShowRequestPermissionRationale;
    }

    /**
     * Works like joinPermissionNames but uses the short labels and wraps each one in curly double
     * quotes. For example, CAMERA and READ_SMS give two quoted labels joined by character 12289.
     */
    public String formatPermissionList(Context context, List<String> permissions) {
        AppMethodBeat.i(58279);
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < permissions.size()) {
            String toast = getPermissionLabel(context, permissions.get(i));
            if (!TextUtils.isEmpty(toast)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append((char) 12289);
                }
                stringBuilder.append("\u201c");
                stringBuilder.append(toast);
                stringBuilder.append("\u201d");
            }
            i++;
        }
        String stringBuilder2 = stringBuilder.toString();
        AppMethodBeat.o(58279);
        return stringBuilder2;
    }

    /**
     * Uses the same grouping as getPermissionLabel, except that READ_PHONE_STATE has no case here.
     * That permission therefore appears among the quoted labels but adds nothing to the usage
     * texts.
     */
    public final String getPermissionUsage(Context context, String str) {
        AppMethodBeat.i(58306);
        String string;
        switch (str) {
            case "android.permission.GET_ACCOUNTS":
                string = context.getString(R.string.cta_usage_accounts);
                AppMethodBeat.o(58306);
                return string;
            case "android.permission.READ_CONTACTS":
                string = context.getString(R.string.cta_usage_contact);
                AppMethodBeat.o(58306);
                return string;
            case "android.permission.RECORD_AUDIO":
                string = context.getString(R.string.cta_usage_audio);
                AppMethodBeat.o(58306);
                return string;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                string = context.getString(R.string.cta_storage_desc);
                AppMethodBeat.o(58306);
                return string;
            default:
                switch (str) {
                    case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    case "android.permission.ACCESS_COARSE_LOCATION":
                    case "android.permission.ACCESS_FINE_LOCATION":
                        string = context.getString(R.string.cta_usage_location);
                        AppMethodBeat.o(58306);
                        return string;
                    default:
                        switch (str) {
                            case "android.permission.CAMERA":
                                string = context.getString(R.string.cta_usage_camera);
                                AppMethodBeat.o(58306);
                                return string;
                            case "android.permission.READ_SMS":
                                string = context.getString(R.string.cta_usage_sms);
                                AppMethodBeat.o(58306);
                                return string;
                            default:
                                AppMethodBeat.o(58306);
                                return "";
                        }
                }
        }
    }
}
