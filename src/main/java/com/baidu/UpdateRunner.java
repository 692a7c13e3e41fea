/*
 * Runs a fixed set of update checks in one pass. The constructor keeps the application context and
 * registers sixteen providers in a set order. Unless the screen is locked, runUpdate sets a shared
 * flag, refreshes network and string state, and queues the target of each provider that reports
 * itself enabled. It then queues a final task that clears the flag and drains the queue. Targets
 * are queued in registration order, and the flag-clearing task always comes after them.
 */
package com.baidu;

import com.baidu.ResourceStrings;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.factory.SyncDnUpdateCommandFactory;
import com.baidu.input.runner.update.factory.UploadTraceUpdateCommandFactory;

import java.util.ArrayList;
import java.util.List;

public final class UpdateRunner {
    public List<ActionHandler3.ActionProvider2> tasks;
    public Context context;
    public AsyncTaskQueue checker;

    public UpdateRunner(Context context) {
        AppMethodBeat.i(147628);
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // the constructor is not retained.
        this.context = context.getApplicationContext();
        this.tasks = new ArrayList<>();
        this.checker = new AsyncTaskQueue();
        registerTasks();
        AppMethodBeat.o(147628);
    }

    public final void runUpdate() {
        AppMethodBeat.i(147630);
        Logger5.debug("NewUpdateRunner: ", "NewUpdateRunner: execute");
        // A locked screen skips the whole run, so the flag is not set and nothing is queued.
        if (DebugMode.isScreenLocked()) {
            AppMethodBeat.o(147630);
            return;
        }
        // Set before any target is queued; only the final queued task sets it back to false.
        ImeGlobal.setCachedFlag(true);
        NetworkUtil.refreshOperator(this.context);
        ResourceStrings.init(this.context, false);
        for (ActionHandler3.ActionProvider2 actionProvider2 : this.tasks) {
            // isEnabled is asked on every run, so a provider's target can be included on one run
            // and skipped on the next.
            boolean isEnabled = actionProvider2.isEnabled();
            Logger5.debug("NewUpdateRunner: ", "NewUpdateRunner: " + actionProvider2.getClass().getSimpleName() + " factory satisfied(" + isEnabled + ")");
            if (isEnabled) {
                this.checker.enqueue(actionProvider2.getTarget());
            }
        }
        // last task in the queue clears the update-checking flag
        this.checker.enqueue(new ActionHandler3() {
            @Override
            public void onTick() {
                AppMethodBeat.i(140451);
                ImeGlobal.setCachedFlag(false);
                Logger5.debug("NewUpdateRunner: ", "NewUpdateRunner: setUpdateChecking false");
                AppMethodBeat.o(140451);
            }
        });
        this.checker.drainQueue();
        AppMethodBeat.o(147630);
    }

    /**
     * Called once from the constructor; the order of adds here is the order in which enabled
     * targets are queued, and a second call would register every provider twice.
     */
    public final void registerTasks() {
        AppMethodBeat.i(147629);
        this.tasks.add(new CachedStrategy(this.context));
        this.tasks.add(new ActionTaskFactory(this.context));
        this.tasks.add(new TimedCheckPolicy(this.context));
        this.tasks.add(new InputMethodPanel(this.context));
        this.tasks.add(new CikuSyncUpdate(this.context));
        this.tasks.add(new SyncDnUpdateCommandFactory(this.context));
        this.tasks.add(new KeyboardTipView(this.context));
        this.tasks.add(new SceneCacheFactory(this.context));
        this.tasks.add(new ButtonPanelProvider(this.context));
        this.tasks.add(new DailyPopupChecker(this.context));
        this.tasks.add(new ExpiringSource(this.context));
        this.tasks.add(new DailyPromptCommand(this.context));
        this.tasks.add(new UpdateTaskFactory(this.context));
        this.tasks.add(new UploadTraceUpdateCommandFactory(this.context));
        this.tasks.add(new DefaultTabPresenter(this.context));
        this.tasks.add(new StreamingSwitchAdapter(this.context));
        AppMethodBeat.o(147629);
    }
}
