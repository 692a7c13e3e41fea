/*
 * Extends StringList with indexed element access, the raw item list, filling from a protobuf
 * ByteString, and copying.
 */
package com.baidu;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ProtoFieldAccessor extends StringList {
    Object getFieldAt(int index);

    List<?> getItems();

    void setBytes(ByteString bytes);

    ProtoFieldAccessor copyInstance();
}
