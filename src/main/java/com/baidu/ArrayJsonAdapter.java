/*
 * Lets Moshi read and write Java arrays as JSON arrays. FACTORY claims only array types that carry
 * no qualifier annotations, looks up the adapter for the element type, and wraps a new
 * ArrayJsonAdapter with nullSafe so that JSON null maps to a null array. fromJson collects
 * elements into a list first, because the length is unknown until the closing bracket, then copies
 * them into an array of the raw component type. toJson walks the array by reflection, so the same
 * code serves primitive and object arrays.
 */
package com.baidu;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 数组解析适配器
 *
 */
public final class ArrayJsonAdapter extends JsonAdapter<Object> {
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotationSet, Moshi moshi) {
            Type elementType = arrayComponentType(type);
            if (elementType == null) {
                return null;
            }
            // Qualified arrays are left to other factories; returning null makes Moshi try the
            // next one.
            if (!annotationSet.isEmpty()) {
                return null;
            }
            ArrayJsonAdapter arrayJsonAdapter = new ArrayJsonAdapter(Types.getRawType(elementType), moshi.adapter(elementType));
            return arrayJsonAdapter.nullSafe();
        }
    };
    /** The element type of an array type (a class or a generic array), or null for any other type. */
    public static Type arrayComponentType(Type type) {
        if (type instanceof GenericArrayType) {
            return ((GenericArrayType) type).getGenericComponentType();
        }
        if (type instanceof Class) {
            return ((Class<?>) type).getComponentType();
        }
        return null;
    }

    public final Class<?> componentType;
    public final JsonAdapter<Object> elementAdapter;

    public ArrayJsonAdapter(Class<?> cls, JsonAdapter<Object> jsonAdapter) {
        this.componentType = cls;
        this.elementAdapter = jsonAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        while (reader.hasNext())
            arrayList.add(this.elementAdapter.fromJson(reader));
        reader.endArray();
        // For a primitive component such as int, Array.set unboxes each collected element, so the
        // JSON [1,2] yields an int[] of length 2.
        Object obj = Array.newInstance(this.componentType, arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            Array.set(obj, i, arrayList.get(i));
        }
        return obj;
    }

    @Override
    public String toString() {
        return this.elementAdapter + ".array()";
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writer.beginArray();
        int length = Array.getLength(value);
        // Array.get boxes primitive elements before they reach the element adapter.
        for (int i = 0; i < length; i++) {
            this.elementAdapter.toJson(writer, Array.get(value, i));
        }
        writer.endArray();
    }
}
