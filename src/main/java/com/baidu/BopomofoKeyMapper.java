/*
 * Tracks whether two optional keymaps, ids 6 and 7, are enabled, and builds a static code map from
 * a fixed pair table. initKeyStates creates a ResourceEntry for each id in enabledStates and sets
 * its state from whether the keymap file exists and from a saved preference. refreshEnabledStates
 * then lists in keyStates each id whose entry is in state 3 or 4, and isEnabled reads that list.
 * updateKeyState lets a caller set an entry to 1 or 2 and notifies the ByteCallback listener.
 * Instances come from the lazy getInstance singleton.
 */
package com.baidu;

import android.util.SparseIntArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.pub.PreferenceKeys;

import java.io.File;
import java.util.ArrayList;

public class BopomofoKeyMapper {
    /**
     * Each row is a pair: the constructor puts the first value into keyCodeMap as the key and the
     * second as its mapped value.
     */
    public static final int[][] keyMappingTable = {new int[]{49, 12549}, new int[]{113, 12550}, new int[]{97, 12551}, new int[]{122, 12552}, new int[]{50, 12553}, new int[]{119, 12554}, new int[]{115, 12555}, new int[]{120, 12556}, new int[]{101, 12557}, new int[]{100, 12558}, new int[]{99, 12559}, new int[]{114, 12560}, new int[]{102, 12561}, new int[]{118, 12562}, new int[]{53, 12563}, new int[]{116, 12564}, new int[]{103, 12565}, new int[]{98, 12566}, new int[]{121, 12567}, new int[]{104, 12568}, new int[]{110, 12569}, new int[]{56, 12570}, new int[]{105, 12571}, new int[]{107, 12572}, new int[]{44, 12573}, new int[]{57, 12574}, new int[]{111, 12575}, new int[]{108, 12576}, new int[]{46, 12577}, new int[]{48, 12578}, new int[]{112, 12579}, new int[]{59, 12580}, new int[]{47, 12581}, new int[]{45, 12582}, new int[]{117, 12583}, new int[]{106, 12584}, new int[]{109, 12585}, new int[]{54, 714}, new int[]{51, 711}, new int[]{52, 715}, new int[]{55, 729}};
    /**
     * Slot 0 holds the entry for id 6 and slot 1 the entry for id 7; both stay null until
     * initKeyStates runs.
     */
    public ResourceEntry[] enabledStates = new ResourceEntry[2];
    /**
     * Ids whose entry was in state 3 or 4 at the last refreshEnabledStates call.
     */
    public ArrayList<Byte> keyStates = new ArrayList<>();
    public ByteCallback listener;
    /**
     * This map is static, so every construction rebuilds the one shared map.
     */
    public static SparseIntArray keyCodeMap = null;
    public static BopomofoKeyMapper instance = null;

    public BopomofoKeyMapper() {
        AppMethodBeat.i(147886);
        keyCodeMap = new SparseIntArray(keyMappingTable.length);
        for (int i = 0; i < keyMappingTable.length; i++) {
            keyCodeMap.put(keyMappingTable[i][0], keyMappingTable[i][1]);
        }
        AppMethodBeat.o(147886);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BopomofoKeyMapper getInstance() {
        AppMethodBeat.i(147887);
        if (instance == null) {
            instance = new BopomofoKeyMapper();
        }
        BopomofoKeyMapper bopomofoKeyMapper = instance;
        AppMethodBeat.o(147887);
        return bopomofoKeyMapper;
    }

    /**
     * initKeyStates must run first, because this method dereferences the entry slots without a
     * null check. z true sets state 2 and false sets 1. Any other id changes nothing, but the
     * listener still receives byte 1. keyStates is not recomputed here.
     */
    public void updateKeyState(int i, boolean z) {
        ByteCallback byteCallback;
        AppMethodBeat.i(147888);
        if (i == 7) {
            this.enabledStates[1].setState(z ? 2 : 1);
        } else if (i == 6) {
            this.enabledStates[0].setState(z ? 2 : 1);
        }
        if (!(this.listener == null || (byteCallback = this.listener) == null)) {
            byteCallback.onByte((byte) 1);
        }
        AppMethodBeat.o(147888);
    }

    /**
     * Returns 0 when ImeGlobal.imeService is null or the id is neither 6 nor 7. Otherwise it reads
     * an int from AppPrefs.legacyLog under the key PreferenceKeys gives for 141 (id 7) or 140 (id
     * 6), defaulting to 0.
     */
    public final int getSavedState(int i) {
        AppMethodBeat.i(147890);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService == null) {
            AppMethodBeat.o(147890);
            return 0;
        }
        int i2 = 0;
        PrefEditor prefEditor = AppPrefs.legacyLog;
        if (i == 7) {
            i2 = prefEditor.getInt(PreferenceKeys.getInstance().getKey(141), 0);
        } else if (i == 6) {
            i2 = prefEditor.getInt(PreferenceKeys.getInstance().getKey(140), 0);
        }
        AppMethodBeat.o(147890);
        return i2;
    }

    /**
     * Entries are created only once, so a repeated call keeps the existing objects and only
     * re-derives their states.
     */
    public void initKeyStates() {
        AppMethodBeat.i(147893);
        if (this.enabledStates[1] == null) {
            this.enabledStates[1] = new ResourceEntry(7, ResourceStrings.keymapNames[7]);
        }
        if (this.enabledStates[0] == null) {
            this.enabledStates[0] = new ResourceEntry(6, ResourceStrings.keymapNames[6]);
        }
        updateState(this.enabledStates[1]);
        updateState(this.enabledStates[0]);
        refreshEnabledStates();
        AppMethodBeat.o(147893);
    }

    /**
     * Rebuilds keyStates from scratch, adding 7 before 6. States 0, 1 and 2 leave an id out.
     */
    public final void refreshEnabledStates() {
        AppMethodBeat.i(147894);
        this.keyStates.clear();
        if (this.enabledStates[1].getState() == 4 || this.enabledStates[1].getState() == 3) {
            this.keyStates.add(Byte.valueOf((byte) 7));
        }
        if (this.enabledStates[0].getState() == 4 || this.enabledStates[0].getState() == 3) {
            this.keyStates.add(Byte.valueOf((byte) 6));
        }
        AppMethodBeat.o(147894);
    }

    /** Whether the id is one of the optional keymaps that this class keeps a state for (6 or 7). */
    public boolean contains(byte id) {
        // True only for an id whose slot initKeyStates has already filled.
        return (id == 6 && enabledStates[0] != null) || (id == 7 && enabledStates[1] != null);
    }

    public boolean isEnabled(byte b) {
        AppMethodBeat.i(147895);
        // Ids below 6 are always enabled. Ids 6 and 7 are enabled only when listed in keyStates,
        // and any higher id never is. For example, b=3 gives true, and b=6 with its entry in state
        // 1 gives false.
        boolean contains = (b < 6 || this.keyStates == null) ? true : this.keyStates.contains(Byte.valueOf(b));
        AppMethodBeat.o(147895);
        return contains;
    }

    public final void updateState(ResourceEntry resourceEntry) {
        AppMethodBeat.i(147897);
        // State 2 in the low four bits, which updateKeyState sets for z true, is kept as it is.
        if ((resourceEntry.getState() & 15) == 2) {
            AppMethodBeat.o(147897);
        } else if (checkResourceExists(resourceEntry.getId()) > 0) {
            // When the file is present the entry gets state 4 if the saved value is larger than
            // the marker checkResourceExists returns, and 3 otherwise; a saved 0 gives 3. This
            // comparison calls checkResourceExists a second time, which repeats the file check and
            // its install step.
            if (getSavedState(resourceEntry.getId()) > checkResourceExists(resourceEntry.getId())) {
                resourceEntry.setState(4);
            } else {
                resourceEntry.setState(3);
            }
            AppMethodBeat.o(147897);
        } else if (getSavedState(resourceEntry.getId()) > 0) {
            resourceEntry.setState(1);
            AppMethodBeat.o(147897);
        } else {
            resourceEntry.setState(0);
            AppMethodBeat.o(147897);
        }
    }

    /**
     * Id 6 looks for the getIptFile(52) file; every other id, not only 7, looks for the
     * getIptFile(19) file.
     */
    public int checkResourceExists(int i) {
        AppMethodBeat.i(147898);
        // a fixed marker value stands for an existing resource file, 0 for a missing one
        int i2 = 20130821;
        if (i == 6) {
            File file = new File(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(52)));
            if (file.exists()) {
                // The zhuyin keymap (file 52) is in place: install it as DictionaryPresenter does
                // for the same file (installZhuyin marks both of its codes, 52 and 35).
                ImeLanguageInstaller.installZhuyin();
            } else {
                i2 = 0;
            }
            AppMethodBeat.o(147898);
            return i2;
        }
        File file2 = new File(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(19)));
        if (file2.exists()) {
            // The cangjie keymap (file 19) is in place: install it as DictionaryPresenter does.
            ImeLanguageInstaller.installCangjie();
        } else {
            i2 = 0;
        }
        AppMethodBeat.o(147898);
        return i2;
    }
}
