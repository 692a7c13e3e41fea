/*
 * Abstract base for reward ad screens. It holds the RewardContainer it was created with and a
 * started flag that onStart sets and onPause clears, with both logging the old value first.
 * Subclasses supply view binding, Intent handling and release.
 */
package com.baidu;

import android.content.Intent;
import android.view.View;

import com.baidu.input.ad.impl.AdLog;

public abstract class ImeRewardBase implements RewardedAdListener {

    /**
     * 容器
     */
    public final RewardContainer container;

    /**
     * 启动标识
     */
    public boolean started;

    /**
     * @param container 容器
     */
    public ImeRewardBase(RewardContainer container) {
        this.container = container;
    }

    public final RewardContainer getContainer() {
        return container;
    }

    /**
     * 绑定视图
     *
     * @param container 视图容器
     */
    public abstract void bindView(View container);

    /**
     * 接收 Intent
     *
     * @param intent Incoming Intent
     */
    public abstract void onIntent(Intent intent);

    /**
     * @param intent Incoming Intent
     */
    public abstract void onIntentResult(Intent intent);

    public final void onPause() {
        // The log shows the flag's value before it is cleared, which tells whether the screen was
        // started when the pause came.
        AdLog.log(AdLog.INSTANCE, "ImeReward", "onPause: " + started, null, 4, null);
        started = false;
    }

    public final void onStart() {
        AdLog.log(AdLog.INSTANCE, "ImeReward", "onStart: " + started, null, 4, null);
        // This log also prints the old value, so a repeated onStart shows up as "onStart: true".
        started = true;
    }

    public abstract void release();
}
