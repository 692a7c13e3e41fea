package com.baidu;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Serialized message contract that writes through protobuf's CodedOutputStream and converts to
 * ByteString or a byte array.
 */
public interface ProtoMessage extends ProtoMessageOrBuilder {

    public interface Builder extends ProtoMessageOrBuilder, Cloneable {
        Builder mergeFromBytes(byte[] bytes) throws InvalidProtocolBufferException;

        ProtoMessage build();

        ProtoMessage buildPartial();

        /**
         * Reads fields from the input into this builder, using the registry to resolve extensions.
         * Read failures surface as IOException.
         */
        Builder readFrom(ProtoInputReader input, ProtoExtensionRegistry extensionRegistry) throws IOException;
    }

    /**
     * The number of bytes that writeTo and toByteArray produce for this message.
     */
    int getSerializedSize();

    Builder newBuilderForType();

    Builder toBuilder();

    byte[] toByteArray();

    ByteString toByteString();

    MessageParser<? extends ProtoMessage> getParserForType();

    void writeTo(CodedOutputStream codedOutputStream) throws IOException;
}
