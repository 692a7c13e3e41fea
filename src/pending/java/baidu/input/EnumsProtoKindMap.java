package baidu.input;

import com.google.protobuf.Internal;

public final class EnumsProtoKindMap implements Internal.EnumLiteMap<EnumsProto.Kind> {
}
