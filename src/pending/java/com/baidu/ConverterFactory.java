/*
 * Supplies Retrofit body converters chosen by target type. For responses, ResponseBody maps either
 * to a pass-through or to a converter that buffers and closes. Void and Kotlin Unit map to
 * converters that close the body and return null or Unit.INSTANCE, and any other type yields null.
 * For requests, any type whose raw class is RequestBody or a subtype gets an identity converter.
 * Each converter class has no fields and one shared INSTANCE built in its static block.
 */
package com.baidu;

import kotlin.Unit;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Built-in converters for response bodies, {@code Void}, {@code KotlinUnit} and request bodies.
 */
public final class ConverterFactory extends Parser.Factory {

    /**
     * Starts true and can only turn false, which happens once a lookup of Unit throws
     * NoClassDefFoundError. After that, Unit targets on this instance fall through to the null
     * return.
     */
    public boolean completableSupported = true;

    @Override
    public Parser<ResponseBody, ?> responseBodyConverter(Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        AppMethodBeat.i(47030);
        if (type == ResponseBody.class) {
            // With a Headers3 annotation the body is handed back still open; without it, it is
            // buffered and closed.
            Parser converter = ConverterUtils.isAnnotationPresent(annotations, Headers3.class)
                    ? PassThroughBodyConverter.INSTANCE
                    : CloseBodyConverter.INSTANCE;
            AppMethodBeat.o(47030);
            return converter;
        }
        // Only the exact Void class matches here; primitive void (Void.TYPE) is a different Class
        // object.
        if (type == Void.class) {
            VoidBodyConverter converter = VoidBodyConverter.INSTANCE;
            AppMethodBeat.o(47030);
            return converter;
        }
        if (completableSupported) {
            // Referencing KotlinUnit fails when the class is missing; stop checking after that.
            try {
                if (type == Unit.class) {
                    CompletableBodyConverter converter = CompletableBodyConverter.INSTANCE;
                    AppMethodBeat.o(47030);
                    return converter;
                }
            } catch (NoClassDefFoundError ignored) {
                // Runs at most once per instance, because the flag guards the try.
                completableSupported = false;
            }
        }

        // Reached by every unmatched type, including Unit once the flag is false.
        AppMethodBeat.o(47030);
        return null;
    }

    @Override
    public Parser<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            Retrofit retrofit) {
        AppMethodBeat.i(47038);
        // getRawType removes generic parameters, so any raw class that extends RequestBody
        // matches, for example okhttp3.MultipartBody.
        if (RequestBody.class.isAssignableFrom(ConverterUtils.getRawType(type))) {
            ResponseIdentityConverter converter = ResponseIdentityConverter.INSTANCE;
            AppMethodBeat.o(47038);
            return converter;
        }
        AppMethodBeat.o(47038);
        return null;
    }

    public static final class ResponseIdentityConverter implements Parser {
        public static final ResponseIdentityConverter INSTANCE;

        static {
            AppMethodBeat.i(50217);
            INSTANCE = new ResponseIdentityConverter();
            AppMethodBeat.o(50217);
        }

        @Override
        public Object convert(Object value) throws IOException {
            AppMethodBeat.i(50213);
            // A value that is not a RequestBody throws ClassCastException here; otherwise the same
            // object comes back unchanged.
            RequestBody body = (RequestBody) value;
            identity(body);
            AppMethodBeat.o(50213);
            return body;
        }

        public RequestBody identity(RequestBody value) {
            return value;
        }
    }

    public static final class StringBodyConverter implements Parser {
        public static final StringBodyConverter INSTANCE;

        static {
            AppMethodBeat.i(47315);
            INSTANCE = new StringBodyConverter();
            AppMethodBeat.o(47315);
        }

        @Override
        public Object convert(Object value) throws IOException {
            AppMethodBeat.i(47312);
            String text = asString(value);
            AppMethodBeat.o(47312);
            return text;
        }

        public String asString(Object value) {
            AppMethodBeat.i(47309);
            // A null value throws NullPointerException.
            String text = value.toString();
            AppMethodBeat.o(47309);
            return text;
        }
    }

    public static final class VoidBodyConverter implements Parser {
        public static final VoidBodyConverter INSTANCE;

        static {
            AppMethodBeat.i(49359);
            INSTANCE = new VoidBodyConverter();
            AppMethodBeat.o(49359);
        }

        @Override
        public Object convert(Object value) throws IOException {
            AppMethodBeat.i(49354);
            Void result = discard((ResponseBody) value);
            AppMethodBeat.o(49354);
            return result;
        }

        public Void discard(ResponseBody value) {
            AppMethodBeat.i(49346);
            // The body is closed without being read, and the result for Void is null.
            value.close();
            AppMethodBeat.o(49346);
            return null;
        }
    }

    public static final class PassThroughBodyConverter implements Parser {
        public static final PassThroughBodyConverter INSTANCE;

        static {
            AppMethodBeat.i(49065);
            INSTANCE = new PassThroughBodyConverter();
            AppMethodBeat.o(49065);
        }

        @Override
        public Object convert(Object value) throws IOException {
            AppMethodBeat.i(49061);
            // The body is returned open, so whoever receives it must close it.
            ResponseBody response = (ResponseBody) value;
            passThrough(response);
            AppMethodBeat.o(49061);
            return response;
        }

        public ResponseBody passThrough(ResponseBody response) {
            return response;
        }
    }

    public static final class CloseBodyConverter implements Parser {
        public static final CloseBodyConverter INSTANCE;

        static {
            AppMethodBeat.i(48672);
            INSTANCE = new CloseBodyConverter();
            AppMethodBeat.o(48672);
        }

        @Override
        public Object convert(Object value) throws IOException {
            AppMethodBeat.i(48667);
            ResponseBody body = readAndClose((ResponseBody) value);
            AppMethodBeat.o(48667);
            return body;
        }

        public ResponseBody readAndClose(ResponseBody body) throws IOException {
            AppMethodBeat.i(48665);
            // The original body is closed in finally even if bufferBody throws, and the o call
            // runs on both paths. Callers receive the value that bufferBody returns.
            try {
                return ConverterUtils.bufferBody(body);
            } finally {
                body.close();
                AppMethodBeat.o(48665);
            }
        }
    }

    public static final class CompletableBodyConverter implements Parser {
        public static final CompletableBodyConverter INSTANCE;

        static {
            AppMethodBeat.i(47755);
            INSTANCE = new CompletableBodyConverter();
            AppMethodBeat.o(47755);
        }

        @Override
        public Object convert(Object value) throws IOException {
            AppMethodBeat.i(47753);
            Unit unit = closeToUnit((ResponseBody) value);
            AppMethodBeat.o(47753);
            return unit;
        }

        public Unit closeToUnit(ResponseBody response) {
            AppMethodBeat.i(47748);
            // Closes the body without reading it; callers get the Unit singleton.
            response.close();
            Unit unit = Unit.INSTANCE;
            AppMethodBeat.o(47748);
            return unit;
        }
    }
}
