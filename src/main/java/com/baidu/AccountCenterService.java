package com.baidu;

import android.content.Context;

/**
 * Module service that opens the account center of a signed-in user, found through
 * {@link ServiceLocator2}.
 */
public interface AccountCenterService {

    /** Opens the account center page. */
    void openAccountCenter(Context context);
}
