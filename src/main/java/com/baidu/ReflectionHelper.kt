/*
 * Turns Kotlin's internal reference objects into their reflection interfaces without loading full
 * reflection support. The as methods return their argument unchanged, because each reference class
 * already implements the matching interface. The other methods wrap a Java class in ClassReference
 * or PackageReference, or render a lambda's function type as a string. Every method is open, so a
 * subclass can override it.
 */
package com.baidu

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

open class ReflectionHelper {

    open fun asFunctionReference(f: FunctionReference): KFunction<*> = f

    open fun asPropertyReference0(p: PropertyReference0): KProperty0<*> = p

    open fun asPropertyReference1(p: PropertyReference1): KProperty1<*, *> = p

    open fun asMutablePropertyReference(p: MutablePropertyReference1): KMutableProperty1<*, *> = p

    open fun renderLambdaType(f: Lambda<*>): String = renderLambdaTypeName(f as FunctionBase<*>)

    open fun renderLambdaTypeName(f: FunctionBase<*>): String {
        // The first generic interface's toString, such as
        // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>, loses its package prefix
        // and becomes Function1<java.lang.String, kotlin.Unit>; other strings are returned as they
        // are.
        val signature = f.javaClass.genericInterfaces[0].toString()
        val prefix = "kotlin.jvm.functions."
        return if (signature.startsWith(prefix)) signature.substring(prefix.length) else signature
    }

    open fun getKotlinClass(jClass: Class<*>): KClass<*> {
        return ClassReference(jClass)
    }

    open fun getPackageReference(jClass: Class<*>, moduleName: String): KDeclarationContainer {
        return PackageReference(jClass, moduleName)
    }
}
