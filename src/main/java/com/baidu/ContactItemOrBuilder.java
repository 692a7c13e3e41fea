package com.baidu;

import com.google.protobuf.MessageOrBuilder;

/**
 * What a contact item message and its builder both offer.
 */
public interface ContactItemOrBuilder extends MessageOrBuilder {
}
