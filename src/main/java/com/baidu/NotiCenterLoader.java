/*
 * Finds notification-center register classes and instantiates each one, calling register() on it.
 * On a debug run or new install it scans a generated package with ARouter's ClassUtils and caches
 * the class names in SharedPreferences; otherwise it reads that cached set. Only names with the
 * NotiCenterRegisterImpl_ prefix are loaded, through their public no-argument constructors. Any
 * exception ends the loop, is logged, and the registers gathered so far are returned.
 */
package com.baidu;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.utils.ClassUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NotiCenterLoader {
    private static final String TAG = "NOTI_CENTER_V3";
    public static boolean registerLoaded;

    /**
     * Clears the shared loaded flag; the list argument is not read.
     */
    public static void resetLoaded(List<NotiCenterRegister> registers) {
        registerLoaded = false;
    }

    /**
     * Synchronized so concurrent callers do not scan, write the cache or run register() at the
     * same time.
     */
    public static synchronized List<NotiCenterRegister> loadRegisters(Context context) {
        AppMethodBeat.i(32256);
        List<NotiCenterRegister> registers = new ArrayList<>();
        try {
            long start = System.currentTimeMillis();
            resetLoaded(registers);
            if (registerLoaded) {
                Logger13.info(TAG, "Load register by plugin.");
            } else {
                Set<String> registerSet;
                // 如果是调试模式或者新安装，则重新遍历所有的Class, 并将结果存入SP
                if (NotiInstallState.isDebugOrNewInstall(context)) {
                    Logger13.info(TAG, "Run with debug mode or new install, try to find register set.");
                    registerSet = ClassUtils.getFileNameByPackageName(context, "com.baidu.input.noti.generated.registers");
                    if (!registerSet.isEmpty()) {
                        context.getSharedPreferences("NOTI_CENTER_SP", Context.MODE_PRIVATE)
                            .edit()
                            .putStringSet("REGISTER_MAP", registerSet)
                            .apply();
                    }
                    NotiInstallState.saveInstallState(context);
                } else {
                    // The stored set is copied into a new HashSet before use rather than iterating
                    // the preferences' own set.
                    Logger13.info(TAG, "Find register set from cache.");
                    // 已经存在注册类集合,则从SP中取
                    registerSet =
                        new HashSet<>(
                            context
                                .getSharedPreferences("NOTI_CENTER_SP", Context.MODE_PRIVATE)
                                .getStringSet("REGISTER_MAP", new HashSet<String>()));
                }
                long registerSetFindingEnd = System.currentTimeMillis();
                Logger13.info(TAG, "Find register set finished, set size = " + registerSet.size() + ", cost " + (registerSetFindingEnd - start) + " ms.");
                // Restarting the clock here makes the final log measure only class loading and
                // register() calls, not the set lookup.
                start = System.currentTimeMillis();
                // 遍历注册类集合,加载注册类
                for (String clsName : registerSet) {
                    // 只加载NotiCenterRegisterImpl_前缀的类
                    if (clsName.startsWith("com.baidu.input.noti.generated.registers.NotiCenterRegisterImpl_")) {
                        // Each class needs a public no-argument constructor; a missing class or
                        // constructor throws, stopping the loop and skipping the remaining names.
                        NotiCenterRegister reg =
                            (NotiCenterRegister)
                                Class.forName(clsName)
                                    .getConstructor()
                                    .newInstance();
                        // Added before register() runs, so an instance whose register() throws is
                        // still in the returned list.
                        registers.add(reg);

                        reg.register();
                    }
                }
            }
            long end = System.currentTimeMillis();
            Logger13.info(TAG, "Load register finished, cost " + (end - start) + " ms.");
        } catch (Exception e) {
            // The result is never null: on error it holds whatever was loaded before the failure.
            Logger13.error(TAG, "init noti center register error: %s", Log.getStackTraceString(e));
        }
        AppMethodBeat.o(32256);
        return registers;
    }
}
