/*
 * Holds one static string, empty at start; the setter passes each new value to
 * Preconditions4.checkParameter before storing it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SharedStringState {
   public static String sharedValue = "";

   public static final String getSharedValue() {
      return sharedValue;
   }

   public static final void setSharedValue(String value) {
      AppMethodBeat.i(57682);
      Preconditions4.checkParameter(value, "<set-?>");
      sharedValue = value;
      AppMethodBeat.o(57682);
   }
}
