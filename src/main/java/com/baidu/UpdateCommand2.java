/*
 * Runs one update task. doRun uploads data using the cache manager's meta version and item count,
 * then sets abTestConfig option 1882 to false; toUI logs completion and counts the task down.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateCommand2 extends UpdateCommand10 implements UiCallback {
  public UpdateCommand2(Context context) {
    super(context);
  }

  @Override
  public void doRun() {
    AppMethodBeat.i(152161);
    DataFileUploader dataFileUploader =
        new DataFileUploader(
            this, ImeGlobal.getCacheManager().getMetaVersion(), ImeGlobal.getCacheManager().getItemCount());
    dataFileUploader.upload();

    // Set once upload() returns.
    ImeGlobal.abTestConfig.setBoolOption(1882, false);
    AppMethodBeat.o(152161);
  }

  @Override
  public final void toUI(int status, String[] messages) {
    AppMethodBeat.i(152162);
    Logger2.log(
        "UpdateCommand",
        "UpdateCommand" + UpdateCommand2.class.getSimpleName() + " finish");
    // getTaskCount reports 1, so this single count-down matches the one task.
    countDownTask();
    AppMethodBeat.o(152162);
  }

  @Override
  public int getTaskCount() {
    return 1;
  }
}
