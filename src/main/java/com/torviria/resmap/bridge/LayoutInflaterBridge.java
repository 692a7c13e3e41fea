/*
 * A LayoutInflater that runs ResMapManager.parseAttr on the views it creates so their attribute
 * resources can be remapped. A FactoryBox installed as Factory2 first asks any factory the app
 * set, then falls back to creating fully qualified classes itself; onCreateView tries the widget,
 * webkit and app packages for short tag names. When ResMapManager.isFitCustom is true, the
 * original inflater and its Factory2 are kept and used to create views.
 */
package com.torviria.resmap.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torviria.resmap.ResMapManager;

public class LayoutInflaterBridge extends android.view.LayoutInflater {
    public final FactoryBox factoryBox;
    public LayoutInflater mOriginalLayoutInflater;
    /**
     * Tried in order for tag names without a package; the first prefix whose class loads wins.
     */
    public static final String[] CLASS_PREFIX_LIST = {
            "android.widget.",
            "android.webkit.",
            "android.app."};

    public static LayoutInflater from(LayoutInflater inflater, Context context) {
        return new LayoutInflaterBridge(inflater, context);
    }

    /**
     * A fresh inflater has no Factory2 yet, so the FactoryBox starts with an empty slot.
     */
    public LayoutInflaterBridge(Context context) {
        super(context);
        factoryBox = new FactoryBox(this);
        super.setFactory2(factoryBox);
    }

    public static void doLayoutAttrParser(View view, AttributeSet attrs) {
        ResMapManager.parseAttr(view, attrs, 0, 0);
    }

    public LayoutInflaterBridge(LayoutInflater original, Context context) {
        // The copy constructor carries over the original's factories, so FactoryBox may already
        // capture one; setFactoryMain below fills the slot only when it is still empty.
        super(original, context);
        factoryBox = new FactoryBox(this);
        if (ResMapManager.isFitCustom()) {
            factoryBox.setFactoryMain(original.getFactory2());
        }
        // Going through super skips the override below, which would otherwise feed the box into
        // its own slot.
        super.setFactory2(factoryBox);
        //仅在适配自定义控件时保留原始LayoutInflater
        if (ResMapManager.isFitCustom()) {
            mOriginalLayoutInflater = original;
        }
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        final LayoutInflaterBridge impl;
        // With isFitCustom the clone takes this bridge as its original, so clones chain; otherwise
        // the clone starts with no factory of its own.
        if (ResMapManager.isFitCustom()) {
            impl = new LayoutInflaterBridge(this, newContext);
        } else {
            impl = new LayoutInflaterBridge(newContext);
        }
        return impl;
    }

    public View createViewWithPrefix(String name, AttributeSet attrs) {
        // Names without a dot are left to onCreateView's prefix search; a class that can't be
        // found yields null so FactoryBox falls through.
        if (-1 == name.indexOf('.')) {
            return null;
        }
        try {
            return createView(name, null, attrs);
        } catch (ClassNotFoundException ignored) {
        }
        return null;
    }

    @Override
    public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        View v = null;
        for (final String prefix : CLASS_PREFIX_LIST) {
            try {
                if (mOriginalLayoutInflater != null) {
                    mOriginalLayoutInflater.createView(name, prefix, attrs);
                }
                // A ClassNotFoundException here moves on to the next prefix.
                v = createView(name, prefix, attrs);
                if (v != null) {//任一一个返回非空则直接跳出
                    doLayoutAttrParser(v, attrs);
                    return v;
                }
            } catch (ClassNotFoundException e) {
            }
        }
        // No prefix matched: the platform implementation tries the android.view. package, and its
        // result is returned without parseAttr.
        v = super.onCreateView(name, attrs);
        return v;
    }

    @Override
    public View onCreateView(View parent, String name, AttributeSet attrs)
            throws ClassNotFoundException {
        View view;
        if (mOriginalLayoutInflater != null) {//由原始LayoutInflater创建并直接返回，不会进行属性加载等处理
            for (final String prefix : CLASS_PREFIX_LIST) {
                try {
                    view = mOriginalLayoutInflater.createView(name, prefix, attrs);
                    if (view != null) {//任一一个返回非空则直接跳出
                        return view;
                    }
                } catch (ClassNotFoundException e) {
                }
            }
        }

        // The platform version calls the two-argument overload above, which may already have run
        // parseAttr; it runs once more here on the returned view.
        view = super.onCreateView(parent, name, attrs);
        doLayoutAttrParser(view, attrs);
        return view;
    }

    @Override
    public void setFactory2(Factory2 factory) {
        if (mOriginalLayoutInflater != null) {//同步设置给原始的LayoutInflater
            mOriginalLayoutInflater.setFactory2(factory);
        }
        // The factory goes to the box only if its slot is empty; otherwise it falls through to the
        // platform setter.
        final Factory2 factory2 = getFactory2();
        if (factory2 instanceof FactoryBox) {
            if (((FactoryBox) factory2).setFactoryMain(factory)) {
                return;
            }
        } else {
            if (factoryBox.setFactoryMain(factory)) {
                return;
            }
        }
        super.setFactory2(factory);
    }

    public static class FactoryBox implements Factory2 {
        public Factory2 factoryMain;
        public final LayoutInflaterBridge inflater;

        public FactoryBox(LayoutInflaterBridge inflater) {
            this.inflater = inflater;
            //noinspection ConstantConditions
            factoryMain = this.inflater.getFactory2();
        }

        public boolean setFactoryMain(Factory2 factoryMain) {
            // True only when the slot was empty; an existing factory is never replaced.
            boolean result = this.factoryMain == null;
            if (result) {
                this.factoryMain = factoryMain;
            }
            return result;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            // The delegated factory gets first try; on null the inflater loads fully qualified
            // names itself. parseAttr then runs on the result, which stays null for names without
            // a dot, leaving creation to onCreateView.
            View view = factoryMain != null ? factoryMain.onCreateView(parent, name, context, attrs) : null;
            if (view == null) {
                //noinspection ConstantConditions
                view = inflater.createViewWithPrefix(name, attrs);
            }
            doLayoutAttrParser(view, attrs);
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            View view = factoryMain != null ? factoryMain.onCreateView(name, context, attrs) : null;
            if (view == null) {
                //noinspection ConstantConditions
                view = inflater.createViewWithPrefix(name, attrs);
            }
            doLayoutAttrParser(view, attrs);
            return view;
        }
    }
}
