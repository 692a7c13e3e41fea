/*
 * Lazily created singleton that passes a custom skin and its callback to the core keyboard's
 * router for upload, adding no logic of its own. UploadCallback declares no methods.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.simeji.skins.entry.CustomNewSkin;

public class SkinUploader {
  public static volatile SkinUploader instance;

  public static SkinUploader getInstance() {
    AppMethodBeat.i(21179);
    // The field is volatile, so the unsynchronized first check of this double-checked locking sees
    // a fully built instance.
    if (instance == null) {
      synchronized (SkinUploader.class) {
        if (instance == null) {
          instance = new SkinUploader();
        }
      }
    }
    SkinUploader skinUploader = instance;
    AppMethodBeat.o(21179);
    return skinUploader;
  }

  public void uploadSkin(CustomNewSkin customNewSkin, UploadCallback uploadCallback) {
    AppMethodBeat.i(21189);
    CoreKeyboard.instance().getRouter().upLoadSupportAnonymous(customNewSkin, uploadCallback);
    AppMethodBeat.o(21189);
  }

  public interface UploadCallback {
  }
}
