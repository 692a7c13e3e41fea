/*
 * Carries an AppStoreInstall and its request onto a pool thread, so AppStoreInstall.install can
 * return at once. run discards the boolean from checkAndInstall, so failures show up only through
 * that method's own logging and progress updates.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallRequest;

/**
 * 校验文件md5后执行静默安装
 */
public final class CheckInstallRunnable implements Runnable {

  public final AppStoreInstall owner;

  public final InstallRequest task;

  public CheckInstallRunnable(AppStoreInstall install, InstallRequest request) {
    this.owner = install;
    this.task = request;
    AppMethodBeat.i(98624);
    AppMethodBeat.o(98624);
  }

  @Override
  public final void run() {
    AppMethodBeat.i(98631);
    owner.checkAndInstall(task);
    AppMethodBeat.o(98631);
  }
}
