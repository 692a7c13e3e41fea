/*
 * Single-method callback that hands a string and a Bundle to its implementer.
 */
package com.baidu;

import android.os.Bundle;

public interface BundleCallback {
    void onCallback(String str, Bundle bundle);
}
