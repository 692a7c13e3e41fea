/*
 * Collects Gson settings in public mutable fields and turns them into a Gson instance.
 * registerTypeAdapter accepts an adapter that is a jaa, caa, TypeResolver or laa. It stores
 * resolvers by type and wraps the other kinds into adapter factories. build assembles the combined
 * factory list in three steps: user factories reversed, then hierarchy factories reversed, then
 * date factories derived from the date settings. It also hands Gson the separate factory and
 * hierarchy lists.
 */
package com.baidu;

import org.aspectj.runtime.reflect.Factory;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JsonBuilder {
    public uaa excluder = uaa.g;
    public LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    public NamingStrategy fieldNamingStrategy = FieldNamingPolicy.IDENTITY;

    public final Map<Type, TypeResolver<?>> typeResolvers = new HashMap<>();
    public final List<AdapterFactory> factories = new ArrayList<>();
    public final List<AdapterFactory> hierarchyFactories = new ArrayList<>();
    public boolean complexMapKeySerialization = false;
    public boolean serializeNulls = false;
    public boolean prettyPrinting = false;
    public boolean htmlSafe = true;
    public boolean generateNonExecutableJson = false;
    public boolean lenient = false;
    public boolean disableInnerClassSerialization = false;
    public boolean escapeHtml = true;
    public String datePattern = Gson.DEFAULT;
    /**
     * 2 is the style value that addDateFactories treats as unset. A style takes effect only when
     * both dateStyle and timeStyle differ from 2.
     */
    public int dateStyle = 2;
    public int timeStyle = 2;
    public NumberReader objectToNumberStrategy = Gson.DOUBLE;
    public NumberReader numberToNumberStrategy = Gson.LAZILY_PARSED_NUMBER;

    public JsonBuilder() {
    }

    public JsonBuilder registerTypeAdapter(Type type, Object typeAdapter) {
        boolean isSerializer = typeAdapter instanceof jaa;
        Preconditions5.checkArgument(isSerializer
                || typeAdapter instanceof caa
                || typeAdapter instanceof TypeResolver
                || typeAdapter instanceof laa);

        // One object can match several branches below. For example, a TypeResolver that is also a
        // laa is stored as a resolver and also added as a factory.
        if (typeAdapter instanceof TypeResolver) {
            @SuppressWarnings("unchecked")
            TypeResolver t = (TypeResolver) typeAdapter;
            typeResolvers.put(type, t);
        }
        if (isSerializer
                || typeAdapter instanceof caa) {
            TypeToken token = TypeToken.get(type);
            // jaa and caa adapters go through the same TreeAdapters wrapper.
            factories.add(TreeAdapters.newFactory(token, (Object) typeAdapter));
        }
        if (typeAdapter instanceof laa) {
            factories.add(AdapterFactories.newFactory(TypeToken.get(type), (laa) typeAdapter));
        }
        return this;
    }

    public Gson build() {
        // The extra capacity of 3 fits the plain, timestamp and SQL date factories that
        // addDateFactories may append.
        List<AdapterFactory> allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
        allFactories.addAll(factories);
        // Reversing puts the most recently registered factory first: registrations A then B yield
        // B, A.
        Collections.reverse(allFactories);

        // The reverse works on a copy, so the builder's own hierarchyFactories keeps registration
        // order.
        List<AdapterFactory> Factory = new ArrayList<>(hierarchyFactories);
        Collections.reverse(Factory);
        allFactories.addAll(Factory);

        // Date factories always come after every user and hierarchy factory.
        addDateFactories(datePattern, dateStyle, timeStyle, allFactories);

        return new Gson(excluder, fieldNamingStrategy,
                typeResolvers, complexMapKeySerialization, serializeNulls, lenient,
                htmlSafe, generateNonExecutableJson, disableInnerClassSerialization, prettyPrinting,
                escapeHtml, longSerializationPolicy, datePattern, dateStyle, timeStyle,
                factories, hierarchyFactories, allFactories, objectToNumberStrategy, numberToNumberStrategy);
    }

    /**
     * A non-blank datePattern wins. Failing that, both styles must differ from 2. Otherwise
     * nothing is added. For example, a null pattern with dateStyle 1 and timeStyle 2 adds nothing.
     */
    public void addDateFactories(String datePattern, int dateStyle, int timeStyle, List<AdapterFactory> factories) {
        AdapterFactory dateTypeFactory;
        AdapterFactory timestampFactory = null;
        AdapterFactory sqlDateFactory = null;
        boolean sqlTypesSupported = vba.a;
        // Trimming makes a whitespace-only pattern count as unset.
        if (datePattern != null && !datePattern.trim().isEmpty()) {
            dateTypeFactory = DateFactories.Kind.IDENTITY.createFactoryWithPattern(datePattern);
            if (sqlTypesSupported) {
                timestampFactory = vba.c.createFactoryWithPattern(datePattern);
                sqlDateFactory = vba.b.createFactoryWithPattern(datePattern);
            }
        } else if (dateStyle != 2 && timeStyle != 2) {
            dateTypeFactory = DateFactories.Kind.IDENTITY.createFactoryWithStyle(dateStyle, timeStyle);
            if (sqlTypesSupported) {
                timestampFactory = vba.c.createFactoryWithStyle(dateStyle, timeStyle);
                sqlDateFactory = vba.b.createFactoryWithStyle(dateStyle, timeStyle);
            }
        } else {
            return;
        }

        factories.add(dateTypeFactory);
        // Timestamp and SQL date factories are only built and added when vba.a is true, so no null
        // entries are appended.
        if (sqlTypesSupported) {
            factories.add(timestampFactory);
            factories.add(sqlDateFactory);
        }

    }
}
