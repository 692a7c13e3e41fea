/*
 * Runs runtime permission requests for the keyboard through one shared instance. init copies a
 * ViewConfig into flags and builds two tables from permission flags: one to Android permission
 * names, one to display names. Callers pass names, often from getPermissionNames, to
 * requestPermissions; startRequest marks those already granted and launches ImePermissionActivity
 * with the rest. Results passed to onRequestPermissionsResult fill grantResults, and notifyResult
 * reports them. permissions, grantResults, requestCode and requesting are shared across these
 * steps, so one request runs at a time, and init must precede any call that uses context.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.input.mpermissions.ImePermissionActivity;
import com.baidu.input.mpermissions.PermissionResultDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionManager {
    /**
     * Same three names, in the same order, as the 4096 group in getPermissionNames.
     */
    public static final String[] MEDIA_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};

    // Display names of the permissions, keyed by permission flag.
    public SparseArray<String> permissionNames;
    // Android permission names, keyed by permission flag.
    public SparseArray<String> permissionMap;
    public KeyboardStateProvider stateProvider;
    public Context context;
    /**
     * Set while a request is in progress; requestPermissions returns early while it is set.
     */
    public boolean requesting;
    /**
     * Code of the current request; onRequestPermissionsResult records results only for this code.
     */
    public int requestCode;
    /**
     * One entry per permissions entry at the same index; true means granted.
     */
    public boolean[] grantResults;
    public String[] permissions;
    /**
     * Sent to the activity as "direct_request"; alwaysDirect forces it on.
     */
    public boolean directRequest;
    public PermissionCallback resultCallback;
    /**
     * Passed to resultCallback together with grantResults; reset sets it to 0.
     */
    public int resultFlags;
    public PermissionErrorListener errorListener;
    public PermissionRequester requester;
    public boolean showSettings;
    public boolean skipGuide;
    public boolean alwaysDirect;
    /**
     * Together with requesting, decides whether dispatchCallback acts.
     */
    public boolean dispatchEnabled;
    /**
     * Selects the alternate camera reason text in getReasonText.
     */
    public boolean arm64;
    public PermissionPage rationaleSource;
    public Drawable icon;
    public boolean requestNotifications;
    public boolean allowSkip;
    public boolean forceRequest;
    public PermissionHost permissionHost;
    public boolean aiMode;

    /**
     * Returns the one shared instance, created when InstanceHolder is first loaded.
     */
    public static PermissionManager getInstance() {
        AppMethodBeat.i(43870);
        PermissionManager scheduler = InstanceHolder.getInstance();
        AppMethodBeat.o(43870);
        return scheduler;
    }

    public void init(ViewConfig viewConfig) {
        AppMethodBeat.i(43903);
        // Each ViewConfig field lands in a field with a different name (imageProvider becomes
        // stateProvider, cacheEnabled becomes showSettings, and so on); the mapping is exactly
        // what these lines assign. Calling init again reassigns these fields and rebuilds both
        // tables.
        this.context = viewConfig.context;
        this.stateProvider = viewConfig.imageProvider;
        this.errorListener = viewConfig.styleConfig;
        this.requester = viewConfig.viewCallback;
        this.showSettings = viewConfig.cacheEnabled;
        this.skipGuide = viewConfig.autoPlay;
        this.alwaysDirect = viewConfig.loopEnabled;
        this.aiMode = viewConfig.muteEnabled;
        this.arm64 = viewConfig.fullScreenEnabled;
        PermissionPage permissionPage = viewConfig.layoutConfig;
        // A null layout config falls back to DefaultPermissionProvider, so rationaleSource is
        // non-null after init.
        if (permissionPage == null) {
            permissionPage = new DefaultPermissionProvider();
        }
        this.rationaleSource = permissionPage;
        this.icon = viewConfig.placeholder;
        this.requestNotifications = viewConfig.showBorder;
        this.allowSkip = viewConfig.roundCorners;
        this.forceRequest = viewConfig.scaleEnabled;
        SparseArray<String> sparseArray = new SparseArray<>();
        this.permissionMap = sparseArray;
        // Single permissions use one bit each (1 to 64, 1024 and 2048). The three media flags are
        // 4096 plus one bit: 4352 = 4096 + 256, 4608 = 4096 + 512, 5120 = 4096 + 1024. Flag 128
        // has no entry, so getPermissionNames(128) returns an array holding null.
        sparseArray.put(1, "android.permission.READ_PHONE_STATE");
        this.permissionMap.put(2, "android.permission.WRITE_EXTERNAL_STORAGE");
        this.permissionMap.put(4, "android.permission.ACCESS_COARSE_LOCATION");
        this.permissionMap.put(8, "android.permission.RECORD_AUDIO");
        this.permissionMap.put(16, "android.permission.CAMERA");
        this.permissionMap.put(64, "android.permission.READ_CONTACTS");
        this.permissionMap.put(32, "android.permission.WRITE_CALENDAR");
        this.permissionMap.put(1024, "android.permission.READ_SMS");
        this.permissionMap.put(4352, "android.permission.READ_MEDIA_IMAGES");
        this.permissionMap.put(4608, "android.permission.READ_MEDIA_VIDEO");
        this.permissionMap.put(5120, "android.permission.READ_MEDIA_AUDIO");
        this.permissionMap.put(2048, "android.permission.POST_NOTIFICATIONS");
        // Must run after context is set above, because the names are read from resources.
        initReasonTexts();
        AppMethodBeat.o(43903);
    }

    /**
     * Flags 2, 4, 8, 16 and 2048 get the app name as a prefix through buildTitle; 64 and 128 do
     * not. Flag 128 has no highlighted part (0). Any other flag, including combined codes such as
     * 68, returns an empty string.
     */
    public CharSequence getReasonText(int i) {
        AppMethodBeat.i(43996);
        if (i == 2) {
            SpannableStringBuilder buildTitle = buildTitle(StringIds.permission_reason_sd, StringIds.permission_sd_highlight);
            AppMethodBeat.o(43996);
            return buildTitle;
        } else if (i == 4) {
            SpannableStringBuilder buildTitle2 = buildTitle(StringIds.permission_reason_location, StringIds.permission_location_highlight);
            AppMethodBeat.o(43996);
            return buildTitle2;
        } else if (i == 16) {
            // arm64 switches to a different camera reason text; the highlighted part stays the
            // same.
            SpannableStringBuilder buildTitle3 = buildTitle(this.arm64 ? R.string.permission_reason_camera_arm64 : StringIds.permission_reason_camera, StringIds.permission_camera_highlight);
            AppMethodBeat.o(43996);
            return buildTitle3;
        } else if (i == 8) {
            SpannableStringBuilder buildTitle4 = buildTitle(StringIds.permission_reason_voice, StringIds.permission_voice_highlight);
            AppMethodBeat.o(43996);
            return buildTitle4;
        } else if (i == 64) {
            SpannableStringBuilder buildStyledText = buildStyledText(StringIds.permission_reason_phone_contact, StringIds.permission_phone_contact_highlight, false);
            AppMethodBeat.o(43996);
            return buildStyledText;
        } else if (i == 128) {
            SpannableStringBuilder buildStyledText2 = buildStyledText(StringIds.permission_reason_ar, 0, false);
            AppMethodBeat.o(43996);
            return buildStyledText2;
        } else if (i == 2048) {
            SpannableStringBuilder buildTitle5 = buildTitle(R.string.permission_reason_notification, R.string.permission_notifications);
            AppMethodBeat.o(43996);
            return buildTitle5;
        } else {
            AppMethodBeat.o(43996);
            return "";
        }
    }

    /**
     * Turns a flag or group code into permission names for requestPermissions. 256 and 258 give
     * location, contacts and phone state; 257 gives audio and phone state; 68 (64 + 4) gives
     * contacts then location; 4 gives location alone; 4096 gives the three media permissions.
     * Background location follows coarse location when isBackgroundLocationNeeded is true. Any
     * other code is looked up in permissionMap and yields a one-element array, whose element is
     * null when the code is unmapped.
     */
    public String[] getPermissionNames(int i) {
        AppMethodBeat.i(44040);
        if (i == 256) {
            String readPhoneState = "android.permission.READ_PHONE_STATE";
            List arrayList = new ArrayList(Arrays.asList("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CONTACTS", readPhoneState));
            if (isBackgroundLocationNeeded()) {
                // Index 1 places background location right after coarse location, the same order
                // the 258 and 4 cases use.
                arrayList.add(1, "android.permission.ACCESS_BACKGROUND_LOCATION");
            }
            // Notifications are added only on Android 13 or later, when the app targets 33 or
            // higher and requestNotifications is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getTargetSdk() >= 33 && this.requestNotifications) {
                arrayList.add("android.permission.POST_NOTIFICATIONS");
            }
            String[] result = (String[]) arrayList.toArray(new String[0]);
            AppMethodBeat.o(44040);
            return result;
        } else if (i == 257) {
            String[] result = {"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"};
            AppMethodBeat.o(44040);
            return result;
        } else if (i == 258) {
            boolean backgroundNeeded = isBackgroundLocationNeeded();
            String backgroundLocation = "android.permission.ACCESS_BACKGROUND_LOCATION";
            String coarseLocation = "android.permission.ACCESS_COARSE_LOCATION";
            String contacts = "android.permission.READ_CONTACTS";
            if (backgroundNeeded) {
                String[] result = {coarseLocation, backgroundLocation, contacts, "android.permission.READ_PHONE_STATE"};
                AppMethodBeat.o(44040);
                return result;
            }
            String[] result = {coarseLocation, contacts, "android.permission.READ_PHONE_STATE"};
            AppMethodBeat.o(44040);
            return result;
        } else if (i == 68) {
            boolean backgroundNeeded = isBackgroundLocationNeeded();
            String coarseLocation = "android.permission.ACCESS_COARSE_LOCATION";
            String backgroundLocation = "android.permission.ACCESS_BACKGROUND_LOCATION";
            String contacts = "android.permission.READ_CONTACTS";
            if (backgroundNeeded) {
                String[] result = {contacts, coarseLocation, backgroundLocation};
                AppMethodBeat.o(44040);
                return result;
            }
            String[] result = {contacts, coarseLocation};
            AppMethodBeat.o(44040);
            return result;
        } else if (i == 4) {
            boolean backgroundNeeded = isBackgroundLocationNeeded();
            String coarseLocation = "android.permission.ACCESS_COARSE_LOCATION";
            if (backgroundNeeded) {
                String[] result = {coarseLocation, "android.permission.ACCESS_BACKGROUND_LOCATION"};
                AppMethodBeat.o(44040);
                return result;
            }
            String[] result = {coarseLocation};
            AppMethodBeat.o(44040);
            return result;
        } else if (i == 512) {
            String[] result = {"com.baidu.input.cloud"};
            AppMethodBeat.o(44040);
            return result;
        } else if (i == 4096) {
            String[] result = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
            AppMethodBeat.o(44040);
            return result;
        } else {
            String[] result = {this.permissionMap.get(i)};
            AppMethodBeat.o(44040);
            return result;
        }
    }

    public void initReasonTexts() {
        AppMethodBeat.i(43922);
        this.permissionNames = new SparseArray<>();
        // The array needs at least seven entries; fewer makes the loop below throw
        // ArrayIndexOutOfBoundsException.
        String[] stringArray = this.context.getResources().getStringArray(R.array.permission_reason1);
        // Flags 1, 2, 4, ..., 64 take the array entries in order.
        int i = 1;
        for (int i2 = 0; i2 <= 6; i2++) {
            this.permissionNames.put(i, stringArray[i2]);
            i <<= 1;
        }
        // The higher flags get their own strings: 4352, 4608 and 5120 name the single media kinds,
        // and 4096 names all media.
        this.permissionNames.put(1024, this.context.getResources().getString(R.string.permission_sms));
        this.permissionNames.put(4096, this.context.getString(R.string.permission_read_medias));
        this.permissionNames.put(4352, this.context.getString(R.string.permission_read_images));
        this.permissionNames.put(4608, this.context.getString(R.string.permission_read_videos));
        this.permissionNames.put(5120, this.context.getString(R.string.permission_read_audio));
        this.permissionNames.put(2048, this.context.getString(R.string.permission_notifications));
        this.context.getResources().getStringArray(R.array.permission_refuse);
        AppMethodBeat.o(43922);
    }

    /**
     * Joins with "、" the display names of the flags set in i. The first loop checks bits 1 to 64
     * in ascending order, so i = 6 gives the names of flags 2 and 4. After that, at most one
     * combined flag is added, and for exactly 4096 one name is added per media permission not yet
     * granted.
     */
    public String buildReasonText(int i) {
        AppMethodBeat.i(44119);
        int i2 = 1;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i3 = 0; i3 <= 6; i3++) {
            if ((i2 & i) != 0) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(this.permissionNames.get(i2));
            }
            i2 <<= 1;
        }
        String str = "、";
        // Only the first matching combined flag is listed.
        for (int i5 : new int[]{5120, 4608, 4352, 2048, 1024}) {
            if ((i & i5) == i5) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(str);
                }
                stringBuilder.append(this.permissionNames.get(i5));
                break;
            }
        }
        // 4096 matches none of the combined flags above (4096 & 5120 = 4096, not 5120), so its
        // names come only from this check of what is still missing.
        if (i == 4096) {
            if (!EmojiSwitch.isPermissionGrantedChecked("android.permission.READ_MEDIA_IMAGES")) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(str);
                }
                stringBuilder.append(this.permissionNames.get(4352));
            }
            if (!EmojiSwitch.isPermissionGrantedChecked("android.permission.READ_MEDIA_VIDEO")) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(str);
                }
                stringBuilder.append(this.permissionNames.get(4608));
            }
            if (!EmojiSwitch.isPermissionGrantedChecked("android.permission.READ_MEDIA_AUDIO")) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(str);
                }
                stringBuilder.append(this.permissionNames.get(5120));
            }
        }
        str = stringBuilder.toString();
        AppMethodBeat.o(44119);
        return str;
    }

    /**
     * Holds the singleton; the JVM runs the static initializer once, on first use of the holder.
     */
    public static class InstanceHolder {
        public static final PermissionManager instance;

        static {
            AppMethodBeat.i(45979);
            instance = new PermissionManager();
            AppMethodBeat.o(45979);
        }

        public static PermissionManager getInstance() {
            return instance;
        }
    }

    /**
     * Starts idle: aiMode is off and reset clears the request state. context stays null until
     * init.
     */
    public PermissionManager() {
        AppMethodBeat.i(43877);
        this.aiMode = false;
        reset();
        AppMethodBeat.o(43877);
    }

    public PermissionErrorListener getErrorListener() {
        return this.errorListener;
    }

    public boolean isShowSettings() {
        return this.showSettings;
    }

    public PermissionRequester getPolicy() {
        return this.requester;
    }

    /**
     * In aiMode the message is one formatted string, with the reason text placed both before and
     * after the app name. Otherwise the template gets the reason text in blue at its first "$",
     * and a template without "$" comes back without the names. Flag 4 uses a location template and
     * appends a guide line.
     */
    public CharSequence buildRefuseMessage(int i) {
        AppMethodBeat.i(44083);
        String string = this.context.getString(StringIds.app_name);
        if (this.aiMode) {
            String reasonText = buildReasonText(i);
            String message = this.context.getString(StringIds.ai_permission_refuse_suffix, reasonText, string, reasonText);
            AppMethodBeat.o(44083);
            return message;
        }
        String refuseSuffix = this.context.getString(StringIds.permission_refuse_suffix, string);
        String template = i == 4 ? this.context.getString(R.string.location_permission_refuse_suffix, string) : refuseSuffix;
        String reasonText = buildReasonText(i);
        SpannableStringBuilder builder = new SpannableStringBuilder(template);
        SpannableString highlighted = new SpannableString(reasonText);
        // Span flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the color does not spread to text inserted
        // at either edge.
        highlighted.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(this.context, R.color.permission_dialog_blue)), 0, reasonText.length(), 33);
        // "$" marks where the highlighted permission names go.
        int indexOf = builder.toString().indexOf("$");
        if (indexOf >= 0) {
            builder.replace(indexOf, indexOf + 1, highlighted);
        }
        if (i == 4) {
            builder.append(this.context.getString(R.string.guid_location_permission_allow));
        }
        AppMethodBeat.o(44083);
        return builder;
    }

    /**
     * Does nothing when init set no state provider.
     */
    public void cancelCallback() {
        AppMethodBeat.i(44122);
        KeyboardStateProvider keyboardStateProvider = this.stateProvider;
        if (keyboardStateProvider != null) {
            keyboardStateProvider.isReady();
        }
        AppMethodBeat.o(44122);
    }

    public Context getContext() {
        return this.context;
    }

    public PermissionHost getPermissionHost() {
        return this.permissionHost;
    }

    public PermissionPage getRationaleSource() {
        return this.rationaleSource;
    }

    public boolean isSkipGuide() {
        return this.skipGuide;
    }

    /**
     * Returns quietly, without calling resultCallback, while the keyguard is locked or another
     * request is in progress; a request made while the keyguard is locked is kept as the pending
     * request, which {@link #request()} makes again later. Null or empty input clears the
     * requesting flag and notifies errorListener with 0 and the code, then throws.
     */
    public void requestPermissions(String[] strArr, int i, PermissionCallback resultCallback, boolean z) {
        AppMethodBeat.i(43938);
        if (isRequesting()) {
            AppMethodBeat.o(43938);
            return;
        }
        if (isKeyguardLocked()) {
            this.pendingRequest = new PendingRequest(strArr, i, resultCallback, z);
            AppMethodBeat.o(43938);
            return;
        }
        // requesting is set before the input is checked, so the failure branch has to clear it
        // again before throwing.
        this.requesting = true;
        if (strArr == null || strArr.length <= 0) {
            this.requesting = false;
            PermissionErrorListener permissionErrorListener = this.errorListener;
            if (permissionErrorListener != null) {
                permissionErrorListener.onError(0, i);
            }
            RuntimeException runtimeException = new RuntimeException("permissions cannot be null or empty!");
            AppMethodBeat.o(43938);
            throw runtimeException;
        }
        this.resultCallback = resultCallback;
        this.permissions = strArr;
        // A fresh array with every entry false; startRequest then marks the names already granted.
        this.grantResults = new boolean[strArr.length];
        if (this.alwaysDirect) {
            z = true;
        }
        this.directRequest = z;
        startRequest(i);
        AppMethodBeat.o(43938);
    }

    /**
     * Same as the four-argument form with direct off, unless alwaysDirect turns it on.
     */
    public void requestPermissions(String[] strArr, int i, PermissionCallback resultCallback) {
        AppMethodBeat.i(43941);
        requestPermissions(strArr, i, resultCallback, false);
        AppMethodBeat.o(43941);
    }

    /**
     * Wraps one name in an array. A null name still reaches startRequest, which records it as not
     * granted and reports at once without starting the activity.
     */
    public void requestPermission(String str, int i, PermissionCallback resultCallback) {
        AppMethodBeat.i(43944);
        requestPermissions(new String[]{str}, i, resultCallback, false);
        AppMethodBeat.o(43944);
    }

    public void requestPermission(String str, int i, PermissionCallback resultCallback, boolean z) {
        AppMethodBeat.i(43947);
        requestPermissions(new String[]{str}, i, resultCallback, z);
        AppMethodBeat.o(43947);
    }

    /**
     * Results are recorded only when the code matches the current request and there is one result
     * per name; otherwise grantResults stay as startRequest left them. notifyResult runs in every
     * case. A result of 0 is PERMISSION_GRANTED, and anything else counts as denied.
     */
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr, PermissionCallback4 callback) {
        AppMethodBeat.i(43950);
        if (i == this.requestCode) {
            int length;
            if (strArr == null) {
                length = 0;
            } else {
                length = strArr.length;
            }
            if (iArr.length == length) {
                for (int i3 = 0; i3 < length; i3++) {
                    boolean granted = true;
                    // Background location does not exist as a separate permission before Android 10.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(strArr[i3])) {
                        setGrantResult(strArr[i3], true);
                    } else {
                        if (iArr[i3] != 0) {
                            granted = false;
                        }
                        // setGrantResult matches by name, so the result also reaches every
                        // repeated copy of that name in permissions.
                        setGrantResult(strArr[i3], granted);
                    }
                }
            }
        }
        notifyResult(callback);
        AppMethodBeat.o(43950);
    }

    @TargetApi(23)
    public final void notifyResult(PermissionCallback4 callback) {
        AppMethodBeat.i(43957);
        if (callback != null) {
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            if (this.permissions != null) {
                for (int i = 0; i < this.permissions.length; i++) {
                    String str = this.permissions[i];
                    if (this.grantResults[i]) {
                        granted.add(str);
                    } else if ((callback instanceof ImePermissionActivity) && !((ImePermissionActivity) callback).shouldShowRequestPermissionRationaleSys(this.permissions[i])) {
                        denied.add(str);
                    }
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                callback.onPermissionsGranted(this.requestCode, granted);
            } else if (!denied.isEmpty()) {
                callback.onPermissionsDenied(this.requestCode, denied);
            } else if (callback instanceof Activity) {
                ((Activity) callback).finish();
            }
        }
        PermissionCallback resultCallback = this.resultCallback;
        if (resultCallback != null) {
            resultCallback.onResult(this.grantResults, this.resultFlags);
        }
        AppMethodBeat.o(43957);
    }

    /**
     * True on Android 10 (API 29), and on later versions only while the app targets 29 or lower.
     * Example: API 31 with target 29 gives true; with target 30 it gives false.
     */
    public final boolean isBackgroundLocationNeeded() {
        AppMethodBeat.i(44049);
        boolean z = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
        if (z || (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && getTargetSdk() <= 29)) {
            z = true;
        } else {
            z = false;
        }
        AppMethodBeat.o(44049);
        return z;
    }

    /**
     * Clears the request state but keeps permissions, grantResults and resultCallback from the
     * last request; requestCode -1 makes results carrying an earlier code stop matching.
     */
    public final void reset() {
        this.requesting = false;
        this.requestCode = -1;
        this.directRequest = false;
        this.dispatchEnabled = false;
        this.resultFlags = 0;
    }

    @TargetApi(23)
    public final int startRequest(int i) {
        AppMethodBeat.i(43977);
        this.requestCode = i;
        String[] strArr = this.permissions;
        ArrayList<String> missing = null;
        if (strArr != null && strArr.length > 0) {
            int length = strArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                String str = this.permissions[i2];
                if (str != null) {
                    if (!EmojiSwitch.isPermissionGrantedChecked(str)) {
                        if (missing == null) {
                            missing = new ArrayList<>(length);
                        }
                        missing.add(str);
                    } else {
                        this.grantResults[i2] = true;
                    }
                } else {
                    this.grantResults[i2] = false;
                }
            }
            if (missing == null || missing.size() <= 0) {
                notifyResult((PermissionCallback4) null);
                reset();
                AppMethodBeat.o(43977);
                return -1;
            }
            Intent intent = new Intent(this.context, ImePermissionActivity.class);
            intent.putExtra("permission", missing);
            intent.putExtra("permission_code", i);
            intent.putExtra("direct_request", this.directRequest);
            // Flags 32768 (FLAG_ACTIVITY_CLEAR_TASK) and 268435456 (FLAG_ACTIVITY_NEW_TASK) are
            // set because context need not be an Activity. requesting stays set after this launch.
            intent.setFlags(32768);
            intent.addFlags(268435456);
            this.context.startActivity(intent);
            AppMethodBeat.o(43977);
            return i;
        }
        AppMethodBeat.o(43977);
        return -1;
    }

    /**
     * Reads targetSdkVersion from the app info, so init must have set context.
     */
    public final int getTargetSdk() {
        AppMethodBeat.i(44050);
        int i = this.context.getApplicationInfo().targetSdkVersion;
        AppMethodBeat.o(44050);
        return i;
    }

    public final void setGrantResult(String str, boolean z) {
        AppMethodBeat.i(43959);
        if (this.permissions != null) {
            int i = 0;
            while (true) {
                String[] strArr = this.permissions;
                if (i >= strArr.length) {
                    break;
                }
                if (strArr[i] != null && strArr[i].equals(str)) {
                    this.grantResults[i] = z;
                }
                i++;
            }
        }
        AppMethodBeat.o(43959);
    }

    public final SpannableStringBuilder buildTitle(int i, int i2) {
        AppMethodBeat.i(44001);
        SpannableStringBuilder buildStyledText = buildStyledText(i, i2, true);
        AppMethodBeat.o(44001);
        return buildStyledText;
    }

    /**
     * Joins the optional app name with text i, then colors the first occurrence of highlight
     * string i2 in permission-dialog blue. An i2 of 0 or less means no highlight, and a highlight
     * not found in the text leaves the text plain.
     */
    public final SpannableStringBuilder buildStyledText(int i, int i2, boolean z) {
        AppMethodBeat.i(44015);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Resources resources = this.context.getResources();
        String string = z ? resources.getString(StringIds.app_name) : "";
        String string2 = resources.getString(i);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string);
        stringBuilder.append(string2);
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        if (i2 > 0) {
            string = resources.getString(i2);
            i = spannableString.toString().indexOf(string);
            if (i != -1) {
                spannableString.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(this.context, R.color.permission_dialog_blue)), i, string.length() + i, 33);
            }
        }
        spannableStringBuilder.append(spannableString);
        AppMethodBeat.o(44015);
        return spannableStringBuilder;
    }

    /**
     * Returns icon resources for flags 2, 4, 8, 16 and 64 and null for any other flag, so callers
     * have to check for null.
     */
    public int[] getIconResIds(int i) {
        if (i == 2) {
            return new int[]{DrawableResIds2.permission_words_icon, DrawableResIds2.permission_skin_icon};
        } else if (i == 4) {
            return new int[]{DrawableResIds2.permission_location_icon, DrawableResIds2.permission_words_icon};
        } else if (i == 8) {
            return new int[]{DrawableResIds2.permission_voice_icon};
        } else if (i == 16) {
            return new int[]{DrawableResIds2.permission_camera_icon};
        } else if (i != 64) {
            return null;
        } else {
            return new int[]{DrawableResIds2.permission_contacts_icon};
        }
    }

    /**
     * Cancel only dismisses the dialog; OK dismisses it and then opens the permission settings.
     */
    public PermissionResultDialog createDialog(Context context, IBinder iBinder) {
        AppMethodBeat.i(44128);
        PermissionResultDialog permissionDialog = new PermissionResultDialog(context, iBinder, new PermissionResultDialog.PermissionResultListener() {
            @Override
            public void onCancelClick(AlertDialog dialog) {
                AppMethodBeat.i(47810);
                dialog.dismiss();
                AppMethodBeat.o(47810);
            }

            @Override
            public void onOkClick(AlertDialog dialog) {
                AppMethodBeat.i(47814);
                dialog.dismiss();
                PermissionUtils4.openPermissionSettings();
                AppMethodBeat.o(47814);
            }
        }, 64);
        AppMethodBeat.o(44128);
        return permissionDialog;
    }

    /**
     * Acts only while a request is in progress and dispatchEnabled is set. Codes 256, 4 and 64
     * each call one query on stateProvider and return true; any other code returns false.
     * stateProvider has to be set by init.
     */
    public boolean dispatchCallback(int i) {
        AppMethodBeat.i(44093);
        if (this.requesting && this.dispatchEnabled) {
            if (i == 256) {
                this.stateProvider.isVisible();
            } else if (i == 4) {
                this.stateProvider.isActive();
            } else if (i == 64) {
                this.stateProvider.isReady();
            } else {
                AppMethodBeat.o(44093);
                return false;
            }
            AppMethodBeat.o(44093);
            return true;
        }
        AppMethodBeat.o(44093);
        return false;
    }

    public int getDialogStyle() {
        AppMethodBeat.i(44051);
        // Throws NullPointerException if init set no state provider.
        int mode = this.stateProvider.getMode();
        AppMethodBeat.o(44051);
        return mode;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public boolean isRequesting() {
        return this.requesting;
    }

    /**
     * Uses inKeyguardRestrictedInputMode; a missing KeyguardManager counts as unlocked, so the
     * request goes ahead.
     */
    public boolean isKeyguardLocked() {
        AppMethodBeat.i(43929);
        KeyguardManager keyguardManager = (KeyguardManager) this.context.getSystemService("keyguard");
        if (keyguardManager != null) {
            boolean inKeyguardRestrictedInputMode = keyguardManager.inKeyguardRestrictedInputMode();
            AppMethodBeat.o(43929);
            return inKeyguardRestrictedInputMode;
        }
        AppMethodBeat.o(43929);
        return false;
    }

    public boolean isAllowSkip() {
        return this.allowSkip;
    }

    public boolean isForceRequest() {
        return this.forceRequest;
    }

    /**
     * Returns aiMode, which switches buildRefuseMessage to its single formatted text.
     */
    public boolean isSkipGuide2() {
        return this.aiMode;
    }

    /** A request that came while the keyguard was locked; null when none waits. */
    public PendingRequest pendingRequest;

    /** The arguments of a permission request that waits to be made. */
    public static final class PendingRequest {
        public final String[] permissions;
        public final int requestCode;
        public final PermissionCallback callback;
        public final boolean direct;

        public PendingRequest(String[] permissions, int requestCode, PermissionCallback callback, boolean direct) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.callback = callback;
            this.direct = direct;
        }
    }

    /** Whether a request made while the keyguard was locked waits to be made. */
    public boolean hasPendingRequest() {
        return this.pendingRequest != null;
    }

    /**
     * Makes the waiting request now (the keyboard calls this when it shows again); while the
     * keyguard is still locked it stays pending.
     */
    public void request() {
        PendingRequest pending = this.pendingRequest;
        if (pending == null) {
            return;
        }
        // Cleared before the call, so a keyguard that is still locked stores a fresh pending
        // request. If another request is in progress, requestPermissions returns early and this
        // request is not kept.
        this.pendingRequest = null;
        requestPermissions(pending.permissions, pending.requestCode, pending.callback, pending.direct);
    }

    /**
     * Whether storage is taken as granted without asking the system; off until
     * {@link #setSkipStoragePermissionCheck} turns it on.
     */
    public boolean skipStorageCheck;

    /**
     * Whether the stored global permission bits ("permission_global_flag") can veto a permission
     * that the system reports as granted; off until {@link #setGlobalPermissionFlagEnabled}.
     */
    public boolean globalPermissionFlag;

    /** Whether storage counts as granted without asking the system. */
    public boolean skipStoragePermissionCheck() {
        return this.skipStorageCheck;
    }

    public void setSkipStoragePermissionCheck(boolean skip) {
        this.skipStorageCheck = skip;
    }

    /** Whether a permission also needs its stored global bit (see EmojiSwitch.isApplyGranted). */
    public boolean isGlobalPermissionFlagEnabled() {
        return this.globalPermissionFlag;
    }

    public void setGlobalPermissionFlagEnabled(boolean enabled) {
        this.globalPermissionFlag = enabled;
    }
}
