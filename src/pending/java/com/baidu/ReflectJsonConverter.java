/*
 * Converts between objects and JSON by reflection over declared fields, walking each class up to
 * but excluding Object. The no-argument convert builds a name-sorted TreeMap of non-null field
 * values, each passed through JsonSerializer2.convertToSupported via getFieldValue. The
 * two-argument convert fills a new instance of the target class from a JSON object, decoding each
 * value with JsonDecoder. Checked reflection exceptions are rethrown unchecked through
 * sneakyThrow.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public class ReflectJsonConverter implements TypeConverter, ValueConverter {
    public static Object getFieldValue(Field field, Object obj) {
        Object value;
        AppMethodBeat.i(28242);
        if (field == null || obj == null) {
            AppMethodBeat.o(28242);
            return null;
        } else if ("this$0".equals(field.getName())) {
            AppMethodBeat.o(28242);
            return null;
        } else {
            boolean isAccessible = field.isAccessible();
            field.setAccessible(true);
            try {
                value = field.get(obj);
                if (value == null) {
                    AppMethodBeat.o(28242);
                    return null;
                }
                field.setAccessible(isAccessible);
                value = JsonSerializer2.convertToSupported(value);
            } catch (IllegalAccessException e) {
                throw sneakyThrow(e);
            }
            AppMethodBeat.o(28242);
            return value;
        }
    }

    @Override
    public boolean supports(Class<?> cls) {
        // Claims every class, so this converter acts as a catch-all.
        return true;
    }

    @Override
    public Object convert(Object obj, Type type) {
        AppMethodBeat.i(28267);
        // Only an exact instance of org.json.alipay.b is handled, subclasses included nowhere;
        // anything else yields null.
        if (!obj.getClass().equals(org.json.alipay.b.class)) {
            AppMethodBeat.o(28267);
            return null;
        }
        org.json.alipay.b json = (org.json.alipay.b) obj;
        // Precondition: type must be a Class with an accessible no-argument constructor, else
        // newInstance throws and is rethrown.
        Class targetClass = (Class) type;
        try {
            Object instance = targetClass.newInstance();
            while (!targetClass.equals(Object.class)) {
                Field[] declaredFields = targetClass.getDeclaredFields();
                if (declaredFields != null && declaredFields.length > 0) {
                    for (Field field : declaredFields) {
                        String name = field.getName();
                        Type genericType = field.getGenericType();
                        // Fields are matched by their Java name, and each value is decoded against
                        // the field's generic type, so parameterized collections keep their
                        // element type.
                        if (json.b(name)) {
                            field.setAccessible(true);
                            field.set(instance, JsonDecoder.decode(json.a(name), genericType));
                        }
                    }
                }
                targetClass = targetClass.getSuperclass();
            }
            AppMethodBeat.o(28267);
            return instance;
        } catch (InstantiationException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object convert(Object obj) {
        AppMethodBeat.i(28253);
        Map treeMap = new TreeMap();
        Class cls = obj.getClass();
        // Superclasses are visited after subclasses, so when both declare a field of the same name
        // the superclass value is put last and remains in the map.
        while (!cls.equals(Object.class)) {
            Field[] declaredFields = cls.getDeclaredFields();
            if (!(declaredFields == null || declaredFields.length == 0)) {
                for (Field field : declaredFields) {
                    Object fieldValue = getFieldValue(field, obj);
                    // Null values are left out entirely rather than stored as null entries.
                    if (fieldValue != null) {
                        treeMap.put(field.getName(), fieldValue);
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        AppMethodBeat.o(28253);
        return treeMap;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the unchecked cast lets the original
        // checked exception escape unwrapped; the declared return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
