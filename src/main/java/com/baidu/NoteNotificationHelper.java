/*
 * Turns taps on the clipboard note notification into actions. getInstance builds one shared
 * instance around the application context. After registerReceiver has run, that instance's
 * broadcast receiver hears six action strings that share a prefix, and it parses the button number
 * from the suffix. Depending on the button, it bumps counters on ImeGlobal.abTestConfig, opens a
 * screen or cancels the notification, then collapses the status bar through reflection.
 * Recognition results for tapped text are kept in symbolCache so a repeated text is not recognized
 * again.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.front.recognition.SymbolData;
import com.baidu.input.search.CSrc;
import com.baidu.input_vivo.R;

import java.util.HashMap;
import java.util.Map;

public class NoteNotificationHelper {
    /**
     * Volatile so the unlocked read in getInstance sees a fully built instance without taking the
     * lock on every call.
     */
    public static volatile NoteNotificationHelper instance = null;
    public final Context context;
    /**
     * Read once at construction; collapseStatusBar uses it to choose which StatusBarManager method
     * to call.
     */
    public final int sdkInt = Build.VERSION.SDK_INT;
    public final FrontSlideManager frontSlideManager;
    public final FloatViewManager floatViewManager;
    public final NotificationManager notificationManager;
    /**
     * Maps newline-normalized note text to its recognition result. Button 6 adds entries and
     * getSymbolData reads them; nothing here removes them.
     */
    public final Map<String, RecognitionResult> symbolCache = new HashMap();
    /**
     * Shared by all instances. While it is above zero, showUserExperienceIfAllowed skips the
     * experience screen and takes its other branch.
     */
    public static int userExperienceCount = 0;

    public BroadcastReceiver actionReceiver;
    /**
     * Tracks whether actionReceiver is currently registered, so registerReceiver and
     * unregisterReceiver each act at most once per cycle.
     */
    public boolean registered;

    public NoteNotificationHelper(Context context) {
        super();
        AppMethodBeat.i(140630);
        // Dispatches on the button number appended to the action prefix. Actions with no number, a
        // non-numeric suffix, or a number outside 1 to 6 do nothing.
        this.actionReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                AppMethodBeat.i(138323);
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action) && action.startsWith("ime.front.note.ACTION_CLICK_SELF")) {
                    // The action ends with the number of the clicked button
                    int i = 0;
                    try {
                        // A suffix that does not parse leaves i at 0, which the check below treats
                        // as no button; an action ending in 3 gives i = 3.
                        i = Integer.parseInt(action.substring("ime.front.note.ACTION_CLICK_SELF".length()));
                    } catch (Exception e) {
                    }
                    if (i > 0) {
                        String stringExtra = intent.getStringExtra("extra_content");
                        switch (i) {
                            case 1:
                                // Button 1 bumps two counters and opens the clipboard screen with
                                // the note text. It then collapses the status bar and clears the
                                // record time if the text is the processed cloud key.
                                ImeConfig configStore2 = ImeGlobal.abTestConfig;
                                if (configStore2 != null) {
                                    configStore2.incrementBufferValue((short) 500);
                                    ImeGlobal.abTestConfig.incrementBufferValue((short) 528);
                                }
                                ClipboardMonitor.clearLastRecordTime();
                                openClipboardWithText(stringExtra);
                                collapseStatusBar();
                                clearCurrentNote(stringExtra);
                                break;
                            case 2:
                                ImeConfig configStore22 = ImeGlobal.abTestConfig;
                                if (configStore22 != null) {
                                    configStore22.incrementBufferValue((short) 502);
                                    ImeGlobal.abTestConfig.incrementBufferValue((short) 528);
                                }
                                ClipboardMonitor.clearLastRecordTime();
                                // Same as button 1 except that the text is routed with code 57
                                // directly rather than through openClipboardWithText, so no search
                                // source is reported.
                                ActivityRouter2.navigate(NoteNotificationHelper.this.context, (byte) 57, stringExtra);
                                collapseStatusBar();
                                clearCurrentNote(stringExtra);
                                break;
                            case 3:
                                ImeConfig configStore23 = ImeGlobal.abTestConfig;
                                if (configStore23 != null) {
                                    configStore23.incrementBufferValue((short) 504);
                                }
                                ClipboardMonitor.clearLastRecordTime();
                                // Button 3 opens ImeSubConfigActivity with settype 17 and the
                                // clipboard title, then hides the floating view. Unlike buttons 1
                                // and 2, it does not call clearCurrentNote.
                                Intent intent2 = new Intent();
                                intent2.setClass(NoteNotificationHelper.this.context, ImeSubConfigActivity.class);
                                intent2.putExtra("settype", (byte) 17);
                                intent2.putExtra("title", NoteNotificationHelper.this.context.getString(R.string.clipboard));
                                intent2.setFlags(268435456);
                                intent2.addFlags(134217728);
                                NoteNotificationHelper.this.context.startActivity(intent2);
                                floatViewManager.hideContent();
                                collapseStatusBar();
                                break;
                            case 4:
                                ImeConfig configStore24 = ImeGlobal.abTestConfig;
                                if (configStore24 != null) {
                                    configStore24.incrementBufferValue((short) 498);
                                }
                                returnFlag(false);
                                ClipboardMonitor.clearLastRecordTime();
                                // Button 4 also removes the notification itself by cancelling its
                                // id, besides collapsing the status bar.
                                NoteNotificationHelper.this.cancelNotification();
                                collapseStatusBar();
                                break;
                            case 5:
                                ClipboardMonitor.clearLastRecordTime();
                                // Button 5 leads either to the user experience screen or to slide
                                // mode, depending on the device checks in
                                // showUserExperienceIfAllowed.
                                showUserExperienceIfAllowed();
                                collapseStatusBar();
                                clearCurrentNote(stringExtra);
                                break;
                            case 6:
                                // Button 6 normalizes newlines first, so the cache key, the
                                // recognizer input and the fallback text are all the same string.
                                String replaceNewlines = FrontUtils.replaceNewlines(stringExtra);
                                // Recognition runs only on a cache miss. A repeated text reuses
                                // the stored result, including a null stored from recognize,
                                // because containsKey is true for a key mapped to null.
                                if (!NoteNotificationHelper.this.symbolCache.containsKey(replaceNewlines)) {
                                    NoteNotificationHelper.this.symbolCache.put(replaceNewlines, SymbolRecognizer2.getInstance(NoteNotificationHelper.this.context).recognize(replaceNewlines));
                                }
                                SymbolData symbolData = NoteNotificationHelper.this.getSymbolData(replaceNewlines);
                                // When symbol data exists, the recognized action runs and
                                // statistic 202 is recorded. Otherwise the text falls back to the
                                // clipboard screen, as with button 1.
                                if (symbolData != null) {
                                    reportClipboardSource();
                                    symbolData.performAction(NoteNotificationHelper.this.context, symbolData);
                                    StatisticsManager.getInstance().record(202);
                                } else {
                                    ClipboardMonitor.clearLastRecordTime();
                                    openClipboardWithText(replaceNewlines);
                                }
                                collapseStatusBar();
                                clearCurrentNote(replaceNewlines);
                                break;
                        }
                    }
                }
                AppMethodBeat.o(138323);
            }
        };
        this.registered = false;
        this.context = context;
        this.frontSlideManager = FrontSlideManager.getInstance();
        this.floatViewManager = FloatViewManager.getInstance();
        // Looked up once by service name and reused by cancelNotification.
        this.notificationManager = (NotificationManager) this.context.getSystemService("notification");
        AppMethodBeat.o(140630);
    }

    public static NoteNotificationHelper getInstance(Context context) {
        AppMethodBeat.i(140631);
        // Double-checked locking: the outer check skips the lock once the instance exists. The
        // inner check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (NoteNotificationHelper.class) {
                try {
                    if (instance == null) {
                        // The application context is preferred so the singleton does not keep a
                        // short-lived context passed in by the first caller. Contexts from later
                        // callers are ignored.
                        instance = new NoteNotificationHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                    }
                } catch (Throwable e) {
                    // Calls o before rethrowing so the i call is matched by an o call with the
                    // same id on this exit too.
                    AppMethodBeat.o(140631);
                    throw e;
                }
            }
        }
        NoteNotificationHelper noteNotificationHelper = instance;
        AppMethodBeat.o(140631);
        return noteNotificationHelper;
    }

    @SuppressLint("NewApi")
    public void onPrepare() {
    }

    @SuppressLint("NewApi")
    public void onNoteUpdated(String str, boolean z) {
    }

    public void registerReceiver() {
        AppMethodBeat.i(140632);
        if (!this.registered) {
            IntentFilter intentFilter = new IntentFilter();
            // Adds one action per button, prefix plus 1 through 6, matching the cases in the
            // receiver's switch; a new button needs both places changed.
            for (int i2 = 1; i2 <= 6; i2++) {
                intentFilter.addAction("ime.front.note.ACTION_CLICK_SELF" + i2);
            }
            // Because of the permission argument, only broadcasters holding that permission can
            // reach the receiver.
            this.context.registerReceiver(this.actionReceiver, intentFilter, "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
            this.registered = true;
        }
        AppMethodBeat.o(140632);
    }

    public void unregisterReceiver() {
        AppMethodBeat.i(140633);
        if (this.registered) {
            try {
                // A failure here is logged and registered is still reset, so a later
                // registerReceiver call registers again.
                this.context.unregisterReceiver(this.actionReceiver);
            } catch (Exception e) {
                Logger11.log(e);
            }
            this.registered = false;
        }
        AppMethodBeat.o(140633);
    }

    public final void reportClipboardSource() {
        AppMethodBeat.i(140627);
        // Marks the next search as coming automatically from the clipboard notification.
        // openClipboardWithText and button 6's symbol path both call this before navigating or
        // acting.
        CSrc cSrc = new CSrc(CSrc.SubdivisionSource.CLIPBOARD_NOTI, CSrc.InputType.AUTO);
        SearchSourceHolder.setSrc(cSrc);
        AppMethodBeat.o(140627);
    }

    public final void clearCurrentNote(String str) {
        AppMethodBeat.i(140626);
        // Clears the record time only when the cloud key is non-empty and equals the given text;
        // null or different text leaves it untouched.
        String processedCloudKey = ClipboardMonitor.getProcessedCloudKey();
        if (!TextUtils.isEmpty(processedCloudKey) && TextUtils.equals(processedCloudKey, str)) {
            ClipboardMonitor.clearLastRecordTime();
        }
        AppMethodBeat.o(140626);
    }

    public SymbolData getSymbolData(String str) {
        AppMethodBeat.i(140634);
        // Returns null when no result is cached for the text; otherwise returns whatever the
        // cached result's getSymbolData gives.
        RecognitionResult result = this.symbolCache.get(str);
        if (result != null) {
            SymbolData symbolData = result.getSymbolData();
            AppMethodBeat.o(140634);
            return symbolData;
        }
        AppMethodBeat.o(140634);
        return null;
    }

    public void cancelNotification() {
        AppMethodBeat.i(140635);
        this.notificationManager.cancel(4369);
        AppMethodBeat.o(140635);
    }

    public final void openClipboardWithText(String str) {
        AppMethodBeat.i(140628);
        reportClipboardSource();
        // Reports the clipboard search source first, then routes the text with code 53.
        ActivityRouter2.navigate(this.context, (byte) 53, str);
        AppMethodBeat.o(140628);
    }

    public static boolean returnFlag(boolean z) {
        return z;
    }

    public final void showUserExperienceIfAllowed() {
        AppMethodBeat.i(140629);
        // The experience screen opens only when all of these hold: the count is zero or less, the
        // device is Xiaomi, MiuiUtils reports the permission not granted, and MIUI V8 is detected.
        // If any check fails, slide mode is enabled if supported and the router is called with
        // code 69 and no text.
        if (userExperienceCount <= 0 && MiuiUtils.isXiaomi() && !MiuiUtils.isPermissionGranted(this.context) && MiuiUtils.isMiuiV8(this.context)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setClass(this.context, ImeUserExperienceActivity.class);
            intent.putExtra("key", 15);
            intent.setFlags(268435456);
            intent.addFlags(134217728);
            this.context.startActivity(intent);
            this.floatViewManager.hideContent();
        } else {
            this.frontSlideManager.enableSlideIfSupported(this.context);
            ActivityRouter2.navigate(this.context, (byte) 69, (String) null);
        }
        AppMethodBeat.o(140629);
    }

    public static void incrementUserExperienceCount() {
        // Once this has run, later button 5 taps skip the experience screen and take the
        // slide-mode branch.
        userExperienceCount++;
    }

    // Collapses the status bar through the hidden StatusBarManager API
    public final void collapseStatusBar() {
        AppMethodBeat.i(140637);
        Object systemService = this.context.getSystemService("statusbar");
        try {
            Class<?> cls = Class.forName("android.app.StatusBarManager");
            // API level 16 and below call collapse; later levels call collapsePanels. Any
            // reflection failure, such as a missing method or a null service, is swallowed and the
            // status bar stays as it was.
            if (this.sdkInt <= 16) {
                cls.getMethod("collapse").invoke(systemService);
            } else {
                cls.getMethod("collapsePanels").invoke(systemService);
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(140637);
    }
}
