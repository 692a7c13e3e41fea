package com.baidu;

import android.content.Context;

/**
 * Uploads the trace stats (UpdateCommand3) whenever their switch is on.
 */
public class ExpressionPanelProvider extends BaseContextAware {
    public ExpressionPanelProvider(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        if (isFeatureAvailable()) {
            return false;
        }
        return ImeFeatureFlags.isEnabled();
    }

    @Override
    public ActionHandler3 getTarget() {
        return new UpdateCommand3(this.appContext);
    }
}
