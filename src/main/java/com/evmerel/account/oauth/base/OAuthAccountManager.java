/*
 * Connects a client app to a separate account app on the device: it opens that app's login and
 * verification screens through intents or AccountManager, binds to its AIDL service, and passes
 * results back to registered listeners. Binding happens in registeOnAccountsChangeListeners and
 * both verifyPasswordInfo methods. Once connected, onServiceConnected registers mCallBack on the
 * main looper, and mCallBack turns each stat, msg and fromcontext triple into a JSON string with
 * jsonEnclose and posts it to a listener list on the main thread. The binder callbacks and the
 * disconnect handler replace accountVerifyInfoHashMap with the latest result. Unregistering either
 * listener type unbinds the service, and a disconnect sends a stat -2 payload to both lists.
 */
package com.evmerel.account.oauth.base;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.Logger;
import com.baidu.DeviceInfo3;
import com.evmerel.account.aidl.ConnectServiceAIDL;
import com.evmerel.account.aidl.IAccountCallBack;
import com.evmerel.account.base.OnAccountsChangeListener;
import com.evmerel.account.oauth.util.MainHandler;
import com.evmerel.account.oauth.util.DeviceUtils;
import com.evmerel.account.oauth.base.command.AbsCommand;
import com.evmerel.account.oauth.base.command.CommandExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

/**
 * @ClassName: OAuthAccountManager
 * @Description: 应用主动调用实例对象
 */

public class OAuthAccountManager {

    public static final String TAG = "OAuthAccountManager";

    /**
     * Singleton holder. It is volatile so the double-checked locking in getInstance never hands
     * out a partly built object.
     */
    public static volatile OAuthAccountManager instance;
    /**
     * The application context taken in the constructor, so the singleton does not keep an Activity
     * alive. Binding, unbinding, starting the service and package lookups all use it.
     */
    public Context mContext;
    /**
     * Activity that starts the verification screen. The first verifyPasswordInfo overload keeps
     * the last non-null one, so a later call can pass null. Unregistering the password listener
     * clears it, and so does the end of the second overload.
     */
    public Activity mActivity;
    /**
     * Main-looper handler, created lazily on the first service connection.
     */
    public Handler mHandler;
    /**
     * Copy-on-write lists, so the main-thread loops that notify listeners can run while other
     * threads register or unregister, without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<OnAccountsChangeListener> OnAccountsChangeListeners = new CopyOnWriteArrayList<OnAccountsChangeListener>();
    public CopyOnWriteArrayList<OnPasswordInfoVerifyListener> onPasswordInfoVerifyListeners = new CopyOnWriteArrayList<OnPasswordInfoVerifyListener>();
    /**
     * Binder proxy for the account service. It is null until onServiceConnected first runs.
     */
    public ConnectServiceAIDL connectService;
    /**
     * Sent with this app's package name in registerCallBack.
     */
    public String mSignKey = "mSignKey";
    /**
     * Latest result, with keys stat, msg and fromcontext. Each callback replaces the whole map
     * instead of changing the old one.
     */
    public HashMap<String, String> accountVerifyInfoHashMap = new HashMap();
    /**
     * Guards unbindService, which calls Context.unbindService only while this is true.
     */
    public boolean mIsBind=false;
    //发起验证的Activity标识，作为fromcontext传给账号应用
    public String fromcontext = "";
    /**
     * The same connection object is passed to bind and unbind, so a later unbind matches the
     * earlier bind.
     */
    public ServiceConnection mserviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            connectService = ConnectServiceAIDL.Stub.asInterface(iBinder);
            Logger.i(TAG, "mCallBack:" + mCallBack +"mContext"+mContext+"connectService"+connectService+"mSignKey"+mSignKey);
            if (connectService != null) {
                if (mHandler == null) {
                    mHandler = new Handler(mContext.getMainLooper());
                }
                synchronized (this) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Only on O and later is the stored bind intent handed to the
                                // service. Before O, the callers also start the service with
                                // startService.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if(mIntent != null) {
                                        connectService.updateIntent(mIntent);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Registers mCallBack under this package name and mSignKey, so the
                                // service's results come back through the stub below.
                                connectService.registerCallBack(mContext.getPackageName(), mSignKey, mCallBack);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                Logger.i(TAG, "mCallBack:" + mCallBack);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger.d(TAG, "---------onServiceDisconnected() enter--------");
            // Both blocks build the same payload, for example
            // {"stat":"-2","msg":"service_disconnected","fromcontext":"service_disconnected"}
            // (keys follow HashMap order). Each block posts it to one listener list on the main
            // thread.
            if (OnAccountsChangeListeners != null) {
                Logger.d(TAG, "onServiceDisconnected, OnAccountsChangeListeners != null ");
                accountVerifyInfoHashMap = new HashMap<>();
                accountVerifyInfoHashMap.put("stat", "-2");
                accountVerifyInfoHashMap.put("msg", "service_disconnected");
                accountVerifyInfoHashMap.put("fromcontext", "service_disconnected");

                final String data = jsonEnclose(accountVerifyInfoHashMap).toString();
                MainHandler.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (OnAccountsChangeListeners != null && OnAccountsChangeListeners.size() > 0) {
                            for (OnAccountsChangeListener listener : OnAccountsChangeListeners) {
                                listener.onAccountsChanged(data);
                                Logger.i(TAG, "--------onAccountsChange----------");
                            }
                        }
                    }
                });
            }

            if (onPasswordInfoVerifyListeners != null) {
                Logger.d(TAG, "onServiceDisconnected, onPasswordInfoVerifyListeners != null");
                // Builds a fresh map again, so accountVerifyInfoHashMap ends up holding this
                // second copy.
                accountVerifyInfoHashMap = new HashMap<>();
                accountVerifyInfoHashMap.put("stat", "-2");
                accountVerifyInfoHashMap.put("msg", "service_disconnected");
                accountVerifyInfoHashMap.put("fromcontext", "service_disconnected");
                final String data = jsonEnclose(accountVerifyInfoHashMap).toString();
                MainHandler.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (onPasswordInfoVerifyListeners != null && onPasswordInfoVerifyListeners.size() > 0) {
                            for (OnPasswordInfoVerifyListener listener : onPasswordInfoVerifyListeners) {
                                listener.onPasswordInfoVerifyResult(data);
                                Logger.i(TAG, "--------onAccountsChange----------");
                            }
                        }
                    }
                });
            }
        }
    };

    //回调的监听事件
    public IAccountCallBack.Stub mCallBack = new IAccountCallBack.Stub() {

        @Override
        public void onAccountVerifyResult(int stat, final String msg, String fromString) {
            Logger.i(TAG, "onAccountVerifyResult" + "\t" + stat + "\t" + msg + "\t" + fromString);

                HashMap<String, String> info = new HashMap<>();
                info.put("stat", String.valueOf(stat));
                info.put("msg", String.valueOf(msg));
                info.put("fromcontext", fromString);
                accountVerifyInfoHashMap = info;
                final String data = jsonEnclose(info).toString();

            if (onPasswordInfoVerifyListeners == null) {
                return;
            }

            Logger.i(TAG, "onAccountsChange" + onPasswordInfoVerifyListeners.size());

            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Size is checked again inside the runnable, because listeners can be removed
                    // between post and run.
                    if (onPasswordInfoVerifyListeners != null && onPasswordInfoVerifyListeners.size() > 0) {
                        for (OnPasswordInfoVerifyListener listener : onPasswordInfoVerifyListeners) {

                            listener.onPasswordInfoVerifyResult(data);

                            Logger.i(TAG, "--------onAccountsChange----------");
                        }
                    }
                }
            });
        }

        @Override
        public void onAccountsChange(int stat, String msg, String fromcontext) {
            Logger.i(TAG, "onAccountsChange" + String.valueOf(stat) + String.valueOf(msg) + "fromcontext" + fromcontext);
            HashMap<String, String> info = new HashMap<>();
            info.put("stat", String.valueOf(stat));
            info.put("msg", msg);
            info.put("fromcontext", fromcontext);
            accountVerifyInfoHashMap = info;
            final String data = jsonEnclose(info).toString();
            if (OnAccountsChangeListeners == null) {
                return;
            }
            Logger.i(TAG, "onAccountsChange" + OnAccountsChangeListeners.size());
            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (OnAccountsChangeListeners != null && OnAccountsChangeListeners.size() > 0) {
                        for (OnAccountsChangeListener listener : OnAccountsChangeListeners) {
                            listener.onAccountsChanged(data);

                            Logger.i(TAG, "--------onAccountsChange----------");
                        }
                    }
                }
            });
        }

        // Empty body, so account-info results from the service are dropped.
        @Override
        public void onAccountInfoResult(String methodName, String accountInfoKey, String accountInfoValue, boolean isSilentAuth) {

        }
    };

    /**
     * Last intent used to bind. On O and later it is sent to the service when the connection comes
     * up, and unbindService clears it.
     */
    public Intent mIntent;

    /**
     * Stores the intent for onServiceConnected, then binds with BIND_AUTO_CREATE so the service is
     * created if it is not running. Returns the result of Context.bindService.
     */
    private boolean bindService(Intent intent) {
        mIntent = intent;
        return mContext.bindService(intent, mserviceConnection, Context.BIND_AUTO_CREATE);
    }

    public OAuthAccountManager(Context context) {
        // Keeps only the application context, which DeviceInfo3 is initialised with.
        mContext = context.getApplicationContext();

        DeviceInfo3.init(mContext);

    }

    /**
     * 获取OAuthAccountManager单例实例对象
     */
    public static OAuthAccountManager getInstance(Context context) {
        // Only the context from the first call is used. Later calls return the existing instance
        // and ignore their argument.
        if (instance == null) {
            synchronized (OAuthAccountManager.class) {
                if (instance == null) {
                    instance = new OAuthAccountManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 方法功能: 通过CommandExecutor查询登录状态，结果交给传入的监听器
     * 参数: 登录状态监听器
     * 返回: 执行的命令
     */
    public AbsCommand isLogin(OnAccountsLoginListener loginListener) {
        return CommandExecutor.isLogin(loginListener);
    }

    /**
     * 方法功能: 查询管理器是否已登录
     * 参数: 无
     * 返回: true为已登录，false为未登录
     */
    public boolean isLogin() {
        // True when at least one account of type BBKOnLineService exists, as found by
        // getNativeAccount.
        Account account = getNativeAccount();
        return account != null;
    }

    /**
     * When DeviceUtils.isAccountVersionSupported is true, this starts the account app's launcher
     * activity directly, and loginJumpPage is not passed on. Otherwise it falls back to the
     * AccountManager overload. Either way, activity.toString() is the fromcontext. A failed launch
     * is only logged.
     */
    public void accountLogin(String loginPkgName, String fromDetail, String loginJumpPage, Activity activity, String appId) {
        if (DeviceUtils.isAccountVersionSupported()) {
            Intent intent = null;
            try {
                intent = new Intent("com.evmerel.account.ACCOUNT_MAIN_LAUNCHER");
                intent.setPackage("com.evmerel.account");
                intent.putExtra("loginpkgName", loginPkgName);
                intent.putExtra("fromDetail", fromDetail);
                intent.putExtra("fromcontext", activity.toString());
                intent.putExtra("appId", appId);
                if (DeviceUtils.isTabletOrFoldable()) {
                    DeviceUtils.cancelSplitBreak(activity, intent);
                }
                activity.startActivity(intent);
            } catch (Exception e) {
                Logger.e(TAG, "", e);
            }
        } else {
            accountLogin(loginPkgName, fromDetail, loginJumpPage, activity, activity.toString(), appId);
        }

    }

    /**
     * 方法功能: 通过AccountManager调用登录功能登录账户
     * 参数: activity
     */
    public void accountLogin(String loginPkgName, String fromDetail, String loginJumpPage, Activity activity, String fromcontext, String appId) {
        // Returns without starting a login when loginPkgName is null or empty.
        if (loginPkgName == null || TextUtils.isEmpty(loginPkgName) || loginPkgName.equals("")) {
            return;
        }
        // fromDetail为空时使用包名
        if (fromDetail == null || TextUtils.isEmpty(fromDetail) || fromDetail.equals("")) {
            fromDetail = loginPkgName;
        }

        Logger.i(TAG, "pkgName" + String.valueOf(loginPkgName) + "fromDetail" + String.valueOf(fromDetail) + "activity" + String.valueOf(activity.toString()));
        AccountManager accountManager = AccountManager.get(activity);
        Bundle bundle = new Bundle();
        bundle.putString("loginpkgName", loginPkgName);
        bundle.putString("fromDetail", fromDetail);
        bundle.putString("fromcontext", fromcontext);
        bundle.putString("loginJumpPage", loginJumpPage);
        bundle.putString("appId",appId);
        // Passing the activity lets AccountManager open the authenticator's login screen itself.
        // No callback or handler is given, so the outcome is not seen here and only arrives
        // through listeners, if at all.
        accountManager.addAccount("BBKOnLineService", null, null, bundle, activity, null, null);
    }

    public Account getNativeAccount() {
        Context context = mContext;
        if (context == null) {
            // Throws IllegalArgumentException if mContext is null.
            throw new IllegalArgumentException("Context is null");
        }
        AccountManager am = AccountManager.get(context);
        Account[] accounts = am.getAccountsByType("BBKOnLineService");
        if (accounts != null && accounts.length > 0) {
            Logger.i(TAG, "accounts" + accounts.length + "am" + am.getAccounts().length);
            // Returns the first account of the BBKOnLineService type. Returns null when there is
            // none.
            return accounts[0];
        }
        return null;
    }


    /**
     * 方法功能: 使用方注册当前账户发生与改变的监听器，***当前账户是指当前这台手机***
     * 参数: 账户发生改变时的监听器
     * 返回: 无
     */
    public void registeOnAccountsChangeListeners(OnAccountsChangeListener onAccountsChangeListener) {
        // Binds again on every call, even when already bound. A null or already-registered
        // listener is not added a second time.
        Intent aidlintent = new Intent("com.evmerel.account.aidlService");
        aidlintent.setPackage("com.evmerel.account");
        bindService(aidlintent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mContext.startService(aidlintent);
        }
        // Set whether or not the bind succeeded, so a later unbindService will try to unbind.
        mIsBind = true;
        if (onAccountsChangeListener != null && !OnAccountsChangeListeners.contains(onAccountsChangeListener)) {
            OnAccountsChangeListeners.add(onAccountsChangeListener);
        }
    }

    //注册onPasswordInfoVerifyListener监听器
    public void registeOnPasswordInfoVerifyListener(OnPasswordInfoVerifyListener onPasswordInfoVerifyListener) {
        // Does not bind. These listeners get results only while a bind from
        // registeOnAccountsChangeListeners or verifyPasswordInfo is active.
        if (onPasswordInfoVerifyListener != null && !onPasswordInfoVerifyListeners.contains(onPasswordInfoVerifyListener)) {
            onPasswordInfoVerifyListeners.add(onPasswordInfoVerifyListener);
        }
        Logger.i(TAG, "onPasswordInfoVerifyListeners.size(): " + onPasswordInfoVerifyListeners.size());
    }

    /**
     * 方法功能: 使用方反注册当前账户发生与改变的监听器
     * 参数: 账户发生改变时不需要监听时需要反注册
     * 返回: 无
     */
    public void unRegistOnAccountsChangeListeners(OnAccountsChangeListener onAccountsChangeListener) {
        if (onAccountsChangeListener != null) {
            OnAccountsChangeListeners.remove(onAccountsChangeListener);
        }
        // Unbinds whether or not other accounts-change listeners are still registered.
        unbindService();
    }

    public void unRegistOnPasswordInfoVerifyListener(OnPasswordInfoVerifyListener onPasswordInfoVerifyListener) {
        Logger.i(TAG, "unRegistOnPasswordInfoVerifyListener.size(): ");
        if (onPasswordInfoVerifyListener != null) {
            onPasswordInfoVerifyListeners.remove(onPasswordInfoVerifyListener);
        }
        mActivity = null;
        unbindService();
    }

    /**
     * Synchronized so two unbind calls cannot interleave. Any exception from unbinding is
     * swallowed. mIntent and mIsBind are always reset afterwards, so a second call does nothing.
     */
    private synchronized void unbindService(){
        try {
            if(mIsBind){
                mContext.unbindService(mserviceConnection);
            }
        } catch (Exception w) {

        }
        mIntent = null;
        mIsBind  =false;
    }
    /**
     * 方法功能: 验证账户信息的方法
     * 参数: type为1时表示token失效
     **/
    public void verifyPasswordInfo(int type, String pkgName, Activity activity, CharSequence verifyTips) {
        // pkgName must be non-null, because equals is called on it below. type 1 adds the extra
        // from=tokeninvalid. The method returns without binding when no activity is available or
        // the verify activity cannot be resolved.
        Logger.i(TAG, "verifyType:" + type);
        if (activity != null) {
            mActivity = activity;
        }
        if (mActivity == null) {
            return;
        }
        Logger.i(TAG, "verifyType:" + type + "mActivity" + String.valueOf(mActivity) + "mContext" + String.valueOf(mContext));

        Intent intent = new Intent();
        if (type == 1) {
            intent.putExtra("from", "tokeninvalid");
        }
        Intent aidlintent = new Intent("com.evmerel.account.aidlService");
        aidlintent.setPackage("com.evmerel.account");

        // Only for the package installer does the intent carry pkgName and
        // FLAG_ACTIVITY_NO_HISTORY.
        if (pkgName.equals("com.android.packageinstaller")) {
            intent.putExtra("pkgName", pkgName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }

        // The service returns this string as fromcontext, so listeners can tell which screen a
        // result belongs to.
        fromcontext = mActivity.toString();
        intent.putExtra("fromcontext", fromcontext);
        intent.putExtra("verifytips", verifyTips);
        intent.setClassName("com.evmerel.account", "com.evmerel.account.activity.AccountVerifyActivity");
        try {
            if (intent.resolveActivity(mContext.getPackageManager()) == null) {
                return;
            }
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any earlier connection is dropped before rebinding, so the new bind starts from mIsBind
        // false. This still runs when startActivity threw, because that exception is only printed.
        unbindService();
        Logger.w(TAG, "bind result: " + bindService(aidlintent));
        // Set to true even if the bind result logged above was false.
        mIsBind = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mContext.startService(aidlintent);
        }
    }

    /**
     * noHistory is unboxed, so null throws a NullPointerException. Unlike the first overload, the
     * fromcontext extra is the pkgName argument and the pkgName extra is the activity's own
     * package, while the fromcontext field still gets activity.toString(). There is no unbind
     * before binding, a failed startActivity returns before any bind, and mActivity is cleared at
     * the end.
     */
    public void verifyPasswordInfo(Activity activity, String pkgName, int type, Boolean noHistory, String verifyTips, String verifyContent,String verifyHint) {
        if(activity == null){
            return;
        }
        mActivity = activity;

        Logger.i(TAG, "verifyType:" + type + "mActivity" + String.valueOf(mActivity));

        Intent intent = new Intent();

        intent.putExtra("pkgName", activity.getPackageName());
        intent.putExtra("fromcontext", pkgName);
        intent.putExtra("verifyType", type);

        intent.putExtra("verifytips", verifyTips);
        intent.putExtra("verifyContent", verifyContent);
        intent.putExtra("verifyHint", verifyHint);
        if (noHistory) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }

        fromcontext = mActivity.toString();
        intent.setClassName("com.evmerel.account", "com.evmerel.account.activity.AccountVerifyActivity");
        try {
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        Intent aidlintent = new Intent("com.evmerel.account.aidlService");
        aidlintent.setPackage("com.evmerel.account");
        bindService(aidlintent);
        mIsBind = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mContext.startService(aidlintent);
        }

        mActivity = null;
    }

    /**
     * Returns the versionCode of com.evmerel.account, or 1 when the package lookup fails, for example
     * when it is not installed.
     */
    public int getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.evmerel.account", 0);
            int versionCode = info.versionCode;
            Logger.i(TAG, "version" + versionCode);
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;
    }


    //maphashmap转jsonobjec和jsonarray
    public static Object jsonEnclose(Object jo) {
        try {
            if (jo instanceof Map) {
                // The map is cast to HashMap, so another Map type throws here and the exception
                // message is returned.
                Iterator entries = ((HashMap) jo).entrySet().iterator();
                JSONStringer jsonStringer = new JSONStringer().object();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    jsonStringer.key((String) entry.getKey()).value(jsonEnclose(entry.getValue()));
                }
                // The JSON is written as text first, then parsed back into a JSONObject. For
                // example, {stat=1} becomes the object {"stat":"1"}.
                return new JSONObject(new JSONTokener(jsonStringer.endObject().toString()));
            }
            if (jo instanceof ArrayList) {
                ArrayList array = (ArrayList) jo;
                JSONStringer jsonStringer = new JSONStringer().array();
                for (int i = 0; i < array.size(); i++) {
                    jsonStringer.value(jsonEnclose(array.get(i)));
                }
                return new JSONArray(new JSONTokener(jsonStringer.endArray().toString()));
            }
        } catch (Exception e) {
            return e.getMessage();
        }
        return jo;
    }
}
