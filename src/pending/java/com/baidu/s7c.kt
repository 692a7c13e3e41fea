package com.baidu

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1

object s7c {
    // Full reflection factory when it is on the classpath, the basic one otherwise
    @JvmField
    val a: t7c =
            try {
                // Only these four failures fall back to a plain t7c(). Any other exception from
                // loading or construction propagates.
                Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as t7c
            } catch (e: ClassCastException) {
                null
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: InstantiationException) {
                null
            } catch (e: IllegalAccessException) {
                null
            } ?: t7c()

    @JvmStatic
    fun a(jClass: Class<*>, moduleName: String): o8c =
        a.a(jClass, moduleName)

    @JvmStatic
    fun b(jClass: Class<*>): o8c =
        a.a(jClass, "")

    @JvmStatic
    fun a(jClass: Class<*>): m8c =
        a.a(jClass)

    @JvmStatic
    fun a(lambda: Lambda<*>): String =
        a.a(lambda)

    @JvmStatic
    fun a(function: o7c): String =
        a.a(function)

    @JvmStatic
    fun a(reference: FunctionReference): p8c {
        // The result of a.a is dropped. It is called only for its effect, and the same reference
        // is returned, typed as p8c.
        a.a(reference)
        return reference
    }

    @JvmStatic
    fun a(reference: PropertyReference0): t8c {
        a.a(reference)
        return reference
    }

    @JvmStatic
    fun a(reference: PropertyReference1): u8c {
        a.a(reference)
        return reference
    }

    @JvmStatic
    fun a(reference: MutablePropertyReference1): q8c {
        a.a(reference)
        return reference
    }
}
