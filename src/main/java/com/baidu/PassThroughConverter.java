/*
 * Identity converter: both `convert` overloads return their input unchanged and ignore the target
 * type. `supports` accepts only classes that `ReflectUtils.isSimpleType` reports as simple.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Type;

public class PassThroughConverter implements TypeConverter, ValueConverter {
    @Override
    public Object convert(Object obj) {
        return obj;
    }

    @Override
    public Object convert(Object obj, Type type) {
        return obj;
    }

    @Override
    public boolean supports(Class<?> cls) {
        AppMethodBeat.i(28382);
        boolean isSimpleType = ReflectUtils.isSimpleType(cls);
        AppMethodBeat.o(28382);
        return isSimpleType;
    }
}
