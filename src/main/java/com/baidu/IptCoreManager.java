/*
 * Lazily created singleton that opens, reopens and closes the native input core through
 * IptCoreInterface. It also hands out the config, platform-env, feature and meta objects that talk
 * to that core. The constructor fixes asyncEnabled to true, so each of those objects is built
 * around one shared IptCoreDispatcher, and open, reopen and close go through its runSync. Opening
 * sets up logging and tracing, copies dictionary assets, binds the T9 handler and any plugins as
 * listeners, and then opens the core and installs its callbacks; reopen is a close followed by a
 * full open. The key methods at the end forward clicks and shift state to the platform env.
 */
package com.baidu;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.CoreConfig;
import com.baidu.iptcore.ImePlatformEnv;
import com.baidu.iptcore.IptCoreInterface;
import com.baidu.iptcore.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class IptCoreManager {

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * manager to other threads.
     */
    public static volatile IptCoreManager instance;

    public IptCoreDispatcher asyncExecutor;

    public DutyListenerDispatcher platformEnv;

    public IptCoreFacade featureConfig;

    public MetaConfig metaConfig;

    public CoreConfig coreConfig;

    public boolean asyncEnabled;

    public IptCoreManager() {
        AppMethodBeat.i(32795);
        // asyncExecutor is created first because each wrapper below takes it in its constructor.
        asyncEnabled = true;
        if (asyncEnabled) {
            asyncExecutor = new IptCoreDispatcher();
        }
        if (asyncEnabled) {
            coreConfig = new ExecutorConfig(asyncExecutor);
        } else {
            coreConfig = new CoreConfig();
        }
        if (asyncEnabled) {
            platformEnv = new QueuedInputConnection(asyncExecutor);
        } else {
            platformEnv = new DutyListenerDispatcher();
        }
        if (asyncEnabled) {
            featureConfig = new IptCoreDispatchingFacade(asyncExecutor);
        } else {
            featureConfig = new IptCoreFacade();
        }
        if (asyncEnabled) {
            metaConfig = new ExecutorMetaConfig(asyncExecutor);
        } else {
            metaConfig = new MetaConfig();
        }
        AppMethodBeat.o(32795);
    }

    public static IptCoreManager getInstance() {
        AppMethodBeat.i(32789);
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building two managers.
        if (instance == null) {
            synchronized (IptCoreManager.class) {
                if (instance == null) {
                    instance = new IptCoreManager();
                }
            }
        }
        IptCoreManager manager = instance;
        AppMethodBeat.o(32789);
        return manager;
    }

    public static void openCore2(EnvConfig config) {
        AppMethodBeat.i(32798);
        IptCoreManager.getInstance().openCoreInternal(config);
        AppMethodBeat.o(32798);
    }

    public static void reopenCore(EnvConfig config) {
        AppMethodBeat.i(32800);
        getInstance().reopenCoreInternal(config);
        AppMethodBeat.o(32800);
    }

    public final void initLibraries(EnvConfig config) {
        AppMethodBeat.i(32831);

        // Logging is configured before anything else in the open path.
        Logger.configure(config.dispatcher);
        Logger.setTracing(config.tracing);
        Logger.configure(config.reportEnabled);
        if (config.networkEnabled) {
            ProfilerLogManager.getInstance().init(config.context);
        }
        // In async mode TraceManager is handed the executor's looper; otherwise it gets the main
        // looper.
        TraceManager.init(config.context, config.memoryCache, config.networkEnabled, config.processor,
                asyncEnabled ? asyncExecutor.getLooper() : Looper.getMainLooper());
        LogDispatcher.init(config.logConfig, config.transport);
        LogSwitch.init(config);
        AppMethodBeat.o(32831);
    }

    public final void registerDictionaries(EnvConfig config) {
        AppMethodBeat.i(32813);
        // The T9 handler is always first in the duty list, followed by any plugins. A null plugins
        // list leaves T9 as the only duty.
        List duties = new ArrayList<>();
        T9KeyHandler t9KeyHandler = new T9KeyHandler();
        t9KeyHandler.setListener(config.callback);
        duties.add(t9KeyHandler);
        List<IptDutyManager> plugins = config.plugins;
        if (plugins != null) {
            duties.addAll(plugins);
        }

        this.platformEnv.bindListeners(config.callback, duties);
        // Only the async QueuedInputConnection takes this extra callback, and only when the
        // caller's platform env also implements ImeCallback3.
        if (this.platformEnv instanceof QueuedInputConnection && config.platformEnv instanceof ImeCallback3) {
            ((QueuedInputConnection)this.platformEnv).setCallback((ImeCallback3)config.platformEnv);
        }
        AppMethodBeat.o(32813);
    }

    public final void openCoreInternal(final EnvConfig config) {
        AppMethodBeat.i(32815);
        if (LogSwitch.isEnabled()) {
            Logger.e("open core");
        }
        initLibraries(config);
        // In async mode the open goes through the shared executor's runSync. In either mode,
        // doOpenCore's boolean is not passed back to the caller.
        if (asyncEnabled) {
            asyncExecutor.runSync(() -> {
                AppMethodBeat.i(32860);
                Boolean opened = doOpenCore(config);
                AppMethodBeat.o(32860);
                return opened;
            });
        } else {
            doOpenCore(config);
        }
        AppMethodBeat.o(32815);
    }

    /**
     * Dictionary assets are copied before listeners are registered and the core is opened.
     * Callbacks and LOG_MODE are set after openCore returns, even when it returns false; that
     * boolean is the method's result.
     */
    public final boolean doOpenCore(EnvConfig config) {
        AppMethodBeat.i(32822);
        if (LogSwitch.isEnabled()) {
            // With logging on, two trace sections are recorded: one around the asset copy and one
            // around the open.
            TraceManager.beginTrace();
            TraceManager.beginNamedTrace("openCore, copy dict");
        }
        DictAssetCopier.copyDictAssets(config.context, config.appId, config.storage, config.settings);
        if (LogSwitch.isEnabled()) {
            TraceManager.endCurrentTrace();
            TraceManager.beginTrace();
            TraceManager.beginNamedTrace("openCore");
        }
        registerDictionaries(config);
        String appId = config.appId;
        ImePlatformEnv env = config.platformEnv;
        PackageInfo packageInfo = config.packageInfo;
        int flavor = config.flavor;
        if (LogSwitch.isEnabled()) {
            // The timing wrapper is applied only to the env handed to the core;
            // registerDictionaries above already used the unwrapped config.platformEnv.
            env = new TimedImePlatformEnv(env);
        }
        boolean openCore = IptCoreInterface.get().openCore(config.context, appId, packageInfo, flavor);
        IptCoreInterface.get().setCallbacks(env, platformEnv);
        getCoreConfig().set(CoreConfigKeys.LOG_MODE, LogSwitch.getMode());
        if (LogSwitch.isEnabled()) {
            TraceManager.endCurrentTrace();
        }
        AppMethodBeat.o(32822);
        return openCore;
    }

    public final void reopenCoreInternal(final EnvConfig config) {
        AppMethodBeat.i(32804);
        if (asyncEnabled) {
            asyncExecutor.runSync(() -> {
                AppMethodBeat.i(32862);
                Boolean bool = doReopenCore(config);
                AppMethodBeat.o(32862);
                return bool;
            });

        } else {
            doReopenCore(config);
        }
        AppMethodBeat.o(32804);
    }

    /**
     * The close result is ignored: the open always runs, and only its result is returned.
     */
    public final boolean doReopenCore(EnvConfig config) {
        AppMethodBeat.i(32810);
        doCloseCore();
        boolean doOpenCore = doOpenCore(config);
        AppMethodBeat.o(32810);
        return doOpenCore;
    }

    public static void closeCore2() {
        AppMethodBeat.i(32834);
        IptCoreManager.getInstance().closeCoreInternal();
        AppMethodBeat.o(32834);
    }

    /**
     * Returns the DutyListenerDispatcher field typed as ImePad.
     */
    public static ImePad getPlatformEnv() {
        AppMethodBeat.i(32843);
        ImePad pad = getInstance().platformEnv;
        AppMethodBeat.o(32843);
        return pad;
    }

    public static MetaConfig getMetaConfig() {
        AppMethodBeat.i(32852);
        MetaConfig config = getInstance().metaConfig;
        AppMethodBeat.o(32852);
        return config;
    }

    public static IptCoreFacade getFeatureConfig() {
        AppMethodBeat.i(32850);
        IptCoreFacade facade = getInstance().featureConfig;
        AppMethodBeat.o(32850);
        return facade;
    }

    public final boolean doCloseCore() {
        AppMethodBeat.i(32842);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginTrace();
            TraceManager.beginNamedTrace("closeCore");
        }
        boolean closed = IptCoreInterface.get().closeCore();
        if (LogSwitch.isEnabled()) {
            TraceManager.endCurrentTrace();
        }
        AppMethodBeat.o(32842);
        return closed;
    }

    public final void closeCoreInternal() {
        AppMethodBeat.i(32838);
        if (LogSwitch.isEnabled()) {
            Logger.e("close core");
        }
        if (asyncEnabled) {
            // In async mode the close uses the same executor path as open and reopen.
            asyncExecutor.runSync(this::doCloseCore);
        } else {
            doCloseCore();
        }
        AppMethodBeat.o(32838);
    }

    /**
     * Passes the path and the expected digest straight to the core; no result of the check reaches
     * the caller.
     */
    public static void verifyFileMd5(String filePath, byte[] md5) {
        AppMethodBeat.i(32857);
        IptCoreInterface.get().checkFileMD5(filePath, md5);
        AppMethodBeat.o(32857);
    }

    public static CoreConfig getCoreConfig() {
        AppMethodBeat.i(32847);
        CoreConfig coreConfig = getInstance().coreConfig;
        AppMethodBeat.o(32847);
        return coreConfig;
    }

    /** A modifier key (shift) is held: the keys pressed meanwhile are modified. */
    public volatile boolean modifierActive;

    /** Sends a key to the core, as a click of the key id for the input type. */
    public void sendKey(int keyId, int inputType) {
        getPlatformEnv().actKeyClick(keyId, inputType);
    }

    /** Picks the core's candidate at the index (as a click on it). */
    public void selectCandidate(int index) {
        getPlatformEnv().actCandClick(index);
    }

    /**
     * A modifier key went down: the core is told that shift is held, so the keys that follow are
     * modified until {@link #endModifier()}.
     */
    public void beginModifier() {
        // The flag is set before the core call and is volatile, so other threads see it as soon as
        // the modifier begins.
        modifierActive = true;
        getPlatformEnv().actShiftLongDown();
    }

    /** The modifier key is no longer held: the core is told that shift is let go. */
    public void endModifier() {
        modifierActive = false;
        getPlatformEnv().actShiftLongUp();
    }
}
