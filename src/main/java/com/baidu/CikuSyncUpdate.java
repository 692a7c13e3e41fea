/*
 * Decides whether an update task is due and supplies a new UpdateCommand as its target.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CikuSyncUpdate extends BaseContextAware {
    public CikuSyncUpdate(Context appContext) {
        super(appContext);
    }

    @Override
    public ActionHandler3 getTarget() {
        // Builds a fresh command per call, bound to the stored application context.
        AppMethodBeat.i(148971);
        UpdateCommand command = new UpdateCommand(this.appContext);
        AppMethodBeat.o(148971);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(148970);
        // When isFeatureAvailable() is true the update is never due.
        if (isFeatureAvailable()) {
            AppMethodBeat.o(148970);
            return false;
        }
        long timeDelta = System.currentTimeMillis() - ImeGlobal.lastCheckTime;
        Logger2.log(CikuSyncUpdate.class.getSimpleName(), " SyncCikuUpdate.isConditionSatisfied() -> deltaTime\uff1a " + timeDelta);
        // Due only after more than 86,400,000 ms (24 hours) since ImeGlobal.lastCheckTime; a
        // 90,000,000 ms gap passes, and only then is isUpdateNeeded consulted.
        if (timeDelta > 86400000 && CikuUpdateTask.isUpdateNeeded(this.appContext)) {
            AppMethodBeat.o(148970);
            return true;
        }
        AppMethodBeat.o(148970);
        return false;
    }
}
