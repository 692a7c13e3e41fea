/*
 * Manages keyboard touch sounds. It fills the shared soundIds slots of AbsTouchEffect through the
 * shared soundPool, using the key sound table, and picks which slot to play for the current touch.
 * Table entry k is loaded into slot k, from assets or from a file path depending on the settings.
 * One extra final slot is kept at -1 for no sound. getSoundEffectIndex chooses a sound by
 * effectType from the pressed key, the candidate list or the panel layout, and falls back to the
 * panel layout's sound when nothing else gives one. soundIds must be allocated before any load
 * writes into it.
 */
package com.baidu;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

import java.io.IOException;

public class KeySoundPlayer extends AbsTouchEffect implements TouchEffect
{
    @Override
    public void unloadSound(Context context, int i, int i2) {
        AppMethodBeat.i(151032);
        final StringIndexTable p = AppConfig.getKeySoundTable();
        // Slot i2 is reloaded from the key sound table when the table holds an entry for it. Any
        // other slot is set to -1, which means no sound.
        if (p != null && i2 < p.getSize() && p.getStrings()[i2] != null) {
            loadSound(context, p.getStrings()[i2], i2);
        }
        else {
            AbsTouchEffect.soundIds[i2] = -1;
        }
        AppMethodBeat.o(151032);
    }
    
    /**
     * Slot n receives the pool's ID for sound s. s is treated as an asset path when useAssetSounds
     * is set, and as a file path otherwise.
     */
    public final void loadSound(Context context, String s, int n) {
        AppMethodBeat.i(151033);
        if (AppConfig.getSettings().useAssetSounds()) {
            loadSoundFromAssets(context, s, n);
        }
        else {
            loadSoundFromPath(s, n);
        }
        AppMethodBeat.o(151033);
    }
    
    @Override
    public void loadSoundFiles(Context context) {
        // Entry b of the table goes to slot b, and null entries leave their slot as it was.
        AppMethodBeat.i(151030);
        final StringIndexTable p2 = AppConfig.getKeySoundTable();
        if (p2 != null) {
            final String[] strings = p2.getStrings();
            if (strings != null) {
                final byte size = p2.getSize();
                for (byte b = 0; b < size; ++b) {
                    if (strings[b] != null) {
                        this.loadSound(context, strings[b], b);
                    }
                }
            }
        }
        // Clears the reserved last slot. With a 4-entry table, getSoundCount is 5, so slot 4
        // becomes -1; with no table, slot 0 becomes -1.
        AbsTouchEffect.soundIds[this.getSoundCount() - 1] = -1;
        AppMethodBeat.o(151030);
    }
    
    @Override
    public byte getSoundCount() {
        // The count is one more than the table size, so the last slot is the no-sound slot; it is
        // 1 when there is no table.
        AppMethodBeat.i(151031);
        final StringIndexTable p = AppConfig.getKeySoundTable();
        if (p == null) {
            byte b = 1;
            AppMethodBeat.o(151031);
            return b;
        }
        byte b = (byte)(p.getSize() + 1);
        AppMethodBeat.o(151031);
        return b;
    }
    
    @Override
    public int getDefaultSoundId() {
        // Slot 0 is the default sound. The result is -1 while soundIds has not been allocated.
        if (AbsTouchEffect.soundIds != null) {
            return AbsTouchEffect.soundIds[0];
        }
        return -1;
    }
    
    public ImeCandidateHost getCandView() {
        AppMethodBeat.i(151040);
        final ImeCandidateHost candidateHost = ImeGlobal.imeService.getCandViewWrapper().getCandidateHost();
        AppMethodBeat.o(151040);
        return candidateHost;
    }
    
    public KeyboardPanel getInputData() {
        return ImeGlobal.imeService.keyboardView.currentKeymap;
    }
    
    public int getCurrentSoundIndex() {
        // Reads the sound index from the drawable of the candidate host layout's data box. Outside
        // the A/B test, it returns -1 when the host, the layout or the drawable is missing.
        AppMethodBeat.i(151039);
        final LayoutHost host = CandidateHolderProvider.getHost();
        byte index = -1;
        if (host != null && CandidateHolderProvider.getHost().getLayout() != null) {
            FacadeDrawer drawState = null;
            if (CandidateHolderProvider.getHost().getLayout().dataBox != null) {
                drawState = CandidateHolderProvider.getHost().getLayout().dataBox.getDrawable();
            }
            // Under the A/B test, testSoundIndex takes priority over soundIndex. If both are -1,
            // or there is no drawable, the reserved slot getSoundCount() - 1 is returned instead
            // of -1; with a 4-entry table that slot is 4.
            if (ImeGlobal.isAbTestEnabled()) {
                byte soundIndex = index;
                if (drawState != null) {
                    soundIndex = drawState.testSoundIndex;
                    if (soundIndex == -1) {
                        soundIndex = drawState.soundIndex;
                    }
                }
                if (soundIndex == -1) {
                    AppMethodBeat.o(151039);
                    return this.getSoundCount() - 1;
                }
                AppMethodBeat.o(151039);
                index = soundIndex;
                return index;
            }
            else if (drawState != null) {
                AppMethodBeat.o(151039);
                index = drawState.soundIndex;
                return index;
            }
            else {
                AppMethodBeat.o(151039);
                return index;
            }
        }
        else {
            AppMethodBeat.o(151039);
            return index;
        }
    }
    
    public boolean isServiceIdle() {
        // Idle means there is no service, no keyboard view, or a view with no current keymap.
        // getSoundEffectIndex returns -1 in that case before it reads any keymap.
        final ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            final SoftKeyboardView keymapHolder = imeService.keyboardView;
            if (keymapHolder != null && keymapHolder.currentKeymap != null) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int getSoundEffectIndex() {
        AppMethodBeat.i(151036);
        if (this.isServiceIdle()) {
            AppMethodBeat.o(151036);
            return -1;
        }
        final int effectType = this.effectType;
        // An effectType of 0 returns -1 at once, without any lookup.
        if (effectType == 0) {
            AppMethodBeat.o(151036);
            return -1;
        }
        int soundId = -1;
        boolean found = false;
        CandLayout layout = null;
        StyleIndex dataBox = null;
        switch (effectType) {
            // Key press: the style comes from the key at the global keyInput index, taken from the
            // panel of whichever keymap is active. An index past the end of the key array leaves
            // no style, which leads to the layout fallback below.
            case 1: {
                KeyboardDefaults.checkSoundDisabledForKeyboard();
                final short keyIndex = (short) KeyboardPanel.keyInput.index;
                KeyItem2 keyItem2;
                // The secondary keymap is in use when its holder is the service's keyboard view.
                if (ImeGlobal.imeService.secondaryKeymapHolder == null
                        || ImeGlobal.imeService.keyboardView != ImeGlobal.imeService.secondaryKeymapHolder) {
                    final KeyItem2[] keys = this.getInputData().getCurrentPanel().getKeys();
                    if (keys != null && keyIndex < keys.length) {
                        keyItem2 = keys[keyIndex];
                    }
                    else {
                        keyItem2 = null;
                    }
                }
                else {
                    final KeyboardPanel keymap = ImeGlobal.imeService.secondaryKeymapHolder.currentKeymap;
                    if (keymap != null && keymap.getCurrentPanel() != null) {
                        final KeyItem2[] keys2 = ImeGlobal.imeService.secondaryKeymapHolder.currentKeymap.getCurrentPanel().getKeys();
                        if (keys2 != null && keyIndex < keys2.length) {
                            keyItem2 = keys2[keyIndex];
                        }
                        else {
                            keyItem2 = null;
                        }
                    }
                    else {
                        keyItem2 = null;
                    }
                }
                if (keyItem2 != null) {
                    dataBox = keyItem2.style;
                }
                break;
            }
            case 2:
            case 3: {
                final ImeCandidateHost candView = this.getCandView();
                // The candidate list is the region's section loader (its cells and styles).
                if (candView == null || candView.getSkinConfig() == null || candView.getSkinConfig().stateHandler == null) {
                    break;
                }
                byte itemSoundId = -1;
                // For type 3 with a non-zero offsetY, the entry at that offset gives its
                // drawable's soundId directly, and the style check below is skipped. An offsetY of
                // 0 also counts as found, so the result stays -1.
                if (this.effectType == 3) {
                    final int offsetY = candView.getOffsetY();
                    if (offsetY != 0) {
                        final DrawState item = candView.getSkinConfig().stateHandler.getEntry(offsetY);
                        if (item != null) {
                            final DataBox itemBox = item.style instanceof DataBox ? (DataBox) item.style : null;
                            if (itemBox != null) {
                                final FacadeDrawer itemDrawState = itemBox.getDrawable();
                                if (itemDrawState != null) {
                                    itemSoundId = itemDrawState.soundId;
                                    found = true;
                                }
                            }
                        }
                    }
                    else {
                        found = true;
                    }
                }
                // Type 2, or a type 3 entry without a drawable, uses the candidate style's spec,
                // which is resolved after the switch.
                if (!found) {
                    final ChunkListener.CandidateStyle factory = candView.getSkinConfig().stateHandler.getStyle();
                    if (factory != null) {
                        dataBox = factory.candidateSpec;
                    }
                }
                soundId = itemSoundId;
                break;
            }
            case 4: {
                // When isSoundEnabled is false, enableSound is called and -1 is returned.
                // Otherwise the current sound index is stored in pendingIndex and returned,
                // bypassing the style and layout lookups below.
                if (!KeyboardDefaults.isSoundEnabled()) {
                    KeyboardDefaults.enableSound();
                    AppMethodBeat.o(151036);
                    return -1;
                }
                this.pendingIndex = this.getCurrentSoundIndex();
                final int pendingIndex = this.pendingIndex;
                AppMethodBeat.o(151036);
                return pendingIndex;
            }
            case 5: {
                // Panel sound is the panelSoundId of the current panel layout's drawable. found is
                // set even when that value is -1, so this type never reaches the layout fallback.
                if (!KeyboardDefaults.isSoundEnabled()) {
                    AppMethodBeat.o(151036);
                    return -1;
                }
                layout = this.getInputData().getCurrentPanel().getLayout();
                byte panelSoundId = -1;
                if (layout != null) {
                    final DataBox layoutBox = layout.dataBox;
                    FacadeDrawer layoutDrawState;
                    if (layoutBox != null) {
                        layoutDrawState = layoutBox.getDrawable();
                    }
                    else {
                        layoutDrawState = null;
                    }
                    if (layoutDrawState != null) {
                        panelSoundId = layoutDrawState.panelSoundId;
                    }
                }
                soundId = panelSoundId;
                found = true;
                break;
            }
            default: {
                break;
            }
        }
        // A style set by cases 1 to 3 replaces soundId with its drawable's soundId. A negative
        // value there leaves found false, so the layout fallback runs.
        FacadeDrawer drawState = null;
        if (dataBox != null) {
            drawState = dataBox.getDrawable();
        }
        if (drawState != null) {
            soundId = drawState.soundId;
            found = soundId >= 0;
        }
        // fall back to the sound of the current panel layout
        if (!found) {
            // Case 5 has already fetched the layout, and the other types fetch it here. The
            // fallback reads the drawable's soundId, not panelSoundId.
            if (layout == null) {
                layout = this.getInputData().getCurrentPanel().getLayout();
            }
            if (layout != null) {
                soundId = this.resolveSoundId(layout.dataBox);
            }
        }
        AppMethodBeat.o(151036);
        return soundId;
    }
    
    public final void loadSoundFromPath(final String s, final int n) {
        AppMethodBeat.i(151034);
        // The second argument to SoundPool.load is the priority. The returned sound ID is stored
        // in slot n.
        AbsTouchEffect.soundIds[n] = AbsTouchEffect.soundPool.load(s, 0);
        AppMethodBeat.o(151034);
    }
    
    public final void loadSoundFromAssets(final Context context, final String s, final int n) {
        AppMethodBeat.i(151035);
        try {
            // The descriptor is closed in the finally block once the pool has loaded from it, and
            // also when load throws.
            final AssetFileDescriptor openFd = context.getAssets().openFd(s);
            try {
                AbsTouchEffect.soundIds[n] = AbsTouchEffect.soundPool.load(openFd, 0);
            }
            finally {
                openFd.close();
            }
        }
        catch (IOException ex) {
            // a missing asset leaves the slot unchanged
        }
        AppMethodBeat.o(151035);
    }
    
    public final int resolveSoundId(final DataBox dataBox) {
        // Returns the soundId of the data box's drawable, or -1 when the box or its drawable is
        // null.
        AppMethodBeat.i(151037);
        if (dataBox == null) {
            AppMethodBeat.o(151037);
            return -1;
        }
        final FacadeDrawer drawable = dataBox.getDrawable();
        if (drawable != null) {
            final byte soundId = drawable.soundId;
            AppMethodBeat.o(151037);
            return soundId;
        }
        AppMethodBeat.o(151037);
        return -1;
    }
    
    @Override
    public int getPlayMode(int resolveSoundId) {
        AppMethodBeat.i(151038);
        final LayoutHost host = CandidateHolderProvider.getHost();
        final CandLayout layout = host != null ? host.getLayout() : null;
        if (layout != null) {
            resolveSoundId = this.resolveSoundId(layout.dataBox);
        }
        else {
            resolveSoundId = -1;
        }
        AppMethodBeat.o(151038);
        return resolveSoundId;
    }
    
    @Override
    public int getKeyCategory(int n) {
        return n;
    }
    
    @Override
    public int getSoundMode() {
        return 3;
    }
    
    public void onIndexChanged(int n) {

    }
}
