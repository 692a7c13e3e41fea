/*
 * Holds one instance of the class, created once in the static initializer and exposed as INSTANCE.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DefaultInstance3 {
   public static final DefaultInstance3 INSTANCE;

   static {
      AppMethodBeat.i(59305);
      INSTANCE = new DefaultInstance3();
      AppMethodBeat.o(59305);
   }
}
