package com.baidu

/**
 * The IME's modules, found by the interface they serve, in the module registry: [ServiceLocator2]
 * keeps the instances, made on first lookup from the class that the registrars bind in
 * [ClassRegistry] or registered as they are. [get] fails with an IllegalStateException while
 * nothing serves the interface; [remove] drops a module, so that the next lookup makes it anew.
 */
object ModuleManager2 {

    /** Registers the instance that serves the given interface, replacing any earlier one. */
    @JvmStatic
    fun <T : Any> register(type: Class<T>, module: T) = ServiceLocator2.register(type, module)

    /** The module serving the interface, made from its bound class when needed. */
    @JvmStatic
    operator fun <T> get(type: Class<T>): T = ServiceLocator2.get(type)

    /** Same as [get]. */
    @JvmStatic
    fun <T> getService(type: Class<T>): T = get(type)

    /** Same as [get]. */
    @JvmStatic
    fun <T> getThe(type: Class<T>): T = get(type)

    /** Whether an instance or a bound class serves the interface. */
    @JvmStatic
    fun has(type: Class<*>): Boolean = ServiceLocator2.has(type)

    /** Drops the module instance; a bound class makes a new one on next lookup. */
    @JvmStatic
    fun remove(type: Class<*>) = ServiceLocator2.remove(type)
}
