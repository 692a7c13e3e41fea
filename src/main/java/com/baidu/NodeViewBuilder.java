/*
 * Base for building one Android view from a DOM Node: a subclass creates the view, and buildView
 * sizes and positions it from the node and tags it with the node id. applyAttributes sends each
 * attribute to applyStyle, which maps CSS-like names to setter hooks; most of these hooks are
 * empty here for subclasses to fill. applyEvents connects onclick and onlongpress to listeners
 * that submit each handler ModuleGroup to the ModuleInvoker. bindClick and bindLongClick label
 * handlers from the view's tag, so buildView must run before the events are bound.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Attribute;
import com.baidu.mint.dom.EventAttribute;
import com.baidu.mint.dom.Node;

import java.util.Iterator;
import java.util.List;

public abstract class NodeViewBuilder<T extends View> {
    /**
     * Holds the resource fetcher used to load background images.
     */
    public final TemplateCacheManager styleContext;
    /**
     * Can be null, in which case handlers are skipped and invokeHandler returns null.
     */
    public final ModuleInvoker scriptEngine;

    public NodeViewBuilder(ModuleInvoker dispatcher, TemplateCacheManager cacheManager) {
        this.scriptEngine = dispatcher;
        this.styleContext = cacheManager;
    }

    public abstract T createView(Context context, Node node);

    public void onViewCreated(T t) {
    }

    public T buildView(Context context, Node node) {
        T createView = createView(context, node);
        applyLayout(createView, node);
        createView.setTag(node.getId());
        return createView;
    }

    public static boolean matches(String str, String str2) {
        return str.equalsIgnoreCase(str2);
    }

    /**
     * Measures at exactly the node's size (1073741824 is MeasureSpec.EXACTLY), then lays out at
     * the node's position: left 10 with width 100 gives right 110. Padding indices 0 to 3 map to
     * left, top, right, bottom.
     */
    public final void applyLayout(T t, Node node) {
        int width = node.getWidth();
        int height = node.getHeight();
        int left = node.getLeft();
        int top = node.getTop();
        t.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
        t.layout(left, top, width + left, height + top);
        t.setPadding((int) node.getPadding(0), (int) node.getPadding(1), (int) node.getPadding(2), (int) node.getPadding(3));
        t.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public void applyAttributes(T t, Iterator<Attribute> it) {
        if (it != null) {
            while (it.hasNext()) {
                Attribute next = it.next();
                applyStyle(t, next.getName(), next.getValue());
            }
        }
    }

    public void applyEvents(ParamBundle bundle, T t, Iterator<EventAttribute> it) {
        if (it != null) {
            while (it.hasNext()) {
                EventAttribute next = it.next();
                bindEvent(bundle, t, next.getName(), next.getHandlers());
            }
        }
    }

    /**
     * Event names match without case; names other than onclick and onlongpress are ignored.
     */
    public final void bindEvent(ParamBundle bundle, T t, String str, List<ModuleGroup> list) {
        if (NodeViewBuilder.matches("onclick", str)) {
            bindClick(bundle, t, list);
        } else if (NodeViewBuilder.matches("onlongpress", str)) {
            bindLongClick(bundle, t, list);
        }
    }

    /**
     * Each handler is labelled with the view's tag, cast to String, before the listener is set; a
     * null or empty list leaves the view without a listener.
     */
    public final void bindClick(ParamBundle bundle, View view, List<ModuleGroup> list) {
        if (list != null && !list.isEmpty()) {
            for (ModuleGroup group : list) {
                group.setLabel((String) view.getTag());
            }
            view.setOnClickListener(new EventClickListener(bundle, list));
        }
    }

    public final void bindLongClick(ParamBundle bundle, View view, List<ModuleGroup> list) {
        if (list != null && !list.isEmpty()) {
            for (ModuleGroup group : list) {
                group.setLabel((String) view.getTag());
            }
            view.setOnLongClickListener(new EventLongClickListener(bundle, list));
        }
    }

    public class EventClickListener implements View.OnClickListener {
        public final List<ModuleGroup> handlers;
        public final ParamBundle scriptContext;

        public EventClickListener(ParamBundle bundle, List<ModuleGroup> list) {
            this.handlers = list;
            this.scriptContext = bundle;
        }

        @Override
        public void onClick(View view) {
            AppMethodBeat.i(102628);
            for (ModuleGroup moduleGroup : this.handlers) {
                NodeViewBuilder.dispatchEvent(NodeViewBuilder.this, this.scriptContext, moduleGroup);
            }
            AppMethodBeat.o(102628);
        }
    }

    /**
     * Runs every handler in order and reports the long press as not consumed.
     */
    public class EventLongClickListener implements View.OnLongClickListener {
        public final List<ModuleGroup> handlers;
        public final ParamBundle scriptContext;

        public EventLongClickListener(ParamBundle bundle, List<ModuleGroup> list) {
            this.handlers = list;
            this.scriptContext = bundle;
        }

        @Override
        public boolean onLongClick(View view) {
            AppMethodBeat.i(106231);
            for (ModuleGroup moduleGroup : this.handlers) {
                NodeViewBuilder.dispatchEvent(NodeViewBuilder.this, this.scriptContext, moduleGroup);
            }
            AppMethodBeat.o(106231);
            return false;
        }
    }

    /**
     * An InternalError from the invoker is swallowed and returns null.
     */
    public final Object invokeHandler(ParamBundle scriptContext, ModuleGroup module) {
        ModuleInvoker dispatcher = this.scriptEngine;
        if (dispatcher != null) {
            try {
                return dispatcher.submit(scriptContext, module, true);
            } catch (InternalError unused) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Names are lowercased before matching, and "background" and "background-image" both load an
     * image. Returns true once a name is handled and false for any other name, with the value
     * passed through raw.
     */
    public boolean applyStyle(T t, String str, String str2) {
        switch (str.toLowerCase()) {
            case "background":
            case "background-image":
                setBackgroundImage(t, str2);
                break;
            case "background-color":
                setBackgroundColor(t, parseColor(str2));
                break;
            case "color":
                setTextColor(t, parseColor(str2));
                break;
            case "border-width":
                setBorderWidth(t, DimensionParser.parse(str2));
                break;
            case "border-radius":
                setBorderRadius(t, DimensionParser.parse(str2));
                break;
            case "border-color":
                setBorderColor(t, parseColor(str2));
                break;
            case "border-style":
                setBorderStyle(t, str2);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setBackgroundColor(T t, int i) {
        t.setBackgroundColor(i);
    }

    public void setBackgroundImage(T t, String str) {
        this.styleContext.resourceFetcher.loadImageInto(t, str);
    }

    public void setBorderWidth(T t, DimensionParser.DimensionValue value) {
    }

    public void setBorderColor(T t, int i) {
    }

    public void setBorderRadius(T t, DimensionParser.DimensionValue value) {
    }

    public void setBorderStyle(T t, String str) {
    }

    public void setTextColor(T t, int i) {
    }

    /**
     * Empty input gives 0. Values starting with rgb are split on commas inside the parentheses:
     * three parts give an opaque color, and four take alpha as a fraction, so "rgba(255,0,0,0.5)"
     * gives alpha (int)(0.5*255) = 127. Any other form goes to Color.parseColor, and every
     * exception is reported and returns 0.
     */
    public final int parseColor(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            if (!str.toLowerCase().startsWith("rgb") && !str.toLowerCase().startsWith("rgba")) {
                return Color.parseColor(str);
            }
            int indexOf = str.indexOf("(");
            int indexOf2 = str.indexOf(")");
            if (indexOf <= -1 || indexOf2 <= -1) {
                return Color.parseColor(str);
            }
            String[] split = str.substring(indexOf + 1, indexOf2).split(",");
            if (3 == split.length) {
                return Color.rgb(Integer.parseInt(split[0].trim()), Integer.parseInt(split[1].trim()), Integer.parseInt(split[2].trim()));
            }

            if (4 == split.length) {
                return Color.argb((int) (Float.parseFloat(split[3].trim()) * 255.0f), Integer.parseInt(split[0].trim()), Integer.parseInt(split[1].trim()), Integer.parseInt(split[2].trim()));
            }

            return Color.parseColor(str);
        } catch (Exception e) {
            ExceptionHandler.handle(e);
            return 0;
        }
    }

    /**
     * Static bridge the inner listeners use to reach invokeHandler on the enclosing builder.
     */
    public static Object dispatchEvent(NodeViewBuilder builder, ParamBundle bundle, ModuleGroup group) {
        return builder.invokeHandler(bundle, group);
    }
}
