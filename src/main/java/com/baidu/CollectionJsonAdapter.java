/*
 * Moshi adapter factory and base class that read and write List, Collection and Set values as JSON
 * arrays. Each element is handled by an adapter Moshi resolves for the element type. FACTORY picks
 * a subclass by raw type, and subclasses only choose which collection to fill: ArrayList or
 * LinkedHashSet. The adapters FACTORY returns are wrapped with nullSafe, so JSON null and Java
 * null map to each other.
 */
package com.baidu;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionJsonAdapter<C extends Collection<T>, T> extends JsonAdapter<C> {
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
            Class rawType = Types.getRawType(type);
            // Any qualifier annotation makes this factory decline, which leaves annotated
            // collection types to other factories.
            if (!set.isEmpty()) {
                return null;
            }
            // Only the exact interfaces List, Collection and Set are matched. A concrete raw type
            // such as ArrayList gets null, so Moshi moves on to the next factory.
            if (!(rawType == List.class || rawType == Collection.class)) {
                if (rawType == Set.class) {
                    return CollectionJsonAdapter.newSetAdapter(type, moshi).nullSafe();
                }
                return null;
            }
            return CollectionJsonAdapter.newCollectionAdapter(type, moshi).nullSafe();
        }
    };
    public final JsonAdapter<T> elementAdapter;

    public abstract C newCollection();

    public CollectionJsonAdapter(JsonAdapter<T> jsonAdapter) {
        this.elementAdapter = jsonAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, C collection) throws IOException {
        jsonWriter.beginArray();
        for (T element : collection) {
            this.elementAdapter.toJson(jsonWriter, element);
        }
        jsonWriter.endArray();
    }

    @Override
    public String toString() {
        return this.elementAdapter + ".collection()";
    }

    public static <T> JsonAdapter<Collection<T>> newCollectionAdapter(Type type, Moshi moshi) {
        // The element type comes from the declared type, e.g. String for List<String>, and Moshi
        // resolves an adapter for it once, when the adapter is built.
        return new CollectionJsonAdapter<Collection<T>, T>(moshi.adapter(Types.collectionElementType(type, Collection.class))) {
            @Override
            public Collection<T> newCollection() {
                return new ArrayList();
            }
        };
    }

    public static <T> JsonAdapter<Set<T>> newSetAdapter(Type type, Moshi moshi) {
        return new CollectionJsonAdapter<Set<T>, T>(moshi.adapter(Types.collectionElementType(type, Collection.class))) {
            @Override
            public Set<T> newCollection() {
                // A LinkedHashSet keeps array order and drops repeats, so reading [1,2,1] gives
                // {1,2}.
                return new LinkedHashSet();
            }
        };
    }

    @Override
    public C fromJson(JsonReader jsonReader) throws IOException {
        // A new collection is made on every call, so results from separate reads never share
        // state.
        C newCollection = newCollection();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            newCollection.add(this.elementAdapter.fromJson(jsonReader));
        }
        jsonReader.endArray();
        return newCollection;
    }
}
