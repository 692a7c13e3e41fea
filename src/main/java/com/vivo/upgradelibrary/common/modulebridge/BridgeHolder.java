/*
 * Holds the bridges, resource mapper and upgrade callback objects as public mutable fields that
 * other code assigns and reads directly, with no synchronization here. getUiBridge shields callers
 * from a UI bridge that was never set.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import com.vivo.upgradelibrary.common.bean.ResultCache;
import com.vivo.upgradelibrary.common.interfaces.OnActivityMultiWindowChangedCallback;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.modulebridge.bridge.UiBridge;
import com.vivo.upgradelibrary.moduleui.res.ResourceMapper;
import com.vivo.upgradelibrary.upmode.InstallOptimal;
import com.vivo.upgradelibrary.upmode.UpgradeStateCallBack;

/**
 * [按需装载的桥接持有者 | On-demand bridged holder]<br></br>
 */
public final class BridgeHolder {
    public INotification upgradeBridge;
    public UiBridge uiBridge;
    public ResourceMapper resourceMapper;

    /**
     * 升级回调相关参数
     */
    public ResultCache updateInfo;
    public UpgradeStateCallBack upgradeStateCallBack;
    public OnActivityMultiWindowChangedCallback multiWindowCallback;
    public InstallOptimal installOptimal;

    // --- 便捷 getter 方法 | Convenient getter method ---

    public final UiBridge getUiBridge() {
        // Reads the field once into a local so the null check and the return see the same value.
        // When it is null, a new NoopUiBridge is built on every call, so callers should not
        // compare returned instances.
        UiBridge ui = uiBridge;
        if (ui != null) {
            return ui;
        }
        // 返回 no-op 实现 | Return a no-op implementation
        return new NoopUiBridge();
    }
}
