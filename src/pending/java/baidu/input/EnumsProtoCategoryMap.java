/*
 * Resolves a Category wire number for protobuf by delegating to EnumsProto.Category.valueOf(int).
 */
package baidu.input;

import com.google.protobuf.Internal;

public final class EnumsProtoCategoryMap implements Internal.EnumLiteMap<EnumsProto.Category> {
    @Override
    public EnumsProto.Category findValueByNumber(int number) {
        return EnumsProto.Category.valueOf(number);
    }
}
