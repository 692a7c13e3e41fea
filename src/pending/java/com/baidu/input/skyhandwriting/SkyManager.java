/*
 * Supplies file-system paths for a licence file and two model files, and makes sure the licence
 * file is present on a background executor. getLicencePath and isLicenceInvalid both read the same
 * "licence_ar" entry from ConfigManager, so the licence prepareLicence writes is the one the
 * validity check inspects.
 */
package com.baidu.input.skyhandwriting;

import android.content.Context;

import com.baidu.ConfigManager;
import com.baidu.FileWriteUtils;
import com.baidu.ExecutorPool;
import com.baidu.ResultCallback;
import com.baidu.StoragePaths;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class SkyManager {
  public Context context;

  public SkyManager(Context context) {
    this.context = context;
  }

  public String getLicencePath() {
    AppMethodBeat.i(49528);
    String path = ConfigManager.getInstance().getFilePath("licence_ar");
    AppMethodBeat.o(49528);
    return path;
  }


  public String getLkwModelPath() {
    AppMethodBeat.i(49526);
    String path = StoragePaths.getBaseDir() + File.separator + "lkw.bin";
    AppMethodBeat.o(49526);
    return path;
  }

  public String getFaceModelPath() {
    AppMethodBeat.i(49530);
    String path = StoragePaths.getBaseDir() + File.separator + "face_dector_model";
    AppMethodBeat.o(49530);
    return path;
  }

  public void prepareLicence(final ResultCallback<Boolean> callback) {
    AppMethodBeat.i(49537);
    ExecutorPool.getExecutor().execute(() -> {
      AppMethodBeat.i(49548);
      try {
        // A licence counts as invalid when the file is missing or shorter than 256 bytes, and only
        // then is it rewritten.
        if (isLicenceInvalid()) {
          FileWriteUtils.write(context, "licence_ar", getLicencePath());
        }
        // The callback runs on the executor thread, not the caller's. Any exception from the check
        // or the write is reported as false.
        callback.onResult(true);
      } catch (Exception e) {
        callback.onResult(false);
      }
      AppMethodBeat.o(49548);
    });
    AppMethodBeat.o(49537);
  }

  public boolean isLicenceInvalid() {
    AppMethodBeat.i(49541);
    File fileRead = new File(ConfigManager.getInstance().getFilePath("licence_ar"));
    boolean flag =  !fileRead.exists() || fileRead.length() < 256;
    AppMethodBeat.o(49541);
    return flag;
  }
}
