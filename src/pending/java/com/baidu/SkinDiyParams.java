/*
 * Holds typed parameter keys on a shared INSTANCE: clip path, mask path, keyboard color and
 * default resource params. All keys are built in the static block with the same trailing
 * constructor arguments.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyCommonDefaultResParamsModel;

public final class SkinDiyParams extends TypedParams {
  public static final SkinDiyParams INSTANCE;
  
  public static final TypedParams.Key<String> clipPathKey;
  
  public static final TypedParams.Key<String> maskPathKey;
  
  public static final TypedParams.Key<Integer> keyboardColorKey;
  
  public static final TypedParams.Key<SkinDiyCommonDefaultResParamsModel> defaultResParamsKey;
  
  static {
    AppMethodBeat.i(89909);
    INSTANCE = new SkinDiyParams();
    clipPathKey = new TypedParams.Key<>("clip_path", null, 2, null);
    maskPathKey = new TypedParams.Key<>("mask_path", null, 2, null);
    new TypedParams.Key<>("icon_path", null, 2, null);
    keyboardColorKey = new TypedParams.Key<>("keyboard_color", null, 2, null);
    defaultResParamsKey = new TypedParams.Key<>("default_res_params", null, 2, null);
    AppMethodBeat.o(89909);
  }

  /**
   * The instance getters return the static keys, so callers that hold INSTANCE reach the same key
   * objects as static access does.
   */
  public final TypedParams.Key<String> getClipPathKey() {  return clipPathKey;  }  public final TypedParams.Key<SkinDiyCommonDefaultResParamsModel> getDefaultResParamsKey() {  return defaultResParamsKey;  }  public final TypedParams.Key<Integer> getKeyboardColorKey() {  return keyboardColorKey;  }  public final TypedParams.Key<String> getMaskPathKey() {  return maskPathKey;  }
}
