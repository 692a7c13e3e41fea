package baidu.input;

import com.google.protobuf.Internal;

public final class TypesProtoCategoryMap implements Internal.EnumLiteMap<TypesProto.Category> {
}
