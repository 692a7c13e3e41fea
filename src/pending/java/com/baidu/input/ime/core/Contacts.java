/*
 * Holds a protobuf message with one repeated field of ContactItem messages (field 1), plus the
 * builder that assembles it. Reading goes through PARSER into the stream constructor, which
 * collects items and unknown fields until the input ends and then freezes the list. The builder
 * keeps items either in a plain list or, once requested, in a RepeatedFieldBuilder, and
 * buildPartial hands whichever holds them to a new Contacts. Writing emits each item as field 1
 * and then the unknown fields, while serialized size and hash are computed once and cached on the
 * immutable message. Every AppMethodBeat.i call is paired with an AppMethodBeat.o carrying the
 * same number on each return and throw path.
 */
package com.baidu.input.ime.core;

import com.baidu.MessageParser;
import com.baidu.AbstractMessageParser;
import com.baidu.ContactItemOrBuilder;
import com.baidu.RepeatedFieldBuilder;
import com.baidu.ContactsOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.baidu.ItemListProto;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ExtensionRegistryLite;
import com.baidu.ConfigData2;
import com.baidu.AbstractMessageBuilder;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * contacts
 */
public final class Contacts extends GeneratedMessageV3
        implements ContactsOrBuilder
{
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty message; toBuilder and Builder.mergeFrom compare against it by identity to skip
     * work, so it must never gain items.
     */
    public static final Contacts DEFAULT_INSTANCE;
    public static final MessageParser<Contacts> PARSER;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false.
     */
    public byte memoizedIsInitialized;
    /**
     * List of items; it is an immutable list after parsing, and builders may adopt it by reference
     * in mergeFrom, so it must not be changed in place.
     */
    public List<ContactItem> item_;

    /**
     * DEFAULT_INSTANCE is created before PARSER, so neither depends on the other during class
     * setup.
     */
    static
    {
        AppMethodBeat.i(119409);
        DEFAULT_INSTANCE = new Contacts();
        PARSER = new AbstractMessageParser<Contacts>()
        {
            @Override
            public Contacts parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                AppMethodBeat.i(151709);
                Contacts contacts = new Contacts(input, extensionRegistry);
                AppMethodBeat.o(151709);
                return contacts;
            }
        };
        AppMethodBeat.o(119409);
    }

    /**
     * Leaves item_ unset; buildPartial assigns it right after calling this.
     */
    public Contacts(GeneratedMessageV3.Builder<?> builder)
    {
        super(builder);
        this.memoizedIsInitialized = ((byte)-1);
    }

    public Contacts()
    {
        AppMethodBeat.i(119281);
        this.memoizedIsInitialized = ((byte)-1);
        this.item_ = Collections.emptyList();
        AppMethodBeat.o(119281);
    }

    /**
     * Parses the wire form field by field. Tag 10 is field 1 with wire type 2, since (1 << 3) | 2
     * = 10, so each such tag holds one length-delimited ContactItem.
     */
    public Contacts(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        this();
        AppMethodBeat.i(119291);
        // A null registry is rejected before any byte is read, so no partial message is produced
        // in that case.
        if (extensionRegistry == null)
        {
            NullPointerException exception = new NullPointerException();
            AppMethodBeat.o(119291);
            throw exception;
        }
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        int done = 0;
        // Bit 0 records that item_ was swapped for a fresh ArrayList, so the shared empty list is
        // replaced only once, on the first item.
        int mutableBits = 0;
        try
        {
            while (done == 0)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    default:
                        // Unrecognized tags are kept in unknownFields; a false result ends the
                        // loop, as tag 0 does.
                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                            continue;
                        done = 1;
                        break;
                    case 0:
                        done = 1;
                        break;
                    // No break is needed here because this is the last case; control leaves the
                    // switch and reads the next tag.
                    case 10:
                        if (((mutableBits & 0x1) == 0))
                        {
                            this.item_ = new ArrayList<>();
                            mutableBits |= 1;
                        }
                        this.item_.add(input.readMessage(ContactItem.parser(), extensionRegistry));
                }
            }
        }
        catch (InvalidProtocolBufferException exception)
        {
            // The exception carries this partly filled message so callers such as
            // Builder.mergeFrom can still recover what was read.
            InvalidProtocolBufferException unfinished = exception.setUnfinishedMessage(this);
            AppMethodBeat.o(119291);
            throw unfinished;
        }
        catch (IOException exception)
        {
            InvalidProtocolBufferException unfinished = new InvalidProtocolBufferException(exception).setUnfinishedMessage(this);
            AppMethodBeat.o(119291);
            throw unfinished;
        }
        finally
        {
            // Runs on success and on failure alike, so even the unfinished message attached to an
            // exception has a frozen list and its unknown fields set.
            if (((mutableBits & 0x1) != 0))
                this.item_ = Collections.unmodifiableList(this.item_);
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
            AppMethodBeat.o(119291);
        }
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
        AppMethodBeat.i(119297);
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = ItemListProto.itemFieldAccessorTable.ensureFieldAccessorsInitialized(Contacts.class, Contacts.Builder.class);
        AppMethodBeat.o(119297);
        return fieldAccessorTable;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ItemListProto.itemDescriptor;
    }

    public static MessageParser parser()
    {
        return PARSER;
    }

    public static Contacts getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder()
    {
        AppMethodBeat.i(119366);
        Builder builder = DEFAULT_INSTANCE.toBuilder();
        AppMethodBeat.o(119366);
        return builder;
    }

    public List<ContactItem> getItemList()
    {
        // Returns the stored list itself, not a copy; it is immutable, so callers cannot alter the
        // message through it.
        return this.item_;
    }

    public int getItemCount()
    {
        AppMethodBeat.i(119305);
        int count = this.item_.size();
        AppMethodBeat.o(119305);
        return count;
    }

    @Override
    public Contacts getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    @Override
    public final boolean isInitialized()
    {
        // isInitialized never inspects items, so the first call stores 1 and later calls return
        // true from the cache.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1)
            return true;
        if (initialized == 0)
            return false;
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        AppMethodBeat.i(119320);
        // Items are written in list order, each as field 1, with unknown fields appended after
        // them, mirroring the order the stream constructor reads.
        for (int index = 0; index < this.item_.size(); index++)
            output.writeMessage(1, this.item_.get(index));
        this.unknownFields.writeTo(output);
        AppMethodBeat.o(119320);
    }

    @Override
    public int getSerializedSize()
    {
        AppMethodBeat.i(119323);
        // memoizedSize is -1 until computed; caching is valid because the message does not change
        // after construction.
        int size = this.memoizedSize;
        if (size != -1)
        {
            AppMethodBeat.o(119323);
            return size;
        }
        int total = 0;
        // Each entry costs a tag, a length prefix and the body: an item whose own size is 5 bytes
        // adds 1 + 1 + 5 = 7 bytes.
        for (int index = 0; index < this.item_.size(); index++)
            total += CodedOutputStream.computeMessageSize(1, this.item_.get(index));
        total += this.unknownFields.getSerializedSize();
        this.memoizedSize = total;
        AppMethodBeat.o(119323);
        return total;
    }

    @Override
    public boolean equals(Object object)
    {
        AppMethodBeat.i(119326);
        if (object == this)
        {
            AppMethodBeat.o(119326);
            return true;
        }
        if (!(object instanceof Contacts))
        {
            // Objects that are not Contacts are handed to the superclass comparison instead of
            // being rejected here.
            boolean superEquals = super.equals(object);
            AppMethodBeat.o(119326);
            return superEquals;
        }
        Contacts other = (Contacts)object;
        boolean result;
        // Two messages are equal only when their item lists match element by element and their
        // unknown fields also match.
        if ((!getItemList().equals(other.getItemList())))
            result = false;
        else
            result = this.unknownFields.equals(other.unknownFields);
        AppMethodBeat.o(119326);
        return result;
    }

    @Override
    public int hashCode()
    {
        AppMethodBeat.i(119330);
        // A cached value of 0 is treated as not computed, so a hash that happens to come out as 0
        // is recomputed on each call.
        int hash = this.memoizedHashCode;
        if (hash != 0)
        {
            AppMethodBeat.o(119330);
            return hash;
        }
        hash = 779 + getDescriptor().hashCode();
        // The item list is mixed in only when it is non-empty, so an empty message's hash depends
        // just on the descriptor and unknown fields.
        if (getItemCount() > 0)
            hash = (hash * 37 + 1) * 53 + getItemList().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        AppMethodBeat.o(119330);
        return hash;
    }

    public static Contacts parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        AppMethodBeat.i(119343);
        Contacts contacts = PARSER.parseFrom(data);
        AppMethodBeat.o(119343);
        return contacts;
    }

    @Override
    public Builder newBuilderForType()
    {
        AppMethodBeat.i(119363);
        Builder builder = newBuilder();
        AppMethodBeat.o(119363);
        return builder;
    }

    @Override
    public Builder toBuilder()
    {
        AppMethodBeat.i(119375);
        Builder builder;
        // The default instance has no content, so a fresh builder already matches it and merging
        // would be wasted work.
        if (this == DEFAULT_INSTANCE)
        {
            builder = new Builder();
        }
        else
        {
            builder = new Builder();
            builder.mergeFrom(this);
        }
        AppMethodBeat.o(119375);
        return builder;
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
        AppMethodBeat.i(119379);
        Builder builder = new Builder(parent);
        AppMethodBeat.o(119379);
        return builder;
    }

    @Override
    public MessageParser<Contacts> getParserForType()
    {
        return PARSER;
    }

    public static final class Builder extends GeneratedMessageV3.Builder
            implements ContactsOrBuilder
    {
        /**
         * Bit 0 set means items is this builder's own ArrayList; clear means items may be shared
         * (the empty list or another message's list) and must be copied before changing.
         */
        public int bitField0;
        public List<ContactItem> items;
        /**
         * Once created, this replaces items as the only storage; getItemsFieldBuilder sets items
         * to null at that point.
         */
        public RepeatedFieldBuilder<ContactItem, ContactItem.Builder, ContactItemOrBuilder> itemsBuilder;

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            AppMethodBeat.i(136320);
            GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = ItemListProto.itemFieldAccessorTable.ensureFieldAccessorsInitialized(Contacts.class, Contacts.Builder.class);
            AppMethodBeat.o(136320);
            return fieldAccessorTable;
        }

        public Builder()
        {
            AppMethodBeat.i(136321);
            this.items = Collections.emptyList();
            maybeForceBuilderInitialization();
            AppMethodBeat.o(136321);
        }

        public Builder(GeneratedMessageV3.BuilderParent parent)
        {
            super(parent);
            AppMethodBeat.i(136322);
            this.items = Collections.emptyList();
            maybeForceBuilderInitialization();
            AppMethodBeat.o(136322);
        }

        public final void maybeForceBuilderInitialization()
        {
            AppMethodBeat.i(136323);
            // The field builder is created eagerly only when the global alwaysUseFieldBuilders
            // flag is on; otherwise the plain list is used until it is requested.
            if (GeneratedMessageV3.alwaysUseFieldBuilders)
                getItemsFieldBuilder();
            AppMethodBeat.o(136323);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType()
        {
            return ItemListProto.itemDescriptor;
        }

        @Override
        public Contacts getDefaultInstanceForType()
        {
            AppMethodBeat.i(136325);
            Contacts contacts = Contacts.getDefaultInstance();
            AppMethodBeat.o(136325);
            return contacts;
        }

        @Override
        public Contacts build()
        {
            AppMethodBeat.i(136326);
            Contacts contacts = buildPartial();
            // build differs from buildPartial only by this check, which throws instead of
            // returning a message that reports itself uninitialized.
            if (!contacts.isInitialized())
            {
                UninitializedMessageException exception = AbstractMessageBuilder.Builder.newUninitializedMessageException(contacts);
                AppMethodBeat.o(136326);
                throw exception;
            }
            AppMethodBeat.o(136326);
            return contacts;
        }

        @Override
        public Contacts buildPartial()
        {
            AppMethodBeat.i(136329);
            Contacts contacts = new Contacts(this);
            int fromBitField0 = this.bitField0;
            // The result comes from whichever storage currently holds the items: the plain list or
            // the field builder.
            if (this.itemsBuilder == null)
            {
                // The list is frozen and its ownership bit cleared because the new message now
                // shares it; any later edit in this builder then copies it first instead of
                // changing the built message.
                if ((fromBitField0 & 0x1) != 0)
                {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField0 &= -2;
                }
                contacts.item_ = this.items;
            }
            else
            {
                contacts.item_ = this.itemsBuilder.build();
            }
            // Notifies the builder base class that a message was built from this builder.
            onBuilt();
            AppMethodBeat.o(136329);
            return contacts;
        }

        @Override
        public Builder clone()
        {
            AppMethodBeat.i(136331);
            Builder builder = (Builder)super.clone();
            AppMethodBeat.o(136331);
            return builder;
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value)
        {
            AppMethodBeat.i(136333);
            Builder builder = (Builder)super.setField(field, value);
            AppMethodBeat.o(136333);
            return builder;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
        {
            AppMethodBeat.i(136340);
            Builder builder = (Builder)super.addRepeatedField(field, value);
            AppMethodBeat.o(136340);
            return builder;
        }

        @Override
        public Builder mergeFrom(ConfigData2 message)
        {
            AppMethodBeat.i(136341);
            // Contacts inputs take the typed path below; any other message type falls back to the
            // generic descriptor-based merge.
            if ((message instanceof Contacts))
            {
                Builder builder = mergeFrom((Contacts)message);
                AppMethodBeat.o(136341);
                return builder;
            }
            super.mergeFrom(message);
            AppMethodBeat.o(136341);
            return this;
        }

        public Builder mergeFrom(Contacts other)
        {
            AppMethodBeat.i(136342);
            // Merging the empty default instance changes nothing, so even onChanged is skipped.
            if (other == Contacts.getDefaultInstance())
            {
                AppMethodBeat.o(136342);
                return this;
            }
            if (this.itemsBuilder == null)
            {
                if (!other.item_.isEmpty())
                {
                    // With nothing held yet, the other message's immutable list is adopted without
                    // copying; clearing bit 0 marks it shared so later additions copy it first.
                    if (this.items.isEmpty())
                    {
                        this.items = other.item_;
                        this.bitField0 &= -2;
                    }
                    else
                    {
                        // Copy-on-write: the shared list is copied into an own ArrayList before
                        // other's items are appended.
                        ensureItemsIsMutable();
                        this.items.addAll(other.item_);
                    }
                    onChanged();
                }
            }
            else if (!other.item_.isEmpty())
            {
                // An empty field builder is dropped and replaced by the adopted list, then rebuilt
                // only if alwaysUseFieldBuilders is on, which avoids wrapping each item
                // individually.
                if (this.itemsBuilder.isEmpty())
                {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = other.item_;
                    this.bitField0 &= -2;
                    this.itemsBuilder = (GeneratedMessageV3.alwaysUseFieldBuilders ? getItemsFieldBuilder() : null);
                }
                else
                {
                    this.itemsBuilder.addAllMessages(other.item_);
                }
            }
            // Unknown fields are merged in every case, including when other has no items.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            AppMethodBeat.o(136342);
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            AppMethodBeat.i(136343);
            Contacts parsed = null;
            try
            {
                // Parsing reuses the message's stream constructor through the parser, then the
                // result is merged into this builder.
                parsed = (Contacts)Contacts.parser().parsePartialFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException exception)
            {
                // On a parse error the partly read message is recovered so the finally block still
                // merges what was read, and the underlying IOException is rethrown.
                parsed = (Contacts)exception.getUnfinishedMessage();
                IOException cause = exception.unwrapIOException();
                AppMethodBeat.o(136343);
                throw cause;
            }
            finally
            {
                // Runs after success and after a parse error alike, so items read before a failure
                // stay in the builder.
                if (parsed != null)
                    mergeFrom(parsed);
                AppMethodBeat.o(136343);
            }
            return this;
        }

        public final void ensureItemsIsMutable()
        {
            AppMethodBeat.i(136344);
            // Example: items is another message's unmodifiable list of 2 entries, so it becomes a
            // new ArrayList of those 2 and bit 0 is set; later calls see the bit and do not copy
            // again.
            if ((this.bitField0 & 0x1) == 0)
            {
                this.items = new ArrayList<>(this.items);
                this.bitField0 |= 1;
            }
            AppMethodBeat.o(136344);
        }

        public final RepeatedFieldBuilder<ContactItem, ContactItem.Builder, ContactItemOrBuilder> getItemsFieldBuilder()
        {
            AppMethodBeat.i(136371);
            if (this.itemsBuilder == null)
            {
                // The field builder takes over the current list together with whether it is owned;
                // items becomes null, so from here on every access must go through itemsBuilder.
                this.itemsBuilder = new RepeatedFieldBuilder<>(this.items, (this.bitField0 & 0x1) != 0, getParentForChildren(), isClean());
                this.items = null;
            }
            RepeatedFieldBuilder<ContactItem, ContactItem.Builder, ContactItemOrBuilder> fieldBuilder = this.itemsBuilder;
            AppMethodBeat.o(136371);
            return fieldBuilder;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields)
        {
            AppMethodBeat.i(136373);
            Builder builder = (Builder)super.setUnknownFields(unknownFields);
            AppMethodBeat.o(136373);
            return builder;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
        {
            AppMethodBeat.i(136375);
            Builder builder = (Builder)super.mergeUnknownFields(unknownFields);
            AppMethodBeat.o(136375);
            return builder;
        }
    }
}
