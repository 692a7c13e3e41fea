/*
 * Keeps the interflow SDK's run state in step with an enabled switch. The companion registers
 * InitTask as a privacy listener when the class loads and sets the process cache flag from privacy
 * agreement. onIndexChanged stores the switch and calls refresh, which runs syncSwitch on a pool
 * thread. syncSwitch acts only in the main process and calls SplashManager.init when the enabled
 * flag differs from the last applied state. The shared lock orders syncSwitch against stopTask,
 * and the running and initialized flags are shared between them and refreshIfEnabled.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.simeji.common.util.ProcessUtils
import java.util.concurrent.atomic.AtomicBoolean

class InterflowManager : EmojiIndexListener {
    companion object {
        @JvmField
        val task = InitTask()
        private val manager = InterflowConfig()
        @Volatile
        private var initialized = false
        private val lock = Any()
        /**
         * running holds the last enabled value applied by syncSwitch, and initialized becomes true
         * after the first init call; refreshIfEnabled reads initialized without taking the lock,
         * so it is marked volatile.
         */
        private val running = AtomicBoolean(false)

        init {
            AppMethodBeat.i(55797)
            val privacyConfig = ModuleManager.get(PrivacyConfig::class.java)
            privacyConfig.addListener(task)
            ProcessUtils.setCacheEnabled(privacyConfig.isPrivacyAgreed)
            AppMethodBeat.o(55797)
        }
    }

    class InitTask : PrivacyListener {

        fun refreshNow() {
            AppMethodBeat.i(55865)
            refresh()
            AppMethodBeat.o(55865)
        }

        fun refreshIfEnabled() {
            AppMethodBeat.i(55878)
            // After any init has happened, this routes to stopTask on a pool thread instead of
            // refreshing; before that, it refreshes only when the manager reports enabled.
            if (initialized) {
                ThreadPool2.getExecutor().execute {
                    stopTask()
                }
            } else if (manager.isEnabled) {
                refreshNow()
            }
            AppMethodBeat.o(55878)
        }

        fun refresh() {
            AppMethodBeat.i(55867)
            ThreadPool2.getExecutor().execute { syncSwitch() }
            AppMethodBeat.o(55867)
        }

        fun syncSwitch() {
            AppMethodBeat.i(55895)
            val context = AppConfig3.getApplication()
            // Only the main process drives the interflow SDK.
            if (context.packageName != ProcessUtils.getProcessName(context)) {
                Logger.debug("interflow", "is not main process, DO NOT init")
                AppMethodBeat.o(55895)
                return
            }
            synchronized(lock) {
                val should = manager.isEnabled
                // Example: should=true and running=false calls init and sets initialized; a second
                // call with should still true only logs and rewrites running.
                if (should != running.get()) {
                    SplashManager.getInstance().init(manager)
                    initialized = true
                }
                Logger.debug("interflow", "from ${running.get()} to action: ${if (should) "run" else "stop"} ")
                running.set(should)
            }
            AppMethodBeat.o(55895)
        }

        fun stopTask() {
            AppMethodBeat.i(55899)
            synchronized(lock) {
                SplashManager.getInstance().onInput()
            }
            AppMethodBeat.o(55899)
        }
    }

    override fun onIndexChanged(value: Int) {
        AppMethodBeat.i(55789)
        // Only the value 1 stores true, and any other value stores false; if there is no default
        // store, the write is skipped but refresh still runs.
        MmkvHolder.getDefaultStore()?.putBoolean("key_interflow_sdk_switch", value == 1)?.apply()
        task.refresh()
        Logger.info("interflow", "updateSwitchConfig to value: $value")
        AppMethodBeat.o(55789)
    }
}
