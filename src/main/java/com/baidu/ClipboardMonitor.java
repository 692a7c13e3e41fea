/*
 * Watches the system clipboard for an input method, saves each newly copied text as a clipboard
 * record, and tracks whether a paste suggestion for it should be offered. startClipboardListener
 * hooks a clip-change listener that calls onClipboardChanged, and a local broadcast receiver that
 * reacts when records are inserted, edited, deleted or cleaned. All state is static and shared:
 * the current session text in cloudSessionKey, flags such as recordPending and activeSession, and
 * timestamps cached in memory and persisted in AppPrefs.legacyLog under keys 164, 217, 218 and
 * 219. Getters such as getLastRecordTime and getCachedExtraText load lazily from those prefs, and
 * the clear methods remove the keys and set cached values so no reload follows.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cloudinput.CloudInfo;
import com.baidu.input.ime.front.clipboard.Record;
import com.baidu.util.Base64Encoder;

import java.util.concurrent.atomic.AtomicInteger;

public class ClipboardMonitor {
    /**
     * Holds the clip-change listener while it is registered; being non-null is also the guard that
     * stops startClipboardListener from adding a second one.
     */
    public static Object clipListener;
    /**
     * One-shot flags: onClipboardChanged resets both to true at its end, so
     * setPersistOnCopy(false) or setEnabled(false) affects only the next clipboard change that
     * reaches that reset.
     */
    public static boolean persistOnCopy;
    public static boolean monitorEnabled;
    /**
     * recordPending is set when a copied text is saved as a record and cleared when the receiver
     * sees that record inserted or edited; activeSession moves the opposite way.
     */
    public static boolean recordPending;
    public static boolean activeSession;
    public static String lastCopiedText;
    public static boolean cloudAllowed;
    /**
     * Text of the latest saved clipboard record; null means not yet loaded from prefs key 217,
     * which getProcessedCloudKey then reads.
     */
    public static String cloudSessionKey;
    public static String cachedExtraText;
    /**
     * Long.MIN_VALUE in lastRecordTime and lastExtraTime marks a value not yet read from prefs,
     * while 0 means cleared or absent.
     */
    public static long lastRecordTime;
    public static long lastExtraTime;
    public static long pendingPasteTime;
    public static TextProcessor textProcessor;
    /**
     * Counts copied texts the core check flagged, only while the pref_key_ccs setting is on;
     * resetChangeCount sets it back to zero.
     */
    public static AtomicInteger changeCount;
    /**
     * A text given through setLastSavedText is skipped by the next clipboard change that matches
     * it; the field goes back to empty once a different text is saved.
     */
    public static String lastSavedText;
    public static boolean receiverRegistered;
    public static BroadcastReceiver recordChangeReceiver;

    static {
        AppMethodBeat.i(144617);
        persistOnCopy = true;
        monitorEnabled = true;
        recordPending = false;
        activeSession = false;
        lastCopiedText = null;
        cloudAllowed = true;
        cloudSessionKey = null;
        cachedExtraText = null;
        lastRecordTime = Long.MIN_VALUE;
        lastExtraTime = Long.MIN_VALUE;
        pendingPasteTime = 0L;
        textProcessor = new CloudTextProcessor();
        changeCount = new AtomicInteger(0);
        lastSavedText = "";
        receiverRegistered = false;
        // Keeps session state in step with record changes made elsewhere; it only receives
        // broadcasts while registerReceiver has added it for the four record actions.
        recordChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppMethodBeat.i(146352);
                String action = intent.getAction();
                if ("INSERT_RECORD".equals(action) || "EDIT_RECORD".equals(action)) {
                    Record record = (Record) intent.getParcelableExtra("extra_note");
                    // Only the record matching the current session text starts the paste session:
                    // recordPending becomes false, activeSession true, and showPaste is called on
                    // the IME service. For example, after copying "abc", an INSERT_RECORD carrying
                    // a record with content "abc" shows paste, while one with "abd" is ignored.
                    if (record == null || !TextUtils.equals(ClipboardMonitor.getCloudSessionKey(), record.getContent())) {
                        AppMethodBeat.o(146352);
                        return;
                    } else {
                        ClipboardMonitor.passThrough(false);
                        ClipboardMonitor.setRecordPending(false);
                        ClipboardMonitor.setActiveSession(true);
                        ImeGlobal.imeService.showPaste();
                    }
                } else if ("DELETE_RECORDS".equals(action)) {
                    // With no copied text remembered there is nothing a deletion could match, so
                    // the broadcast is ignored.
                    if (TextUtils.isEmpty(ClipboardMonitor.getLastCopiedText())) {
                        AppMethodBeat.o(146352);
                        return;
                    }
                    Parcelable[] parcelableArrayExtra = intent.getParcelableArrayExtra("extra_notes");
                    if (parcelableArrayExtra == null || parcelableArrayExtra.length <= 0) {
                        AppMethodBeat.o(146352);
                        return;
                    }
                    // Each parcelable is cast to Record, so an element of another type throws
                    // ClassCastException.
                    Record[] recordArr = new Record[parcelableArrayExtra.length];
                    for (int i = 0; i < recordArr.length; i++) {
                        recordArr[i] = (Record) parcelableArrayExtra[i];
                    }
                    int length = recordArr.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 < length) {
                            Record record2 = recordArr[i2];
                            // Only the first record that came from the clipboard and equals the
                            // last copied text ends the session; records created any other way
                            // never clear it.
                            if (record2.isFromClipboard() && TextUtils.equals(ClipboardMonitor.getLastCopiedText(), record2.getContent())) {
                                NoteNotificationHelper.getInstance(context).onPrepare();
                                ClipboardMonitor.clearCloudSession();
                                break;
                            }
                            i2++;
                        } else {
                            break;
                        }
                    }
                } else if ("CLEAN_RECORDS".equals(action)) {
                    // Cleaning all records ends the session without checking any contents.
                    NoteNotificationHelper.getInstance(context).onPrepare();
                    ClipboardMonitor.clearCloudSession();
                }
                AppMethodBeat.o(146352);
            }
        };
        AppMethodBeat.o(144617);
    }

    public static void noOp(boolean z) {
    }

    public static boolean passThrough(boolean z) {
        return z;
    }

    public static String getCloudSessionKey() {
        return cloudSessionKey;
    }

    public static boolean setRecordPending(boolean z) {
        recordPending = z;
        return z;
    }

    public static boolean setActiveSession(boolean z) {
        activeSession = z;
        return z;
    }

    public static void setEnabled(boolean z) {
        monitorEnabled = z;
    }

    public static void updateCloudStats(String str) {
        AppMethodBeat.i(144593);
        // Does nothing unless the pref_key_ccs setting is on, which defaults to off;
        // onClipboardChanged calls this only with non-blank text.
        if (AppPrefs.defaultLog.getBoolean("pref_key_ccs", false)) {
            // The core checks the copied text (actCheckClip); 1 is a match.
            if (1 == IptCoreManager.getPlatformEnv().actCheckClip(str.toCharArray(), str.length())) {
                changeCount.incrementAndGet();
            }
            // Stores 1 or 0 depending on whether the named package is in the layout holder's
            // package list; with no layout holder it is 0.
            CloudInfo.baiduAppExist = isInCloudList("com.baidu.searchbox") ? 1 : 0;
        }
        AppMethodBeat.o(144593);
    }

    public static void setPersistOnCopy(boolean z) {
        persistOnCopy = z;
    }

    public static void setCloudSessionKey(String str) {
        AppMethodBeat.i(144591);
        cloudSessionKey = str;
        // cloudAllowed follows the key: false only for operational text, true for null, empty or
        // ordinary text.
        cloudAllowed = isNotOperationalText(str);
        AppMethodBeat.o(144591);
    }

    public static int getChangeCount() {
        AppMethodBeat.i(144614);
        int i = changeCount.get();
        AppMethodBeat.o(144614);
        return i;
    }

    public static String getProcessedCloudKey() {
        AppMethodBeat.i(144601);
        if (cloudSessionKey == null) {
            // Lazy load: when the key was cleared or never set, key 217 is read with an empty
            // default, and setCloudSessionKey also recomputes cloudAllowed; the next line assigns
            // the same value again.
            setCloudSessionKey(AppPrefs.legacyLog.getString(217, ""));
            cloudSessionKey = AppPrefs.legacyLog.getString(217, "");
        }
        // The result is the session key after textProcessor.process, not the raw stored text.
        String strA = textProcessor.process(cloudSessionKey);
        AppMethodBeat.o(144601);
        return strA;
    }

    public static long getLastRecordTime() {
        AppMethodBeat.i(144600);
        // The first call reads key 164 with default 0; after that the cached value is returned
        // even if the prefs change.
        if (Long.MIN_VALUE == lastRecordTime) {
            lastRecordTime = AppPrefs.legacyLog.getLong(164, 0L);
        }
        long j = lastRecordTime;
        AppMethodBeat.o(144600);
        return j;
    }

    public static long getPendingPasteTime() {
        return pendingPasteTime;
    }

    public static boolean hasRecentInsert() {
        AppMethodBeat.i(144604);
        // True once setCachedExtraText has stored a time, until clearExtraTime sets it to 0.
        boolean z = getExtraTime() > 0;
        AppMethodBeat.o(144604);
        return z;
    }

    public static boolean canShowPasteHint() {
        AppMethodBeat.i(144597);
        // The hint is suppressed while candidates show or the window is resized, or while the
        // floating window already hosts an edit panel.
        if (ImeGlobal.isShowingCandidate || ImeGlobal.isWindowResized) {
            AppMethodBeat.o(144597);
            return false;
        }
        boolean zIsInPopupView = false;
        Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
        if (panelPopupView != null && panelPopupView.isWindowShowing() && panelPopupView.getPopupHandler() != null && (panelPopupView.getPopupHandler() instanceof EditPanelView)) {
            zIsInPopupView = true;
        }
        boolean z = true;
        // If the settings instance throws IllegalStateException, the hint setting is treated as
        // on.
        try {
            z = SettingsManager2.getInstance().isPasteHintEnabled();
        } catch (IllegalStateException unused) {
        }
        // Besides the checks above, the hint also needs cloudAllowed and a non-landscape candidate
        // layout.
        boolean z2 = (!isCloudAllowed() || zIsInPopupView || !z || ImeGlobal.isLandscapeCandidate()) ? false : true;
        AppMethodBeat.o(144597);
        return z2;
    }

    public static boolean hasActiveRecordTime() {
        AppMethodBeat.i(144596);
        // A session counts only after the receiver set activeSession and a record time above 0 is
        // stored.
        boolean z = activeSession && getLastRecordTime() > 0;
        AppMethodBeat.o(144596);
        return z;
    }

    public static boolean shouldShowPaste() {
        AppMethodBeat.i(144598);
        boolean z = hasActiveRecordTime() && canShowPasteHint();
        AppMethodBeat.o(144598);
        return z;
    }

    public static boolean hasPendingPaste() {
        // pendingPasteTime is set with each saved record and cleared only by
        // resetPendingPasteTime, so this stays true until a consumer resets it.
        return activeSession && pendingPasteTime > 0;
    }

    public static boolean isRecordPending() {
        return recordPending;
    }

    public static boolean isCloudAllowed() {
        return cloudAllowed;
    }

    public static void resetChangeCount() {
        AppMethodBeat.i(144615);
        changeCount.set(0);
        AppMethodBeat.o(144615);
    }

    public static void clearCloudSession() {
        AppMethodBeat.i(144592);
        // Clears the session in memory and in prefs; afterwards getProcessedCloudKey reloads key
        // 217, now removed, as empty text.
        lastCopiedText = null;
        AppPrefs.legacyLog.remove(217).apply();
        // Passing null leaves cloudAllowed true, since isNotOperationalText treats empty input as
        // ordinary text.
        setCloudSessionKey(null);
        clearLastRecordTime();
        AppMethodBeat.o(144592);
    }

    public static boolean isInCloudList(String str) {
        AppMethodBeat.i(144594);
        if (ImeGlobal.layoutHolder == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(144594);
            return false;
        }
        boolean zContains = ImeGlobal.layoutHolder.getPackageNames().contains(str);
        AppMethodBeat.o(144594);
        return zContains;
    }

    public static String getLastCopiedText() {
        return lastCopiedText;
    }

    public static void clearExtraTime() {
        AppMethodBeat.i(144605);
        // Sets 0 rather than Long.MIN_VALUE so getExtraTime does not reread prefs; cachedExtraText
        // keeps its value.
        lastExtraTime = 0L;
        AppPrefs.legacyLog.remove(218).apply();
        AppMethodBeat.o(144605);
    }

    public static void clearLastRecordTime() {
        AppMethodBeat.i(144599);
        // Set to 0, not Long.MIN_VALUE, so getLastRecordTime returns the cleared value instead of
        // reloading.
        lastRecordTime = 0L;
        AppPrefs.legacyLog.remove(164).apply();
        AppMethodBeat.o(144599);
    }

    public static void setLastSavedText(String str) {
        lastSavedText = str;
    }

    public static void onClipboardChanged(Context context) {
        AppMethodBeat.i(144590);
        // Every non-null clipboard text is reported to ServiceManager3 before any filtering, blank
        // text included.
        CharSequence clipboardText = ClipboardUtils.getClipboardText(context);
        String strValueOf;
        if (clipboardText != null) {
            strValueOf = String.valueOf(clipboardText);
            ServiceManager3.getInstance().onStatusChanged(strValueOf, 1);
        } else {
            strValueOf = null;
        }
        // Null, empty and whitespace-only text stop here, before the one-shot flags are reset.
        if (isBlank(strValueOf)) {
            AppMethodBeat.o(144590);
            return;
        }
        // Text equal to the last copied text or the current session key is not saved again, but
        // still updates lastCopiedText below.
        if (!TextUtils.equals(lastCopiedText, strValueOf) && !TextUtils.equals(cloudSessionKey, strValueOf)) {
            updateCloudStats(strValueOf);
            if (monitorEnabled) {
                // A match with lastSavedText returns here, so lastCopiedText is not updated and
                // the one-shot flags keep their values.
                if (TextUtils.equals(lastSavedText, strValueOf)) {
                    AppMethodBeat.o(144590);
                    return;
                }
                lastSavedText = "";
                // persistOnCopy only decides the second argument passed to onNoteUpdated.
                if (persistOnCopy) {
                    NoteNotificationHelper.getInstance(context).onNoteUpdated(strValueOf, true);
                } else {
                    NoteNotificationHelper.getInstance(context).onNoteUpdated(strValueOf, false);
                }
                Record recordNewRecord = ClipboardRecordFactory.newRecord(strValueOf);
                recordNewRecord.setFromClipboard(true);
                // A new record starts a pending state, recordPending true and activeSession false,
                // until the receiver sees that record inserted or edited.
                recordPending = true;
                activeSession = false;
                ClipboardRecordManager.getInstance(context).updateRecord(recordNewRecord);
                long jCurrentTimeMillis = System.currentTimeMillis();
                // Time and text go to prefs keys 164 and 217 so the lazy getters can restore them;
                // pendingPasteTime gets the same instant as lastRecordTime.
                AppPrefs.legacyLog.putLong(164, jCurrentTimeMillis).putString(217, strValueOf).apply();
                setCloudSessionKey(strValueOf);
                lastRecordTime = jCurrentTimeMillis;
                pendingPasteTime = lastRecordTime;
            }
        }
        // With monitoring off, the copied text is not remembered as lastCopiedText.
        if (monitorEnabled) {
            lastCopiedText = strValueOf;
        }
        // Resetting here makes a disable or no-persist request last for one clipboard change only.
        monitorEnabled = true;
        persistOnCopy = true;
        AppMethodBeat.o(144590);
    }

    public static long getExtraTime() {
        AppMethodBeat.i(144603);
        // Loaded once from key 218 with default 0.
        if (Long.MIN_VALUE == lastExtraTime) {
            lastExtraTime = AppPrefs.legacyLog.getLong(218, 0L);
        }
        long j = lastExtraTime;
        AppMethodBeat.o(144603);
        return j;
    }

    public static String getCachedExtraText() {
        AppMethodBeat.i(144602);
        // null means not loaded; once loaded, even empty text is cached and key 219 is not read
        // again.
        if (cachedExtraText != null) {
            String str = cachedExtraText;
            AppMethodBeat.o(144602);
            return str;
        }
        cachedExtraText = AppPrefs.legacyLog.getString(219, "");
        String str2 = cachedExtraText;
        AppMethodBeat.o(144602);
        return str2;
    }

    public static boolean showCloudPopup(String str, boolean z) {
        AppMethodBeat.i(144609);
        // Needs the clipboard feature on and the IME service, its input view and the floating
        // window holder all present, otherwise returns false.
        if (ClipboardConfig.getInstance().getEnabled() && ImeGlobal.imeService != null && ImeGlobal.imeService.inputView != null && ImeGlobal.floatingWindowHolder != null) {
            // Operational texts count as handled without showing a popup.
            if (!isNotOperationalText(str)) {
                AppMethodBeat.o(144609);
                return true;
            }
            Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
            // When the popup is hidden and skin mode is off, a new QuickPasteDelegate is installed
            // and shown over the keymap view; when a QuickPasteDelegate is already the handler, it
            // is reused with the new text. Any other handler leads to false.
            if (!panelPopupView.isWindowShowing() && !ImeGlobal.isInSkinMode()) {
                panelPopupView.setPopupHandler(new QuickPasteDelegate(ImeGlobal.floatingWindowHolder, str, z));
                panelPopupView.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
                StatisticsManager.getInstance().count(172);
                AppMethodBeat.o(144609);
                return true;
            }
            FloatPopupBase popupHandler = panelPopupView.getPopupHandler();
            if (popupHandler instanceof QuickPasteDelegate) {
                ((QuickPasteDelegate) popupHandler).show(str, z);
                StatisticsManager.getInstance().count(172);
                AppMethodBeat.o(144609);
                return true;
            }
        }
        AppMethodBeat.o(144609);
        return false;
    }

    // Returns false for Base64 text that decodes to the operational prefix.
    public static boolean isNotOperationalText(String str) {
        AppMethodBeat.i(144608);
        // Empty text and text that fails to decode count as not operational, so they return true.
        if (TextUtils.isEmpty(str) || Base64Encoder.B64Decode(str, "UTF-8") == null || !Base64Encoder.B64Decode(str, "UTF-8").startsWith("baiduinputoperational:")) {
            AppMethodBeat.o(144608);
            return true;
        }
        AppMethodBeat.o(144608);
        return false;
    }

    public static void setCachedExtraText(String str) {
        AppMethodBeat.i(144606);
        // Empty text is ignored, leaving both the cached text and its time unchanged; otherwise
        // both are cached and written to keys 219 and 218 together.
        if (!TextUtils.isEmpty(str)) {
            cachedExtraText = str;
            lastExtraTime = System.currentTimeMillis();
            AppPrefs.legacyLog.putString(219, cachedExtraText).putLong(218, lastExtraTime).apply();
        }
        AppMethodBeat.o(144606);
    }

    @SuppressLint({"NewApi"})
    public static void stopClipboardListener(Context context) {
        AppMethodBeat.i(144613);
        // Acts only when a listener is registered; clearing clipListener lets
        // startClipboardListener register again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && clipListener != null) {
            ((ClipboardManager) context.getSystemService("clipboard")).removePrimaryClipChangedListener((ClipboardManager.OnPrimaryClipChangedListener) clipListener);
            clipListener = null;
            NoteNotificationHelper.getInstance(context).unregisterReceiver();
            unregisterReceiver(context);
        }
        AppMethodBeat.o(144613);
    }

    public static void unregisterReceiver(Context context) {
        AppMethodBeat.i(144612);
        // receiverRegistered makes register and unregister idempotent, so repeated calls do
        // nothing extra.
        if (receiverRegistered) {
            LocalBroadcastHelper.getInstance(context).unregisterReceiver(recordChangeReceiver);
            receiverRegistered = false;
        }
        AppMethodBeat.o(144612);
    }

    @SuppressLint({"NewApi"})
    public static void startClipboardListener(final Context context) {
        AppMethodBeat.i(144610);
        // Returns at once while the device is in a restricted mode.
        if (com.baidu.input.oem.VIVOUtils.isRestrictedMode) {
            AppMethodBeat.o(144610);
            return;
        }
        // clipListener is assigned before registration, so a later call returns early even if
        // adding it below threw; that exception is swallowed.
        if (ClipboardConfig.getInstance().getEnabled() && clipListener == null) {
            clipListener = (ClipboardManager.OnPrimaryClipChangedListener) () -> {
                AppMethodBeat.i(144616);
                onClipboardChanged(context);
                AppMethodBeat.o(144616);
            };
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
            if (clipboardManager != null) {
                try {
                    clipboardManager.addPrimaryClipChangedListener((ClipboardManager.OnPrimaryClipChangedListener) clipListener);
                    NoteNotificationHelper.getInstance(context).registerReceiver();
                } catch (Exception e) {
                }
            }
            // The record receiver is registered even when no clipboard manager was returned.
            registerReceiver(context);
        }
        AppMethodBeat.o(144610);
    }

    public static void registerReceiver(Context context) {
        AppMethodBeat.i(144611);
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("INSERT_RECORD");
            intentFilter.addAction("EDIT_RECORD");
            intentFilter.addAction("DELETE_RECORDS");
            intentFilter.addAction("CLEAN_RECORDS");
            LocalBroadcastHelper.getInstance(context).registerReceiver(recordChangeReceiver, intentFilter);
            receiverRegistered = true;
        }
        AppMethodBeat.o(144611);
    }

    public static void resetPendingPasteTime() {
        pendingPasteTime = 0L;
    }

    public static boolean isBlank(String str) {
        AppMethodBeat.i(144595);
        boolean zIsEmpty = str == null || TextUtils.isEmpty(str.trim());
        AppMethodBeat.o(144595);
        return zIsEmpty;
    }

    public static void pasteCloudText(String str, boolean z) {
        AppMethodBeat.i(144607);
        // Operational text is never pasted.
        if (!isNotOperationalText(str)) {
            AppMethodBeat.o(144607);
            return;
        }
        boolean z2 = false;
        if (ImeGlobal.featureFlags[4] || ImeGlobal.featureFlags[9] || FeatureSwitch3.isFeatureEnabled()) {
            IptCoreManager.getPlatformEnv().sendPadEvent(5, false);
        }
        if (ImeGlobal.imeService != null) {
            ImeGlobal.imeService.candidateController.prepareMessage();
        }
        // z2 records whether the candidate bar exists; both the message and the collapse steps
        // depend on it.
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.getCandViewWrapper() != null && ImeGlobal.imeService.getCandViewWrapper().getCandidateBar() != null) {
            z2 = true;
        }
        if (z2) {
            TouchablePanel touchablePanel = ImeGlobal.imeService.getCandViewWrapper().getCandidateBar().getMessagePanel();
            if (touchablePanel != null) {
                // The message panel shows the processed session key, not str.
                touchablePanel.setMessage(getProcessedCloudKey());
            }
        }
        // When z is true, supported ROMs collapse a CandidateView2 and others release the
        // candidate view; the candidate controller then refreshes.
        if (z && z2) {
            if (DeviceRomInfo.isSupported()) {
                KeyboardViewApi candViewWrapper = ImeGlobal.imeService.getCandViewWrapper();
                if (candViewWrapper instanceof CandidateView2) {
                    ((CandidateView2) candViewWrapper).collapse();
                }
            } else {
                ImeGlobal.imeService.getCandViewWrapper().release();
            }
            ImeGlobal.imeService.candidateController.refresh();
        }
        AppMethodBeat.o(144607);
    }

    /** A clipboard session is going on (the clipboard panel is in use). */
    public static boolean isActive() {
        return activeSession;
    }
}
