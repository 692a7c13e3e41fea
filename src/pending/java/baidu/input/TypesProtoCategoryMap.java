/*
 * Resolves a Category wire number for protobuf by delegating to TypesProto.Category.valueOf(int).
 */
package baidu.input;

import com.google.protobuf.Internal;

public final class TypesProtoCategoryMap implements Internal.EnumLiteMap<TypesProto.Category> {
    @Override
    public TypesProto.Category findValueByNumber(int number) {
        return TypesProto.Category.valueOf(number);
    }
}
