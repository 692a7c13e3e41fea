package com.baidu;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * A {@link GlideRegistryModule} that registers nothing.
 */
public abstract class BaseGlideModule implements GlideRegistryModule {
  /**
   * The default does nothing, so subclasses need not call super.
   */
  @Override
  public void register(Context context, AppContext2 appContext, Registry registry) {
    // Default empty impl.
  }
}
