/*
 * Keeps the per-instance runtime state of a Live2D model: parameter values with their ranges, plus
 * the model's parts, base data and draw data, each paired with a per-instance context. update()
 * rebuilds those lists from the model and registers parameters. applyUpdate() evaluates base data
 * and then draw data, linking each drawable entry into a chain for its draw order. draw() walks
 * those chains into a ShapeRenderer, so it relies on applyUpdate having run first. Parameter state
 * lives in parallel arrays that share one index and are grown together by addParam.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;

import jp.telvifen.ALive2DModel;
import jp.telvifen.Live2D;
import jp.telvifen.base.IBaseData;
import jp.telvifen.draw.IDrawData;
import jp.telvifen.model.ModelImpl;
import jp.telvifen.model.PartsData;
import jp.telvifen.param.ParamDefFloat;
import jp.telvifen.param.ParamDefSet;

public class DrawContext {
    public static boolean printErrors = true;
    /**
     * paramValues, paramLastValues, paramMinValues, paramMaxValues, paramChanged and params are
     * parallel arrays indexed by parameter index. Slots at paramCount and above are unused.
     */
    public float[] paramValues;
    /**
     * Head of each draw-order chain, indexed by draw order minus IDrawData.d(), with -1 marking an
     * empty order. It stays null until applyUpdate first runs.
     */
    public short[] firstDrawIndex;
    /**
     * Tail of each chain, used while applyUpdate appends entries.
     */
    public short[] lastDrawIndex;
    /**
     * Maps a drawDataList index to the next index in the same draw order, with -1 at the end of
     * the chain.
     */
    public short[] nextDrawIndex;
    /**
     * Set true by the constructor and by update, and set false at the end of applyUpdate.
     */
    public boolean dirty;
    public HashMap dataMap;
    /**
     * Snapshot written by saveParams and copied back by restoreParams.
     */
    public float[] savedParamValues;
    /**
     * Starts at -1 and is incremented at the start of each update, so the first update makes it 0.
     */
    public int frameCount;
    /**
     * Base data in dependency order, with each parent before the entries that target it. It is
     * parallel to baseDataContexts.
     */
    public ArrayList baseDataList;
    /**
     * Parts in model order. A part's position here is the part index stored in contexts and used
     * to look up partsDataStates.
     */
    public ArrayList partsList;
    public ArrayList baseDataContexts;
    public ArrayList drawDataContexts;
    public ArrayList partsDataStates;
    /**
     * tmpFloats (size 10) and tmpIndices (size 65) are scratch buffers handed out by reference
     * through their getters, so every caller shares the same arrays.
     */
    public float[] tmpFloats;
    public NamedObjectCache[] params;
    public int paramCount;
    public float[] paramLastValues;
    public float[] paramMinValues;
    public float[] paramMaxValues;
    public boolean[] paramChanged;
    /**
     * Draw data in model order, parallel to drawDataContexts and to the links in nextDrawIndex.
     */
    public ArrayList drawDataList;
    public short[] tmpIndices;
    public ALive2DModel model;

    public DrawContext(ALive2DModel model) {
        AppMethodBeat.i(104269);
        this.dirty = true;
        this.frameCount = -1;
        this.paramCount = 0;
        // Parameter arrays start with room for 32 entries and double in size when full.
        this.params = new NamedObjectCache[32];
        this.paramValues = new float[this.params.length];
        this.paramLastValues = new float[this.params.length];
        this.paramMinValues = new float[this.params.length];
        this.paramMaxValues = new float[this.params.length];
        this.savedParamValues = new float[this.params.length];
        this.paramChanged = new boolean[this.params.length];
        this.baseDataList = new ArrayList();
        this.drawDataList = new ArrayList();
        this.partsList = new ArrayList();
        this.baseDataContexts = new ArrayList();
        this.drawDataContexts = new ArrayList();
        this.partsDataStates = new ArrayList();
        this.tmpIndices = new short[65];
        this.tmpFloats = new float[10];
        this.model = model;
        AppMethodBeat.o(104269);
    }

    /**
     * Searches from the newest entry backwards and compares by reference. It returns the highest
     * index whose c() is the same object as the given path, or -1 if none matches.
     */
    public int findBaseDataIndex(DstPath parent) {
        AppMethodBeat.i(104382);
        for (int i = this.baseDataList.size() - 1; i >= 0; i -= 1)
            if (this.baseDataList.get(i) != null) {
                final IBaseData baseData = (IBaseData) this.baseDataList.get(i);
                if (baseData.c() == parent) {
                    AppMethodBeat.o(104382);
                    return i;
                }
            }

        AppMethodBeat.o(104382);
        return -1;
    }

    /**
     * Same backward reference search over draw data, matching on a().
     */
    public int findDrawDataIndex(InternedName id) {
        AppMethodBeat.i(104274);
        for (int i = this.drawDataList.size() - 1; i >= 0; i -= 1)
            if (this.drawDataList.get(i) != null) {
                final IDrawData drawData = (IDrawData) this.drawDataList.get(i);
                if (drawData.a() == id) {
                    AppMethodBeat.o(104274);
                    return i;
                }
            }

        AppMethodBeat.o(104274);
        return -1;
    }

    /**
     * Scans every slot, including unused ones, from the end. An unknown parameter is registered
     * with value 0 and range -1000000 to 1000000, so a lookup on a non-null parameter never
     * returns -1.
     */
    public int findParamIndex(NamedObjectCache param) {
        AppMethodBeat.i(104372);
        for (int i = this.params.length - 1; i >= 0; i -= 1)
            if (this.params[i] == param) {
                AppMethodBeat.o(104372);
                return i;
            }

        final int index = this.addParam(param, 0.0F, -1000000.0F, 1000000.0F);
        AppMethodBeat.o(104372);
        return index;
    }

    /**
     * There is no duplicate check, so registering the same object twice gives it two indices, and
     * findParamIndex then returns the later one. A new slot starts marked as changed.
     */
    public int addParam(NamedObjectCache param, float value, float min,
                 float max) {
        AppMethodBeat.i(104404);
        // When all slots are used, every parallel array is doubled, for example from 32 to 64,
        // keeping the existing entries.
        if (this.paramCount >= this.params.length) {
            final int oldLength = this.params.length;
            final int n = this.params.length * 2;
            final NamedObjectCache[] grown = new NamedObjectCache[n];
            System.arraycopy(this.params, 0, grown, 0, oldLength);
            this.params = grown;
            this.paramValues = resizeFloats(this.paramValues,
                    n);
            this.paramLastValues = resizeFloats(
                    this.paramLastValues, n);
            this.paramMinValues = resizeFloats(this.paramMinValues, n);
            this.paramMaxValues = resizeFloats(this.paramMaxValues, n);
            final boolean[] changed = new boolean[n];
            System.arraycopy(this.paramChanged, 0, changed, 0, oldLength);
            this.paramChanged = changed;
        }

        this.params[this.paramCount] = param;
        this.paramValues[this.paramCount] = value;
        this.paramLastValues[this.paramCount] = value;
        this.paramMinValues[this.paramCount] = min;
        this.paramMaxValues[this.paramCount] = max;
        this.paramChanged[this.paramCount] = true;
        this.paramCount += 1;
        AppMethodBeat.o(104404);
        return this.paramCount - 1;
    }

    /**
     * Backward reference search over parts, matching on c().
     */
    public int findPartsIndex(NameInterner id) {
        AppMethodBeat.i(104458);
        for (int i = this.partsList.size() - 1; i >= 0; i -= 1)
            if (this.partsList.get(i) != null) {
                final PartsData partsData = (PartsData) this.partsList.get(i);
                if (partsData.c() == id) {
                    AppMethodBeat.o(104458);
                    return i;
                }
            }

        AppMethodBeat.o(104458);
        return -1;
    }

    /**
     * The index follows baseDataList order, which is dependency order, not the order parts list
     * their base data.
     */
    public BaseDataContext getBaseDataContext(int index) {
        AppMethodBeat.i(104459);
        final BaseDataContext context = (BaseDataContext) this.baseDataContexts.get(index);
        AppMethodBeat.o(104459);
        return context;
    }

    /**
     * Clears parts, base data and draw data together with their contexts. Parameters and their
     * values are kept.
     */
    public final void reset() {
        AppMethodBeat.i(104294);
        this.baseDataList.clear();
        this.drawDataList.clear();
        this.partsList.clear();
        if (this.dataMap != null) this.dataMap.clear();
        this.baseDataContexts.clear();
        this.drawDataContexts.clear();
        this.partsDataStates.clear();
        AppMethodBeat.o(104294);
    }

    /**
     * NaN becomes 0 before clamping. With a range of -30 to 30, 45 becomes 30 and NaN becomes 0.
     * An unused slot has range 0 to 0, so any value written there becomes 0.
     */
    public void setParamClamped(int index, float value) {
        AppMethodBeat.i(104415);
        if (Float.isNaN(value)) value = 0.0F;
        if (value < this.paramMinValues[index]) value = this.paramMinValues[index];
        if (value > this.paramMaxValues[index]) value = this.paramMaxValues[index];
        this.paramValues[index] = value;
        AppMethodBeat.o(104415);
    }

    public void draw(ShapeRenderer renderer) {
        AppMethodBeat.i(104365);
        // The chain heads are built only by applyUpdate, so before that a call only logs a warning
        // and draws nothing.
        if (this.firstDrawIndex == null) {
            Live2DLogger.log(
                    "model.draw() 前に model.update() が呼ばれていない可能性があります");
        } else {
            final int length = this.firstDrawIndex.length;
            renderer.reset();
            for (int i = 0; i < length; i += 1) {
                short drawDataIndex = this.firstDrawIndex[i];
                if (drawDataIndex == -1) continue;

                while (true) {
                    final IDrawData drawData = (IDrawData) this.drawDataList.get(drawDataIndex);
                    final DrawDataContext drawDataContext = (DrawDataContext) this.drawDataContexts
                            .get(drawDataIndex);
                    if (drawDataContext.isAvailable()) {
                        final int partsIndex = drawDataContext.partsIndex;
                        // Copies the part's current opacity into the context just before drawing,
                        // so a setPartsOpacity call takes effect on the next draw.
                        drawDataContext.partsOpacity = ((PartsData.a_2) this.partsDataStates
                                .get(partsIndex))
                                .a();
                        drawData.a(renderer, this, drawDataContext);
                    }
                    // the chain of one draw order only moves forward
                    final short next = this.nextDrawIndex[drawDataIndex];
                    // applyUpdate links indices in increasing order, so a chain such as 2, 5, 7,
                    // -1 draws those three entries and stops. A link that does not move forward
                    // also ends the chain.
                    if (next <= drawDataIndex || next == -1) break;
                    drawDataIndex = next;
                }
            }

        }
        AppMethodBeat.o(104365);
    }

    /**
     * Copies the whole old array into the start of the new one, so size must be at least
     * old.length.
     */
    public float[] resizeFloats(float[] old, int size) {
        AppMethodBeat.i(104386);
        final float[] resized = new float[size];
        System.arraycopy(old, 0, resized, 0, old.length);
        AppMethodBeat.o(104386);
        return resized;
    }

    public int getFrameCount() {
        return this.frameCount;
    }

    public IBaseData getBaseData(int index) {
        AppMethodBeat.i(104440);
        final IBaseData baseData = (IBaseData) this.baseDataList.get(index);
        AppMethodBeat.o(104440);
        return baseData;
    }

    public void setPartsOpacity(int index, float opacity) {
        AppMethodBeat.i(104447);
        ((PartsData.a_2) this.partsDataStates.get(index)).a(opacity);
        AppMethodBeat.o(104447);
    }

    public DrawDataContext getDrawDataContext(int index) {
        AppMethodBeat.i(104463);
        final DrawDataContext context = (DrawDataContext) this.drawDataContexts.get(index);
        AppMethodBeat.o(104463);
        return context;
    }

    public short[] getTmpIndices() {
        return this.tmpIndices;
    }

    public float getParamValue(int index) {
        return this.paramValues[index];
    }

    public float[] getTmpFloats() {
        return this.tmpFloats;
    }

    public float getParamMax(int index) {
        return this.paramMaxValues[index];
    }

    public void update() {
        AppMethodBeat.i(104340);
        ++this.frameCount;
        // Clears earlier lists only when parts were loaded before, so a repeated update rebuilds
        // the lists instead of appending to them.
        if (this.partsList.size() > 0) this.reset();
        final ModelImpl modelImpl = this.model.g();
        final ArrayList arrayList = modelImpl.d();
        final int size = arrayList.size();
        final ArrayList<IBaseData> allBaseList = new ArrayList<IBaseData>();
        final ArrayList baseDataContexts = new ArrayList();

        // For each part i, every base data and draw data entry gets a context tagged with i. The
        // local baseDataContexts list stays index-parallel to allBaseList for the ordering pass
        // below.
        for (int i = 0; i < size; i += 1) {
            final PartsData partsData = (PartsData) arrayList.get(i);
            this.partsList.add(partsData);
            this.partsDataStates.add(partsData.a(this));
            final ArrayList value = partsData.a();
            final int size2 = value.size();
            for (int j = 0; j < size2; j += 1)
                allBaseList.add((IBaseData) value.get(j));
            for (int k = 0; k < size2; k += 1) {
                final BaseDataContext baseDataContext = ((IBaseData) value
                        .get(k))
                        .a(this);
                baseDataContext.setPartsIndex(i);
                baseDataContexts.add(baseDataContext);
            }
            final ArrayList partDrawData = partsData.b();
            for (int contextsSize = partDrawData.size(), l = 0; l < contextsSize; l += 1) {
                final IDrawData data = (IDrawData) partDrawData.get(l);
                final DrawDataContext drawDataContext = data.a(this);
                drawDataContext.partsIndex = i;
                this.drawDataList.add(data);
                this.drawDataContexts.add(drawDataContext);
            }
        }
        final int allBaseSize = allBaseList.size();
        final DstPath base = DstPath.getBase();
        // take base data over only once its parent has been taken over
        boolean added;
        // Each pass adds every entry whose target b() is null, is the base path, or is the c() of
        // an entry already added, and then nulls that entry out. If B targets A and is listed
        // before A, pass one adds A, pass two adds B, and pass three adds nothing and stops. An
        // entry whose target never appears is left out.
        do {
            added = false;
            for (int contextIndex = 0; contextIndex < allBaseSize; contextIndex += 1) {
                final IBaseData baseData = allBaseList.get(contextIndex);
                if (baseData != null) {
                    final DstPath dstPath = baseData.b();
                    if (dstPath == null || dstPath == base
                            || this.findBaseDataIndex(dstPath) >= 0) {
                        this.baseDataList.add(baseData);
                        this.baseDataContexts
                                .add(baseDataContexts
                                        .get(contextIndex));
                        allBaseList.set(contextIndex, null);
                        added = true;
                    }
                }
            }
        } while (added);
        // Each float parameter definition is registered with d() as its key, a() as the initial
        // value, c() as the minimum and b() as the maximum, following addParam's argument order.
        final ParamDefSet paramDefSet = modelImpl.c();
        if (paramDefSet != null) {
            final ArrayList paramDefs = paramDefSet.a();
            if (paramDefs != null) {
                for (int defsIndex = paramDefs.size(), m = 0; m < defsIndex; m += 1) {
                    final ParamDefFloat paramDefFloat = (ParamDefFloat) paramDefs.get(m);
                    if (paramDefFloat != null)
                        this.addParam(paramDefFloat.d(), paramDefFloat.a(),
                                paramDefFloat.c(), paramDefFloat.b());
                }
            }
        }
        this.dirty = true;
        AppMethodBeat.o(104340);
    }

    public float getParamMin(int index) {
        return this.paramMinValues[index];
    }

    /**
     * Chooses the draw method from the global Live2D setting. DEFAULT_2_1 gives true only for a
     * DRAW_2_0 model, and DEFAULT_2_0 gives true unless the model is DRAW_2_1. FORCE_2_0 gives
     * true, while FORCE_2_1 and any other value give false.
     */
    public Boolean useDrawMethodV2() {
        AppMethodBeat.i(104488);
        final Live2D.DrawMethodVersion version = Live2D.a();
        Boolean result = false;
        if (version == Live2D.DrawMethodVersion.DEFAULT_2_1)
            result = (this.model.f() == ALive2DModel.ModelDrawMethodVersion.DRAW_2_0);
        else if (version == Live2D.DrawMethodVersion.DEFAULT_2_0)
            result = (this.model.f() != ALive2DModel.ModelDrawMethodVersion.DRAW_2_1);
        else if (version == Live2D.DrawMethodVersion.FORCE_2_0)
            result = true;
        else if (version == Live2D.DrawMethodVersion.FORCE_2_1)
            result = false;
        AppMethodBeat.o(104488);
        return result;
    }

    /**
     * The index is the part index, that is, the position in partsList.
     */
    public float getPartsOpacity(int index) {
        AppMethodBeat.i(104450);
        final float opacity = ((PartsData.a_2) this.partsDataStates.get(index)).a();
        AppMethodBeat.o(104450);
        return opacity;
    }

    /**
     * Copies only as many values as both arrays hold. For example, it copies 32 values when the
     * parameter arrays have grown to 64 but no save has happened since.
     */
    public void restoreParams() {
        AppMethodBeat.i(104424);
        int count = this.paramValues.length;
        if (count > this.savedParamValues.length) count = this.savedParamValues.length;
        System.arraycopy(this.savedParamValues, 0, this.paramValues, 0, count);
        AppMethodBeat.o(104424);
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * applyUpdate clears every flag before it returns, so between calls a flag is true only for
     * parameters added since the last applyUpdate.
     */
    public boolean isParamChanged(int index) {
        return this.paramChanged[index];
    }

    /**
     * Grows the snapshot when the parameters have outgrown it, then copies every slot, used or
     * not.
     */
    public void saveParams() {
        AppMethodBeat.i(104428);
        final int size = this.paramValues.length;
        if (size > this.savedParamValues.length)
            this.savedParamValues = new float[size];
        System.arraycopy(this.paramValues, 0, this.savedParamValues, 0, size);
        AppMethodBeat.o(104428);
    }

    public boolean applyUpdate() {
        AppMethodBeat.i(104357);
        final int length = this.paramValues.length;
        // Marks each parameter whose value differs from the last applied value, so base and draw
        // data evaluated below can tell which inputs changed.
        for (int i = 0; i < length; i += 1)
            if (this.paramValues[i] != this.paramLastValues[i]) {
                this.paramChanged[i] = true;
                this.paramLastValues[i] = this.paramValues[i];
            }

        final int baseDataListSize = this.baseDataList.size();
        final int drawDataListSize = this.drawDataList.size();
        final int order = IDrawData.d();
        // Number of draw-order slots; for example, d() of 0 and e() of 1000 give 1001. The head
        // and tail arrays only ever grow, and every slot is reset to -1 on each call.
        final int orderCount = IDrawData.e() - order + 1;
        if (this.firstDrawIndex == null
                || this.firstDrawIndex.length < orderCount) {
            this.firstDrawIndex = new short[orderCount];
            this.lastDrawIndex = new short[orderCount];
        }
        for (int i2 = 0; i2 < orderCount; i2 += 1) {
            this.firstDrawIndex[i2] = -1;
            this.lastDrawIndex[i2] = -1;
        }
        // nextDrawIndex needs one link for each draw data entry.
        if (this.nextDrawIndex == null
                || this.nextDrawIndex.length < drawDataListSize)
            this.nextDrawIndex = new short[drawDataListSize];
        for (int j = 0; j < drawDataListSize; j += 1)
            this.nextDrawIndex[j] = -1;
        Exception baseError = null;
        Exception drawError = null;
        // Base data runs first, in dependency order, calling a and then b for each entry. Only the
        // first exception is kept and printed once, and later entries still run.
        for (int index = 0; index < baseDataListSize; index += 1) {
            final IBaseData baseData = (IBaseData) this.baseDataList.get(index);
            final BaseDataContext baseDataContext = (BaseDataContext) this.baseDataContexts.get(index);
            try {
                baseData.a(this, baseDataContext);
                baseData.b(this, baseDataContext);
            } catch (Exception e) {
                if (baseError == null) baseError = e;
            }
        }
        if (baseError != null && DrawContext.printErrors)
            baseError.printStackTrace();
        for (int dataIndex = 0; dataIndex < drawDataListSize; dataIndex += 1) {
            final IDrawData drawData = (IDrawData) this.drawDataList.get(dataIndex);
            final DrawDataContext drawDataContext = (DrawDataContext) this.drawDataContexts.get(dataIndex);
            try {
                drawData.a(this, drawDataContext);
                // Skipped draw data gets no b() call and is never linked, so draw does not visit
                // it.
                if (!drawDataContext.isSkipped()) {
                    drawData.b(this, drawDataContext);
                    final int orderIndex = drawData.d(this,
                            drawDataContext)
                            - order;
                    short nextDrawIndex;
                    // A draw order outside the slot range throws here. The error is printed, d()
                    // is called again, and the entry is left unlinked.
                    try {
                        nextDrawIndex = this.lastDrawIndex[orderIndex];
                    } catch (Exception e) {
                        System.out.printf(
                                "error :: %s / %s \t\t\t\t@@ModelContext\n",
                                e.toString(), drawData
                                        .a().toString());
                        drawData.d(this, drawDataContext);
                        continue;
                    }
                    // Appends the entry to its order's chain. An empty chain gets this index as
                    // its head; otherwise the previous tail links to it. Indices are stored as
                    // short.
                    if (nextDrawIndex == -1)
                        this.firstDrawIndex[orderIndex] = (short) dataIndex;
                    else this.nextDrawIndex[nextDrawIndex] = (short) dataIndex;
                    this.lastDrawIndex[orderIndex] = (short) dataIndex;
                }
            } catch (Exception e) {
                // The first failure also calls Live2D.a(Live2D.i) and is then kept for printing
                // after the loop.
                if (drawError == null) {
                    Live2D.a(Live2D.i);
                    drawError = e;
                }
            }
        }
        if (drawError != null && DrawContext.printErrors)
            drawError.printStackTrace();
        // Change flags last only for the duration of this call, so they are all cleared here.
        for (int k = this.paramChanged.length - 1; k >= 0; k -= 1)
            this.paramChanged[k] = false;
        this.dirty = false;
        AppMethodBeat.o(104357);
        // Returns false in every case.
        return false;
    }
}
