/*
 * Defines a protobuf message, Keymap, whose one field (number 1) is a map from string keys to
 * int32 values, along with its parser, its builder and its schema. The static block at the bottom
 * builds the file descriptor from buildFileProto when the class loads, then takes out the Keymap
 * descriptor and its nested entry descriptor. Keymap, KeymapBuilder and EntryHolder read these for
 * reflection and for encoding map entries, so that block must finish before any of them is used.
 * Parsing runs through PARSER into the stream constructor. Building runs through KeymapBuilder,
 * which hands its map to a new Keymap and freezes it. Most methods are bracketed by
 * AppMethodBeat.i and AppMethodBeat.o with the same id, and the o call comes before every return
 * and every throw.
 */
package baidu.input;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class KeymapProto {
    /**
     * Assigned once, by setFileDescriptor from the static block, and read back through
     * getFileDescriptor when the message descriptors are extracted.
     */
    public static Descriptors.FileDescriptor fileDescriptor;
    /**
     * The first message type of fileDescriptor. Keymap.getDescriptor, the builder's
     * getDescriptorForType and hashCode all reach it through getKeymapDescriptor.
     */
    public static final Descriptors.Descriptor keymapDescriptor;
    /**
     * Holds the single camel-case field name. Each internalGetFieldAccessorTable binds it to
     * Keymap and KeymapBuilder on first reflective use.
     */
    public static final GeneratedMessageV3.FieldAccessorTable keymapFieldAccessorTable;
    /**
     * The nested map entry type, which EntryHolder uses to build the entry prototype for every
     * MapField in this file.
     */
    public static final Descriptors.Descriptor entryDescriptor;

    /**
     * Declares no accessors of its own, so Keymap and KeymapBuilder share only the
     * MessageOrBuilder methods through it.
     */
    public interface KeymapOrBuilder extends MessageOrBuilder {
    }

    public static final class Keymap extends GeneratedMessageV3 implements KeymapOrBuilder {
        public static final Keymap DEFAULT_INSTANCE;
        public static final Parser<Keymap> PARSER;
        /**
         * Stores -1 while the check has not run, 1 for initialized and 0 for not; isInitialized
         * reads and fills it.
         */
        public byte memoizedIsInitialized;
        /**
         * Stays null until parsing meets field 1 or a builder assigns it. Readers should go
         * through internalGetEntries, which puts an empty MapField in place of null.
         */
        public MapField<String, Integer> entries;

        static {
            AppMethodBeat.i(35728);
            // The default instance keeps entries null, so it reads as an empty map and serializes
            // to zero bytes of fields.
            DEFAULT_INSTANCE = new Keymap();
            // Parses through the stream constructor without an initialization check. The public
            // parse entry points that use PARSER add that check themselves.
            PARSER = new AbstractParser<Keymap>() {
                @Override
                public Keymap parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    AppMethodBeat.i(33935);
                    Keymap keymap = new Keymap(input, extensionRegistry);
                    AppMethodBeat.o(33935);
                    return keymap;
                }
            };
            AppMethodBeat.o(35728);
        }

        /**
         * Lets the builder read another message's map; it goes through internalGetEntries, so the
         * builder never sees null here.
         */
        public static MapField getEntriesOf(Keymap keymap) {
            AppMethodBeat.i(35722);
            MapField<String, Integer> internalGetEntries = keymap.internalGetEntries();
            AppMethodBeat.o(35722);
            return internalGetEntries;
        }

        public static UnknownFieldSet getUnknownFieldsOf(Keymap keymap) {
            return keymap.unknownFields;
        }

        public static Parser<Keymap> parser() {
            return PARSER;
        }

        /**
         * Returns the library's global flag. Its only caller discards the result, since Keymap has
         * no nested message fields that need field builders.
         */
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static Keymap getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            AppMethodBeat.i(35687);
            Descriptors.Descriptor keymapDescriptor = KeymapProto.getKeymapDescriptor();
            AppMethodBeat.o(35687);
            return keymapDescriptor;
        }

        /**
         * Goes through DEFAULT_INSTANCE.toBuilder, which for the default instance returns a fresh,
         * empty builder without merging anything.
         */
        public static KeymapBuilder newBuilder() {
            AppMethodBeat.i(35701);
            KeymapBuilder builder = DEFAULT_INSTANCE.toBuilder();
            AppMethodBeat.o(35701);
            return builder;
        }

        @Override
        protected MapField internalGetMapField(int i) {
            AppMethodBeat.i(35733);
            if (i == 1) {
                MapField<String, Integer> internalGetEntries = internalGetEntries();
                AppMethodBeat.o(35733);
                return internalGetEntries;
            }
            RuntimeException runtimeException = new RuntimeException("Invalid map field number: " + i);
            AppMethodBeat.o(35733);
            throw runtimeException;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public KeymapBuilder newBuilderForType() {
            AppMethodBeat.i(35799);
            KeymapBuilder newBuilderImpl = newBuilderImpl();
            AppMethodBeat.o(35799);
            return newBuilderImpl;
        }

        @Override
        public boolean equals(Object obj) {
            AppMethodBeat.i(35766);
            if (obj == this) {
                AppMethodBeat.o(35766);
                return true;
            } else if (!(obj instanceof Keymap)) {
                boolean equals = super.equals(obj);
                AppMethodBeat.o(35766);
                return equals;
            } else {
                Keymap keymap = (Keymap) obj;
                if (!internalGetEntries().equals(keymap.internalGetEntries())) {
                    AppMethodBeat.o(35766);
                    return false;
                } else if (!this.unknownFields.equals(keymap.unknownFields)) {
                    AppMethodBeat.o(35766);
                    return false;
                } else {
                    AppMethodBeat.o(35766);
                    return true;
                }
            }
        }

        @Override
        public int getSerializedSize() {
            AppMethodBeat.i(35758);
            // A value of -1 means the size is not cached yet; the message is immutable once built,
            // so a cached size stays valid.
            int size = this.memoizedSize;
            if (size != -1) {
                AppMethodBeat.o(35758);
                return size;
            }
            int total = 0;
            // Each pair is sized as a nested entry message under field 1. For example, key "a"
            // with value 5 gives an entry body of 2 bytes for the key plus 2 for the value, which
            // is 4. Adding 1 tag byte and 1 length byte makes 6 bytes for the pair.
            for (Map.Entry<String, Integer> entry : internalGetEntries().getMap().entrySet()) {
                MapEntry<String, Integer> mapEntry = EntryHolder.entryType.newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                total += CodedOutputStream.computeMessageSize(1, mapEntry);
            }
            // Unknown fields are counted after the map, matching the order in which writeTo emits
            // them.
            int serializedSize = total + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            AppMethodBeat.o(35758);
            return serializedSize;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(35776);
            int hash = this.memoizedHashCode;
            // Zero marks an uncached hash, so a hash that happens to compute to zero is recomputed
            // on every call.
            if (hash != 0) {
                AppMethodBeat.o(35776);
                return hash;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            // The map adds to the hash only when it is non-empty, so a null map and an empty map
            // hash alike, consistent with equals.
            if (!internalGetEntries().getMap().isEmpty()) {
                hashCode = (((hashCode * 37) + 1) * 53) + internalGetEntries().hashCode();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            AppMethodBeat.o(35776);
            return hashCode2;
        }

        @Override
        public Parser<Keymap> getParserForType() {
            return PARSER;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            AppMethodBeat.i(35739);
            GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = KeymapProto.getKeymapFieldAccessorTable();
            fieldAccessorTable.ensureFieldAccessorsInitialized(Keymap.class, KeymapBuilder.class);
            AppMethodBeat.o(35739);
            return fieldAccessorTable;
        }

        /**
         * When entries is null this returns a newly made empty MapField, so callers never get
         * null. Writing into that result does not change this message.
         */
        public final MapField<String, Integer> internalGetEntries() {
            AppMethodBeat.i(35692);
            MapField<String, Integer> mapField = this.entries;
            if (mapField == null) {
                MapField<String, Integer> emptyField = MapField.emptyMapField(EntryHolder.entryType);
                AppMethodBeat.o(35692);
                return emptyField;
            }
            AppMethodBeat.o(35692);
            return mapField;
        }

        @Override
        public KeymapBuilder toBuilder() {
            AppMethodBeat.i(35795);
            KeymapBuilder builderImpl = toBuilderImpl();
            AppMethodBeat.o(35795);
            return builderImpl;
        }

        /**
         * The value stored under {@code str}.
         *
         * @throws NullPointerException for a null key
         * @throws IllegalArgumentException for a key that the map lacks
         */
        public int getValue(String str) {
            AppMethodBeat.i(35744);
            // A null key throws NullPointerException before the lookup. Checking containsKey first
            // turns a missing key into an IllegalArgumentException, so no default value is ever
            // returned.
            if (str != null) {
                Map<String, Integer> map = internalGetEntries().getMap();
                if (map.containsKey(str)) {
                    int intValue = map.get(str).intValue();
                    AppMethodBeat.o(35744);
                    return intValue;
                }
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
                AppMethodBeat.o(35744);
                throw illegalArgumentException;
            }
            NullPointerException nullPointerException = new NullPointerException();
            AppMethodBeat.o(35744);
            throw nullPointerException;
        }

        @Override
        public Keymap getDefaultInstanceForType() {
            AppMethodBeat.i(35805);
            Keymap defaultInstanceImpl = getDefaultInstanceImpl();
            AppMethodBeat.o(35805);
            return defaultInstanceImpl;
        }

        public Keymap(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            AppMethodBeat.i(35666);
            // Starts with the initialization state unknown; isInitialized resolves it on its first
            // call.
            this.memoizedIsInitialized = (byte) -1;
            AppMethodBeat.o(35666);
        }

        @Override
        public final boolean isInitialized() {
            // Keymap checks no required fields, so an unknown state is resolved to initialized and
            // cached as 1.
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public Keymap getDefaultInstanceImpl() {
            return DEFAULT_INSTANCE;
        }

        public KeymapBuilder newBuilderImpl() {
            AppMethodBeat.i(35778);
            KeymapBuilder builder = newBuilder();
            AppMethodBeat.o(35778);
            return builder;
        }

        /**
         * The default instance yields an empty builder directly. Any other instance has its map
         * and unknown fields copied in through mergeFrom.
         */
        public KeymapBuilder toBuilderImpl() {
            AppMethodBeat.i(35784);
            KeymapBuilder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new KeymapBuilder();
            } else {
                builder = new KeymapBuilder();
                builder.mergeFrom(this);
            }
            AppMethodBeat.o(35784);
            return builder;
        }

        public Keymap() {
            AppMethodBeat.i(35668);
            this.memoizedIsInitialized = (byte) -1;
            AppMethodBeat.o(35668);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            AppMethodBeat.i(35752);
            // Writes each map pair as a length-delimited entry under field 1, then the unknown
            // fields, in the same order getSerializedSize counts them.
            GeneratedMessageV3.serializeStringMapTo(codedOutputStream, internalGetEntries(), EntryHolder.entryType, 1);
            this.unknownFields.writeTo(codedOutputStream);
            AppMethodBeat.o(35752);
        }

        /**
         * Reads tags until the stream is exhausted, which gives tag 0, or until parseUnknownField
         * reports an end-group tag. A null registry is rejected before any byte is read.
         */
        public Keymap(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            AppMethodBeat.i(35684);
            if (extensionRegistry == null) {
                NullPointerException nullPointerException = new NullPointerException();
                AppMethodBeat.o(35684);
                throw nullPointerException;
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean entriesCreated = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // field 1: map entry
                        if (tag == 10) {
                            // The map is created only on the first entry, so input with no entries
                            // leaves entries null. A repeated key overwrites the earlier value, so
                            // the last occurrence wins.
                            if (!entriesCreated) {
                                this.entries = MapField.newMapField(EntryHolder.entryType);
                                entriesCreated = true;
                            }
                            MapEntry<String, Integer> entry =
                                    input.readMessage(EntryHolder.entryType.getParserForType(), extensionRegistry);
                            this.entries.getMutableMap().put(entry.getKey(), entry.getValue());
                            continue;
                        }
                        // Any other tag is kept in the unknown-field set so that it survives
                        // re-serialization. A false result means an end-group tag, which ends the
                        // loop.
                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                AppMethodBeat.o(35684);
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                AppMethodBeat.o(35684);
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so unknownFields is assigned even on a
                // message that is thrown along with an exception.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
            AppMethodBeat.o(35684);
        }

        /**
         * Unlike getEntriesOf, this returns the raw field, which may be null; buildPartialImpl
         * uses it right after setEntriesField.
         */
        public static MapField getEntriesField(Keymap keymap) {
            return keymap.entries;
        }

        @Override
        protected KeymapBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            AppMethodBeat.i(35792);
            KeymapBuilder builder = newBuilderForParent(parent);
            AppMethodBeat.o(35792);
            return builder;
        }

        public static MapField setEntriesField(Keymap keymap, MapField entries) {
            keymap.entries = entries;
            return entries;
        }

        public KeymapBuilder newBuilderForParent(GeneratedMessageV3.BuilderParent parent) {
            AppMethodBeat.i(35785);
            KeymapBuilder keymapBuilder = new KeymapBuilder(parent);
            AppMethodBeat.o(35785);
            return keymapBuilder;
        }

        /**
         * Parses the whole stream and checks initialization. A protobuf error that wraps an
         * IOException is rethrown as that IOException.
         */
        public static Keymap parseFrom(InputStream inputStream) throws IOException {
            AppMethodBeat.i(35697);
            Keymap keymap = GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            AppMethodBeat.o(35697);
            return keymap;
        }

        /**
         * The mutable side of Keymap. Its entries field follows copy-on-write: buildPartialImpl
         * shares the MapField with the built message and freezes it, and getMutableEntries copies
         * it before the next write.
         */
        public static final class KeymapBuilder extends GeneratedMessageV3.Builder<KeymapBuilder> implements KeymapOrBuilder {
            public MapField<String, Integer> entries;

            /**
             * Merging the default instance changes nothing. Otherwise each incoming pair
             * overwrites the same key: builder {a:1, b:2} merged with {b:5} gives {a:1, b:5}.
             */
            public KeymapBuilder mergeFrom(Keymap keymap) {
                AppMethodBeat.i(41344);
                if (keymap == Keymap.getDefaultInstance()) {
                    AppMethodBeat.o(41344);
                    return this;
                }
                getMutableEntries().mergeFrom(Keymap.getEntriesOf(keymap));
                mergeUnknownFields(Keymap.getUnknownFieldsOf(keymap));
                onChanged();
                AppMethodBeat.o(41344);
                return this;
            }

            @Override
            public Keymap build() {
                AppMethodBeat.i(41511);
                Keymap keymap = buildImpl();
                AppMethodBeat.o(41511);
                return keymap;
            }

            @Override
            public Keymap getDefaultInstanceForType() {
                AppMethodBeat.i(41551);
                Keymap defaultInstance = getDefaultInstanceImpl();
                AppMethodBeat.o(41551);
                return defaultInstance;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                AppMethodBeat.i(41275);
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = KeymapProto.getKeymapFieldAccessorTable();
                fieldAccessorTable.ensureFieldAccessorsInitialized(Keymap.class, KeymapBuilder.class);
                AppMethodBeat.o(41275);
                return fieldAccessorTable;
            }

            public final MapField<String, Integer> internalGetEntries() {
                AppMethodBeat.i(41237);
                MapField<String, Integer> mapField = this.entries;
                if (mapField == null) {
                    MapField<String, Integer> emptyField = MapField.emptyMapField(EntryHolder.entryType);
                    AppMethodBeat.o(41237);
                    return emptyField;
                }
                AppMethodBeat.o(41237);
                return mapField;
            }

            /**
             * Calls onChanged before any write so that a parent builder sees the change. It
             * creates the map on first use, and it copies a frozen map left by buildPartialImpl,
             * so messages built earlier are never altered.
             */
            public final MapField<String, Integer> getMutableEntries() {
                AppMethodBeat.i(41246);
                onChanged();
                if (this.entries == null) {
                    this.entries = MapField.newMapField(EntryHolder.entryType);
                }
                if (!this.entries.isMutable()) {
                    this.entries = this.entries.copy();
                }
                MapField<String, Integer> mapField = this.entries;
                AppMethodBeat.o(41246);
                return mapField;
            }

            /**
             * Nothing is forced here: the flag is read and discarded, because this builder has no
             * nested message field builders.
             */
            public final void maybeForceBuilderInitialization() {
                AppMethodBeat.i(41231);
                Keymap.useFieldBuilders();
                AppMethodBeat.o(41231);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                AppMethodBeat.i(41287);
                Descriptors.Descriptor keymapDescriptor = KeymapProto.getKeymapDescriptor();
                AppMethodBeat.o(41287);
                return keymapDescriptor;
            }

            @Override
            public Keymap buildPartial() {
                AppMethodBeat.i(41506);
                Keymap keymap = buildPartialImpl();
                AppMethodBeat.o(41506);
                return keymap;
            }

            @Override
            protected MapField internalGetMutableMapField(int i) {
                AppMethodBeat.i(41269);
                if (i == 1) {
                    MapField<String, Integer> mutableEntries = getMutableEntries();
                    AppMethodBeat.o(41269);
                    return mutableEntries;
                }
                RuntimeException runtimeException = new RuntimeException("Invalid map field number: " + i);
                AppMethodBeat.o(41269);
                throw runtimeException;
            }

            public Keymap getDefaultInstanceImpl() {
                AppMethodBeat.i(41291);
                Keymap defaultInstance = Keymap.getDefaultInstance();
                AppMethodBeat.o(41291);
                return defaultInstance;
            }

            public KeymapBuilder() {
                AppMethodBeat.i(41219);
                maybeForceBuilderInitialization();
                AppMethodBeat.o(41219);
            }

            /**
             * Builds first and then checks initialization; a failed check throws the library's
             * uninitialized-message exception with the partial message.
             */
            public Keymap buildImpl() {
                AppMethodBeat.i(41298);
                Keymap buildPartialImpl = buildPartialImpl();
                if (!buildPartialImpl.isInitialized()) {
                    AppMethodBeat.o(41298);
                    throw newUninitializedMessageException(buildPartialImpl);
                }
                AppMethodBeat.o(41298);
                return buildPartialImpl;
            }

            @Override
            public KeymapBuilder clone() {
                AppMethodBeat.i(41567);
                KeymapBuilder cloneImpl = cloneImpl();
                AppMethodBeat.o(41567);
                return cloneImpl;
            }

            /**
             * The new Keymap takes the builder's unknown fields through the superclass
             * constructor. It then receives the builder's own MapField, or a fresh empty one when
             * the builder has none, and that field is frozen. The builder keeps pointing at the
             * same frozen object until getMutableEntries copies it.
             */
            public Keymap buildPartialImpl() {
                AppMethodBeat.i(41304);
                Keymap keymap = new Keymap(this);
                Keymap.setEntriesField(keymap, internalGetEntries());
                Keymap.getEntriesField(keymap).makeImmutable();
                onBuilt();
                AppMethodBeat.o(41304);
                return keymap;
            }

            public KeymapBuilder cloneImpl() {
                AppMethodBeat.i(41308);
                KeymapBuilder keymapBuilder = super.clone();
                AppMethodBeat.o(41308);
                return keymapBuilder;
            }

            public KeymapBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                AppMethodBeat.i(41226);
                maybeForceBuilderInitialization();
                AppMethodBeat.o(41226);
            }

            @Override
            public KeymapBuilder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                AppMethodBeat.i(41329);
                super.setField(fieldDescriptor, obj);
                AppMethodBeat.o(41329);
                return this;
            }

            @Override
            protected MapField internalGetMapField(int i) {
                AppMethodBeat.i(41262);
                if (i == 1) {
                    MapField<String, Integer> internalGetEntries = internalGetEntries();
                    AppMethodBeat.o(41262);
                    return internalGetEntries;
                }
                RuntimeException runtimeException = new RuntimeException("Invalid map field number: " + i);
                AppMethodBeat.o(41262);
                throw runtimeException;
            }

            @Override
            public final KeymapBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                AppMethodBeat.i(41372);
                KeymapBuilder keymapBuilder = super.setUnknownFields(unknownFieldSet);
                AppMethodBeat.o(41372);
                return keymapBuilder;
            }

            @Override
            public KeymapBuilder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                AppMethodBeat.i(41312);
                super.addRepeatedField(fieldDescriptor, obj);
                AppMethodBeat.o(41312);
                return this;
            }

            @Override
            public final KeymapBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                AppMethodBeat.i(41367);
                super.mergeUnknownFields(unknownFieldSet);
                AppMethodBeat.o(41367);
                return this;
            }

            /**
             * A Keymap takes the typed merge path. Any other message is merged field by field
             * through descriptor reflection in the superclass.
             */
            @Override
            public KeymapBuilder mergeFrom(Message message) {
                AppMethodBeat.i(41337);
                if (message instanceof Keymap) {
                    mergeFrom((Keymap) message);
                    AppMethodBeat.o(41337);
                    return this;
                }
                super.mergeFrom(message);
                AppMethodBeat.o(41337);
                return this;
            }

            /**
             * Parses a Keymap from {@code input} and merges it in. On a parse error the part
             * read so far is still merged before the error goes on.
             */
            @Override
            public KeymapBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AppMethodBeat.i(41361);
                Keymap parsed = null;
                try {
                    parsed = Keymap.parser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial Keymap attached by the stream constructor is taken back here, so
                    // the finally block can merge it. unwrapIOException then rethrows the
                    // underlying IOException when there is one.
                    parsed = (Keymap) e.getUnfinishedMessage();
                    AppMethodBeat.o(41361);
                    throw e.unwrapIOException();
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                AppMethodBeat.o(41361);
                return this;
            }
        }

        /**
         * Holds the entry prototype in its own class, so it is built on first use. Reaching
         * getEntryDescriptor from there triggers KeymapProto's static setup first.
         */
        public static final class EntryHolder {
            public static final MapEntry<String, Integer> entryType;

            static {
                AppMethodBeat.i(32963);
                // A prototype map entry with a string key and an int32 value, carrying their type
                // defaults. It serves as the parser and builder template for every key/value pair,
                // and as the type argument to each MapField factory.
                entryType = MapEntry.newDefaultInstance(KeymapProto.getEntryDescriptor(), WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
                AppMethodBeat.o(32963);
            }
        }
    }

    public static Descriptors.Descriptor getKeymapDescriptor() {
        return keymapDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getKeymapFieldAccessorTable() {
        return keymapFieldAccessorTable;
    }

    public static Descriptors.Descriptor getEntryDescriptor() {
        return entryDescriptor;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Returns its argument so that assignment and use can share one expression.
     */
    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor fileDescriptor2) {
        fileDescriptor = fileDescriptor2;
        return fileDescriptor2;
    }

    /**
     * The schema of this file, built from what the classes above read and write: message Keymap
     * holds one map field, keymap = 1, from string keys to int32 values.
     */
    public static DescriptorProtos.FileDescriptorProto buildFileProto() {
        // A map in the schema must be a nested message marked with the map_entry option, with key
        // at number 1 and value at number 2. Otherwise descriptor validation and MapEntry encoding
        // would not accept it.
        DescriptorProtos.DescriptorProto entry = DescriptorProtos.DescriptorProto.newBuilder()
                .setName("KeymapEntry")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder()
                        .setName("key").setNumber(1)
                        .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL)
                        .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder()
                        .setName("value").setNumber(2)
                        .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL)
                        .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .setOptions(DescriptorProtos.MessageOptions.newBuilder().setMapEntry(true))
                .build();
        // A repeated field of the nested entry type is how the schema expresses map<string,
        // int32>. Its number 1 matches tag 10 in the stream constructor and the map number checked
        // in internalGetMapField.
        DescriptorProtos.DescriptorProto keymap = DescriptorProtos.DescriptorProto.newBuilder()
                .setName("Keymap")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder()
                        .setName("keymap").setNumber(1)
                        .setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED)
                        .setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE)
                        .setTypeName(".baidu.input.Keymap.KeymapEntry"))
                .addNestedType(entry)
                .build();
        // The file has no imports, which matches the empty dependency array passed to buildFrom.
        return DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("keymap.proto")
                .setPackage("baidu.input")
                .setSyntax("proto3")
                .addMessageType(keymap)
                .build();
    }

    static {
        AppMethodBeat.i(36360);
        try {
            // buildFrom validates the schema. A failure becomes ExceptionInInitializerError, which
            // leaves this class, and every class that needs its descriptors, unable to load.
            setFileDescriptor(Descriptors.FileDescriptor.buildFrom(buildFileProto(), new Descriptors.FileDescriptor[0]));
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        // Index 0 works because Keymap is the only message type, just as the entry is the only
        // nested type read below.
        keymapDescriptor = getFileDescriptor().getMessageTypes().get(0);
        // "Keymap" is the camel-case form of the field name, which the table resolves to accessor
        // methods when first initialized.
        keymapFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(keymapDescriptor, new String[]{"Keymap"});
        entryDescriptor = keymapDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(entryDescriptor, new String[]{"Key", "Value"});
        AppMethodBeat.o(36360);
    }
}
