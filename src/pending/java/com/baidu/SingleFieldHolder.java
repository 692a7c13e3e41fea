/*
 * Holds one message field as an immutable message, a lazily created builder, or both, and tells a
 * parent listener when a dirty field changes. flushState drops the cached message whenever a
 * builder exists, so reads rebuild it from the builder.
 */
package com.baidu;

public class SingleFieldHolder<MType extends AbstractMessageBuilder, BType extends AbstractMessageBuilder.Builder, IType extends BaseCallback2> implements AbstractMessageBuilder.ChangeListener {
    public AbstractMessageBuilder.ChangeListener callback;
    public BType builder;
    public MType message;
    public boolean dirty;

    public SingleFieldHolder(MType mtype, AbstractMessageBuilder.ChangeListener listener, boolean dirty) {
        InternalChecks.checkNotNull(mtype);
        this.message = mtype;
        this.callback = listener;
        this.dirty = dirty;
    }

    public SingleFieldHolder<MType, BType, IType> setMessage(MType mtype) {
        // A default-valued field with no builder is replaced outright; otherwise the new message
        // is merged into the builder.
        if (this.builder == null && this.message == this.message.getDefaultInstance()) {
            this.message = mtype;
        } else {
            getOrCreateBuilder().mergeFrom(mtype);
        }
        flushState();
        return this;
    }

    public MType getMessageAndMarkDirty() {
        this.dirty = true;
        return getOrCreateMessage();
    }

    public void clearCallback() {
        this.callback = null;
    }

    public BType getOrCreateBuilder() {
        if (this.builder == null) {
            // The holder registers as the new builder's listener, and the builder is seeded from
            // the current message and then marked clean.
            BType btype = (BType) this.message.newBuilder(this);
            this.builder = btype;
            btype.mergeFrom(this.message);
            this.builder.markClean();
        }
        return this.builder;
    }

    public MType getOrCreateMessage() {
        if (this.message == null) {
            // A null message means a builder exists, so the message is rebuilt by a partial build.
            this.message = (MType) this.builder.buildPartial();
        }
        return this.message;
    }

    public final void flushState() {
        if (this.builder != null) {
            this.message = null;
        }
        // The parent is notified only while the field is dirty, and the flag clears only after a
        // callback has run.
        if (this.dirty && this.callback != null) {
            this.callback.onChanged();
            this.dirty = false;
        }
    }

    public SingleFieldHolder<MType, BType, IType> replaceMessage(MType mtype) {
        InternalChecks.checkNotNull(mtype);
        this.message = mtype;
        // Any builder is disposed and dropped, so the given message becomes the field's value.
        if (this.builder != null) {
            this.builder.dispose();
            this.builder = null;
        }
        flushState();
        return this;
    }

    @Override
    public void onChanged() {
        flushState();
    }
}
