package baidu.input.records;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * One statistics record, identified by its code and name. It is written in protobuf wire form:
 * code as field 1 (int32), name as field 2 (string); default values are left out, as protobuf does.
 */
public final class Record {
    private final int code;
    private final String name;

    Record(int code, String name) {
        this.code = code;
        this.name = name == null ? "" : name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** The number of bytes that {@link #writeTo} writes. */
    public int getSerializedSize() {
        int size = 0;
        if (code != 0) {
            size += CodedOutputStream.computeInt32Size(1, code);
        }
        if (!name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, name);
        }
        return size;
    }

    /** Writes the record's fields to out. */
    public void writeTo(CodedOutputStream out) throws IOException {
        if (code != 0) {
            out.writeInt32(1, code);
        }
        if (!name.isEmpty()) {
            out.writeString(2, name);
        }
    }

    /** A new, empty builder. */
    public static Record2 newBuilder() {
        return new Record2();
    }

    /** Builder of a {@link Record}. */
    public static final class Record2 {
        private int code;
        private String name = "";

        public int getCode() {
            return code;
        }

        public Record2 setCode(int code) {
            this.code = code;
            return this;
        }

        public String getName() {
            return name;
        }

        public Record2 setName(String name) {
            this.name = name == null ? "" : name;
            return this;
        }

        /** Takes over the fields that other sets (non-default), as protobuf's mergeFrom does. */
        public Record2 mergeFrom(Record other) {
            if (other.getCode() != 0) {
                code = other.getCode();
            }
            if (!other.getName().isEmpty()) {
                name = other.getName();
            }
            return this;
        }

        public Record build() {
            return new Record(code, name);
        }
    }
}
