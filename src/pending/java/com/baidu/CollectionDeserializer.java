/*
 * Converts between collections and a JSON array type. The two-argument convert builds a collection
 * that fits the requested generic type and decodes each array element into the element type. The
 * one-argument convert turns any Iterable into an ArrayList of values passed through
 * JsonSerializer2.convertToSupported. supports accepts any Collection subtype.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeSet;

public class CollectionDeserializer implements TypeConverter, ValueConverter {
    /**
     * The checks run in order, and the first concrete class the requested type can hold wins;
     * AbstractCollection is tested first and gets an ArrayList.
     */
    public static Collection<Object> createCollection(Class<?> cls, Type type) {
        AppMethodBeat.i(28101);
        if (cls == AbstractCollection.class) {
            ArrayList arrayList = new ArrayList();
            AppMethodBeat.o(28101);
            return arrayList;
        } else if (cls.isAssignableFrom(HashSet.class)) {
            HashSet hashSet = new HashSet();
            AppMethodBeat.o(28101);
            return hashSet;
        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            AppMethodBeat.o(28101);
            return linkedHashSet;
        } else if (cls.isAssignableFrom(TreeSet.class)) {
            TreeSet treeSet = new TreeSet();
            AppMethodBeat.o(28101);
            return treeSet;
        } else if (cls.isAssignableFrom(ArrayList.class)) {
            ArrayList arrayList2 = new ArrayList();
            AppMethodBeat.o(28101);
            return arrayList2;
        } else if (cls.isAssignableFrom(EnumSet.class)) {
            // The enum class comes from the first type argument. Without a ParameterizedType it
            // falls back to Object.class, which EnumSet.noneOf rejects by throwing.
            EnumSet noneOf = EnumSet.noneOf((Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class));
            AppMethodBeat.o(28101);
            return noneOf;
        } else {
            // Any other type, such as LinkedList, is built through its no-argument constructor.
            // Interfaces such as Queue, abstract classes, classes without an accessible
            // no-argument constructor, and non-Collection classes all end in
            // IllegalArgumentException.
            try {
                Collection<Object> collection = (Collection) cls.newInstance();
                AppMethodBeat.o(28101);
                return collection;
            } catch (Exception e) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("create instane error, class " + cls.getName());
                AppMethodBeat.o(28101);
                throw illegalArgumentException;
            }
        }
    }

    @Override
    public Object convert(Object obj) {
        AppMethodBeat.i(28108);
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : (Iterable) obj) {
            arrayList.add(JsonSerializer2.convertToSupported(obj2));
        }
        AppMethodBeat.o(28108);
        return arrayList;
    }

    @Override
    public boolean supports(Class<?> cls) {
        AppMethodBeat.i(28124);
        boolean isAssignableFrom = Collection.class.isAssignableFrom(cls);
        AppMethodBeat.o(28124);
        return isAssignableFrom;
    }

    @Override
    public Object convert(Object obj, Type type) {
        AppMethodBeat.i(28119);
        // Only the exact class org.json.alipay.a_2 is accepted; subclasses and any other input
        // give null rather than an error.
        if (!obj.getClass().equals(org.json.alipay.a_2.class)) {
            AppMethodBeat.o(28119);
            return null;
        }
        Class<?> rawClass = ReflectUtils.getRawClass(type);
        org.json.alipay.a_2 array = (org.json.alipay.a_2) obj;
        Collection<Object> createCollection = createCollection(rawClass, type);
        // A raw target such as a bare List has no element type to decode into, so it is rejected
        // below.
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            // array.a() serves as the element count and array.a(i) as the i-th element. Each
            // element is decoded to the first type argument, so List<Integer> gets decoded
            // integers.
            for (int i = 0; i < array.a(); i++) {
                createCollection.add(JsonDecoder.decode(array.a(i), type2));
            }
            AppMethodBeat.o(28119);
            return createCollection;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Does not support the implement for generics.");
        AppMethodBeat.o(28119);
        throw illegalArgumentException;
    }
}
