/*
 * Declares a protobuf-lite message contract: its serialized size, output as bytes, a ByteString or
 * into a CodedOutputStream, and a parser for its type. The nested Builder reads a message from a
 * byte array or a CodedInputStream with an extension registry, then finishes with build or
 * buildPartial; toBuilder and newBuilderForType supply builders.
 */
package com.baidu;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public interface ProtoMessage extends MessageLiteOrBuilder {

    public interface Builder extends MessageLiteOrBuilder, Cloneable {
        Builder mergeFromBytes(byte[] bytes) throws InvalidProtocolBufferException;

        ProtoMessage build();

        ProtoMessage buildPartial();

        Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException;
    }

    int getSerializedSize();

    Builder newBuilderForType();

    Builder toBuilder();

    byte[] toByteArray();

    ByteString toByteString();

    Parser<? extends ProtoMessage> getParserForType();

    void writeTo(CodedOutputStream codedOutputStream) throws IOException;
}
