package baidu.input;

import com.baidu.oca;

public final class EnumsProtoModeMap implements oca.b<EnumsProto.Mode> {
}
