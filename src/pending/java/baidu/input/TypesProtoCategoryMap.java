package baidu.input;

import com.baidu.oca;

public final class TypesProtoCategoryMap implements oca.b<TypesProto.Category> {
}
