package baidu.input;

import com.google.protobuf.Internal;

public final class EnumsProtoModeMap implements Internal.EnumLiteMap<EnumsProto.Mode> {
}
