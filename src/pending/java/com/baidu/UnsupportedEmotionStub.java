/*
 * Placeholder implementation of IEmotion in which every member except getImeProductRepository
 * throws kotlin's NotImplementedError. getImeProductRepository instead returns a new ItemStoreStub
 * on each call, which makes repository lookup the only call that succeeds; every other call, init
 * included, fails at once. Most of the throwing members close their AppMethodBeat trace span
 * before throwing, so entry and exit stay paired. showDefaultPage, onAppUpgrade and
 * getEmotionLists throw without tracing.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;

import kotlin.NotImplementedError;

public final class UnsupportedEmotionStub implements IEmotion {
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void release() {
        // Throws before doing any work, so a cleanup path that calls release fails here.
        // NotImplementedError is an Error, so a catch of Exception does not stop it.
        AppMethodBeat.i(100603);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        // Closing the trace span before the throw keeps entry and exit paired even though the
        // method never returns.
        AppMethodBeat.o(100603);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public StringConverter2 getStringConverter() {
        // Getters also throw rather than return null, so a null check in the caller cannot get
        // around them.
        AppMethodBeat.i(100636);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100636);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void reset() {
        AppMethodBeat.i(100654);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100654);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public ImeProductRepository getImeProductRepository() {
        AppMethodBeat.i(100620);
        // A new stub on every call, so callers cannot rely on identity or on state shared between
        // calls.
        ItemStoreStub itemStoreStub = new ItemStoreStub();
        AppMethodBeat.o(100620);
        return itemStoreStub;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public EmotionDataSource2 getEmotionDataSource() {
        AppMethodBeat.i(100613);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100613);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void setCallback(EmotionCallback callback) {
        // The callback is never stored; registering one throws straight away.
        AppMethodBeat.i(100570);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100570);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void refresh() {
        // Refresh throws as well, so periodic or event-driven refresh paths fail whenever they
        // reach this stub.
        AppMethodBeat.i(100658);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100658);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public EmotionManager getEmotionManager() {
        AppMethodBeat.i(100610);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100610);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public RecentImageStore getServiceHolder() {
        AppMethodBeat.i(100619);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100619);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public Item getItem() {
        AppMethodBeat.i(100663);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100663);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public ThemeResourceSource getThemeResourceSource() {
        AppMethodBeat.i(100606);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100606);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void init() {
        // Even init throws, so this stub cannot go through a normal initialize-then-use sequence.
        AppMethodBeat.i(100579);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100579);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void onEvent(int i, Bundle bundle) {
        // All three onEvent overloads throw for every event id and argument, bundle or not.
        AppMethodBeat.i(100587);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100587);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void onEvent(int i, int i2) {
        AppMethodBeat.i(100591);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100591);
        throw error;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void onEvent(int i, int i2, Bundle bundle) {
        AppMethodBeat.i(100597);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100597);
        throw error;
    }

    @Override
    public void setMode(int i) {
        // Throws for any mode value, including 0.
        AppMethodBeat.i(100584);
        NotImplementedError error = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(100584);
        throw error;
    }

    /** Throws like the other members. */
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void showDefaultPage() {
        // Throws directly and opens no trace span, unlike the traced members above.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    /** Throws like the other members. */
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void onAppUpgrade() {
        // Like showDefaultPage, it throws with no AppMethodBeat entry or exit call.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    /** Throws like the other members. */
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public EmotionLists getEmotionLists() {
        // The exception reaches the caller from a getter that would otherwise return the lists, so
        // callers get no value back.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
