package com.baidu;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterFactory implements maa {
    public final taa constructorConstructor;

    public JsonAdapterFactory(taa constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    /**
     * Returns null when the raw type has no oaa annotation.
     */
    @Override // com.baidu.maa
    public <T> laa<T> a(Gson gson, TypeToken<T> targetType) {
        oaa annotation = targetType.getRawType().getAnnotation(oaa.class);
        if (annotation == null) {
            return null;
        }
        return (laa<T>) createAdapter(this.constructorConstructor, gson, targetType, annotation);
    }

    /**
     * The instance is checked as laa, then maa, then jaa and/or caa wrapped in nba. Any other type
     * throws. With nullSafe set, a non-null adapter is wrapped via a(). A null from a maa is
     * returned as-is.
     */
    public laa<?> createAdapter(taa constructorConstructor, Gson gson, TypeToken<?> type, oaa annotation) {
        laa<?> typeAdapter;
        jaa jsonSerializer;
        caa jsonDeserializer;
        Object construct = constructorConstructor.a(TypeToken.get(annotation.value())).a();
        if (construct instanceof laa) {
            typeAdapter = (laa) construct;
        } else if (construct instanceof maa) {
            typeAdapter = ((maa) construct).a(gson, type);
        } else {
            boolean isSerializer = construct instanceof jaa;
            if (isSerializer || (construct instanceof caa)) {
                if (isSerializer) {
                    jsonSerializer = (jaa) construct;
                } else {
                    jsonSerializer = null;
                }
                if (construct instanceof caa) {
                    jsonDeserializer = (caa) construct;
                } else {
                    jsonDeserializer = null;
                }
                typeAdapter = new nba<>(jsonSerializer, jsonDeserializer, gson, type, null);
            } else {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + construct.getClass().getName() + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory," + " JsonSerializer or JsonDeserializer.");
            }
        }
        return (typeAdapter == null || !annotation.nullSafe()) ? typeAdapter : typeAdapter.a();
    }
}
