/*
 * Defines a protocol buffer message with one UTF-8 string field, name (field number 1), together
 * with its Builder. Parsing goes through the static PARSER, which calls the stream constructor.
 * The Builder's stream mergeFrom uses that parser and folds the result into itself with
 * mergeFromItem, and if parsing fails it merges the partial message attached to the exception
 * instead. buildPartial copies the builder's name into a new message. On both the message and the
 * Builder, name_ holds either a String or a ByteString, and each getter swaps it in place to the
 * form it returns. Serialized size and hash code are cached on the message once computed.
 */
package com.baidu.input.ime.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.baidu.ContactItemOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.baidu.ItemListProto;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ContactItem extends GeneratedMessageV3 implements ContactItemOrBuilder {
    /**
     * The shared empty message, whose name is "". newBuilder starts from it, and toBuilder returns
     * a fresh empty Builder when called on it instead of merging.
     */
    public static final ContactItem DEFAULT_INSTANCE;
    /**
     * Every parse goes through this parser's parsePartialFrom, which builds the message with the
     * stream constructor and does not itself check isInitialized.
     */
    public static final Parser<ContactItem> PARSER;
    public static final long serialVersionUID = 0;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds either a String or a ByteString with the UTF-8 bytes. Each getter reads it once into a
     * local, checks its type, and may store the converted form back.
     */
    public volatile Object name_;

    static {
        // Each AppMethodBeat.i call is matched by an o call with the same number before every
        // return or throw in the same method, and that pairing runs through the whole file.
        AppMethodBeat.i(138251);
        DEFAULT_INSTANCE = new ContactItem();
        PARSER = new AbstractParser<ContactItem>() {
            @Override
            public ContactItem parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                AppMethodBeat.i(129573);
                ContactItem item = new ContactItem(codedInputStream, extensionRegistryLite);
                AppMethodBeat.o(129573);
                return item;
            }
        };
        AppMethodBeat.o(138251);
    }

    /**
     * Reads tags until end of input or an end-group tag. Field 1 is read as a checked UTF-8 string
     * and every other field goes into the unknown-field set. A null registry throws
     * NullPointerException before anything is read. On failure, the exception carries this partly
     * filled message.
     */
    public ContactItem(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // this() sets name_ to "" first, so a stream without field 1 yields an empty name.
        this();
        AppMethodBeat.i(138206);
        if (extensionRegistryLite == null) {
            NullPointerException e = new NullPointerException();
            AppMethodBeat.o(138206);
            throw e;
        }
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag packs the field number and wire type as field << 3 | type, so field 1
                    // with length-delimited type 2 gives 1 << 3 | 2 = 10. readTag returns 0 at end
                    // of input.
                    int tag = codedInputStream.readTag();
                    if (tag != 0) {
                        // Field 1 (name), length-delimited.
                        if (tag == 10) {
                            // If field 1 appears more than once, each read overwrites the last, so
                            // the final value wins.
                            this.name_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        // parseUnknownField returns false for an end-group tag, which ends the
                        // loop the same way tag 0 does.
                        if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this message lets Builder.mergeFrom recover whatever fields were
                    // read before the error.
                    InvalidProtocolBufferException unfinished = e.setUnfinishedMessage(this);
                    AppMethodBeat.o(138206);
                    throw unfinished;
                } catch (IOException e) {
                    // A plain IOException is wrapped so callers see one exception type that still
                    // carries the partial message.
                    InvalidProtocolBufferException unfinished = new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    AppMethodBeat.o(138206);
                    throw unfinished;
                }
            } catch (Throwable th) {
                // Runs for every throwable leaving the loop, so the partial message gets the
                // unknown fields read so far before it escapes.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                AppMethodBeat.o(138206);
                throw th;
            }
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
        AppMethodBeat.o(138206);
    }

    /**
     * Used by Builder.buildPartial. name_ keeps the "" it gets from its initial state here until
     * the caller assigns the builder's value right after.
     */
    public ContactItem(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    public ContactItem() {
        this.memoizedIsInitialized = -1;
        this.name_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ItemListProto.nameDescriptor;
    }

    public static Parser<ContactItem> parser() {
        return PARSER;
    }

    public static ContactItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        AppMethodBeat.i(138207);
        GeneratedMessageV3.FieldAccessorTable table = ItemListProto.nameFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(ContactItem.class, Builder.class);
        AppMethodBeat.o(138207);
        return table;
    }

    /**
     * If name_ holds bytes, they are decoded as UTF-8 and the String is stored back, so later
     * calls skip decoding. For example, bytes 0x68 0x69 become "hi".
     */
    public String getName() {
        AppMethodBeat.i(138208);
        Object obj = this.name_;
        if (obj instanceof String) {
            String str = (String) obj;
            AppMethodBeat.o(138208);
            return str;
        }
        String str = ((ByteString) obj).toStringUtf8();
        this.name_ = str;
        AppMethodBeat.o(138208);
        return str;
    }

    /**
     * Mirror of getName: a String is encoded to UTF-8 once and replaced by the ByteString. writeTo
     * and getSerializedSize both call this, so they reuse those bytes.
     */
    public ByteString getNameBytes() {
        AppMethodBeat.i(138209);
        Object obj = this.name_;
        if (!(obj instanceof String)) {
            ByteString bytes = (ByteString) obj;
            AppMethodBeat.o(138209);
            return bytes;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) obj);
        this.name_ = bytes;
        AppMethodBeat.o(138209);
        return bytes;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // With no required fields, an unchecked message is recorded and reported as initialized.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        AppMethodBeat.i(138212);
        // An empty name is not written at all, so a default message serializes to only its unknown
        // fields, possibly zero bytes.
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.name_);
        }
        // Unknown fields kept from parsing are written after the known field, so they survive a
        // parse-then-write round trip.
        this.unknownFields.writeTo(codedOutputStream);
        AppMethodBeat.o(138212);
    }

    @Override
    public int getSerializedSize() {
        AppMethodBeat.i(138213);
        int memoized = this.memoizedSize;
        // -1 marks a size not yet computed. Any other value is returned without walking the fields
        // again.
        if (memoized != -1) {
            AppMethodBeat.o(138213);
            return memoized;
        }
        int size = 0;
        if (!getNameBytes().isEmpty()) {
            // For the name "hello" this is 1 tag byte + 1 length byte + 5 data bytes = 7.
            size = 0 + GeneratedMessageV3.computeStringSize(1, this.name_);
        }
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = total;
        AppMethodBeat.o(138213);
        return total;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(138214);
        if (obj == this) {
            AppMethodBeat.o(138214);
            return true;
        }
        if (!(obj instanceof ContactItem)) {
            // An object that is not a ContactItem is handed to the superclass comparison rather
            // than rejected here.
            boolean equals = super.equals(obj);
            AppMethodBeat.o(138214);
            return equals;
        }
        ContactItem other = (ContactItem) obj;
        // Names are compared as Strings, so a name held as bytes in one message and as a String in
        // the other still compares equal. The unknown fields must match too.
        if (!getName().equals(other.getName()) || !this.unknownFields.equals(other.unknownFields)) {
            AppMethodBeat.o(138214);
            return false;
        }
        AppMethodBeat.o(138214);
        return true;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(138216);
        int memoized = this.memoizedHashCode;
        // 0 marks a hash not yet computed.
        if (memoized != 0) {
            AppMethodBeat.o(138216);
            return memoized;
        }
        // Mixes the descriptor hash, the field number 1 and the name hash by fixed multipliers,
        // then the unknown fields. Since it reads the same values equals compares, equal messages
        // hash alike.
        int descriptorHash = getDescriptor().hashCode() + 779;
        int nameHash = (((descriptorHash * 37) + 1) * 53) + getName().hashCode();
        int hash = (nameHash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        AppMethodBeat.o(138216);
        return hash;
    }

    @Override
    public Parser<ContactItem> getParserForType() {
        return PARSER;
    }

    @Override
    public Builder newBuilderForType() {
        AppMethodBeat.i(138231);
        Builder builder = newBuilder();
        AppMethodBeat.o(138231);
        return builder;
    }

    public static Builder newBuilder() {
        AppMethodBeat.i(138232);
        Builder builder = DEFAULT_INSTANCE.toBuilder();
        AppMethodBeat.o(138232);
        return builder;
    }

    @Override
    public Builder toBuilder() {
        AppMethodBeat.i(138234);
        // Merging the default instance would change nothing, so an empty Builder is returned
        // directly. Any other message has its name and unknown fields merged in.
        Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromItem(this);
        AppMethodBeat.o(138234);
        return builder;
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        AppMethodBeat.i(138235);
        // A builder created with a parent is nested in another builder and reports its changes
        // through that parent.
        Builder builder = new Builder(builderParent);
        AppMethodBeat.o(138235);
        return builder;
    }

    @Override
    public ContactItem getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ContactItemOrBuilder {
        /**
         * Like the message's name_, holds a String or a ByteString, starts as "", and is converted
         * in place by the getters.
         */
        public Object name_;

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            AppMethodBeat.i(146792);
            GeneratedMessageV3.FieldAccessorTable table = ItemListProto.nameFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(ContactItem.class, Builder.class);
            AppMethodBeat.o(146792);
            return table;
        }

        public Builder() {
            AppMethodBeat.i(146793);
            this.name_ = "";
            maybeForce();
            AppMethodBeat.o(146793);
        }

        public Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            AppMethodBeat.i(146794);
            this.name_ = "";
            maybeForce();
            AppMethodBeat.o(146794);
        }

        public final void maybeForce() {
            AppMethodBeat.i(146795);
            // The message has no nested message fields, so there are no field builders to create.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
            AppMethodBeat.o(146795);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ItemListProto.nameDescriptor;
        }

        @Override
        public ContactItem getDefaultInstanceForType() {
            AppMethodBeat.i(146797);
            ContactItem item = ContactItem.getDefaultInstance();
            AppMethodBeat.o(146797);
            return item;
        }

        @Override
        public ContactItem build() {
            AppMethodBeat.i(146798);
            ContactItem item = buildPartial();
            // buildPartial makes a message whose initialization cache is -1, and isInitialized
            // then returns true, so this exception is not thrown for this type.
            if (!item.isInitialized()) {
                UninitializedMessageException e = AbstractMessage.Builder.newUninitializedMessageException(item);
                AppMethodBeat.o(146798);
                throw e;
            }
            AppMethodBeat.o(146798);
            return item;
        }

        @Override
        public ContactItem buildPartial() {
            AppMethodBeat.i(146799);
            ContactItem item = new ContactItem(this);
            // The name is handed over in whatever form the builder holds, String or ByteString,
            // without conversion.
            item.name_ = this.name_;
            onBuilt();
            AppMethodBeat.o(146799);
            return item;
        }

        @Override
        public Builder clone() {
            AppMethodBeat.i(146800);
            Builder builder = super.clone();
            AppMethodBeat.o(146800);
            return builder;
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            AppMethodBeat.i(146801);
            super.setField(fieldDescriptor, obj);
            Builder builder = this;
            AppMethodBeat.o(146801);
            return builder;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            AppMethodBeat.i(146805);
            super.addRepeatedField(fieldDescriptor, obj);
            Builder builder = this;
            AppMethodBeat.o(146805);
            return builder;
        }

        @Override
        public Builder mergeFrom(Message message) {
            AppMethodBeat.i(146806);
            // A ContactItem is merged field by field through mergeFromItem. Any other Message goes
            // through the superclass's reflective merge.
            if (message instanceof ContactItem) {
                mergeFromItem((ContactItem) message);
                AppMethodBeat.o(146806);
                return this;
            }
            super.mergeFrom(message);
            AppMethodBeat.o(146806);
            return this;
        }

        /**
         * A non-empty name in other replaces this builder's name, and an empty one leaves it
         * unchanged. Unknown fields are merged, not replaced. For example, a builder holding "a"
         * keeps "a" when merged with "", and becomes "b" when merged with "b".
         */
        public Builder mergeFromItem(ContactItem other) {
            AppMethodBeat.i(146807);
            // Merging the default instance returns at once, without any onChanged call.
            if (other == ContactItem.getDefaultInstance()) {
                AppMethodBeat.o(146807);
                return this;
            }
            if (!other.getName().isEmpty()) {
                // Copies other's raw name_, String or ByteString, so no UTF-8 conversion happens
                // here.
                this.name_ = other.name_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            AppMethodBeat.o(146807);
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            AppMethodBeat.i(146808);
            ContactItem unfinished = null;
            ContactItem parsed;
            try {
                try {
                    parsed = ContactItem.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (ContactItem) e.getUnfinishedMessage();
                    // Returns the wrapped IOException when the parse error came from one,
                    // otherwise the parse exception itself.
                    IOException cause = e.unwrapIOException();
                    AppMethodBeat.o(146808);
                    throw cause;
                }
            } catch (Throwable th) {
                // unfinished is set only on the parse-error path, and only when the exception
                // carried a message.
                if (unfinished != null) {
                    mergeFromItem(unfinished);
                }
                AppMethodBeat.o(146808);
                throw th;
            }
            if (parsed != null) {
                mergeFromItem(parsed);
            }
            AppMethodBeat.o(146808);
            return this;
        }

        /** The name, held as a String or ByteString as the message holds it. */
        public String getName() {
            Object name = this.name_;
            if (name instanceof String) {
                return (String) name;
            }
            String text = ((ByteString) name).toStringUtf8();
            this.name_ = text;
            return text;
        }

        /**
         * Encodes a held String to UTF-8 once and stores the ByteString back, the same caching the
         * message uses.
         */
        public ByteString getNameBytes() {
            Object name = this.name_;
            if (name instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) name);
                this.name_ = bytes;
                return bytes;
            }
            return (ByteString) name;
        }

        /**
         * A null name is rejected. "" is allowed and leaves the field out of the output, since
         * writeTo skips an empty name.
         */
        public Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            this.name_ = name;
            onChanged();
            return this;
        }

        public Builder setNameBytes(ByteString bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 throw before the builder changes, so name_ always
            // stays decodable by getName.
            AbstractMessage.checkByteStringIsUtf8(bytes);
            this.name_ = bytes;
            onChanged();
            return this;
        }

        public Builder clearName() {
            // Resets the name to the default instance's value, "".
            this.name_ = ContactItem.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            AppMethodBeat.i(146814);
            super.setUnknownFields(unknownFieldSet);
            Builder builder = this;
            AppMethodBeat.o(146814);
            return builder;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            AppMethodBeat.i(146815);
            // mergeFromItem calls this to combine the other message's unknown fields with those
            // the builder already holds.
            Builder builder = super.mergeUnknownFields(unknownFieldSet);
            AppMethodBeat.o(146815);
            return builder;
        }
    }
}
