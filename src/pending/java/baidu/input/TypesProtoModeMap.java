package baidu.input;

import com.baidu.oca;

public final class TypesProtoModeMap implements oca.b<TypesProto.Mode> {
}
