/*
 * Declares one check: whether a numbered feature is enabled for a Context.
 */
package com.baidu;

import android.content.Context;

public interface FeatureGate {
    boolean isEnabled(Context context, int featureId);
}
