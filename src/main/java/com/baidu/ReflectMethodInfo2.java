/*
 * Extends the reflective method description with a return type that is loaded on first use and
 * then kept. It builds the display signature from the modifier prefix, return type, declaring
 * type, name, parameters and exceptions.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ReflectMethodInfo2 extends ReflectMethodInfo implements CompositeMarker {
    public Class returnType;

    public ReflectMethodInfo2(int access, String methodName, Class declaringType, Class[] paramTypes, String[] paramNames, Class[] exceptions, Class returnType) {
        super(access, methodName, declaringType, paramTypes, paramNames, exceptions);
        this.returnType = returnType;
    }

    @Override
    public String computeName(SignatureFormatOptions formatOptions) {
        AppMethodBeat.i(83817);
        StringBuffer sb = new StringBuffer();
        sb.append(formatOptions.modifierPrefix(getModifiers()));
        // The return type and the space after it are both gated on showParameterTypes, so with it
        // off, the declaring type follows the modifier prefix directly.
        if (formatOptions.showParameterTypes) {
            sb.append(formatOptions.formatType(resolveReturnType()));
        }
        if (formatOptions.showParameterTypes) {
            sb.append(" ");
        }
        sb.append(formatOptions.formatName(getDeclaringType(), getDeclaringTypeName()));
        sb.append(".");
        sb.append(getName());
        formatOptions.appendParameters(sb, getParameterTypes());
        formatOptions.appendExceptions(sb, getExceptionTypes());
        String string = sb.toString();
        AppMethodBeat.o(83817);
        return string;
    }

    public Class resolveReturnType() {
        AppMethodBeat.i(83809);
        // Only a null field triggers loadClassPart, so a type given to the constructor is never
        // replaced.
        if (this.returnType == null) {
            this.returnType = loadClassPart(6);
        }
        Class cls = this.returnType;
        AppMethodBeat.o(83809);
        return cls;
    }
}
