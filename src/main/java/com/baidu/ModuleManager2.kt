package com.baidu

import java.util.concurrent.ConcurrentHashMap

/**
 * The registry of the IME's modules: each module is found by the interface it serves. A module
 * is registered either as an instance or as a factory that makes it on first use; [get] fails
 * with an IllegalStateException while nothing serves the interface. [remove] drops a module, so
 * that the next lookup makes it anew from its factory. A module that the registrars bind in
 * [ClassRegistry] is the one [ServiceLocator2] keeps: both lookups give the same instance.
 */
object ModuleManager2 {

    private val modules = ConcurrentHashMap<Class<*>, Any>()
    private val factories = ConcurrentHashMap<Class<*>, () -> Any>()

    /** Registers the instance that serves the given interface, replacing any earlier one. */
    @JvmStatic
    fun <T : Any> register(type: Class<T>, module: T) {
        modules[type] = module
    }

    /** Registers a factory that makes the module on its first lookup. */
    @JvmStatic
    fun <T : Any> registerFactory(type: Class<T>, factory: () -> T) {
        factories[type] = factory
    }

    /** The module serving the interface, made from its factory when needed. */
    @JvmStatic
    operator fun <T> get(type: Class<T>): T {
        modules[type]?.let {
            @Suppress("UNCHECKED_CAST")
            return it as T
        }
        val factory = factories[type]
            ?: if (ClassRegistry.has(type)) return ServiceLocator2.get(type)
            else throw IllegalStateException("No module registered for " + type.name)
        synchronized(this) {
            val module = modules.getOrPut(type) { factory() }
            @Suppress("UNCHECKED_CAST")
            return module as T
        }
    }

    /** Same as [get]. */
    @JvmStatic
    fun <T> getService(type: Class<T>): T = get(type)

    /** Same as [get]. */
    @JvmStatic
    fun <T> getThe(type: Class<T>): T = get(type)

    /** Whether a module or a factory serves the interface. */
    @JvmStatic
    fun has(type: Class<*>): Boolean =
        modules.containsKey(type) || factories.containsKey(type) || ClassRegistry.has(type)

    /**
     * Drops the module instance; a registered factory stays and makes a new one on next lookup.
     * A module bound in [ClassRegistry] is dropped from [ServiceLocator2].
     */
    @JvmStatic
    fun remove(type: Class<*>) {
        if (modules.remove(type) == null && ClassRegistry.has(type)) ServiceLocator2.remove(type)
    }
}
