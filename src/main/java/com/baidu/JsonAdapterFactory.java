/*
 * Supplies Gson adapters for classes annotated with @JsonAdapter. create reads the annotation from
 * the requested raw type and passes it to createAdapter. createAdapter builds an instance of the
 * annotation's value class through the ConstructorConstructor and turns it into a TypeAdapter
 * according to its kind. The factory holds no state besides that ConstructorConstructor.
 */
package com.baidu;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public JsonAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    /**
     * Returns null when the raw type has no JsonAdapter annotation.
     */
    @Override // com.google.gson.TypeAdapterFactory
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> targetType) {
        // Only the raw class is checked, so generic arguments of the requested type play no part
        // in the lookup.
        JsonAdapter annotation = targetType.getRawType().getAnnotation(JsonAdapter.class);
        if (annotation == null) {
            return null;
        }
        return (TypeAdapter<T>) createAdapter(this.constructorConstructor, gson, targetType, annotation);
    }

    /**
     * The instance is checked as TypeAdapter, then TypeAdapterFactory, then JsonSerializer and/or JsonDeserializer wrapped in TreeTypeAdapter. Any other type
     * throws. With nullSafe set, a non-null adapter is wrapped via nullSafe(). A null from a TypeAdapterFactory is
     * returned as-is.
     */
    public TypeAdapter<?> createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
        TypeAdapter<?> typeAdapter;
        JsonSerializer jsonSerializer;
        JsonDeserializer jsonDeserializer;
        // A new instance is constructed on every call, so adapters are not cached here.
        Object construct = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (construct instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter) construct;
        } else if (construct instanceof TypeAdapterFactory) {
            // The nested factory sees the same gson and type that this method was given.
            typeAdapter = ((TypeAdapterFactory) construct).create(gson, type);
        } else {
            boolean isSerializer = construct instanceof JsonSerializer;
            if (isSerializer || (construct instanceof JsonDeserializer)) {
                // A class implementing both interfaces fills both slots; implementing only one
                // leaves the other slot null.
                if (isSerializer) {
                    jsonSerializer = (JsonSerializer) construct;
                } else {
                    jsonSerializer = null;
                }
                if (construct instanceof JsonDeserializer) {
                    jsonDeserializer = (JsonDeserializer) construct;
                } else {
                    jsonDeserializer = null;
                }
                typeAdapter = new TreeTypeAdapter<>(jsonSerializer, jsonDeserializer, gson, type, null);
            } else {
                // This is thrown before any adapter is returned, so a bad annotation fails when
                // the adapter is created rather than during reading or writing.
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + construct.getClass().getName() + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory," + " JsonSerializer or JsonDeserializer.");
            }
        }
        return (typeAdapter == null || !annotation.nullSafe()) ? typeAdapter : typeAdapter.nullSafe();
    }
}
