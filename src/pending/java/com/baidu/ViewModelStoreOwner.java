package com.baidu;

/**
 * Implemented by objects that hand out their ViewModelStore.
 */
public interface ViewModelStoreOwner {

  ViewModelStore getViewModelStore();
}
