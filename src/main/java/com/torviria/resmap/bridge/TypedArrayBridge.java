/*
 * Wraps an existing TypedArray so that typed attribute reads can be redirected through the
 * resources of a ContextBridge. Each typed value getter first asks IndexInfo.get whether the
 * attribute at an index references a resource id that the current ResourcesBridge reports through
 * hasMapId. If so, the value is loaded by that id from getResources(); otherwise the call goes to
 * the wrapped array. Structural queries, raw values, strings, layout dimensions and lifecycle
 * calls go straight to mBase, while getResourceId passes the base result through getMapId instead.
 * Every method brackets its work with paired AppMethodBeat.i and o calls carrying one number, and
 * each return path calls o before returning.
 */
package com.torviria.resmap.bridge;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Being a TypedArray subclass, an instance can stand wherever a TypedArray is expected; each
 * overridden method works from mBase or contextBridge rather than from superclass state.
 */
public class TypedArrayBridge extends TypedArray {

    /**
     * Default passed to mBase.getResourceId in IndexInfo.get, so an attribute that holds no
     * resource reference yields id 0 there.
     */
    public static final int INVALID_ID = 0;

    /**
     * Source of the Resources returned by getResources, which decide both whether an id is mapped
     * and where mapped values are loaded from.
     */
    public final ContextBridge contextBridge;
    /**
     * Wrapped array that receives every unmapped read and all lifecycle calls; it is public and
     * not final, so reassigning it changes the target of every later call.
     */
    public TypedArray mBase;

    /**
     * The resources argument only reaches the superclass constructor; getResources ignores it and
     * asks contextBridge on each call.
     */
    public TypedArrayBridge(ContextBridge contextBridge, TypedArray base, Resources resources) {
        super(resources);
        mBase = base;
        this.contextBridge = contextBridge;
    }

    /**
     * Result of resolving one attribute index: the referenced resource id and whether it is
     * mapped.
     */
    public static final class IndexInfo {
        /**
         * Shared sentinel for an unmapped index; getters compare against it by identity, so any
         * other instance, even one built with hasMap false, is treated as mapped.
         */
        public static final IndexInfo NULL;

        static {
            AppMethodBeat.i(57988);
            NULL = new IndexInfo(INVALID_ID, false);
            AppMethodBeat.o(57988);
        }

        public final int id;
        public final boolean hasMap;

        public IndexInfo(int id, boolean hasMap) {
            this.id = id;
            this.hasMap = hasMap;
        }

        // Returns the attribute's resource id when the bridged resources map it, otherwise NULL.
        public static IndexInfo get(TypedArrayBridge thiz, int index) {
            AppMethodBeat.i(57978);
            // Reads the reference id from the wrapped array, not through getMapId, so the id
            // handed to the typed getters is the one stored in mBase.
            final int id = thiz.mBase.getResourceId(index, INVALID_ID);
            final Resources resources = thiz.getResources();
            // When contextBridge currently yields plain Resources nothing can be mapped, so every
            // typed getter falls back to mBase.
            if (!(resources instanceof ResourcesBridge)) {
                IndexInfo indexInfo = NULL;
                AppMethodBeat.o(57978);
                return indexInfo;
            } else {
                final IndexInfo result;
                // hasMapId alone decides; with INVALID_ID from an absent or non-reference
                // attribute, the outcome is whatever hasMapId(0) returns.
                if (((ResourcesBridge) resources).hasMapId(id)) {
                    result = new IndexInfo(id, true);
                } else {
                    result = NULL;
                }
                AppMethodBeat.o(57978);
                return result;
            }
        }
    }

    @Override
    public Resources getResources() {
        // Looked up from contextBridge on each call, so a change in what it returns affects both
        // the mapping checks and value loading immediately.
        AppMethodBeat.i(57756);
        Resources contextResources = contextBridge.getResources();
        AppMethodBeat.o(57756);
        return contextResources;
    }

    @Override
    public int length() {
        AppMethodBeat.i(57738);
        int length = mBase.length();
        AppMethodBeat.o(57738);
        return length;
    }

    @Override
    public int getIndexCount() {
        AppMethodBeat.i(57747);
        int indexCount = mBase.getIndexCount();
        AppMethodBeat.o(57747);
        return indexCount;
    }

    @Override
    public int getIndex(int index) {
        AppMethodBeat.i(57752);
        int index2 = mBase.getIndex(index);
        AppMethodBeat.o(57752);
        return index2;
    }

    /**
     * Raw value reads are not redirected, so the TypedValue filled here reflects mBase even when
     * the typed getters for the same index load from the bridge.
     */
    @Override
    public boolean getValue(int index, TypedValue typedValue) {
        AppMethodBeat.i(57900);
        boolean value = mBase.getValue(index, typedValue);
        AppMethodBeat.o(57900);
        return value;
    }


    @Override
    public CharSequence getText(int index) {
        AppMethodBeat.i(57758);
        CharSequence text = mBase.getText(index);
        AppMethodBeat.o(57758);
        return text;
    }

    @Override
    public String getString(int index) {
        AppMethodBeat.i(57765);
        String string = mBase.getString(index);
        AppMethodBeat.o(57765);
        return string;
    }

    @Override
    public String getNonResourceString(int index) {
        AppMethodBeat.i(57768);
        String nonResourceString = mBase.getNonResourceString(index);
        AppMethodBeat.o(57768);
        return nonResourceString;
    }

    /**
     * Pattern shared by the typed getters below: a mapped index loads its value by id from
     * getResources() and defValue is ignored; otherwise mBase handles the index, including its
     * default.
     */
    @Override
    public boolean getBoolean(int index, boolean defValue) {
        AppMethodBeat.i(57782);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            boolean value = getResources().getBoolean(indexInfo.id);
            AppMethodBeat.o(57782);
            return value;
        }

        boolean val = mBase.getBoolean(index, defValue);
        AppMethodBeat.o(57782);
        return val;
    }

    /**
     * A mapped index is read with getInteger, so it must reference an integer resource; unmapped,
     * mBase.getInt applies its own conversion of the stored value.
     */
    @Override
    public int getInt(int index, int defValue) {
        AppMethodBeat.i(57791);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            int value = getResources().getInteger(indexInfo.id);
            AppMethodBeat.o(57791);
            return value;
        }

        int value = mBase.getInt(index, defValue);
        AppMethodBeat.o(57791);
        return value;
    }

    @Override
    public float getFloat(int index, float defValue) {
        AppMethodBeat.i(57797);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        // Resources.getFloat exists only from API 29, so on earlier releases even a mapped index
        // falls through to mBase.
        if (indexInfo != IndexInfo.NULL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            float value = getResources().getFloat(indexInfo.id);
            AppMethodBeat.o(57797);
            return value;
        }

        float value = mBase.getFloat(index, defValue);
        AppMethodBeat.o(57797);
        return value;
    }

    @Override
    public int getColor(int index, int defValue) {
        AppMethodBeat.i(57804);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            int value = getResources().getColor(indexInfo.id);
            AppMethodBeat.o(57804);
            return value;
        }

        int value = mBase.getColor(index, defValue);
        AppMethodBeat.o(57804);
        return value;
    }

    @Override
    public ColorStateList getColorStateList(int index) {
        AppMethodBeat.i(57813);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            ColorStateList value = getResources().getColorStateList(indexInfo.id);
            AppMethodBeat.o(57813);
            return value;
        }

        ColorStateList value = mBase.getColorStateList(index);
        AppMethodBeat.o(57813);
        return value;
    }

    @Override
    public int getInteger(int index, int defValue) {
        AppMethodBeat.i(57824);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            int value = getResources().getInteger(indexInfo.id);
            AppMethodBeat.o(57824);
            return value;
        }

        int value = mBase.getInteger(index, defValue);
        AppMethodBeat.o(57824);
        return value;
    }

    @Override
    public float getDimension(int index, float defValue) {
        AppMethodBeat.i(57834);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            float value = getResources().getDimension(indexInfo.id);
            AppMethodBeat.o(57834);
            return value;
        }

        float value = mBase.getDimension(index, defValue);
        AppMethodBeat.o(57834);
        return value;
    }

    @Override
    public int getDimensionPixelOffset(int index, int defValue) {
        AppMethodBeat.i(57842);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            int value = getResources().getDimensionPixelOffset(indexInfo.id);
            AppMethodBeat.o(57842);
            return value;
        }

        int value = mBase.getDimensionPixelOffset(index, defValue);
        AppMethodBeat.o(57842);
        return value;
    }

    @Override
    public int getDimensionPixelSize(int index, int defValue) {
        AppMethodBeat.i(57849);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            int value = getResources().getDimensionPixelSize(indexInfo.id);
            AppMethodBeat.o(57849);
            return value;
        }

        int value = mBase.getDimensionPixelSize(index, defValue);
        AppMethodBeat.o(57849);
        return value;
    }

    /**
     * Layout dimensions are never redirected, so a mapped dimension resource read through either
     * overload still resolves through mBase.
     */
    @Override
    public int getLayoutDimension(int index, String name) {
        AppMethodBeat.i(57853);
        int layoutDimension = mBase.getLayoutDimension(index, name);
        AppMethodBeat.o(57853);
        return layoutDimension;
    }

    @Override
    public int getLayoutDimension(int index, int defValue) {
        AppMethodBeat.i(57858);
        int layoutDimension = mBase.getLayoutDimension(index, defValue);
        AppMethodBeat.o(57858);
        return layoutDimension;
    }

    /**
     * base and pBase are forwarded unchanged to Resources.getFraction; only defValue is dropped on
     * the mapped path.
     */
    @Override
    public float getFraction(int index, int base, int pBase, float defValue) {
        AppMethodBeat.i(57865);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            float value = getResources().getFraction(indexInfo.id, base, pBase);
            AppMethodBeat.o(57865);
            return value;
        }

        float value = mBase.getFraction(index, base, pBase, defValue);
        AppMethodBeat.o(57865);
        return value;
    }

    /**
     * Unlike the typed getters this does not use IndexInfo; the base result is passed through
     * getMapId whenever the resources are a ResourcesBridge. Example: for an attribute with no
     * value and defValue 5, mBase returns 5 and the method returns getMapId(5).
     */
    @Override
    public int getResourceId(int index, int defValue) {
        AppMethodBeat.i(57874);
        int resourceId = mBase.getResourceId(index, defValue);

        Resources resources = getResources();
        if (!(resources instanceof ResourcesBridge)) {
            AppMethodBeat.o(57874);
            return resourceId;
        }

        final ResourcesBridge resourcesBridge = (ResourcesBridge) resources;
        int mapResId = resourcesBridge.getMapId(resourceId);

        AppMethodBeat.o(57874);
        return mapResId;
    }

    @Override
    public Drawable getDrawable(int index) {
        AppMethodBeat.i(57879);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            Drawable drawable = getResources().getDrawable(indexInfo.id);
            AppMethodBeat.o(57879);
            return drawable;
        }

        Drawable drawable = mBase.getDrawable(index);
        AppMethodBeat.o(57879);
        return drawable;
    }

    /**
     * The TargetApi annotation adds no runtime check, so callers must only reach this on API 26 or
     * later, where both Resources.getFont and TypedArray.getFont exist.
     */
    @Override
    @TargetApi(26)
    public Typeface getFont(int index) {
        AppMethodBeat.i(57886);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            Typeface font = getResources().getFont(indexInfo.id);
            AppMethodBeat.o(57886);
            return font;
        }

        Typeface font = mBase.getFont(index);
        AppMethodBeat.o(57886);
        return font;
    }

    @Override
    public CharSequence[] getTextArray(int index) {
        AppMethodBeat.i(57895);
        IndexInfo indexInfo = IndexInfo.get(this, index);
        if (indexInfo != IndexInfo.NULL) {
            CharSequence[] textArray = getResources().getTextArray(indexInfo.id);
            AppMethodBeat.o(57895);
            return textArray;
        }

        CharSequence[] textArray = mBase.getTextArray(index);
        AppMethodBeat.o(57895);
        return textArray;
    }


    /**
     * Type and presence checks below look only at mBase, so they describe the attribute as stored
     * there, not as the bridge would resolve it.
     */
    @Override
    public int getType(int index) {
        AppMethodBeat.i(57905);
        int type = mBase.getType(index);
        AppMethodBeat.o(57905);
        return type;
    }

    /**
     * Same runtime precondition as getFont, here API 29; the source id comes from mBase and is not
     * passed through getMapId.
     */
    @Override
    @TargetApi(29)
    public int getSourceResourceId(int index, int defValue) {
        AppMethodBeat.i(57909);
        int sourceResourceId = mBase.getSourceResourceId(index, defValue);
        AppMethodBeat.o(57909);
        return sourceResourceId;
    }

    @Override
    public boolean hasValue(int index) {
        AppMethodBeat.i(57914);
        boolean hasValue = mBase.hasValue(index);
        AppMethodBeat.o(57914);
        return hasValue;
    }

    @Override
    @TargetApi(22)
    public boolean hasValueOrEmpty(int index) {
        AppMethodBeat.i(57919);
        boolean hasValueOrEmpty = mBase.hasValueOrEmpty(index);
        AppMethodBeat.o(57919);
        return hasValueOrEmpty;
    }

    @Override
    public TypedValue peekValue(int index) {
        AppMethodBeat.i(57923);
        TypedValue typedValue = mBase.peekValue(index);
        AppMethodBeat.o(57923);
        return typedValue;
    }

    @Override
    public String getPositionDescription() {
        AppMethodBeat.i(57928);
        String positionDescription = mBase.getPositionDescription();
        AppMethodBeat.o(57928);
        return positionDescription;
    }

    /**
     * Recycles the wrapped array while the bridge keeps its reference, so neither may be read
     * afterwards.
     */
    @Override
    public void recycle() {
        AppMethodBeat.i(57933);
        mBase.recycle();
        AppMethodBeat.o(57933);
    }

    /**
     * Delegates to mBase.close; the bridge holds no state of its own to release.
     */
    @Override
    public void close() {
        AppMethodBeat.i(57937);
        mBase.close();
        AppMethodBeat.o(57937);
    }

    @Override
    public int getChangingConfigurations() {
        AppMethodBeat.i(57943);
        int changingConfigurations = mBase.getChangingConfigurations();
        AppMethodBeat.o(57943);
        return changingConfigurations;
    }

    /**
     * Reports mBase's description, so logs show the wrapped array rather than the bridge.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(57948);
        String string = mBase.toString();
        AppMethodBeat.o(57948);
        return string;
    }
}
