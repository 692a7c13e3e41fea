package baidu.input;

import com.baidu.oca;

public final class EnumsProtoKindMap implements oca.b<EnumsProto.Kind> {
}
