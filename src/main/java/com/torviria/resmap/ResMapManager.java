/*
 * Static entry points that wrap a Context in a ContextBridge with a resource map chosen by device
 * or ROM version, and that wrap TypedArrays so attribute lookups go through that bridge. They also
 * run a registered attribute parser at most once per view. doLayoutAttrParser acts only on views
 * whose context resources are a ResourcesBridge, and byRomVer expects the same of a ContextBridge
 * it builds. Two static flags hold global switches with plain getters and setters. Every method
 * brackets its work with AppMethodBeat.i and AppMethodBeat.o using one id, and each early return
 * calls o first.
 */
package com.torviria.resmap;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.DeviceUtils;
import com.baidu.TorviRiaLog;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.resmap.attr.BaseAttrParser;
import com.torviria.resmap.bridge.ContextBridge;
import com.torviria.resmap.bridge.ResourcesBridge;
import com.torviria.resmap.bridge.TypedArrayBridge;
import com.torviria.resmap.map.DeviceResMap;
import com.torviria.resmap.map.RomVersionResMap;

public class ResMapManager {
    public static final String TAG = "vresmap_6.0.0.9";
    /**
     * Global switches; this class only stores and returns them and never reads them itself.
     */
    public static boolean sFitClassLoad;
    public static boolean sFitCustom;

    /**
     * Returns the array unchanged unless the context is a ContextBridge and the DeviceUtils check
     * passes; in that case a TypedArrayBridge over the context's resources replaces it. Any
     * Throwable while wrapping is logged, and the array passed in is returned.
     */
    public static TypedArray obtainTypedArray(Context context, TypedArray typedArray) {
        AppMethodBeat.i(59780);
        try {
            if ((context instanceof ContextBridge) && DeviceUtils.isVivo()) {
                typedArray = new TypedArrayBridge((ContextBridge) context, typedArray, context.getResources());
            }
        } catch (Throwable e) {
            TorviRiaLog.logErrorWithThrowable(TAG, "obtainTypedArray()", e);
        }
        AppMethodBeat.o(59780);
        return typedArray;
    }

    public static ContextBridge byDeviceType(Context context) {
        AppMethodBeat.i(59751);
        ContextBridge contextBridge = new ContextBridge(context).setResourceHelper(DeviceResMap.get(context));
        AppMethodBeat.o(59751);
        return contextBridge;
    }

    /**
     * Unlike byRomVer, the map comes from RomVersionResMap.getRealVer() with no context, and the
     * pattern flag on the resources is left untouched.
     */
    public static ContextBridge byRealRomVer(Context context) {
        AppMethodBeat.i(59765);
        ContextBridge contextBridge = new ContextBridge(context).setResourceHelper(RomVersionResMap.getRealVer());
        AppMethodBeat.o(59765);
        return contextBridge;
    }

    /**
     * Delegates with false, so the bridge's resources get the pattern flag turned off.
     */
    public static ContextBridge byRomVer(Context context) {
        AppMethodBeat.i(59753);
        ContextBridge byRomVer = byRomVer(context, false);
        AppMethodBeat.o(59753);
        return byRomVer;
    }

    /**
     * Runs the registered parser for this view at most once. Null views, views already tagged and
     * views whose context resources are not a ResourcesBridge return early without being tagged.
     */
    public static void doLayoutAttrParser(View view, AttributeSet attributeSet, int i, int i2) {
        AppMethodBeat.i(59787);
        if (view == null) {
            AppMethodBeat.o(59787);
            return;
        }
        if (view.getTag(R.id.tag_origin_res_map_parser) != null) {
            AppMethodBeat.o(59787);
            return;
        }
        if (!(view.getContext().getResources() instanceof ResourcesBridge)) {
            AppMethodBeat.o(59787);
            return;
        }
        // The tag is set before doParser runs, so any later call for the same view stops at the
        // tag check.
        view.setTag(R.id.tag_origin_res_map_parser, true);
        AttrParserFactory.get().doParser(view, attributeSet, i, i2);
        TorviRiaLog.logDebug(TAG, "doLayoutAttrParser(), View:" + view);
        AppMethodBeat.o(59787);
    }

    public static ContextBridge from(Context context) {
        AppMethodBeat.i(59749);
        ContextBridge contextBridge = new ContextBridge(context);
        AppMethodBeat.o(59749);
        return contextBridge;
    }

    public static boolean isFitClassLoad() {
        return sFitClassLoad;
    }

    public static boolean isFitCustom() {
        return sFitCustom;
    }

    /**
     * Resolves the attributes against the view's own context, then applies the same wrapping as
     * obtainTypedArray(Context, TypedArray).
     */
    public static TypedArray obtainTypedArray(View view, AttributeSet attributeSet, int[] iArr, int i, int i2) {
        AppMethodBeat.i(59773);
        Context context = view.getContext();
        TypedArray obtainTypedArray = obtainTypedArray(context, context.obtainStyledAttributes(attributeSet, iArr, i, i2));
        AppMethodBeat.o(59773);
        return obtainTypedArray;
    }

    public static void parseAttr(View view, AttributeSet attributeSet, int i, int i2) {
        AppMethodBeat.i(59766);
        doLayoutAttrParser(view, attributeSet, i, i2);
        AppMethodBeat.o(59766);
    }

    /**
     * Registers through AttrParserFactory.get(), the same lookup that doLayoutAttrParser uses to
     * find a parser.
     */
    public static void registerParser(Class<? extends View> cls, Class<? extends BaseAttrParser<View>> cls2) {
        AppMethodBeat.i(59769);
        AttrParserFactory.get().registerParser(cls, cls2);
        AppMethodBeat.o(59769);
    }

    public static void setFitClassLoad(boolean z) {
        sFitClassLoad = z;
    }

    public static void setFitCustom(boolean z) {
        sFitCustom = z;
    }

    public static ContextBridge byRomVer(Context context, boolean z) {
        AppMethodBeat.i(59761);
        // The map is built from the application context when one exists, and otherwise from the
        // given context. The next statement casts the bridge's resources to ResourcesBridge to set
        // the pattern flag from z.
        ContextBridge contextBridge = context.getApplicationContext() != null ? new ContextBridge(context).setResourceHelper(RomVersionResMap.get(context.getApplicationContext())) : new ContextBridge(context).setResourceHelper(RomVersionResMap.get(context));
        ((ResourcesBridge) contextBridge.getResources()).setDemesticPattern(z);
        AppMethodBeat.o(59761);
        return contextBridge;
    }

    /**
     * Same as the View overload, but the caller supplies the context that resolves the attributes.
     */
    public static TypedArray obtainTypedArray(Context context, AttributeSet attributeSet, int[] iArr, int i, int i2) {
        AppMethodBeat.i(59776);
        TypedArray obtainTypedArray = obtainTypedArray(context, context.obtainStyledAttributes(attributeSet, iArr, i, i2));
        AppMethodBeat.o(59776);
        return obtainTypedArray;
    }
}
