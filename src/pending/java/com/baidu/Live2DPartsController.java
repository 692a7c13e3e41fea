/*
 * Drives groups of model parts read from JSON so that within each group the first active part's
 * value rises over time while the others are capped below it. parse builds the groups from
 * "parts_visible" with unresolved indexes; update binds them to a model through applyPartOpacities
 * whenever the model changes, then runs fadeGroup and propagateOpacity for every group using the
 * seconds since the previous call. Parts listed under "link" only copy the value of the part that
 * lists them.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

import jp.telvifen.ALive2DModel;

public class Live2DPartsController {
    /**
     * Milliseconds from TimeUtils.elapsedMillis at the last update; 0 means no update yet, which
     * makes the first step's delta 0.
     */
    public long lastUpdateTime;
    /**
     * Null until the first update, so the first update always binds the entries.
     */
    public ALive2DModel model;
    /**
     * One array of entries per JSON group, in file order; an entry's position in its array decides
     * which active entry wins in fadeGroup.
     */
    public ArrayList<PartEntry[]> partGroups;

    public Live2DPartsController() {
        AppMethodBeat.i(106662);
        this.lastUpdateTime = 0L;
        this.model = null;
        this.partGroups = new ArrayList<>();
        AppMethodBeat.o(106662);
    }

    /**
     * Resolves every entry's indexes against model, then writes 1 or 0 for each resolved part
     * depending on whether the value at its visibleParamIndex is non-zero. Linked parts are
     * resolved only under entries whose own part was found; the others keep index -1 and are
     * skipped later.
     */
    public void applyPartOpacities(ALive2DModel model) {
        AppMethodBeat.i(106678);
        if (model == null) {
            AppMethodBeat.o(106678);
            return;
        }
        for (int groupIndex = 0; groupIndex < this.partGroups.size(); groupIndex++) {
            PartEntry[] entries = this.partGroups.get(groupIndex);
            for (int entryIndex = 0; entryIndex < entries.length; entryIndex++) {
                entries[entryIndex].bindModel(model);
                int partIndex = entries[entryIndex].partIndex;
                int paramIndex = entries[entryIndex].visibleParamIndex;
                if (partIndex >= 0) {
                    boolean visible;
                    float f = model.a(paramIndex);
                    if (f != 0.0F) {
                        visible = true;
                    } else {
                        visible = false;
                    }
                    model.b(partIndex, visible ? 1.0F : 0.0F);
                    if (visible) {
                        f = 1.0F;
                    } else {
                        f = 0.0F;
                    }
                    model.a(paramIndex, f);
                    if (entries[entryIndex].linkedParts != null)
                        for (int linkIndex = 0; linkIndex < entries[entryIndex].linkedParts.size(); linkIndex++)
                            entries[entryIndex].linkedParts.get(linkIndex).bindModel(model);
                }
            }
        }
        AppMethodBeat.o(106678);
    }

    /**
     * Each call advances the fades by the time since the previous call.
     */
    public void update(ALive2DModel model) {
        AppMethodBeat.i(106671);
        if (model == null) {
            AppMethodBeat.o(106671);
            return;
        }
        // Rebinding only on a different model keeps resolved indexes between calls; by the equals
        // contract equals(null) is false, so the first call binds.
        if (!model.equals(this.model))
            applyPartOpacities(model);
        this.model = model;
        long now = TimeUtils.elapsedMillis();
        float f;
        if (this.lastUpdateTime == 0L) {
            f = 0.0F;
        } else {
            // Example: calls 16 ms apart give 0.016 seconds.
            f = (now - this.lastUpdateTime) / 1000.0F;
        }
        this.lastUpdateTime = now;
        // A clock step backwards would otherwise lower the active part's value in fadeGroup.
        if (f < 0.0F)
            f = 0.0F;
        // Propagation runs after the fade so linked parts receive this call's new value, not the
        // previous one.
        for (int groupIndex = 0; groupIndex < this.partGroups.size(); groupIndex++) {
            fadeGroup(model, this.partGroups.get(groupIndex), f);
            propagateOpacity(model, this.partGroups.get(groupIndex));
        }
        AppMethodBeat.o(106671);
    }

    // Fades in the first visible part of the group and fades the others out accordingly.
    public void fadeGroup(ALive2DModel model, PartEntry[] entries, float deltaSeconds) {
        AppMethodBeat.i(106690);
        // Defaults kept when no entry is active: entry 0 gets the full value 1.
        float opacity = 1.0F;
        int visibleIndex = -1;
        for (int i = 0; i < entries.length; i++) {
            int partIndex = entries[i].partIndex;
            int paramIndex = entries[i].visibleParamIndex;
            if (partIndex >= 0 && model.a(paramIndex) != 0.0F) {
                // Only the first active entry counts; a later active one ends the search.
                if (visibleIndex >= 0)
                    break;
                // Rises by deltaSeconds / 0.5, so going from 0 to 1 takes 0.5 seconds; example:
                // value 0.3 and a 0.1-second step give 0.5.
                opacity = model.b(partIndex) + deltaSeconds / 0.5F;
                if (opacity > 1.0F)
                    opacity = 1.0F;
                visibleIndex = i;
            }
        }
        if (visibleIndex < 0) {
            visibleIndex = 0;
            opacity = 1.0F;
        }
        for (int i = 0; i < entries.length; i++) {
            int partIndex = entries[i].partIndex;
            if (partIndex >= 0)
                if (visibleIndex == i) {
                    model.b(partIndex, opacity);
                } else {
                    float current = model.b(partIndex);
                    float limit;
                    // Both branches give 1 - opacity; with opacity 0.8 the cap starts at 0.2.
                    if (opacity < 0.5F) {
                        limit = -0.5F * opacity / 0.5F + 1.0F;
                    } else {
                        limit = (1.0F - opacity) * 0.5F / 0.5F;
                    }
                    float remaining = 1.0F - opacity;
                    // Raises the cap so (1 - limit) * (1 - opacity) stays at most 0.15; with
                    // opacity 0.8, 0.8 * 0.2 = 0.16 exceeds it and the cap becomes 1 - 0.15 / 0.2
                    // = 0.25. At opacity 1 the product is 0, so the division never runs with a
                    // zero divisor.
                    if ((1.0F - limit) * remaining > 0.15F)
                        limit = 1.0F - 0.15F / remaining;
                    // Only lowers a value; a part already below the cap keeps its own.
                    if (current > limit)
                        current = limit;
                    model.b(partIndex, current);
                }
        }
        AppMethodBeat.o(106690);
    }

    /**
     * Copies the value of each resolved entry's part to every resolved linked part; entries
     * without links or with partIndex -1 are skipped.
     */
    public void propagateOpacity(ALive2DModel model, PartEntry[] entries) {
        AppMethodBeat.i(106698);
        for (int entryIndex = 0; entryIndex < entries.length; entryIndex++) {
            if (entries[entryIndex].linkedParts != null) {
                int partIndex = entries[entryIndex].partIndex;
                if (partIndex < 0)
                    continue;
                float f = model.b(partIndex);
                for (int linkIndex = 0; linkIndex < entries[entryIndex].linkedParts.size(); linkIndex++) {
                    int linkedIndex = entries[entryIndex].linkedParts.get(linkIndex).partIndex;
                    if (linkedIndex >= 0)
                        model.b(linkedIndex, f);
                }
            }
        }
        AppMethodBeat.o(106698);
    }

    /**
     * Expects {"parts_visible":[{"group":[{"id":..., "link":[...]}]}]}; every entry and link stays
     * unresolved until bindModel runs, and parse errors leave through the throws clause.
     */
    public static Live2DPartsController parse(byte[] bytes) throws Exception {
        AppMethodBeat.i(106709);
        Live2DPartsController live2DPartsController = new Live2DPartsController();
        JsonParser.Node partsVisible = JsonParser.parse(bytes).get("parts_visible");
        int groupCount = partsVisible.asList((ArrayList) null).size();
        for (int i = 0; i < groupCount; i++) {
            JsonParser.Node group = partsVisible.getAt(i).get("group");
            int entryCount = group.asList((ArrayList) null).size();
            PartEntry[] entries = new PartEntry[entryCount];
            for (int j = 0; j < entryCount; j++) {
                JsonParser.Node entryNode = group.getAt(j);
                PartEntry entry = new PartEntry(entryNode.get("id").toString());
                entries[j] = entry;
                // link is optional; without it linkedParts stays null, which applyPartOpacities
                // and propagateOpacity check for.
                if (entryNode.get("link") != null) {
                    JsonParser.Node link = entryNode.get("link");
                    int linkCount = link.asList((ArrayList) null).size();
                    entry.linkedParts = new ArrayList<>();
                    for (int k = 0; k < linkCount; k++) {
                        PartEntry partEntry = new PartEntry(link.getAt(k).toString());
                        entry.linkedParts.add(partEntry);
                    }
                }
            }
            live2DPartsController.partGroups.add(entries);
        }
        AppMethodBeat.o(106709);
        return live2DPartsController;
    }

    /**
     * One part reference from the JSON; both indexes are -1 until bindModel resolves them, and
     * callers skip any entry whose partIndex is below 0.
     */
    public static class PartEntry {
        public int visibleParamIndex = -1;

        public int partIndex = -1;

        public ArrayList<PartEntry> linkedParts = null;

        public String partId;

        public PartEntry(String partId) {
            this.partId = partId;
        }

        public void bindModel(ALive2DModel model) {
            AppMethodBeat.i(100694);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("VISIBLE:");
            stringBuilder.append(this.partId);
            // Stores the int model.c gives for "VISIBLE:" plus the id, e.g. "VISIBLE:PARTS_01" for
            // id PARTS_01.
            this.visibleParamIndex = model.c(stringBuilder.toString());
            this.partIndex = model.a(NameInterner.getOrCreate(this.partId));
            // Writes 1.0 at that index every time the entry is bound, including on each rebind to
            // a new model.
            model.a(this.visibleParamIndex, 1.0F);
            AppMethodBeat.o(100694);
        }
    }
}
