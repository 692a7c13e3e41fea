package baidu.input;

import com.google.protobuf.Internal;

public final class TypesProtoModeMap implements Internal.EnumLiteMap<TypesProto.Mode> {
}
