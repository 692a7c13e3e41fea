/*
 * Implements IEmotion with members that throw Kotlin's NotImplementedError, except
 * getImeProductRepository, which returns a new StubSoundStore on each call. Any caller reaching
 * init, release, setType, a sendAction overload or another throwing member fails at once. An
 * instance is therefore usable only where the repository getter is the sole member called. Every
 * throw carries the same message, so the stack trace, not the text, shows which member was hit.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;

import kotlin.NotImplementedError;

public final class UnimplementedEmotion implements IEmotion {
    /**
     * Each throwing member with a trace bracket builds the error first, so its AppMethodBeat.o
     * call runs before the throw and matches the i call with the same number.
     */
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void setEmbedAssetCtrl(EmbedAssetCtrl embedAssetCtrl) {
        AppMethodBeat.i(29219);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29219);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void init() {
        AppMethodBeat.i(29228);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29228);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void sendAction(int actionCode, Bundle data) {
        AppMethodBeat.i(29245);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29245);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void sendAction(int actionCode, int msg) {
        AppMethodBeat.i(29250);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29250);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void sendAction(int actionCode, int msg, Bundle data) {
        AppMethodBeat.i(29254);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29254);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void release() {
        AppMethodBeat.i(29261);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29261);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public ThemeResourceSource getThemeResourceSource() {
        AppMethodBeat.i(29269);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29269);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public EmotionManager getEmotionManager() {
        AppMethodBeat.i(29276);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29276);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public EmotionDataSource2 getEmotionDataSource() {
        AppMethodBeat.i(29280);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29280);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void setType(int type) {
        AppMethodBeat.i(29239);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29239);
        throw notImplementedError;
    }

    /**
     * Declared to return a RecentImageStore, this throws instead of returning null, so callers get
     * an error rather than a null.
     */
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public RecentImageStore getServiceHolder() {
        AppMethodBeat.i(29286);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29286);
        throw notImplementedError;
    }

    /**
     * The one member that returns normally. StubSoundStore must be an ImeProductRepository for
     * this to compile, and no instance is cached, so each call gets a new object.
     */
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public ImeProductRepository getImeProductRepository() {
        AppMethodBeat.i(29291);
        StubSoundStore stubSoundStore = new StubSoundStore();
        AppMethodBeat.o(29291);
        return stubSoundStore;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public StringConverter2 getStringConverter() {
        AppMethodBeat.i(29312);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29312);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void refresh() {
        AppMethodBeat.i(29343);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29343);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void reset() {
        AppMethodBeat.i(29353);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29353);
        throw notImplementedError;
    }

    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public Item getItem() {
        AppMethodBeat.i(29358);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(29358);
        throw notImplementedError;
    }

    /** Throws like the other members. */
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void showDefaultPage() {
        // Unlike the members above, this throws without an AppMethodBeat bracket, so no trace call
        // runs on this path.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    /** Throws like the other members. */
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public void onAppUpgrade() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    /** Throws like the other members. */
    @Override // com.baidu.input.emotion.cocomodule.IEmotion
    public EmotionLists getEmotionLists() {
        // Also throws with no trace bracket, the same as showDefaultPage and onAppUpgrade.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
