/*
 * Gson type adapter factory that decides which fields and classes to leave out of JSON.
 * excludeField and excludeClass answer per field or class for one direction, applying the
 * modifier, version, Expose, inner-class and anonymous/local rules and then any TypeMatcher
 * strategies. create applies the class rules to a whole type: if either direction is excluded, it
 * returns an adapter that skips or nulls that side and lazily delegates the other side to the next
 * factory.
 */
package com.baidu;

import com.google.gson.Gson;
import com.google.gson.FieldAttributes;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

/**
 * This class selects which fields and types to omit, based on version attributes
 * {@link Since} and {@link Until}, modifiers, synthetic fields, anonymous and local classes,
 * inner classes, and fields with the {@link Expose} annotation.
 */
public final class Excluder implements TypeAdapterFactory, Cloneable {

    /**
     * Shared instance with default settings. clone gives a copy whose fields can be reassigned
     * without changing this one.
     */
    public static final Excluder DEFAULT = new Excluder();

    /**
     * A value of -1.0 turns off the Since/Until checks entirely; any other value is the version
     * compared against those annotations.
     */
    public double version = -1.0D;
    /**
     * A field with any of these modifier bits is excluded; by default that means transient and
     * static fields.
     */
    public int modifiers = Modifier.TRANSIENT | Modifier.STATIC;
    public boolean serializeInnerClasses = true;
    public boolean requireExpose;
    public List<TypeMatcher> serializationStrategies = Collections.emptyList();
    public List<TypeMatcher> deserializationStrategies = Collections.emptyList();

    /**
     * This is a shallow copy: the strategy lists stay shared with the original until a field on
     * the copy is reassigned.
     */
    @Override public Excluder clone() {
        try {
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public boolean excludeField(Field field, boolean serialize) {
        // Checks run in a fixed order and the first one that matches wins; strategies are
        // consulted only after every built-in rule has passed.
        if ((modifiers & field.getModifiers()) != 0) {
            return true;
        }

        if (version != -1.0D && !isValidVersion(field.getAnnotation(Since.class), field
                .getAnnotation(Until.class))) {
            return true;
        }

        if (field.isSynthetic()) {
            return true;
        }

        Expose exposeAnnotation;
        // With requireExpose, a field needs Expose with the flag for this direction set.
        // Without the annotation, the field is excluded both ways.
        if (requireExpose && ((exposeAnnotation = field.getAnnotation(Expose.class)) == null
                || (serialize ? !exposeAnnotation.serialize()
                        : !exposeAnnotation.deserialize()))) {
            return true;
        }

        if (!serializeInnerClasses && isInnerClass(field.getType())) {
            return true;
        }

        if (isAnonymousOrLocal(field.getType())) {
            return true;
        }

        List<TypeMatcher> list = serialize ? serializationStrategies : deserializationStrategies;
        if (!list.isEmpty()) {
            // A single FieldAttributes wrapper is built and reused for every strategy in the list.
            FieldAttributes fieldAttributes = new FieldAttributes(field);
            for (TypeMatcher exclusionStrategy : list) {
                if (exclusionStrategy.matches(fieldAttributes)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean excludeClass(Class<?> clazz, boolean serialize) {
        // Returns true if the type fails the built-in class rules or if any strategy for this
        // direction matches it.
        return excludeClassImpl(clazz) || isExcludedByStrategies(clazz, serialize);
    }

    public final boolean excludeClassImpl(Class<?> clazz) {
        if (version != -1.0D && !isValidVersion(clazz.getAnnotation(Since.class),
                clazz.getAnnotation(Until.class))) {
            return true;
        }

        if (!serializeInnerClasses && isInnerClass(clazz)) {
            return true;
        }

        if (isAnonymousOrLocal(clazz)) {
            return true;
        }

        return false;
    }

    public final boolean isValidVersion(Since since, Until until) {
        return isValidSince(since) && isValidUntil(until);
    }

    public final boolean isValidSince(Since since) {
        if (since != null) {
            return since.value() <= version;
        }

        return true;
    }

    public final boolean isValidUntil(Until until) {
        if (until != null) {
            return until.value() > version;
        }

        return true;
    }

    public final boolean isAnonymousOrLocal(Class<?> clazz) {
        // Enum types and static classes never count as anonymous or local, so enum constants with
        // bodies are still handled.
        return !Enum.class.isAssignableFrom(clazz) && !isStatic(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    public final boolean isInnerClass(Class<?> clazz) {
        // Only non-static member classes count as inner; static nested classes are kept.
        return clazz.isMemberClass() && !isStatic(clazz);
    }

    public final boolean isStatic(Class<?> clazz) {
        return (clazz.getModifiers() & Modifier.STATIC) != 0;
    }

    public final boolean isExcludedByStrategies(Class<?> clazz, boolean serialize) {
        List<TypeMatcher> list = serialize ? serializationStrategies : deserializationStrategies;
        for (TypeMatcher exclusionStrategy : list) {
            if (exclusionStrategy.matchesClass(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();

        boolean excludeClass = excludeClassImpl(rawType);
        final boolean skipSerialize = excludeClass || isExcludedByStrategies(rawType, true);
        final boolean skipDeserialize = excludeClass || isExcludedByStrategies(rawType, false);

        // Returning null tells Gson that this factory does not handle the type, so Gson moves on
        // to the next factory.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }

        return new TypeAdapter<T>() {
            /** Obtained lazily on first use. */
            public TypeAdapter<T> delegate;

            @Override public T read(JsonReader in) throws IOException {
                if (skipDeserialize) {
                    // Consumes the whole JSON value, nested or not, so the reader stays positioned
                    // for whatever follows.
                    in.skipValue();
                    return null;
                }

                return delegate().read(in);
            }

            @Override public void write(JsonWriter out, T value) throws IOException {
                if (skipSerialize) {
                    // An excluded type is written as JSON null.
                    out.nullValue();
                    return;
                }

                delegate().write(out, value);
            }

            public final TypeAdapter<T> delegate() {
                TypeAdapter<T> d = delegate;
                // getDelegateAdapter skips this factory, which avoids recursing back into this
                // adapter. The result is cached after the first read or write that needs it.
                return d != null ? d : (delegate = gson.getDelegateAdapter(Excluder.this, type));
            }
        };
    }
}
