package com.baidu;

import android.content.Context;

/**
 * Loads the ad information of one kind through the ads' manager; the callback hears whether it
 * came.
 */
public final class InfoCollectTask {
    public final byte type;

    public InfoCollectTask(byte type) {
        this.type = type;
    }

    public void start(Context context, LoadCallback callback) {
        AdManager manager = AdManager.getInstance();
        manager.refresh(true, false);
        if (manager.isReady()) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
