/*
 * Keeps one process-wide ModuleManager whose construction registers DefaultModuleCustomizer on a
 * holder from DelegateProvider.create(). The moduleCustomizer getter always reads through the
 * singleton's holder rather than the receiver's own holder. get(type) forwards lookups to
 * ModuleManager2.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

class ModuleManager {

    private lateinit var moduleCustomizerHolder: ValueHolder4<ShopLauncherHandlerRegistry>

    val moduleCustomizer: ShopLauncherHandlerRegistry
        get() {
            AppMethodBeat.i(108703)
            val customizer: ShopLauncherHandlerRegistry = getInstance().moduleCustomizerHolder.get()
            AppMethodBeat.o(108703)
            return customizer
        }

    /**
     * Replaces the holder on every call, which drops any listeners added to the previous one; the
     * init block runs it once per construction.
     */
    fun initModuleCustomizer() {
        AppMethodBeat.i(108715)
        moduleCustomizerHolder = DelegateProvider.create()
        moduleCustomizerHolder.addListener(DefaultModuleCustomizer())
        AppMethodBeat.o(108715)
    }

    companion object {

        @Volatile
        private var instance: ModuleManager? = null

        /**
         * Uses double-checked locking: the volatile field lets the unlocked first check see a
         * fully built instance, and the second check inside the lock stops two threads from each
         * creating one.
         */
        fun getInstance(): ModuleManager {
            AppMethodBeat.i(55096)
            if (instance == null) {
                synchronized(ModuleManager::class.java) {
                    if (instance == null) instance = ModuleManager()
                }
            }
            // The !! holds because the block above assigns the field whenever it was null.
            return instance!!.also {
                AppMethodBeat.o(55096)
            }
        }

        /** The module serving the interface, from the module registry ([ModuleManager2]). */
        @JvmStatic
        fun <T> get(type: Class<T>): T = ModuleManager2.get(type)
    }

    init {
        AppMethodBeat.i(108697)
        initModuleCustomizer()
        AppMethodBeat.o(108697)
    }
}
