/*
 * Holds a protobuf message lazily as bytes and parses it only on first demand. It keeps the raw
 * bytes it was built with, the parsed message, and memoized bytes that match that message.
 * ensureValue parses once under a lock, swapValue replaces the message and drops both byte forms,
 * and getBytes serializes the message back when no bytes remain.
 */
package com.baidu;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public class LazyMessageField {
    public ExtensionRegistryLite registry;
    public ByteString rawBytes;
    /**
     * Volatile, like the bytes below, so that the unlocked checks in getSize, getBytes and
     * ensureParsed see writes made under the lock.
     */
    public volatile ProtoMessage parsed;
    public volatile ByteString memoizedBytes;

    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }

    public LazyMessageField(ExtensionRegistryLite registry, ByteString bytes) {
        checkNotNulls(registry, bytes);
        this.registry = registry;
        this.rawBytes = bytes;
    }

    public int getSize() {
        // Bytes are preferred over serializing; a field with no bytes and no message has size 0.
        if (this.memoizedBytes != null) {
            return this.memoizedBytes.size();
        } else if (this.rawBytes != null) {
            return this.rawBytes.size();
        } else {
            return this.parsed != null ? this.parsed.getSerializedSize() : 0;
        }
    }

    public ProtoMessage ensureValue(ProtoMessage defaultInstance) {
        this.ensureParsed(defaultInstance);
        return this.parsed;
    }

    public ProtoMessage swapValue(ProtoMessage msg) {
        ProtoMessage pre = this.parsed;
        // Both byte forms are dropped because they no longer match the new message; getBytes will
        // serialize it anew.
        this.rawBytes = null;
        this.memoizedBytes = null;
        this.parsed = msg;
        return pre;
    }

    public ByteString getBytes() {
        if (this.memoizedBytes != null) {
            return this.memoizedBytes;
        } else if (this.rawBytes != null) {
            return this.rawBytes;
        } else {
            synchronized(this) {
                if (this.memoizedBytes != null) {
                    return this.memoizedBytes;
                } else {
                    // A missing message serializes as the empty ByteString.
                    this.memoizedBytes = this.parsed == null ? ByteString.EMPTY : this.parsed.toByteString();
                    return this.memoizedBytes;
                }
            }
        }
    }

    /**
     * Parses the raw bytes once; falls back to the default instance when parsing fails.
     */
    public void ensureParsed(ProtoMessage defaultInstance) {
        if (this.parsed == null) {
            synchronized(this) {
                if (this.parsed != null) {
                    return;
                }

                try {
                    if (this.rawBytes != null) {
                        // parsePartialFrom accepts a message that lacks required fields.
                        this.parsed = (ProtoMessage)defaultInstance.getParserForType().parsePartialFrom(this.rawBytes, this.registry);
                        // The raw bytes match the parsed message, so they are reused instead of
                        // serializing again.
                        this.memoizedBytes = this.rawBytes;
                    } else {
                        this.parsed = defaultInstance;
                        this.memoizedBytes = ByteString.EMPTY;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Unparseable bytes yield the default instance, and getSize then reports 0
                    // through the empty memoized bytes.
                    this.parsed = defaultInstance;
                    this.memoizedBytes = ByteString.EMPTY;
                }

            }
        }
    }

    public static void checkNotNulls(ExtensionRegistryLite registry, ByteString bytes) {
        if (registry == null) {
            throw new NullPointerException("found null ExtensionRegistry");
        } else if (bytes == null) {
            throw new NullPointerException("found null ByteString");
        }
    }
}
