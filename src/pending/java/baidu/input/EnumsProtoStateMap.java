package baidu.input;

import com.baidu.oca;

public final class EnumsProtoStateMap implements oca.b<EnumsProto.State> {
}
