/*
 * Converts a JSON array object into a HashSet, decoding each element with JsonDecoder into the
 * set's element type; supports accepts any Set type.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class SetJsonDeserializer implements TypeConverter {
    @Override // com.baidu.TypeConverter
    public Object convert(Object obj, Type type) {
        Type type2;
        AppMethodBeat.i(28365);
        // The class must match exactly, so subclasses of the array type are refused; any other
        // object yields null, and a null obj throws.
        if (!obj.getClass().equals(org.json.alipay.a_2.class)) {
            AppMethodBeat.o(28365);
            return null;
        }
        org.json.alipay.a_2 jsonArray = (org.json.alipay.a_2) obj;
        HashSet hashSet = new HashSet();
        if (type instanceof ParameterizedType) {
            // For Set<Integer> the element type is Integer, while a raw type decodes elements as
            // Object. Elements that decode equal collapse into one entry.
            type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            type2 = Object.class;
        }
        for (int i = 0; i < jsonArray.a(); i++) {
            hashSet.add(JsonDecoder.decode(jsonArray.a(i), type2));
        }
        AppMethodBeat.o(28365);
        return hashSet;
    }

    @Override // com.baidu.TypeConverter
    public boolean supports(Class<?> cls) {
        AppMethodBeat.i(28366);
        boolean isAssignableFrom = Set.class.isAssignableFrom(cls);
        AppMethodBeat.o(28366);
        return isAssignableFrom;
    }
}
