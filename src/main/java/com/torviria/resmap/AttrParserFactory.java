package com.torviria.resmap;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.torviria.resmap.attr.BaseAttrParser;
import com.torviria.resmap.bridge.ResourcesBridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry of layout attribute parsers of the resource map: for each view class the parser
 * classes registered for it. {@link #doParser} runs, for a view, every parser registered for the
 * view's class or one of its superclasses, each with a fresh parser object.
 */
public final class AttrParserFactory {
    private static final AttrParserFactory INSTANCE = new AttrParserFactory();

    private final Map<Class<? extends View>, List<Class<? extends BaseAttrParser<View>>>> parsers =
            new LinkedHashMap<>();

    private AttrParserFactory() {
    }

    public static AttrParserFactory get() {
        return INSTANCE;
    }

    /** Registers a parser class for views of the given class and its subclasses; once each. */
    public synchronized void registerParser(Class<? extends View> viewClass,
            Class<? extends BaseAttrParser<View>> parserClass) {
        if (viewClass == null || parserClass == null) {
            return;
        }
        List<Class<? extends BaseAttrParser<View>>> list = parsers.get(viewClass);
        if (list == null) {
            list = new ArrayList<>();
            parsers.put(viewClass, list);
        }
        if (!list.contains(parserClass)) {
            list.add(parserClass);
        }
    }

    /**
     * Runs the parsers that apply to the view. Views whose resources are not bridged are left
     * alone; a parser that cannot be made or fails is logged and skipped.
     */
    public void doParser(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (view == null) {
            return;
        }
        Resources res = view.getContext().getResources();
        if (!(res instanceof ResourcesBridge)) {
            return;
        }
        ResourcesBridge bridge = (ResourcesBridge) res;
        List<Class<? extends BaseAttrParser<View>>> matching = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Class<? extends View>, List<Class<? extends BaseAttrParser<View>>>> e : parsers.entrySet()) {
                if (e.getKey().isInstance(view)) {
                    matching.addAll(e.getValue());
                }
            }
        }
        for (Class<? extends BaseAttrParser<View>> cls : matching) {
            TypedArray array = null;
            try {
                BaseAttrParser<View> parser = cls.newInstance();
                array = ResMapManager.obtainTypedArray(view, attrs, parser.getStyleableAttr(), defStyleAttr, defStyleRes);
                parser.parserAttrIds(view, array, bridge);
            } catch (Throwable t) {
                android.util.Log.w(ResMapManager.TAG, "doParser() " + cls.getName(), t);
            } finally {
                if (array != null) {
                    array.recycle();
                }
            }
        }
    }
}
