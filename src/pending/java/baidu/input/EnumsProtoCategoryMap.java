package baidu.input;

import com.baidu.oca;

public final class EnumsProtoCategoryMap implements oca.b<EnumsProto.Category> {
}
