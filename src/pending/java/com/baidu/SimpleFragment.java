/*
 * A BaseBundleCallback that reports Constants.TAG as its tag and does nothing in onCreate.
 */
package com.baidu;

import android.os.Bundle;

public final class SimpleFragment extends BaseBundleCallback {

    @Override
    public final String getTag() {
        return Constants.TAG;
    }

    @Override
    public final void onCreate(Bundle bundle) {
    }

}
