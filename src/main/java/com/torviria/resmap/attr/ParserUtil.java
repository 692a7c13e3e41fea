/*
 * Shared helpers for the attribute parsers: walking a Context's base-context chain to find a
 * ContextBridge or Activity, keeping a per-view BaseViewAttr in a view tag, checking resource ids,
 * and turning ids into pixel sizes. MapVal answers whether the bridge maps a given id and resolves
 * it. EdgeParam holds the per-side ids that the margin and padding code record and copy.
 * setViewMargin and setViewPadding record ids on the view's BaseViewAttr first, then apply them
 * through the plain Resources; they stop early when no BaseViewAttr can be had.
 */
package com.torviria.resmap.attr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.TorviRiaLog;
import com.torviria.resmap.R;
import com.torviria.resmap.bridge.ContextBridge;
import com.torviria.resmap.bridge.ResourcesBridge;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ParserUtil {

    /**
     * Accepted leading hex digits for isValidResId; an id counts as valid when its unpadded hex
     * form starts with any of the four.
     */
    public static final String ID_PREFIX = "7f";
    public static final String ID_PREFIX_1 = "7e";
    public static final String ID_PREFIX_2 = "77";
    public static final String ID_PREFIX_3 = "8f";

    public static final String TAG = "ParserUtil";

    /**
     * Returning true from accept ends the iteration in forEach.
     */
    public interface MapEach<K, V> {
        boolean accept(K key, V value);
    }

    /**
     * accept returns true for the context that getContext should return.
     */
    public interface Consumer<T> {
        boolean accept(T val);
    }

    /**
     * Returns the context itself if it is a ContextBridge, else the first ContextBridge among its
     * base contexts, else null, for example for a Context that is not a wrapper.
     */
    public static ContextBridge findBridge(Context context) {
        AppMethodBeat.i(58501);
        if (context instanceof ContextBridge) {
            ContextBridge bridge = (ContextBridge) context;
            AppMethodBeat.o(58501);
            return bridge;
        }
        if (context instanceof ContextWrapper) {
            ContextBridge bridge = (ContextBridge) getContext((ContextWrapper) context, new HashSet<>(), new Consumer<Context>() {
                @Override
                public boolean accept(Context val) {
                    return val instanceof ContextBridge;
                }
            });
            AppMethodBeat.o(58501);
            return bridge;
        }
        AppMethodBeat.o(58501);
        return null;
    }

    /**
     * A null or empty map does nothing.
     */
    public static <K, V> void forEach(Map<K, V> map, MapEach<? super K, ? super V> each) {
        AppMethodBeat.i(58469);
        if (map == null || map.size() == 0) {
            AppMethodBeat.o(58469);
            return;
        }
        for (Map.Entry<K, V> entry : map.entrySet()) {
            K key;
            V value;
            // A failure reading an entry is logged and ends the whole loop instead of skipping
            // only that entry.
            try {
                key = entry.getKey();
                value = entry.getValue();
            } catch (Exception e) {
                TorviRiaLog.logDebugWithException(TAG, "forEach(), fail", e);
                break;
            }
            // A true result from the callback stops the loop early, so callbacks can act as a
            // search.
            if (each.accept(key, value)) {
                break;
            }
        }
        AppMethodBeat.o(58469);
    }

    /**
     * Same shape as findBridge, but matches an Activity.
     */
    public static Activity getActivity(Context context) {
        AppMethodBeat.i(58495);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            AppMethodBeat.o(58495);
            return activity;
        }
        if (context instanceof ContextWrapper) {
            Activity activity = (Activity) getContext((ContextWrapper) context, new HashSet<>(), new Consumer<Context>() {
                @Override
                public boolean accept(Context val) {
                    return val instanceof Activity;
                }
            });
            AppMethodBeat.o(58495);
            return activity;
        }
        AppMethodBeat.o(58495);
        return null;
    }

    public static BaseViewAttr getBaseViewAttr(View v) {
        AppMethodBeat.i(58545);
        // A null view and a tag that is not a BaseViewAttr both give null; getOrCreateViewAttr
        // sets this tag.
        Object obj = v != null ? v.getTag(R.id.tag_origin_res_map_view_attrs) : null;
        BaseViewAttr baseViewAttr = obj instanceof BaseViewAttr ? (BaseViewAttr) obj : null;
        AppMethodBeat.o(58545);
        return baseViewAttr;
    }

    /**
     * Tests only the base context, not context itself, so callers check the starting context
     * first. tokens holds getObjKey strings of contexts already walked; a repeated key ends the
     * walk with null, as does a base context that is not a ContextWrapper.
     */
    public static Context getContext(ContextWrapper context, Set<String> tokens, Consumer<Context> scope) {
        AppMethodBeat.i(58482);
        final Context baseContext = context.getBaseContext();
        if (scope.accept(baseContext)) {
            AppMethodBeat.o(58482);
            return baseContext;
        }
        String objKey = getObjKey(context);
        if (tokens.contains(objKey)) {
            AppMethodBeat.o(58482);
            return null;
        }
        tokens.add(objKey);
        if (baseContext instanceof ContextWrapper) {
            Context c = getContext((ContextWrapper) baseContext, tokens, scope);
            AppMethodBeat.o(58482);
            return c;
        }
        AppMethodBeat.o(58482);
        return null;
    }

    /**
     * Same walk as getContext, with the test fixed to ContextBridge.
     */
    public static ContextBridge getContextBridge(ContextWrapper context, Set<String> tokens) {
        AppMethodBeat.i(58492);
        final Context baseContext = context.getBaseContext();
        if (baseContext instanceof ContextBridge) {
            ContextBridge contextBridge = (ContextBridge) baseContext;
            AppMethodBeat.o(58492);
            return contextBridge;
        }
        String objKey = getObjKey(context);
        if (tokens.contains(objKey)) {
            AppMethodBeat.o(58492);
            return null;
        }
        tokens.add(objKey);
        if (baseContext instanceof ContextWrapper) {
            ContextBridge contextBridge = getContextBridge((ContextWrapper) baseContext, tokens);
            AppMethodBeat.o(58492);
            return contextBridge;
        }
        AppMethodBeat.o(58492);
        return null;
    }

    /**
     * Invalid ids give 0 px instead of reaching Resources; for example id 0 gives 0.
     */
    public static int getDimen(Resources resources, int id) {
        AppMethodBeat.i(58526);
        int dimensionPixelSize = isValidResId(id) ? resources.getDimensionPixelSize(id) : 0;
        AppMethodBeat.o(58526);
        return dimensionPixelSize;
    }

    /**
     * Builds the class name, an at sign, then hashCode in hex; null gives the empty string.
     */
    public static String getObjKey(Object object) {
        AppMethodBeat.i(58477);
        String str = object != null ? object.getClass().getName() + "@" + Integer.toHexString(object.hashCode()) : "";
        AppMethodBeat.o(58477);
        return str;
    }

    /**
     * Creates a holder only when the view's context leads to a ContextBridge whose isFitConfig is
     * true; otherwise it returns null.
     */
    public static BaseViewAttr getOrCreateViewAttr(View v) {
        AppMethodBeat.i(58509);
        BaseViewAttr baseViewAttr = getBaseViewAttr(v);
        if (baseViewAttr != null) {
            AppMethodBeat.o(58509);
            return baseViewAttr;
        }
        ContextBridge findBridge = findBridge(v.getContext());
        if (findBridge == null || !findBridge.isFitConfig()) {
            AppMethodBeat.o(58509);
            return baseViewAttr;
        }
        // TextView is tested first, so any TextView subclass gets a TextViewAttr.
        if (v instanceof TextView) {
            baseViewAttr = new TextViewAttr();
        } else if (v instanceof ImageView) {
            baseViewAttr = new ImageViewAttr();
        } else {
            baseViewAttr = new BaseViewAttr();
        }
        // Tagged before the config is filled, so later callers get back this same holder.
        v.setTag(R.id.tag_origin_res_map_view_attrs, baseViewAttr);
        String screenInfo = BaseViewAttr.Config.getScreenInfo(v);
        String uiModeInfo = BaseViewAttr.Config.getUiModeInfo(v);
        baseViewAttr.getConfig().setUiMode(uiModeInfo);
        baseViewAttr.getConfig().setScreen(screenInfo);
        AppMethodBeat.o(58509);
        return baseViewAttr;
    }

    /**
     * Example: 0x7f050012 gives 7f050012 and passes; 0x01010000 gives 1010000 and fails; 0 and -1
     * are rejected up front.
     */
    public static boolean isValidResId(int id) {
        AppMethodBeat.i(58461);
        if (id == 0 || id == -1) {
            AppMethodBeat.o(58461);
            return false;
        }
        String hexString = Integer.toHexString(id);
        boolean z = true;
        if (!hexString.startsWith(ID_PREFIX) && !hexString.startsWith(ID_PREFIX_1) && !hexString.startsWith(ID_PREFIX_2) && !hexString.startsWith(ID_PREFIX_3)) {
            z = false;
        }
        AppMethodBeat.o(58461);
        return z;
    }

    /**
     * The four values go to setMargins on the holder. The params are then rebuilt from getMargins,
     * using start/end or left/right according to its fitRtl flag.
     */
    public static void setViewMargin(View view, int start, int top, int end, int bottom) {
        AppMethodBeat.i(58540);
        if (view == null) {
            AppMethodBeat.o(58540);
            return;
        }
        BaseViewAttr orCreateViewAttr = getOrCreateViewAttr(view);
        if (orCreateViewAttr == null) {
            AppMethodBeat.o(58540);
            return;
        }
        orCreateViewAttr.setMargins(start, top, end, bottom);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without MarginLayoutParams the values stay recorded on the holder but nothing is laid
        // out.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(58540);
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
        // Resolved through the view's own Resources, not the bridge, and ids failing isValidResId
        // become 0 px.
        Resources resources = view.getResources();
        ParserUtil.EdgeParam margins = orCreateViewAttr.getMargins();
        lp.topMargin = getDimen(resources, margins.top);
        lp.bottomMargin = getDimen(resources, margins.bottom);
        if (margins.fitRtl) {
            lp.setMarginStart(getDimen(resources, margins.start));
            lp.setMarginEnd(getDimen(resources, margins.end));
        } else {
            lp.leftMargin = getDimen(resources, margins.left);
            lp.rightMargin = getDimen(resources, margins.right);
        }
        view.requestLayout();
        AppMethodBeat.o(58540);
    }

    /**
     * Works like setViewMargin but on the view's padding, using setPaddingRelative when the
     * recorded paddings have fitRtl set.
     */
    public static void setViewPadding(View view, int start, int top, int end, int bottom) {
        AppMethodBeat.i(58523);
        if (view == null) {
            AppMethodBeat.o(58523);
            return;
        }
        BaseViewAttr orCreateViewAttr = getOrCreateViewAttr(view);
        if (orCreateViewAttr == null) {
            AppMethodBeat.o(58523);
            return;
        }
        orCreateViewAttr.setPaddings(start, top, end, bottom);
        ParserUtil.EdgeParam paddings = orCreateViewAttr.getPaddings();
        Resources resources = view.getResources();
        if (paddings.fitRtl) {
            view.setPaddingRelative(getDimen(resources, paddings.start), getDimen(resources, paddings.top), getDimen(resources, paddings.end), getDimen(resources, paddings.bottom));
        } else {
            view.setPadding(getDimen(resources, paddings.left), getDimen(resources, paddings.top), getDimen(resources, paddings.right), getDimen(resources, paddings.bottom));
        }
        AppMethodBeat.o(58523);
    }

    /**
     * Decides once, at construction, whether the id is valid and mapped by the bridge; changed()
     * reports that result.
     */
    public static class MapVal {

        public final ResourcesBridge bridge;

        public final boolean hasMapId;

        public final int originId;

        public MapVal(ResourcesBridge resources, int id) {
            AppMethodBeat.i(58555);
            this.originId = id;
            this.hasMapId = ParserUtil.isValidResId(id) && resources.hasMapId(id);
            this.bridge = resources;
            AppMethodBeat.o(58555);
        }

        public boolean changed() {
            return this.hasMapId;
        }

        /**
         * Asks the bridge without checking changed(), so callers test changed() first, as both
         * doNewAttrs methods do.
         */
        public int getMapDimen() {
            AppMethodBeat.i(58559);
            int dimen = this.bridge.getDimensionPixelSize(this.originId);
            AppMethodBeat.o(58559);
            return dimen;
        }

        /**
         * Fallback form that returns the given value when the id is unmapped; for example
         * getMapDimen(8) gives 8 for id 0.
         */
        public int getMapDimen(int value) {
            AppMethodBeat.i(58565);
            int mapDimen = changed() ? getMapDimen() : value;
            AppMethodBeat.o(58565);
            return mapDimen;
        }
    }

    /**
     * Resource ids for each side of a margin or padding, with 0 meaning unset.
     */
    public static class EdgeParam {

        public int bottom;

        /**
         * Single id for all sides, used only when useEdge is true.
         */
        public int edge;

        /**
         * When true, start and end are used and left and right are ignored.
         */
        public boolean fitRtl;

        public int left;

        public int right;

        public int start;

        public int top;
        public int end;

        public boolean useEdge;

        public EdgeParam() {
            this.useEdge = false;
            this.fitRtl = false;
        }

        /**
         * Field-by-field copy, so the parsers can keep reusing their own instance.
         */
        public EdgeParam copy() {
            AppMethodBeat.i(59605);
            EdgeParam edgeParam = new EdgeParam();
            edgeParam.edge = this.edge;
            edgeParam.useEdge = this.useEdge;
            edgeParam.left = this.left;
            edgeParam.right = this.right;
            edgeParam.top = this.top;
            edgeParam.bottom = this.bottom;
            edgeParam.start = this.start;
            edgeParam.end = this.end;
            edgeParam.fitRtl = this.fitRtl;
            AppMethodBeat.o(59605);
            return edgeParam;
        }
    }

}
