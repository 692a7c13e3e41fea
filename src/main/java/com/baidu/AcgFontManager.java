/*
 * Keeps one process-wide table of font download-and-install runner threads keyed by download URL,
 * so a task can be added, started, given a progress callback, cancelled or dropped by its URL
 * alone. getInstance builds the single instance and its empty map on first use. Every other method
 * locks on sInstance, so getInstance must have run before any of them. addRunner has to come
 * before startRunner or setCallback, which return false when no runner is stored under the URL.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.AcgFontDownInstallRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * 字体管理控制类
 *
 */
public class AcgFontManager {
    /**
     * 任务
     */
    public Map<String,AcgFontDownInstallRunner> runners;
    /**
     * 单例
     */
    public static AcgFontManager sInstance = null;
    public synchronized static AcgFontManager getInstance() {
        AppMethodBeat.i(131692);
        // The method is synchronized on the class, so concurrent first calls still create exactly
        // one instance and one map.
        if (sInstance == null) {
            sInstance = new AcgFontManager();
            sInstance.initRunners();
        }
        AppMethodBeat.o(131692);
        return sInstance;
    }
    /**
     * 初始化任务表
     */
    public final void initRunners() {
        AppMethodBeat.i(131694);
        runners = new HashMap<String, AcgFontDownInstallRunner>();
        AppMethodBeat.o(131694);
    }
    /**
     * 启动任务
     * @param url 下载链接，作为任务唯一标识
     * @return 任务是否存在
     */
    public boolean startRunner(String url) {
        AppMethodBeat.i(131696);
        // Locks sInstance rather than this; after getInstance these are the same object, so every
        // table access shares one lock.
        synchronized (sInstance) {
            AcgFontDownInstallRunner runner = runners.get(url);
            // Returns true whether the runner is started by this call or was already running.
            if (runner != null) {
                // A runner already under way keeps going; a thread can be started only once.
                if (runner.getState() == Thread.State.NEW) {
                    runner.start();
                }
                AppMethodBeat.o(131696);
                return true;
            }
            AppMethodBeat.o(131696);
            return false;
        }
    }
    /**
     *  取消(暂停)
     * @param url 下载链接
     */
    public void cancelRunner(String url) {
        AppMethodBeat.i(131702);
        AcgFontDownInstallRunner runner;
        synchronized (sInstance) {
            runner = runners.get(url);
            runners.remove(url);
        }
        // The runner is cancelled and released outside the lock. Other table calls are not held
        // while it stops, and no other caller can find it because it is already out of the map.
        if (runner != null) {
            runner.cancel();
            runner.release();
        }
        AppMethodBeat.o(131702);
    }
    /**
     *  移除任务(完成安装)
     * @param url 下载链接
     */
    public void removeRunner(String url) {
        AppMethodBeat.i(131703);
        synchronized (sInstance) {
            // Unlike cancelRunner, this only drops the entry and does not cancel or release the
            // runner. An unknown URL does nothing.
            runners.remove(url);
        }
        AppMethodBeat.o(131703);
    }
    /**
     * 设置任务回调
     * @param url 下载链接
     * @param pl 进度回调
     * @return 任务是否存在
     */
    public boolean setCallback(String url, AcgFontProgressListener pl) {
        AppMethodBeat.i(131704);
        synchronized (sInstance) {
            AcgFontDownInstallRunner runner = runners.get(url);
            if (runner != null) {
                runner.setCallback(pl);
                AppMethodBeat.o(131704);
                return true;
            }
            AppMethodBeat.o(131704);
            return false;
        }
    }
    /**
     * 添加下载安装任务
     * @param url 下载链接
     * @param r 任务
     */
    public void addRunner(String url, AcgFontDownInstallRunner r) {
        AppMethodBeat.i(131705);
        synchronized (sInstance) {
            // A runner already stored under the same URL is replaced without being cancelled or
            // released.
            runners.put(url, r);
        }
        AppMethodBeat.o(131705);
    }
}
