package baidu.input.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of logged events (markers), each a protobuf message, written in protobuf wire form as
 * repeated message field 1.
 */
public final class MarkerList {
    private final List<MessageLite> markers;

    MarkerList(List<MessageLite> markers) {
        this.markers = Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<MessageLite> getMarkerList() {
        return markers;
    }

    /** The list as protobuf bytes: each marker as a length-delimited field 1. */
    public byte[] toByteArray() {
        int size = 0;
        for (MessageLite marker : markers) {
            size += CodedOutputStream.computeMessageSize(1, marker);
        }
        byte[] bytes = new byte[size];
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (MessageLite marker : markers) {
                out.writeMessage(1, marker);
            }
            out.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
        return bytes;
    }

    /** A new, empty builder. */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of a {@link MarkerList}. */
    public static final class Builder {
        private final List<MessageLite> markers = new ArrayList<>();

        public Builder addMarker(MessageLite marker) {
            if (marker == null) {
                throw new NullPointerException("marker");
            }
            markers.add(marker);
            return this;
        }

        public int getMarkerCount() {
            return markers.size();
        }

        /** Removes every marker. */
        public Builder clear() {
            markers.clear();
            return this;
        }

        public MarkerList build() {
            return new MarkerList(markers);
        }
    }
}
