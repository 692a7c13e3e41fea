/*
 * Wraps a BlockWatcherCore as an installable module that reports AnrTraceInfo. onInstall creates
 * the core, but only when the given context is a ModuleHost. addListener, start, stop and release
 * each forward to the core. Before a successful install, each of them fails through
 * throwUninitializedPropertyAccessException naming "core".
 */
package com.baidu;

import com.baidu.flywheel.block.BlockWatcherCore;

public final class BlockWatcherModule implements ModuleInstaller<AnrTraceInfo> {
    public BlockWatcherCore core;

    public void addListener(ListCallback2<? super AnrTraceInfo> listener) {
        Preconditions4.checkParameterIsNotNull(listener, "listener");
        BlockWatcherCore blockWatcherCore = this.core;
        if (blockWatcherCore != null) {
            blockWatcherCore.addListener(listener);
            return;
        }
        Preconditions4.throwUninitializedPropertyAccessException("core");
        throw null;
    }

    public void start() {
        BlockWatcherCore blockWatcherCore = this.core;
        if (blockWatcherCore != null) {
            blockWatcherCore.start();
            return;
        }
        Preconditions4.throwUninitializedPropertyAccessException("core");
        throw null;
    }

    public void stop() {
        BlockWatcherCore blockWatcherCore = this.core;
        if (blockWatcherCore != null) {
            blockWatcherCore.stop();
            return;
        }
        Preconditions4.throwUninitializedPropertyAccessException("core");
        throw null;
    }

    @Override
    public void onInstall(ModuleContext moduleContext) {
        Preconditions4.checkParameterIsNotNull(moduleContext, "moduleContext");
        // Any other context type leaves core unset, and a second install replaces an existing core
        // without releasing it.
        if (moduleContext instanceof ModuleHost) {
            this.core = new BlockWatcherCore((ModuleHost) moduleContext);
        }
    }

    public void release() {
        BlockWatcherCore blockWatcherCore = this.core;
        if (blockWatcherCore != null) {
            blockWatcherCore.release();
            return;
        }
        Preconditions4.throwUninitializedPropertyAccessException("core");
        throw null;
    }
}
