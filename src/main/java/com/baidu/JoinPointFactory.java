/*
 * Builds AspectJ join-point objects for one target class. parseMethod turns colon-separated type
 * and name lists into a ReflectMethodInfo2 signature. createMethodId pairs a kind and a signature
 * with a FieldInvoker location and a running id to form a static part. The static newInvoker
 * overloads wrap a static part, a target, a reference and an argument array into a MethodInvoker.
 * Type names are resolved through the target class's loader, and primitive keywords come from a
 * shared table. The remaining methods forward to these operations under other names.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.SourceLocation;

import java.util.Hashtable;
import java.util.StringTokenizer;

public final class JoinPointFactory {
    /**
     * methodName and targetClass are stored once and handed to every FieldInvoker this instance
     * creates.
     */
    public String methodName;
    public Class targetClass;
    /**
     * Running id for static parts. Each createMethodId reads the current value and then increments
     * it, so the first static part gets 0, the second 1, and so on.
     */
    public int methodIndex;
    /**
     * Loader that parseMethod uses to resolve type names. It is null when the target class came
     * from the bootstrap loader, and loadClass has a separate path for a null loader.
     */
    public ClassLoader classLoader;
    /**
     * Set on the first failed lookup in loadClass and reused on every later failure.
     */
    public static Class cachedClassNotFound;
    /**
     * Maps primitive keywords to their Class objects, because Class.forName cannot resolve names
     * such as "int" or "void".
     */
    public static Hashtable primitiveTypes;
    /**
     * Shared zero-length argument array for join points without arguments, so no new array is
     * allocated per call.
     */
    public static Object[] emptyArgs;

    static {
        AppMethodBeat.i(86912);
        primitiveTypes = new Hashtable();
        primitiveTypes.put("void", Void.TYPE);
        primitiveTypes.put("boolean", Boolean.TYPE);
        primitiveTypes.put("byte", Byte.TYPE);
        primitiveTypes.put("char", Character.TYPE);
        primitiveTypes.put("short", Short.TYPE);
        primitiveTypes.put("int", Integer.TYPE);
        primitiveTypes.put("long", Long.TYPE);
        primitiveTypes.put("float", Float.TYPE);
        primitiveTypes.put("double", Double.TYPE);
        emptyArgs = new Object[0];
        AppMethodBeat.o(86912);
    }

    public JoinPointFactory(String methodName, Class targetClass) {
        AppMethodBeat.i(86657);
        this.methodName = methodName;
        this.targetClass = targetClass;
        this.methodIndex = 0;
        // targetClass must not be null, because getClassLoader is called on it here.
        this.classLoader = targetClass.getClassLoader();
        AppMethodBeat.o(86657);
    }

    public static Class loadClass(String className, ClassLoader loader) {
        AppMethodBeat.i(86653);
        // Checks run in this order: the "*" wildcard gives null, a primitive keyword gives its
        // Class from the table, and any other name goes to Class.forName. Example: "int" gives
        // Integer.TYPE and "java.lang.String" gives String.class.
        if (className.equals("*")) {
            AppMethodBeat.o(86653);
            return null;
        }
        Class clazz = (Class) primitiveTypes.get(className);
        if (clazz != null) {
            AppMethodBeat.o(86653);
            return clazz;
        }
        try {
            // With no loader, the one-argument Class.forName uses the caller's loader and
            // initializes the class. With a loader, initialize is false, so static initializers do
            // not run yet.
            if (loader == null) {
                Class loaded = Class.forName(className);
                AppMethodBeat.o(86653);
                return loaded;
            }
            Class loadedByLoader = Class.forName(className, false, loader);
            AppMethodBeat.o(86653);
            return loadedByLoader;
        } catch (ClassNotFoundException e) {
            // Unresolvable names are represented by the ClassNotFoundException class itself
            if (cachedClassNotFound == null) {
                // The marker class is looked up only once. Because a failure returns a value
                // instead of throwing, parsing a whole signature continues past an unresolvable
                // name.
                cachedClassNotFound = classForName("java.lang.ClassNotFoundException");
            }
            Class notFoundMarker = cachedClassNotFound;
            AppMethodBeat.o(86653);
            return notFoundMarker;
        }
    }

    public static Class classForName(String className) {
        AppMethodBeat.i(86905);
        try {
            Class loaded = Class.forName(className);
            AppMethodBeat.o(86905);
            return loaded;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an unchecked NoClassDefFoundError with the same
            // message, so callers such as loadClass need no catch clause for it.
            NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());
            AppMethodBeat.o(86905);
            throw error;
        }
    }

    public JoinPoint.StaticPart createMethodId(String kind, Signature signature, int index) {
        AppMethodBeat.i(86679);
        // The index becomes the location handed to createInvoker. The id is read before
        // methodIndex is incremented, so ids start at 0.
        MethodInvoker.MethodInvokerInfo methodInvokerInfo = new MethodInvoker.MethodInvokerInfo(this.methodIndex, kind, signature, createInvoker(index, -1));
        this.methodIndex++;
        AppMethodBeat.o(86679);
        return methodInvokerInfo;
    }

    public static JoinPoint newInvoker(JoinPoint.StaticPart joinPointSignature, Object target, Object ref) {
        AppMethodBeat.i(86713);
        MethodInvoker methodInvoker = new MethodInvoker(joinPointSignature, target, ref, emptyArgs);
        AppMethodBeat.o(86713);
        return methodInvoker;
    }

    public static JoinPoint newInvoker(JoinPoint.StaticPart joinPointSignature, Object target, Object ref, Object arg) {
        AppMethodBeat.i(86715);
        // The single argument is wrapped in a one-element array.
        MethodInvoker methodInvoker = new MethodInvoker(joinPointSignature, target, ref, new Object[]{arg});
        AppMethodBeat.o(86715);
        return methodInvoker;
    }

    public static JoinPoint newInvoker(JoinPoint.StaticPart joinPointSignature, Object target, Object ref1, Object ref2, Object ref3) {
        AppMethodBeat.i(86723);
        // Example: newInvoker(sp, t, a, b, c) builds MethodInvoker(sp, t, a, {b, c}), so only the
        // last two values become arguments.
        MethodInvoker methodInvoker = new MethodInvoker(joinPointSignature, target, ref1, new Object[]{ref2, ref3});
        AppMethodBeat.o(86723);
        return methodInvoker;
    }

    public static JoinPoint newInvoker(JoinPoint.StaticPart joinPointSignature, Object target, Object ref, Object[] args) {
        AppMethodBeat.i(86728);
        MethodInvoker methodInvoker = new MethodInvoker(joinPointSignature, target, ref, args);
        AppMethodBeat.o(86728);
        return methodInvoker;
    }

    public ReflectMethodInfo2 parseMethod(String modifiersHex, String name, String declaringTypeName, String paramTypeNames, String paramNameList, String exceptionTypeNames, String returnTypeName) {
        AppMethodBeat.i(86749);
        // Modifiers arrive in hexadecimal: "9" parses to 9 and "11" to 17. A string that is not
        // hexadecimal throws NumberFormatException.
        int modifiers = Integer.parseInt(modifiersHex, 16);
        Class declaringType = loadClass(declaringTypeName, this.classLoader);
        // Each list is split on colons, and its token count is taken first so the array has
        // exactly that size. Example: "int:java.lang.String" gives {Integer.TYPE, String.class},
        // and an empty string gives an empty array.
        StringTokenizer paramTypeTokenizer = new StringTokenizer(paramTypeNames, ":");
        int paramTypeCount = paramTypeTokenizer.countTokens();
        Class[] paramTypes = new Class[paramTypeCount];
        for (int i = 0; i < paramTypeCount; i++) {
            paramTypes[i] = loadClass(paramTypeTokenizer.nextToken(), this.classLoader);
        }
        // Parameter names stay plain strings and are not resolved. StringTokenizer skips empty
        // tokens, so "a::b" gives two names.
        StringTokenizer paramNameTokenizer = new StringTokenizer(paramNameList, ":");
        String[] paramNames = new String[paramNameTokenizer.countTokens()];
        for (int i = 0; i < paramNames.length; i++) {
            paramNames[i] = paramNameTokenizer.nextToken();
        }
        StringTokenizer exceptionTypeTokenizer = new StringTokenizer(exceptionTypeNames, ":");
        int exceptionTypeCount = exceptionTypeTokenizer.countTokens();
        Class[] exceptionTypes = new Class[exceptionTypeCount];
        for (int i = 0; i < exceptionTypeCount; i++) {
            exceptionTypes[i] = loadClass(exceptionTypeTokenizer.nextToken(), this.classLoader);
        }
        // The return type is resolved last with the same loader, so "void" maps to Void.TYPE
        // through the primitive table.
        ReflectMethodInfo2 reflectMethodInfo2 = new ReflectMethodInfo2(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, loadClass(returnTypeName, this.classLoader));
        AppMethodBeat.o(86749);
        return reflectMethodInfo2;
    }

    public SourceLocation createInvoker(int index, int beanIndex) {
        AppMethodBeat.i(86899);
        FieldInvoker fieldInvoker = new FieldInvoker(this.targetClass, this.methodName, index);
        AppMethodBeat.o(86899);
        return fieldInvoker;
    }

    /** Same as {@link #parseMethod}. */
    public ReflectMethodInfo2 makeMethodSignature(String modifiersHex, String name, String declaringTypeName,
            String paramTypeNames, String paramNameList, String exceptionTypeNames, String returnTypeName) {
        return parseMethod(modifiersHex, name, declaringTypeName, paramTypeNames, paramNameList, exceptionTypeNames, returnTypeName);
    }

    /** Same as {@link #parseMethod}. */
    public ReflectMethodInfo2 createMethodSignature(String modifiersHex, String name, String declaringTypeName,
            String paramTypeNames, String paramNameList, String exceptionTypeNames, String returnTypeName) {
        return parseMethod(modifiersHex, name, declaringTypeName, paramTypeNames, paramNameList, exceptionTypeNames, returnTypeName);
    }

    /** Same as {@link #parseMethod}. */
    public ReflectMethodInfo2 makeMethodSig(String modifiersHex, String name, String declaringTypeName,
            String paramTypeNames, String paramNameList, String exceptionTypeNames, String returnTypeName) {
        return parseMethod(modifiersHex, name, declaringTypeName, paramTypeNames, paramNameList, exceptionTypeNames, returnTypeName);
    }

    /** Same as {@link #parseMethod}. */
    public ReflectMethodInfo2 getCallMethodExectionId(String modifiersHex, String name, String declaringTypeName,
            String paramTypeNames, String paramNameList, String exceptionTypeNames, String returnTypeName) {
        return parseMethod(modifiersHex, name, declaringTypeName, paramTypeNames, paramNameList, exceptionTypeNames, returnTypeName);
    }

    /** Same as {@link #createMethodId}. */
    public JoinPoint.StaticPart makeStaticPart(String kind, ReflectMethodInfo2 signature, int line) {
        // line is passed on as createMethodId's index, and each call still uses up one methodIndex
        // value. The same holds for the other forwarding methods below.
        return createMethodId(kind, signature, line);
    }

    /** Same as {@link #createMethodId}. */
    public JoinPoint.StaticPart createStaticPart(String kind, ReflectMethodInfo2 signature, int line) {
        return createMethodId(kind, signature, line);
    }

    /** Same as {@link #createMethodId}. */
    public JoinPoint.StaticPart makeLocation(String kind, ReflectMethodInfo2 signature, int line) {
        return createMethodId(kind, signature, line);
    }

    /** Same as {@link #createMethodId}. */
    public JoinPoint.StaticPart makeStaticInfo(String kind, ReflectMethodInfo2 signature, int line) {
        return createMethodId(kind, signature, line);
    }

    /** Same as {@link #createMethodId} (aspectj's Factory.makeSJP). */
    public JoinPoint.StaticPart makeSJP(String kind, ReflectMethodInfo2 signature, int line) {
        return createMethodId(kind, signature, line);
    }

    /** Same as {@link #newInvoker(JoinPoint.StaticPart, Object, Object)} (aspectj's Factory.makeJP). */
    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object target, Object ref) {
        return newInvoker(staticPart, target, ref);
    }

    /** Same as {@link #newInvoker(JoinPoint.StaticPart, Object, Object, Object)}. */
    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object target, Object ref, Object arg) {
        return newInvoker(staticPart, target, ref, arg);
    }

    /** Same as {@link #newInvoker(JoinPoint.StaticPart, Object, Object, Object, Object)}. */
    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object target, Object ref, Object arg0, Object arg1) {
        return newInvoker(staticPart, target, ref, arg0, arg1);
    }
}
