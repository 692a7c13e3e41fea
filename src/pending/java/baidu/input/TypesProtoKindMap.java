package baidu.input;

import com.baidu.oca;

public final class TypesProtoKindMap implements oca.b<TypesProto.Kind> {
}
