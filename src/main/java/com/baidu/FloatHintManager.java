/*
 * Controls a floating search view shown over browser packages while the keyboard is visible, plus
 * a hint dialog that takes its place once boolean option 2581 is true. onPackageChanged is the
 * entry point. It reads the float type from option 2582 and stops when that type is 2 or when
 * counter 2583 exceeds 3 with 2581 set. Otherwise it calls showFloatView for packages in a fixed
 * browser list and hides the float for other packages. A lazily registered HomeKeyReceiver hides
 * the float on home key, recent apps, lock, screen off and a custom launcher action. Dialog
 * buttons write a counter and a timestamp into ImeGlobal.abTestConfig, which later calls read to
 * choose between dialog and float.
 */
package com.baidu;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input_vivo.R;

import java.util.Arrays;

public class FloatHintManager {

    /**
     * Set to true when system dialogs close because of the home key. While it is true, the
     * launcher action no longer hides the float. Apart from that branch, only setFlag changes it.
     */
    public static boolean flag;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager to
     * other threads.
     */
    public static volatile FloatHintManager instance = null;

    public FloatView floatView;

    public Dialog hintDialog;

    public Context context;

    public static boolean getFlag() {
        return flag;
    }

    /**
     * Returns the value just stored, which is always the argument.
     */
    public static boolean setFlag(boolean flag) {
        FloatHintManager.flag = flag;
        return flag;
    }

    /**
     * The unlocked check avoids taking the lock once the instance exists. The second check under
     * the class lock stops two racing threads from both constructing a manager.
     */
    public static FloatHintManager getInstance() {
        AppMethodBeat.i(121533);
        if (instance == null) {
            synchronized (FloatHintManager.class) {
                if (instance == null) {
                    instance = new FloatHintManager();
                }
            }
        }
        AppMethodBeat.o(121533);
        return instance;
    }

    public HomeKeyReceiver receiver;

    /**
     * An inner class, so each receiver hides the float of the manager that created it through
     * FloatHintManager.this.
     */
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            AppMethodBeat.i(147193);
            if ("com.baidu.input.entry.launcer".equals(arg1.getAction())) {
                // The launcher action hides the float only while flag is still false, that is,
                // before a home-key close has been seen.
                if (!FloatHintManager.getFlag()) {
                    hideFloatSafely(FloatHintManager.this);
                }
            } else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(arg1.getAction())) {
                // The reason extra tells home key, recent apps and lock apart. Any other reason,
                // or a missing extra, leaves the float alone. Only the home key also sets flag.
                String reason = arg1.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    flag = true;
                    hideFloatSafely(FloatHintManager.this);
                } else if ("recentapps".equals(reason)) {
                    hideFloatSafely(FloatHintManager.this);
                } else if ("lock".equals(reason)) {
                    hideFloatSafely(FloatHintManager.this);
                }
            } else if ("android.intent.action.SCREEN_OFF".equals(arg1.getAction())) {
                hideFloatSafely(FloatHintManager.this);
            }
            AppMethodBeat.o(147193);
        }
    }

    /**
     * Creates a new receiver on every call and registers it so that senders must hold the
     * REGISTERRECEIVE permission. showFloatView checks receiver for null first, so it does not
     * register twice.
     */
    public final void registerReceiver() {
        AppMethodBeat.i(121566);
        receiver = new HomeKeyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        intentFilter.addAction("com.baidu.input.entry.launcer");
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, intentFilter, "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
        AppMethodBeat.o(121566);
    }

    /**
     * This method and isFloatViewShown both return false before any view exists. They differ only
     * in which FloatView query they forward to.
     */
    public boolean isFloatViewShowing() {
        AppMethodBeat.i(121526);
        boolean fvh;
        if (floatView == null) {
            fvh = false;
        } else {
            fvh = floatView.isShowing();
        }
        AppMethodBeat.o(121526);
        return fvh;
    }

    public boolean isFloatViewShown() {
        AppMethodBeat.i(121527);
        boolean fvh;
        if (floatView == null) {
            fvh = false;
        } else {
            fvh = floatView.isShown();
        }
        AppMethodBeat.o(121527);
        return fvh;
    }

    /**
     * Type passed to FloatView, copied from byte option 2582 by onPackageChanged. A value of 2
     * makes onPackageChanged return at once.
     */
    public byte floatType;

    /**
     * Built lazily by isBrowserPackage. It must stay in ascending order, because
     * Arrays.binarySearch is used on it, and the listed entries are sorted.
     */
    public String[] browserPackages;

    public String currentPackage;

    /**
     * Takes its context from AppConfig3.getApplication(). Construction registers nothing and
     * creates no views.
     */
    public FloatHintManager() {
        AppMethodBeat.i(121529);
        context = AppConfig3.getApplication();
        AppMethodBeat.o(121529);
    }

    /**
     * Only dismisses a view that is currently shown. Unlike release, it keeps the view object for
     * later reuse.
     */
    public void dismissFloatView() {
        AppMethodBeat.i(121550);
        if (floatView != null && floatView.isShown()) {
            floatView.dismiss(true);
        }
        AppMethodBeat.o(121550);
    }


    /**
     * Package from the previous change that got past the keyboard check. A repeat of the same
     * package returns early.
     */
    public String lastPackage;

    /**
     * Most recent browser package seen. It is kept after switching to a non-browser app.
     */
    public String browserPackage;

    /**
     * Unregisters the receiver and destroys the view and dialog, nulling each field so later calls
     * build fresh ones. Each step is skipped when its field is already null, so repeated calls do
     * nothing more.
     */
    public void release() {
        AppMethodBeat.i(121572);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }

        if (floatView != null) {
            floatView.destroy();
            floatView = null;
        }

        if (hintDialog != null) {
            hintDialog.dismiss();
            hintDialog = null;
        }
        AppMethodBeat.o(121572);
    }

    public final void showHintDialog() {
        AppMethodBeat.i(121538);
        // The dialog and its two listeners are built once and reused until release clears
        // hintDialog.
        if (hintDialog == null) {
            DialogBuilder builder = new DialogBuilder(context, -2);
            builder.setTitleRes(R.string.search_float_hint_dialog_title);
            builder.setMessageRes(R.string.search_float_hint_dialog_message);
            builder.setNegativeButton(R.string.search_float_hint_dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppMethodBeat.i(111400);
                    // Confirm button: clears option 2581, timestamp 2584 and counter 2583 and
                    // saves them. It then calls showFloatView, which now takes its else-branch and
                    // shows the floating view.
                    ImeGlobal.abTestConfig.setBoolOption(2581, false);
                    ImeGlobal.abTestConfig.setLongOption((short) 2584, 0L);
                    ImeGlobal.abTestConfig.setByteOption(2583, 0);
                    ImeGlobal.abTestConfig.saveOptions(true);
                    FloatHintManager.onHomeKeyOrScreenOff(FloatHintManager.this);
                    AppMethodBeat.o(111400);
                }
            });
            builder.setPositiveButton(R.string.search_float_hint_dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppMethodBeat.i(140241);
                    // Cancel button: records the current time and adds one to counter 2583, then
                    // releases everything. The hint can therefore return only after a week, and
                    // only while the counter is below 3.
                    ImeGlobal.abTestConfig.setLongOption((short) 2584, System.currentTimeMillis());
                    ImeGlobal.abTestConfig
                            .setByteOption(2583,
                                    ImeGlobal.abTestConfig.getByteOption(2583) + 1);
                    ImeGlobal.abTestConfig.saveOptions(true);
                    FloatHintManager.this.release();
                    AppMethodBeat.o(140241);
                }
            });
            hintDialog = builder.create();
        }

        try {
            // Any exception from fetching the window, setting its type or showing the dialog is
            // swallowed, leaving the dialog built but not shown.
            hintDialog.getWindow().setType(FloatSearchCache.getFloatWindowType());
            hintDialog.setCanceledOnTouchOutside(false);
            DialogHelper.showDialog(hintDialog);
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(121538);
    }

    public final void showFloatView() {
        AppMethodBeat.i(121540);
        long now = System.currentTimeMillis();
        byte onTime = ImeGlobal.abTestConfig.getByteOption(2583);
        if (ImeGlobal.abTestConfig.getBoolOption(2581)) {
            // Step1: 提示过就每周点击弹出提示对话框, 注册 HomeKeyReceiver, 直到点击知道按钮.
            if (now - ImeGlobal.abTestConfig.getLongOption((short) 2584) > 604800000L && onTime < 3) {
                if (receiver == null) {
                    registerReceiver();
                }

                showHintDialog();
            }
        } else {
            // Step0: 默认启动 HomeKey 和锁屏检查和悬浮球.
            if (receiver == null) {
                registerReceiver();
            }

            // An existing view is reused and given the current floatType instead of being
            // recreated.
            if (floatView == null) {
                floatView = new FloatView(context, floatType);
            } else {
                floatView.setType(floatType);
            }

            // show is skipped when the view is already shown, so repeated calls show it once.
            if (!floatView.isShown()) {
                floatView.show();
            }
        }
        AppMethodBeat.o(121540);
    }

    /**
     * This and hideFloatSafely are static forwarders used by the receiver and the dialog listener.
     * Each simply calls the matching instance method on the given manager.
     */
    public static void onHomeKeyOrScreenOff(FloatHintManager manager) {
        AppMethodBeat.i(121578);
        manager.showFloatView();
        AppMethodBeat.o(121578);
    }

    public static void hideFloatSafely(FloatHintManager manager) {
        AppMethodBeat.i(121579);
        manager.hideFloatAndKeyboard();
        AppMethodBeat.o(121579);
    }

    public final void hideFloatAndKeyboard() {
        AppMethodBeat.i(121547);
        hideFloat(true);
        AppMethodBeat.o(121547);
    }

    public String getBrowserPackage() {
        return browserPackage;
    }

    /**
     * While the hint dialog is on screen, hiding counts as a dismissal like the cancel button:
     * time and counter are saved and everything is released. Otherwise a shown or attached view is
     * hidden. The soft keyboard is hidden too when setHideFlag is true and an ImeService exists.
     */
    public void hideFloat(boolean setHideFlag) {
        AppMethodBeat.i(121546);
        if (hintDialog != null && hintDialog.isShowing()) {
            // 提示框形式弹出悬浮球.
            ImeGlobal.abTestConfig.setLongOption((short) 2584, System.currentTimeMillis());
            ImeGlobal.abTestConfig.setByteOption(2583,
                    ImeGlobal.abTestConfig.getByteOption(2583) + 1);
            ImeGlobal.abTestConfig.saveOptions(true);
            hintDialog.dismiss();
            release();
        } else if (floatView == null) {
        } else {
            if (floatView.isShown() || floatView.isAttached()) {
                ImeService imeService = ImeGlobal.imeService;
                if (imeService != null && setHideFlag) {
                    imeService.hideSoft(true);
                }

                floatView.hide();
            }
        }
        AppMethodBeat.o(121546);
    }

    public void onPackageChanged(String pkg) {
        AppMethodBeat.i(121555);
        // On the first call, float type 2 is written and option 2662 is set, so this default is
        // stored only once. Later values of 2582 are kept.
        if (!ImeGlobal.abTestConfig.getBoolOption(2662)) {
            ImeGlobal.abTestConfig.setByteOption(2582, 2);
            ImeGlobal.abTestConfig.setBoolOption(2662, true);
        }
        this.floatType = ImeGlobal.abTestConfig.getByteOption(2582);
        //屏蔽快搜
        if (floatType == 2) {
            AppMethodBeat.o(121555);
            return;
        }

        // 点击弹出提示框超过3次就不弹出快搜.
        if (ImeGlobal.abTestConfig.getBoolOption(2581) &&
                ImeGlobal.abTestConfig.getByteOption(2583) > 3) {
            AppMethodBeat.o(121555);
            return;
        }

        currentPackage = pkg;
        // pkg must not be null, because equals is called on it here.
        if (currentPackage.equals(lastPackage)) {
            AppMethodBeat.o(121555);
            return;
        }

        // While the keyboard is hidden, lastPackage is not updated, so the same package is handled
        // again once the keyboard shows.
        if (!AppConfig3.keyboardVisible) {
            AppMethodBeat.o(121555);
            return;
        }

        boolean isBrowserPackage = isBrowserPackage(currentPackage);
        if (isBrowserPackage) {
            browserPackage = currentPackage;
        }

        // Moving from the input method's own package to a browser records the browser but leaves
        // the float as it is.
        if ("com.baidu.input_vivo".equals(lastPackage) && isBrowserPackage) {
            lastPackage = currentPackage;
            AppMethodBeat.o(121555);
            return;
        }

        lastPackage = currentPackage;

        if (isBrowserPackage) {
            showFloatView();
        } else {
            // lastPackage was just set to currentPackage, so this checks whether the new package
            // is the input method's own. In that case the float is left unchanged.
            if ("com.baidu.input_vivo".equals(lastPackage)) {
                AppMethodBeat.o(121555);
                return;
            }

            hideFloatAndKeyboard();
        }
        AppMethodBeat.o(121555);
    }

    public final boolean isBrowserPackage(String pkg) {
        AppMethodBeat.i(121558);
        if (browserPackages == null) {
            browserPackages = new String[]{
                    "com.android.browser", "com.android.browser.provider",
                    "com.android.chrome", "com.asus.browser", "com.google.android.browser",
                    "com.htc.sense.browser", "com.huawei.android.browser",
                    "com.huawei.android.webcustomize", "com.lenovo.browser",
                    "com.sec.android.app.sbrowser", "com.vivo.browser"
            };
        }
        // binarySearch gives a non-negative index only for an exact entry, so a package such as
        // com.vivo.browser.beta is not treated as a browser.
        boolean b = Arrays.binarySearch(browserPackages, pkg) >= 0;
        AppMethodBeat.o(121558);
        return b;
    }
}
