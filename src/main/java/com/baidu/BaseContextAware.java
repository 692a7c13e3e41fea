/*
 * Base for action providers that keep the application context and report availability only while a
 * global boolean option is off.
 */
package com.baidu;

import android.content.Context;

public abstract class BaseContextAware implements ActionHandler3.ActionProvider2 {

  public final Context appContext;

  public BaseContextAware(Context context) {
    appContext = context.getApplicationContext();
  }

  public boolean isFeatureAvailable() {
    return !ImeGlobal.abTestConfig.getBoolOption(2439);
  }
}
