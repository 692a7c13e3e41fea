package com.vivo.upgradelibrary.common.upgraderequest.app;

import android.os.SystemClock;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.CacheChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.CheckDownloadChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.CheckLightUpgradeEnvChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.CheckNetWorkChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.CheckNotificationChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.CheckNotificationStartChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.CheckPushMsgChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.IQueryManager;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.ManualCacheChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.ManualCheckDownloadChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.PreCallBackChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.PreInnerCallBackChain;
import com.vivo.upgradelibrary.common.upgraderequest.app.chain.UpgradeChain;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.normal.upgraderequest.NormalRequestApp;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The query of the host app's own upgrade: the checks before the request (cache, network, a
 * running download), the request to the upgrade server, then the steps after it (the caller's
 * answer; without a caller, the library starts the upgrade itself). A query the user asked for
 * ("1") never answers from the cache and stops a silent download of the same package.
 */
public final class AppChainRequestThread extends ChainRequestThread {
    private static final String TAG = "AppChainRequestThread";

    private final boolean inner;
    private final List<UpgradeChain> afterChains = new ArrayList<>();

    public AppChainRequestThread(String pkgName, IQueryManager queryManager, String checkWay, boolean inner) {
        super(pkgName, queryManager, checkWay);
        this.inner = inner;
    }

    @Override
    public boolean isManual() {
        return "1".equals(mCheckWay);
    }

    @Override
    public void initRequestChain() {
        boolean manual = isManual();
        addRequestChain(manual ? new ManualCacheChain() : new CacheChain());
        addRequestChain(new CheckNetWorkChain());
        addRequestChain(manual ? new CheckNotificationStartChain() : new CheckNotificationChain());
        addRequestChain(manual ? new ManualCheckDownloadChain() : new CheckDownloadChain(true));
        addRequestChain(new CheckLightUpgradeEnvChain());
        addRequestChain(new CheckPushMsgChain());
        afterChains.add(new PreCallBackChain());
        if (inner) {
            afterChains.add(new PreInnerCallBackChain());
        }
    }

    @Override
    public void realRun() {
        AppUpdateInfo info = ModuleBridge.instance.createAppUpdateInfo();
        info.filename = mPkgName;
        for (UpgradeChain chain : mChains) {
            if (!isRunning() || !chain.handle(info, this)) {
                return;
            }
        }
        AppUpdateInfo answer = new NormalRequestApp().request(info);
        if (answer == null) {
            Logger2.warn(TAG, "query of " + mPkgName + " got no answer");
            info.stat = 303;
            answer = info;
        } else if (answer.stat == 200 || answer.stat == 210) {
            AppRequestHolder.state.updateInfo = answer;
            CacheChain.lastCacheTime = SystemClock.elapsedRealtime();
            CacheChain.lastNetworkType = NetworkUtils2.getNetworkType(ModuleBridge.instance.getContext());
        }
        for (UpgradeChain chain : afterChains) {
            if (!chain.handle(answer, this)) {
                return;
            }
        }
    }
}
