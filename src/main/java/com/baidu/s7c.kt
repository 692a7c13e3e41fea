package com.baidu

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

object s7c {
    // Full reflection factory when it is on the classpath, the basic one otherwise
    @JvmField
    val a: ReflectionFactory =
            try {
                // Only these four failures fall back to a plain ReflectionFactory(). Any other exception from
                // loading or construction propagates.
                Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
            } catch (e: ClassCastException) {
                null
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: InstantiationException) {
                null
            } catch (e: IllegalAccessException) {
                null
            } ?: ReflectionFactory()

    @JvmStatic
    fun a(jClass: Class<*>, moduleName: String): KDeclarationContainer =
        a.getOrCreateKotlinPackage(jClass, moduleName)

    @JvmStatic
    fun b(jClass: Class<*>): KDeclarationContainer =
        a.getOrCreateKotlinPackage(jClass, "")

    @JvmStatic
    fun a(jClass: Class<*>): KClass<*> =
        a.getOrCreateKotlinClass(jClass)

    @JvmStatic
    fun a(lambda: Lambda<*>): String =
        a.renderLambdaToString(lambda)

    @JvmStatic
    fun a(function: FunctionBase<*>): String =
        a.renderLambdaToString(function)

    @JvmStatic
    fun a(reference: FunctionReference): KFunction<*> {
        // The result of a.a is dropped. It is called only for its effect, and the same reference
        // is returned, typed as KFunction.
        a.function(reference)
        return reference
    }

    @JvmStatic
    fun a(reference: PropertyReference0): KProperty0<*> {
        a.property0(reference)
        return reference
    }

    @JvmStatic
    fun a(reference: PropertyReference1): KProperty1<*, *> {
        a.property1(reference)
        return reference
    }

    @JvmStatic
    fun a(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
        a.mutableProperty1(reference)
        return reference
    }
}
