/*
 * Adds no members; it narrows ExtensionDescriptor's containing type to ProtoMessage subtypes.
 */
package com.baidu;

public abstract class MessageExtension<ContainingType extends ProtoMessage, Type> extends ExtensionDescriptor<ContainingType, Type> {
}
