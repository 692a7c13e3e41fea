package com.baidu

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1

/**
 * Default behaviour: references are returned as their interfaces, without wrapping. Subclasses may
 * override each step.
 */
open class ReflectionHelper {

    open fun asFunctionReference(f: FunctionReference): KotlinFunction = f

    open fun asPropertyReference0(p: PropertyReference0): KotlinProperty0 = p

    open fun asPropertyReference1(p: PropertyReference1): KotlinProperty1 = p

    open fun asMutablePropertyReference(p: MutablePropertyReference1): KotlinMutableProperty1 = p

    open fun renderLambdaType(f: Lambda<*>): String = renderLambdaTypeName(f as KotlinFunctionBase)

    /**
     * Drops the package prefix from the first generic interface. For example,
     * "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
     * "Function1<java.lang.String, kotlin.Unit>".
     */
    open fun renderLambdaTypeName(f: KotlinFunctionBase): String {
        val signature = f.javaClass.genericInterfaces[0].toString()
        val prefix = "kotlin.jvm.functions."
        return if (signature.startsWith(prefix)) signature.substring(prefix.length) else signature
    }

    open fun getKotlinClass(jClass: Class<*>): ObservableItem {
        return ClassReference(jClass)
    }

    open fun getPackageReference(jClass: Class<*>, moduleName: String): Tag2 {
        return PackageReference(jClass, moduleName)
    }
}
