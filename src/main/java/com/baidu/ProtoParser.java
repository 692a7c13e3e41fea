/*
 * Retrofit converter that turns a response body into a protobuf message. convert hands off to
 * parseStream, which parses the byte stream of the body with or without the extension registry.
 * Malformed protobuf data is rethrown as an unchecked RuntimeException, while I/O errors pass
 * through as IOException. The body is closed in a finally block on both the success and failure
 * paths.
 */
package com.baidu;

import com.google.protobuf.ExtensionRegistryLite;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoParser<T extends ProtoMessage> implements Converter<ResponseBody, T> {
    public final com.google.protobuf.Parser<T> parser;
    public final ExtensionRegistryLite extensionRegistry;

    public ProtoParser(com.google.protobuf.Parser<T> parser, ExtensionRegistryLite extensionRegistry) {
        this.parser = parser;
        this.extensionRegistry = extensionRegistry;
    }

    /**
     * The body is read whole and closed.
     */
    @Override
    public T convert(ResponseBody obj) throws IOException {
        AppMethodBeat.i(78402);
        T result = parseStream(obj);
        AppMethodBeat.o(78402);
        return result;
    }

    public T parseStream(ResponseBody responseBody) throws IOException {
        AppMethodBeat.i(78394);
        try {
            // A null registry picks the parse overload without extensions, so messages with no
            // extensions need no registry.
            if (extensionRegistry == null) {
                return parser.parseFrom(responseBody.byteStream());
            }
            return parser.parseFrom(responseBody.byteStream(), extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            RuntimeException localRuntimeException = new RuntimeException(e);
            AppMethodBeat.o(78394);
            throw localRuntimeException;
        } finally {
            responseBody.close();
            AppMethodBeat.o(78394);
        }
    }
}
