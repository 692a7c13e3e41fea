/*
 * Keeps debug-only settings in a preferences store named "debug_prefs": the chosen server
 * environment and two values whose names contain "monkey barrier". One shared instance is created
 * lazily through double-checked locking in getInstance. Each getter and setter reads or writes one
 * key through BasePreferences. Every method is bracketed by AppMethodBeat.i and AppMethodBeat.o
 * calls that use the same id.
 */
package com.baidu.simeji.debug;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.prefs.BasePreferences;

public class DebugPreferences extends BasePreferences {
   public static final String KEY_SERVER_ENVIRONMENT = "server_environment";
   public static final String PREFS_KEY_MONKEY_BARRIER = "key_monkey_barrier";
   public static final String PREFS_KEY_MONKEY_SUG_BARRIER = "key_monkey_sug_barrier";
   public static final String PREFS_NAME = "debug_prefs";
   /**
    * volatile makes the double-checked lock in getInstance safe, because another thread cannot see
    * the reference before construction has finished.
    */
   public static volatile DebugPreferences sInstance;

   public DebugPreferences(Context context) {
      // The store name passed here is the same string as PREFS_NAME.
      super(context, "debug_prefs", 0);
   }

   public static DebugPreferences getInstance(Context context) {
      AppMethodBeat.i(53908);
      if(sInstance == null) {
         try {
            synchronized(DebugPreferences.class) {
               if(sInstance == null) {
                  // The application context is used so the shared instance does not keep a
                  // shorter-lived context alive.
                  sInstance = new DebugPreferences(context.getApplicationContext());
               }
            }
         } catch (Throwable e) {
            // The trace bracket is closed before the error is rethrown, so each i call still has a
            // matching o call.
            AppMethodBeat.o(53908);
            throw e;
         }
      }

      DebugPreferences instance = sInstance;
      AppMethodBeat.o(53908);
      return instance;
   }

   public int getMonkeyBarrier(int value) {
      AppMethodBeat.i(53924);
      // The argument is the fallback value that is returned when the key has never been written.
      value = this.getInt("key_monkey_barrier", value);
      AppMethodBeat.o(53924);
      return value;
   }

   public boolean getMonkeySugBarrier(boolean value) {
      AppMethodBeat.i(53931);
      value = this.getBoolean("key_monkey_sug_barrier", value);
      AppMethodBeat.o(53931);
      return value;
   }

   public int getServerEnvironment(int value) {
      AppMethodBeat.i(53917);
      value = this.getInt("server_environment", value);
      AppMethodBeat.o(53917);
      return value;
   }

   public void setMonkeyBarrier(int value) {
      AppMethodBeat.i(53927);
      this.setInt("key_monkey_barrier", value);
      AppMethodBeat.o(53927);
   }

   public void setMonkeySugBarrier(boolean value) {
      AppMethodBeat.i(53934);
      this.setBoolean("key_monkey_sug_barrier", value);
      AppMethodBeat.o(53934);
   }

   public void setServerEnvironment(int value) {
      AppMethodBeat.i(53921);
      this.setInt("server_environment", value);
      AppMethodBeat.o(53921);
   }
}
