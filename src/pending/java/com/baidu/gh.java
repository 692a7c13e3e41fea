package com.baidu;

public interface gh {
    /**
     * Implementers return their default ei.b instance.
     */
    ei.b getDefaultViewModelProviderFactory();
}
