package com.baidu;

public interface gh {
    /**
     * Implementers return their default ViewModelProvider.Factory.
     */
    androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
