/*
 * Parses a JSON array of strings into a List<String> with Moshi, through the single shared object
 * held in INSTANCE.
 */
package com.baidu;

import com.baidu.Preconditions4;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.IntToBooleanAdapter;
import com.baidu.input.shop.api.StringToBooleanAdapter;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class JsonListParser {
    public static final JsonListParser INSTANCE;

    static {
        AppMethodBeat.i(77245);
        INSTANCE = new JsonListParser();
        AppMethodBeat.o(77245);
    }

    /**
     * Builds a new Moshi with the two boolean adapters on every call, then reads jsonStr as
     * List<String>; input such as ["a","b"] gives a two-element list. Syntax errors in jsonStr
     * come out of fromJson as an IOException.
     */
    public final List<String> parseStringList(String jsonStr) throws IOException {
        AppMethodBeat.i(77242);
        Preconditions4.checkParameter(jsonStr, "jsonStr");
        ParameterizedType type = Types.newParameterizedType(List.class, new Type[]{String.class});
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new IntToBooleanAdapter());
        builder.add(new StringToBooleanAdapter());
        Preconditions4.checkExpressionValue(builder, "Builder()\n            .a\u2026StringToBooleanAdapter())");
        List<String> list = (List) builder.build().adapter(type).fromJson(jsonStr);
        AppMethodBeat.o(77242);
        return list;
    }
}
