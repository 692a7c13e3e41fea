/*
 * Interface exposing a view together with its active and ready flags.
 */
package com.baidu;

import android.view.View;

public interface ViewStateProvider {

    View getView();

    boolean isActive();

    boolean isReady();

}
