/*
 * FeatureGate that reports every feature as disabled, whatever context or feature id is passed.
 */
package com.baidu;

import android.content.Context;

public class DefaultFalseChecker implements FeatureGate {
    @Override // com.baidu.FeatureGate
    public boolean isEnabled(Context context, int feature) {
        return false;
    }
}
