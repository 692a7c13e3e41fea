/*
 * Installer that starts an AppSearchDownloader retry when constructed, and begins installing at
 * once only when built from an ImeUpdateActivity.
 */
package com.baidu;

import android.content.Context;

import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.installer.AbsInstaller;

public class ImeUpdateInstaller extends AbsInstaller {

  public ImeUpdateInstaller(Context context, int type) {
    super(context);
    AppSearchDownloader util = new AppSearchDownloader(context, type);
    util.retry();
    if (context instanceof ImeUpdateActivity) {
      startInstall();
    }
  }

}
