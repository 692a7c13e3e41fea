/*
 * Builds a record's main field as a JSON array of device and runtime facts, and sets its extend
 * field to the app info string. The array holds the record's own main, count and time values, then
 * the app version, SDK level, build strings, memory figures, root status and network type, then
 * whatever the subclass appends in composeExtendInfo. execute is the entry point. It overwrites
 * main, so the previous main value ends up nested as the array's first element.
 */
package com.baidu;

import android.app.ActivityManager;
import android.os.Build;

import org.json.JSONArray;

public abstract class CommonInfoComposer<T extends MapRecord> extends ExecutableStep<T> {
    private final String composeCommonInfo(T t, ModuleContext moduleContext) {
        JSONArray jSONArray = new JSONArray();
        jSONArray.put(t.getMain());
        jSONArray.put(t.getCount());
        jSONArray.put(t.getTime());
        jSONArray.put(ThreadStackFormatter.getAppVersionName(moduleContext.getApplicationContext()));
        jSONArray.put(Build.VERSION.SDK_INT);
        jSONArray.put(Build.BRAND);
        jSONArray.put(Build.MODEL);
        jSONArray.put(Build.DISPLAY);
        jSONArray.put(Build.PRODUCT);
        jSONArray.put(Build.CPU_ABI);
        jSONArray.put(Build.CPU_ABI2);
        ActivityManager.MemoryInfo memoryInfo = ThreadStackFormatter.getMemoryInfo(moduleContext.getApplicationContext());
        // totalMem is only read from API 16 on. Older devices get 0 so every later value keeps its
        // position in the array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            jSONArray.put(memoryInfo.totalMem);
        } else {
            jSONArray.put(0L);
        }
        jSONArray.put(memoryInfo.availMem);
        jSONArray.put(memoryInfo.lowMemory);
        jSONArray.put(RootChecker.isRooted());
        jSONArray.put(moduleContext.networkType());
        // Subclass entries follow the sixteen fixed values, so they start at index 16 (main 0,
        // count 1, time 2, network type 15).
        composeExtendInfo(jSONArray, t, moduleContext);
        String jSONArray2 = jSONArray.toString();
        Preconditions4.checkNotNullValue((Object) jSONArray2, "commonInfo.toString()");
        return jSONArray2;
    }

    private final String composeUserInfo(ModuleContext moduleContext) {
        return moduleContext.appInfo();
    }

    public abstract void composeExtendInfo(JSONArray jSONArray, T t, ModuleContext moduleContext);

    @Override
    public T execute(T t, ModuleContext moduleContext) {
        Preconditions.checkNotNullParameter(t, "info");
        Preconditions.checkNotNullParameter(moduleContext, "moduleContext");
        // composeCommonInfo reads t.getMain() before setMain replaces it, so these two steps
        // cannot be swapped.
        t.setMain(composeCommonInfo(t, moduleContext));
        t.setExtend(composeUserInfo(moduleContext));
        return t;
    }
}
