/*
 * Resolves a Kind wire number for protobuf by delegating to EnumsProto.Kind.forNumber(int).
 */
package baidu.input;

import com.google.protobuf.Internal;

public final class EnumsProtoKindMap implements Internal.EnumLiteMap<EnumsProto.Kind> {
    @Override
    public EnumsProto.Kind findValueByNumber(int number) {
        return EnumsProto.Kind.forNumber(number);
    }
}
