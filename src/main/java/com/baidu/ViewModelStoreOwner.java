/*
 * Anything that can hand out an androidx ViewModelStore.
 */
package com.baidu;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreOwner {

  ViewModelStore getViewModelStore();
}
