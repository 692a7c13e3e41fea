/*
 * Fallback patcher that applies nothing and returns -99 for any config.
 */
package com.vivo.upgradelibrary.common.patch;

import com.vivo.upgradelibrary.common.bean.TaskConfig;

/**
 * 默认patch实现
 */
public final class UnsupportedPatcher extends BasePatcher {

    @Override
    public final int patch(TaskConfig config) {
        return -99;
    }
}
