/*
 * Holds the index of the server environment the app talks to, as one of RELEASE 0, DEBUG 1,
 * SANDBOX 2 or CUSTOM 3. The static initializer picks 1 in debug builds and 0 otherwise. In debug
 * builds, initEnvironment replaces that default with the value saved in DebugPreferences.
 * switchEnvironment saves a new choice and then restarts the app's processes so that the change
 * takes effect.
 */
package com.baidu.simeji.debug;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.DebugConfig;
import com.baidu.simeji.common.util.ProcessUtils;
import com.baidu.simeji.util.DebugLog;

import java.util.Iterator;

public class ServerEnvironment {
   public static final int CUSTOM = 3;
   public static final int DEBUG = 1;
   public static final int DEFAULT_ENVIRONMENT = 0;
   /**
    * These display names are indexed by the environment constants, so their order must stay 0 to
    * 3.
    */
   public static final String[] ENVIRONMENT_NAMES = new String[]{"线上", "测试", "沙盒", "自定义"};
   public static final int RELEASE = 0;
   public static final int SANDBOX = 2;
   public static int sCurrentEnvironment;

   static {
      int environment;
      if(DebugConfig.DEBUG) {
         environment = 1;
      } else {
         environment = 0;
      }

      sCurrentEnvironment = environment;
   }

   public static int getEnvironment() {
      return sCurrentEnvironment;
   }

   public static String getEnvironmentName() {
      // This lookup needs sCurrentEnvironment to be in the range 0 to 3.
      return ENVIRONMENT_NAMES[sCurrentEnvironment];
   }

   public static void initEnvironment(Context context) {
      AppMethodBeat.i(51357);
      if(!DebugConfig.DEBUG) {
         AppMethodBeat.o(51357);
      } else {
         // -1 marks a value that was never saved; it becomes 0 (RELEASE). This means a debug build
         // with nothing saved ends up on 0, not on the static default of 1.
         sCurrentEnvironment = DebugPreferences.getInstance(context).getServerEnvironment(-1);
         if(sCurrentEnvironment == -1) {
            sCurrentEnvironment = 0;
         }

         AppMethodBeat.o(51357);
      }
   }

   public static boolean isDebugEnvironment() {
      boolean result = false;
      if(sCurrentEnvironment == 1) {
         result = true;
      }

      return result;
   }

   public static boolean isRelease() {
      boolean result = false;
      if(sCurrentEnvironment == 0) {
         result = true;
      }

      return result;
   }

   public static void postRebootProcess(final Context context) {
      AppMethodBeat.i(51366);
      Toast.makeText(context, "必须重启APP，3秒后自动重启", Toast.LENGTH_SHORT).show();
      DebugLog.d("ServerEnvironment", "postRebootProcess On " + ProcessUtils.getProcessName(context));
      (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
         public void run() {
            AppMethodBeat.i(50312);
            Iterator iterator = ProcessUtils.getAllMyPids(context).values().iterator();

            while(true) {
               int pid;
               do {
                  if(!iterator.hasNext()) {
                     System.exit(1);
                     AppMethodBeat.o(50312);
                     return;
                  }

                  pid = ((Integer)iterator.next()).intValue();
               } while(pid == Process.myPid());

               Process.killProcess(pid);
            }
         }
      }, 3000L);
      AppMethodBeat.o(51366);
   }

   public static void switchEnvironment(Context context, int environment) {
      AppMethodBeat.i(51377);
      if(!DebugConfig.DEBUG) {
         AppMethodBeat.o(51377);
      } else {
         preProcessWhenSwitchEnvironment();
         // A value outside 0 to 3, such as 4, is ignored: nothing is saved and nothing restarts,
         // but the pre-processing hook above has already run.
         if(environment >= 0 && environment <= 3) {
            sCurrentEnvironment = environment;
            DebugPreferences.getInstance(context).setServerEnvironment(environment);
            postRebootProcess(context);
         }

         AppMethodBeat.o(51377);
      }
   }

   public static void preProcessWhenSwitchEnvironment() {
   }
}
