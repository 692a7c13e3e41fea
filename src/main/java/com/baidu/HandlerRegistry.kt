/*
 * Keeps one process-wide registry whose handler list is created, and given a ModuleListSupplier
 * loader, during construction. getInstance uses double-checked locking on the class object with a
 * volatile field, so concurrent first calls build a single instance.
 */
package com.baidu

class HandlerRegistry {
    
    lateinit var handlers: CachedListLoader<LauncherHandler>
    
    init {
        initHandlers()
    }

    /**
     * Creates the handler list and sets its loader.
     */
    fun initHandlers() {
        // Calling this again swaps in a new list object with a fresh loader.
        handlers = CachedListLoader.create()
        handlers.setLoader(ModuleListSupplier())
    }

    companion object {
        @Volatile
        private var instance: HandlerRegistry? = null

        fun getInstance(): HandlerRegistry {
            if (instance == null) {
                synchronized(HandlerRegistry::class.java) {
                    if (instance == null) {
                        instance = HandlerRegistry()
                    }
                }
            }
            return instance!!
        }
    }
}
