/*
 * Called on a type switch with the CandStatus and a Bundle of extras.
 */
package com.baidu;

import android.os.Bundle;

public interface TypeSwitchListener {
    void onTypeSwitch(CandStatus candStatus, Bundle bundle);
}
