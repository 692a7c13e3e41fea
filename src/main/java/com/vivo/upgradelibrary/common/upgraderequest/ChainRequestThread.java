/*
 * Runs one upgrade query on its own thread and posts the outcome to the main looper. Callers
 * register the query listener and exit callback first, then call request(), which builds the chain
 * and starts the thread. run() moves those registrations into thread locals, sets this thread's
 * request flag and runs the subclass's realRun(). Afterwards it lets the shared AppRequestManager
 * either clear its requests or start the queued one. mIsRunning gates delivery, so at most one
 * result is posted per run.
 */
package com.vivo.upgradelibrary.common.upgraderequest;

import android.os.Handler;
import android.os.Looper;

import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.network.BaseRequest2;
import com.vivo.upgradelibrary.common.upgraderequest.app.AppRequestManager;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.IQueryManager;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.UpgradeChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.QueryListenerHolder;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ChainRequestThread extends Thread {
    public static final String TAG = "ChainManagerBase";
    public String mCheckWay;
    public IQueryManager mIQueryManager;
    /**
     * Because this is a thread local, getExitCallBack returns the callback only when called on the
     * request thread itself.
     */
    public ThreadLocal<OnExitApplicationCallback> mOnExitApplicationCallback = new ThreadLocal();
    /**
     * Holds the registration until run() moves it into the thread local and clears this field, so
     * it must be set before the thread starts.
     */
    public OnExitApplicationCallback mOnExitApplicationCallbackTemp;
    public String mPkgName;
    public ThreadLocal<QueryListenerHolder> mQueryListenerAdapter = new ThreadLocal();
    public QueryListenerHolder mTempUpgradeQueryListenerAdapter;
    /**
     * Stays -1 until run() records this thread's id.
     */
    public long mTaskId = -1;
    public List<UpgradeChain> mChains = new ArrayList();
    public Handler mCallBackHandler = new Handler(Looper.getMainLooper());
    /**
     * Set true just before realRun(); set false once a result is posted, on cancel, or when run()
     * ends.
     */
    public volatile boolean mIsRunning = false;

    public ChainRequestThread(String pkgName, IQueryManager iQueryManager, String checkWay) {
        super("com_vivo_upgrade_library_request_thread");
        this.mPkgName = pkgName;
        this.mIQueryManager = iQueryManager;
        this.mCheckWay = checkWay;
    }

    public long getTaskId() {
        return this.mTaskId;
    }

    public void addRequestChain(UpgradeChain upgradeChain) {
        this.mChains.add(upgradeChain);
    }

    public void callResultToCaller(AppUpdateInfo appUpdateInfo) {
        callResultToCaller(-1, appUpdateInfo, 2);
    }

    public void callResultToCaller(int code, AppUpdateInfo info, int callbackFlags) {
        boolean isCheckResultSuccess = true;
        // A callback with flag 4 is dropped unless bit 4 is set in this thread's request flag. For
        // example, flags 4 with request flag 1 deliver nothing and leave mIsRunning unchanged,
        // while flags 2 always pass this test.
        if ((BaseRequest2.sFlagLocal.get().intValue() & 4) != 4 && callbackFlags == 4) {
            isCheckResultSuccess = false;
        }
        if (isCheckResultSuccess) {
            QueryListenerHolder adapter = mQueryListenerAdapter.get();

            // The listener is read from a thread local, so delivery happens only when this is
            // called on the request thread while the run is still active.
            if (isRunning() &&  mCallBackHandler != null && adapter != null) {
                // Cleared before posting so that a later result from the same run is not delivered
                // again.
                mIsRunning = false;
                this.mCallBackHandler.post(new QueryResultTask(info, adapter, code, callbackFlags));
                return;
            }
            // With no listener, or after cancel, the result is dropped but the run is still marked
            // finished.
            mIsRunning = false;
        }
    }

    public abstract void initRequestChain();

    public abstract boolean isManual();

    public abstract void realRun();

    public boolean isRunning() {
        return this.mIsRunning;
    }

    public void cancel() {
        mIsRunning = false;
    }

    public String getCheckWay() {
        return this.mCheckWay;
    }

    public void request() {
        // The chain is built on the caller's thread before the new thread starts. A Thread can be
        // started only once, so request() can be used once per instance.
        initRequestChain();
        start();
    }

    @Override
    public void run() {
        this.mTaskId = Thread.currentThread().getId();
        // The module-wide flag is copied into this thread's slot, which callResultToCaller later
        // tests.
        BaseRequest2.sFlagLocal.set(ModuleBridge.requestFlag);
        this.mQueryListenerAdapter.set(this.mTempUpgradeQueryListenerAdapter);
        this.mOnExitApplicationCallback.set(this.mOnExitApplicationCallbackTemp);
        // The temporary fields are cleared so the registrations live only in this thread's locals.
        this.mTempUpgradeQueryListenerAdapter = null;
        this.mOnExitApplicationCallbackTemp = null;
        mIsRunning = true;
        realRun();
        if (this.mIQueryManager != null) {
            // The query manager must be an AppRequestManager; its monitor guards currentRequest
            // and waitingRequest.
            AppRequestManager mIQueryManager = (AppRequestManager) this.mIQueryManager;
            synchronized (mIQueryManager) {
                Logger2.debug("AppRequestManager", "onQueryEnd " + Thread.currentThread().getId());
                // A waiting request is started only when this run's check way is "3". Otherwise
                // both slots are cleared, which drops any waiting request.
                if (mIQueryManager.waitingRequest == null || !"3".equals(getCheckWay())) {
                    mIQueryManager.waitingRequest = null;
                    mIQueryManager.currentRequest = null;
                } else {
                    // A push retry query has ended: start the request that was waiting
                    Logger2.debug("AppRequestManager", "exist push retry query end,start wait request ");
                    // The current request is cancelled before the waiting one takes its place.
                    if (mIQueryManager.currentRequest != null) {
                        mIQueryManager.currentRequest.cancel();
                    }
                    // Started while holding the manager's monitor, so the fields below are updated
                    // before another thread can read them.
                    mIQueryManager.waitingRequest.request();
                    mIQueryManager.currentRequest = mIQueryManager.waitingRequest;
                    mIQueryManager.waitingRequest = null;
                }
            }
        }
        mIsRunning = false;
    }

    public OnExitApplicationCallback getExitCallBack() {
        return this.mOnExitApplicationCallback.get();
    }

    public void registerCallBack(QueryListenerHolder queryAdapter) {
        this.mTempUpgradeQueryListenerAdapter = queryAdapter;
    }

    public void registerExitCallBack(OnExitApplicationCallback exitApplicationCallback) {
        this.mOnExitApplicationCallbackTemp = exitApplicationCallback;
    }
}
