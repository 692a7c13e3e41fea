/*
 * Resolves a State wire number for protobuf by delegating to EnumsProto.State.forNumber(int).
 */
package baidu.input;

import com.google.protobuf.Internal;

public final class EnumsProtoStateMap implements Internal.EnumLiteMap<EnumsProto.State> {
    @Override
    public EnumsProto.State findValueByNumber(int number) {
        return EnumsProto.State.forNumber(number);
    }
}
