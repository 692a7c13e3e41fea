package com.baidu;

/**
 * Reads the dictionary meta data on the core thread through the dispatcher; while the core is
 * not open, reads answer 0 or null.
 */
public class ExecutorMetaConfig extends MetaConfig {
    public final IptCoreDispatcher executor;

    public ExecutorMetaConfig(IptCoreDispatcher executor) {
        this.executor = executor;
    }

    private int read(IptCoreDispatcher.ResultSupplier<Integer> supplier) {
        Integer result = executor.runIfOpened(supplier);
        return result == null ? 0 : result;
    }

    @Override
    public int getVersion() {
        return read(() -> ExecutorMetaConfig.super.getVersion());
    }

    @Override
    public int getSize() {
        return read(() -> ExecutorMetaConfig.super.getSize());
    }

    @Override
    public int getEntryCount() {
        return read(() -> ExecutorMetaConfig.super.getEntryCount());
    }

    @Override
    public int getPendingCount() {
        return read(() -> ExecutorMetaConfig.super.getPendingCount());
    }

    @Override
    public int getUpdateTime() {
        return read(() -> ExecutorMetaConfig.super.getUpdateTime());
    }

    @Override
    public int[] lookup(final String word) {
        return executor.runIfOpened(() -> ExecutorMetaConfig.super.lookup(word));
    }
}
