/*
 * Serializes Java objects to JSON text. toJson first runs the value through convertToSupported,
 * which tries the static converters in registration order. It then passes the string form of
 * simple types to org.json.alipay.b.d, wraps collections in org.json.alipay.a_2 and wraps maps in
 * org.json.alipay.b.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class JsonSerializer2 {
    public static List<ValueConverter> converters;

    static {
        AppMethodBeat.i(28228);
        // Order matters: a value goes to the first converter whose supports accepts its class and
        // whose convert returns non-null, and ReflectJsonConverter is tried last.
        converters = new ArrayList<>();
        converters.add(new PassThroughConverter());
        converters.add(new EnumConverter());
        converters.add(new DateConverter());
        converters.add(new MapConverter());
        converters.add(new CollectionDeserializer());
        converters.add(new ArrayConverter());
        converters.add(new ReflectJsonConverter());
        AppMethodBeat.o(28228);
    }

    public static String toJson(Object src) {
        AppMethodBeat.i(28210);
        String str;

        // Null input yields null rather than JSON text.
        if (src == null) {
            str = null;
            AppMethodBeat.o(28210);
            return str;
        }

        Object converted = convertToSupported(src);

        if (ReflectUtils.isSimpleType(converted.getClass())) {
            str = org.json.alipay.b.d(converted.toString());
            AppMethodBeat.o(28210);
            return str;
        }

        String value;
        if (Collection.class.isAssignableFrom(converted.getClass())) {
            // The converted value must also be a List, since it is cast before it is wrapped.
            value = new org.json.alipay.a_2((List<?>) converted).toString();
        } else if (Map.class.isAssignableFrom(converted.getClass())) {
            value = new org.json.alipay.b((Map<?, ?>) converted).toString();
        } else {
            // Any converted value that is neither simple, a Collection nor a Map is rejected.
            IllegalArgumentException exception = new IllegalArgumentException("Unsupported Class" +
                    " : " + converted.getClass());
            AppMethodBeat.o(28210);

            throw exception;
        }

        AppMethodBeat.o(28210);
        return value;
    }

    public static Object convertToSupported(Object javaObject) {
        AppMethodBeat.i(28219);

        if (javaObject == null) {
            AppMethodBeat.o(28219);
            return null;
        }

        for (ValueConverter converter : converters) {
            if (converter.supports(javaObject.getClass())) {
                Object o = converter.convert(javaObject);
                if (o != null) {
                    AppMethodBeat.o(28219);
                    return o;
                }
            }
        }

        // Reached when no converter supports the class or when every supporting converter returned
        // null.
        IllegalArgumentException exception = new IllegalArgumentException("Unsupported Class : " + javaObject.getClass());
        AppMethodBeat.o(28219);

        throw exception;
    }
}
