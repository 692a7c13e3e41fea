/*
 * Declares a loading view contract over BaseView2 of ServiceLifecycle: lifecycle callbacks, state
 * restore from a Bundle, and showing and hiding the loading view.
 */
package com.baidu;

import android.os.Bundle;

public abstract interface LoadingView2
  extends BaseView2<ServiceLifecycle>
{
  public abstract void hide2();
  
  public abstract void restoreState2(Bundle bundle);
  
  public abstract void onCreate();
  
  public abstract void onPause();
  
  public abstract void onResume();
  
  public abstract void onDestroy4();
  
  public abstract void showLoadingView();
}
