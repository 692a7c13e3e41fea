/*
 * Turns a protobuf message into a `Key` and back. The message has two optional `SkinStyle` fields
 * (numbers 1 and 4) and two repeated fields: `SkinStyle` at 2 and `ScaledOffset` at 3. Bytes come
 * in through the stream constructor, which `PARSER` wraps. They go out through
 * `a(CodedOutputStream)`, whose byte count `g()` computes and caches. The nested `Builder` keeps
 * values either in plain fields and lists or in lazily made field builders, and `v()` copies
 * whichever is live into a new `Key` through the static setters at the end. The static block
 * creates `defaultInstance`, the empty message that `toBuilder` and `mergeFromKey` test for by
 * identity.
 */
package com.baidu.input.ime.params.facade.model.data;

import com.baidu.AbstractMessageBuilder;
import com.baidu.AbstractMessageParser;
import com.google.protobuf.CodedInputStream;
import com.baidu.CompositeListener;
import com.baidu.ConfigData2;
import com.baidu.EmotionTaskContract;
import com.google.protobuf.ExtensionRegistryLite;
import com.baidu.KeyOrBuilder;
import com.baidu.MessageParser;
import com.baidu.RepeatedFieldBuilder;
import com.baidu.SingleFieldHolder;
import com.baidu.ThemeProto;
import com.google.protobuf.UnknownFieldSet;
import com.baidu.flywheel.trace.core.AppMethodBeat;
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
 * After construction the fields are treated as fixed: `g()` and `hashCode` cache their results in
 * `memoizedSize` and `memoizedHashCode`, and those caches go stale if any field is reassigned
 * later.
 */
public final class Key extends GeneratedMessageV3 implements KeyOrBuilder {

    public static final long serialVersionUID = 0L;

    /**
     * Leaves `foreStyles_` and `foreStyleOffsets_` null, so `getForeStylesCount` would throw on
     * such an instance; `Builder.v()` calls every static setter right after this, before returning
     * the result.
     */
    public Key(GeneratedMessageV3.b<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * The shared empty lists let the count, size, equals and hash paths run with no null checks;
     * `defaultInstance` is made by this constructor.
     */
    public Key() {
        AppMethodBeat.i(68603);
        this.memoizedIsInitialized = (byte) -1;
        this.foreStyles_ = Collections.emptyList();
        this.foreStyleOffsets_ = Collections.emptyList();
        AppMethodBeat.o(68603);
    }

    @Override
    public final UnknownFieldSet d() {
        return this.unknownFields;
    }

    /**
     * `this()` runs first, so every field starts absent or empty before any byte is read; a null
     * registry is rejected with `NullPointerException` before the loop starts.
     */
    public Key(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        AppMethodBeat.i(68646);
        if (extensionRegistry == null) {
            NullPointerException e = new NullPointerException();
            AppMethodBeat.o(68646);
            throw e;
        }
        // Bit 2 records that this parse has allocated its own list for `foreStyles_`, and bit 4
        // the same for `foreStyleOffsets_`; the finally block wraps only lists whose bit is set.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder lUnknownFields = UnknownFieldSet.j();
        try {
            boolean done = false;
            // A tag of 0 ends the loop, and so does a false result from the call made for any tag
            // not listed below.
            while (!done) {
                int tag = input.r();
                // Tags: 10 = backStyle, 18 = foreStyles, 26 = foreStyleOffsets, 34 = backStyleState
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any tag not listed, including a known field number sent with a different
                    // wire type (the listed tags are field number shifted left three bits plus 2,
                    // e.g. 26 = 3 << 3 | 2), lands here.
                    default: {
                        if (!a(input, lUnknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // When field 1 occurs more than once, the new copy is merged onto the earlier
                    // one through a builder started from it, so fields set only in the earlier
                    // copy survive instead of being replaced.
                    case 10: {
                        SkinStyle.Builder subBuilder = null;
                        if (backStyle_ != null) {
                            subBuilder = backStyle_.toBuilder();
                        }
                        backStyle_ = input.a(SkinStyle.parser(),
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromSkinStyle(backStyle_);
                            backStyle_ = subBuilder.v();
                        }

                        break;
                    }
                    case 18: {
                        // The first fore style replaces the shared empty list from `this()` with a
                        // new `ArrayList`; later ones append. Three tag-18 entries set bit 2 once
                        // and leave a list of size 3.
                        if (!((mutable_bitField0_ & 2) != 0)) {
                            foreStyles_ = new ArrayList<SkinStyle>();
                            mutable_bitField0_ |= 2;
                        }
                        foreStyles_.add(
                                input.a(SkinStyle.parser(),
                                        extensionRegistry));
                        break;
                    }
                    case 26: {
                        // Same scheme as field 2, tracked by bit 4 so the two lists are allocated
                        // and wrapped independently.
                        if (!((mutable_bitField0_ & 4) != 0)) {
                            foreStyleOffsets_ = new ArrayList<ScaledOffset>();
                            mutable_bitField0_ |= 4;
                        }
                        foreStyleOffsets_.add(
                                input.a(ScaledOffset.parser(),
                                        extensionRegistry));
                        break;
                    }
                    case 34: {
                        // Repeated occurrences of field 4 are merged onto the earlier value
                        // exactly as for field 1.
                        SkinStyle.Builder subBuilder = null;
                        if (backStyleState_ != null) {
                            subBuilder = backStyleState_.toBuilder();
                        }
                        backStyleState_ = input.a(SkinStyle.parser(),
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromSkinStyle(backStyleState_);
                            backStyleState_ = subBuilder.v();
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Both failure paths end in an `InvalidProtocolBufferException` produced from
            // `a(this)`; plain I/O errors are wrapped first. Either way the finally block still
            // runs.
            InvalidProtocolBufferException invalidProtocolBufferException = e.a(this);
            AppMethodBeat.o(68646);
            throw invalidProtocolBufferException;
        } catch (IOException e) {
            InvalidProtocolBufferException invalidProtocolBufferException2 = new InvalidProtocolBufferException(e).a(this);
            AppMethodBeat.o(68646);
            throw invalidProtocolBufferException2;
        } finally {
            // A field that never appeared keeps the shared empty list from `this()`, so only lists
            // allocated in this parse need wrapping in an unmodifiable view.
            if ((mutable_bitField0_ & 2) != 0) {
                foreStyles_ = Collections.unmodifiableList(foreStyles_);
            }
            if ((mutable_bitField0_ & 4) != 0) {
                foreStyleOffsets_ = Collections.unmodifiableList(foreStyleOffsets_);
            }
            this.unknownFields = lUnknownFields.build();
            m();
            AppMethodBeat.o(68646);
        }
    }

    public static final Descriptors.b
    getDescriptor() {
        // `hashCode` mixes this descriptor's hash in, so two `Key`s hash alike only when built
        // against the same descriptor.
        return ThemeProto.foreStyleDescriptor;
    }

    @Override
    public GeneratedMessageV3.f
    l() {
        AppMethodBeat.i(68651);
        // Same accessor table that `Builder.j()` returns, after the same `a(Key.class,
        // Builder.class)` call.
        GeneratedMessageV3.f f = ThemeProto.foreStyleAccessors;
        f.a(Key.class, Builder.class);
        AppMethodBeat.o(68651);
        return f;
    }

    public int bitField0_;

    /**
     * Null means field 1 is absent; `hasBackStyle`, `equals`, `hashCode`, `g()` and the writer all
     * test exactly this.
     */
    public SkinStyle backStyle_;

    public boolean hasBackStyle() {
        return backStyle_ != null;
    }

    public SkinStyle getBackStyle() {
        AppMethodBeat.i(68659);
        // Falls back to `SkinStyle.getDefaultInstance()` when absent, so callers use
        // `hasBackStyle` to tell an absent value from an empty one.
        SkinStyle rData = backStyle_ == null ? SkinStyle.getDefaultInstance() : backStyle_;
        AppMethodBeat.o(68659);
        return rData;
    }

    /**
     * Holds the shared empty list, an unmodifiable view made by parsing, or the very list
     * `Builder.v()` passes in.
     */
    public List<SkinStyle> foreStyles_;

    /**
     * Returns the stored list itself rather than a copy; the empty and parsed forms reject
     * changes.
     */
    public List<SkinStyle> getForeStylesList() {
        return foreStyles_;
    }

    public int getForeStylesCount() {
        AppMethodBeat.i(68671);
        int size = foreStyles_.size();
        AppMethodBeat.o(68671);
        return size;
    }

    public SkinStyle getForeStyles(int index) {
        AppMethodBeat.i(68678);
        // An index outside 0 to count minus 1 throws from the list's `get`.
        SkinStyle style = foreStyles_.get(index);
        AppMethodBeat.o(68678);
        return style;
    }

    public List<ScaledOffset> foreStyleOffsets_;

    public List<ScaledOffset> getForeStyleOffsetsList() {
        return foreStyleOffsets_;
    }

    public int getForeStyleOffsetsCount() {
        AppMethodBeat.i(68689);
        int size = foreStyleOffsets_.size();
        AppMethodBeat.o(68689);
        return size;
    }

    public ScaledOffset getForeStyleOffsets(int index) {
        AppMethodBeat.i(68693);
        ScaledOffset offset = foreStyleOffsets_.get(index);
        AppMethodBeat.o(68693);
        return offset;
    }

    /**
     * Null means field 4 is absent, with the same fallback to the `SkinStyle` default in the
     * getter below.
     */
    public SkinStyle backStyleState_;

    public boolean hasBackStyleState() {
        return backStyleState_ != null;
    }

    public SkinStyle getBackStyleState() {
        AppMethodBeat.i(68704);
        SkinStyle rData = backStyleState_ == null ? SkinStyle.getDefaultInstance() : backStyleState_;
        AppMethodBeat.o(68704);
        return rData;
    }


    /**
     * `-1` means not yet checked, `1` means initialized, and `0` means not initialized; both
     * constructors start it at `-1`.
     */
    public byte memoizedIsInitialized;

    @Override
    public final boolean a() {
        // No field is inspected here, so the first call stores 1 and returns true; the `0` branch
        // is taken only if something else stores `0`.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(CodedOutputStream output)
            throws IOException {
        AppMethodBeat.i(68722);
        // Fields are passed to the stream in field-number order 1, 2, 3, 4 and then the unknown
        // fields; an absent optional field is skipped, and a list makes one call per element, all
        // with the same field number.
        if (backStyle_ != null) {
            output.b(1, getBackStyle());
        }
        for (int i = 0; i < foreStyles_.size(); i++) {
            output.b(2, foreStyles_.get(i));
        }
        for (int i = 0; i < foreStyleOffsets_.size(); i++) {
            output.b(3, foreStyleOffsets_.get(i));
        }
        if (backStyleState_ != null) {
            output.b(4, getBackStyleState());
        }
        unknownFields.a(output);
        AppMethodBeat.o(68722);
    }

    @Override
    public int g() {
        AppMethodBeat.i(68731);
        // `-1` is taken to mean not yet computed. The sum below mirrors `a(CodedOutputStream)`
        // term for term, so the two methods must change together or the cached size will disagree
        // with the bytes written.
        int size = memoizedSize;
        if (size != -1) {
            AppMethodBeat.o(68731);
            return size;
        }

        size = 0;
        if (backStyle_ != null) {
            size += CodedOutputStream
                    .f(1, getBackStyle());
        }
        for (int i = 0; i < foreStyles_.size(); i++) {
            size += CodedOutputStream
                    .f(2, foreStyles_.get(i));
        }
        for (int i = 0; i < foreStyleOffsets_.size(); i++) {
            size += CodedOutputStream
                    .f(3, foreStyleOffsets_.get(i));
        }
        if (backStyleState_ != null) {
            size += CodedOutputStream
                    .f(4, getBackStyleState());
        }
        size += unknownFields.g();
        memoizedSize = size;
        AppMethodBeat.o(68731);
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        AppMethodBeat.i(68752);
        if (obj == this) {
            AppMethodBeat.o(68752);
            return true;
        }
        if (!(obj instanceof Key)) {
            // Objects of other types are left to the superclass's `equals`.
            boolean equals = super.equals(obj);
            AppMethodBeat.o(68752);
            return equals;
        }
        Key other = (Key) obj;

        if (hasBackStyle() != other.hasBackStyle()) {
            AppMethodBeat.o(68752);
            return false;
        }
        if (hasBackStyle()) {
            if (!getBackStyle()
                    .equals(other.getBackStyle())) {
                AppMethodBeat.o(68752);
                return false;
            }
        }
        if (!getForeStylesList()
                .equals(other.getForeStylesList())) {
            AppMethodBeat.o(68752);
            return false;
        }
        if (!getForeStyleOffsetsList()
                .equals(other.getForeStyleOffsetsList())) {
            AppMethodBeat.o(68752);
            return false;
        }
        if (hasBackStyleState() != other.hasBackStyleState()) {
            AppMethodBeat.o(68752);
            return false;
        }
        if (hasBackStyleState()) {
            if (!getBackStyleState()
                    .equals(other.getBackStyleState())) {
                AppMethodBeat.o(68752);
                return false;
            }
        }
        if (!unknownFields.equals(other.unknownFields)) {
            AppMethodBeat.o(68752);
            return false;
        }
        AppMethodBeat.o(68752);
        return true;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(68771);
        // `0` means not yet computed, so a hash that really comes out as 0 is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            int i = memoizedHashCode;
            AppMethodBeat.o(68771);
            return i;
        }
        // Each present field adds its number with factor 37 and its value with factor 53, so
        // absent fields and empty lists leave the hash untouched. With only field 1 present and
        // descriptor hash `d` and back style hash `h`, the result before the final unknown-field
        // step is `53 * (37 * (19 * 41 + d) + 1) + h`.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasBackStyle()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getBackStyle().hashCode();
        }
        if (getForeStylesCount() > 0) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getForeStylesList().hashCode();
        }
        if (getForeStyleOffsetsCount() > 0) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getForeStyleOffsetsList().hashCode();
        }
        if (hasBackStyleState()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getBackStyleState().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        AppMethodBeat.o(68771);
        return hash;
    }

    /**
     * Each repeated field lives either in a plain list, with a bit in `bitField` saying whether
     * the builder owns it, or in a `RepeatedFieldBuilder`, after which the plain list is null.
     * Each optional field likewise has a plain slot and a holder that wins whenever it is
     * non-null.
     */
    public static final class Builder extends
            GeneratedMessageV3.b implements KeyOrBuilder {

        @Override
        public GeneratedMessageV3.f
        j() {
            AppMethodBeat.i(131395);
            GeneratedMessageV3.f f = ThemeProto.foreStyleAccessors;
            f.a(Key.class, Builder.class);
            AppMethodBeat.o(131395);
            return f;
        }

        /**
         * Lists start as the shared empty list with their bits clear, so the first append must go
         * through `ensure...Mutable`, which copies into a private `ArrayList`.
         */
        public Builder() {
            AppMethodBeat.i(131398);
            foreStyles = Collections.emptyList();
            foreStyleOffsets = Collections.emptyList();
            maybeForceBuilderInitialization();
            AppMethodBeat.o(131398);
        }

        public Builder(
                GeneratedMessageV3.c parent) {
            super(parent);
            AppMethodBeat.i(131401);
            foreStyles = Collections.emptyList();
            foreStyleOffsets = Collections.emptyList();
            maybeForceBuilderInitialization();
            AppMethodBeat.o(131401);
        }

        /**
         * When `shouldUseFieldBuilders` is true, both repeated fields move into
         * `RepeatedFieldBuilder`s at once, leaving `foreStyles` and `foreStyleOffsets` null so
         * only the field-builder branches of `v()` and `mergeFromKey` run.
         */
        public final void maybeForceBuilderInitialization() {
            AppMethodBeat.i(131403);
            if (Key
                    .shouldUseFieldBuilders()) {
                getForeStylesFieldBuilder();
                getForeStyleOffsetsFieldBuilder();
            }
            AppMethodBeat.o(131403);
        }

        @Override
        public Descriptors.b
        q() {
            return ThemeProto.foreStyleDescriptor;
        }

        @Override
        public Key c() {
            AppMethodBeat.i(131408);
            Key rData = Key.getDefaultInstance();
            AppMethodBeat.o(131408);
            return rData;
        }

        @Override
        public Key build() {
            AppMethodBeat.i(131410);
            Key result = v();
            // `v()` gives a fresh `Key` whose `a()` starts from `-1` and returns true, so with
            // `a()` as shown this branch does not throw.
            if (!result.a()) {
                UninitializedMessageException e = AbstractMessageBuilder.Builder.b(result);
                AppMethodBeat.o(131410);
                throw e;
            }
            AppMethodBeat.o(131410);
            return result;
        }

        @Override
        public Key v() {
            AppMethodBeat.i(131412);
            Key result = new Key(this);
            if (backStyleBuilder == null) {
                Key.setBackStyle(result, backStyle);
            } else {
                Key.setBackStyle(result, backStyleBuilder.b());
            }
            if (foreStylesBuilder == null) {
                if ((bitField & 2) != 0) {
                    foreStyles = Collections.unmodifiableList(foreStyles);
                    bitField = (bitField & ~2);
                }
                Key.setForeStyles(result, foreStyles);
            } else {
                Key.setForeStyles(result, foreStylesBuilder.b());
            }
            if (foreStyleOffsetsBuilder == null) {
                if ((bitField & 4) != 0) {
                    foreStyleOffsets = Collections.unmodifiableList(foreStyleOffsets);
                    bitField = (bitField & ~4);
                }
                Key.setForeStyleOffsets(result, foreStyleOffsets);
            } else {
                Key.setForeStyleOffsets(result, foreStyleOffsetsBuilder.b());
            }
            if (backStyleStateBuilder == null) {
                Key.setBackStyleState(result, backStyleState);
            } else {
                Key.setBackStyleState(result, backStyleStateBuilder.b());
            }
            // The `Key` keeps no presence bits for these fields; `hasBackStyle` and
            // `hasBackStyleState` test for null instead.
            Key.setBitField(result, 0);
            l();
            AppMethodBeat.o(131412);
            return result;
        }

        @Override
        public Builder
        clone() {
            AppMethodBeat.i(131414);
            Builder newBuilder = (Builder) super.clone();
            AppMethodBeat.o(131414);
            return newBuilder;
        }

        @Override
        public Builder
        a(final Descriptors.FieldDescriptor field,
          final Object value) {
            AppMethodBeat.i(131415);
            super.a(field, value);
            Builder repeatedField = (Builder) this;
            AppMethodBeat.o(131415);
            return repeatedField;
        }

        @Override
        public Builder
        b(final Descriptors.FieldDescriptor field,
          final Object value) {
            AppMethodBeat.i(131425);
            super.b(field, value);
            Builder fieldTyped = (Builder) this;
            AppMethodBeat.o(131425);
            return fieldTyped;
        }

        @Override
        public Builder
        a(final ConfigData2 other) {
            AppMethodBeat.i(131427);
            if (other instanceof Key) {
                mergeFromKey((Key) other);
                AppMethodBeat.o(131427);
                return this;
            } else {
                super.a(
                        other);
                AppMethodBeat.o(131427);
                return this;
            }
        }

        /**
         * Optional fields present in `other` are merged into the current ones, `other`'s lists are
         * appended after the current items, and its unknown fields go to `a(UnknownFieldSet)`;
         * merging `defaultInstance` returns at once with nothing changed.
         */
        public Builder mergeFromKey(Key other) {
            AppMethodBeat.i(131432);
            if (other == Key.getDefaultInstance()) {
                AppMethodBeat.o(131432);
                return this;
            }
            if (other.hasBackStyle()) {
                mergeBackStyle(other.getBackStyle());
            }
            if (foreStylesBuilder == null) {
                if (!Key.getForeStylesOf(other).isEmpty()) {
                    // An empty list here adopts `other`'s list as is and clears bit 2, so nothing
                    // is copied until the next append; otherwise the list is made private and
                    // extended, e.g. `[A]` merged with `[B, C]` gives `[A, B, C]`.
                    if (foreStyles.isEmpty()) {
                        foreStyles = Key.getForeStylesOf(other);
                        bitField = (bitField & ~2);
                    } else {
                        ensureForeStylesMutable();
                        foreStyles.addAll(Key.getForeStylesOf(other));
                    }
                    m();
                }
            } else {
                if (!Key.getForeStylesOf(other).isEmpty()) {
                    // When `h()` on the field builder returns true, the builder is dropped after
                    // its `d()` call and `other`'s list is adopted as in the plain path, then a
                    // new field builder is made only if `shouldUseFieldBuilders` says so;
                    // otherwise `other`'s items go to the field builder's `a`.
                    if (foreStylesBuilder.h()) {
                        foreStylesBuilder.d();
                        foreStylesBuilder = null;
                        foreStyles = Key.getForeStylesOf(other);
                        bitField = (bitField & ~2);
                        foreStylesBuilder =
                                Key
                                        .shouldUseFieldBuilders() ? getForeStylesFieldBuilder() : null;
                    } else {
                        foreStylesBuilder.a(Key.getForeStylesOf(other));
                    }
                }
            }
            // Same adoption and append rules as for the fore styles, using bit 4.
            if (foreStyleOffsetsBuilder == null) {
                if (!Key.getForeStyleOffsetsOf(other).isEmpty()) {
                    if (foreStyleOffsets.isEmpty()) {
                        foreStyleOffsets = Key.getForeStyleOffsetsOf(other);
                        bitField = (bitField & ~4);
                    } else {
                        ensureForeStyleOffsetsMutable();
                        foreStyleOffsets.addAll(Key.getForeStyleOffsetsOf(other));
                    }
                    m();
                }
            } else {
                if (!Key.getForeStyleOffsetsOf(other).isEmpty()) {
                    if (foreStyleOffsetsBuilder.h()) {
                        foreStyleOffsetsBuilder.d();
                        foreStyleOffsetsBuilder = null;
                        foreStyleOffsets = Key.getForeStyleOffsetsOf(other);
                        bitField = (bitField & ~4);
                        foreStyleOffsetsBuilder =
                                Key
                                        .shouldUseFieldBuilders() ? getForeStyleOffsetsFieldBuilder() : null;
                    } else {
                        foreStyleOffsetsBuilder.a(Key.getForeStyleOffsetsOf(other));
                    }
                }
            }
            if (other.hasBackStyleState()) {
                mergeBackStyleState(other.getBackStyleState());
            }
            // Goes to the `a(UnknownFieldSet)` override below, which hands the set to the
            // inherited `a`.
            this.a(Key.getUnknownFieldsOf(other));
            m();
            AppMethodBeat.o(131432);
            return this;
        }

        @Override
        public Builder a(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AppMethodBeat.i(131435);
            Key parsedMessage = null;
            try {
                parsedMessage = (Key) Key.parser()
                        .a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Key)
                        e.a();
                IOException ioException = e.b();
                AppMethodBeat.o(131435);
                throw ioException;
            } finally {
                if (parsedMessage != null) {
                    mergeFromKey(parsedMessage);
                }
                AppMethodBeat.o(131435);
            }
            return this;
        }

        /**
         * Bit 2 set means `foreStyles` is a private `ArrayList` this builder may append to, and
         * bit 4 means the same for `foreStyleOffsets`; a clear bit means the list may be shared
         * with a built `Key` or another message.
         */
        public int bitField;

        public SkinStyle backStyle;
        public SingleFieldHolder<
                SkinStyle, SkinStyle.Builder, EmotionTaskContract> backStyleBuilder;

        /**
         * Null is rejected with `NullPointerException` only on the plain-field path; when a holder
         * exists, the value goes straight to its `b`.
         */
        public Builder setBackStyle(SkinStyle value) {
            AppMethodBeat.i(131437);
            if (backStyleBuilder == null) {
                if (value == null) {
                    NullPointerException e = new NullPointerException();
                    AppMethodBeat.o(131437);
                    throw e;
                }
                backStyle = value;
                m();
            } else {
                backStyleBuilder.b(value);
            }

            AppMethodBeat.o(131437);
            return this;
        }

        /**
         * With a current value, `value` is merged onto it through a new `SkinStyle` builder, so
         * fields set only in the old value survive; with none, `value` is stored as given.
         */
        public Builder mergeBackStyle(SkinStyle value) {
            AppMethodBeat.i(131441);
            if (backStyleBuilder == null) {
                if (backStyle != null) {
                    backStyle =
                            SkinStyle.newBuilder(backStyle).mergeFromSkinStyle(value).v();
                } else {
                    backStyle = value;
                }
                m();
            } else {
                backStyleBuilder.a(value);
            }

            AppMethodBeat.o(131441);
            return this;
        }

        public List<SkinStyle> foreStyles;

        /**
         * Copies only while bit 2 is clear, so repeated calls copy at most once until `v()` or an
         * adoption in `mergeFromKey` clears the bit again.
         */
        public final void ensureForeStylesMutable() {
            AppMethodBeat.i(131451);
            if (!((bitField & 2) != 0)) {
                foreStyles = new ArrayList<>(foreStyles);
                bitField |= 2;
            }
            AppMethodBeat.o(131451);
        }

        /**
         * Null until `getForeStylesFieldBuilder` runs; once set, `v()` and `mergeFromKey` use it
         * instead of `foreStyles`.
         */
        public RepeatedFieldBuilder<
                SkinStyle, SkinStyle.Builder, EmotionTaskContract> foreStylesBuilder;

        /**
         * On the first call it builds the field builder from the current list, passing bit 2 as
         * the ownership flag, then nulls `foreStyles` so the list is reached only through the
         * field builder; later calls return the same instance.
         */
        public final RepeatedFieldBuilder<
                SkinStyle, SkinStyle.Builder, EmotionTaskContract>
        getForeStylesFieldBuilder() {
            AppMethodBeat.i(131493);
            if (foreStylesBuilder == null) {
                foreStylesBuilder =
                        new RepeatedFieldBuilder<>(
                                foreStyles,
                                ((bitField & 2) != 0),
                                i(),
                                k());
                foreStyles = null;
            }
            RepeatedFieldBuilder<SkinStyle, SkinStyle.Builder,
                    EmotionTaskContract> builder = foreStylesBuilder;
            AppMethodBeat.o(131493);
            return builder;
        }

        public List<ScaledOffset> foreStyleOffsets;

        /**
         * Same copy-once rule as `ensureForeStylesMutable`, keyed on bit 4.
         */
        public final void ensureForeStyleOffsetsMutable() {
            AppMethodBeat.i(131494);
            if (!((bitField & 4) != 0)) {
                foreStyleOffsets = new ArrayList<>(foreStyleOffsets);
                bitField |= 4;
            }
            AppMethodBeat.o(131494);
        }

        public RepeatedFieldBuilder<
                ScaledOffset, ScaledOffset.Builder, CompositeListener>
                foreStyleOffsetsBuilder;

        /**
         * Mirrors `getForeStylesFieldBuilder` for the offsets list and bit 4, nulling
         * `foreStyleOffsets` after the handover.
         */
        public final RepeatedFieldBuilder<
                ScaledOffset, ScaledOffset.Builder, CompositeListener>
        getForeStyleOffsetsFieldBuilder() {
            AppMethodBeat.i(131523);
            if (foreStyleOffsetsBuilder == null) {
                foreStyleOffsetsBuilder =
                        new RepeatedFieldBuilder<>(
                                foreStyleOffsets,
                                ((bitField & 4) != 0),
                                i(),
                                k());
                foreStyleOffsets = null;
            }
            RepeatedFieldBuilder<ScaledOffset, ScaledOffset.Builder, CompositeListener> builder =
                    foreStyleOffsetsBuilder;
            AppMethodBeat.o(131523);
            return builder;
        }

        public SkinStyle backStyleState;
        /**
         * When non-null, this holder takes over from `backStyleState` in `v()` and in
         * `mergeBackStyleState`.
         */
        public SingleFieldHolder<
                SkinStyle, SkinStyle.Builder, EmotionTaskContract>
                backStyleStateBuilder;

        /**
         * Same merge-or-store rule as `mergeBackStyle`, applied to field 4.
         */
        public Builder mergeBackStyleState(SkinStyle value) {
            AppMethodBeat.i(131530);
            if (backStyleStateBuilder == null) {
                if (backStyleState != null) {
                    backStyleState =
                            SkinStyle.newBuilder(backStyleState).mergeFromSkinStyle(value).v();
                } else {
                    backStyleState = value;
                }
                m();
            } else {
                backStyleStateBuilder.a(value);
            }
            AppMethodBeat.o(131530);
            return this;
        }

        @Override
        public final Builder b(
                final UnknownFieldSet unknownFields) {
            AppMethodBeat.i(131541);
            Builder unknownFieldsProto3 = (Builder) super.b(unknownFields);
            AppMethodBeat.o(131541);
            return unknownFieldsProto3;
        }

        @Override
        public final Builder a(
                final UnknownFieldSet unknownFields) {
            AppMethodBeat.i(131538);
            super.a(unknownFields);
            Builder unknownFieldsProto3 = (Builder) this;
            AppMethodBeat.o(131538);
            return unknownFieldsProto3;
        }
    }

    public static Builder newBuilder() {
        AppMethodBeat.i(68838);
        // `toBuilder` on `defaultInstance` gives a plain new `Builder`, so every call returns a
        // fresh, empty builder.
        Builder builder = defaultInstance.toBuilder();
        AppMethodBeat.o(68838);
        return builder;
    }

    @Override
    public Builder toBuilder() {
        AppMethodBeat.i(68849);
        // The default instance skips the merge because it holds nothing. Any other `Key` is copied
        // in with `mergeFromKey`, which adopts this `Key`'s lists without copying until the
        // builder appends.
        Builder builder = this == defaultInstance
                ? new Builder() : new Builder().mergeFromKey(this);
        AppMethodBeat.o(68849);
        return builder;
    }

    @Override
    public Builder a(
            GeneratedMessageV3.c parent) {
        AppMethodBeat.i(68853);
        // The `Builder(parent)` constructor passes `parent` to the superclass and then runs the
        // same list setup as the no-argument one.
        Builder builder = new Builder(parent);
        AppMethodBeat.o(68853);
        return builder;
    }

    @Override
    public Builder e() {
        AppMethodBeat.i(68831);
        // Same result as the static `newBuilder`.
        Builder builder = newBuilder();
        AppMethodBeat.o(68831);
        return builder;
    }


    public static Key getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Key c() {
        return defaultInstance;
    }

    public static MessageParser<Key> parser() {
        return PARSER;
    }

    @Override
    public MessageParser<Key> i() {
        return PARSER;
    }

    static {
        // Built once at class load by the no-argument constructor, so it has both optional fields
        // absent and both lists empty; `toBuilder` and `mergeFromKey` compare against this
        // instance by identity.
        AppMethodBeat.i(68926);
        defaultInstance = new Key();
        // Each parse constructs a new `Key` through the stream constructor, so errors reach the
        // caller as `InvalidProtocolBufferException`.
        PARSER = new AbstractMessageParser<Key>() {
            @Override
            public Key a(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                AppMethodBeat.i(58715);
                Key key = new Key(input, extensionRegistry);
                AppMethodBeat.o(58715);
                return key;
            }
        };
        AppMethodBeat.o(68926);
    }

    // Static accessors used by the builder.
    public static boolean shouldUseFieldBuilders() {
        // Read by the `Builder` constructors and `mergeFromKey` to decide whether repeated fields
        // move into `RepeatedFieldBuilder`s.
        return GeneratedMessageV3.r_2;
    }

    /**
     * These setters write straight into a `Key`'s fields and return the value passed;
     * `Builder.v()` needs them because the builder constructor of `Key` leaves the fields unset.
     */
    public static SkinStyle setBackStyle(Key key, SkinStyle setBackStyle) {
        key.backStyle_ = setBackStyle;
        return setBackStyle;
    }

    public static List setForeStyles(Key key, List setForeStyles) {
        // The list is stored as given, not copied, so a caller that later changes it also changes
        // this `Key`.
        key.foreStyles_ = setForeStyles;
        return setForeStyles;
    }

    public static List setForeStyleOffsets(Key key, List setForeStyleOffsets) {
        key.foreStyleOffsets_ = setForeStyleOffsets;
        return setForeStyleOffsets;
    }

    public static UnknownFieldSet getUnknownFieldsOf(Key key) {
        return key.unknownFields;
    }

    /**
     * Returns the `Key`'s own list, which `mergeFromKey` may adopt into a builder without copying.
     */
    public static List getForeStylesOf(Key key) {
        return key.foreStyles_;
    }

    public static SkinStyle setBackStyleState(Key key, SkinStyle setBackStyleState) {
        key.backStyleState_ = setBackStyleState;
        return setBackStyleState;
    }

    public static int setBitField(Key key, int setBitField) {
        key.bitField0_ = setBitField;
        return setBitField;
    }

    /**
     * Same direct access for the offsets list, used by `mergeFromKey`'s adoption path.
     */
    public static List getForeStyleOffsetsOf(Key key) {
        return key.foreStyleOffsets_;
    }

    /**
     * Assigned in the static block above, which runs at class initialization before any caller can
     * reach `getDefaultInstance` or `parser`.
     */
    public static final Key
            defaultInstance;
    public static final MessageParser<Key> PARSER;
}
