/*
 * Works out the name of the current process and caches it in a volatile static so the lookup runs
 * once per process. getProcessName tries three sources in order: reading /proc/self/cmdline, then
 * searching the running-process list for this pid, then falling back to the package name. The
 * running-process list is not fetched directly. It goes through a join point built once in the
 * static initializer and dispatched by PermissionAspect. isMainProcess compares the resolved name
 * with the package name.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

/**
 * 进程相关工具类。
 *
 */
public class ProcessUtils3 {

  /**
   * 当前进程名。
   */
  public static volatile String sProcessName;

  /**
   * Static description of the getRunningAppProcesses call. It must be set before
   * getCurrentProcessName uses it, which the static block guarantees.
   */
  public static JoinPoint.StaticPart sJoinPoint = null;

  static {
    AppMethodBeat.i(35207);
    initJoinPoints();
    AppMethodBeat.o(35207);
  }

  /**
   * 初始化 getRunningAppProcesses 调用的切点。
   */
  public static void initJoinPoints() {
    AppMethodBeat.i(35218);
    JoinPointFactory joinPointFactory = new JoinPointFactory("ProcessUtils.java", ProcessUtils3.class);
    sJoinPoint = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "getRunningAppProcesses", "android.app.ActivityManager",
        "", "", "", "java.util.List"), 56);
    AppMethodBeat.o(35218);
  }

  /**
   * 获得当前进程的名字。
   *
   * @param context 上下文
   * @return 进程名字
   */
  public static String getCurrentProcessName(Context context) {
    AppMethodBeat.i(35188);
    // The pid is matched against each RunningAppProcessInfo below to pick this process's entry.
    int currentPid = android.os.Process.myPid();
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    // 通过切面分发器调用 getRunningAppProcesses
    JoinPoint joinPoint = JoinPointFactory.newInvoker(sJoinPoint, null, manager);
    // The list is obtained through the dispatcher's invokeAllowed with a closure over the manager
    // and join point, rather than by calling getRunningAppProcesses here.
    PermissionAspect methodDispatcher = PermissionAspect.getInstance();
    Object[] params = new Object[]{manager, joinPoint};
    List<ActivityManager.RunningAppProcessInfo> result = (List<ActivityManager.RunningAppProcessInfo>)
        methodDispatcher.invokeAllowed(new RunningAppProcessesClosure(params).linkClosureAndJoinPoint(0x10));

    // A null list, or one with no entry for this pid, makes the method return null.
    if (result != null) {
      for (ActivityManager.RunningAppProcessInfo processInfo : result) {
        if (processInfo.pid == currentPid) {
          AppMethodBeat.o(35188);
          return processInfo.processName;
        }
      }
    }
    AppMethodBeat.o(35188);
    return null;
  }

  /**
   * 是否是主进程。
   *
   * @param context 上下文
   * @return 是否是主进程
   */
  public static boolean isMainProcess(Context context) {
    AppMethodBeat.i(35205);
    // getProcessName falls back to the package name when every other source is empty. In that case
    // this method returns true.
    boolean result = getProcessName(context).equals(context.getPackageName());
    AppMethodBeat.o(35205);
    return result;
  }

  /**
   * 获得进程名字。
   *
   * @param context 上下文
   * @return 进程名字
   */
  public static String getProcessName(Context context) {
    AppMethodBeat.i(35171);
    String processNameCache = sProcessName;
    // Fast path without locking: any non-empty cached name is returned directly.
    if (!TextUtils.isEmpty(processNameCache)) {
      AppMethodBeat.o(35171);
      return processNameCache;
    }
    // Double-checked lock: the cache is re-read inside the lock, so only the first thread does the
    // lookup and later threads reuse its result.
    synchronized (ProcessUtils3.class) {
      try {
        processNameCache = sProcessName;
        if (TextUtils.isEmpty(processNameCache)) {
          // Each source is used only if the previous one gave null or an empty string. For
          // example, if the cmdline read fails and the pid is found in the list, the name from the
          // list is cached.
          processNameCache = readProcessNameFromProc();
          if (TextUtils.isEmpty(processNameCache)) {
            processNameCache = getCurrentProcessName(context);
            if (TextUtils.isEmpty(processNameCache)) {
              processNameCache = context.getPackageName();
            }
          }
          sProcessName = processNameCache;
        }
      } catch (Throwable e) {
        AppMethodBeat.o(35171);
        throw e;
      }
      AppMethodBeat.o(35171);
      return processNameCache;
    }
  }

  /**
   * 从 /proc/self/cmdline 中读取进程名字。
   *
   * @return 进程名字
   */
  public static String readProcessNameFromProc() {
    AppMethodBeat.i(35200);
    BufferedReader reader = null;
    try {
      File file = new File("/proc/self/cmdline");
      reader = new BufferedReader(new FileReader(file));
      // trim strips the trailing NUL padding of cmdline because it removes characters at or below
      // U+0020. If readLine returns null at end of file, trim throws, and the catch turns that
      // into a null result.
      return reader.readLine().trim();
    } catch (Exception e) {
      return null;
    } finally {
      // The reader is closed on every path, and a failure while closing is ignored so it cannot
      // replace the result.
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (Exception ignored) {
      }
      AppMethodBeat.o(35200);
    }
  }

  public static final List queryRunningAppProcesses(ActivityManager activityManager, JoinPoint joinPoint) {
    AppMethodBeat.i(35210);
    // Direct call with the same target and return type that the join point describes.
    List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
    AppMethodBeat.o(35210);
    return list;
  }
}
