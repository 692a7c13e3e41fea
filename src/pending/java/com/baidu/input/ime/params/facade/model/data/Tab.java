/*
 * Holds a message made of four optional SkinStyle sub-messages, numbered fields 1 to 4 (back, cell
 * fore, cell back, decorator back), and its Builder, in the Protocol Buffers GeneratedMessageV3
 * style. A style counts as present only when its reference is non-null, and each getter returns
 * SkinStyle's default instance for an absent one. Bytes reach a Tab through PARSER, which runs the
 * stream constructor. A Builder gathers values by merging, and buildPartial copies them into a
 * fresh Tab through the static setters. The writer emits present fields in number order and then
 * the unknown fields, while the size and hash code are computed once and cached in inherited
 * fields.
 */
package com.baidu.input.ime.params.facade.model.data;

import com.baidu.AbstractMessageBuilder;
import com.baidu.AbstractMessageParser;
import com.baidu.ActionHandler2;
import com.google.protobuf.CodedInputStream;
import com.baidu.ConfigData2;
import com.baidu.EmotionTaskContract;
import com.google.protobuf.ExtensionRegistryLite;
import com.baidu.Message2;
import com.baidu.MessageParser;
import com.baidu.ProtoMessage;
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

/**
 * Besides the four style references, a Tab uses the inherited unknownFields, memoizedSize and
 * memoizedHashCode fields, which equals, g, hashCode and the writer all read.
 */
public final class Tab extends GeneratedMessageV3 implements ActionHandler2 {
    public static final long serialVersionUID = 0L;
    /**
     * Built by the no-argument constructor, so all four styles are null; it is the shared empty
     * value returned by getDefaultInstance and the short-circuit case in mergeFromTab and
     * toMessageBuilder.
     */
    public static final Tab DEFAULT_INSTANCE;
    /**
     * Shared by parser(), rawParser() and i(); the Builder's mergeFromStream parses through it.
     */
    public static final MessageParser<Tab> PARSER;
    /**
     * Three-state cache read by a(): -1 means not yet checked, 1 means initialized and 0 means not
     * initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Each style field is null when absent; the has methods, g, the writer and the stream
     * constructor all read that null as absence.
     */
    public SkinStyle backStyle_;
    public SkinStyle cellBackStyle_;
    public SkinStyle cellForeStyle_;
    public SkinStyle decoratorBackStyle_;

    static {
        // DEFAULT_INSTANCE is created before PARSER, and both are final and set only here. The
        // AppMethodBeat i and o calls around this and the other bodies pass the same number at
        // entry and at each exit.
        AppMethodBeat.i(83278);
        DEFAULT_INSTANCE = new Tab();
        PARSER = new AbstractMessageParser() {
            // Entry point of the generic parser interface; it delegates to parsePartialFrom and
            // returns the Tab as a plain Object.
            @Override
            public Object a(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
                AppMethodBeat.i(66363);
                Tab tab = parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
                AppMethodBeat.o(66363);
                return tab;
            }

            // Runs the stream constructor, so a parse failure surfaces as the
            // InvalidProtocolBufferException that the constructor throws.
            public Tab parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
                AppMethodBeat.i(66358);
                Tab tab = new Tab(paramCodedInputStream, paramExtensionRegistryLite);
                AppMethodBeat.o(66358);
                return tab;
            }
        };
        AppMethodBeat.o(83278);
    }

    /**
     * Mutable counterpart of Tab. For each style it keeps a plain value and a field holder, and
     * when the holder is non-null, buildPartial and the merge methods use the holder in place of
     * the plain value.
     */
    public static final class Builder extends GeneratedMessageV3.b implements ActionHandler2 {
        public SkinStyle backStyle_;
        public SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> backStyleBuilder_;
        public SkinStyle cellForeStyle_;
        public SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> cellForeStyleBuilder_;
        public SkinStyle cellBackStyle_;
        public SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> cellBackStyleBuilder_;
        public SkinStyle decoratorBackStyle_;
        public SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> decoratorBackStyleBuilder_;

        /**
         * Both constructors call maybeForceBuilderInitialization, which reads
         * alwaysUseFieldBuilders and discards the result, so no holder is created here and all
         * four start null.
         */
        public Builder() {
            AppMethodBeat.i(109675);
            maybeForceBuilderInitialization();
            AppMethodBeat.o(109675);
        }

        /**
         * Used by newBuilderWithParent; the parent goes to the superclass constructor before the
         * shared initialization call.
         */
        public Builder(GeneratedMessageV3.c parent) {
            super(parent);
            AppMethodBeat.i(109679);
            maybeForceBuilderInitialization();
            AppMethodBeat.o(109679);
        }

        /**
         * Typed alias of mergeFromStream for AbstractMessageBuilder callers, returning this
         * builder.
         */
        @Override
        public AbstractMessageBuilder.a_2 a_8(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            AppMethodBeat.i(110069);
            mergeFromStream(paramCodedInputStream, paramExtensionRegistryLite);
            AppMethodBeat.o(110069);
            return this;
        }

        /**
         * Alias of setFieldSelf, returned as GeneratedMessageV3.b.
         */
        @Override
        public GeneratedMessageV3.b b_5(Descriptors.FieldDescriptor field, Object value) {
            AppMethodBeat.i(110039);
            Tab.Builder builder = setFieldSelf(field, value);
            AppMethodBeat.o(110039);
            return builder;
        }

        /**
         * Checked build that delegates to buildTab, so it can throw UninitializedMessageException
         * where v() and v_2() cannot.
         */
        @Override
        public ConfigData2 build() {
            AppMethodBeat.i(110135);
            Tab buildTab = buildTab();
            AppMethodBeat.o(110135);
            return buildTab;
        }

        /**
         * Returns Tab's shared default instance, not the result of building this builder.
         */
        @Override
        public ConfigData2 c() {
            AppMethodBeat.i(110181);
            Tab defaultInstance = defaultInstance();
            AppMethodBeat.o(110181);
            return defaultInstance;
        }

        /**
         * Alias of copyBuilder, as are clone_2 and clone.
         */
        @Override
        public AbstractMessageBuilder.a_2 clone_3() {
            AppMethodBeat.i(110087);
            Tab.Builder clone = copyBuilder();
            AppMethodBeat.o(110087);
            return clone;
        }

        /**
         * Merge rule shared by all four merge methods. When there is no holder but a current value
         * exists, the incoming style is merged into a builder seeded from the current value, and
         * that builder's partial result replaces the field.
         */
        public Tab.Builder mergeDecoratorBackStyle(SkinStyle skinStyle) {
            AppMethodBeat.i(109994);
            SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> fieldBuilder = this.decoratorBackStyleBuilder_;
            // With no holder, the plain value is updated and m() is called afterwards. With a
            // holder, the incoming style goes to the holder's a method and the plain field is left
            // untouched.
            if (fieldBuilder == null) {
                SkinStyle current = this.decoratorBackStyle_;
                if (current != null) {
                    SkinStyle.Builder builder = SkinStyle.newBuilder(current);
                    builder.mergeFromSkinStyle(skinStyle);
                    this.decoratorBackStyle_ = builder.buildPartial();
                } else {
                    // There is nothing to merge into, so the incoming instance itself is stored.
                    this.decoratorBackStyle_ = skinStyle;
                }
                m();
            } else {
                fieldBuilder.a(skinStyle);
            }
            AppMethodBeat.o(109994);
            return this;
        }

        /**
         * Returns ThemeProto's accessor table after passing the Tab and Builder classes to its a
         * method, which happens on every call.
         */
        @Override
        public GeneratedMessageV3.f j() {
            AppMethodBeat.i(109670);
            GeneratedMessageV3.f accessors = ThemeProto.decoratorPanelStyleAccessors;
            accessors.a(Tab.class, Tab.Builder.class);
            AppMethodBeat.o(109670);
            return accessors;
        }

        /**
         * Only reads the flag; the returned boolean is dropped.
         */
        public final void maybeForceBuilderInitialization() {
            AppMethodBeat.i(109682);
            Tab.alwaysUseFieldBuilders();
            AppMethodBeat.o(109682);
        }

        /**
         * Same descriptor that Tab.getDescriptor returns.
         */
        @Override
        public Descriptors.b q() {
            return ThemeProto.decoratorPanelStyleDescriptor;
        }

        /**
         * Unchecked build through buildPartial.
         */
        @Override
        public ConfigData2 v() {
            AppMethodBeat.i(110130);
            Tab buildPartial = buildPartial();
            AppMethodBeat.o(110130);
            return buildPartial;
        }

        /**
         * Alias of mergeFromAny.
         */
        @Override
        public AbstractMessageBuilder.a_2 a_11(ConfigData2 configData2) {
            AppMethodBeat.i(110075);
            mergeFromAny(configData2);
            AppMethodBeat.o(110075);
            return this;
        }

        /**
         * Another alias of setFieldSelf, typed for ConfigData2.a_2 callers.
         */
        @Override
        public ConfigData2.a_2 b(Descriptors.FieldDescriptor field, Object value) {
            AppMethodBeat.i(110103);
            Tab.Builder builder = setFieldSelf(field, value);
            AppMethodBeat.o(110103);
            return builder;
        }

        /**
         * Checked build alias, the same as build().
         */
        @Override
        public ProtoMessage build_2() {
            AppMethodBeat.i(110167);
            Tab buildTab = buildTab();
            AppMethodBeat.o(110167);
            return buildTab;
        }

        /**
         * Same object as Tab.getDefaultInstance().
         */
        public Tab defaultInstance() {
            AppMethodBeat.i(109698);
            Tab defaultInstance = Tab.getDefaultInstance();
            AppMethodBeat.o(109698);
            return defaultInstance;
        }

        /**
         * Alias of copyBuilder, typed as GeneratedMessageV3.b.
         */
        @Override
        public GeneratedMessageV3.b clone_2() {
            AppMethodBeat.i(110061);
            Tab.Builder copyBuilder = copyBuilder();
            AppMethodBeat.o(110061);
            return copyBuilder;
        }

        /**
         * Unchecked build alias, the same as v().
         */
        @Override
        public ProtoMessage v_2() {
            AppMethodBeat.i(110161);
            Tab buildPartial = buildPartial();
            AppMethodBeat.o(110161);
            return buildPartial;
        }

        /**
         * Alias of mergeFromStream, typed for Message2.a_2 callers.
         */
        @Override
        public Message2.a_2 a(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            AppMethodBeat.i(110185);
            mergeFromStream(paramCodedInputStream, paramExtensionRegistryLite);
            AppMethodBeat.o(110185);
            return this;
        }

        /**
         * Alias of setUnknownFieldsSelf, which replaces the unknown fields rather than merging
         * them.
         */
        @Override
        public AbstractMessageBuilder.a_2 b(UnknownFieldSet unknownFields) {
            AppMethodBeat.i(110064);
            Tab.Builder builder = setUnknownFieldsSelf(unknownFields);
            AppMethodBeat.o(110064);
            return builder;
        }

        /**
         * Runs buildPartial first and then the a() check on the result. Only when that check
         * returns false is an UninitializedMessageException built from the partial message and
         * thrown.
         */
        public Tab buildTab() {
            AppMethodBeat.i(109702);
            Tab buildPartial = buildPartial();
            if (!buildPartial.a()) {
                UninitializedMessageException newUninitializedMessageException = AbstractMessageBuilder.a_2.b(buildPartial);
                AppMethodBeat.o(109702);
                throw newUninitializedMessageException;
            }
            AppMethodBeat.o(109702);
            return buildPartial;
        }

        /**
         * Same merge rule as mergeDecoratorBackStyle, applied to the cell fore style and its
         * holder.
         */
        public Tab.Builder mergeCellForeStyle(SkinStyle skinStyle) {
            AppMethodBeat.i(109879);
            SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> fieldBuilder = this.cellForeStyleBuilder_;
            if (fieldBuilder == null) {
                SkinStyle current = this.cellForeStyle_;
                if (current != null) {
                    SkinStyle.Builder builder = SkinStyle.newBuilder(current);
                    builder.mergeFromSkinStyle(skinStyle);
                    this.cellForeStyle_ = builder.buildPartial();
                } else {
                    this.cellForeStyle_ = skinStyle;
                }
                m();
            } else {
                fieldBuilder.a(skinStyle);
            }
            AppMethodBeat.o(109879);
            return this;
        }

        /**
         * Object.clone override that returns the copy made by copyBuilder.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            AppMethodBeat.i(110191);
            Tab.Builder clone = copyBuilder();
            AppMethodBeat.o(110191);
            return clone;
        }

        /**
         * Creates a Tab through the builder constructor and fills each style from the holder's b
         * result when a holder exists, or else from the plain value. A null plain value leaves
         * that field absent. Unlike buildTab, it runs no a() check.
         */
        public Tab buildPartial() {
            AppMethodBeat.i(109718);
            Tab tab = new Tab(this);
            SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> backBuilder = this.backStyleBuilder_;
            if (backBuilder == null) {
                Tab.setBackStyle(tab, this.backStyle_);
            } else {
                Tab.setBackStyle(tab, backBuilder.b());
            }
            SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> cellForeBuilder = this.cellForeStyleBuilder_;
            if (cellForeBuilder == null) {
                Tab.setCellForeStyle(tab, this.cellForeStyle_);
            } else {
                Tab.setCellForeStyle(tab, cellForeBuilder.b());
            }
            SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> cellBackBuilder = this.cellBackStyleBuilder_;
            if (cellBackBuilder == null) {
                Tab.setCellBackStyle(tab, this.cellBackStyle_);
            } else {
                Tab.setCellBackStyle(tab, cellBackBuilder.b());
            }
            SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> decoratorBackBuilder = this.decoratorBackStyleBuilder_;
            if (decoratorBackBuilder == null) {
                Tab.setDecoratorBackStyle(tab, this.decoratorBackStyle_);
            } else {
                Tab.setDecoratorBackStyle(tab, decoratorBackBuilder.b());
            }
            l();
            AppMethodBeat.o(109718);
            return tab;
        }

        /**
         * Alias of mergeFromAny, typed for ConfigData2.a_2.
         */
        @Override
        public ConfigData2.a_2 a(ConfigData2 configData2) {
            AppMethodBeat.i(110139);
            mergeFromAny(configData2);
            AppMethodBeat.o(110139);
            return this;
        }

        /**
         * Alias of setUnknownFieldsSelf.
         */
        @Override
        public GeneratedMessageV3.b b_6(UnknownFieldSet unknownFields) {
            AppMethodBeat.i(110029);
            Tab.Builder builder = setUnknownFieldsSelf(unknownFields);
            AppMethodBeat.o(110029);
            return builder;
        }

        /**
         * Copy produced by the superclass clone_2, cast back to Tab.Builder.
         */
        public Tab.Builder copyBuilder() {
            AppMethodBeat.i(109720);
            Tab.Builder builder = (Tab.Builder) super.clone_2();
            AppMethodBeat.o(109720);
            return builder;
        }

        /**
         * Alias of mergeFromStream, typed for ProtoMessage.a_2 callers.
         */
        @Override
        public ProtoMessage.a_2 a_7(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            AppMethodBeat.i(110149);
            mergeFromStream(paramCodedInputStream, paramExtensionRegistryLite);
            AppMethodBeat.o(110149);
            return this;
        }

        /**
         * Delegates to the superclass b_5 and returns this builder so calls can be chained.
         */
        public Tab.Builder setFieldSelf(Descriptors.FieldDescriptor field, Object value) {
            AppMethodBeat.i(109751);
            super.b_5(field, value);
            Tab.Builder builder = (Tab.Builder) this;
            AppMethodBeat.o(109751);
            return builder;
        }

        /**
         * Alias of addRepeatedFieldSelf.
         */
        @Override
        public GeneratedMessageV3.b a_10(Descriptors.FieldDescriptor field, Object value) {
            AppMethodBeat.i(110054);
            Tab.Builder builder = addRepeatedFieldSelf(field, value);
            AppMethodBeat.o(110054);
            return builder;
        }

        /**
         * Same merge rule, applied to the cell back style.
         */
        public Tab.Builder mergeCellBackStyle(SkinStyle skinStyle) {
            AppMethodBeat.i(109941);
            SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> fieldBuilder = this.cellBackStyleBuilder_;
            if (fieldBuilder == null) {
                SkinStyle current = this.cellBackStyle_;
                if (current != null) {
                    SkinStyle.Builder builder = SkinStyle.newBuilder(current);
                    builder.mergeFromSkinStyle(skinStyle);
                    this.cellBackStyle_ = builder.buildPartial();
                } else {
                    this.cellBackStyle_ = skinStyle;
                }
                m();
            } else {
                fieldBuilder.a(skinStyle);
            }
            AppMethodBeat.o(109941);
            return this;
        }

        /**
         * Alias of addRepeatedFieldSelf, typed for ConfigData2.a_2.
         */
        @Override
        public ConfigData2.a_2 a(Descriptors.FieldDescriptor field, Object value) {
            AppMethodBeat.i(110117);
            Tab.Builder builder = addRepeatedFieldSelf(field, value);
            AppMethodBeat.o(110117);
            return builder;
        }

        /**
         * Alias of mergeUnknownFieldsSelf.
         */
        @Override
        public GeneratedMessageV3.b a_12(UnknownFieldSet unknownFields) {
            AppMethodBeat.i(110034);
            Tab.Builder mergeUnknownFieldsSelf = mergeUnknownFieldsSelf(unknownFields);
            AppMethodBeat.o(110034);
            return mergeUnknownFieldsSelf;
        }

        /**
         * Alias of mergeUnknownFieldsSelf, typed for ConfigData2.a_2.
         */
        @Override
        public ConfigData2.a_2 a(UnknownFieldSet unknownFields) {
            AppMethodBeat.i(110097);
            Tab.Builder mergeUnknownFieldsSelf = mergeUnknownFieldsSelf(unknownFields);
            AppMethodBeat.o(110097);
            return mergeUnknownFieldsSelf;
        }

        /**
         * Passes the value to the superclass a_10 and returns this builder.
         */
        public Tab.Builder addRepeatedFieldSelf(Descriptors.FieldDescriptor field, Object value) {
            AppMethodBeat.i(109730);
            super.a_10(field, value);
            Tab.Builder builder = (Tab.Builder) this;
            AppMethodBeat.o(109730);
            return builder;
        }

        /**
         * A Tab argument goes through the field-by-field mergeFromTab, and any other message goes
         * to the superclass a_11.
         */
        public Tab.Builder mergeFromAny(ConfigData2 configData2) {
            AppMethodBeat.i(109758);
            if (configData2 instanceof Tab) {
                mergeFromTab((Tab) configData2);
                AppMethodBeat.o(109758);
                return this;
            }
            super.a_11(configData2);
            AppMethodBeat.o(109758);
            return this;
        }

        /**
         * Replacing counterpart of mergeUnknownFieldsSelf; delegates to the superclass b_6.
         */
        public final Tab.Builder setUnknownFieldsSelf(UnknownFieldSet unknownFields) {
            AppMethodBeat.i(110026);
            Tab.Builder builder = (Tab.Builder) super.b_6(unknownFields);
            AppMethodBeat.o(110026);
            return builder;
        }

        /**
         * Only the source's present styles are merged, so an absent style in tab leaves the
         * builder's value as it was. For example, if the builder holds backStyle A and tab has
         * only cellForeStyle B, backStyle is still A afterwards and cellForeStyle comes from B.
         */
        public Tab.Builder mergeFromTab(Tab tab) {
            AppMethodBeat.i(109774);
            // Identity check, so merging the shared empty instance touches nothing, not even the
            // unknown fields or m(). A null tab passes this check and fails at the first has call.
            if (tab == Tab.getDefaultInstance()) {
                AppMethodBeat.o(109774);
                return this;
            }
            if (tab.hasBackStyle()) {
                mergeBackStyle(tab.getBackStyle());
            }
            if (tab.hasCellForeStyle()) {
                mergeCellForeStyle(tab.getCellForeStyle());
            }
            if (tab.hasCellBackStyle()) {
                mergeCellBackStyle(tab.getCellBackStyle());
            }
            if (tab.hasDecoratorBackStyle()) {
                mergeDecoratorBackStyle(tab.getDecoratorBackStyle());
            }
            // The source's unknown fields are merged after the known ones, then m() runs once for
            // the whole merge.
            mergeUnknownFieldsSelf(Tab.getUnknownFields(tab));
            m();
            AppMethodBeat.o(109774);
            return this;
        }

        /**
         * Parses a whole Tab from the stream and merges it into this builder rather than replacing
         * the builder's values.
         */
        public Tab.Builder mergeFromStream(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
            AppMethodBeat.i(109784);
            Tab unfinished = null;
            Tab parsed;
            try {
                try {
                    parsed = (Tab) Tab.rawParser().a(paramCodedInputStream, paramExtensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // The exception's a result is kept as the partial message, and the IOException
                    // returned by its b method is what gets thrown.
                    unfinished = (Tab) e.a();
                    IOException ioException = e.b();
                    AppMethodBeat.o(109784);
                    throw ioException;
                }
            } catch (Throwable e) {
                // Keep whatever was parsed before the failure.
                if (unfinished != null) {
                    mergeFromTab(unfinished);
                }
                AppMethodBeat.o(109784);
                throw e;
            }
            // Reached only after a successful parse; the parsed Tab is merged field by field.
            if (parsed != null) {
                mergeFromTab(parsed);
            }
            AppMethodBeat.o(109784);
            return this;
        }

        /**
         * Same merge rule, applied to the back style.
         */
        public Tab.Builder mergeBackStyle(SkinStyle skinStyle) {
            AppMethodBeat.i(109820);
            SingleFieldHolder<SkinStyle, SkinStyle.Builder, EmotionTaskContract> fieldBuilder = this.backStyleBuilder_;
            if (fieldBuilder == null) {
                SkinStyle current = this.backStyle_;
                if (current != null) {
                    SkinStyle.Builder builder = SkinStyle.newBuilder(current);
                    builder.mergeFromSkinStyle(skinStyle);
                    this.backStyle_ = builder.buildPartial();
                } else {
                    this.backStyle_ = skinStyle;
                }
                m();
            } else {
                fieldBuilder.a(skinStyle);
            }
            AppMethodBeat.o(109820);
            return this;
        }

        /**
         * Merging counterpart of setUnknownFieldsSelf; delegates to the superclass a_12 and
         * returns this builder.
         */
        public final Tab.Builder mergeUnknownFieldsSelf(UnknownFieldSet unknownFields) {
            AppMethodBeat.i(110021);
            super.a_12(unknownFields);
            Tab.Builder builder = (Tab.Builder) this;
            AppMethodBeat.o(110021);
            return builder;
        }
    }

    /**
     * Used by buildPartial. The style fields start null and are filled in afterwards by the static
     * setters.
     */
    public Tab(GeneratedMessageV3.b<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the stream constructor; it leaves every
     * style null.
     */
    public Tab() {}

    public static Tab getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.b getDescriptor() {
        return ThemeProto.decoratorPanelStyleDescriptor;
    }

    /**
     * Starts from DEFAULT_INSTANCE, so toMessageBuilder takes its empty branch and the builder has
     * no styles set.
     */
    public static Builder newBuilder() {
        AppMethodBeat.i(83184);
        Builder builder = DEFAULT_INSTANCE.toMessageBuilder();
        AppMethodBeat.o(83184);
        return builder;
    }

    public static MessageParser<Tab> parser() {
        return PARSER;
    }

    /**
     * Static writers used by buildPartial on a just-created Tab. Each stores the reference as
     * given, including null, and returns it.
     */
    public static SkinStyle setBackStyle(Tab tab, SkinStyle skinStyle) {
        tab.backStyle_ = skinStyle;
        return skinStyle;
    }

    public static SkinStyle setCellForeStyle(Tab tab, SkinStyle skinStyle) {
        tab.cellForeStyle_ = skinStyle;
        return skinStyle;
    }

    public static SkinStyle setCellBackStyle(Tab tab, SkinStyle skinStyle) {
        tab.cellBackStyle_ = skinStyle;
        return skinStyle;
    }

    public static SkinStyle setDecoratorBackStyle(Tab tab, SkinStyle skinStyle) {
        tab.decoratorBackStyle_ = skinStyle;
        return skinStyle;
    }

    /**
     * Returns the inherited GeneratedMessageV3 flag r_2 unchanged.
     */
    public static boolean alwaysUseFieldBuilders() {
        return GeneratedMessageV3.r_2;
    }

    /**
     * Same object as parser() and i().
     */
    public static MessageParser rawParser() {
        return PARSER;
    }

    /**
     * Returns a new empty builder, not one seeded from this message, which toBuilder provides
     * instead.
     */
    @Override
    public ConfigData2.a_2 e() {
        AppMethodBeat.i(83227);
        Builder builder = newBuilderForType();
        AppMethodBeat.o(83227);
        return builder;
    }

    /**
     * Two Tabs are equal when each style has the same presence, equal values where present, and
     * equal unknown fields. Presence is compared first, so an absent style does not match a style
     * set explicitly to SkinStyle's default instance, even though both getters return that same
     * default.
     */
    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(83122);
        if (obj == this) {
            AppMethodBeat.o(83122);
            return true;
        } else if (!(obj instanceof Tab)) {
            boolean equals = super.equals(obj);
            AppMethodBeat.o(83122);
            return equals;
        } else {
            Tab tab = (Tab) obj;
            if (hasBackStyle() != tab.hasBackStyle()) {
                AppMethodBeat.o(83122);
                return false;
            } else if (hasBackStyle() && !getBackStyle().equals(tab.getBackStyle())) {
                AppMethodBeat.o(83122);
                return false;
            } else if (hasCellForeStyle() != tab.hasCellForeStyle()) {
                AppMethodBeat.o(83122);
                return false;
            } else if (hasCellForeStyle() && !getCellForeStyle().equals(tab.getCellForeStyle())) {
                AppMethodBeat.o(83122);
                return false;
            } else if (hasCellBackStyle() != tab.hasCellBackStyle()) {
                AppMethodBeat.o(83122);
                return false;
            } else if (hasCellBackStyle() && !getCellBackStyle().equals(tab.getCellBackStyle())) {
                AppMethodBeat.o(83122);
                return false;
            } else if (hasDecoratorBackStyle() != tab.hasDecoratorBackStyle()) {
                AppMethodBeat.o(83122);
                return false;
            } else if (hasDecoratorBackStyle() && !getDecoratorBackStyle().equals(tab.getDecoratorBackStyle())) {
                AppMethodBeat.o(83122);
                return false;
            } else if (!this.unknownFields.equals(tab.unknownFields)) {
                AppMethodBeat.o(83122);
                return false;
            } else {
                AppMethodBeat.o(83122);
                return true;
            }
        }
    }

    /**
     * Encoded byte size, cached in memoizedSize, where -1 means not yet computed. It adds a term
     * for each present style, passing field numbers 1 to 4 in the order the writer uses, and then
     * the size of the unknown fields.
     */
    @Override
    public int g() {
        AppMethodBeat.i(83118);
        int i = this.memoizedSize;
        if (i != -1) {
            AppMethodBeat.o(83118);
            return i;
        }
        int i2 = 0;
        if (this.backStyle_ != null) {
            i2 = 0 + CodedOutputStream.f(1, getBackStyle());
        }
        if (this.cellForeStyle_ != null) {
            i2 += CodedOutputStream.f(2, getCellForeStyle());
        }
        if (this.cellBackStyle_ != null) {
            i2 += CodedOutputStream.f(3, getCellBackStyle());
        }
        if (this.decoratorBackStyle_ != null) {
            i2 += CodedOutputStream.f(4, getDecoratorBackStyle());
        }
        // The total is stored before returning, so later calls return the cached value without
        // recomputing.
        int size = i2 + this.unknownFields.g();
        this.memoizedSize = size;
        AppMethodBeat.o(83118);
        return size;
    }

    /**
     * Hash cached in memoizedHashCode, where 0 means not yet computed. Each present style mixes in
     * its field number and its hash, and absent styles add nothing. With only backStyle set, h =
     * 779 + descriptorHash, then h = ((h*37)+1)*53 + backHash, and the result is h*29 +
     * unknownHash, all in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
        AppMethodBeat.i(83126);
        int i = this.memoizedHashCode;
        if (i != 0) {
            AppMethodBeat.o(83126);
            return i;
        }
        int hashCode = 779 + getDescriptor().hashCode();
        if (hasBackStyle()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getBackStyle().hashCode();
        }
        if (hasCellForeStyle()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getCellForeStyle().hashCode();
        }
        if (hasCellBackStyle()) {
            hashCode = (((hashCode * 37) + 3) * 53) + getCellBackStyle().hashCode();
        }
        if (hasDecoratorBackStyle()) {
            hashCode = (((hashCode * 37) + 4) * 53) + getDecoratorBackStyle().hashCode();
        }
        // If the final value comes out as 0, it matches the not-computed marker, so it is
        // recomputed on each call.
        int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode2;
        AppMethodBeat.o(83126);
        return hashCode2;
    }

    /**
     * Instance access to the shared PARSER.
     */
    @Override
    public MessageParser<Tab> i() {
        return PARSER;
    }

    /**
     * Same accessor table as the builder's j(), with the same a call on each use.
     */
    @Override
    public GeneratedMessageV3.f l() {
        AppMethodBeat.i(83050);
        GeneratedMessageV3.f accessors = ThemeProto.decoratorPanelStyleAccessors;
        accessors.a(Tab.class, Builder.class);
        AppMethodBeat.o(83050);
        return accessors;
    }

    /**
     * Each style getter returns SkinStyle's default instance when the field is null, so a getter
     * cannot show presence; the matching has method does.
     */
    public SkinStyle getBackStyle() {
        AppMethodBeat.i(83054);
        SkinStyle skinStyle = this.backStyle_;
        if (skinStyle == null) {
            skinStyle = SkinStyle.getDefaultInstance();
        }
        AppMethodBeat.o(83054);
        return skinStyle;
    }

    public SkinStyle getCellBackStyle() {
        AppMethodBeat.i(83075);
        SkinStyle skinStyle = this.cellBackStyle_;
        if (skinStyle == null) {
            skinStyle = SkinStyle.getDefaultInstance();
        }
        AppMethodBeat.o(83075);
        return skinStyle;
    }

    public SkinStyle getCellForeStyle() {
        AppMethodBeat.i(83065);
        SkinStyle skinStyle = this.cellForeStyle_;
        if (skinStyle == null) {
            skinStyle = SkinStyle.getDefaultInstance();
        }
        AppMethodBeat.o(83065);
        return skinStyle;
    }

    public SkinStyle getDecoratorBackStyle() {
        AppMethodBeat.i(83087);
        SkinStyle skinStyle = this.decoratorBackStyle_;
        if (skinStyle == null) {
            skinStyle = SkinStyle.getDefaultInstance();
        }
        AppMethodBeat.o(83087);
        return skinStyle;
    }

    @Override
    public ConfigData2.a_2 toBuilder() {
        AppMethodBeat.i(83225);
        Builder builder = toMessageBuilder();
        AppMethodBeat.o(83225);
        return builder;
    }

    /**
     * Presence test used by equals, hashCode and mergeFromTab; g and the writer check the field
     * directly with the same meaning.
     */
    public boolean hasBackStyle() {
        return this.backStyle_ != null;
    }

    public boolean hasCellBackStyle() {
        return this.cellBackStyle_ != null;
    }

    public boolean hasCellForeStyle() {
        return this.cellForeStyle_ != null;
    }

    public boolean hasDecoratorBackStyle() {
        return this.decoratorBackStyle_ != null;
    }

    /**
     * Static access to another Tab's unknown fields, used by mergeFromTab.
     */
    public static UnknownFieldSet getUnknownFields(Tab tab) {
        return tab.unknownFields;
    }

    /**
     * Builder seeded by merging tab into an empty builder. The default instance yields an empty
     * builder, and a null tab throws at mergeFromTab's first has call.
     */
    public static Builder newBuilder(Tab tab) {
        AppMethodBeat.i(83190);
        Builder builder = DEFAULT_INSTANCE.toMessageBuilder();
        builder.mergeFromTab(tab);
        AppMethodBeat.o(83190);
        return builder;
    }

    /**
     * Returns the shared DEFAULT_INSTANCE through getDefaultInstanceForType.
     */
    @Override
    public ConfigData2 c() {
        AppMethodBeat.i(83247);
        Tab defaultInstanceForType = getDefaultInstanceForType();
        AppMethodBeat.o(83247);
        return defaultInstanceForType;
    }

    /**
     * Returns the stored set itself.
     */
    @Override
    public final UnknownFieldSet d() {
        return this.unknownFields;
    }

    /**
     * Alias of newBuilderForType, giving an empty builder.
     */
    @Override
    public ProtoMessage.a_2 e_4() {
        AppMethodBeat.i(83234);
        Builder builder = newBuilderForType();
        AppMethodBeat.o(83234);
        return builder;
    }

    /**
     * Alias of toBuilder, giving a builder seeded with this message.
     */
    @Override
    public ProtoMessage.a_2 toBuilder_2() {
        AppMethodBeat.i(83231);
        Builder builder = toMessageBuilder();
        AppMethodBeat.o(83231);
        return builder;
    }

    /**
     * Builder tied to the given parent through newBuilderWithParent; it starts empty.
     */
    @Override
    public ConfigData2.a_2 a(GeneratedMessageV3.c parent) {
        AppMethodBeat.i(83222);
        Builder builder = newBuilderWithParent(parent);
        AppMethodBeat.o(83222);
        return builder;
    }

    public Tab getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same as the static newBuilder, so this Tab's fields are not copied.
     */
    public Builder newBuilderForType() {
        AppMethodBeat.i(83180);
        Builder builder = newBuilder();
        AppMethodBeat.o(83180);
        return builder;
    }

    /**
     * Both branches create a new Builder. Only a Tab other than the default instance is then
     * merged in, so the default instance yields an empty builder without a merge call.
     */
    public Builder toMessageBuilder() {
        AppMethodBeat.i(83199);
        Builder builder;
        if (this == DEFAULT_INSTANCE) {
            builder = new Builder();
        } else {
            builder = new Builder();
            builder.mergeFromTab(this);
        }
        AppMethodBeat.o(83199);
        return builder;
    }

    /**
     * No field is checked here. When the cache holds -1, it is set to 1 and true is returned, and
     * a cached 0 makes it return false.
     */
    @Override
    public final boolean a() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes each present style as field 1 to 4 in ascending order through the stream's b method,
     * the same order g counts them in, and then appends the unknown fields.
     */
    @Override
    public void a(CodedOutputStream codedOutputStream) throws IOException {
        AppMethodBeat.i(83106);
        if (this.backStyle_ != null) {
            codedOutputStream.b(1, getBackStyle());
        }
        if (this.cellForeStyle_ != null) {
            codedOutputStream.b(2, getCellForeStyle());
        }
        if (this.cellBackStyle_ != null) {
            codedOutputStream.b(3, getCellBackStyle());
        }
        if (this.decoratorBackStyle_ != null) {
            codedOutputStream.b(4, getDecoratorBackStyle());
        }
        this.unknownFields.a(codedOutputStream);
        AppMethodBeat.o(83106);
    }

    /**
     * Parses one Tab from the stream field by field. A repeated occurrence of a style field is
     * merged with the value read before it instead of replacing it. Whatever was parsed before a
     * failure stays in this object, with the unknown fields attached, when the exception
     * propagates.
     */
    public Tab(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        AppMethodBeat.i(83045);
        // A null registry is rejected with NullPointerException before any byte is read.
        if (extensionRegistryLite == null) {
            NullPointerException nullPointerException = new NullPointerException();
            AppMethodBeat.o(83045);
            throw nullPointerException;
        }
        // Gathers fields this message does not recognise, which the writer later appends, so they
        // survive a parse and rewrite.
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.j();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag of 0 skips every branch and ends the loop at done = true.
                    int tag = codedInputStream.r();
                    if (tag != 0) {
                        SkinStyle.Builder subBuilder = null;
                        // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited messages.
                        if (tag == 10) {
                            // If backStyle was already read, a builder seeded from it is kept. The
                            // newly read value is then merged into that builder, and its partial
                            // result becomes the field.
                            if (this.backStyle_ != null) {
                                subBuilder = this.backStyle_.toMessageBuilder();
                            }
                            this.backStyle_ = codedInputStream.a(SkinStyle.rawParser(), extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFromSkinStyle(this.backStyle_);
                                this.backStyle_ = subBuilder.buildPartial();
                            }
                            continue;
                        }
                        if (tag == 18) {
                            if (this.cellForeStyle_ != null) {
                                subBuilder = this.cellForeStyle_.toMessageBuilder();
                            }
                            this.cellForeStyle_ = codedInputStream.a(SkinStyle.rawParser(), extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFromSkinStyle(this.cellForeStyle_);
                                this.cellForeStyle_ = subBuilder.buildPartial();
                            }
                            continue;
                        }
                        if (tag == 26) {
                            if (this.cellBackStyle_ != null) {
                                subBuilder = this.cellBackStyle_.toMessageBuilder();
                            }
                            this.cellBackStyle_ = codedInputStream.a(SkinStyle.rawParser(), extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFromSkinStyle(this.cellBackStyle_);
                                this.cellBackStyle_ = subBuilder.buildPartial();
                            }
                            continue;
                        }
                        if (tag == 34) {
                            if (this.decoratorBackStyle_ != null) {
                                subBuilder = this.decoratorBackStyle_.toMessageBuilder();
                            }
                            this.decoratorBackStyle_ = codedInputStream.a(SkinStyle.rawParser(), extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFromSkinStyle(this.decoratorBackStyle_);
                                this.decoratorBackStyle_ = subBuilder.buildPartial();
                            }
                            continue;
                        }
                        // Any other tag goes to the inherited a method along with the
                        // unknown-field builder. A true result continues the loop, and a false
                        // result ends parsing like tag 0.
                        if (a(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are rethrown after calling the exception's a method with this
                    // partly filled Tab.
                    InvalidProtocolBufferException exception = e.a(this);
                    AppMethodBeat.o(83045);
                    throw exception;
                } catch (IOException e) {
                    // Other IOExceptions are wrapped in InvalidProtocolBufferException and handled
                    // the same way.
                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e).a(this);
                    AppMethodBeat.o(83045);
                    throw exception;
                }
            } catch (Throwable e) {
                // Runs for every failure, including the exceptions rethrown just above, so the
                // unknown fields gathered so far and the m() call are applied before the throw.
                this.unknownFields = unknownFieldsBuilder.build_2();
                m();
                AppMethodBeat.o(83045);
                throw e;
            }
        }
        // Normal completion takes the same finishing steps as the failure path.
        this.unknownFields = unknownFieldsBuilder.build_2();
        m();
        AppMethodBeat.o(83045);
    }

    /**
     * Creates an empty builder bound to parent without copying this Tab's values.
     */
    public Builder newBuilderWithParent(GeneratedMessageV3.c parent) {
        AppMethodBeat.i(83203);
        Builder builder = new Builder(parent);
        AppMethodBeat.o(83203);
        return builder;
    }
}
