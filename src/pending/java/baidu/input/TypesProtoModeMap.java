/*
 * Resolves a Mode wire number for protobuf through TypesProto.Mode.valueOf(int).
 */
package baidu.input;

import com.google.protobuf.Internal;

public final class TypesProtoModeMap implements Internal.EnumLiteMap<TypesProto.Mode> {
    public TypesProto.Mode findValueByNumber(int number) {
        return TypesProto.Mode.valueOf(number);
    }
}
