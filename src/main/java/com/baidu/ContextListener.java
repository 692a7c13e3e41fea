/*
 * Callback interface whose one method receives an Android Context when attached.
 */
package com.baidu;

import android.content.Context;

public interface ContextListener {

    void onAttach(Context context);
}
