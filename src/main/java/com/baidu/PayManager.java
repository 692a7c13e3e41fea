package com.baidu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * What the payment flow takes from the app: the application, the device's cuid, the signed-in
 * account, the app's version, the loading dialogs it shows while an order is made, and whether it
 * logs and counts its steps.
 */
public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private final Config config = new Config();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** Same as {@link #getInstance()}. */
    public static PayManager get() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** The app's side of the payment flow. */
    public static final class Config {
        private final Account account = new Account();

        public Context getContext() {
            return AppConfig3.getApplication();
        }

        /** The task that a pay page starts with; none until a pay page makes one. */
        public PayTask getListener() {
            return null;
        }

        /** Logs each step's progress. */
        public boolean isDebug() {
            return false;
        }

        /** The cashier's test environment is used (mode 2). */
        public boolean isDevEnvironment() {
            return false;
        }

        /** Counts the flow's steps in the app's statistics. */
        public boolean isRecordEnabled() {
            return true;
        }

        public String getCuid() {
            return DeviceTokenUtil.getCuid(getContext());
        }

        public Account getAccount() {
            return account;
        }

        /** The app's version, sent with each order. */
        public String getVersion() {
            return AppConfig3.versionName;
        }

        /** The key of the payment in progress, which the flow's counts carry. */
        public String getPayKey() {
            return "";
        }

        /** The loading dialog shown while the order is made or confirmed. */
        public Dialog createDialog(Context context, String message) {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            return dialog;
        }

        /** Shows the loading dialog itself; false lets the flow show it. */
        public boolean showLoading(Context context, Dialog dialog) {
            return false;
        }

        /** Closes the loading dialog itself; false lets the flow close it. */
        public boolean dismissLoading(Context context, Dialog dialog) {
            return false;
        }
    }

    /** The signed-in account that pays. */
    public static final class Account {
        public boolean isLogin() {
            return ModuleManager2.get(AccountApi.class).isLogin();
        }

        public String getBduss() {
            return AccountManager2.getInstance().getBduss();
        }

        public String getUid() {
            return AccountManager2.getInstance().getUid();
        }

        /** The security SDK's device id; the app carries none. */
        public String getZid() {
            return "";
        }
    }
}
