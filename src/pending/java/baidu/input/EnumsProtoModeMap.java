/*
 * Resolves a Mode wire number for protobuf by delegating to EnumsProto.Mode.forNumber(int).
 */
package baidu.input;

import com.google.protobuf.Internal;

public final class EnumsProtoModeMap implements Internal.EnumLiteMap<EnumsProto.Mode> {
    @Override
    public EnumsProto.Mode findValueByNumber(int number) {
        return EnumsProto.Mode.forNumber(number);
    }
}
