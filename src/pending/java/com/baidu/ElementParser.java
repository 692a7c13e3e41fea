/*
 * Parses a rule file, chosen for a device level, into a list of PatchRules, and at level 0 also
 * into index entries for a ProxyDataNode. parse loads the bytes and calls parseBuffer, which calls
 * back onSectionStart for each section and applyKeyValue for each key. Section 5259598 creates a
 * PatchRule whose keys 12, 44 and 40 set how many sections of 4932953 and 5523792 follow and how
 * many entries there are. Rules without a holder are dropped. Only level 0 caches its result and
 * marks the parser loaded.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElementParser extends ParserBase implements ItemListener2 {
    public byte level;
    public EntryBase[] entries;
    /**
     * The entries array is allocated one longer than this count, so indices 0 to entryCount are
     * valid, matching the bound checked in readEntry.
     */
    public int entryCount;
    public int tipCount;
    public int keyCount;
    /**
     * Points at the rules element that receives the following keys; it is -1 until the first
     * section starts.
     */
    public int currentIndex;
    public List<PatchRule> rules;
    public final String name;
    public final ProxyDataNode node;
    public boolean loaded;

    public ElementParser(String str, ProxyDataNode proxyDataNode) {
        AppMethodBeat.i(127366);
        this.loaded = false;
        this.currentIndex = -1;
        this.type = ParserBase.defaultType();
        this.name = str;
        this.node = proxyDataNode;
        AppMethodBeat.o(127366);
    }

    public final void readEntry(int i, byte[] buffer, int i2) {
        int[] values;
        AppMethodBeat.i(127389);
        // Only key 159 is read, and only while the inherited index is within the array. For
        // example, with entryCount 3 the array has length 4, so index 3 is stored and index 4 is
        // ignored.
        if (i == 159 && this.index <= this.entryCount) {
            // The value is read as two ints, which become the two arguments of the IndexEntry.
            values = parseIntArray(i2, 2);
        } else {
            AppMethodBeat.o(127389);
            return;
        }
        this.entries[this.index] = new IndexEntry(values[0], values[1]);
        AppMethodBeat.o(127389);
    }

    public List<PatchRule> parse(byte level) {
        AppMethodBeat.i(127372);
        // Once loaded, the cached rules are returned whatever level is passed.
        if (this.loaded) {
            List<PatchRule> list = this.rules;
            AppMethodBeat.o(127372);
            return list;
        }
        this.level = level;
        String fileName = DeviceLevel.resolveCandidateName(this.type, this.name, this.level);
        this.data = ParserBase.tryLoadBytes(this.type, fileName, (byte) 3);
        // Missing data returns null without setting loaded, so a later call tries to load again.
        if (this.data == null) {
            AppMethodBeat.o(127372);
            return null;
        }
        parseBuffer(this.data, true);
        List<PatchRule> parsed = this.rules;
        if (parsed != null) {
            Iterator<PatchRule> it = parsed.iterator();
            while (it.hasNext()) {
                // Rules whose holder is null are removed before the list is returned.
                if (it.next().getHolder() == null) {
                    it.remove();
                }
            }
        }
        // The raw buffer is released once it has been parsed.
        this.data = null;
        List<PatchRule> result = this.rules;
        // Only level 0 keeps its rules and entries and gives the entries to the node. At other
        // levels the list is still returned but the field is cleared, so the next call parses
        // again.
        if (this.level == 0) {
            this.node.setItems(this.entries);
            this.loaded = true;
        } else {
            this.rules = null;
        }
        AppMethodBeat.o(127372);
        return result;
    }

    @Override
    public void onSectionStart(int i) {
        AppMethodBeat.i(127379);
        switch (i) {
            case 4932953:
                if (this.rules == null) {
                    this.rules = new ArrayList();
                }
                // A TagElement is added only while the declared key count is positive; each one
                // uses up one count, and later sections of this code add nothing.
                if (this.keyCount > 0) {
                    this.rules.add(new TagElement(i));
                    this.currentIndex = this.rules.size() - 1;
                    this.keyCount--;
                    break;
                }
                break;
            case 5259598:
                if (this.rules == null) {
                    this.rules = new ArrayList();
                }
                this.rules.add(new PatchRule(i));
                this.currentIndex = this.rules.size() - 1;
                break;
            case 5523792:
                if (this.rules == null) {
                    this.rules = new ArrayList();
                }
                if (this.tipCount > 0) {
                    this.rules.add(new TagElement(i));
                    this.currentIndex = this.rules.size() - 1;
                    this.tipCount--;
                    break;
                }
                break;
        }
        AppMethodBeat.o(127379);
    }

    @Override
    public void applyKeyValue(int i, int i2, int i3) {
        AppMethodBeat.i(127385);
        switch (i) {
            case 4932953:
                if (this.keyCount >= 0) {
                    // Keys of this section go to the rules element at currentIndex.
                    this.rules.get(this.currentIndex).sendPacket(this.node, i2, this.lineBuffer, i3);
                    break;
                }
                break;
            case 5195334:
                // Entries are read only at level 0, the only level at which the entries array is
                // allocated.
                if (this.level == 0) {
                    readEntry(i2, this.lineBuffer, i3);
                    break;
                }
                break;
            case 5259598:
                switch (i2) {
                    case 12:
                        // Key 12 sets how many 4932953 sections will become TagElements.
                        this.keyCount = parseDecimal(i3);
                        break;
                    case 40:
                        if (this.level == 0) {
                            this.entryCount = parseDecimal(i3);
                            // A count of zero or less leaves the entries array unallocated.
                            if (this.entryCount > 0) {
                                this.entries = new EntryBase[(this.entryCount + 1)];
                                break;
                            }
                        }
                        break;
                    case 44:
                        // Key 44 sets how many 5523792 sections will become TagElements.
                        this.tipCount = parseDecimal(i3);
                        break;
                    default:
                        // Any other key of a PatchRule section is passed to the current rule
                        // together with the line buffer.
                        this.rules.get(this.currentIndex).sendPacket(this.node, i2, this.lineBuffer, i3);
                        break;
                }
                break;
            case 5523792:
                if (this.tipCount >= 0) {
                    this.rules.get(this.currentIndex).sendPacket(this.node, i2, this.lineBuffer, i3);
                    break;
                }
                break;
        }
        AppMethodBeat.o(127385);
    }
}
