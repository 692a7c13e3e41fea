/*
 * Runs one round of background update work. The constructor builds a fixed list of command
 * factories. Each call to execute() asks every factory whether it is enabled, queues the action of
 * each enabled one, then queues a final action that clears the global cached flag and drains the
 * queue. ImeGlobal's cached flag is set to true before any command is queued and is cleared only
 * by that last action, so it stays true while the queued commands are pending. Nothing is queued
 * when the screen is reported locked.
 */
package com.baidu.input.runner.update;

import android.content.Context;

import com.baidu.ActionHandler3;
import com.baidu.AsyncTaskQueue;
import com.baidu.DebugMode;
import com.baidu.ImeGlobal;
import com.baidu.Logger5;
import com.baidu.NetworkUtil;
import com.baidu.ResourceStrings;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.factory.AdInfoUpdateCommandFactory;
import com.baidu.input.runner.update.factory.AsAppGuideUpdateCommandFactory;
import com.baidu.input.runner.update.factory.AsAppInstalledUpdateCommandFactory;
import com.baidu.input.runner.update.factory.AsAppShortCutUpdateCommandFactory;
import com.baidu.input.runner.update.factory.CloudWhiteListUpdateCommandFactory;
import com.baidu.input.runner.update.factory.DefaultUpdateCommandFactory;
import com.baidu.input.runner.update.factory.NotificationUpdateCommandFactory;
import com.baidu.input.runner.update.factory.SettingsCheckUpdateCommandFactory;
import com.baidu.input.runner.update.factory.StreamStatsCommandFactory;
import com.baidu.input.runner.update.factory.SyncCikuUpdateCommandFactory;
import com.baidu.input.runner.update.factory.SyncDnUpdateCommandFactory;
import com.baidu.input.runner.update.factory.UploadBBMUpdateCommandFactory;
import com.baidu.input.runner.update.factory.UploadLogUpdateCommandFactory;
import com.baidu.input.runner.update.factory.UploadLongLogUpdateCommandFactory;
import com.baidu.input.runner.update.factory.UploadTraceUpdateCommandFactory;
import com.baidu.input.runner.update.factory.UploadWaterflowUpdateCommandFactory;

import java.util.ArrayList;
import java.util.List;

public final class NewUpdateRunner {

    /**
     * Application context passed to every factory; it is taken from getApplicationContext() so the
     * runner does not hold on to an Activity or Service context.
     */
    public Context context;
    /**
     * Factories in registration order; execute() walks them in this order, so it is also the order
     * in which their actions are queued.
     */
    public List<ActionHandler3.ActionProvider2> factories;
    /**
     * Queue that receives the enabled commands and the closing flag-reset action on every
     * execute() call.
     */
    public AsyncTaskQueue executor;

    public NewUpdateRunner(Context context) {
        AppMethodBeat.i(137238);
        this.context = context.getApplicationContext();
        this.factories = new ArrayList<>();
        this.executor = new AsyncTaskQueue();
        // Registration happens once per runner; because registerFactories() only appends, calling
        // it again would add a second copy of every factory and queue each command twice.
        registerFactories();
        AppMethodBeat.o(137238);
    }

    /**
     * Appends sixteen factories, all built from the same application context; adding a new update
     * command means adding its factory here at the position where it should run.
     */
    public final void registerFactories() {
        AppMethodBeat.i(137239);
        factories.add(new NotificationUpdateCommandFactory(context));
        factories.add(new SettingsCheckUpdateCommandFactory(context));
        factories.add(new AdInfoUpdateCommandFactory(context));
        factories.add(new CloudWhiteListUpdateCommandFactory(context));
        factories.add(new SyncCikuUpdateCommandFactory(context));
        factories.add(new SyncDnUpdateCommandFactory(context));
        factories.add(new AsAppGuideUpdateCommandFactory(context));
        factories.add(new AsAppInstalledUpdateCommandFactory(context));
        factories.add(new AsAppShortCutUpdateCommandFactory(context));
        factories.add(new UploadBBMUpdateCommandFactory(context));
        factories.add(new UploadWaterflowUpdateCommandFactory(context));
        factories.add(new UploadLogUpdateCommandFactory(context));
        factories.add(new UploadLongLogUpdateCommandFactory(context));
        factories.add(new UploadTraceUpdateCommandFactory(context));
        factories.add(new DefaultUpdateCommandFactory(context));
        factories.add(new StreamStatsCommandFactory(context));
        AppMethodBeat.o(137239);
    }

    /**
     * Each call re-checks isEnabled() on every factory, so a factory's eligibility is decided at
     * run time rather than at registration.
     */
    public final void execute() {
        AppMethodBeat.i(137240);
        Logger5.debug("NewUpdateRunner: ", "NewUpdateRunner: execute");
        // The early return happens before the cached flag is set, so a skipped run leaves the flag
        // unchanged and never queues the reset action.
        if (DebugMode.isScreenLocked()) {
            AppMethodBeat.o(137240);
            return;
        }
        // Set before anything is queued so that the flag is already true while the commands wait
        // in the queue.
        ImeGlobal.setCachedFlag(true);
        NetworkUtil.refreshOperator(context);
        ResourceStrings.init(context, false);
        for (ActionHandler3.ActionProvider2 factory : factories) {
            // A factory that reports false contributes nothing to this run; its getTarget() is not
            // even called.
            boolean satisfied = factory.isEnabled();
            Logger5.debug("NewUpdateRunner: ", "NewUpdateRunner: "+factory.getClass().getSimpleName()+" factory satisfied("+satisfied+")");
            if (satisfied) {
                executor.enqueue(factory.getTarget());
            }
        }
        // The last submitted command resets the update-checking flag.
        executor.enqueue(new ActionHandler3() {
            @Override
            public void onTick() {
                AppMethodBeat.i(130183);
                ImeGlobal.setCachedFlag(false);
                Logger5.debug("NewUpdateRunner: ", "NewUpdateRunner: setUpdateChecking false");
                AppMethodBeat.o(130183);
            }
        });
        // Drained only after the reset action is queued, so that action comes after every command
        // from this run.
        executor.drainQueue();
        AppMethodBeat.o(137240);
    }

}
