package com.baidu;

import android.content.Context;

/**
 * Sends the split-layout data file (UpdateCommand2) while option 1882 asks for it and the
 * network is there.
 */
public class ExtraTaskProvider extends BaseContextAware {
    public ExtraTaskProvider(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        if (isFeatureAvailable()) {
            return false;
        }
        return ImeGlobal.abTestConfig.getBoolOption(1882) && AppConfig3.lockState > 0;
    }

    @Override
    public ActionHandler3 getTarget() {
        return new UpdateCommand2(this.appContext);
    }
}
