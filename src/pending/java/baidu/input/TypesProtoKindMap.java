/*
 * Resolves a Kind wire number for protobuf by delegating to TypesProto.Kind.forNumber(int).
 */
package baidu.input;

import com.google.protobuf.Internal;

public final class TypesProtoKindMap implements Internal.EnumLiteMap<TypesProto.Kind> {
    @Override
    public TypesProto.Kind findValueByNumber(int number) {
        return TypesProto.Kind.forNumber(number);
    }
}
