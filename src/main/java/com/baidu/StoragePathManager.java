/*
 * Keeps one lazily created manager that picks the storage root source from the storage permission
 * state. The constructor may clear the stored agreement flag on API 23+ and then picks a source.
 * getStorageDir picks again on each call, so the returned root follows the current permission.
 * refreshStorageStrategy(true) can also start a permission request whose callback records a denial
 * and then ends the process.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

import org.aspectj.lang.JoinPoint;

public class StoragePathManager {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully constructed manager
     * to other threads.
     */
    public static volatile StoragePathManager instance;
    /**
     * Replaced only when its class no longer matches the permission state, so repeated refreshes
     * keep the same object.
     */
    public StoragePathSource storageStrategy;

    public StoragePathManager() {
        AppMethodBeat.i(152309);
        try {
            if (DeviceRomInfo.isAtLeastApi23()) {
                if (ImeGlobal.abTestConfig == null) {
                    ImeGlobal.abTestConfig = ImeConfig.getInstance();
                }
                // An empty current version stores the agreement flag as false, which makes
                // hasStoragePermission report false on API 23+.
                if (TextUtils.isEmpty(ImeGlobal.abTestConfig.getCurrentVersion())) {
                    AppPrefs.legacyLog.putBoolean("PUB_KEY_STORAGE_PERMISSION_AGREE", false).apply();
                }
            }
        } catch (Exception e) {
            // best effort; the current permission state is used as it is
        }
        refreshStorageStrategy(false);
        AppMethodBeat.o(152309);
    }

    public static StoragePathManager getInstance() {
        AppMethodBeat.i(152312);
        if (instance == null) {
            synchronized (StoragePathManager.class) {
                try {
                    // Checked again under the class lock so two racing callers create only one
                    // manager.
                    if (instance == null) {
                        instance = new StoragePathManager();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(152312);
                    throw e;
                }
            }
        }
        StoragePathManager manager = instance;
        AppMethodBeat.o(152312);
        return manager;
    }

    public boolean hasStoragePermission() {
        AppMethodBeat.i(152310);
        PreferenceStore globalReferenceStore = AppPrefs.legacyLog;
        // Below API 23 this is always true. From API 23 it is false when the agreement flag is
        // stored false (an unset flag counts as true) or when neither write nor read external
        // storage is granted; either one granted is enough.
        if (DeviceRomInfo.isAtLeastApi23() && (!globalReferenceStore.getBoolean("PUB_KEY_STORAGE_PERMISSION_AGREE", true) || (!PermissionUtils4.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE") && !PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_EXTERNAL_STORAGE")))) {
            AppMethodBeat.o(152310);
            return false;
        }
        AppMethodBeat.o(152310);
        return true;
    }

    public File getStorageDir() {
        AppMethodBeat.i(152313);
        // Passing false means this only swaps the source and never starts a permission request.
        refreshStorageStrategy(false);
        File root = this.storageStrategy.getStorageRoot();
        AppMethodBeat.o(152313);
        return root;
    }

    /**
     * Returns false only when a permission request was just started; otherwise returns true once
     * the source matches the permission state.
     */
    public boolean refreshStorageStrategy(boolean forceRequestPer) {
        AppMethodBeat.i(152311);
        if (!hasStoragePermission()) {
            PreferenceStore globalReferenceStore = AppPrefs.legacyLog;
            if (!(this.storageStrategy instanceof ExternalStoragePathProvider)) {
                this.storageStrategy = new ExternalStoragePathProvider();
            }
            // The request goes out only when asked for and the user has not declined before, since
            // a denial stores the flag as false.
            if (forceRequestPer && globalReferenceStore.getBoolean("PUB_KEY_STORAGE_PERMISSION_AGREE", true)) {
                PermissionManager.getInstance().requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2, new PermissionCallback() {
                    public static JoinPoint.StaticPart signature = null;

                    static {
                        AppMethodBeat.i(145830);
                        initSignature();
                        AppMethodBeat.o(145830);
                    }

                    public static void initSignature() {
                        AppMethodBeat.i(145831);
                        // the declaring type recorded for the exit call is this callback class
                        JoinPointFactory delayInit = new JoinPointFactory("PathManager.java", new Object() {
                        }.getClass().getEnclosingClass());
                        // Describes the System.exit(int) call made in onResult, for the join point
                        // handed to AppExitAspect before the exit.
                        signature = delayInit.createMethodId("method-call", delayInit.parseMethod("9", "exit", "java.lang.System", "int", "status", "", "void"), 98);
                        AppMethodBeat.o(145831);
                    }

                    @Override
                    public void onResult(boolean[] grantedArr, int requestCode) {
                        AppMethodBeat.i(145829);
                        // Only the first result is read, and a denial is saved so later forced
                        // refreshes skip the request. The process exits whether or not the
                        // permission was granted.
                        if (!grantedArr[0]) {
                            globalReferenceStore.putBoolean("PUB_KEY_STORAGE_PERMISSION_AGREE", false).apply();
                        }
                        JoinPoint invocation = JoinPointFactory.newInvoker(signature, this, (Object) null, Boxing.boxInt(0));
                        AppExitAspect aspectOf = AppExitAspect.getInstance();
                        aspectOf.beforeSystemExit(invocation);
                        System.exit(0);
                        AppMethodBeat.o(145829);
                    }
                });
                AppMethodBeat.o(152311);
                return false;
            }
        } else if (!(this.storageStrategy instanceof StoragePathProvider)) {
            this.storageStrategy = new StoragePathProvider();
        }
        AppMethodBeat.o(152311);
        return true;
    }
}
