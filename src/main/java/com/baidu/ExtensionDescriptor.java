package com.baidu;

/**
 * Describes an extension.
 *
 * @param <ContainingType>  The type containing this extension.
 * @param <Type>  The type of the extension.
 */
public abstract class ExtensionDescriptor<
    ContainingType extends ProtoMessage, Type> {
}
