/*
 * Finds the Java module name of a coroutine continuation's class by reflection: Class.getModule,
 * then Module.getDescriptor, then ModuleDescriptor.name. The three Method handles are resolved on
 * the first call and kept in cachedMethods for later calls. If the lookup fails, the NO_METHODS
 * sentinel is cached, so later calls return null straight away. getModuleName also returns null
 * when any step in the chain yields null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.baidu

import java.lang.reflect.Method

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object ModuleNameResolver {

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        // After the first call the cached handles are reused, and resolution is not tried again.
        val methods = cachedMethods ?: loadModuleMethods(continuation)

        // Identity check, so only the shared sentinel instance counts as failure.
        if (methods === NO_METHODS) return null // reflection failed

        // continuation.javaClass.getModule().getDescriptor().name()
        val module = methods.getModuleMethod?.invoke(continuation.javaClass) ?: return null
        // An unnamed module has no descriptor, which ends the chain with null.
        val descriptor = methods.getDescriptorMethod?.invoke(module) ?: return null
        return methods.nameMethod?.invoke(descriptor) as? String
    }

    fun loadModuleMethods(continuation: BaseContinuationImpl): ModuleMethods {
        return try {
            val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
            val classLoader = continuation.javaClass.classLoader
            // The classes are loaded through the continuation's class loader; where the module API
            // is absent, the lookup throws and the catch below records the sentinel.
            val moduleClass = classLoader.loadClass("java.lang.Module")
            val getDescriptorMethod = moduleClass.getDeclaredMethod("getDescriptor")
            val descriptorClass = classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val getNameMethod = descriptorClass.getDeclaredMethod("name")
            val result = ModuleMethods(getModuleMethod, getDescriptorMethod, getNameMethod)
            cachedMethods = result
            result
        } catch (e: Exception) {
            // The module API is not available; remember that instead of failing
            cachedMethods = NO_METHODS
            NO_METHODS
        }
    }

    class ModuleMethods(
        @JvmField val getModuleMethod: Method?,
        @JvmField val getDescriptorMethod: Method?,
        @JvmField val nameMethod: Method?
    )

    // Cached marker meaning the reflective lookup failed
    @JvmField
    val NO_METHODS = ModuleMethods(null, null, null)
    /**
     * Shared by every caller; it stays null only until the first lookup.
     */
    @JvmField
    var cachedMethods: ModuleMethods? = null
}
