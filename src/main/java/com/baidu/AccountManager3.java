package com.baidu;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class AccountManager3 {
    public static volatile AccountManager3 instance = null;

    public static AccountManager3 getInstance() {
        AppMethodBeat.i(24700);
        if (instance == null) {
            synchronized (AccountManager3.class) {
                if (instance == null) {
                    instance = new AccountManager3();
                }
            }
        }
        AccountManager3 accountManager3 = instance;
        AppMethodBeat.o(24700);
        return accountManager3;
    }

    public boolean isLoggedIn() {
        AppMethodBeat.i(24703);
        // Asks the router on every call; the result is never cached.
        boolean isLogin = CoreKeyboard.instance().getRouter().isLogin();
        AppMethodBeat.o(24703);
        return isLogin;
    }

    public AccountDirHelper createSession() {
        AppMethodBeat.i(24704);
        // Each call returns a new helper.
        AccountDirHelper sessionHelper = new AccountDirHelper();
        AppMethodBeat.o(24704);
        return sessionHelper;
    }

    /**
     * Set once reading the SMS inbox has been refused for lack of permission.
     */
    public volatile boolean permissionDenied = false;

    /**
     * Records that the SMS permission was refused, so the code reader is known not to work.
     */
    public void onPermissionDenied() {
        permissionDenied = true;
    }

    // ---- Verification codes from SMS: the feature switch, the inbox observer and the hint ----

    /** Told when the SMS inbox changed and when the code hint is to be shown or hidden. */
    public interface SmsCodeListener {
        void onSmsChanged();

        void onSmsHintVisibility(boolean show);
    }

    private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");

    private volatile boolean smsCodeEnabled = true;
    private volatile SmsCodeListener smsCodeListener;
    private ContentObserver smsObserver;

    public void setSmsCodeListener(SmsCodeListener listener) {
        smsCodeListener = listener;
    }

    /** Codes are read from SMS: the feature is on and the permission was not refused. */
    public boolean isSmsFeatureOn() {
        return smsCodeEnabled && !permissionDenied;
    }

    /** Whether codes may be typed from SMS; asking also switches the feature on when allowed. */
    public boolean isSmsInputAllowed(boolean enable) {
        if (enable && !permissionDenied) {
            smsCodeEnabled = true;
        }
        return isSmsFeatureOn();
    }

    /** Whether a code hint may be offered now (the feature on and the inbox watched). */
    public boolean canShowSmsCode() {
        return isSmsFeatureOn() && smsObserver != null;
    }

    /** Switches the feature off and stops watching the inbox. */
    public void disableSmsCode() {
        smsCodeEnabled = false;
        releaseObserver();
        showSmsHint(false);
    }

    /** Starts watching the SMS inbox when the feature is on; does nothing when already watching. */
    public synchronized void startSmsObserverIfAllowed() {
        if (!isSmsFeatureOn() || smsObserver != null) {
            return;
        }
        Context context = AppHolder.getApplication();
        if (context == null) {
            return;
        }
        ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                SmsCodeListener listener = smsCodeListener;
                if (listener != null) {
                    listener.onSmsChanged();
                }
            }
        };
        try {
            context.getContentResolver().registerContentObserver(SMS_INBOX, true, observer);
            smsObserver = observer;
        } catch (SecurityException e) {
            onPermissionDenied();
        }
    }

    /** Stops watching the SMS inbox. */
    public synchronized void releaseObserver() {
        ContentObserver observer = smsObserver;
        smsObserver = null;
        Context context = AppHolder.getApplication();
        if (observer != null && context != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }

    public void showSmsHint(boolean show) {
        SmsCodeListener listener = smsCodeListener;
        if (listener != null) {
            listener.onSmsHintVisibility(show && isSmsFeatureOn());
        }
    }

    /** Another keymap came up: the code hint of the last one goes. */
    public void onKeymapChanged() {
        showSmsHint(false);
    }

    /**
     * Switches reading codes from SMS on: with the SMS permission granted, the feature goes on and
     * the inbox is watched; without it nothing changes and {@code onRefused} runs (the permission
     * is granted in the system's settings for the app).
     */
    public void enableSmsCode(Context context, Runnable onRefused) {
        boolean granted = context != null && context.checkSelfPermission(android.Manifest.permission.READ_SMS)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            if (onRefused != null) {
                onRefused.run();
            }
            return;
        }
        permissionDenied = false;
        smsCodeEnabled = true;
        startSmsObserverIfAllowed();
    }
}
