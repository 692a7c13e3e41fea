package baidu.input;

import com.baidu.aca;
import com.baidu.ada;
import com.baidu.bca;
import com.baidu.fca;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.jca;
import com.baidu.jda;
import com.baidu.lca;
import com.baidu.tca;
import com.baidu.vca;
import com.baidu.wca;
import com.baidu.yca;
import com.baidu.zba;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapField;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class KeymapProto {
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.b keymapDescriptor;
    public static final GeneratedMessageV3.f keymapFieldAccessorTable;
    public static final Descriptors.b entryDescriptor;

    public interface KeymapOrBuilder extends yca {
    }

    public static final class Keymap extends GeneratedMessageV3 implements KeymapOrBuilder {
        public static final Keymap DEFAULT_INSTANCE;
        public static final ada<Keymap> PARSER;
        public byte memoizedIsInitialized;
        public MapField<String, Integer> entries;

        static {
            AppMethodBeat.i(35728);
            DEFAULT_INSTANCE = new Keymap();
            PARSER = new bca() {
                @Override
                public Object a(fca input, lca extensionRegistry) {
                    AppMethodBeat.i(33938);
                    Keymap parsePartial = parsePartial(input, extensionRegistry);
                    AppMethodBeat.o(33938);
                    return parsePartial;
                }

                public Keymap parsePartial(fca input, lca extensionRegistry) {
                    AppMethodBeat.i(33935);
                    Keymap keymap = new Keymap(input, extensionRegistry);
                    AppMethodBeat.o(33935);
                    return keymap;
                }
            };
            AppMethodBeat.o(35728);
        }

        public static MapField getEntriesOf(Keymap keymap) {
            AppMethodBeat.i(35722);
            MapField<String, Integer> internalGetEntries = keymap.internalGetEntries();
            AppMethodBeat.o(35722);
            return internalGetEntries;
        }

        public static jda getUnknownFieldsOf(Keymap keymap) {
            return keymap.unknownFields;
        }

        public static ada getParser() {
            return PARSER;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.r_2;
        }

        public static Keymap getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.b getDescriptor() {
            AppMethodBeat.i(35687);
            Descriptors.b keymapDescriptor = KeymapProto.getKeymapDescriptor();
            AppMethodBeat.o(35687);
            return keymapDescriptor;
        }

        public static KeymapBuilder newBuilder() {
            AppMethodBeat.i(35701);
            KeymapBuilder builder = DEFAULT_INSTANCE.toBuilderImpl();
            AppMethodBeat.o(35701);
            return builder;
        }

        @Override
        public MapField a(int i) {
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
        public final jda d() {
            return this.unknownFields;
        }

        @Override
        public vca.a_2 e() {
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
        public int g() {
            AppMethodBeat.i(35758);
            int size = this.memoizedSize;
            if (size != -1) {
                AppMethodBeat.o(35758);
                return size;
            }
            int total = 0;
            for (Map.Entry<String, Integer> entry : internalGetEntries().d().entrySet()) {
                tca.b builder = EntryHolder.entryType.e();
                builder.a(entry.getKey());
                builder.b(entry.getValue());
                total += CodedOutputStream.f(1, builder.build());
            }
            int serializedSize = total + this.unknownFields.g();
            this.memoizedSize = serializedSize;
            AppMethodBeat.o(35758);
            return serializedSize;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(35776);
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                AppMethodBeat.o(35776);
                return hash;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (!internalGetEntries().d().isEmpty()) {
                hashCode = (((hashCode * 37) + 1) * 53) + internalGetEntries().hashCode();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            AppMethodBeat.o(35776);
            return hashCode2;
        }

        @Override
        public ada<Keymap> i() {
            return PARSER;
        }

        @Override
        public GeneratedMessageV3.f l() {
            AppMethodBeat.i(35739);
            GeneratedMessageV3.f fieldAccessorTable = KeymapProto.getKeymapFieldAccessorTable();
            fieldAccessorTable.a(Keymap.class, KeymapBuilder.class);
            AppMethodBeat.o(35739);
            return fieldAccessorTable;
        }

        public final MapField<String, Integer> internalGetEntries() {
            AppMethodBeat.i(35692);
            MapField<String, Integer> mapField = this.entries;
            if (mapField == null) {
                MapField emptyField = MapField.a(EntryHolder.entryType);
                AppMethodBeat.o(35692);
                return emptyField;
            }
            AppMethodBeat.o(35692);
            return mapField;
        }

        @Override
        public vca.a_2 toBuilder() {
            AppMethodBeat.i(35795);
            KeymapBuilder builderImpl = toBuilderImpl();
            AppMethodBeat.o(35795);
            return builderImpl;
        }

        public int getValue(String str) {
            AppMethodBeat.i(35744);
            if (str != null) {
                Map<String, Integer> map = internalGetEntries().d();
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
        public vca c() {
            AppMethodBeat.i(35805);
            Keymap defaultInstanceImpl = getDefaultInstanceImpl();
            AppMethodBeat.o(35805);
            return defaultInstanceImpl;
        }

        @Override
        public wca.a_2 e_4() {
            AppMethodBeat.i(35802);
            KeymapBuilder newBuilderImpl = newBuilderImpl();
            AppMethodBeat.o(35802);
            return newBuilderImpl;
        }

        @Override
        public wca.a_2 toBuilder_2() {
            AppMethodBeat.i(35801);
            KeymapBuilder builderImpl = toBuilderImpl();
            AppMethodBeat.o(35801);
            return builderImpl;
        }

        public Keymap(GeneratedMessageV3.b<?> builder) {
            super(builder);
            AppMethodBeat.i(35666);
            this.memoizedIsInitialized = (byte) -1;
            AppMethodBeat.o(35666);
        }

        @Override
        public final boolean a() {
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
        public void a(CodedOutputStream codedOutputStream) throws IOException {
            AppMethodBeat.i(35752);
            GeneratedMessageV3.b(codedOutputStream, internalGetEntries(), EntryHolder.entryType, 1);
            this.unknownFields.a(codedOutputStream);
            AppMethodBeat.o(35752);
        }

        public Keymap(fca input, lca extensionRegistry) {
            this();
            try {
                AppMethodBeat.i(35684);
                if (extensionRegistry == null) {
                    NullPointerException nullPointerException = new NullPointerException();
                    AppMethodBeat.o(35684);
                    throw nullPointerException;
                }
                jda.b unknownFieldsBuilder = jda.j();
                boolean done = false;
                boolean entriesCreated = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.r();
                            if (tag != 0) {
                                // field 1: map entry
                                if (tag == 10) {
                                    if (!entriesCreated) {
                                        this.entries = MapField.b(EntryHolder.entryType);
                                        entriesCreated = true;
                                    }
                                    tca entry = input.a(EntryHolder.entryType.i(), extensionRegistry);
                                    ((Map) this.entries.g()).put(entry.k(), entry.l());
                                    continue;
                                }
                                if (a(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            InvalidProtocolBufferException withMessage = e.a(this);
                            AppMethodBeat.o(35684);
                            throw withMessage;
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e).a(this);
                            AppMethodBeat.o(35684);
                            throw wrapped;
                        }
                    } catch (Throwable e) {
                        this.unknownFields = unknownFieldsBuilder.build_2();
                        m();
                        AppMethodBeat.o(35684);
                        throw e;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build_2();
                m();
                AppMethodBeat.o(35684);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static MapField getEntriesField(Keymap keymap) {
            return keymap.entries;
        }

        @Override
        public vca.a_2 a(GeneratedMessageV3.c parent) {
            AppMethodBeat.i(35792);
            KeymapBuilder builder = newBuilderForParent(parent);
            AppMethodBeat.o(35792);
            return builder;
        }

        public static MapField setEntriesField(Keymap keymap, MapField entries) {
            keymap.entries = entries;
            return entries;
        }

        public KeymapBuilder newBuilderForParent(GeneratedMessageV3.c parent) {
            AppMethodBeat.i(35785);
            KeymapBuilder keymapBuilder = new KeymapBuilder(parent);
            AppMethodBeat.o(35785);
            return keymapBuilder;
        }

        public static Keymap parseFrom(InputStream inputStream) throws IOException {
            AppMethodBeat.i(35697);
            Keymap keymap = GeneratedMessageV3.a(PARSER, inputStream);
            AppMethodBeat.o(35697);
            return keymap;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class KeymapBuilder extends GeneratedMessageV3.b implements KeymapOrBuilder {
            public MapField<String, Integer> entries;

            public KeymapBuilder mergeFrom(Keymap keymap) {
                AppMethodBeat.i(41344);
                if (keymap == Keymap.getDefaultInstance()) {
                    AppMethodBeat.o(41344);
                    return this;
                }
                getMutableEntries().a(Keymap.getEntriesOf(keymap));
                setUnknownFieldsImpl(Keymap.getUnknownFieldsOf(keymap));
                m();
                AppMethodBeat.o(41344);
                return this;
            }

            @Override
            public GeneratedMessageV3.b b_5(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                AppMethodBeat.i(41386);
                KeymapBuilder keymapBuilder = setFieldImpl(fieldDescriptor, obj);
                AppMethodBeat.o(41386);
                return keymapBuilder;
            }

            @Override
            public vca build() {
                AppMethodBeat.i(41511);
                Keymap keymap = buildImpl();
                AppMethodBeat.o(41511);
                return keymap;
            }

            @Override
            public vca c() {
                AppMethodBeat.i(41551);
                Keymap defaultInstance = getDefaultInstanceImpl();
                AppMethodBeat.o(41551);
                return defaultInstance;
            }

            @Override
            public zba.a_2 clone_3() {
                AppMethodBeat.i(41450);
                KeymapBuilder cloneImpl = cloneImpl();
                AppMethodBeat.o(41450);
                return cloneImpl;
            }

            @Override
            public GeneratedMessageV3.f j() {
                AppMethodBeat.i(41275);
                GeneratedMessageV3.f fieldAccessorTable = KeymapProto.getKeymapFieldAccessorTable();
                fieldAccessorTable.a(Keymap.class, KeymapBuilder.class);
                AppMethodBeat.o(41275);
                return fieldAccessorTable;
            }

            public final MapField<String, Integer> internalGetEntries() {
                AppMethodBeat.i(41237);
                MapField<String, Integer> mapField = this.entries;
                if (mapField == null) {
                    MapField emptyField = MapField.a(EntryHolder.entryType);
                    AppMethodBeat.o(41237);
                    return emptyField;
                }
                AppMethodBeat.o(41237);
                return mapField;
            }

            public final MapField<String, Integer> getMutableEntries() {
                AppMethodBeat.i(41246);
                m();
                if (this.entries == null) {
                    this.entries = MapField.b(EntryHolder.entryType);
                }
                if (!this.entries.h()) {
                    this.entries = this.entries.b();
                }
                MapField<String, Integer> mapField = this.entries;
                AppMethodBeat.o(41246);
                return mapField;
            }

            public final void maybeForceBuilderInitialization() {
                AppMethodBeat.i(41231);
                Keymap.useFieldBuilders();
                AppMethodBeat.o(41231);
            }

            @Override
            public Descriptors.b q() {
                AppMethodBeat.i(41287);
                Descriptors.b keymapDescriptor = KeymapProto.getKeymapDescriptor();
                AppMethodBeat.o(41287);
                return keymapDescriptor;
            }

            @Override
            public vca v() {
                AppMethodBeat.i(41506);
                Keymap keymap = buildPartialImpl();
                AppMethodBeat.o(41506);
                return keymap;
            }

            @Override
            public MapField b(int i) {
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

            @Override
            public wca build_2() {
                AppMethodBeat.i(41536);
                Keymap keymap = buildImpl();
                AppMethodBeat.o(41536);
                return keymap;
            }

            public Keymap getDefaultInstanceImpl() {
                AppMethodBeat.i(41291);
                Keymap defaultInstance = Keymap.getDefaultInstance();
                AppMethodBeat.o(41291);
                return defaultInstance;
            }

            @Override
            public GeneratedMessageV3.b clone_2() {
                AppMethodBeat.i(41414);
                KeymapBuilder cloneImpl = cloneImpl();
                AppMethodBeat.o(41414);
                return cloneImpl;
            }

            @Override
            public wca v_2() {
                AppMethodBeat.i(41532);
                Keymap keymap = buildPartialImpl();
                AppMethodBeat.o(41532);
                return keymap;
            }

            public KeymapBuilder() {
                AppMethodBeat.i(41219);
                maybeForceBuilderInitialization();
                AppMethodBeat.o(41219);
            }

            public Keymap buildImpl() {
                AppMethodBeat.i(41298);
                Keymap buildPartialImpl = buildPartialImpl();
                if (!buildPartialImpl.a()) {
                    UninitializedMessageException uninitializedMessageException = zba.a_2.b(buildPartialImpl);
                    AppMethodBeat.o(41298);
                    throw uninitializedMessageException;
                }
                AppMethodBeat.o(41298);
                return buildPartialImpl;
            }

            @Override
            public Object clone() {
                AppMethodBeat.i(41567);
                KeymapBuilder cloneImpl = cloneImpl();
                AppMethodBeat.o(41567);
                return cloneImpl;
            }

            public Keymap buildPartialImpl() {
                AppMethodBeat.i(41304);
                Keymap keymap = new Keymap(this);
                Keymap.setEntriesField(keymap, internalGetEntries());
                Keymap.getEntriesField(keymap).i();
                l();
                AppMethodBeat.o(41304);
                return keymap;
            }

            @Override
            public zba.a_2 b(jda unknownFieldSet) {
                AppMethodBeat.i(41419);
                KeymapBuilder keymapBuilder = setUnknownFieldsImpl(unknownFieldSet);
                AppMethodBeat.o(41419);
                return keymapBuilder;
            }

            public KeymapBuilder cloneImpl() {
                AppMethodBeat.i(41308);
                KeymapBuilder keymapBuilder = (KeymapBuilder) super.clone_2();
                AppMethodBeat.o(41308);
                return keymapBuilder;
            }

            public KeymapBuilder(GeneratedMessageV3.c parent) {
                super(parent);
                AppMethodBeat.i(41226);
                maybeForceBuilderInitialization();
                AppMethodBeat.o(41226);
            }

            @Override
            public vca.a_2 b(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                AppMethodBeat.i(41465);
                KeymapBuilder keymapBuilder = setFieldImpl(fieldDescriptor, obj);
                AppMethodBeat.o(41465);
                return keymapBuilder;
            }

            @Override
            public GeneratedMessageV3.b b_6(jda unknownFieldSet) {
                AppMethodBeat.i(41379);
                KeymapBuilder keymapBuilder = setUnknownFieldsImpl(unknownFieldSet);
                AppMethodBeat.o(41379);
                return keymapBuilder;
            }

            @Override
            public MapField a(int i) {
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

            public KeymapBuilder setFieldImpl(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                AppMethodBeat.i(41329);
                super.b_5(fieldDescriptor, obj);
                AppMethodBeat.o(41329);
                return this;
            }

            public final KeymapBuilder setUnknownFieldsImpl(jda unknownFieldSet) {
                AppMethodBeat.i(41372);
                KeymapBuilder keymapBuilder = (KeymapBuilder) super.b_6(unknownFieldSet);
                AppMethodBeat.o(41372);
                return keymapBuilder;
            }

            @Override
            public zba.a_2 a_8(fca input, lca extensionRegistry) {
                AppMethodBeat.i(41429);
                mergeFromStreamImpl(input, extensionRegistry);
                AppMethodBeat.o(41429);
                return this;
            }

            @Override
            public GeneratedMessageV3.b a_10(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                AppMethodBeat.i(41402);
                KeymapBuilder keymapBuilder = addRepeatedFieldImpl(fieldDescriptor, obj);
                AppMethodBeat.o(41402);
                return keymapBuilder;
            }

            @Override
            public GeneratedMessageV3.b a_12(jda unknownFieldSet) {
                AppMethodBeat.i(41382);
                KeymapBuilder keymapBuilder = setUnknownFieldsInternalImpl(unknownFieldSet);
                AppMethodBeat.o(41382);
                return keymapBuilder;
            }

            @Override
            public zba.a_2 a_11(vca message) {
                AppMethodBeat.i(41437);
                mergeFromMessageImpl(message);
                AppMethodBeat.o(41437);
                return this;
            }

            @Override
            public vca.a_2 a(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                AppMethodBeat.i(41492);
                KeymapBuilder keymapBuilder = addRepeatedFieldImpl(fieldDescriptor, obj);
                AppMethodBeat.o(41492);
                return keymapBuilder;
            }

            @Override
            public vca.a_2 a(jda unknownFieldSet) {
                AppMethodBeat.i(41460);
                KeymapBuilder keymapBuilder = setUnknownFieldsInternalImpl(unknownFieldSet);
                AppMethodBeat.o(41460);
                return keymapBuilder;
            }

            @Override
            public aca.a_2 a(fca input, lca extensionRegistry) {
                AppMethodBeat.i(41558);
                mergeFromStreamImpl(input, extensionRegistry);
                AppMethodBeat.o(41558);
                return this;
            }

            public KeymapBuilder addRepeatedFieldImpl(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                AppMethodBeat.i(41312);
                super.a_10(fieldDescriptor, obj);
                AppMethodBeat.o(41312);
                return this;
            }

            public final KeymapBuilder setUnknownFieldsInternalImpl(jda unknownFieldSet) {
                AppMethodBeat.i(41367);
                super.a_12(unknownFieldSet);
                AppMethodBeat.o(41367);
                return this;
            }

            @Override
            public vca.a_2 a(vca message) {
                AppMethodBeat.i(41516);
                mergeFromMessageImpl(message);
                AppMethodBeat.o(41516);
                return this;
            }

            @Override
            public wca.a_2 a_7(fca input, lca extensionRegistry) {
                AppMethodBeat.i(41523);
                mergeFromStreamImpl(input, extensionRegistry);
                AppMethodBeat.o(41523);
                return this;
            }

            public KeymapBuilder mergeFromMessageImpl(vca message) {
                AppMethodBeat.i(41337);
                if (message instanceof Keymap) {
                    mergeFrom((Keymap) message);
                    AppMethodBeat.o(41337);
                    return this;
                }
                super.a_11(message);
                AppMethodBeat.o(41337);
                return this;
            }

            public KeymapBuilder mergeFromStreamImpl(fca input, lca extensionRegistry) {
                try {
                    AppMethodBeat.i(41361);
                    Keymap keymap = null;
                    Keymap parsed;
                    try {
                        try {
                            parsed = (Keymap) Keymap.getParser().a(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            keymap = (Keymap) e.a();
                            IOException cause = e.b();
                            AppMethodBeat.o(41361);
                            throw cause;
                        }
                    } catch (Throwable th) {
                        if (keymap != null) {
                            mergeFrom(keymap);
                        }
                        AppMethodBeat.o(41361);
                        throw th;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    AppMethodBeat.o(41361);
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public static final class EntryHolder {
            public static final tca<String, Integer> entryType;

            static {
                AppMethodBeat.i(32963);
                entryType = tca.a(KeymapProto.getEntryDescriptor(), WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
                AppMethodBeat.o(32963);
            }
        }
    }

    public static Descriptors.b getKeymapDescriptor() {
        return keymapDescriptor;
    }

    public static GeneratedMessageV3.f getKeymapFieldAccessorTable() {
        return keymapFieldAccessorTable;
    }

    public static Descriptors.b getEntryDescriptor() {
        return entryDescriptor;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor fileDescriptor2) {
        fileDescriptor = fileDescriptor2;
        return fileDescriptor2;
    }

    static {
        AppMethodBeat.i(36360);
        String[] descriptorData = {""};
        Descriptors.FileDescriptor.a_2 assigner = new Descriptors.FileDescriptor.a_2() {
            @Override
            public jca a(Descriptors.FileDescriptor fileDescriptor2) {
                AppMethodBeat.i(38730);
                KeymapProto.setFileDescriptor(fileDescriptor2);
                AppMethodBeat.o(38730);
                return null;
            }
        };
        Descriptors.FileDescriptor.a(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        keymapDescriptor = (Descriptors.b) getFileDescriptor().l().get(0);
        keymapFieldAccessorTable = new GeneratedMessageV3.f(keymapDescriptor, new String[]{"Keymap"});
        entryDescriptor = (Descriptors.b) keymapDescriptor.m().get(0);
        new GeneratedMessageV3.f(entryDescriptor, new String[]{"Key", "Value"});
        AppMethodBeat.o(36360);
    }
}
