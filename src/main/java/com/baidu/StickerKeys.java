/*
 * A singleton holding two config keys for sticker data: "sticker_id" for a String id and
 * "sticker_detail_model" for a StickerDetailModel. Both are built once in the static initializer
 * with a null second argument, and the getters return those same instances.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.model.StickerDetailModel;

public final class StickerKeys extends ConfigKeys {

  public static final StickerKeys INSTANCE;

  public static final ConfigKeys.Key2<String> STICKER_ID;

  public static final ConfigKeys.Key2<StickerDetailModel> STICKER_DETAIL;

  static {
    AppMethodBeat.i(59926);
    INSTANCE = new StickerKeys();
    STICKER_ID = new ConfigKeys.Key2<>("sticker_id", null);
    STICKER_DETAIL = new ConfigKeys.Key2<>("sticker_detail_model", null);
    AppMethodBeat.o(59926);
  }

  public final ConfigKeys.Key2<String> getStickerIdKey() {
    return STICKER_ID;
  }

  public final ConfigKeys.Key2<StickerDetailModel> getStickerDetailKey() {
    return STICKER_DETAIL;
  }


}
