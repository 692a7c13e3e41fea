package baidu.input.records;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of statistics {@link Record}s, written in protobuf wire form as repeated field 1.
 */
public final class RecordList {
    private final List<Record> records;

    RecordList(List<Record> records) {
        this.records = Collections.unmodifiableList(new ArrayList<>(records));
    }

    public List<Record> getRecordsList() {
        return records;
    }

    /** The list as protobuf bytes: each record as a length-delimited field 1. */
    public byte[] toByteArray() {
        int size = 0;
        for (Record record : records) {
            int recordSize = record.getSerializedSize();
            size += CodedOutputStream.computeTagSize(1)
                    + CodedOutputStream.computeUInt32SizeNoTag(recordSize) + recordSize;
        }
        byte[] bytes = new byte[size];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (Record record : records) {
                out.writeTag(1, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED);
                out.writeUInt32NoTag(record.getSerializedSize());
                record.writeTo(out);
            }
            out.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
        return bytes;
    }

    /** A new, empty builder. */
    public static RecordBuilder newBuilder() {
        return new RecordBuilder();
    }

    /** Builder of a {@link RecordList}. */
    public static final class RecordBuilder {
        private final List<Record> records = new ArrayList<>();

        /** Adds the record that the given builder builds now. */
        public RecordBuilder addRecords(Record.Record2 builder) {
            records.add(builder.build());
            return this;
        }

        public int getRecordsCount() {
            return records.size();
        }

        /** Removes every record. */
        public RecordBuilder clear() {
            records.clear();
            return this;
        }

        public RecordList build() {
            return new RecordList(records);
        }
    }
}
