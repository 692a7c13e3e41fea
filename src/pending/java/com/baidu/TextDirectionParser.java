/*
 * Maps a direction string to a YogaDirection: exact "RTL" or "LTR" give those values, and anything
 * else, including null, empty or lowercase text, gives INHERIT.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.facebook.yoga.YogaDirection;

public class TextDirectionParser {

  public static YogaDirection parseDirection(String value) {
    AppMethodBeat.i(106448);
    YogaDirection direction = YogaDirection.INHERIT;
    if (TextUtils.isEmpty(value)) {
      direction = YogaDirection.INHERIT;
    } else if (value.equals("RTL")) {
      direction = YogaDirection.RTL;
    } else if (value.equals("LTR")) {
      direction = YogaDirection.LTR;
    }
    AppMethodBeat.o(106448);
    return direction;
  }
}
