/*
 * Static logging helpers: each level goes to the replaceable backend sink, or directly to
 * android.util.Log when the backend has been set to null.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Logger12 {
   /**
    * Public and replaceable; it starts as a LogBackend, and setting it to null sends every call to
    * android.util.Log.
    */
   public static LevelLogSink backend;

   static {
      AppMethodBeat.i(966);
      backend = new LogBackend();
      AppMethodBeat.o(966);
   }

   public static void logDebug(String tag, String msg) {
      AppMethodBeat.i(950);
      if (backend != null) {
         backend.d(tag, msg);
      } else {
         Log.d(tag, msg);
      }

      AppMethodBeat.o(950);
   }

   public static void logError(String tag, String msg, Exception e) {
      AppMethodBeat.i(937);
      if (backend != null) {
         backend.e(tag, msg, e);
      } else {
         Log.e(tag, msg, e);
      }

      AppMethodBeat.o(937);
   }

   public static void logInfo(String tag, String msg) {
      AppMethodBeat.i(956);
      if (backend != null) {
         backend.i(tag, msg);
      } else {
         Log.i(tag, msg);
      }

      AppMethodBeat.o(956);
   }

   public static void logWarn(String tag, String msg) {
      AppMethodBeat.i(942);
      if (backend != null) {
         backend.w(tag, msg);
      } else {
         Log.w(tag, msg);
      }

      AppMethodBeat.o(942);
   }
}
