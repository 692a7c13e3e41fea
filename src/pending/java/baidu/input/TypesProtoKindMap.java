package baidu.input;

import com.google.protobuf.Internal;

public final class TypesProtoKindMap implements Internal.EnumLiteMap<TypesProto.Kind> {
}
