/*
 * Supplies NormalAppUpdateInfo as the concrete AppUpdateInfo type.
 */
package com.vivo.upgradelibrary.normal;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/** AppUpdateInfo实现类 */
public class NormalAppUpdateInfo extends AppUpdateInfo {

  /**
   * Factory hook: each call returns a new NormalAppUpdateInfo, not this instance.
   */
  @Override
  public AppUpdateInfo newInstance() {
    AppMethodBeat.i(105288);
    // 创建并返回NormalAppUpdateInfo实例
    NormalAppUpdateInfo normalAppUpdateInfo = new NormalAppUpdateInfo();
    AppMethodBeat.o(105288);
    return normalAppUpdateInfo;
  }
}
