package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SettingsReader extends ConfigReader{
  /**
   * Delegates to the note store's title index lookup, passing defaultValue through.
   */
  public int getInt(String key, int defaultValue) {
    AppMethodBeat.i(142492);
    int titleIndex = NoteRepository2.getInstance().getTitleIndex(key, defaultValue);
    AppMethodBeat.o(142492);
    return titleIndex;
  }


}
