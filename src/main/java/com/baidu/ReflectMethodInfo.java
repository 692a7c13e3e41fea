/*
 * Describes a method's modifiers, name and declaring class, with parameter and exception types
 * either given up front or loaded lazily through the parent's loadClassesPart.
 */
package com.baidu;

public abstract class ReflectMethodInfo extends AbstractTypedItem implements ExtendedCallback3 {
    public Class[] exceptionTypes;
    public Class[] parameterTypes;

    public ReflectMethodInfo(int mod, String name, Class declaringClass, Class[] parameterTypes, String[] parameterNames, Class[] exceptionTypes) {
        super(mod, name, declaringClass);
        this.parameterTypes = parameterTypes;
        this.exceptionTypes = exceptionTypes;
    }

    /**
     * Loaded from part 5 on first call and cached; a null result is loaded again on the next call.
     */
    public Class[] getExceptionTypes() {
        if (this.exceptionTypes == null) {
            this.exceptionTypes = loadClassesPart(5);
        }
        return this.exceptionTypes;
    }

    public Class[] getParameterTypes() {
        if (this.parameterTypes == null) {
            this.parameterTypes = loadClassesPart(3);
        }
        return this.parameterTypes;
    }
}
